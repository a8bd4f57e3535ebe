/*
 * Builds and manages an in-game chat window on a scene2d Stage: a scrolling message history, a
 * text input row, a strip of eight quick-message buttons and a hidden strip of emoticons, all
 * placed at fixed coordinates. setShowing builds the window on first use, attaches it to the
 * parent stage and scales it in, while close tears it down and drops the reference. Incoming
 * messages go through addMessage into a list capped at 30. Every rebuild of the history table
 * re-reads that list, so history survives the window being closed and rebuilt. Outgoing text is
 * sent by sendMessage as a table request addressed to the current chat target.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.LinkedList;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.ChatMessage;
import dalrivio.coup.gamebaichamnet.ui.MenuButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class ChatDialog {
    /**
     * Receives the full-screen overlay; the window itself lives on parentStage, which setShowing
     * also sweeps for other windows.
     */
    private Stage stage;
    private Stage parentStage;
    private Window window;
    TextField inputField;
    private Table messageTable;
    SelectableItem emoticonButton;
    private StatusIcon2 overlay;
    ScrollPane quickPane;
    Image quickBubble;
    Image emoticonBubble;
    ScrollPane emoticonPane;
    /**
     * Oldest-first history kept outside the window, so closing and rebuilding it loses nothing;
     * addMessage trims it to 30 entries.
     */
    private LinkedList<ChatMessage> messages;
    InputPanel controller;

    boolean sendEnabled;
    /**
     * buildQuickPane reads exactly the first eight entries, one button each, so the array must
     * keep at least eight.
     */
    public String quickMessages[] = {
            Assets.getString("wdc-mes1"), Assets.getString("wdc-mes2"), Assets.getString("wdc-mes3"),
            Assets.getString("wdc-mes4"), Assets.getString("wdc-mes5"), Assets.getString("wdc-mes6"),
            Assets.getString("wdc-mes7"), Assets.getString("wdc-mes8")
    };
    private ScrollPane messagePane;
    /**
     * Recipient passed with every outgoing request; set only when buildWindow runs, so it stays
     * fixed while the same window is reused.
     */
    private int chatTarget = 0;
    private int emoticonCount = 7;
    /**
     * Shared by every instance and rewritten by each constructor; each entry is the emoticon
     * prefix string followed by a number from 1 to 7, used both as a drawable name and as the
     * image's actor name.
     */
    public static String[] emoticonNames;
    public static boolean visible = false;

    public ChatDialog(Stage stage, Stage parentStage){
        messages = new LinkedList<>();
        sendEnabled = true;
        this.stage = stage;
        this.parentStage = parentStage;
        controller = new InputPanel(stage, parentStage);

        //Emoticon
        emoticonNames = new String[emoticonCount];
        // Counts from 1 so the suffixes run 1 to 7 while the array index stays at i - 1.
        for(int i=1; i <= emoticonNames.length; i++){
            emoticonNames[i - 1] = Assets.getString("wdc-emo") + i;
        }
    }

    public Window buildWindow(int sentTo) {
        this.chatTarget = sentTo;
        // A reused window is emptied of children, listeners and running actions before everything
        // is re-added, so repeated builds do not stack duplicate widgets.
        if(window != null)
        {
            window.clearActions();
            window.clearChildren();
            window.clear();
        }
        else{
            window = new Window("", Assets.SkinHolder.skin);
        }
        // Fixed 1920x1080 size; every child position below is an absolute coordinate inside it,
        // and setShowing scales it about its center at 960,540.
        window.setWidth(1920);
        window.setHeight(1080);

        // A fresh overlay is created on each build and put on the stage rather than in the window;
        // setShowing later removes any StatusIcon2 it finds there.
        overlay = new StatusIcon2();
        overlay.setPosition(-300, -100);
        overlay.addListener(new KeyboardHideListener3(this));
        stage.addActor(overlay);
        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));

        TableBackground tableBackground = new TableBackground(6);
        tableBackground.addListener(new HideKeyboardListener6(this));
        window.addActor(tableBackground);

        Image back = ButtonFactory.createButton("db-ic-close");
        back.addListener(new BackListener2(this));
        back.setPosition(1530, 920);
        window.addActor(back);

        Image backgroundMessage = new Image(Assets.getDrawable("db-chat-bg2"));
        backgroundMessage.setWidth(1216);
        backgroundMessage.setHeight(130);
        backgroundMessage.setPosition(342, 140);
        window.addActor(backgroundMessage);

        Image textHole = new Image(Assets.getDrawable("db-chat-bg1"));
        textHole.setWidth(1061);
        textHole.setHeight(130);
        textHole.setPosition(342, 140);
        window.addActor(textHole);

        Image line = new Image(Assets.SkinHolder.skin.getDrawable("db-chat-line"));
        line.setPosition(1400, 140);
        window.addActor(line);

        emoticonButton = new SelectableItem("db-chat-emo1", "db-chat-emo");
        emoticonButton.setPosition(1430, 170);
        emoticonButton.setFirstImagePosition(3, 3);
        emoticonButton.setFirstImageActive(false);
        emoticonButton.addListener(new ToggleListener(this));
        window.addActor(emoticonButton);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(0xffffffff);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(0x7d7787ff);

        inputField = new TextField(null, style);
        inputField.setMessageText(Assets.getString("wdc-nndc"));
        // sentTo is handed to the field's listener as well as stored in chatTarget.
        inputField.addListener(new MoveListener(this, sentTo));
        inputField.setOnscreenKeyboard(new KeyboardShowListener(this));
        inputField.setWidth(1020);
        inputField.setHeight(100);
        inputField.setPosition(380, 151);
        window.addActor(inputField);
        window.pack();

        // The history pane is added after the input widgets, and the emoticon and quick strips
        // after it, so the strips sit on top where they meet the history at y 270.
        refreshMessages();
        messagePane.setVisible(true);

        // Both strips occupy the same spot at 342,270; only the quick strip starts visible.
        buildEmoticonPane();
        emoticonPane.setVisible(false);
        emoticonBubble.setVisible(false);

        buildQuickPane();
        quickPane.setVisible(true);

        return window;
    }

    private void buildEmoticonPane()
    {
        emoticonBubble = new Image(Assets.getDrawable("db-chat-bg3"));
        emoticonBubble.setWidth(1216);
        emoticonBubble.setHeight(170);
        emoticonBubble.setPosition(342, 270);
        window.addActor(emoticonBubble);

        Table emoticonTable = new Table();
        emoticonTable.padLeft(20).padRight(20);

        for(int i=0; i < emoticonNames.length; i++)
        {
            Image emoticonImg = new Image(Assets.SkinHolder.skin.getDrawable(emoticonNames[i]));
            emoticonImg.setName(emoticonNames[i]);
            emoticonImg.addListener(new ImageClickListener(this, emoticonImg));
            // Each cell is 140 wide plus 40 of padding, so seven cells plus the table's 40 come to
            // 1300 pixels, more than the 1216-wide pane.
            emoticonTable.add(emoticonImg).width(140).height(110).padLeft(20).padRight(20);
        }

        emoticonPane = new ScrollPane(emoticonTable, Assets.SkinHolder.skin);
        emoticonPane.setWidth(1216);
        emoticonPane.setHeight(168);
        emoticonPane.setPosition(342, 270);
        window.addActor(emoticonPane);
    }

    public void buildQuickPane()
    {
        quickBubble = new Image(Assets.getDrawable("db-chat-bg3"));
        quickBubble.setWidth(1216);
        quickBubble.setHeight(103);
        quickBubble.setPosition(342, 270);
        window.addActor(quickBubble);

        Table quickTable = new Table();
        quickTable.padLeft(20).padRight(20);
        quickTable.defaults().padLeft(9).padRight(9);

        // The fixed count of eight must match quickMessages; a shorter array would throw
        // ArrayIndexOutOfBoundsException here.
        for(int i = 0; i< 8; i++)
        {
            MenuButton menuButton = new MenuButton(quickMessages[i], "db-chat-bg4", 0xc2ac99ff);
            // Each button takes 328 plus 18 of padding, so eight come to 2768 pixels plus the
            // table's 40, well past the 1216-wide pane.
            quickTable.add(menuButton).width(328).height(57);
             menuButton.addListener(new PieceClickListener(this, menuButton));
        }

        quickPane = new ScrollPane(quickTable, Assets.SkinHolder.skin);
        quickPane.setWidth(1216);
        quickPane.setHeight(103);
        quickPane.setPosition(342, 270);
        window.addActor(quickPane);
    }

    private void refreshMessages() {
        // The table and its pane are created once and reused across window rebuilds; only their
        // rows are regenerated.
        if(messageTable == null)
        {
            messageTable = new Table();
        }
        messageTable.clear();
        messageTable.clearChildren();

        for (ChatMessage message : messages) {
            // Row height is the content height plus 100, with 155 as the floor: content 40 tall
            // gives 140, so 155 is used; content 80 tall gives 180.
            messageTable.add(message).height(message.getContent().getHeight() + 100 > 155 ? message.getContent().getHeight() + 100 : 155).width(1180);
            messageTable.row();
        }

        // Empty rows at the bottom so the latest messages can scroll clear of the input panels
        Label paddingBottomLabel = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
        // Each padding row is 170 pixels tall, 340 in all.
        messageTable.add(paddingBottomLabel).height(850 - 680).width(1180);
        messageTable.row();

        Label paddingBottomLabel2 = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
        messageTable.add(paddingBottomLabel2).height(850 - 680).width(1180);
        messageTable.row();

        if(messagePane == null)
        {
            messagePane = new ScrollPane(messageTable, Assets.SkinHolder.skin);
            messagePane.setWidth(1180);
            messagePane.setHeight(680);
            messagePane.setPosition(360, 270);
        }
        // Jumps to the bottom so the newest message is in view.
        messagePane.setScrollPercentY(1f);
        window.addActor(messagePane);
    }

    public void addMessage(int type, String name, String mesage, long time, String refName, String refContent) {
        // Messages missing a sender or text are dropped without being stored.
        if(name == null || mesage == null)
        {
            return;
        }
        ChatMessage chatMessage = new ChatMessage(type, name, mesage, time, time == Menu.GameState.currentUser.userId, refName, refContent);

        messages.addLast(chatMessage);
        // Cap of 30: the 31st message evicts the oldest.
        if(messages.size() > 30)
        {
            messages.removeFirst();
        }
        // While no window exists the message is only stored; the next buildWindow shows it.
        if(window != null) {
            refreshMessages();
            messagePane.setVisible(true);
            quickBubble.toFront();
            // Re-asserts drawing order after the refresh so both bubbles and both strips stay
            // above the history pane, with quickPane last and therefore topmost.
            emoticonBubble.toFront();
            emoticonPane.toFront();
            quickPane.toFront();
        }
    }

    public void sendMessage(String text) {
        // The request carries the current table id, the raw text and chatTarget; this method does
        // not add the text to the local history.
        NetworkClient.send(RequestFactory.buildRequest1300(Menu.GameState.tableId, text,
                chatTarget));
    }


    public void setShowing(boolean isShowing, boolean animate, int sendTo) {

        // Remove any overlays and dialogs that are still on screen
        for (Actor actor : stage.getActors()) {
            if (actor instanceof StatusIcon2) {
                actor.setVisible(false);
                // Removal is queued as an action, so the actor leaves its stage on the stage's
                // next act rather than during this loop; hiding it first keeps it from drawing
                // until then.
                actor.addAction(Actions.removeActor(actor));
            }
        }

        for (Actor actor : parentStage.getActors()) {
            if (actor instanceof Window) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }

        if (isShowing) {
            // An existing window is reused as is, so sendTo only takes effect when the window has
            // to be built.
            if (window == null) {
                window = buildWindow(sendTo);
            }
            window.setVisible(true);
            parentStage.addActor(window);

            float duration = 0.0f;
            // Without animation the duration stays 0, so the scale jumps straight from 0.8 to 1.
            if (animate) {
                duration = 0.2f;
            }

            // Always enabled here, since this branch runs only when isShowing is true.
            Touchable touchable = isShowing ? Touchable.enabled : Touchable.disabled;
            Interpolation interpolation = Interpolation.swingOut;

            // Scaling about the window's center makes it grow outward from the middle; swingOut
            // overshoots slightly past 1 before settling.
            window.setOrigin(960, 540);
            window.setScale(0.8f);

            ScaleToAction scaleToAction = Actions.scaleTo(1.0f, 1.0f, duration, interpolation);
            // Touchability is applied first, then the scale from 0.8 back to full size.
            Action sequence = Actions.sequence(Actions.touchable(touchable), scaleToAction);
            window.addAction(sequence);
        } else {
            close();
        }
    }

    public void close() {
        visible = false;
        // If window is already null, the NullPointerException from clear is caught and printed, so
        // a second close does not throw.
        try {
            window.clear();
            window.clearChildren();
            window.clearActions();
            // Dropping the reference makes the next setShowing with isShowing true build a fresh
            // window through buildWindow.
            window = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

}
