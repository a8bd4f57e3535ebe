package dalrivio.coup.gamebaichamnet.game.board;

/**
 * Clears BaseGameScreen.initialized so ShotEffect can run again.
 */
class ShotFlagReset implements Runnable {
    final ShotEffect effect;

    ShotFlagReset(ShotEffect shoteffect) {
        effect = shoteffect;
    }

    @Override
    public void run() {
        BaseGameScreen.initialized = false;
    }
}
