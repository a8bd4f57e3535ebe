/*
 * Shows a full-screen modal for entering a name: a dimmed backdrop, a frame, title and hint
 * labels, a text field, and one button. When the field asks for a keyboard,
 * OnscreenKeyboardHandler passes the field and its text to the InputPanel built from the two
 * stages. A button click runs SubmitClickListener2, which reads the field, stores the trimmed text
 * with setInputText and sends it. controller and textField have package access so those two helper
 * classes can reach them.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;

public class NameInputDialog extends Group {

    InputPanel controller;
    private Image background;
    TextField textField;
    /**
     * Null until the first submit; SubmitClickListener2 sets it to the trimmed, non-empty name
     * just before sending it.
     */
    private String inputText;

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public NameInputDialog(Stage s, Stage ss) {
        // Both stages go to InputPanel unchanged.
        controller = new InputPanel(s, ss);
        background = Assets.loadImage("blackbg");
        background.setWidth(1920);
        background.setHeight(1080);
        // At 70% opacity the 1920x1080 black image dims the screen behind while still letting it
        // show through.
        background.getColor().a = 0.7f;
        addActor(background);

        // Children draw in the order they are added, so the frame and table background sit over
        // the dimming layer and under the labels and field.
        addActor(new Image(Assets.SkinHolder.textures.dialogFrame));
        addActor(new TableBackground(10));

        Label title = new Label(Assets.getString("ac-tt-tdn"), Assets.SkinHolder.skin, "avobold-font", new Color(0xffb93aff));
        title.setFontScale(1.3f);
        title.setWidth(541);
        title.setHeight(60);
        title.setAlignment(Align.center);
        title.setPosition(711, 632);
        addActor(title);

        Label cautruc = new Label(Assets.getString("ac-tt-tdnct"), Assets.SkinHolder.skin, "roboto-font", new Color(0x7d6e98ff));
        cautruc.setFontScale(0.88f);
        cautruc.setWidth(945);
        cautruc.setHeight(33);
        cautruc.setAlignment(Align.center);
        cautruc.setPosition(497, 599);
        addActor(cautruc);

        Image inputbackground = new Image(Assets.getDrawable("db-form-input"));
        inputbackground.setWidth(740);
        inputbackground.setHeight(97);
        inputbackground.setPosition(613, 476);
        addActor(inputbackground);



        // Clicking this button runs SubmitClickListener2, which submits the typed name.
        LabeledButton btnclose = new LabeledButton(Assets.getString("wdst-x"), "db-btn-1", 1.3f, Color.WHITE.toIntBits());
        btnclose.setPosition(811, 362);
        btnclose.addListener(new SubmitClickListener2(this));
        addActor(btnclose);
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = Assets.SkinHolder.getFont("roboto-font");
        textFieldStyle.fontColor = new Color(0xffffffff);
        textFieldStyle.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        // Gives the cursor drawable a minimum width of 2 px.
        textFieldStyle.cursor.setMinWidth(2);
        textFieldStyle.messageFont = Assets.SkinHolder.getFont("roboto-font");
        textFieldStyle.messageFontColor = new Color(0x7d7787ff);
        // With no initial text, the message text set next shows as a hint until the user types.
        textField = new TextField(null, textFieldStyle);
        textField.setMessageText(Assets.getString("ac-ntnv"));
        textField.setWidth(730);
        textField.setHeight(97);
        // Replaces the field's default keyboard behaviour, so a tap on the field runs
        // OnscreenKeyboardHandler.
        textField.setOnscreenKeyboard(new OnscreenKeyboardHandler(this));
        // Placed 10 px right of the input background and 10 px narrower, so both right edges meet
        // at x 1353.
        textField.setPosition(623, 476);
        addActor(textField);
    }


}
