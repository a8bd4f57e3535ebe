package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.input.InputHandler;

/**
 * The money-transfer screen (lobby and home button "btn-chuyentien", ranking row "wddl-chuyen").
 * The back key returns to the home screen.
 */
public class CommandScreen extends BaseGameScreen {

    /** Id of the player the transfer goes to, or null when the player types it. */
    String command;

    public CommandScreen(MainGame game) {
        super(game);
    }

    @Override
    public InputProcessor getInputProcessor() {
        return new InputMultiplexer(overlayStage, mainStage, new InputHandler(game, new HomeScreen(game)));
    }

    @Override
    public void show() {
        super.show();
        backgroundImage = new Image(Assets.SkinHolder.textures.lobbyBackground);
        backgroundImage.setSize(Screen2.width, Screen2.height);
        mainStage.addActor(backgroundImage);
        backgroundImage.toBack();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // the base handlers read the inbox, which is emptied under its lock afterwards
        if (Menu.GameState.hasNewMessages) {
            Menu.GameState.hasNewMessages = false;
            synchronized (Menu.GameState.messages) {
                processMessages();
                Menu.GameState.messages.clear();
            }
        }
        super.render(delta);
    }

    /** Fills in the receiver, as the ranking row's transfer button does. */
    public void setCommand(String command) {
        this.command = command;
    }
}
