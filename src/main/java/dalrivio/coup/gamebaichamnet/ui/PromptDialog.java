/*
 * Builds a confirmation popup for a HistoryPanel from a sized background panel, a glass overlay, a
 * centred title from a localized string key, an OK button and a close icon. OK reaches the panel's
 * openFirstPage and the icon its hideOverlay, each through a listener given this dialog and the
 * panel.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class PromptDialog extends Group {

    public PromptDialog(final HistoryPanel callback) {
        Image background = new Image(Assets.getDrawable("db-pp-xn1"));
        background.setWidth(696);
        background.setHeight(286);
        background.setPosition(625, 420);
        addActor(background);

        Image background2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        background2.setScale(1.1f);
        background2.setPosition(643, 510);
        addActor(background2);

        Label titleLabel = new Label(Assets.getString("p-tb-cf"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
        titleLabel.setAlignment(Align.center);
        titleLabel.setWidth(595);
        titleLabel.setHeight(114);
        titleLabel.setPosition(673, 548);

        addActor(titleLabel);

        // Panel, title, button and icon use the same coordinates as MessageDialog, so both popups
        // appear in the same place.
        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-5", 1, -1);
        okButton.addListener(new PromptOkListener(this, callback));
        okButton.setPosition(860, 460);
        addActor(okButton);

        Image imgCloseButton = ButtonFactory.createImage("db-ic-close");
        imgCloseButton.addListener(new PromptCloseListener(this, callback));
        imgCloseButton.setScale(0.9f);
        imgCloseButton.setPosition(1267, 647);
        addActor(imgCloseButton);

    }
}
