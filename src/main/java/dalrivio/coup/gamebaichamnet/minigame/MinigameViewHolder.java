/*
 * Holds the minigame's side panels and swaps them on request. The constructor shows the chat panel
 * when chatEnabled is "1" and the guide otherwise. Each showX call creates a fresh panel and adds
 * it; the matching updateX fills it with session data, ends its waiting state and re-enables the
 * host's buttons. An update that arrives before its panel exists is ignored.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.model.HuSession;

/* 
 * Panel chứa các View của minigame
 */
public class MinigameViewHolder extends Group {
    public ChatPanel primaryView;
    private TopRankPanel statsView;
    private GuidePanel guideView;
    private WinnersPanel chartView;
    private MinigameRecordsPanel recordsView;
    private MinigameScreen host;

    public MinigameViewHolder(MinigameScreen host) {
        this.host = host;

        if (Menu.GameState.chatEnabled.equals("1")) {
            primaryView = new ChatPanel(this.host);
            addActor(primaryView);
        } else {
            guideView = new GuidePanel();
            addActor(guideView);
        }
    }

    /**
     * Overrides Group.clear without calling super, so children are not dropped at once. The
     * removeActor actions detach them on a later act, and the chat panel is only hidden and stays
     * a child.
     */
    @Override
    public void clear() {
        if (primaryView != null) {
            primaryView.setVisible(false);
        }

        if (statsView != null) {
            statsView.setVisible(false);
            statsView.addAction(Actions.removeActor());
        }

        if (guideView != null) {
            guideView.setVisible(false);
            guideView.addAction(Actions.removeActor());
        }

        if (chartView != null) {
            chartView.setVisible(false);
            chartView.addAction(Actions.removeActor());
        }

        if (recordsView != null) {
            recordsView.setVisible(false);
            recordsView.addAction(Actions.removeActor());
        }
    }

    public void showRecords() {
        recordsView = new MinigameRecordsPanel();
        addActor(recordsView);
        // show(true) turns the spinner on until updateRecords supplies the data.
        recordsView.show(true);
    }

    public void updateRecords(HuSession messageType) {
        if (recordsView != null) {
            recordsView.setRecords(messageType.getList());
            recordsView.show(false);
            host.setButtonsTouchable(true);
        }
    }

    public void showStats() {
        statsView = new TopRankPanel();
        addActor(statsView);
        statsView.setTabVisible(true);
    }

    /**
     * Follows the same pattern as updateRecords for the ranking panel; a call made before
     * showStats does nothing.
     */
    public void updateStats(HuSession session) {
        if (statsView != null) {
            statsView.setRankings(session.getList());
            statsView.setTabVisible(false);
            host.setButtonsTouchable(true);
        }
    }

    public void showChart() {
        chartView = new WinnersPanel();
        addActor(chartView);
        chartView.setTabVisible(true);
    }

    public void updateChart(HuSession message) {
        if (chartView != null) {
            chartView.setWinners(message.getList());
            chartView.setTabVisible(false);
            host.setButtonsTouchable(true);
        }
    }

    /**
     * The guide needs no update step, so the buttons are enabled right away.
     */
    public void showGuide() {
        guideView = new GuidePanel();
        addActor(guideView);
        host.setButtonsTouchable(true);
    }

    /**
     * addActor moves the kept chat panel to the end of the children, so it draws above panels that
     * are still waiting to be removed.
     */
    public void showPrimary() {
        primaryView.setVisible(true);
        addActor(primaryView);
        host.setButtonsTouchable(true);
    }

    public void updatePrimary(BetInfoMessage betInfoMessage) {
        if (primaryView != null) {
            primaryView.setMessages(betInfoMessage);
        }
    }

    /**
     * A single BetInfo is appended through addMessage, while the BetInfoMessage overload passes
     * the whole message to setMessages.
     */
    public void updatePrimary(BetInfo betInfoMessage) {
        if (primaryView != null) {
            primaryView.addMessage(betInfoMessage);
        }
    }
}
