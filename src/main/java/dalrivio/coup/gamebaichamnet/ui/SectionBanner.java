package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * The backdrop of a 410 x 700 column of the home screen. Variant 1 is the news list's panel,
 * variant 2 the plain panel the jackpot board sits on.
 */
public class SectionBanner extends Group {

    public SectionBanner(int variant) {
        setTouchable(Touchable.disabled);
        Image backdrop = new Image(Assets.getDrawable(variant == 1 ? "home-background-listtin" : "home-background-slide-tintuc"));
        backdrop.setSize(410, 700);
        addActor(backdrop);
        setSize(410, 700);
    }
}
