package dalrivio.coup.gamebaichamnet.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.dialog.OtpDialog;
import dalrivio.coup.gamebaichamnet.messages.PrizeListMessage;
import dalrivio.coup.gamebaichamnet.messages.ValueMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.protocol.PlayerInfo;
import dalrivio.coup.gamebaichamnet.screens.ButtonClickListener;
import dalrivio.coup.gamebaichamnet.screens.OptionScreen;
import dalrivio.coup.gamebaichamnet.ui.PlayerCard;

/**
 * The prize-exchange screen (the "btn-doithuong" banner at the foot of the home screen and the
 * lobby): the prizes of 1509 as cards (ui.PlayerCard), phone cards filtered by the carrier choice.
 * A card (screens.ButtonClickListener) asks OtpDialog to confirm, whose button sends 1508. The back
 * key returns to the home screen.
 */
public class ShopScreen extends OptionScreen {

    /** The prize last picked: its name, id, price and card title. */
    String selectedName = "";
    long selectedId = -1;
    int selectedAvatar;
    String selectedTitle = "";

    Vector<PlayerInfo> prizes = new Vector<PlayerInfo>();
    ScrollPane cardPane;
    OtpDialog confirmDialog;

    public ShopScreen(MainGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        Label title = new Label(Assets.getString("wddt-tt"), Assets.SkinHolder.skin, "avobold-font", new Color(0xFFB93AFF));
        title.setFontScale(1.4f);
        title.setAlignment(Align.center);
        title.setWidth(800);
        title.setPosition((Screen2.width - 800) / 2f, 960);
        mainStage.addActor(title);

        confirmDialog = new OtpDialog(mainStage, overlayStage, game, this);
        NetworkClient.send(RequestFactory.buildRequest1509(0));
        statusPanel.setLoading(true);
    }

    /** The carrier (0 cpvt, 1 cpmb, 2 cpvn, as the option list numbers them) of a prize name, -1 for goods. */
    static int carrier(String name) {
        if (name.equals(Assets.getString("cpvt").toLowerCase())) {
            return 0;
        }
        if (name.equals(Assets.getString("cpmb").toLowerCase()) || name.equals(Assets.getString("cpmbb").toLowerCase())) {
            return 1;
        }
        return name.equals(Assets.getString("cpvn").toLowerCase()) ? 2 : -1;
    }

    /** The cards of the prizes: with a carrier chosen only its phone cards, else every prize. */
    void buildCards() {
        if (cardPane != null) {
            cardPane.remove();
        }
        Table table = new Table();
        int column = 0;
        for (int i = 0; i < prizes.size(); i++) {
            PlayerInfo prize = prizes.get(i);
            if (selectedOption != -1 && carrier(prize.getUserName()) != selectedOption) {
                continue;
            }
            PlayerCard card = new PlayerCard(prize.getUserName(), (int) prize.getMoney(), prize.getAvatar());
            if (card.isPlaceholder) {
                // goods: the picture variant, captioned with the name
                card = new PlayerCard(prize.getUserName(), "", prize.getAvatar(), i, game);
                card.title = prize.getUserName();
            }
            card.addListener(new ButtonClickListener(this, prize, card));
            table.add(card).width(380).height(330).align(Align.top);
            if (++column == 4) {
                table.row();
                column = 0;
            }
        }
        cardPane = new ScrollPane(table, Assets.SkinHolder.skin);
        cardPane.setBounds(200, 180, 1560, 600);
        mainStage.addActor(cardPane);
        statusPanel.toFront();
    }

    @Override
    public void selectOption(boolean animate, int index) {
        super.selectOption(animate, index);
        buildCards();
    }

    /** 1509 the prizes; 1508 the exchange's answer with the new balance. */
    @Override
    public void processMessages() {
        for (Message packet : Menu.GameState.messages) {
            if (packet.getInt("mid") == 1509) {
                statusPanel.setLoading(false);
                prizes = new PrizeListMessage(packet).getItems();
                StringBuilder carriers = new StringBuilder();
                for (PlayerInfo prize : prizes) {
                    if (carrier(prize.getUserName()) != -1 && carriers.indexOf(prize.getUserName()) == -1) {
                        carriers.append(carriers.length() == 0 ? "" : "#").append(prize.getUserName());
                    }
                }
                showOptions(carriers.toString());
                buildCards();
            } else if (packet.getInt("mid") == 1508) {
                ValueMessage message = new ValueMessage(packet);
                statusPanel.setLoading(false);
                showMessage(message.getMessage(), 100, 770, true);
                if (message.getStatus() == 1) {
                    Menu.GameState.currentUser.gold = message.getValue();
                    Menu.GameState.currentUser.avatarView.setBalance(message.getValue());
                }
            }
        }
        super.processMessages();
    }

    /** A prize card was tapped: the confirmation, whose button asks for the prize (1508). */
    public void selectPlayer(String name, long id, String extra, int avatar, String title) {
        selectedName = name;
        selectedId = id;
        selectedAvatar = avatar;
        selectedTitle = title;
        confirmDialog.show(name, extra, title, avatar, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String otp = confirmDialog.otpField == null ? "" : confirmDialog.otpField.getText();
                NetworkClient.send(RequestFactory.buildFriendReply((int) selectedId, otp));
                confirmDialog.show(null, null, null, 0, null, false, true);
                statusPanel.setLoading(true);
            }
        }, true, true);
    }
}
