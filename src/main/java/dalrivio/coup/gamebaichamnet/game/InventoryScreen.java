package dalrivio.coup.gamebaichamnet.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.message.PlayerListMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.screens.OpenScreenListener;
import dalrivio.coup.gamebaichamnet.ui.RankListPanel;

/**
 * The top-list screen (button "btn-top-mainscreen" of the home screen and the lobby): the richest
 * players (1207), shown as the lobby shows its game's ranking. The back key returns to the home
 * screen.
 */
public class InventoryScreen extends BaseGameScreen {

    RankListPanel rankPanel;

    public InventoryScreen(MainGame game) {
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

        Label title = new Label(Assets.getString("mini-xhtitle-top"), Assets.SkinHolder.skin, "avobold-font", new Color(0xFFB93AFF));
        title.setFontScale(1.4f);
        title.setAlignment(Align.center);
        title.setWidth(800);
        title.setPosition((Screen2.width - 800) / 2f, 960);
        mainStage.addActor(title);

        // the lobby's ranking panel; it does not read its table screen
        rankPanel = new RankListPanel(null, "", 0);
        rankPanel.setPosition((Screen2.width - 687) / 2f, 200);
        mainStage.addActor(rankPanel);

        Menu.GameState.currentUser.avatarView.setPosition(75, 65);
        mainStage.addActor(Menu.GameState.currentUser.avatarView);
        mainStage.addActor(statusPanel);

        NetworkClient.send(RequestFactory.buildRequest1207(1));
        statusPanel.setLoading(true);
    }

    /** 1207: the top list, rows as in the lobby's ranking (1208). */
    public void handlePackets(Vector<Message> packets) {
        for (Message packet : packets) {
            if (packet.getInt("mid") == 1207) {
                statusPanel.setLoading(false);
                rankPanel.loadEntries(new PlayerListMessage(packet));
                rankPanel.refresh();
            }
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // the base handlers read the inbox, which is emptied under its lock afterwards
        if (Menu.GameState.hasNewMessages) {
            Menu.GameState.hasNewMessages = false;
            synchronized (Menu.GameState.messages) {
                handlePackets(Menu.GameState.messages);
                processMessages();
                Menu.GameState.messages.clear();
            }
        }
        super.render(delta);
    }
}
