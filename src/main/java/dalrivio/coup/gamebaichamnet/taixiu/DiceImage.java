package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * One die. Faces 1 to 6 use the drawables "taixiu-dice-1" .. "taixiu-dice-6"; face 0 hides it
 * (no result yet).
 */
public class DiceImage extends Image {
    public DiceImage(int face, float scale) {
        setScale(scale);
        setTouchable(Touchable.disabled);
        setValue(face);
    }

    public void reset() {
        setValue(0);
    }

    public void setValue(int face) {
        if (face >= 1 && face <= 6) {
            setDrawable(Assets.getDrawable("taixiu-dice-" + face));
            setSize(getPrefWidth(), getPrefHeight());
            setVisible(true);
        } else {
            setVisible(false);
        }
    }
}
