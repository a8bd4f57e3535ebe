package dalrivio.coup.gamebaichamnet;

import java.util.MissingResourceException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * The program's art and text: one skin (its atlas holds every region the code names, and its
 * fonts) and one strings bundle, both loaded through SkinHolder.manager. The loading screen
 * polls the manager and calls SkinHolder.onLoaded once everything is in.
 */
public class Assets {

	public static final String SKIN = "skin/placeholder.json";
	public static final String STRINGS = "i18n/strings";

	public static class SkinHolder {
		public static final AssetManager manager = new AssetManager();
		public static Skin skin;
		public static Textures textures;
		static I18NBundle strings;

		// Called on every frame after loading finishes, so only the first call does anything.
		public static void onLoaded() {
			if (skin != null) {
				return;
			}
			Skin loaded = manager.get(SKIN, Skin.class);
			strings = manager.get(STRINGS, I18NBundle.class);
			textures = new Textures(loaded);
			skin = loaded;
			// The news cards' default picture, downloaded on the phones, is a placeholder shipped here.
			FileHandle newsImage = Gdx.files.external(getString("filename")).child(getString("db-default-img"));
			if (!newsImage.exists()) {
				Gdx.files.internal("loading/background.png").copyTo(newsImage);
			}
		}

		public static BitmapFont getFont(String name) {
			return skin.getFont(name);
		}

		/** The stand-alone images: full-screen backdrops and window backgrounds, and two icons. */
		public static class Textures {
			public final TextureRegion background, dialogBackground, windowBackground, popupBackground,
					backgroundRegion, overlay, dimOverlay, darkOverlay, frame, dialogFrame;
			public final TextureRegion lobbyBackground, loginBackground, guideBackground, defaultBg, altBg, tableBg;
			public final TextureRegion statusIcon, avatarIcon;

			Textures(Skin skin) {
				background = skin.getRegion("textures/background");
				dialogBackground = skin.getRegion("textures/dialogBackground");
				windowBackground = skin.getRegion("textures/windowBackground");
				popupBackground = skin.getRegion("textures/popupBackground");
				backgroundRegion = skin.getRegion("textures/backgroundRegion");
				overlay = skin.getRegion("textures/overlay");
				dimOverlay = skin.getRegion("textures/dimOverlay");
				darkOverlay = skin.getRegion("textures/darkOverlay");
				frame = skin.getRegion("textures/frame");
				dialogFrame = skin.getRegion("textures/dialogFrame");
				lobbyBackground = skin.getRegion("textures/lobbyBackground");
				loginBackground = skin.getRegion("textures/loginBackground");
				guideBackground = skin.getRegion("textures/guideBackground");
				defaultBg = skin.getRegion("textures/defaultBg");
				altBg = skin.getRegion("textures/altBg");
				tableBg = skin.getRegion("textures/tableBg");
				statusIcon = skin.getRegion("textures/statusIcon");
				avatarIcon = skin.getRegion("textures/avatarIcon");
			}
		}
	}

	// The skin loader finds skin/placeholder.atlas beside the json; the fonts' page is in that atlas.
	public static void queue() {
		SkinHolder.manager.load(SKIN, Skin.class);
		SkinHolder.manager.load(STRINGS, I18NBundle.class);
	}

	/** The text for a key of the strings bundle; the key itself where the bundle has none. */
	public static String getString(String key) {
		if (SkinHolder.strings == null) {
			return key;
		}
		try {
			return SkinHolder.strings.get(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static Drawable getDrawable(String name) {
		return SkinHolder.skin.getDrawable(name);
	}

	public static Image loadImage(String name) {
		return new Image(getDrawable(name));
	}

	public static NinePatchDrawable getNinePatch(String name) {
		return new NinePatchDrawable(SkinHolder.skin.getPatch(name));
	}
}
