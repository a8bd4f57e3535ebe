/*
 * Builds the Dragon Ball chat overlay and keeps its list of chat rows. The constructor lays out
 * the decorations, the text input, a toggle, and two quick-send bars (emotes and preset phrases)
 * that sit in the same spot above the input; ChatToggleListener decides which bar shows. Incoming
 * chat arrives through addMessage one entry at a time or through loadHistory as a batch. Both
 * build ChatMessage rows into the messages list and call refreshMessages, which lays the rows out
 * in a scroll pane and jumps to the bottom. Outgoing preset and emote text goes straight to the
 * network, and nothing is added locally.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble2;
import dalrivio.coup.gamebaichamnet.ui.ChatScroll;
import dalrivio.coup.gamebaichamnet.ui.MenuButton;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.util.LinkedList;
import java.util.Vector;

public class ChatPanel extends Group {
    /**
     * The listener classes read and toggle emoteScroll and presetScroll; messageScroll stays null
     * until the first refreshMessages call.
     */
    public ScrollPane emoteScroll, messageScroll, presetScroll;
    Image presetBackground, emoteBackground;
    private Table messageTable;
    /**
     * Positioned holder for messageScroll; it is added to the panel only once, on the first
     * refresh.
     */
    private Table messageContainer = new Table();
    /**
     * Rows shown in the chat, oldest first; refreshMessages rebuilds the table from this list in
     * this order.
     */
    public LinkedList<ChatMessage> messages = new LinkedList<>();
    /**
     * True while the preset bar is the one shown. It starts true because buildPresetBar leaves its
     * bar visible while buildEmoteBar hides its own; ChatToggleListener flips it.
     */
    boolean presetMode = true;
    /**
     * Eight localized phrases. buildPresetBar reads exactly indices 0 to 7, so the array must keep
     * at least eight entries.
     */
    public String[] presetMessages = new String[]{Assets.getString("wdc-mes1"), Assets.getString("wdc-mes2"), Assets.getString("wdc-mes3"),
            Assets.getString("wdc-mes4"), Assets.getString("wdc-mes5"), Assets.getString("wdc-mes6"), Assets.getString("wdc-mes7"), Assets.getString("wdc-mes8")};
    /**
     * Emote keys, used as skin drawable names and also as the exact text that is sent and matched
     * for emote messages.
     */
    public String[] emoteNames;
    SelectableItem chatToggle;

    public ChatPanel(final DragonBallScreen screen) {
        DecorativeBackground decorativeBackground = new DecorativeBackground();
        decorativeBackground.getBlackBackground().getColor().a = 0.7f;
        decorativeBackground.setPosition(70, 50);
        addActor(decorativeBackground);

        Image chatBg2 = Assets.loadImage("dragonball/chat_box");
        chatBg2.setPosition(450, 930);
        addActor(chatBg2);

        Image sogoku = Assets.loadImage("dragonball/sogoku");
        sogoku.setPosition(0, 53);
        this.addActor(sogoku);

        Image underLine = Assets.loadImage("dragonball/db-linengang-chat");
        underLine.setWidth(1030);
        underLine.setPosition(121, 210);
        this.addActor(underLine);

        // Seven keys: the localized prefix followed by 1 through 7, so index 0 holds the prefix
        // plus 1.
        emoteNames = new String[7];
        for (int i = 1; i <= emoteNames.length; i++) {
            emoteNames[i - 1] = Assets.getString("wdc-emo") + i;
        }
        // ChatToggleListener reads and flips this toggle's first-image state.
        chatToggle = new SelectableItem("db-chat-emo1", "db-chat-emo");
        chatToggle.setFirstImagePosition(3, 3);
        chatToggle.setFirstImageActive(false);
        chatToggle.addListener(new ChatToggleListener(this, screen));
        this.addActor(chatToggle);

        TextField.TextFieldStyle txtStyle = new TextField.TextFieldStyle();
        txtStyle.font = Assets.SkinHolder.getFont("roboto-font");
        txtStyle.fontColor = new Color(0xffffffff);
        txtStyle.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.ORANGE);
        txtStyle.cursor.setMinWidth(2);
        txtStyle.messageFont = Assets.SkinHolder.getFont("roboto-font");
        txtStyle.messageFontColor = new Color(0x7d7787ff);
        // The hint set by setMessageText shows while the field is empty.
        final TextField chatInput = new TextField(null, txtStyle);
        chatInput.setMessageText(Assets.getString("wdc-nndc"));
        // Taps on the field go to ChatSendListener, and the keyboard hook requests the device
        // keyboard.
        chatInput.addListener(new ChatSendListener(this, screen, chatInput));
        chatInput.setOnscreenKeyboard(new OnscreenKeyboardListener(this));
        chatInput.setWidth(880);
        chatInput.setHeight(125);
        chatInput.setPosition(170, 86);

        // chatToggle was already added above; adding it again moves it to the end of the child
        // list, so it draws over the input field.
        chatToggle.setOrigin(28, 23);
        chatToggle.setPosition(1050, 120);
        this.addActor(chatInput);
        this.addActor(chatToggle);

        // The emote bar is built first, so the preset bar, which is visible by default, sits above
        // it in drawing order.
        buildEmoteBar();
        buildPresetBar();
    }

    /**
     * Rebuilds the whole table from messages on every call, with one row per message. Each row is
     * 1000 wide and at least 128 tall: a bubble 40 high gives max(90, 128) = 128, and one 100 high
     * gives 150. The scroll pane and its container are created lazily on the first call. layout
     * runs before setScrollPercentY(1) so that the scroll range includes the new rows and the view
     * lands on the newest one.
     */
    private void refreshMessages() {
        if (messageTable == null)
            messageTable = new Table();
        messageTable.clear();
        messageTable.clearChildren();
        for (ChatMessage m : messages) {
            messageTable.add(m).height(m.getContent().getHeight() + 50 > 128 ? m.getContent().getHeight() + 50 : 128).width(1000);
            messageTable.row();
        }
        if (messageScroll == null) {
            messageScroll = new ChatScroll(messageTable, Assets.SkinHolder.skin);
            messageScroll.debug();
            messageScroll.setWidth(1000);
            messageScroll.setHeight(550);
            messageContainer.setPosition(140, 340);
            messageContainer.setWidth(1000);
            messageContainer.setHeight(550);
            messageContainer.add(messageScroll).align(Align.top);
            this.addActor(messageContainer);
        }
        messageScroll.layout();
        messageScroll.setScrollPercentY(1);
    }

    /**
     * Appends one chat entry and redraws. The sender id is compared with the current user's id to
     * pick the local (right-side) layout.
     */
    public void addMessage(BetInfo msg) {
        if (messages == null)
            messages = new LinkedList<>();
        // Once more than 30 rows are held, the oldest is dropped first: with 31 held, one is
        // removed and the new row brings the count back to 31.
        if (messages.size() > 30)
            messages.removeFirst();
        ChatMessage cm = new ChatMessage(msg.getType(), msg.getText(), msg.getSenderName(), msg.getUserId(),
                msg.getUserId() == Menu.GameState.currentUser.userId, msg.getNameColor(), msg.getTextColor());
        messages.add(cm);
        refreshMessages();
    }

    /**
     * Replaces the whole list with the history entries in their given order, with no size cap, and
     * then redraws once.
     */
    public void loadHistory(BetInfoMessage historyMsg) {
        Vector<BetInfo> chats = historyMsg.getEntries();
        if (messages != null)
            messages.clear();
        else
            messages = new LinkedList<>();
        for (BetInfo chat : chats) {
            ChatMessage cm = new ChatMessage(chat.getType(), chat.getText(), chat.getSenderName(), chat.getUserId(),
                    chat.getUserId() == Menu.GameState.currentUser.userId, chat.getNameColor(), chat.getTextColor());
            messages.addLast(cm);
        }
        refreshMessages();
    }

    /**
     * Builds the emote bar hidden. Each image is named with its emote key so EmoteClickListener
     * can send that key. Scrolling is disabled on Y only, so the row scrolls sideways.
     */
    private void buildEmoteBar() {
        this.emoteBackground = new Image(Assets.getDrawable("db-chat-bg3"));
        this.emoteBackground.setWidth(1028);
        this.emoteBackground.setHeight(96);
        this.emoteBackground.getColor().a = 0.3f;
        this.emoteBackground.setVisible(false);
        Table emotesTable = new Table();
        emotesTable.padLeft(20).padRight(20).padBottom(20);
        for (int i = 0; i < emoteNames.length; i++) {
            Image emo = new Image(Assets.SkinHolder.skin.getDrawable(emoteNames[i]));
            emo.setName(emoteNames[i]);
            emo.setScale(0.8f);
            emo.addListener(new EmoteClickListener(this, emo));
            emotesTable.add(emo).width(110).height(85).padLeft(10).padRight(10);
        }
        emoteScroll = new ScrollPane(emotesTable, Assets.SkinHolder.skin);
        emoteScroll.setWidth(1028);
        emoteScroll.setHeight(96);
        this.emoteBackground.setPosition(123, 240);
        emoteScroll.setPosition(125, 240);
        emoteScroll.setScrollingDisabled(false, true);
        emoteScroll.setVisible(false);
        this.addActor(this.emoteBackground);
        this.addActor(emoteScroll);
    }

    /**
     * Builds the visible preset bar with eight buttons, each of which sends its own label through
     * PresetClickListener. It uses the same background drawable and nearly the same position as
     * the emote bar, so the two overlap and only one is meant to show at a time.
     */
    public void buildPresetBar() {
        presetBackground = new Image(Assets.getDrawable("db-chat-bg3"));
        presetBackground.setWidth(1028);
        presetBackground.setHeight(96);
        presetBackground.getColor().a = 0.3f;
        presetBackground.setPosition(123, 240);
        this.addActor(presetBackground);
        Table presetTable = new Table();
        presetTable.padLeft(20).padRight(20);
        presetTable.defaults().padLeft(9).padRight(9);
        for (int i = 0; i < 8; i++) {
            final MenuButton presetMessage = new MenuButton(presetMessages[i], "db-chat-bg7", 0xecbc37ff);
            presetTable.add(presetMessage).width(328).height(57);
            presetMessage.addListener(new PresetClickListener(this, presetMessage));
        }
        presetScroll = new ScrollPane(presetTable, Assets.SkinHolder.skin);
        presetScroll.setWidth(1028);
        presetScroll.setHeight(96);
        presetScroll.setPosition(125, 235);
        this.addActor(presetScroll);
    }

    /**
     * Uses the same request builder and arguments as an emote click; the text is not added to
     * messages here.
     */
    public void sendChat(String msg) {
        NetworkClient.send(RequestFactory.buildRequest1300(34, msg, 1));
    }

    /**
     * One chat row. The constructor picks one of four layouts: emote or text, each either from the
     * local user (avatar at x 920) or from another player (avatar at x 60 with the name shown).
     * content is assigned on every path, which refreshMessages relies on when it reads the bubble
     * height.
     */
    class ChatMessage extends Group {
        /**
         * Fallback colors in #rrggbb form; an alpha of ff is appended when the markup tags are
         * built.
         */
        private String nameColor = "#e1b880";
        private String textColor = "#d9d1e3";
        private ChatBubble2 content;
        private boolean textMode = true;
        private Image emoteImage;

        public ChatBubble2 getContent() {
            return content;
        }

        public ChatMessage(int type, String msg, String authorName, long senderId, boolean isChatLocal, String color, String textColor) {
            Skin sk = Assets.SkinHolder.skin;
            // Turns on libGDX color markup for the skin's default font, so the bracketed color
            // tags in names and text are drawn as colors instead of being printed.
            sk.get("default-font", BitmapFont.class).getData().markupEnabled = true;
            PlayerInfoPanel2 userPicture;

            // A message equal to an emote name is shown as that emote instead of text
            for (int i = 0; i < emoteNames.length; i++) {
                if (emoteNames[i].equals(msg)) {
                    // This empty bubble keeps content non-null for the row height; in the local
                    // branch it is never added to the row.
                    content = new ChatBubble2();
                    emoteImage = new Image(Assets.SkinHolder.skin.getDrawable(emoteNames[i]));
                    emoteImage.setScale(0.7f);
                    if (isChatLocal) {
                        userPicture = new PlayerInfoPanel2(Menu.GameState.currentUser.avatar, 90, 90, 1, Menu.GameState.currentUser.vip, 1, false, 0, 0, false);
                        userPicture.setPosition(920, 66);
                        this.addActor(userPicture);
                        emoteImage.setPosition(714, 9);
                    } else {
                        content.setPosition(200, 50);
                        this.addActor(content);
                        // The other player's avatar panel is built from the type argument, while
                        // the local branch uses the current user's avatar.
                        userPicture = new PlayerInfoPanel2(type, 90, 90, 1, Menu.GameState.currentUser.vip, 1, false, 0, 0, false);
                        userPicture.setPosition(60, 66);
                        this.addActor(userPicture);
                        // An empty color selects the default name color, so the tag becomes
                        // [#e1b880ff] in front of the name. A null color would throw here.
                        if (color.equals("")) {
                            color = nameColor;
                        }
                        Label enemyName = new Label("[" + color + "ff]" + authorName, sk);
                        enemyName.setHeight(50);
                        enemyName.setWidth(enemyName.getPrefWidth());
                        this.addActor(enemyName);
                        // A bubble exactly 78 high puts the name at y 40; any other height puts it
                        // 20 below the bubble's height.
                        if (getContent().getHeight() == 78)
                            enemyName.setPosition(120, 40);
                        else
                            enemyName.setPosition(120, getContent().getHeight() - 20);
                        // The emote follows the name: with a name 100 wide, x = 88 + 100 + 55 =
                        // 243.
                        emoteImage.setPosition(88 + enemyName.getPrefWidth() + 55, 8);
                    }
                    emoteImage.setOrigin(Align.center);
                    // A short pop around the image's center: it grows from 0.7 to full size over
                    // 0.2 s, then shrinks back to 0.7 over 0.1 s.
                    emoteImage.addAction(Actions.sequence(
                            Actions.scaleTo(1, 1, 0.2f),
                            Actions.scaleTo(0.7f, 0.7f, 0.1f)));
                    this.addActor(emoteImage);
                    // Clearing textMode makes both text branches below skip this message.
                    textMode = false;
                }
            }

            if (isChatLocal) {
                if (textMode) {
                    if (textColor.equals(""))
                        textColor = this.textColor;
                    content = new ChatBubble2(msg, 1, senderId, 500, textColor);
                    // Right-aligns the bubble so its right edge lands at x 850: a 300-wide bubble
                    // goes to x 200 + 350 = 550.
                    content.setPosition(200 + (650 - getContent().getWidth()), 40);
                    this.addActor(content);

                    userPicture = new PlayerInfoPanel2(Menu.GameState.currentUser.avatar, 90, 90, 1, Menu.GameState.currentUser.vip, 1, false, 0, 0, false);
                    // Bubbles up to 50 high keep the avatar at y 65; taller bubbles raise it to
                    // the bubble's height.
                    if (getContent().getHeight() <= 50)
                        userPicture.setPosition(920, 65);
                    else
                        userPicture.setPosition(920, getContent().getHeight());
                    this.addActor(userPicture);
                }
            } else {
                if (color.equals(""))
                    color = nameColor;
                if (textColor.equals(""))
                    textColor = this.textColor;
                if (textMode) {
                    // The name and the text share one markup string; with the default colors it
                    // reads [#e1b880ff]Name: [#d9d1e3ff]hello.
                    content = new ChatBubble2("[" + color + "ff]" + authorName + ": [" + textColor + "ff]" + msg, 1, senderId, 500);
                    content.setPosition(130, 40);
                    this.addActor(content);
                    userPicture = new PlayerInfoPanel2(type, 90, 90, 1, Menu.GameState.currentUser.vip, 1, false, 0, 0, false);
                    // Uses the same 50 threshold as the local branch, but a tall bubble places the
                    // avatar 5 below its height.
                    if (getContent().getHeight() <= 50)
                        userPicture.setPosition(60, 65);
                    else
                        userPicture.setPosition(60, getContent().getHeight() - 5);
                    this.addActor(userPicture);
                }
            }
        }

    }
}
