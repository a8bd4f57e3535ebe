/*
 * Wraps a body image in a fixed-size group and, after start, spins two centred ring images in
 * opposite directions behind it for a limited number of act calls. start loads the rings on first
 * use and resets the angles and the frame counter; act shows the rings, turns them, and hides them
 * once the counter passes MiniGameView.sharedData.marginA.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class GlowEffect extends Group {
    private Image align;
    private Image decor;
    private boolean glowing = false;
    private float frames = 0;
    private float angle1 = 0;
    private float angle0 = 0;
    private Image body;
    private int limit;
    public GlowEffect(Image body, int w, int h,int limit) {
        setWidth(w);
        setHeight(h);
        setOrigin(w / 2, h / 2);
        this.body = body;
        // Centres the body in the group; e.g. w = 200 and a body 80 wide give x = 60.
        this.body.setPosition(getWidth() / 2 - this.body.getWidth() / 2, getHeight() / 2 - this.body.getHeight() / 2);
        addActor(this.body);
        this.limit = limit;
    }

    public void start() {
        if (align == null) {
             align = Assets.loadImage("minigame/light_circle_2");
             decor = Assets.loadImage("mini/light_circle");
            align.setPosition(getWidth() / 2 - align.getWidth() / 2, getHeight() / 2 - align.getHeight() / 2);
            decor.setPosition(getWidth() / 2 - decor.getWidth() / 2, getHeight() / 2 - decor.getHeight() / 2);
            decor.setOrigin(Align.center);
            align.setOrigin(Align.center);
            decor.setScale(.85f);
            align.setScale(.85f);
            align.setVisible(false);
            decor.setVisible(false);
        }
        addActor(decor);
        addActor(align);
        glowing = true;
        angle1 = 0;
        angle0 = 0;
        // Raises the body above the rings just added, so the rings show behind it.
        body.toFront();
        frames = 0;
    }

    @Override
    public void act(float delta) {
        if (glowing) {
            if (!align.isVisible()) {
                align.setVisible(true);
                decor.setVisible(true);
            }
            // Turns 6 degrees per act call whatever delta is, so after 10 calls the rings sit at
            // -60 and +60.
            angle1 -= 6;
            angle0 += 6;
            align.setRotation(angle1);
            decor.setRotation(angle0);
            if (frames > MiniGameView.sharedData.marginA) {
                align.setVisible(false);
                decor.setVisible(false);
                glowing = false;
            }
        }
        // Counts every call, glowing or not; start sets it back to 0.
        frames++;
    }
}
