/*
 * Builds a full-screen overlay for a BaseGameScreen. It has a dimmed backdrop, a framed message,
 * and a TurnTimer that starts as soon as the panel is constructed. The isLoading flag picks which
 * of two asset strings the message shows.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

public class LoadingPanel extends Group {
	private BaseGameScreen screen;
	private Image background;
	private Label message;
	private TurnTimer indicator;

	public LoadingPanel(final BaseGameScreen screen, boolean isLoading) {
		this.screen = screen;
		background = new Image(Assets.getDrawable("blackbg"));
		background.setWidth(Screen2.width);
		background.setHeight(Screen2.height);
		// With alpha at 0.7 the backdrop stays partly see-through, so the screen behind it still
		// shows.
		background.getColor().a = 0.7f;
		background.setPosition(0, 0);
		addActor(background);

		// The frame spans x 800 to 1800 at y 460 with a height of 140.
		Image frame = new Image(Assets.getDrawable("db-nen-chochoi"));
		frame.setWidth(1000);
		frame.setHeight(140);
		frame.setPosition(800, 460);
		addActor(frame);

		/*
		 * Spawn specific loading message depending on purpose
		 */
		if (isLoading)
			message = new Label(Assets.getString("loading-text"), Assets.SkinHolder.skin, "basaunang-font", new Color(0xFED73CFF));
		else
			message = new Label(Assets.getString("login-knls"), Assets.SkinHolder.skin, "basaunang-font", new Color(0xFED73CFF));

		message.setWidth(1000);
		message.setHeight(140);
		// Align.right, so the text ends at the right edge of its 1000-wide box.
		message.setAlignment(Align.right);
		// The 1000-wide label box spans x 440 to 1440, so the right-aligned text ends 360 units
		// inside the frame's right edge.
		message.setPosition(440, 460);
		message.setFontScale(1.5f);
		addActor(message);

		// The timer is given this panel as its parent, and the screen's camera.
		indicator = new TurnTimer(this.screen, 0, screen.camera, this);
		indicator.setVisible(true);
		indicator.setPosition(1100, 520);
		addActor(indicator);
		// It starts inside the constructor, so it runs from the moment the panel exists, whether
		// or not the panel has been added to a stage yet.
		indicator.startTimer(3);
	}
}
