package dalrivio.coup.gamebaichamnet.taixiu;

/**
 * Runs when the bet panel has slid in: the history chips are drawn from the results known so far.
 */
class IntroAction implements Runnable {
    final TaiXiuPanel panel;

    IntroAction(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.updateHistoryChips(this.panel.historyResults);
    }
}
