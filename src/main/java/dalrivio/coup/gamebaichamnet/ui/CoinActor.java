package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * One chip on the table ("coin-x1" ... "coin-x50"); the value says which chip it is.
 */
public class CoinActor extends Image {
    private final int value;

    public CoinActor(String drawable, int value) {
        super(Assets.getDrawable(drawable));
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
