package dalrivio.coup.gamebaichamnet.table;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ShowDialogRunnable implements Runnable {
    final PokerScreen screen;

    public ShowDialogRunnable(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void run() {
        // Replaces the current screen with a new PokerLobbyScreen built on the same game.
        this.screen.game.changeScreen(new PokerLobbyScreen(this.screen.game));
    }
}
