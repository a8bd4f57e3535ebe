package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * A chat bubble: colour-markup text ("[#rrggbbff]") on a nine-patch box, one line as wide as the
 * text, or wrapped at maxWidth. The no-arg bubble is an empty 78 px slot that emote rows measure.
 */
public class ChatBubble2 extends Group {
    private static final float PAD_X = 20;
    private static final float PAD_Y = 12;

    public ChatBubble2() {
        setSize(0, 78);
        setTouchable(Touchable.disabled);
    }

    public ChatBubble2(String markup, float scale, long senderId, int maxWidth) {
        this(markup, scale, senderId, maxWidth, null);
    }

    /**
     * @param textColor "#rrggbb" for the text that carries no colour tag of its own
     */
    public ChatBubble2(String markup, float scale, long senderId, int maxWidth, String textColor) {
        setTouchable(Touchable.disabled);
        Assets.SkinHolder.getFont("default-font").getData().markupEnabled = true;
        if (textColor != null && !textColor.isEmpty()) {
            markup = "[" + textColor + "]" + markup;
        }
        Label text = new Label(markup, Assets.SkinHolder.skin, "default-font", Color.WHITE);
        text.setFontScale(scale);
        float width = text.getPrefWidth();
        if (width > maxWidth) {
            text.setWrap(true);
            width = maxWidth;
            text.setWidth(width);
        }
        text.setSize(width, text.getPrefHeight());
        text.setPosition(PAD_X, PAD_Y);

        Image box = new Image(Assets.getNinePatch("db-chat-bg3"));
        box.setSize(width + 2 * PAD_X, text.getHeight() + 2 * PAD_Y);
        // The local player's own lines are tinted apart from the others'.
        if (GameState.currentUser != null && senderId == GameState.currentUser.userId) {
            box.setColor(0.8f, 0.9f, 1f, 1f);
        }
        addActor(box);
        addActor(text);
        setSize(box.getWidth(), box.getHeight());
    }
}
