/*
 * A spin button with a caption that, once spin() is called, rotates the button about its centre
 * (121, 121) for about 1.5 seconds. spin() is ignored while a spin is running. During a spin, act
 * turns the button 6 degrees clockwise per frame and switches both items' images to their false
 * state.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class SpinWheel extends Group {
    private boolean spinning = false;
    private float elapsed = 0.0f;
    private float angle = 0.0f;
    private SelectableItem spinLabel = new SelectableItem("minigame/quay_text1", "minigame/quay_text", true);
    private SelectableItem spinButton;

    public SpinWheel() {
        spinLabel.setImagesState(true);
        spinButton = new SelectableItem("minigame/fm-btn_spin-sheet1-unactive", "minigame/fm-btn_spin-sheet1", true);
        spinButton.setImagesState(true);
        spinButton.setOrigin(121.0f, 121.0f);
        addActor(spinButton);
        spinLabel.setPosition(0, 53);
        addActor(spinLabel);
        setOrigin(121, 121);
        addListener(new SpinWheelClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (spinning) {
            angle -= 6.0f;
            spinButton.setImagesState(false);
            spinLabel.setImagesState(false);
            spinButton.setRotation(angle);

            // elapsed is tested before this frame's delta is added, so at 60 frames a second the
            // spin lasts about 92 frames, roughly 550 degrees.
            if (elapsed > 1.5f) {
                spinning = false;
            }
        }

        // Keeps growing while idle; spin() resets it.
        elapsed += delta;
    }

    public void spin() {
        if (!spinning) {
            elapsed = 0.0f;
            angle = 0.0f;
            spinning = true;
        }
    }

    public SelectableItem getSpinButton() {
        return spinButton;
    }

    public SelectableItem getSpinLabel() {
        return spinLabel;
    }
}
