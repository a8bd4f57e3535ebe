/*
 * Holds one two-image toggle button and two flags, autoRotateOn and rotateActive, which
 * AutoRotateClickListener reads and writes directly. Both flags start false. setAutoRotateOn is
 * the only path that keeps the button's image state in step with the flag, while setRotateActive
 * changes just the flag.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class AutoRotatePanel extends Group
{
    boolean autoRotateOn;
    private SelectableItem autoRotateButton;
    boolean rotateActive;

    public AutoRotatePanel()
    {
        autoRotateOn = false;
        rotateActive = false;
        autoRotateButton = new SelectableItem("minigame/fm-quay-tu-dong", "minigame/fm-quay-tu-dong-1", true);
        // The listener holds a reference back to this panel so it can flip the flags and call the
        // setters on click.
        autoRotateButton.addListener(new AutoRotateClickListener(this));
        addActor(autoRotateButton);
    }

    public boolean isRotateActive()
    {
        return rotateActive;
    }

    public void setRotateActive(boolean rotateActive)
    {
        this.rotateActive = rotateActive;
    }

    public boolean isAutoRotateOn()
    {
        return autoRotateOn;
    }

    public void setAutoRotateOn(boolean autoRotateOn)
    {
        this.autoRotateOn = autoRotateOn;
        // Keeps the button's displayed image matched to the new flag value.
        autoRotateButton.setImagesState(autoRotateOn);
    }
}
