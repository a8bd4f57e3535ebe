package dalrivio.coup.gamebaichamnet.taixiu;

/**
 * Runs after the points label has faded out at a new round and empties it.
 */
class ClearResultAction implements Runnable {
    final TaiXiuPanel panel;

    ClearResultAction(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.resultPointsLabel.setText(" ");
    }
}
