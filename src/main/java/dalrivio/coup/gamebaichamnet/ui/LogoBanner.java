/*
 * Draws either a text banner with a highlight that sweeps across it (types "1" and "2") or a large
 * logo image (any other type). draw starts or stops the sweep as GameState.effectsActive changes,
 * so the sweep runs only while that flag is set and the banner is being drawn.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class LogoBanner extends Group {
    /**
     * Exists only for types "1" and "2"; animate checks the type before using it, so other types
     * never touch this null field.
     */
    private Image sparkle;
    private String bannerType = "";
    /**
     * False at start, so the first frame with effects active starts the sweep.
     */
    private boolean animating = false;

    public LogoBanner(String type) {
        bannerType = type;
        Image logoMain;
        if (type.equals("1") || type.equals("2")) {
            Image bg = new Image(Assets.getDrawable("db-txt-bg"));
            bg.setWidth(350);
            bg.setHeight(80);
            bg.setPosition(34, 15);
            addActor(bg);


            sparkle = new Image(Assets.SkinHolder.skin.getDrawable("db-bongsang"));
            sparkle.setPosition(12 + 1, 18 + 1);
            sparkle.getColor().a = 0;
            addActor(sparkle);

            Image thuong = new Image(Assets.SkinHolder.skin.getDrawable("btn-doithuong"));
            thuong.setOrigin(Align.center);
            addActor(thuong);
        } else {
            logoMain = new Image(Assets.SkinHolder.skin.getDrawable("db-home-logomain"));
            logoMain.setTouchable(Touchable.disabled);
            // Scaled to twice its size from a bottom origin and made untouchable, so touches pass
            // through it to other actors.
            logoMain.setScale(2);
            logoMain.setOrigin(Align.bottom);

            logoMain.setPosition(30, 0);
            addActor(logoMain);
        }
    }

    public void animate(boolean hoverOn){
        if (bannerType.equals("1") || bannerType.equals("2")) {
            // Each time the sweep is turned on, it restarts from the left and transparent. One
            // full cycle lasts 9.3 s: 3.3 s for the first sweep and its pause, 1.1 s for the
            // second and 4.9 s for the third.
            if(hoverOn) {
                sparkle.setVisible(true);
                sparkle.setPosition(12 + 1, 18 + 1);
                sparkle.getColor().a = 0;
                // sweep the highlight across the banner three times, then pause
                sparkle.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.moveTo(344 + 1, 18 + 1, 1f), Actions.alpha(0f, 0.1f), Actions.moveTo(12 + 1, 18 + 1, 0.1f), Actions.delay(2f),
                        Actions.alpha(1f, 0.1f), Actions.moveTo(344 + 1, 18 + 1, 0.6f), Actions.alpha(0f, 0.1f), Actions.moveTo(12 + 1, 18 + 1, 0.1f), Actions.delay(0.2f),
                        Actions.alpha(1f, 0.1f), Actions.moveTo(344 + 1, 18 + 1, 0.6f), Actions.alpha(0f, 0.1f), Actions.moveTo(12 + 1, 18 + 1, 0.1f), Actions.delay(4f)
                )));
            } else {
                sparkle.setVisible(false);
                // Clearing the actions ends the forever loop, so the next start does not run two
                // loops at once.
                sparkle.clearActions();
            }

        }
    }

    /**
     * GameState.effectsActive is polled every frame. The animating flag makes start and stop fire once
     * per change rather than on every frame.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (GameState.effectsActive) {
            if (!animating) {
                animate(true);
                animating = true;
            }
        } else {
            if (animating) {
                animate(false);
                animating = false;
            }

        }
    }
}
