package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * One row of a chat list: the bubble (or the emote, when the text is an emote name), with the
 * sender's avatar beside it when known. The local player's rows sit on the right without a name,
 * the others' on the left with "name: " before the text. Lists size each row from
 * {@link #getContent()}'s height.
 */
public class ChatMessage extends Group {
    private static final String NAME_COLOR = "#e1b880";
    private static final String TEXT_COLOR = "#d9d1e3";
    private static final int EMOTE_COUNT = 7;
    private static final float EMOTE_SIZE = 78;

    private Actor content;

    /** A row of the table screen's 488 px chat list. */
    public ChatMessage(String sender, String text, boolean isLocal, long userId, int avatar, int vipLevel) {
        build(sender, text, isLocal, userId, defaultEmotes(), NAME_COLOR, TEXT_COLOR, 488, avatar, vipLevel, 50);
    }

    /** A row of the chat dialog's 1180 px list; avatar is the sender's avatar id. */
    public ChatMessage(int avatar, String name, String message, long senderId, boolean isLocal, String nameColor,
                       String textColor) {
        build(name, message, isLocal, senderId, defaultEmotes(), nameColor, textColor, 1180, avatar, 0, 90);
    }

    /** A row of the tài xỉu chat's 423 px list, which knows no avatars. */
    public ChatMessage(String sender, String text, boolean isLocal, long userId, String[] emoteNames, String nameColor,
                       String textColor) {
        build(sender, text, isLocal, userId, emoteNames, nameColor, textColor, 423, -1, 0, 0);
    }

    public Actor getContent() {
        return content;
    }

    private static String[] defaultEmotes() {
        String[] names = new String[EMOTE_COUNT];
        for (int i = 1; i <= EMOTE_COUNT; i++) {
            names[i - 1] = Assets.getString("wdc-emo") + i;
        }
        return names;
    }

    private void build(String sender, String text, boolean isLocal, long userId, String[] emoteNames,
                       String nameColor, String textColor, float width, int avatar, int vipLevel, float avatarSize) {
        sender = sender == null ? "" : sender;
        text = text == null ? "" : text;
        if (nameColor == null || nameColor.isEmpty()) {
            nameColor = NAME_COLOR;
        }
        if (textColor == null || textColor.isEmpty()) {
            textColor = TEXT_COLOR;
        }
        boolean emote = false;
        if (emoteNames != null) {
            for (String name : emoteNames) {
                emote |= name != null && name.equals(text);
            }
        }
        float pad = 10;
        float side = avatar < 0 ? 0 : avatarSize + pad;
        float maxBubble = width - side - 2 * pad;
        if (emote) {
            Image image = new Image(Assets.getDrawable(text));
            image.setSize(EMOTE_SIZE, EMOTE_SIZE);
            content = image;
        } else {
            String markup = isLocal ? text : "[" + nameColor + "]" + sender + ": [" + textColor + "]" + text;
            content = new ChatBubble2(markup, 1, userId, (int) maxBubble - 40, textColor);
        }
        float contentX = isLocal ? width - side - pad - content.getWidth() : side + pad;
        content.setPosition(contentX, pad);
        addActor(content);

        if (avatar >= 0) {
            PlayerInfoPanel2 picture = new PlayerInfoPanel2(avatar, (int) avatarSize, (int) avatarSize, 1, vipLevel, 1,
                    false, 0, 0, false);
            // The panel draws its avatar centred on its own position; the avatar is top-aligned
            // with the content.
            float centreX = isLocal ? width - pad - avatarSize / 2 : pad + avatarSize / 2;
            float centreY = pad + Math.max(content.getHeight(), avatarSize) - avatarSize / 2;
            picture.setPosition(centreX, centreY);
            addActor(picture);
        }
        setSize(width, Math.max(content.getHeight(), avatar < 0 ? 0 : avatarSize) + 2 * pad);
    }
}
