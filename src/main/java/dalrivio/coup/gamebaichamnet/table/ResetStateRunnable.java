package dalrivio.coup.gamebaichamnet.table;

class ResetStateRunnable implements Runnable {

    final TableScreen screen;

    ResetStateRunnable(TableScreen paramTableScreen) {
        this.screen = paramTableScreen;

    }

    @Override
    public void run() {
        // Clears the busy flag and returns the shared static table state to waiting for ready.
        this.screen.isBusy = false;
        TableScreen.state = GameState.STATE_WAIT_READY;
    }
}
