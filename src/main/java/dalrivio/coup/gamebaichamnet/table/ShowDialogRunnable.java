package dalrivio.coup.gamebaichamnet.table;

class ShowDialogRunnable implements Runnable {
    final TableScreen screen;

    ShowDialogRunnable(TableScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void run() {
        // Replaces the current screen with a new PokerBoardScreen built on the same game.
        this.screen.game.changeScreen(new PokerBoardScreen(this.screen.game));
    }
}
