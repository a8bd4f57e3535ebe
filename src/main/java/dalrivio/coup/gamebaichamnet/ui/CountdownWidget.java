package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;

/**
 * The count before a round starts: a number on a disk in the middle of the screen, one number per
 * tick, each floating up as it fades. It hides itself when the count is over; the screens remove it
 * when they clear the table.
 */
public class CountdownWidget extends Group {
    private Image disk;
    private Label number;
    private int count;
    private int step;
    private int last;
    private float interval;
    private float fadeTime;
    private float rise;
    private float timer;
    private boolean running;

    public CountdownWidget() {
        setTouchable(Touchable.disabled);
        disk = new Image(Assets.getDrawable("timer-bg"));
        addActor(disk);
        number = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(0xffe467ff));
        number.setAlignment(Align.center);
        addActor(number);
        setVisible(false);
    }

    /**
     * @param seconds    the first number
     * @param centreY    y of the disk's centre; x is the screen's centre
     * @param rise       how far each number floats up while it fades
     * @param tickMillis time each number shows
     * @param size       side of the disk
     * @param fadeTenths tenths of a tick over which a number fades (10 = the whole tick)
     * @param step       how much the count changes per tick
     * @param countUp    counts from 0 up to seconds instead of down to 1
     */
    public void setup(int seconds, float centreY, float rise, int tickMillis, int size, int fadeTenths, int step,
                      boolean countUp) {
        this.step = countUp ? step : -step;
        this.count = countUp ? 0 : seconds;
        this.last = countUp ? seconds : 1;
        this.interval = tickMillis / 1000f;
        this.fadeTime = interval * fadeTenths / 10f;
        this.rise = rise;
        setSize(size, size);
        setPosition(Screen2.width / 2f - size / 2f, centreY - size / 2f);
        disk.setSize(size, size);
        number.setFontScale(size / 80f);
        number.setSize(size, size);
    }

    /** Starts from the first number, or stops and hides. */
    public void setRunning(boolean running) {
        this.running = running;
        setVisible(running);
        if (running) {
            timer = 0;
            showNumber();
        }
    }

    private void showNumber() {
        number.clearActions();
        number.setText(String.valueOf(count));
        number.setPosition(0, 0);
        number.getColor().a = 1;
        number.addAction(Actions.parallel(Actions.moveBy(0, rise, fadeTime), Actions.fadeOut(fadeTime)));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!running) {
            return;
        }
        timer += delta;
        if (timer >= interval) {
            timer -= interval;
            if (step > 0 ? count >= last : count <= last) {
                setRunning(false);
            } else {
                count += step;
                showNumber();
            }
        }
    }
}
