/*
 * Stacks two images at caller-given positions, with the second scaled to 0.8 about its centre, and
 * cross-fades between them. fadeBetween(true) brings the second image to full opacity and the
 * first to zero over 0.1 s, and false does the reverse. getSecondaryImage lets callers move the
 * second image or attach listeners to it.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class DualImageToggle extends Group {
    private Image img1;
    private Image img2;

    public DualImageToggle(String drawableToggleBg, float x1, float y1, String drawableToggleIcon,float x2, float y2) {
        img1 = new Image(Assets.SkinHolder.skin.getDrawable(drawableToggleBg));
        img2 = new Image(Assets.SkinHolder.skin.getDrawable(drawableToggleIcon));
        img2.setScale(0.8f);
        img1.setOrigin(Align.center);
        img2.setOrigin(Align.center);
        img1.setPosition(x1, y1);
        img2.setPosition(x2, y2);
        addActor(img1);
        addActor(img2);
    }
    public Image getSecondaryImage() {
        return this.img2;
    }
    /**
     * Only alpha changes. Both images stay visible to hit detection, and scene2d hit tests ignore
     * alpha.
     */
    public void fadeBetween(boolean check){
        if(check) {
            img2.addAction(Actions.alpha(1, 0.1f));
            img1.addAction(Actions.alpha(0, 0.1f));
        } else {
            img1.addAction(Actions.alpha(1, 0.1f));
            img2.addAction(Actions.alpha(0, 0.1f));
        }
    }


}
