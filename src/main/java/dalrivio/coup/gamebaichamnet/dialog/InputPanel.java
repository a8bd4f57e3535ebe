package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;

/**
 * Panel hiển thị bàn phím nhập liệu.
 */
public class InputPanel {

    /**
     * The transfer fee in percent: buildDualWindow starts it at Menu.GameState.defaultRate.
     */
    public long ownerId;
    private StatusIcon2 overlay;
    private Image background;
    TextField inputField;

    Image enterButton;
    Image cancelButton;

    public boolean shown = false;
    public boolean inputEnabled = false;
    /**
     * A single Window instance is reused by every build method. close() strips its children,
     * listeners and actions so the next build starts empty.
     */
    private Window window = new Window("",
            Assets.SkinHolder.skin);

    private Stage stage;
    private Stage parentStage;

    public InputPanel(Stage stage, Stage parentStage) {
        this.stage = stage;
        this.parentStage = parentStage;
    }

    /**
     * Builds the single-field window. On confirm, ApplyInputListener and
     * TrimmedFieldConfirmListener write back into input. When restrictTextLength is true, the
     * field is put in password mode.
     */
    public Window buildInputWindow(final TextField input, String field, boolean restrictTextLength) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        window.setWidth(1920);
        window.setHeight(1080);

        overlay = new StatusIcon2();
        overlay.addListener(new ApplyInputListener(this, input));
        overlay.setPosition(-300, -100);
        // This overlay goes on stage, not parentStage. showInput(false) and hideOverlays sweep
        // stage to remove it.
        stage.addActor(overlay);

        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.windowBackground));
        window.pack();
        window.setTouchable(Touchable.enabled);


        background = new Image(Assets.getDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920);
        background.setHeight(900);
        window.addActor(background);


        Label header = new Label(input.getMessageText(), Assets.SkinHolder.skin, "roboto-font", new Color(0x5d4c76ff));

        header.setWidth(300);
        header.setHeight(30);
        header.setAlignment(Align.left);
        header.setPosition(40, 840);
        window.addActor(header);


        Image bg = new Image(Assets.getDrawable("db-input-bg"));
        bg.setAlign(Align.center);
        bg.setWidth(1846);
        bg.setHeight(160);
        bg.setPosition(37, 650);
        window.addActor(bg);


        inputField = new TextField(null, Assets.SkinHolder.skin, "login");
        inputField.setMessageText(Assets.getString("wdip-mes"));


        // This must run after inputField is created, because enablePasswordMode works on
        // inputField.
        if (restrictTextLength) {
            enablePasswordMode();

        }

        inputField.setText(field);

        inputField.setOnscreenKeyboard(new ShowKeyboardOnFocusListener(this));
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650);

        attachFocusListener();

        window.addActor(inputField);

        // Enter and cancel share one spot (1760, 680). The visibility check below makes sure only
        // one of them is shown.
        enterButton = ButtonFactory.create("btn-enter-input");
        enterButton.addListener(new TrimmedFieldConfirmListener(this, input));//chap nhan
        enterButton.setZIndex(1);
        enterButton.setPosition(1760, 680);
        enterButton.setOrigin(Align.center);

        window.addActor(enterButton);

        shown = true;

        parentStage.setKeyboardFocus(inputField);
        // TextField clamps the cursor to the text length, so this puts the cursor at the end of
        // any text shorter than 100 characters.
        inputField.setCursorPosition(100);


        cancelButton = ButtonFactory.create("btn-cancel-input");
        cancelButton.setOrigin(Align.center);
        cancelButton.addListener(new ClearFieldConfirmListener(this, input));
        cancelButton.setPosition(1760, 680);
        window.addActor(cancelButton);
        // An empty or all-blank field shows cancel. Any other text shows enter.
        if (inputField.getText().trim().toString().length() == 0) {
            enterButton.setVisible(false);
            cancelButton.setVisible(true);
        } else {
            enterButton.setVisible(true);
            cancelButton.setVisible(false);
        }
        return window;
    }

    /**
     * Thiết lập trường nhập ở chế độ mật khẩu (hiển thị ký tự '*')
     */
    public void enablePasswordMode() {
        inputField.setPasswordMode(true);
        inputField.setPasswordCharacter('*');
    }


    /**
     * Builds the window that edits one of two fields. Mode 1 edits firstLabel and mode 2 edits
     * secondLabel, digits only. Any other mode gets no header and no field listener.
     */
    public Window buildDualWindow(TextField firstLabel, TextField secondLabel, Label balanceLabel, Label emoteLabel, int mode) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        window.setWidth(1920);
        window.setHeight(1080);

        overlay = new StatusIcon2();
        overlay.setPosition(-300, -100);
        overlay.addListener(new AmountInputClickListener(this, mode, firstLabel, secondLabel, balanceLabel, emoteLabel));
        stage.addActor(overlay);

        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.windowBackground));
        window.pack();
        window.setTouchable(Touchable.enabled);


        background = new Image(Assets.getDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920);
        background.setHeight(900);
        window.addActor(background);


        Label header;
        if (mode == 1) {
            // The header text comes from the field's message text (its hint), not from the field's
            // content.
            header = new Label(firstLabel.getMessageText(), Assets.SkinHolder.skin, "roboto-font", new Color(0x5d4c76ff));

            header.setWidth(300);
            header.setHeight(30);
            header.setAlignment(Align.left);
            header.setPosition(40, 840);
            window.addActor(header);
        } else if (mode == 2) {
            header = new Label(secondLabel.getMessageText(), Assets.SkinHolder.skin, "roboto-font", new Color(0x5d4c76ff));

            header.setWidth(300);
            header.setHeight(30);
            header.setAlignment(Align.left);
            header.setPosition(40, 840);
            window.addActor(header);
        }


        Image bg = new Image(Assets.getDrawable("db-input-bg"));
        bg.setAlign(Align.center);
        bg.setWidth(1846);
        bg.setHeight(160);
        bg.setPosition(37, 650);
        window.addActor(bg);

        ownerId = Menu.GameState.defaultRate;
        this.inputField = new TextField(null, Assets.SkinHolder.skin, "login");
        this.inputField.setMessageText(Assets.getString("wdip-mes"));

        if (mode == 1) {
            this.inputField.setText(firstLabel.getText());
            this.inputField.addListener(new FieldRateChangeListener(this, secondLabel, firstLabel));
        } else if (mode == 2) {
            this.inputField.setText(secondLabel.getText());
            // In mode 2 the field accepts digits only.
            restrictToDigits(this.inputField);
            this.inputField.addListener(new FieldLimitChangeListener(this, secondLabel, firstLabel));
        }
        attachFocusListener();
        this.inputField.setWidth(1640);
        this.inputField.setHeight(148);
        this.inputField.setPosition(70, 650);
        window.addActor(this.inputField);

        // In this window cancel is added before enter, so enter is drawn on top when both are
        // visible.
        cancelButton = ButtonFactory.create("btn-cancel-input");
        cancelButton.addListener(new ClearLabelListener2(this, balanceLabel));
        cancelButton.setPosition(1760, 680);
        cancelButton.setOrigin(Align.center);
        window.addActor(cancelButton);


        enterButton = ButtonFactory.create("btn-enter-input");
        enterButton.addListener(new AmountFieldClickListener(this, mode, firstLabel, secondLabel, balanceLabel, emoteLabel));
        enterButton.setZIndex(1);
        enterButton.setPosition(1760, 680);
        enterButton.setOrigin(Align.center);
        window.addActor(enterButton);

        shown = true;

        parentStage.setKeyboardFocus(this.inputField);
        this.inputField.setCursorPosition(100);

        if (this.inputField.getText().trim().toString().length() == 0) {
            enterButton.setVisible(false);
            cancelButton.setVisible(true);
        } else {
            enterButton.setVisible(true);
            cancelButton.setVisible(false);
        }

        return window;
    }


    /**
     * When the first flag is true, the dual window is built and scaled open. When it is false, the
     * window is closed and every StatusIcon2 on stage is removed.
     */
    public void showDualInput(boolean additionalFlag_icon, boolean additionalFlag_HideKeyboardInput, final TextField fwInput,
                              final TextField swInput, Label shadowLabel, Label talkIcon, int mode) {


        if (additionalFlag_icon) {
            // window is set when the panel is created and is never set to null here, so the window
            // is always rebuilt.
            if (window != null) {
                window = buildDualWindow(fwInput, swInput, shadowLabel, talkIcon, mode);
            }
            window.setVisible(true);
            parentStage.addActor(window);

            // With the second flag false the duration is 0, so the window jumps to full size on
            // the next act.
            float fstAction_duration = (additionalFlag_HideKeyboardInput == true) ? 0.2f : 0;
            // This branch is only reached when the flag is true, so the value here is always
            // Touchable.enabled.
            Touchable sndAction_touchable = (additionalFlag_icon) ? Touchable.enabled : Touchable.disabled;

            Interpolation intp = Interpolation.swingOut;
            // The origin is the centre of the 1920x1080 window, so the 0.8 → 1 scale grows from
            // the middle.
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction openTransHandler = Actions.scaleTo(1f, 1f, fstAction_duration, intp);
            window.addAction(Actions.sequence(Actions.touchable(sndAction_touchable), openTransHandler));
        } else {
            close();
            // Removal is done through removeActor actions. The actors leave on the next act
            // instead of while the actor array is being iterated. This sweeps every StatusIcon2 on
            // stage, not only the one this panel made.
            for (Actor a : stage.getActors()) {
                if (a instanceof StatusIcon2) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                }
            }
        }
    }

    /**
     * Tạo cửa sổ nhập liệu; ở chế độ 3 có thêm nút hủy, các chế độ khác nút xác nhận gửi giá trị đi
     */
    public Window buildKeyboardWindow(TextField clearLabel, int mode, int digit) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        window.setWidth(1920);
        window.setHeight(1080);

        overlay = new StatusIcon2();

        overlay.setPosition(-300, -100);
        overlay.debug();
        overlay.addListener(new ClearInputListener(this, clearLabel));
        // Unlike the input and dual windows, this overlay is added to parentStage. That is why
        // showKeyboardInput and dismissOverlays sweep parentStage.
        parentStage.addActor(overlay);


        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.windowBackground));
        window.pack();
        window.setTouchable(Touchable.enabled);


        background = new Image(Assets.getDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920);
        background.setHeight(900);
        window.addActor(background);


        Label header = new Label(clearLabel.getMessageText(), Assets.SkinHolder.skin, "roboto-font", new Color(0x5d4c76ff));

        header.setWidth(300);
        header.setHeight(30);
        header.setAlignment(Align.left);
        header.setPosition(40, 840);
        window.addActor(header);


        Image bg = new Image(Assets.getDrawable("db-input-bg"));
        bg.setAlign(Align.center);
        bg.setWidth(1846);
        bg.setHeight(160);
        bg.setPosition(37, 650);
        window.addActor(bg);


        // An empty, full-width label 200 high along the top. It acts as an invisible tap area that
        // clears clearLabel and closes the window.
        Label modeName = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c8f5ff));
        modeName.setWidth(1920);
        modeName.setHeight(200);
        modeName.setFontScale(1.2f);
        modeName.setAlignment(Align.center);
        modeName.setPosition(0, 850);
        window.addActor(modeName);
        modeName.addListener(new ClearLabelListener(this, clearLabel));


        inputField = new TextField(null, Assets.SkinHolder.skin, "login");
        inputField.setMessageText(Assets.getString("wdip-mes"));
        inputField.setText(clearLabel.getText());
        inputField.setOnscreenKeyboard(new ShowKeyboardCallback(this));
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650);
        window.addActor(inputField);

        // Only mode 3 gets a cancel button and the empty/non-empty toggle. In other modes enter is
        // always visible and cancelButton keeps whatever it held before.
        if (mode != 3) {
            enterButton = ButtonFactory.create("btn-enter-input");
            // The constructor order is (panel, kind, slot), so digit becomes kind and mode becomes
            // slot.
            enterButton.addListener(new SubmitValueListener(this, digit, mode));//chap nhan
        } else {
            attachFocusListener();

            cancelButton = ButtonFactory.create("btn-cancel-input");
            cancelButton.addListener(new CancelInputListener(this, clearLabel));
            cancelButton.setPosition(1730, 650);
            cancelButton.setOrigin(Align.center);
            window.addActor(cancelButton);

            enterButton = ButtonFactory.create("btn-enter-input");
            enterButton.addListener(new TextFieldCommitListener(this, clearLabel));

            if (inputField.getText().trim().toString().length() == 0) {
                enterButton.setVisible(false);
                cancelButton.setVisible(true);
            } else {
                enterButton.setVisible(true);
                cancelButton.setVisible(false);
            }
        }

        enterButton.setZIndex(1);
        enterButton.setPosition(1760, 680);
        enterButton.setOrigin(Align.center);
        window.addActor(enterButton);

        shown = true;


        parentStage.setKeyboardFocus(inputField);
        // This is clamped to the text length, so it moves the cursor to the end.
        inputField.setCursorPosition(1000);
        return window;
    }


    /**
     * When fOpen is true, the keyboard window is built and scaled open. When it is false, the
     * window is closed and StatusIcon2 actors are removed from parentStage.
     */
    public void showKeyboardInput(boolean fOpen, boolean fOutputVisible, TextField fwInput, int sndParam, int thirdAction) {


        if (fOpen) {
            if (window != null) {
                window = buildKeyboardWindow(fwInput, sndParam, thirdAction);
            }
            window.setVisible(true);
            this.parentStage.addActor(window);
            float fstAction_duration = (fOutputVisible) ? 0.2f : 0;
            Touchable sndAction_touchable = (fOpen) ? Touchable.enabled : Touchable.disabled;

            Interpolation intp = Interpolation.swingOut;
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction openTransHandler = Actions.scaleTo(1f, 1f, fstAction_duration, intp);
            window.addAction(Actions.sequence(Actions.touchable(sndAction_touchable), openTransHandler));
        } else {
            close();
            for (Actor a : this.parentStage.getActors()) {
                if (a instanceof StatusIcon2) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                }
            }
        }
    }

    /**
     * Tạo cửa sổ chế độ nhập liệu sử dụng trường văn bản
     */
    public Window buildFieldWindow(TextField clearLabel, int wButton) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        window.setWidth(1920);
        window.setHeight(1080);


        overlay = new StatusIcon2();

        overlay.setPosition(-300, -100);
        parentStage.addActor(overlay);


        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.windowBackground));
        window.pack();
        window.setTouchable(Touchable.enabled);

        // Full-screen layer added first, so it sits behind the other children. A tap that misses
        // them lands here and goes to TextFieldCopyListener.
        Image blackTranferent = new Image(Assets.getDrawable("tranferent"));
        blackTranferent.setWidth(Screen2.width);
        blackTranferent.setHeight(Screen2.height);
        blackTranferent.setPosition(0, 0);
        window.addActor(blackTranferent);

        background = new Image(Assets.getDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920);
        background.setHeight(900);
        window.addActor(background);


        Image bg = new Image(Assets.getDrawable("db-input-bg"));
        bg.setAlign(Align.center);
        bg.setWidth(1846);
        bg.setHeight(160);
        bg.setPosition(37, 650);
        window.addActor(bg);


        Label header = new Label(clearLabel.getMessageText(), Assets.SkinHolder.skin, "roboto-font", new Color(0x5d4c76ff));

        header.setWidth(300);
        header.setHeight(30);
        header.setAlignment(Align.left);
        header.setPosition(40, 840);
        window.addActor(header);


        inputField = new TextField(null, Assets.SkinHolder.skin, "login");
        // Modes 1, 4, 7, 11, 13 and 14 get a digits-only field, and modes 8, 9 and 10 get password
        // mode. Every other mode, for example 2, gets a plain text field.
        if (wButton != 1 && wButton != 4 && wButton != 7 && wButton != 11 && wButton != 13 && wButton != 14) {
            if (wButton == 8 || wButton == 9 || wButton == 10) {

                enablePasswordMode();
            }
        } else {

            restrictToDigits(inputField);
        }

        inputField.setText(clearLabel.getText().toString());
        inputField.setOnscreenKeyboard(new ShowKeyboardListener(this));
        attachFocusListener();
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650);
        window.addActor(inputField);

        cancelButton = ButtonFactory.create("btn-cancel-input");
        cancelButton.addListener(new DialogCloseListener(this));
        cancelButton.setPosition(1760, 680);
        cancelButton.setOrigin(Align.center);
        window.addActor(cancelButton);

        enterButton = ButtonFactory.create("btn-enter-input");

        enterButton.addListener(new TextFieldSyncListener(this, clearLabel));
        blackTranferent.addListener(new TextFieldCopyListener(this, clearLabel));

        enterButton.setZIndex(1);
        enterButton.setPosition(1760, 680);
        enterButton.setOrigin(Align.center);
        window.addActor(enterButton);

        shown = true;

        parentStage.setKeyboardFocus(inputField);
        inputField.setCursorPosition(100);

        if (inputField.getText().trim().toString().length() == 0) {
            enterButton.setVisible(false);
            cancelButton.setVisible(true);
        } else {
            enterButton.setVisible(true);
            cancelButton.setVisible(false);
        }

        return window;
    }

    /**
     * Hiển thị cửa sổ nhập liệu sử dụng trường văn bản
     */
    public void showFieldInput(boolean handWindow, boolean reset, TextField field, int mode) {

        // There is no close branch. A false value does nothing, so closing goes through the
        // window's listeners or through dismissOverlays.
        if (handWindow) {

            if (window != null) {
                window = buildFieldWindow(field, mode);
            }
            window.setVisible(true);

            this.parentStage.addActor(window);
            float t = (reset == true) ? 0.2f : 0;

            Touchable touchable = (handWindow) ? Touchable.enabled : Touchable.disabled;

            Interpolation intp = Interpolation.swingOut;
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction openTransHandler = Actions.scaleTo(1f, 1f, t, intp);
            window.addAction(Actions.sequence(Actions.touchable(touchable), openTransHandler));
        }
    }

    /**
     * Hiển thị cửa sổ nhập liệu
     */
    public void showInput(boolean type, boolean transitionEnabled, final TextField dialog, String label, boolean passwordMode) {
        // This flag is updated before the branch, so showInput(false) clears it even if the window
        // was not open.
        setInputEnabled(type);

        if (type) {

            if (window != null) {
                window = buildInputWindow(dialog, label, passwordMode);
            }
            window.setVisible(true);

            parentStage.addActor(window);
            float t = (transitionEnabled == true) ? 0.2f : 0;

            Touchable t1 = (type) ? Touchable.enabled : Touchable.disabled;

            Interpolation intp = Interpolation.swingOut;
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction openTransHandler = Actions.scaleTo(1f, 1f, t, intp);
            window.addAction(Actions.sequence(Actions.touchable(t1), openTransHandler));
        } else {
            close();
            for (Actor a : stage.getActors()) {
                if (a instanceof StatusIcon2) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                }
            }
        }
    }


    /**
     * Only a false first argument does anything. The second argument is not read.
     */
    public void hideOverlays(boolean additionalFlag, boolean additionalFlag3) {

        if (!additionalFlag) {
            close();
            for (Actor a : stage.getActors()) {
                if (a instanceof StatusIcon2) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                    // This runs once for each StatusIcon2 found. If none is found, the keyboard
                    // stays up.
                    Gdx.input.setOnscreenKeyboardVisible(false);

                }
            }
        }
    }


    /**
     * Same as hideOverlays, but it sweeps parentStage and leaves the overlays visible until their
     * removal runs on the next act.
     */
    public void dismissOverlays(boolean fHandleKeyboardClose, boolean fCollapseInput) {

        if (!fHandleKeyboardClose) {
            close();
            for (Actor a : parentStage.getActors()) {
                if (a instanceof StatusIcon2) {
                    a.addAction(Actions.removeActor(a));
                    Gdx.input.setOnscreenKeyboardVisible(false);

                }
            }
        }
    }

    /**
     * Đóng cửa sổ nhập liệu
     */
    public void close() {


        setInputEnabled(false);
        // clear() also drops the window's listeners, so the next build starts with no listeners
        // left over from earlier builds.
        window.clear();
        window.clearChildren();
        window.clearActions();
        shown = false;


        // This is queued after clearActions, otherwise it would be cleared too. The window leaves
        // its parent on the next act.
        window.addAction(Actions.removeActor(window));

        System.gc();

    }

    private void restrictToDigits(TextField input) {
        input.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
    }

    /**
     * Each call adds another listener, so it should be called once for each newly created
     * inputField.
     */
    public void attachFocusListener() {
        inputField.addListener(new BalanceFieldChangeListener(this));
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }
}
