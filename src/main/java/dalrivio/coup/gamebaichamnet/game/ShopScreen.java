package dalrivio.coup.gamebaichamnet.game;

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
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;

/**
 * The prize-exchange screen (the "btn-doithuong" banner at the foot of the home screen and the
 * lobby): phone cards by carrier (ui.PlayerCard), each picked through screens.ButtonClickListener.
 * The back key returns to the home screen.
 */
public class ShopScreen extends BaseGameScreen {

    /** The prize last picked: its name, id, picture index and card title. */
    String selectedName = "";
    long selectedId = -1;
    int selectedAvatar;
    String selectedTitle = "";

    public ShopScreen(MainGame game) {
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

    /** A prize card was tapped; extra is unused by the cards (always ""). */
    public void selectPlayer(String name, long id, String extra, int avatar, String title) {
        selectedName = name;
        selectedId = id;
        selectedAvatar = avatar;
        selectedTitle = title;
    }
}
