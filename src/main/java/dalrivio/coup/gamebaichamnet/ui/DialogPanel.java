/*
 * Confirmation popup for the match history dialog, built in absolute coordinates: a 696×286 banner
 * at (625, 420), a glass panel, a centred localized message, an agree button and a close icon. The
 * agree button leads to goBack through ConfirmClickListener2, and the close icon leads to
 * fadeOverlay through CloseClickListener2.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.dialog.MatchHistoryDialog;

public class DialogPanel extends Group {
    public DialogPanel(MatchHistoryDialog callback){

        Image bg_banner1 = new Image(Assets.getDrawable("db-pp-xn1"));
        bg_banner1.setWidth(696);
        bg_banner1.setHeight(286);
        bg_banner1.setPosition(625, 420);
        this.addActor(bg_banner1);

        Image bg_glass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        bg_glass.setScale(1.1f);
        bg_glass.setPosition(643, 510);
        this.addActor(bg_glass);

        Label thankTitle = new Label(Assets.getString("dele-t"),Assets.SkinHolder.skin,"roboto-font", new Color(0xe3cfffff));
        thankTitle.setAlignment(Align.center);
        thankTitle.setWidth(595);
        thankTitle.setHeight(114);
        thankTitle.setPosition(673, 548);
        this.addActor(thankTitle);

        // This LabeledButton constructor already attaches a press-scale listener, so the confirm
        // listener runs alongside it.
        LabeledButton agreeButton = new LabeledButton(Assets.getString("wdp-dy"),"db-btn-5", 1, 0xffffffff);
        agreeButton.addListener(new ConfirmClickListener2(this, callback));
        agreeButton.setPosition(860, 460);
        this.addActor(agreeButton);

        Image closeButt = ButtonFactory.createButton("db-ic-close");
        closeButt.addListener(new CloseClickListener2(this, callback));
        closeButt.setScale(0.9f);
        // Placed near the banner's top-right corner, which lies at (1321, 706).
        closeButt.setPosition(1267, 647);
        this.addActor(closeButt);
    }
}
