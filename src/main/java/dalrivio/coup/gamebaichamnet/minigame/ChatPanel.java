/*
 * Builds the minigame chat area. It holds a decorated panel, a scrolling list of chat rows, a text
 * input, and a toggle that switches between a strip of seven emoji and a strip of eight
 * quick-message buttons drawn in the same spot. Incoming chat arrives through addMessage (one
 * entry) or setMessages (the whole list). Both wrap each BetInfo in a MessageEntry and call
 * refreshMessages, which rebuilds the table and scrolls to the newest row. Listeners in this
 * package read and change the panel's package and public fields directly.
 */
package dalrivio.coup.gamebaichamnet.minigame;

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
     * The emoji and quick-message strips share position (150, 230) and size 900 by 101 with their
     * backgrounds; ChatToggleListener shows one pair and hides the other.
     */
    public ScrollPane emojiPane;
    public ScrollPane messagePane;
    public ScrollPane quickPane;
    Image quickBg;
    Image emojiBg;

    /**
     * Created on the first refreshMessages call, then emptied and refilled on every later call
     * with one row per entry.
     */
    private Table messageTable;
    private Table messageContainer;
    /**
     * Oldest entry first; addMessage keeps at most 31 entries, while setMessages takes whatever
     * list it is given.
     */
    public LinkedList<MessageEntry> messages;
    boolean chatOpen;
    public String[] quickMessages;
    public String[] emojiNames;
    SelectableItem toggleButton;

    public ChatPanel(MinigameScreen screen) {
        messageContainer = new Table();
        messages = new LinkedList<>();
        chatOpen = true;
        // Eight strings, which initQuickPane reads with a fixed bound of 8, so this array must not
        // shrink.
        quickMessages = new String[]{
                Assets.getString("wdc-mes1"),
                Assets.getString("wdc-mes2"),
                Assets.getString("wdc-mes3"),
                Assets.getString("wdc-mes4"),
                Assets.getString("wdc-mes5"),
                Assets.getString("wdc-mes6"),
                Assets.getString("wdc-mes7"),
                Assets.getString("wdc-mes8")
        };

        Image headerTab = Assets.loadImage("minigame/tab-header");
        headerTab.setPosition(604 - headerTab.getWidth() / 2, 941);
        addActor(headerTab);

        PanelBackground panelBg = new PanelBackground();
        panelBg.getBackground().getColor().a = 0.5f;
        panelBg.setScale(2.0f);
        panelBg.setPosition(75, 26);
        addActor(panelBg);

        Image chatLabel = Assets.loadImage("minigame/chat_box");
        chatLabel.setPosition(460, 950);
        chatLabel.setScale(0.9f);
        addActor(chatLabel);

        Image decoBird = Assets.loadImage("minigame/bird");
        decoBird.setPosition(370, 920);
        addActor(decoBird);

        Image decoBallLeft = Assets.loadImage("minigame/ball");
        decoBallLeft.setPosition(125, 215);
        addActor(decoBallLeft);

        Image decoBallRight = Assets.loadImage("minigame/ball");
        decoBallRight.setPosition(1060, 215);
        addActor(decoBallRight);

        Image decoLine = Assets.loadImage("minigame/chat-line");
        decoLine.setPosition(142, 220);
        addActor(decoLine);

        // Fills indices 0 to 6 with the string Assets returns for "wdc-emo" plus 1 to 7; each name
        // is both a skin drawable and the exact message text that MessageEntry treats as an emoji.
        emojiNames = new String[0x7];
        for (int nameIndex = 0x1; nameIndex <= emojiNames.length; nameIndex++) {
            emojiNames[nameIndex - 0x1] = Assets.getString("wdc-emo") + nameIndex;
        }

        // Starts with its first image inactive; ChatToggleListener changes that on each click and
        // picks the strip from isFirstVisible.
        toggleButton = new SelectableItem("db-chat-emo1", "db-chat-emo");
        toggleButton.setPosition(1430, 170);
        toggleButton.setFirstImagePosition(0x3, 0x3);
        toggleButton.setFirstImageActive(false);
        toggleButton.addListener(new ChatToggleListener(this, screen));
        addActor(toggleButton);

        TextField.TextFieldStyle textStyle = new TextField.TextFieldStyle();
        textStyle.font = Assets.SkinHolder.getFont("roboto-font");
        textStyle.fontColor = new Color(0xffffffff);
        textStyle.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.ORANGE);
        textStyle.cursor.setMinWidth(2.0f);
        textStyle.messageFont = Assets.SkinHolder.getFont("roboto-font");
        textStyle.messageFontColor = new Color(0x7d7787ff);

        TextField inputField = new TextField(null, textStyle);
        inputField.setMessageText(Assets.getString("wdc-nndc"));
        inputField.addListener(new TextFieldClickListener(this, screen, inputField));
        inputField.setOnscreenKeyboard(new OnscreenKeyboardShower(this));
        inputField.setWidth(680);
        inputField.setHeight(125);
        inputField.setPosition(170, 86);

        toggleButton.setOrigin(0x1c, 0x17);
        toggleButton.setPosition(930, 130);

        addActor(inputField);
        addActor(toggleButton);

        // The emoji strip is built hidden, then the quick strip is built visible and on top,
        // matching chatOpen = true.
        initEmojiPane();
        initQuickPane();
    }

    /**
     * Rebuilds the whole table from messages on each call, so the table always mirrors the list;
     * the scroll pane and container are created only once.
     */
    private void refreshMessages() {
        if (messageTable == null) {
            messageTable = new Table();
        }

        messageTable.clear();
        messageTable.clearChildren();

        for (MessageEntry msg : messages) {
            // Row height is the bubble height plus 50, but at least 128: a 60-high bubble gives
            // 128, and a 100-high bubble gives 150.
            messageTable.add(msg).height(msg.getBubble().getHeight() + 50 > 128 ? msg.getBubble().getHeight() + 50 : 128).width(906);
            messageTable.row();
        }

        if (messagePane == null) {
            messagePane = new ChatScroll(messageTable, Assets.SkinHolder.skin);
            messagePane.setWidth(906);
            messagePane.setHeight(665);
            messageContainer.setPosition(152, 330);
            messageContainer.setWidth(906);
            messageContainer.setHeight(565);
            messageContainer.add(messagePane).align(Align.top);
            addActor(messageContainer);
        }

        // Layout runs first so the pane's scroll range includes the new rows; scroll percent 1
        // then shows the newest message at the bottom.
        messagePane.layout();
        messagePane.setScrollPercentY(1);
    }

    public void addMessage(BetInfo betInfo) {
        if (messages == null) {
            messages = new LinkedList<>();
        }

        // Checked before adding, so the list settles at 31 entries: at 31, one entry is dropped
        // and one is added.
        if (messages.size() > 30) {
            messages.removeFirst();
        }

        // An entry counts as the user's own when its user id equals the current user's id, which
        // selects the right-hand layout.
        MessageEntry entry = new MessageEntry(betInfo.getType(), betInfo.getText(), betInfo.getSenderName(), betInfo.getUserId(), betInfo.getUserId() == dalrivio.coup.gamebaichamnet.Menu.GameState.currentUser.userId, betInfo.getNameColor(), betInfo.getTextColor());

        messages.add(entry);
        refreshMessages();
    }

    /**
     * Replaces every entry with the message's list, in its order and without the 31-entry cap,
     * then rebuilds once.
     */
    public void setMessages(BetInfoMessage msgInfo) {
        Vector<BetInfo> entries = msgInfo.getEntries();

        if (messages != null) {
            messages.clear();
        } else {
            messages = new LinkedList<>();
        }

        for (BetInfo chat : entries) {
            MessageEntry entry = new MessageEntry(chat.getType(), chat.getText(), chat.getSenderName(), chat.getUserId(), chat.getUserId() == dalrivio.coup.gamebaichamnet.Menu.GameState.currentUser.userId, chat.getNameColor(), chat.getTextColor());

            messages.addLast(entry);
        }

        refreshMessages();
    }

    private void initEmojiPane() {
        emojiBg = new Image(Assets.getDrawable("db-chat-bg3"));
        emojiBg.setWidth(900);
        emojiBg.setHeight(100);
        emojiBg.setVisible(false);

        Table emojiTable = new Table();
        emojiTable.padLeft(20).padRight(20).padBottom(20);

        for (int ejIndex = 0; ejIndex < emojiNames.length; ejIndex++) {
            Image emojiImg = new  Image(Assets.SkinHolder.skin.getDrawable(emojiNames[ejIndex]));
            emojiImg.setName(emojiNames[ejIndex]);
            emojiImg.setScale(0.8f);
            // A click sends this image's name, set just above, as chat text.
            emojiImg.addListener(new EmojiClickListener(this, emojiImg));
            emojiTable.add(emojiImg).width(110).height(85).padLeft(10).padRight(10);
        }

        emojiPane = new ScrollPane(emojiTable, Assets.SkinHolder.skin);
        emojiPane.setWidth(900);
        emojiPane.setHeight(101);
        emojiBg.setPosition(150, 230);
        emojiPane.setPosition(150, 230);
        emojiPane.setScrollingDisabled(false, true);
        emojiPane.setVisible(false);

        addActor(emojiBg);
        addActor(emojiPane);
    }

    public void initQuickPane() {
        quickBg = new Image(Assets.getDrawable("db-chat-bg3"));
        quickBg.setWidth(900);
        quickBg.setHeight(100);
        quickBg.setPosition(150, 230);
        addActor(quickBg);

        Table quickTable = new Table();
        quickTable.padLeft(20).padRight(20);
        quickTable.defaults().padLeft(9).padRight(9);

        for (int qIndex = 0; qIndex < 8; qIndex++) {
            MenuButton msgBtn = new MenuButton(quickMessages[qIndex], "db-chat-bg6", 255);
            quickTable.add(msgBtn).width(328).height(57);
            // Each button's listener sends that button's own text through sendMessage.
            msgBtn.addListener(new QuickMessageClickListener(this, msgBtn));
        }

        quickPane = new ScrollPane(quickTable, Assets.SkinHolder.skin);
        quickPane.setWidth(900);
        quickPane.setHeight(101);
        quickPane.setPosition(150, 230);
        addActor(quickPane);
    }

    /**
     * Sends the text as request 1300, built with 32L and 0x1; this method does not add anything to
     * messages, so the list changes only through addMessage or setMessages.
     */
    public void sendMessage(String chatText) {
        NetworkClient.send(RequestFactory.buildRequest1300(32L, chatText, 0x1));
    }

    /**
     * One chat row drawn inside a 906-wide cell. Own messages sit on the right with the current
     * user's avatar, others sit on the left with a name, and an emoji-name message shows the emoji
     * picture instead of a text bubble.
     */
    class MessageEntry extends Group {
        private String nameColor;
        private String textColor;
        private boolean bubbleMissing;
        private ChatBubble2 bubble;
        private Image avatar;

        public MessageEntry(int id, String message, String nick, long userId, boolean isOwnMessage, String nameColor, String textColor) {
            // Defaults used when the given name or text color is empty.
            this.nameColor = "#e1b880";
            this.textColor = "#d9d1e3";
            this.bubbleMissing = true;
            Skin skin = Assets.SkinHolder.skin;
            // Turns on color markup in the skin's shared default font, so the "[#…ff]" tags below
            // are drawn as colors; the setting stays on for every user of that font.
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

            // Check if message is pre-defined emoji
            for (int ejIndex = 0; ejIndex < emojiNames.length; ejIndex++) {
                // Names differ only in their 1 to 7 suffix, so at most one matches.
                if (emojiNames[ejIndex].equals(message)) {
                    // An emoji entry keeps an empty bubble so that getBubble, and the row height
                    // in refreshMessages, still have a size.
                    bubble = new ChatBubble2();
                    avatar = new Image(Assets.SkinHolder.skin.getDrawable(emojiNames[ejIndex]));
                    avatar.setScale(0.7f);

                    // For the user's own emoji, only the avatar and the emoji are added; the empty
                    // bubble is not.
                    if (isOwnMessage) {
                        PlayerInfoPanel2 playerAvatar = new PlayerInfoPanel2(Menu.GameState.currentUser.avatar, 90, 90, 1, Menu.GameState.currentUser.vip, 1.0f, false, 0, 0, false);
                        playerAvatar.setPosition(825, 66);
                        addActor(playerAvatar);
                        avatar.setPosition(614, 8);
                    } else {
                        bubble.setPosition(200, 50);
                        addActor(bubble);
                        PlayerInfoPanel2 playerAvatar = new PlayerInfoPanel2(id, 90, 90, 1, Menu.GameState.currentUser.vip, 1.0f, false, 0, 0, false);
                        playerAvatar.setPosition(60, 66);
                        addActor(playerAvatar);

                        if (nameColor.equals("")) {
                            nameColor = this.nameColor;
                        }

                        // Appending ff to a six-digit color gives full alpha, so the default name
                        // color makes "[#e1b880ff]" before the nick.
                        Label senderLabel = new Label("[" + nameColor + "ff]" + nick, skin);
                        senderLabel.setHeight(50);
                        senderLabel.setWidth(senderLabel.getPrefWidth());
                        addActor(senderLabel);

                        // A bubble height of exactly 78 puts the name at y 40; any other height
                        // puts it 20 below the bubble's top.
                        if (getBubble().getHeight() == 78) {
                            senderLabel.setPosition(120, 40);
                        } else {
                            senderLabel.setPosition(120, getBubble().getHeight() - 20);
                        }

                        // The emoji sits after the name, at the name's pref width plus 143, so a
                        // 100-wide name puts it at x 243.
                        avatar.setPosition(senderLabel.getPrefWidth() + 0x58 + 0x37, 8);
                    }

                    // Align.center, so the pop animation (0.7 → 1.0 in 0.2 s, back to
                    // 0.7 in 0.1 s) scales in place.
                    avatar.setOrigin(Align.center);
                    avatar.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.2f), Actions.scaleTo(0.7f, 0.7f, 0.1f)));
                    addActor(avatar);
                    bubbleMissing = false;
                }
            }

            if (isOwnMessage) {
                if (bubbleMissing) {
                    if (textColor.equals("")) {
                        textColor = this.textColor;
                    }

                    bubble = new ChatBubble2(message, 1.0f, userId, 500, textColor);
                    // Right-aligns the bubble so its right edge lands at 767: a 300-wide bubble
                    // starts at x 467.
                    bubble.setPosition((650 - getBubble().getWidth()) + 117, 40);
                    addActor(bubble);

                    PlayerInfoPanel2 playerAvatar = new PlayerInfoPanel2(Menu.GameState.currentUser.avatar, 90, 90, 1, Menu.GameState.currentUser.vip, 1.0f, false, 0, 0, false);

                    // Short bubbles, 50 or less, keep the avatar at y 66; taller ones raise it to
                    // the bubble height.
                    if (getBubble().getHeight() <= 50) {
                        playerAvatar.setPosition(825, 66);
                    } else {
                        playerAvatar.setPosition(825, getBubble().getHeight());
                    }

                    addActor(playerAvatar);
                }
            } else {
                if (nameColor.equals("")) {
                    nameColor = this.nameColor;
                }

                if (textColor.equals("")) {
                    textColor = this.textColor;
                }

                if (bubbleMissing) {
                    // Name and text share one bubble, each in its own markup color; with both
                    // defaults this gives "[#e1b880ff]nick: [#d9d1e3ff]text".
                    bubble = new ChatBubble2("[" + nameColor + "ff]" + nick + ": [" + textColor + "ff]" + message, 1.0f, userId, 500);
                    bubble.setPosition(130, 40);
                    addActor(bubble);

                    PlayerInfoPanel2 playerAvatar = new PlayerInfoPanel2(id, 90, 90, 1, Menu.GameState.currentUser.vip, 1.0f, false, 0, 0, false);

                    if (getBubble().getHeight() <= 50) {
                        playerAvatar.setPosition(60, 65);
                    } else {
                        playerAvatar.setPosition(60, getBubble().getHeight() - 5);
                    }

                    addActor(playerAvatar);
                }
            }
        }

        /**
         * Non-null after construction on every path, which refreshMessages relies on when sizing
         * rows.
         */
        public ChatBubble2 getBubble() {
            return bubble;
        }
    }
}
