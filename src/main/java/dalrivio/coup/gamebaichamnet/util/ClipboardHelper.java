package dalrivio.coup.gamebaichamnet.util;

import com.badlogic.gdx.Gdx;

public class ClipboardHelper {

	public static void copy(String text) {
		Gdx.app.getClipboard().setContents(text == null ? "" : text);
	}
}
