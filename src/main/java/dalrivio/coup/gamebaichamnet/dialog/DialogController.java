/*
 * Builds a full-screen modal window on the dialog stage and animates it in and out. showDialog
 * with useFx true removes every Window already on that stage and adds a StatusIcon2 to the main
 * stage. It then builds either the plain window or the OTP window, stores it in the dialog field
 * and scales it up from 0.8. showDialog with useFx false and hideDialog both fade that stored
 * window to transparent and make it untouchable; only hideDialog also removes it. The package's
 * listeners and keyboard hooks reach back through the package-private fields otpButton, otpField,
 * keyboardHelper, gameController and messageBox.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;

public class DialogController {
    /**
     * ShowCodeInfoListener calls showMessage on this screen when the OTP window's info label is
     * clicked.
     */
    BaseGameScreen messageBox;
    /**
     * mainStage holds the StatusIcon2 actors that are added and removed here. dialogStage holds
     * the windows, and every Window on it is removed when a new one is shown.
     */
    private Stage mainStage, dialogStage;
    /**
     * Only createOtpDialog sets this, so it stays null until an OTP window has been built and then
     * refers to the latest one.
     */
    public TextField otpField;
    /**
     * Holds the latest built window and is shared by showDialog and hideDialog. It is never reset
     * after hiding, so hideDialog's null check only catches calls made before the first build.
     */
    private Window dialog;

    /**
     * SendOtpListener calls sendSms on this to request the code.
     */
    MainGame gameController;

    /**
     * OtpKeyboardShow calls showFieldInput on this helper, which spans both stages, when the OTP
     * field asks for a keyboard.
     */
    InputPanel keyboardHelper;
    SelectableItem otpButton;

    /**
     * Only stores references and creates the keyboard helper. No window exists until showDialog is
     * called with useFx true.
     */
    public DialogController(Stage main, Stage dialog, MainGame gameController, BaseGameScreen mb) {
        messageBox = mb;

        mainStage = main;
        dialogStage = dialog;

        this.gameController = gameController;
        keyboardHelper = new InputPanel(main, dialog);
    }

    /**
     * Lays out the children in fixed 1920x1080 design coordinates and stores the window in the
     * dialog field as well as returning it. The close icon uses CloseDialogListener, while the
     * bottom button gets the caller's closeListener directly. balance goes through
     * Formatter.format, but value and code are shown as passed; the lower-cased currency name is
     * appended to both amounts.
     */
    private Window createDialog(long cardId, long balance, String code, String value, ClickListener closeListener, boolean showPendingStatus) {
        dialog = new Window("", Assets.SkinHolder.skin);
        dialog.setWidth(1920);
        dialog.setHeight(1080);
        dialog.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));

        Image backgroundImage = new Image(Assets.getDrawable("db-pp-xn1"));
        backgroundImage.setWidth(824);
        backgroundImage.setHeight(286);
        backgroundImage.setPosition(522, 356);
        dialog.addActor(backgroundImage);

        Image headerBgImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        // The default origin is bottom-left, so the 1.3125 scale makes the image grow up and to
        // the right from (540, 415).
        headerBgImage.setScale(1.3125f);
        headerBgImage.setPosition(540, 415);
        dialog.addActor(headerBgImage);

        Image closeButtonImage = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-close"));
        closeButtonImage.addListener(new CloseDialogListener(this));
        closeButtonImage.setPosition(1290, 580);
        dialog.addActor(closeButtonImage);

        Label lHead = new Label(Assets.getString("wdfmcf-bcccmc") + " ", Assets.SkinHolder.skin, "roboto-font", new Color(0xe4d1ffff));
        Label lHeadValue = new Label(Formatter.format(balance) + " " + Menu.GameState.currencyName.toLowerCase(), Assets.SkinHolder.skin, "roboto-font", new Color(0xf0a02bff));
        Label lUse = new Label(Assets.getString("wdfmcf-pdv"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe4d1ffff));
        Label lUseValue = new Label(value + " " + Menu.GameState.currencyName.toLowerCase(), Assets.SkinHolder.skin, "roboto-font", new Color(0xf0a02bff));
        Label lTicket = new Label(Assets.getString("wdfmcf-ctk"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe4d1ffff));
        // If code is one of the agents (Menu.GameState.specialTypes), the caption swaps to the "wdfmcf-cdl"
        // string. Duplicate matches set the same text again. A null code throws here.
        for (int k = 0; k < Menu.GameState.specialTypes.length; k++) {
            if (code.equals(Menu.GameState.specialTypes[k])) {
                lTicket.setText(Assets.getString("wdfmcf-cdl"));
            }
        }

        Label lTicketValue = new Label(code, Assets.SkinHolder.skin, "roboto-font", new Color(0xf0a02bff));

        // Each caption is right-aligned and ends at x 930 (600 + 330); its value starts at 940.
        // Rows sit 40 units apart, from y 560 down to 480. The first caption is instead centred
        // over 600 to 1005, and its value starts at 1040.
        lHead.setWidth(405);
        lHead.setHeight(44);
        lHead.setAlignment(Align.center);
        lHead.setPosition(600, 560);

        lHeadValue.setWidth(230);
        lHeadValue.setHeight(44);
        lHeadValue.setAlignment(Align.left);
        lHeadValue.setPosition(1040, 560);

        lUse.setWidth(330);
        lUse.setHeight(44);
        lUse.setAlignment(Align.right);
        lUse.setPosition(600, 520);

        lUseValue.setWidth(305);
        lUseValue.setHeight(44);
        lUseValue.setAlignment(Align.left);
        lUseValue.setPosition(940, 520);

        lTicket.setWidth(330);
        lTicket.setHeight(44);
        lTicket.setAlignment(Align.right);
        lTicket.setPosition(600, 480);

        lTicketValue.setWidth(305);
        lTicketValue.setHeight(44);
        lTicketValue.setAlignment(Align.left);
        lTicketValue.setPosition(940, 480);

        lHead.setFontScale(1f);
        lUse.setFontScale(1f);
        lTicket.setFontScale(1f);

        lHeadValue.setFontScale(1f);
        lUseValue.setFontScale(1f);
        lTicketValue.setFontScale(1f);

        dialog.addActor(lHead);
        dialog.addActor(lHeadValue);
        dialog.addActor(lUse);
        dialog.addActor(lUseValue);
        dialog.addActor(lTicket);
        dialog.addActor(lTicketValue);

        LabeledButton bk1 = new LabeledButton(Assets.getString("wdfmcf-c"), "db-btn-10", 1.2f, -1);
        bk1.addListener(closeListener);
        bk1.setPosition(800, 400);
        dialog.addActor(bk1);

        // pack() replaces the Screen2 size with the table's preferred size, and centring uses the
        // packed size. For example, a 1920-wide window on a 1280-wide screen gets x = (1280 -
        // 1920) / 2 = -320.
        dialog.setWidth(Screen2.width);
        dialog.setHeight(Screen2.height);
        dialog.pack();
        dialog.setPosition(
                (Screen2.width - dialog.getWidth()) / 2,
                (Screen2.height - dialog.getHeight()) / 2);

        return dialog;
    }

    /**
     * Uses the same rows as createDialog, moved up 95 units over a taller 371-unit background; the
     * header moves up 85. This leaves room for an input row at y 490 with the OTP field and send
     * button, and the info label sits below it. The close icon uses CloseOtpDialogListener, which
     * hides the window the same way CloseDialogListener does.
     */
    private Window createOtpDialog(long cardId, long balance, String code, String value, ClickListener closeListener, boolean showPendingStatus) {
        dialog = new Window("", Assets.SkinHolder.skin);
        dialog.setWidth(1920);
        dialog.setHeight(1080);
        dialog.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));

        Image backgroundImage = new Image(Assets.getDrawable("db-pp-xn1"));
        backgroundImage.setWidth(824);
        backgroundImage.setHeight(371);
        backgroundImage.setPosition(522, 356);
        dialog.addActor(backgroundImage);

        Image headerBgImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        headerBgImage.setScale(1.3125f);
        headerBgImage.setPosition(540, 500);
        dialog.addActor(headerBgImage);

        Image closeButtonImage = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-close"));
        closeButtonImage.addListener(new CloseOtpDialogListener(this));
        closeButtonImage.setPosition(1290, 675);
        dialog.addActor(closeButtonImage);

        Label lHead = new Label(Assets.getString("wdfmcf-bcccmc") + " ", Assets.SkinHolder.skin, "roboto-font", new Color(0xe4d1ffff));
        Label lHeadValue = new Label(Formatter.format(balance) + " " + Menu.GameState.currencyName.toLowerCase(), Assets.SkinHolder.skin, "roboto-font", new Color(0xf0a02bff));
        Label lUse = new Label(Assets.getString("wdfmcf-pdv"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe4d1ffff));
        Label lUseValue = new Label(value + " " + Menu.GameState.currencyName.toLowerCase(), Assets.SkinHolder.skin, "roboto-font", new Color(0xf0a02bff));
        Label lTicket = new Label(Assets.getString("wdfmcf-ctk"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe4d1ffff));
        for (int k = 0; k < Menu.GameState.specialTypes.length; k++) {
            if (code.equals(Menu.GameState.specialTypes[k])) {
                lTicket.setText(Assets.getString("wdfmcf-cdl"));
            }
        }

        Label lTicketValue = new Label(code, Assets.SkinHolder.skin, "roboto-font", new Color(0xf0a02bff));

        lHead.setWidth(405);
        lHead.setHeight(44);
        lHead.setAlignment(Align.center);
        lHead.setPosition(600, 655);

        lHeadValue.setWidth(230);
        lHeadValue.setHeight(44);
        lHeadValue.setAlignment(Align.left);
        lHeadValue.setPosition(1040, 655);

        lUse.setWidth(330);
        lUse.setHeight(44);
        lUse.setAlignment(Align.right);
        lUse.setPosition(600, 615);

        lUseValue.setWidth(305);
        lUseValue.setHeight(44);
        lUseValue.setAlignment(Align.left);
        lUseValue.setPosition(940, 615);

        lTicket.setWidth(330);
        lTicket.setHeight(44);
        lTicket.setAlignment(Align.right);
        lTicket.setPosition(600, 575);

        lTicketValue.setWidth(305);
        lTicketValue.setHeight(44);
        lTicketValue.setAlignment(Align.left);
        lTicketValue.setPosition(940, 575);

        lHead.setFontScale(1f);
        lUse.setFontScale(1f);
        lTicket.setFontScale(1f);

        lHeadValue.setFontScale(1f);
        lUseValue.setFontScale(1f);
        lTicketValue.setFontScale(1f);

        dialog.addActor(lHead);
        dialog.addActor(lHeadValue);
        dialog.addActor(lUse);
        dialog.addActor(lUseValue);
        dialog.addActor(lTicket);
        dialog.addActor(lTicketValue);

        // The input background spans x 670 to 1227. The text field fills 679 to 1032 and the send
        // button starts at 1043, so they don't overlap.
        Image inputBg = new Image(Assets.getDrawable("db-form-input"));
        inputBg.setWidth(557);
        inputBg.setHeight(80);
        inputBg.setPosition(670, 490);
        dialog.addActor(inputBg);

        LabeledButton b10 = new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl",
                110, "roboto-font", 0.8f, 0x583d0dff, 20, 0);
        LabeledButton b10u = new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp",
                110, "roboto-font", 0.8f, 0x171005ff, 20, 0);

        // Starts selected. SendOtpListener deselects it and turns touch off for 30 seconds, then
        // ReenableOtpRunnable selects it and turns touch on again.
        otpButton = new SelectableItem(b10, b10u, true);
        otpButton.addListener(new SendOtpListener(this));
        otpButton.setPosition(1043, 507);
        otpButton.setSelected(true);
        dialog.addActor(otpButton);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(0xffffffff);
        // The cursor is tinted green and given a minimum width of 2 so a thin caret still shows.
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(0x7d7787ff);
        // The field starts with no text, so the message text set next shows as a hint while it
        // stays empty.
        otpField = new TextField(null, style);
        otpField.setMessageText(Assets.getString("str-nmotp"));
        otpField.setWidth(353);
        otpField.setHeight(65);
        // Replaces libGDX's default keyboard hook. When the field asks for a keyboard,
        // OtpKeyboardShow shows the system keyboard and hands the field to keyboardHelper.
        otpField.setOnscreenKeyboard(new OtpKeyboardShow(this));
        otpField.setPosition(679, 497);
        dialog.addActor(otpField);

        Label infoButton = new Label(Assets.getString("str-kndo"), Assets.SkinHolder.skin, "roboto-font", new Color(0x7a7186ff));
        // Clicking this label shows the contact text in messageBox through ShowCodeInfoListener.
        infoButton.addListener(new ShowCodeInfoListener(this));
        infoButton.setWidth(175);
        infoButton.setHeight(53);
        infoButton.setFontScale(0.8f);
        infoButton.setPosition(1090, 404);
        infoButton.setWrap(true);

        dialog.addActor(infoButton);

        LabeledButton bk1 = new LabeledButton(Assets.getString("wdfmcf-c"), "db-btn-10", 1.2f, -1);
        bk1.addListener(closeListener);
        bk1.setPosition(800, 400);
        dialog.addActor(bk1);

        dialog.setWidth(Screen2.width);
        dialog.setHeight(Screen2.height);
        dialog.pack();
        dialog.setPosition(
                (Screen2.width - dialog.getWidth()) / 2,
                (Screen2.height - dialog.getHeight()) / 2);

        return dialog;
    }

    /**
     * useFx picks the direction. true replaces any window already up with a newly built one and
     * scales it in. false fades the stored window out but leaves it attached. fade only chooses
     * between the animated duration and 0; with 0 the change finishes on the next stage act. With
     * useFx false the window must already exist, because only the true branch assigns dialog.
     */
    public void showDialog(long balance, String code, String value, ClickListener closeListener, boolean useFx, boolean fade, long cardId) {
        if (useFx) {
            // The loop runs over a copy from toArray because remove() changes the stage's actor
            // list while it is being walked. remove() also detaches the window at once, ahead of
            // the queued removeActor.
            for (Actor actor : dialogStage.getActors().toArray(Actor.class)) {
                if (actor instanceof Window) {
                    actor.addAction(Actions.removeActor(actor));
                    actor.remove();
                }
            }

            // Each useFx show adds a new StatusIcon2. The false branch and hideDialog take all of
            // them off again.
            StatusIcon2 icon = new StatusIcon2();
            icon.setPosition(-300, -100);
            mainStage.addActor(icon);

            // The OTP variant is used only when the player's OTP is on and otpMode is exactly "1".
            // Any other combination gives the plain dialog.
            if (Menu.GameState.currentUser.otpEnabled == 1
                    && Menu.GameState.otpMode.equals("1")) {
                dialog = createOtpDialog(cardId, balance, code, value, closeListener, false);
            } else {
                dialog = createDialog(cardId, balance, code, value, closeListener, false);
            }

            dialogStage.addActor(dialog);

            float duration = fade ? 0.3f : 0;
            Touchable touchableState = useFx ? Touchable.enabled : Touchable.disabled;

            Interpolation interpolation = Interpolation.swingOut;
            ScaleToAction scaleToAction;

            // Origin (960, 540) is the centre of the 1920x1080 design size, so the scale from 0.8
            // to 1 grows out from the middle. swingOut overshoots past 1 before it settles. With
            // fade false the duration is 0, so the window jumps to full size.
            dialog.setOrigin(960, 540);
            dialog.setScale(0.8f);
            scaleToAction = Actions.scaleTo(1, 1, duration, interpolation);
            dialog.addAction(Actions.sequence(
                    Actions.touchable(touchableState),
                    scaleToAction
            ));
        } else {
            // useFx is false here, so opacity is 0 and touch is disabled. The window fades over
            // 0.2 s, or at once, but stays on dialogStage, whereas hideDialog also removes it.
            float opacity = useFx ? 1 : 0;
            float duration = fade ? 0.2f : 0;
            Touchable touchableState = useFx ? Touchable.enabled : Touchable.disabled;
            
            // Icons are hidden and taken off the stage at once, so the fade queued after that never
            // runs.
            for (Actor actor : mainStage.getActors().toArray(Actor.class)) {
                if (actor instanceof StatusIcon2) {
                    actor.setVisible(false);
                    actor.remove();

                    actor.addAction(Actions.sequence(
                            Actions.alpha(opacity, duration),
                            Actions.removeActor(actor)
                    ));
                }
            }

            dialog.addAction(Actions.sequence(
                    Actions.touchable(touchableState),
                    Actions.alpha(opacity, duration)
            ));
        }
    }

    /**
     * Returns at once if no window was ever built, and changes nothing when useFx is true. With
     * useFx false it takes every StatusIcon2 off the main stage. It then disables touch on the
     * window, fades it to 0 over 0.2 s (at once when fade is false) and removes it from
     * dialogStage.
     */
    public void hideDialog(String message, boolean useFx, boolean fade) {
        if (dialog == null) return;

        if (!useFx) {
            float opacity = useFx ? 1 : 0;
            float duration = fade ? 0.2f : 0;
            Touchable touchableState = useFx ? Touchable.enabled : Touchable.disabled;

            for (Actor actor : mainStage.getActors().toArray(Actor.class)) {
                if (actor instanceof StatusIcon2) {
                    actor.setVisible(false);
                    actor.remove();

                    actor.addAction(Actions.sequence(
                            Actions.alpha(opacity, duration),
                            Actions.removeActor(actor)
                    ));
                }
            }

            // Touch is disabled first so the fading window can't take clicks. removeActor comes
            // last so the window is still drawn until the fade ends.
            dialog.addAction(Actions.sequence(
                    Actions.touchable(touchableState),
                    Actions.alpha(opacity, duration),
                    Actions.removeActor()
            ));
        }
    }
}
