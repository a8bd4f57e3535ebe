/*
 * Shows a scaled win image and then reveals four stars one after another. Each star comes from a
 * Runnable that fills in one package field and adds the star to this group.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class WinScreen extends Group {
	StarWidget firstStar;
	StarWidget secondStar;
	StarWidget thirdStar;
	StarWidget fourthStar;

	public WinScreen() {
		Image winScreen = new Image(Assets.SkinHolder.skin, "db-build-win");
		winScreen.setScale(1.3f);
		addActor(winScreen);
		// The actions run on the image, so they advance only while it is acted on. The stars
		// appear at 0, 0.3, 0.6 and 0.9 seconds.
		winScreen.addAction(Actions.sequence(Actions.run(new FirstStarReveal(this)), Actions.delay(0.3f), Actions.run(new SecondStarReveal(this)), Actions.delay(0.3f), Actions.run(new ThirdStarReveal(this)), Actions.delay(0.3f),
				Actions.run(new FourthStarReveal(this))));
	}
}
