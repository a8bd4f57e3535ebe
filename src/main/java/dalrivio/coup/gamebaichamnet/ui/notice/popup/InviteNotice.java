package dalrivio.coup.gamebaichamnet.ui.notice.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.messages.InviteMessage;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

/**
 * The event notice a banner click asks for (reply 2054): the event's text in a box over a dimmed
 * screen, closed by OK or the close icon. One at a time; screens close it when they change.
 */
public class InviteNotice extends Group {
    private static InviteNotice instance;

    /** Builds the notice, replacing one still showing; the caller adds it to the overlay stage. */
    public static InviteNotice create(boolean animate, InviteMessage message) {
        close();
        instance = new InviteNotice(message.getMessage());
        if (animate) {
            instance.getColor().a = 0;
            instance.addAction(Actions.fadeIn(0.2f));
        }
        return instance;
    }

    public static void close() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    private InviteNotice(String text) {
        setSize(Screen2.width, Screen2.height);

        // The dim layer takes every touch, so the screen below waits for the notice.
        Image shade = new Image(Assets.getDrawable("blackbg"));
        shade.setSize(Screen2.width, Screen2.height);
        shade.getColor().a = 0.6f;
        shade.addListener(new ClickListener());
        addActor(shade);

        Image background = new Image(Assets.getDrawable("db-pp-xn1"));
        background.setSize(696, 286);
        background.setPosition(625, 420);
        addActor(background);

        Label textLabel = new Label(text == null ? "" : text, Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
        textLabel.setAlignment(Align.center);
        textLabel.setWrap(true);
        textLabel.setSize(595, 114);
        textLabel.setPosition(673, 548);
        addActor(textLabel);

        ClickListener closer = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                close();
            }
        };
        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-5", 1, -1);
        okButton.addListener(closer);
        okButton.setPosition(860, 460);
        addActor(okButton);

        Image closeButton = ButtonFactory.createImage("db-ic-close");
        closeButton.addListener(closer);
        closeButton.setScale(0.9f);
        closeButton.setPosition(1267, 647);
        addActor(closeButton);
    }
}
