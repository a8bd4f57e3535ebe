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
import dalrivio.coup.gamebaichamnet.ui.OptionListPanel;

/**
 * A screen with the telecom-carrier choice (ui.OptionListPanel: "cpvt", "cpmb", "cpvn"), the back
 * button and the own balance; the prize exchange (game.ShopScreen) is one. The back key returns
 * to the home screen.
 */
public class OptionScreen extends BaseGameScreen {

    /** Carrier index of the OptionListPanel (0-2), -1 when none is chosen. */
    public int selectedOption = -1;

    OptionListPanel optionPanel;

    public OptionScreen(MainGame game) {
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

        Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
        backButton.addListener(new OpenScreenListener(this));
        backButton.setPosition(27, 960);
        mainStage.addActor(backButton);

        Menu.GameState.currentUser.avatarView.setPosition(75, 65);
        mainStage.addActor(Menu.GameState.currentUser.avatarView);
        mainStage.addActor(statusPanel);
    }

    /** Shows the choice of the carriers in the '#'-joined lower-case names, none chosen. */
    public void showOptions(String carriers) {
        if (optionPanel != null) {
            optionPanel.remove();
        }
        optionPanel = new OptionListPanel(this, carriers);
        optionPanel.setPosition(100, 800);
        mainStage.addActor(optionPanel);
        selectedOption = -1;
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

    /** Called by the option list on each tap; index -1 clears the choice. */
    public void selectOption(boolean animate, int index) {
        selectedOption = index;
    }
}
