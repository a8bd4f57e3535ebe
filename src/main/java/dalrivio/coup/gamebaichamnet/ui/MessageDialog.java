/*
 * Builds a popup Group at fixed stage coordinates: a 696×286 panel, a scaled glass overlay, a
 * centred title from a localized string key, an OK button and a close icon. The two constructors
 * build the same layout and differ only in the default title key and the listeners they attach.
 * With a TabbedInfoDialog, OK calls requestReward and the icon calls fadeOut; with a QuestDialog,
 * OK calls refresh and the icon calls fadeOutWindow.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.dialog.QuestDialog;
import dalrivio.coup.gamebaichamnet.dialog.TabbedInfoDialog;

public class MessageDialog extends Group {
    /**
     * Kept as a field, unlike in PromptDialog, so setTitle can replace the default text after
     * construction.
     */
    private Label titleLabel;

    public MessageDialog(final TabbedInfoDialog callback) {
        Image background = new Image(Assets.getDrawable("db-pp-xn1"));
        background.setWidth(696);
        background.setHeight(286);
        background.setPosition(625, 420);
        addActor(background);

        Image background2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        background2.setScale(1.1f);
        background2.setPosition(643, 510);
        addActor(background2);

        // The label spans 595 of the panel's 696 pixels and centres its text, so titles of any
        // length stay centred over the panel.
        titleLabel = new Label(Assets.getString("cfa-bccc"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
        titleLabel.setAlignment(Align.center);
        titleLabel.setWidth(595);
        titleLabel.setHeight(114);
        titleLabel.setPosition(673, 548);

        addActor(titleLabel);

        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-5", 1, -1);
        okButton.addListener(new OkClickListener(this, callback));
        okButton.setPosition(860, 460);
        addActor(okButton);

        Image imgCloseButton = ButtonFactory.createImage("db-ic-close");
        imgCloseButton.addListener(new CloseClickListener(this, callback));
        imgCloseButton.setScale(0.9f);
        imgCloseButton.setPosition(1267, 647);
        addActor(imgCloseButton);

    }

    /**
     * Same layout as the constructor above with another title key; each click handler receives
     * this dialog and the quest dialog.
     */
    public MessageDialog(final QuestDialog callback) {
        Image background = new Image(Assets.getDrawable("db-pp-xn1"));
        background.setWidth(696);
        background.setHeight(286);
        background.setPosition(625, 420);
        addActor(background);

        Image background2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        background2.setScale(1.1f);
        background2.setPosition(643, 510);
        addActor(background2);

        titleLabel = new Label(Assets.getString("cfa-bcccmd"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
        titleLabel.setAlignment(Align.center);
        titleLabel.setWidth(595);
        titleLabel.setHeight(114);
        titleLabel.setPosition(673, 548);

        addActor(titleLabel);

        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-5", 1, -1);
        okButton.addListener(new ConfirmClickListener(this, callback));
        okButton.setPosition(860, 460);
        addActor(okButton);

        Image imgCloseButton = ButtonFactory.createImage("db-ic-close");
        imgCloseButton.addListener(new CancelClickListener(this, callback));
        imgCloseButton.setScale(0.9f);
        imgCloseButton.setPosition(1267, 647);
        addActor(imgCloseButton);

    }

    /**
     * Replaces the default title; both constructors create the label, so this works on any
     * instance.
     */
    public void setTitle(String title) {
        titleLabel.setText(title);
    }

}
