/*
 * Handles a tap on the lobby's back image: it resets the round held by the GameScreen singleton,
 * swaps the game to a new HomeScreen, and then plays sound 0.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.MainGame;

class BackClickListener extends ClickListener {
    final DragonBallLobby owner;
    final MainGame game;

    BackClickListener(DragonBallLobby owner, MainGame game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The round is reset before the screen changes, so the singleton holds no round state once
        // the home screen is showing.
        GameScreen.getInstance().resetRound();
        game.changeScreen(new dalrivio.coup.gamebaichamnet.screens.HomeScreen(game));
        SoundManager.play(0);
    }
}
