package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.dialog.DialogController;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.messages.TransferInfoMessage;
import dalrivio.coup.gamebaichamnet.messages.ValueMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * The money-transfer screen (lobby and home button "btn-chuyentien", ranking row "wddl-chuyen"):
 * the receiver and the amount are typed in the InputPanel's two-field window, which also works out
 * the fee (1120 gives the fees and the agents); "Chuyển" checks them and asks DialogController to
 * confirm, which sends 1206. The back key returns to the home screen.
 */
public class CommandScreen extends BaseGameScreen {

    /** Id of the player the transfer goes to, or null when the player types it. */
    String command;

    TextField receiverField, amountField;
    Label feeLabel, totalLabel;
    InputPanel inputPanel;
    DialogController confirmDialog;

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

        Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
        backButton.addListener(new OpenScreenListener(this));
        backButton.setPosition(27, 960);
        mainStage.addActor(backButton);

        Label title = new Label(Assets.getString("wdct-tt"), Assets.SkinHolder.skin, "avobold-font", new Color(0xFFB93AFF));
        title.setFontScale(1.4f);
        title.setAlignment(Align.center);
        title.setWidth(800);
        title.setPosition((Screen2.width - 800) / 2f, 960);
        mainStage.addActor(title);

        Image panel = new Image(Assets.getDrawable("db-ung-bg3"));
        panel.setSize(1000, 620);
        panel.setPosition(460, 230);
        mainStage.addActor(panel);

        receiverField = addField(Assets.getString("wdct-nn"), 700);
        receiverField.setText(command == null ? "" : command);
        receiverField.setOnscreenKeyboard(visible -> inputPanel.showDualInput(true, true, receiverField, amountField, feeLabel, totalLabel, 1));
        amountField = addField(Assets.getString("wdct-ns"), 570);
        amountField.setOnscreenKeyboard(visible -> inputPanel.showDualInput(true, true, receiverField, amountField, feeLabel, totalLabel, 2));
        feeLabel = addRow(Assets.getString("wdfmcf-pdv"), 470);
        totalLabel = addRow(Assets.getString("wdct-tc"), 410);

        LabeledButton sendButton = new LabeledButton(Assets.getString("wddl-chuyen"), "db-btn-10", 1.2f, -1);
        sendButton.setPosition(830, 270);
        sendButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                submit();
            }
        });
        mainStage.addActor(sendButton);

        Menu.GameState.currentUser.avatarView.setPosition(75, 65);
        mainStage.addActor(Menu.GameState.currentUser.avatarView);
        mainStage.addActor(statusPanel);

        inputPanel = new InputPanel(mainStage, overlayStage);
        confirmDialog = new DialogController(mainStage, overlayStage, game, this);
        NetworkClient.send(RequestFactory.buildRequest1120());
        statusPanel.setLoading(true);
    }

    /** A text field on an input background at height y, with the hint shown while it is empty. */
    private TextField addField(String hint, float y) {
        Image background = new Image(Assets.getDrawable("db-form-input"));
        background.setSize(800, 85);
        background.setPosition(560, y);
        mainStage.addActor(background);
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(0xFFFFFFFF);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(0x7D7787FF);
        TextField field = new TextField(null, style);
        field.setMessageText(hint);
        field.setSize(760, 80);
        field.setPosition(590, y + 2);
        mainStage.addActor(field);
        return field;
    }

    /** A caption and its value label at height y; the value label is returned. */
    private Label addRow(String caption, float y) {
        Label name = new Label(caption, Assets.SkinHolder.skin, "roboto-font", new Color(0xD3DAFFFF));
        name.setSize(300, 50);
        name.setPosition(560, y);
        mainStage.addActor(name);
        Label value = new Label("0", Assets.SkinHolder.skin, "roboto-font", new Color(0xFFB93AFF));
        value.setSize(400, 50);
        value.setPosition(880, y);
        mainStage.addActor(value);
        return value;
    }

    /**
     * The refusal (a strings key) of a transfer of amount to receiver from the own account, with
     * the fee it costs, or null when it may be sent.
     */
    static String check(String receiver, String amount, long fee, long balance) {
        receiver = receiver.trim();
        if (receiver.isEmpty()) {
            return "wdct-mes1";
        }
        if (receiver.equalsIgnoreCase(Menu.GameState.currentUser.nickname)
                || receiver.equalsIgnoreCase(Menu.GameState.currentUser.userName)) {
            return "wdct-mes2";
        }
        if (!amount.matches("[0-9]{1,12}") || Long.parseLong(amount) == 0) {
            return "wdct-mes3";
        }
        if (Long.parseLong(amount) + fee > balance) {
            return "wdct-mes4";
        }
        return null;
    }

    /** The transfer button: the checks, then the confirmation whose button sends 1206. */
    void submit() {
        String amount = amountField.getText().trim();
        long fee = amount.matches("[0-9]{1,12}") ? Long.parseLong(amount) * inputPanel.ownerId / 100 : 0;
        String refusal = check(receiverField.getText(), amount, fee, Menu.GameState.currentUser.gold);
        if (refusal != null) {
            showMessage(Assets.getString(refusal), 100, 770, true);
            return;
        }
        confirmDialog.showDialog(Long.parseLong(amount), receiverField.getText().trim(), Formatter.format(fee), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String otp = confirmDialog.otpField == null ? "" : confirmDialog.otpField.getText();
                NetworkClient.send(RequestFactory.buildTradeRequest(receiverField.getText().trim(), Long.parseLong(amount), "", otp));
                confirmDialog.hideDialog("", false, true);
                statusPanel.setLoading(true);
            }
        }, true, true, 0);
    }

    /** 1120 the fees and the agents; 1206 the transfer's answer with the new balance. */
    public void handlePackets(Vector<Message> packets) {
        for (Message packet : packets) {
            switch (packet.getInt("mid")) {
                case 1120: {
                    TransferInfoMessage message = new TransferInfoMessage(packet);
                    statusPanel.setLoading(false);
                    Menu.GameState.defaultRate = message.getDefaultRate();
                    Menu.GameState.specialRate = message.getSpecialRate();
                    Menu.GameState.specialTypes = message.getAgents();
                    break;
                }
                case 1206: {
                    ValueMessage message = new ValueMessage(packet);
                    statusPanel.setLoading(false);
                    showMessage(message.getMessage(), 100, 770, true);
                    if (message.getStatus() == 1) {
                        Menu.GameState.currentUser.gold = message.getValue();
                        Menu.GameState.currentUser.avatarView.setBalance(message.getValue());
                        amountField.setText("");
                        feeLabel.setText("0");
                        totalLabel.setText("0");
                    }
                    break;
                }
                default:
                    break;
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

    /** Fills in the receiver, as the ranking row's transfer button does. */
    public void setCommand(String command) {
        this.command = command;
    }
}
