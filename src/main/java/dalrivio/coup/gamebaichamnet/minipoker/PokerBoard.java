/*
 * Shows five CardReels on the mini poker background and starts them in sequence. playResults
 * parses the card values and arms only the first reel; draw then counts frames and starts each
 * reel once the count passes its threshold, arming the next, so the reels start five frames apart.
 * Reel k gets showResult k, so only reel 5 ends the round. showResults instead sets all reels
 * without animation, and setResults dims the cards that are not in the result.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class PokerBoard extends Group {
    private CardReel reel1;
    private CardReel reel2;
    private CardReel reel3;
    private CardReel reel4;
    private CardReel reel5;
    private boolean resultsLoaded;
    private float frameCounter;
    private boolean pendingReel1;
    private boolean pendingReel2;
    private boolean pendingReel3;
    private boolean pendingReel4;
    private boolean pendingReel5;
    /**
     * Card values from the last playResults, read by draw as each reel starts.
     */
    private int[] pendingResults;

    public PokerBoard() {
        resultsLoaded = false;
        frameCounter = 0f;
        pendingReel1 = false;
        pendingReel2 = false;
        pendingReel3 = false;
        pendingReel4 = false;
        pendingReel5 = false;
        reel1 = new CardReel();
        reel2 = new CardReel();
        reel3 = new CardReel();
        reel4 = new CardReel();
        reel5 = new CardReel();

        Image board = new Image(Assets.getDrawable("db-bg-minipoker"));
        board.setWidth(825);
        board.setHeight(245);
        addActor(board);

        // Card Reels
        reel1.setPosition(25, 17);
        addActor(reel1);
        reel2.setPosition(181, 17);
        addActor(reel2);
        reel3.setPosition(337, 17);
        addActor(reel3);
        reel4.setPosition(493, 17);
        addActor(reel4);
        reel5.setPosition(650, 17);
        addActor(reel5);
    }

    /**
     * Needs at least five values; showResult 0 rebuilds each column with no spin.
     */
    public void showResults(int[] paths) {
        resultsLoaded = true;
        reel1.spin(paths[0], 0f);
        reel2.spin(paths[1], 0f);
        reel3.spin(paths[2], 0f);
        reel4.spin(paths[3], 0f);
        reel5.spin(paths[4], 0f);
    }

    public void playResults(String messageData) {
        final int[] paths = Formatter.parseCards(messageData);
        pendingResults = paths;
        // A null or short result arms no reel, though pendingResults is still replaced.
        if ((paths != null) && (paths.length >= 5)) {
            resultsLoaded = true;
            frameCounter = .0f;
            pendingReel1 = true;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // start the reels one after another, five frames apart
        frameCounter++;
        // With frameCounter reset to 0, reel 1 starts on the 6th draw and reels 2 to 5 on the
        // 11th, 16th, 21st and 26th; the else-if starts at most one reel per frame.
        if (frameCounter > 5 && pendingReel1) {
            reel1.spin(pendingResults[0], 1.0f);
            pendingReel1 = false;
            pendingReel2 = true;
        } else if (frameCounter > 10 && pendingReel2) {
            reel2.spin(pendingResults[1], 2.0f);
            pendingReel2 = false;
            pendingReel3 = true;
        } else if (frameCounter > 15 && pendingReel3) {
            reel3.spin(pendingResults[2], 3.0f);
            pendingReel3 = false;
            pendingReel4 = true;
        } else if (frameCounter > 20 && pendingReel4) {
            reel4.spin(pendingResults[3], 4.0f);
            pendingReel4 = false;
            pendingReel5 = true;
        } else if (frameCounter > 25 && pendingReel5) {
            reel5.spin(pendingResults[4], 5.0f);
            pendingReel5 = false;
        }
    }

    /**
     * Each reel lights its target card only if it appears in the parsed values, so each reel must
     * already have had an animated spin.
     */
    public void setResults(String messageData) {
        int[] pokerResult = Formatter.parseCards(messageData);
        if (pokerResult != null) {
            reel1.markResult(pokerResult);
            reel2.markResult(pokerResult);
            reel3.markResult(pokerResult);
            reel4.markResult(pokerResult);
            reel5.markResult(pokerResult);
        }
    }

    /**
     * True once showResults, or a playResults with five or more values, has run; nothing in this
     * class resets it.
     */
    public boolean hasResults() {
        return resultsLoaded;
    }
}
