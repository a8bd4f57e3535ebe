/*
 * Lays out five reel scrollers side by side, with four divider images between them, and
 * coordinates their spins. startReelSpin stores the result grid and arms the first reel. draw then
 * starts the reels one at a time and passes each its reel number; only number 5 makes a reel clear
 * spinning when it stops. showResults instead rebuilds every strip at once with number 0, which
 * makes each reel clear spinning immediately. Outside code polls isSpinning and reaches single
 * reels through the getters.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class ReelBoard extends Group
{
    private int[][] results;
    private ReelScroller reelOne = new ReelScroller();
    private ReelScroller reelTwo = new ReelScroller();
    private ReelScroller reelThree = new ReelScroller();
    private ReelScroller reelFour = new ReelScroller();
    private ReelScroller reelFive = new ReelScroller();
    /** Cleared by the reels: the last one when it stops, or each at once when it is only rebuilt. */
    boolean spinning = false;
    /**
     * Counts draw calls since startReelSpin, not seconds, so the gap between reel starts depends
     * on frame rate.
     */
    private float elapsed = 0.0F;
    private boolean startFirst = false;
    private boolean startSecond = false;
    private boolean startThird = false;
    private boolean startFourth = false;
    private boolean startFifth = false;

    public ReelBoard() {
        this.reelOne.setPosition(-12.0F, 0.0F);
        addActor(this.reelOne);
        
        this.reelTwo.setPosition(260F, 0.0F);
        addActor(this.reelTwo);
        
        this.reelThree.setPosition(535.0F, 0.0F);
        addActor(this.reelThree);
        
        this.reelFour.setPosition(812F, 0.0F);
        addActor(this.reelFour);
        
        this.reelFive.setPosition(1090F, 0.0F);
        addActor(this.reelFive);
        
        // Four copies of one divider image, one in each gap between neighbouring 230-wide reels.
        // For example, x 225 sits between reel one at -12 and reel two at 260.
        Image line1 = Assets.loadImage("dragonball/linedoc");
        Image line2 = Assets.loadImage("dragonball/linedoc");
        Image line3 = Assets.loadImage("dragonball/linedoc");
        Image line4 = Assets.loadImage("dragonball/linedoc");
        
        line1.setHeight(700F);
        line2.setHeight(706F);
        line3.setHeight(706F);
        line4.setHeight(705F);
        
        line1.setPosition(225F, -6F);
        line2.setPosition(503F, -8F);
        line3.setPosition(781F, -8F);
        line4.setPosition(1059F, -6F);
        
        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);
    }

    /**
     * number 0 rebuilds each strip without scrolling. results needs 5 reels of 3 values.
     */
    public void showResults(int[][] results) {
        this.spinning = true;
        // Values are passed in stored order here, while draw passes each row reversed, index 2
        // first.
        this.reelOne.startSpin(results[0][0], results[0][1], results[0][2], 0);
        this.reelTwo.startSpin(results[1][0], results[1][1], results[1][2], 0);
        this.reelThree.startSpin(results[2][0], results[2][1], results[2][2], 0);
        this.reelFour.startSpin(results[3][0], results[3][1], results[3][2], 0);
        this.reelFive.startSpin(results[4][0], results[4][1], results[4][2], 0);
    }

    public void startReelSpin(int[][] results) {
        this.results = results;
        this.spinning = true;
        this.elapsed = 0.0F;
        // Only the first flag is armed; draw passes the start on from reel to reel. The results
        // array must stay valid until the fifth reel has started.
        this.startFirst = true;
    }

    // starts the reels one after another, five frames apart
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // With elapsed reset to 0, reel one starts on the 6th draw (elapsed 6 > 5), reel two on
        // the 11th and reel five on the 26th. The else-if chain lets at most one reel start per
        // draw.
        this.elapsed += 1.0F;

        if ((this.elapsed > 5.0F) && (this.startFirst)) {
            // Passing results[0][2] as the first position means results[i][0] ends up as the
            // topmost result item and results[i][2] as the bottom one, because
            // ReelScroller.placeItems adds them in reverse.
            this.reelOne.startSpin(this.results[0][2], this.results[0][1], this.results[0][0], 1);
            this.startFirst = false;
            this.startSecond = true;
        }
        else if ((this.elapsed > 10.0F) && (this.startSecond)) {
            this.reelTwo.startSpin(this.results[1][2], this.results[1][1], this.results[1][0], 2);
            this.startSecond = false;
            this.startThird = true;
        }
        else if ((this.elapsed > 15.0F) && (this.startThird)) {
            this.reelThree.startSpin(this.results[2][2], this.results[2][1], this.results[2][0], 3);
            this.startThird = false;
            this.startFourth = true;
        }
        else if ((this.elapsed > 20.0F) && (this.startFourth)) {
            this.reelFour.startSpin(this.results[3][2], this.results[3][1], this.results[3][0], 4);
            this.startFourth = false;
            this.startFifth = true;
        }
        else if ((this.elapsed > 25.0F) && (this.startFifth)) {
            // Number 5 is the only value for which ReelScroller sets stopOnResult. So this reel's
            // stop ends the spin and moves GameScreen to STATE_SHOWRESULT.
            this.reelFive.startSpin(this.results[4][2], this.results[4][1], this.results[4][0], 5);
            this.startFifth = false;
        }
    }

    public boolean isSpinning() {
        return this.spinning;
    }

    public ReelScroller getReelOne() {
        return this.reelOne;
    }

    public ReelScroller getReelTwo() {
        return this.reelTwo;
    }

    public ReelScroller getReelThree() {
        return this.reelThree;
    }

    public ReelScroller getReelFour() {
        return this.reelFour;
    }

    public ReelScroller getReelFive() {
        return this.reelFive;
    }
}
