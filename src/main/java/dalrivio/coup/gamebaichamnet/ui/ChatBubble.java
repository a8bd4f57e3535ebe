package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * The bubble over a seat when its player chats: the speaker's name over the message, in a box at
 * most 300 px wide. The seat places it and removes it after 5 s.
 */
public class ChatBubble extends Group {
    private static final float MAX_WIDTH = 300;
    private static final float PAD = 16;

    /**
     * @param contentFrom the speaker's name
     * @param contentTo   "#rrggbb" colour of the name; gold when empty or not a colour
     * @param message     the text
     */
    public ChatBubble(String contentFrom, String contentTo, String message) {
        setTouchable(Touchable.disabled);
        Color nameColor = new Color(0xe1b880ff);
        if (contentTo != null && contentTo.matches("#?[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) {
            nameColor = Color.valueOf(contentTo);
        }
        Label name = new Label(contentFrom == null ? "" : contentFrom, Assets.SkinHolder.skin, "roboto-font", nameColor);
        name.setFontScale(0.8f);
        Label text = new Label(message == null ? "" : message, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        float width = Math.max(name.getPrefWidth(), text.getPrefWidth());
        if (width > MAX_WIDTH) {
            width = MAX_WIDTH;
            text.setWrap(true);
            text.setWidth(width);
        }
        text.setSize(width, text.getPrefHeight());
        name.setSize(width, name.getPrefHeight());
        text.setPosition(PAD, PAD);
        name.setPosition(PAD, PAD + text.getHeight());

        Image box = new Image(Assets.getNinePatch("db-chat-bg3"));
        box.setSize(width + 2 * PAD, text.getHeight() + name.getHeight() + 2 * PAD);
        addActor(box);
        addActor(name);
        addActor(text);
        setSize(box.getWidth(), box.getHeight());
    }
}
