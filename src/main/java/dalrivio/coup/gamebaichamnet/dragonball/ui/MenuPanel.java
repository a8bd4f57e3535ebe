package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.List;

import dalrivio.coup.gamebaichamnet.minigame.MinigameScene;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

/**
 * Dragon Ball's payline bar: MinigameScene with the dragonball drawables, this game's room amount
 * and reels, and the names Dragon Ball's callers use.
 */
public class MenuPanel extends MinigameScene {

    public MenuPanel() {
        super("dragonball");
    }

    @Override
    protected void listenColumns(Group left, Group right) {
        left.addListener(new BackClickListener2(this));
        right.addListener(new QuitClickListener(this));
    }

    @Override
    protected long amountPerLine() {
        return GameScreen.getInstance().getJackpotPanel().getSelectedAmount();
    }

    @Override
    protected void markReel(int reel, int row) {
        ReelBoard board = GameScreen.getInstance().getBoardView();
        new ReelScroller[] {board.getReelOne(), board.getReelTwo(), board.getReelThree(), board.getReelFour(), board.getReelFive()}[reel].stopItem(row);
    }

    public List<SelectableItem> getButtons() {
        return getLineButtons();
    }

    public String getText() {
        return getSelection();
    }

    public long getSelectedBetValue() {
        return getBetValue();
    }

    /** Recounts the lines and the stake (updateLines); refreshLabels clears the win marks. */
    @Override
    public void refresh() {
        updateLines();
    }

    public void refreshLabels() {
        super.refresh();
    }

    public void reset() {
        start();
    }

    public void update() {
        stop();
    }

    public void addLine(int line, int[][] view) {
        applyLine(line, view);
    }
}
