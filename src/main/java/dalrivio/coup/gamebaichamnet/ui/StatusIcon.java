/*
 * Layers a spinner image and a main icon at double scale into one group, and per type either hides
 * them or adds one of two small badge images. setRotating spins the main icon endlessly at one
 * turn per 10 seconds, while rotateBy gives the spinner a single timed turn that replaces any turn
 * still running. The spinning flag is only stored and returned.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class StatusIcon extends Group{
    /**
     * Both badges are always created but are added as children only for types 2 and 3. For other
     * types they are reachable only through their getters.
     */
    private Image spinner, mainIcon, sapramatIcon, maintenanceIcon;
    private boolean spinning = false;
    public StatusIcon(String spinIcon, String icon, int type){
        spinner = new Image(Assets.SkinHolder.skin.getDrawable(spinIcon));
        // A centre origin makes rotation turn the image about its middle rather than its corner.
        spinner.setOrigin(Align.center);
        addActor(spinner);

        // type 0 hides both icons, 1 shows them, 2 and 3 replace the main icon with a badge
        mainIcon = new Image(Assets.SkinHolder.skin.getDrawable(icon));
        // Scale 2 with a centre origin grows the icon evenly around its middle, so the position
        // 31,32 refers to the unscaled corner.
        mainIcon.setScale(2F);
        mainIcon.setOrigin(Align.center);
        mainIcon.setPosition(31,32);
        addActor(mainIcon);

        sapramatIcon = new Image(Assets.SkinHolder.skin.getDrawable("db_mini_icon_sapramat"));
        sapramatIcon.setOrigin(Align.center);
        sapramatIcon.setPosition(0,5);

        maintenanceIcon = new Image(Assets.SkinHolder.skin.getDrawable("db_mini_icon_baotri"));
        maintenanceIcon.setOrigin(Align.center);
        maintenanceIcon.setPosition(0,5);

        // A type outside 0 to 3 leaves the spinner and main icon visible as created and adds no
        // badge.
        switch (type){
            case 0:
                spinner.setVisible(false);
                mainIcon.setVisible(false);
                break;
            case 1:
                spinner.setVisible(true);
                mainIcon.setVisible(true);
                break;
            case 2:
                mainIcon.setVisible(false);
                addActor(sapramatIcon);
                break;
            case 3:
                mainIcon.setVisible(false);
                addActor(maintenanceIcon);
                break;
        }
    }

    public void setRotating(boolean isRotating){
        if (isRotating) {
            // The icon turns 360 degrees every 10 seconds, repeated forever. clearActions in the
            // other branch stops it, and also drops any other action on mainIcon.
            RepeatAction action = Actions.forever(Actions.rotateBy(360f,10f));
            mainIcon.addAction(action);
        } else {
            mainIcon.clearActions();
        }
    }

    public void rotateBy(int angle, float duration){
        // Clearing first stops an unfinished turn so two rotations do not stack. The new turn
        // starts from whatever angle the old one reached.
        spinner.clearActions();
        spinner.addAction(Actions.rotateBy(angle, duration));
    }

    public Image getMainIcon() {
        return mainIcon;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
    }

    public Image getMaintenanceIcon() {
        return maintenanceIcon;
    }

    public Image getSapramatIcon() {
        return sapramatIcon;
    }
}
