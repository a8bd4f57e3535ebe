/*
 * Scene2d group that holds the overlay panels of the dragon ball screen: chat, help, rank and two
 * history panels. Each show method creates its panel, adds it to this group and re-enables the
 * screen's top buttons. The matching update method fills that panel from a MoneyRecord's entries
 * and switches off the panel's waiting indicator. An update method does nothing until its show
 * method has run, because the fields start null.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.message.MoneyRecord;

public class EffectLayer extends Group {
	private RankPanel rankPanel;
	private HistoryPanel historyPanel;
	private HistoryPanel2 historyPanel2;
	private DragonBallScreen screen;
	public ChatPanel chatPanel;
	private HelpPanel helpPanel;

	public EffectLayer(DragonBallScreen screen) {
		this.screen = screen;

		// The flag is compared as the string "1". Any other value builds the help panel instead,
		// so only one of chatPanel and helpPanel exists after construction.
		if (Menu.GameState.chatEnabled.equals("1")) {
			chatPanel = new ChatPanel(screen);
			addActor(chatPanel);
		} else {
			helpPanel = new HelpPanel();
			addActor(helpPanel);
		}

	}

	@Override
	public void clear() {
		// The chat panel is only hidden, not removed, so showChat can bring the same instance
		// back.
		if (chatPanel != null) {
			chatPanel.setVisible(false);
		}

		if (rankPanel != null) {
			rankPanel.setVisible(false);
			// removeActor runs as an action, so the panel leaves the group on a later act pass
			// rather than inside clear.
			rankPanel.addAction(Actions.removeActor());
		}

		if (helpPanel != null) {
			helpPanel.setVisible(false);
			helpPanel.addAction(Actions.removeActor());
		}

		if (historyPanel2 != null) {
			historyPanel2.setVisible(false);
			historyPanel2.addAction(Actions.removeActor());
		}

		if (historyPanel != null) {
			historyPanel.setVisible(false);
			historyPanel.addAction(Actions.removeActor());
		}

	}

	/**
	 * Each call builds a fresh panel and replaces the field, so only the newest panel receives
	 * updateHistory data. Its placeholder stays on until that data arrives.
	 */
	public void showHistory() {
		historyPanel = new HistoryPanel();
		addActor(historyPanel);
		historyPanel.setPlaceholderVisible(true);
		screen.setTopButtonsEnabled(true);
	}

	public void updateHistory(MoneyRecord res) {
		if (historyPanel != null) {
			historyPanel.showRecords(res.getEntries());
			historyPanel.setPlaceholderVisible(false);
			screen.setTopButtonsEnabled(true);
		}
	}

	public void showRank() {
		rankPanel = new RankPanel();
		addActor(rankPanel);
		rankPanel.setRankBoardVisible(true);
		screen.setTopButtonsEnabled(true);
	}

	public void updateRank(MoneyRecord res) {
		if (rankPanel != null) {
			rankPanel.showRankList(res.getEntries());
			rankPanel.setRankBoardVisible(false);
			screen.setTopButtonsEnabled(true);
		}
	}

	public void showHistory2() {
		historyPanel2 = new HistoryPanel2();
		addActor(historyPanel2);
		historyPanel2.showWheel(true);
		screen.setTopButtonsEnabled(true);
	}

	public void updateHistory2(MoneyRecord res) {
		if (historyPanel2 != null) {
			historyPanel2.setHistory(res.getEntries());
			historyPanel2.showWheel(false);
			screen.setTopButtonsEnabled(true);
		}
	}

	public void showHelp() {
		helpPanel = new HelpPanel();
		addActor(helpPanel);
		screen.setTopButtonsEnabled(true);
	}

	public void showChat() {
		// Adding an actor that already has a parent moves it to the end of the child list, so the
		// chat panel is drawn above any other open panel.
		chatPanel.setVisible(true);
		addActor(chatPanel);
		screen.setTopButtonsEnabled(true);
	}

	public void loadChatHistory(BetInfoMessage msg) {
		if (chatPanel != null) {
			chatPanel.loadHistory(msg);
		}
	}

	public void addChatMessage(BetInfo msg) {
		if (chatPanel != null) {
			chatPanel.addMessage(msg);
		}
	}
}
