/*
 * Builds a one-line banner of three labels laid left to right on a stretched background image: the
 * amount, a fixed word, and a text picked by type. Type -1 picks one string key and every other
 * type picks the other.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;

public class WinBanner extends Group {

	public WinBanner(String amount, int type) {
		Label betLabel = new Label("vừa", Assets.SkinHolder.skin);

		Label winLabel = new Label(amount, Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);

		Label cleverLabel;
		if (type == -1)
			cleverLabel = new Label(Assets.getString("tx-lsp-nh"), Assets.SkinHolder.skin, "roboto-font",
					Color.ORANGE);
		else
			cleverLabel = new Label(Assets.getString("tx-lsp-tl"), Assets.SkinHolder.skin, "roboto-font",
					Color.ORANGE);

		Image wallpaper = Assets.loadImage("minigame/big_win_event");
		// The width is the three label widths plus 50: a 20 left pad and two 10 gaps leave 10 on
		// the right. For example, widths 100, 30 and 80 give 260, with the labels at x 20, 130 and
		// 170.
		wallpaper.setWidth(winLabel.getPrefWidth() + 50 + betLabel.getPrefWidth() + cleverLabel.getPrefWidth());
		addActor(wallpaper);

		float posX = 20;

		winLabel.setPosition(posX, 5);
		addActor(winLabel);
		posX += winLabel.getPrefWidth() + 10;

		betLabel.setPosition(posX, 5);
		addActor(betLabel);
		posX += betLabel.getPrefWidth() + 10;

		cleverLabel.setPosition(posX, 5);
		addActor(cleverLabel);
	}
}
