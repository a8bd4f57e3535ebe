/*
 * One reel: a scroll pane holding a column of 230 by 230 item images that act moves down each
 * frame while scrolling. startSpin rebuilds the column through refreshItems, appends the three
 * result items with placeItems, copies speed and offset limits from GameScreen.timing, and starts
 * a three-phase motion in act. A reel started with number 5 tells its parent ReelBoard and
 * GameScreen when it comes to rest. stopItem later triggers the glow of one of the three result
 * items.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;

public class ReelScroller extends Group
{
    private ScrollPane scrollPane;
    private SpinGlowEffect itemLeft;
    private SpinGlowEffect itemMiddle;
    private SpinGlowEffect itemRight;
    private boolean scrolling = false;
    private boolean initialized = false;
    private Table content = new Table();

    /**
     * Items moved in act. After each spin it holds the rows kept from the previous column plus the
     * three newest result items.
     */
    private Vector<Actor> visibleActors = new Vector<Actor>();
    /**
     * Offset is the number of pixels every item moves down per frame, so it is the reel's current
     * speed; speed is how much offset changes per frame.
     */
    private int offset = 0;
    private int targetOffset = 0;
    private int pauseFrames = 0;
    private int minOffset = 0;
    private int frameCount = 0;
    private float speed = 1.0F;
    // 1 = speeding up to the target offset, 0 = pause, -1 = slowing down to the minimum offset
    private int state = 1;
    /**
     * Set only when startSpin got number 5; only such a reel reports the end of the spin.
     */
    private boolean stopOnResult = false;

    @Override
    public void act(float delta) {
        super.act(delta);

        if (this.scrolling) {
            // frameCount is raised before the switch. After phase 1 resets it to 0, the pause
            // phase sees 1, 2, ... and turns into phase -1 on the first frame where frameCount
            // exceeds pauseFrames.
            this.frameCount += 1;
            switch (this.state) {
            case -1:
                // The cast truncates, so a speed of 1.5 from offset 10 gives 8. An offset that
                // ends below minOffset still stops the reel.
                this.offset = (int)(this.offset - this.speed);

                if (this.offset <= this.minOffset) {
                    this.state = 0;
                    this.scrolling = false;

                    if (this.stopOnResult) {
                        ((ReelBoard) getParent()).spinning = false;
                        GameScreen.getInstance().state = GameState.STATE_SHOWRESULT;
                        GameScreen.getInstance().resultPending = true;
                    }
                }
                break;
            // While pausing, offset stays unchanged, so the items keep moving at the peak offset
            // reached in phase 1.
            case 0:
                if (this.frameCount > this.pauseFrames) {
                    this.state = -1;
                }
                break;
            case 1:
                this.offset = (int)(this.offset + this.speed);

                if (this.offset >= this.targetOffset) {
                    this.state = 0;
                    this.frameCount = 0;
                }
                break;
            }

            // move items down and wrap the ones that left the view back to the top
            for (Actor actor : this.visibleActors) {
                actor.setPosition(actor.getX(), actor.getY() - this.offset);

                // An item that drops below -170 is lifted by the content height so the column
                // loops. For example, with content H high, an item at -180 moves to H - 180.
                if (actor.getY() < -170.0F)
                    actor.setPosition(0.0F, this.content.getHeight() + actor.getY());
            }
        }
    }

    /**
     * The first call builds a column of 7 random rows. Every later call drops the first three
     * children of content and re-adds the rest, so the result rows appended by the last placeItems
     * stay. Each spin grows the column to 10, and the next refresh cuts it back to 7.
     */
    public void refreshItems(boolean _force) {
        if (!this.initialized) {
            this.initialized = true;

            // Removal runs as actions on a later act pass, so these children are still present
            // while the new scroll pane is added.
            for (Actor actor : getChildren()) {
                if (actor instanceof SpinGlowEffect) {
                    actor.addAction(Actions.removeActor(actor));
                }

                if (actor instanceof Table) {
                    actor.addAction(Actions.removeActor(actor));
                }

                if (actor instanceof ScrollPane) {
                    actor.addAction(Actions.removeActor(actor));
                }
            }

            if (this.content != null) {
                this.content.clearActions();
                this.content.clearChildren();
            }

            int[] indices = randomIndices();
            int len = indices.length;

            for (int i = 0; i < len; i++) {
                SpinGlowEffect item = createItem(indices[i]);

                if (item != null) {
                    this.visibleActors.add(item);
                    this.content.add(item);
                    this.content.row();
                }
            }

            Table table = new Table();
            table.add(this.content).align(Align.bottom);
            this.content.setPosition(0.0F, 0.0F);
            this.scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
            this.scrollPane.setWidth(230.0F);
            this.scrollPane.setHeight(698.0F);
            this.scrollPane.setVisible(true);
            this.scrollPane.layout();
            this.scrollPane.getColor().a = 0.0F;
            this.scrollPane.setScrollPercentY(0.25F);
            this.scrollPane.addAction(Actions.alpha(1.0F, 0.5F));
            addActor(this.scrollPane);
        }
        else {
            this.visibleActors.clear();
            SnapshotArray<Actor> items = this.content.getChildren();
            for (int i = 0; i < items.size; i++) {
                if (i > 2)
                    this.visibleActors.add(items.get(i));
            }

            // reset clears the table's cells and children, which removes the dropped rows before
            // the kept ones are re-added in their old order.
            this.content.reset();

            for (Actor actor : this.visibleActors) {
                this.content.add(actor);
                this.content.row();
            }
        }
    }

    public void startSpin(int resultPos1, int resultPos2, int resultPos3, int number) {
        // Number 0 only rebuilds the column and clears the parent's spinning flag at once. Any
        // other number also places the three results and starts the motion in act.
        if (number == 0.0F)
            refreshItems(false);
        else {
            refreshItems(true);
            placeItems(resultPos1, resultPos2, resultPos3);
        }

        if (number == 0.0F) {
            this.scrolling = false;
            ((ReelBoard) getParent()).spinning = false;
        }
        else {
            // Free spins use the fast timing set from GameScreen.timing, all other spins the slow
            // set. Every reel reads the same values, so with equal timing a reel started later
            // also stops later.
            if (GameScreen.getInstance().getFreeSpinPanel().getActive()) {
                this.offset = GameScreen.timing.fastOffset;
                this.targetOffset = GameScreen.timing.fastTarget;
                this.pauseFrames = GameScreen.timing.fastPause;
                this.speed = GameScreen.timing.fastSpeed;
                this.minOffset = GameScreen.timing.fastMin;
            }
            else {
                this.offset = GameScreen.timing.slowOffset;
                this.targetOffset = GameScreen.timing.slowTarget;
                this.pauseFrames = GameScreen.timing.slowPause;
                this.speed = GameScreen.timing.slowSpeed;
                this.minOffset = GameScreen.timing.slowMin;
            }
            this.state = 1;
            this.scrolling = true;
        }

        if (number == 5)
            this.stopOnResult = true;
        else
            this.stopOnResult = false;
    }

    private void placeItems(int resultPos1, int resultPos2, int resultPos3) {
        for (Actor actor : getChildren()) {
            // clearActions also cancels the scroll pane's fade-in from refreshItems, which is why
            // alpha is forced to 1 below. Only SpinGlowEffect actors sitting directly in this
            // group are removed, not those inside content.
            actor.clearActions();

            if (actor instanceof SpinGlowEffect)
                actor.addAction(Actions.removeActor(actor));
        }

        this.scrollPane.getColor().a = 1.0F;
        this.itemLeft = createItem(resultPos1);
        this.itemMiddle = createItem(resultPos2);
        this.itemRight = createItem(resultPos3);
        // Added in reverse, so itemLeft (resultPos1) is the bottom row of the three and itemRight
        // (resultPos3) the top.
        this.content.add(this.itemRight);
        this.content.row();
        this.content.add(this.itemMiddle);
        this.content.row();
        this.content.add(this.itemLeft);
        this.visibleActors.add(this.itemLeft);
        this.visibleActors.add(this.itemMiddle);
        this.visibleActors.add(this.itemRight);
    }

    public SpinGlowEffect createItem(int index) {
        Image image = Assets.loadImage("dragonball/item" + index);
        return new SpinGlowEffect(image, 230, 230, index);
    }

    /**
     * Returns the first 7 of 25 generated values, each from 0 to 5, which createItem turns into
     * item image names.
     */
    public int[] randomIndices() {
        int[] indices = new int[7];
        ArrayList<Integer> list = generateRandomList();

        for (int i = 0; i < 7; i++) {
            indices[i] = list.get(i).intValue();
        }

        return indices;
    }

    public ArrayList<Integer> generateRandomList() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        Random rand = new Random();

        for (int i = 0; i < 25; i++) {
            int randomValue = rand.nextInt(6);
            list.add(randomValue);
        }

        return list;
    }

    /**
     * Id 0 is the top result row (itemRight), 1 the middle and 2 the bottom; other ids do nothing.
     * placeItems must have run first.
     */
    public void stopItem(int id) {
        if (id == 0) {
            this.itemRight.startSpin();
        }
        else if (id == 1) {
            this.itemMiddle.startSpin();
        }
        else if (id == 2)
            this.itemLeft.startSpin();
    }
}
