/*
 * Builds and shows a modal confirmation window on the main stage, plus a status icon on the top
 * stage, in one of two layouts. One layout shows the item kind, serial and amount; the other adds
 * an OTP code field, a button that triggers the server's sendSms, and a contact note. show picks
 * the layout from the current user's OTP settings, after clearing earlier icons and windows. close
 * tears the window down. The confirm button runs a listener supplied by the caller, while both
 * close icons call back into show with flag false.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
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
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class OtpDialog {
    /**
     * Public so callers can read the entered code. Only buildOtpWindow creates it, so it stays
     * null until that layout has been shown, and afterwards it refers to the last field built.
     */
    public TextField otpField;
    /**
     * Created in buildOtpWindow. OtpButtonListener and OtpEnableRunnable toggle its selected and
     * touchable states.
     */
    SelectableItem otpButton;
    /**
     * The window currently shown. It is replaced on every show with flag true and set to null by
     * close.
     */
    private Window dialog;
    BaseGameScreen game;
    private Stage topStage;
    private Stage mainStage;
    /**
     * Receives the SMS request from OtpButtonListener.
     */
    MainGame server;
    /**
     * Built once per OtpDialog with both stages, and reused by OtpKeyboardListener each time the
     * OTP field asks for a keyboard.
     */
    InputPanel pad;

    public OtpDialog(Stage top, Stage main, MainGame server, BaseGameScreen game) {
        this.game = game;
        this.topStage = top;
        this.mainStage = main;
        this.server = server;
        this.pad = new InputPanel(top, main);
    }

    /**
     * Builds the plain layout. Children are placed by addActor at fixed positions in a 1920 by
     * 1080 design space rather than in table cells. type must be non-null because it is
     * lowercased.
     */
    private Window buildWindow(String type, String seri, String serial, int amount, ClickListener listener) {
        Window dialog = new Window("", SkinHolder.skin);

        // The status icon lives on the top stage, not inside the window, so show has to remove it
        // separately. Here a click on it also hides the keyboard.
        StatusIcon2 status = new StatusIcon2();
        status.setPosition(-300, -100);
        status.addListener(new DialogBackdropListener(this));
        topStage.addActor(status);

        dialog.setWidth(1920);
        dialog.setHeight(1080);
        dialog.setBackground(new TextureRegionDrawable(SkinHolder.textures.overlay));

        Image border = new Image(Assets.getDrawable("db-pp-xn1"));
        border.setWidth(824);
        border.setHeight(300);
        border.setPosition(542, 356);
        dialog.addActor(border);

        Image glass = new Image(SkinHolder.skin.getDrawable("db-tx-glass"));
        glass.setScale(1.3125f);
        glass.setPosition(562, 437);
        dialog.addActor(glass);

        Image close = new Image(SkinHolder.skin.getDrawable("db-ic-close"));
        close.addListener(new CloseButtonListener2(this));
        close.setPosition(1312, 602);
        dialog.addActor(close);

        // Matching ignores case on both sides. Each of the four type strings yields the same
        // lc-tab-tc text, and anything else yields vp; for example, the cpmb string in different
        // letter case still picks lc-tab-tc.
        String itemType = type.toLowerCase().equals(Assets.getString("cpvt").toLowerCase())?
                Assets.getString("lc-tab-tc").toLowerCase(): type.toLowerCase().equals(Assets.getString("cpmb").toLowerCase())?
                    Assets.getString("lc-tab-tc").toLowerCase():type.toLowerCase().equals(Assets.getString("cpvn").toLowerCase())?
                            Assets.getString("lc-tab-tc").toLowerCase():type.toLowerCase().equals(Assets.getString("cpmbb").toLowerCase())?
                                    Assets.getString("lc-tab-tc").toLowerCase():Assets.getString("vp").toLowerCase();

        Label label = new Label(Assets.getString("wddqcf-bcccmd") + " " + itemType, SkinHolder.skin, "roboto-font", new Color(-455999489));
        label.setWidth(360);
        label.setHeight(47);
        label.setFontScale(1);
        label.setAlignment(Align.center);
        label.setPosition(692, 562);
        dialog.addActor(label);

        Label ser = new Label(serial, SkinHolder.skin, "roboto-font", new Color(-257938433));
        ser.setFontScale(1);
        // Align.right, so the serial text ends just before the caption to its
        // right.
        ser.setAlignment(Align.right);
        ser.setWidth(420);
        ser.setHeight(40);
        ser.setPosition(562, 522);
        dialog.addActor(ser);

        Label serialLabel = new Label(Assets.getString("wddqcf-tg") + " ", SkinHolder.skin, "roboto-font", new Color(-455999489));
        serialLabel.setFontScale(1);
        serialLabel.setAlignment(Align.right);
        serialLabel.setWidth(120);
        serialLabel.setHeight(40);

        // The caption spans x 972 to 1092. The serial box ends at 562 + 420 = 982, so the two
        // overlap by 10 pixels, and the amount starts exactly at 1092.
        serialLabel.setPosition(972, 522);
        dialog.addActor(serialLabel);
        // Formatter's output is followed directly by the lowercased currency name, with no space
        // between them.
        Label number = new Label(Formatter.format(amount) + GameState.currencyName.toLowerCase(), SkinHolder.skin, "roboto-font", new Color(-257938433));
        number.setFontScale(1);
        // Align.left, so the amount reads straight after the right-aligned caption.
        number.setAlignment(Align.left);
        number.setWidth(220);
        number.setHeight(40);
        number.setPosition(1092, 522);
        dialog.addActor(number);

        // The caller's listener alone decides what confirming does. This window does not close
        // itself on this button.
        LabeledButton closeButton = new LabeledButton(Assets.getString("nv-d"), "db-btn-10", 1.2f, -1);
        closeButton.addListener(listener);
        closeButton.setPosition(822, 412);
        dialog.addActor(closeButton);

        // pack() can replace this size with the window's preferred size, so the centring below
        // reads the size back after packing.
        dialog.setWidth(Screen2.width);
        dialog.setHeight(Screen2.height);

        dialog.pack();
        dialog.setPosition((Screen2.width - dialog.getWidth()) / 2,
                (Screen2.height - dialog.getHeight()) / 2);
        return dialog;
    }

    /**
     * Builds the OTP layout. It has the same parts as buildWindow, with most of them moved 22
     * pixels left (serial 562 to 540, close icon 1312 to 1290) and raised. It adds the code field,
     * the request button and the note.
     */
    private Window buildOtpWindow(String type, String seri, String serial, int amount, ClickListener listener) {
        Window dialog = new Window("", SkinHolder.skin);

        // Unlike in buildWindow, this status icon gets no click listener.
        StatusIcon2 status = new StatusIcon2();
        status.setPosition(-300, -100);
        topStage.addActor(status);

        dialog.setWidth(1920);
        dialog.setHeight(1080);
        dialog.setBackground(new TextureRegionDrawable(SkinHolder.textures.overlay));

        Image border = new Image(Assets.getDrawable("db-pp-xn1"));
        border.setWidth(824);
        border.setHeight(371);
        border.setPosition(522, 356);
        dialog.addActor(border);

        Image glass = new Image(SkinHolder.skin.getDrawable("db-tx-glass"));
        glass.setScale(1.3125f);
        glass.setPosition(540, 500);
        dialog.addActor(glass);

        Image close = new Image(SkinHolder.skin.getDrawable("db-ic-close"));
        close.addListener(new DismissDialogListener(this));
        close.setPosition(1290, 675);
        dialog.addActor(close);

        String itemType = type.toLowerCase().equals(Assets.getString("cpvt").toLowerCase())?
                Assets.getString("lc-tab-tc").toLowerCase(): type.toLowerCase().equals(Assets.getString("cpmb").toLowerCase())?
                Assets.getString("lc-tab-tc").toLowerCase():type.toLowerCase().equals(Assets.getString("cpvn").toLowerCase())?
                Assets.getString("lc-tab-tc").toLowerCase():type.toLowerCase().equals(Assets.getString("cpmbb").toLowerCase())?
                Assets.getString("lc-tab-tc").toLowerCase():Assets.getString("vp").toLowerCase();

        Label label = new Label(Assets.getString("wddqcf-bcccmd") + " " + itemType, SkinHolder.skin, "roboto-font", new Color(-455999489));
        label.setWidth(360);
        label.setHeight(47);
        label.setFontScale(1);
        label.setAlignment(Align.center);
        label.setPosition(670, 640);
        dialog.addActor(label);

        Label ser = new Label(serial, SkinHolder.skin, "roboto-font", new Color(-257938433));
        ser.setFontScale(1);
        ser.setAlignment(Align.right);
        ser.setWidth(420);
        ser.setHeight(40);
        ser.setPosition(540, 600);
        dialog.addActor(ser);

        Label serialLabel = new Label(Assets.getString("wddqcf-tg") + " ", SkinHolder.skin, "roboto-font", new Color(-455999489));
        serialLabel.setFontScale(1);
        serialLabel.setAlignment(Align.right);
        serialLabel.setWidth(120);
        serialLabel.setHeight(40);

        // Same geometry as the plain layout: the serial ends at 540 + 420 = 960, the caption runs
        // from 950 to 1070, and the amount starts at 1070.
        serialLabel.setPosition(950, 600);
        dialog.addActor(serialLabel);
        Label number = new Label(Formatter.format(amount) + GameState.currencyName.toLowerCase(), SkinHolder.skin, "roboto-font", new Color(-257938433));
        number.setFontScale(1);
        number.setAlignment(Align.left);
        number.setWidth(220);
        number.setHeight(40);
        number.setPosition(1070, 600);
        dialog.addActor(number);

        // Background for the input row, spanning x 670 to 1227 and y 500 to 580. The field at 679,
        // 507 (353 wide) sits inside it, and the OTP button at 1043 sits to the field's right.
        Image input = new Image(Assets.getDrawable("db-form-input"));
        input.setWidth(557);
        input.setHeight(80);
        input.setPosition(670, 500);
        dialog.addActor(input);

        TextField.TextFieldStyle inputStyle = new TextField.TextFieldStyle();
        inputStyle.font = SkinHolder.getFont("roboto-font");
        inputStyle.fontColor = new Color(-1);
        inputStyle.cursor = SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        inputStyle.cursor.setMinWidth(2);
        inputStyle.messageFont = SkinHolder.getFont("roboto-font");
        inputStyle.messageFontColor = new Color(2104985599);

        // Starts with no text, so the str-nmotp hint shows while the field is empty.
        otpField = new TextField(null, inputStyle);
        otpField.setMessageText(Assets.getString("str-nmotp"));
        otpField.setWidth(353);
        otpField.setHeight(65);
        // Tapping the field opens the system keyboard and the InputPanel instead of the default
        // keyboard handling.
        otpField.setOnscreenKeyboard(new OtpKeyboardListener(this));
        otpField.setPosition(679, 507);
        dialog.addActor(otpField);

        // Two LabeledButton looks are combined in one SelectableItem. It starts selected and
        // touchable, and each tap switches both off until the delayed runnable restores them.
        otpButton = new SelectableItem(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110, "roboto-font", 0.8f, 1480396287, 20, 0),
                new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110, "roboto-font", 0.8f, 386926079, 20, 0), true);
        otpButton.addListener(new OtpButtonListener(this));
        otpButton.setPosition(1043, 517);
        otpButton.setSelected(true);
        dialog.addActor(otpButton);

        // Wrapped note label. A tap on it shows the contact text through ShowMessageListener.
        Label message = new Label(Assets.getString("str-kndo"), SkinHolder.skin, "roboto-font", new Color(2054260479));
        message.addListener(new ShowMessageListener(this));
        message.setWidth(175);
        message.setHeight(53);
        message.setFontScale(0.8f);
        message.setPosition(1090, 404);
        message.setWrap(true);
        dialog.addActor(message);

        LabeledButton closeButton = new LabeledButton(Assets.getString("nv-d"), "db-btn-10", 1.2f, -1);
        closeButton.addListener(listener);
        closeButton.setPosition(800, 400);
        dialog.addActor(closeButton);

        dialog.setWidth(Screen2.width);
        dialog.setHeight(Screen2.height);

        dialog.pack();
        dialog.setPosition((Screen2.width - dialog.getWidth()) / 2,
                (Screen2.height - dialog.getHeight()) / 2);
        return dialog;
    }

    /**
     * what, when, o, cost and b go to the builders in that order as type, seri, serial, amount and
     * listener. flag chooses between building a new window and closing, and animate only sets the
     * open tween's length.
     */
    public  void show(String what, String when, String o, int cost, ClickListener b, boolean flag, boolean animate) {
        // Old icons are hidden at once but only removed when the top stage next acts. Removal is
        // queued as an action rather than done during iteration over the stage's actors.
        for (Actor effect : topStage.getActors()) {
            if (effect instanceof StatusIcon2) {
                effect.setVisible(false);
                effect.addAction(Actions.removeActor(effect));
            }
        }
        // Iterates over an array copy because remove() changes the stage's actor list. Every
        // Window on the main stage is removed, not just this dialog's.
        for (Actor window : mainStage.getActors().toArray(Actor.class)) {
            if (window instanceof Window) {
                window.remove();
            }
        }
        if (flag) {
            // Accounts with OTP turned on get the variant with a code field
            if (GameState.currentUser.otpMode == 1 && GameState.otpFlag.equals("1")) {
                dialog = buildOtpWindow(what, when, o, cost, b);
            } else {
                dialog = buildWindow(what, when, o, cost, b);
            }
            mainStage.addActor(dialog);

            // With animate false the tween has zero length, so the window reaches full scale on
            // the next act.
            final float durationf = animate ? 0.2f : 0.0f;
            Interpolation interpolation = Interpolation.swingOut;
            // The origin is the middle of the 1920 by 1080 design space, so the swingOut scale
            // from 0.8 to 1 grows from the centre and briefly overshoots.
            dialog.setOrigin(960, 540);
            dialog.setScale(0.8f);
            ScaleToAction tween = Actions.scaleTo(1, 1, durationf, interpolation);
            dialog.addAction(tween);
        } else {
            // The close icons reach this branch. Icons and windows were already removed above, and
            // close then releases the current dialog.
            close();

        }
    }

    /**
     * Requires an earlier show with flag true, because dialog is dereferenced. The clear calls
     * drop children, cells and actions, and nulling dialog makes the next show build a fresh
     * window. System.gc() only requests a collection.
     */
    public  void close() {
        dialog.clear();
        dialog.clearChildren();
        dialog.clearActions();
        dialog = null;
        System.gc();
    }
}
