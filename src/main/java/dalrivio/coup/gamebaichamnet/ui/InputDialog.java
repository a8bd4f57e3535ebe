/*
 * Shows the entry panel of the profile dialog: a fixed header with the current user's nickname,
 * then, on each server update, either a result view or an entry form that fades in over half a
 * second. The text field and confirm button are package-visible so that KeyboardShowListener and
 * SubmitClickListener can reach them; both listeners are created here with this dialog as owner.
 * The confirm button sends the text and locks itself until handleEvent unlocks it on status 0 or
 * sends request 2051 on status 1. The result view's button hands control back to the ProfileDialog
 * through ResultClickListener.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.messages.ChatText;
import dalrivio.coup.gamebaichamnet.messages.GameUpdateMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.dialog.ProfileDialog;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class InputDialog extends Group {
    /**
     * Created only in the non-status-2 branch of showResult. The keyboard and submit listeners
     * read it, and handleEvent clears it.
     */
    TextField inputField;
    /**
     * Built in the same branch as inputField. The submit listener deselects and disables it after
     * sending, and handleEvent status 0 restores both.
     */
    SelectableItem confirmButton;
    /**
     * A new table is created here on every status-2 update.
     */
    private Table resultTable;
    /**
     * Checked for null before hiding, because a result can arrive before any form was built.
     */
    private Table inputTable;
    /**
     * KeyboardShowListener reaches this through getController, and ResultClickListener reaches
     * screen through getScreen.
     */
    private InputPanel controller;
    private ProfileDialog screen;

    /**
     * Reads GameState.currentUser.nickname, so the current user must be set before this dialog is
     * built.
     */
    public InputDialog(ProfileDialog screen, InputPanel controller){
        this.controller = controller;
        this.screen = screen;
        // The header actors are added first, so whatever showResult adds later draws on top of
        // them.
        Label label = new Label(Assets.getString("p-tb-mgt-mgtcb"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
        label.setFontScale(1.1f);
        label.setWidth(355f);
        label.setHeight(53f);
        label.setAlignment(Align.center);
        label.setPosition(258f,167f);
        addActor(label);

        Image icon = new Image(Assets.SkinHolder.skin.getDrawable("db-pf-mgt"));
        icon.setPosition(239, 85);
        addActor(icon);

        label = new Label(GameState.currentUser.nickname, Assets.SkinHolder.skin, "helvet-font", new Color(0xfcf46aff));
        label.setFontScale(1.1f);
        label.setWidth(356f);
        label.setHeight(49f);
        label.setAlignment(Align.center);
        label.setPosition(258f,94f);
        addActor(label);

        // This footer line is 897 wide and starts at x 28, so it spans nearly the whole panel.
        label = new Label(Assets.getString("p-tb-mgt-kcncm"), Assets.SkinHolder.skin, "roboto-lightfont", new Color(0x8b78a6ff));
        label.setFontScale(0.77f);
        label.setWidth(897f);
        label.setHeight(37f);
        label.setAlignment(Align.center);
        label.setPosition(28,30);
        addActor(label);


    }

    public void showResult(GameUpdateMessage gameUpdateMessage){
        // status 2 shows the stored result, anything else shows the input form
        if(gameUpdateMessage.getStatus() == 2){
           try{
               if(this.inputTable!=null && inputTable.isVisible())
                inputTable.setVisible(false);
               // Children are placed with absolute coordinates through addActor rather than Table
               // cells, so the layout rests entirely on these fixed positions.
               resultTable = new Table();

               Image dialog = new Image(Assets.getNinePatch("db-form-input"));
               dialog.setWidth(860F);
               dialog.setHeight(165f);
               dialog.setPosition(20f,265f);
               resultTable.addActor(dialog);
               Label label = new Label(Assets.getString("p-tb-ngt"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
               label.setFontScale(1.1f);
               label.setWidth(266f);
               label.setHeight(44f);
               label.setAlignment(Align.center);
               label.setPosition(48f,365f);
               resultTable.addActor(label);

               // The server's text starts at x 317, just right of the heading label, which ends at
               // 48 + 266 = 314.
               label = new Label(gameUpdateMessage.getText(), Assets.SkinHolder.skin, "roboto-font", new Color(0x51dd6bff));
               label.setFontScale(1.2f);
               label.setWidth(550f);
               label.setHeight(45f);
               label.setAlignment(Align.left);
               label.setPosition(317f,365f);
               resultTable.addActor(label);

               label = new Label(Assets.getString("p-tb-mgt-ttl"), Assets.SkinHolder.skin, "roboto-lightfont", new Color(0x8b78a6ff));
               label.setFontScale(0.77f);
               label.setWidth(515f);
               label.setHeight(70f);
               label.setWrap(true);
               label.setAlignment(Align.left);
               label.setPosition(50,288);
               resultTable.addActor(label);

               Image button = Assets.loadImage("db-thele-btn");
               button.setPosition(678,330);
               // Tapping this button calls the ProfileDialog's showSecondTab through
               // ResultClickListener.
               button.addListener(new ResultClickListener(this));
               resultTable.addActor(button);

               addActor(resultTable);

               // Alpha starts at 0 so that the alpha action fades the view in over 0.5 seconds;
               // from full alpha the action would have nothing to animate.
               resultTable.getColor().a = 0;
               resultTable.addAction(Actions.alpha(1, 0.5f));
           }catch (Exception e){
               e.printStackTrace();
           }
        }else {

            // A new form is built on every non-2 update, and inputField and confirmButton then
            // point at this newest one.
            inputTable = new Table();

            Label label = new Label(Assets.getString("p-tb-mgt-ntngt"), Assets.SkinHolder.skin, "roboto-font", new Color(0xe3cfffff));
            label.setFontScale(1.1f);
            label.setWidth(428f);
            label.setHeight(47f);
            label.setAlignment(Align.center);
            label.setPosition(0,410f);
            inputTable.addActor(label);

            label = new Label(Assets.getString("p-tb-mgt-ntngt1"), Assets.SkinHolder.skin, "roboto-lightfont", new Color(0x8b78a6ff));
            label.setFontScale(0.77f);
            label.setWidth(690f);
            label.setHeight(32f);
            label.setAlignment(Align.center);
            label.setPosition(0,380f);
            inputTable.addActor(label);

            Image boxImage = new Image(Assets.getNinePatch("db-form-input"));
            boxImage.setWidth(542f);
            boxImage.setHeight(93f);
            boxImage.setPosition(17f,261f);
            inputTable.addActor(boxImage);

            // The style is built in code rather than taken from the skin: white roboto text, a
            // green cursor at least 2 wide, and a grey hint in the same font.
            TextField.TextFieldStyle style = new TextField.TextFieldStyle();
            style.font = Assets.SkinHolder.getFont("roboto-font");
            style.fontColor = new Color(0xffffffff);
            style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
            style.cursor.setMinWidth(2);

            style.messageFont = Assets.SkinHolder.getFont("roboto-font");
            style.messageFontColor = new Color(0x7d7787ff);

            // With null initial text the field starts empty, so the message text shows as a hint.
            inputField = new TextField(null, style);

            inputField.setMessageText(Assets.getString("p-tb-mgt-ntngt"));
            inputField.setWidth(520f);
            inputField.setHeight(74f);
            // A tap on the field goes through KeyboardShowListener instead of the default keyboard
            // handling, opening the device keyboard and the controller's field input.
            inputField.setOnscreenKeyboard(new KeyboardShowListener(this));
            inputField.setPosition(28,270f);
            inputTable.addActor(inputField);

            // The two looks share one caption and differ in background and text colour.
            // setSelected picks which one shows, and the submit listener deselects it while a send
            // is pending.
            confirmButton = new SelectableItem(
                    new LabeledButton(Assets.getString("p-tb-mgt-xn"),"db-btn-2",233,"helvet-font",1.2f,0x8c80a4ff,0f),
                    new LabeledButton(Assets.getString("p-tb-mgt-xn"),"db-btn-1",233,"helvet-font",1.2f,0xffffffff,0f)
                    ,true);

            confirmButton.setPosition(570,265);
            confirmButton.setSelected(true);
            confirmButton.addListener(new SubmitClickListener(this));
            inputTable.addActor(confirmButton);

            addActor(inputTable);

            inputTable.getColor().a = 0;
            inputTable.addAction(Actions.alpha(1, 0.5f));
        }
    }

    /**
     * Status 1 sends RequestFactory.buildRequest2051(0). Status 0 re-enables the confirm button
     * and empties the field for another try. Any other status is ignored. Status 0 requires that
     * the entry form has already been built.
     */
    public void handleEvent(ChatText message) {
        if(message.getStatus() == 1){
            NetworkClient.send(RequestFactory.buildRequest2051(0));
        }else if(message.getStatus() == 0) {
            // Both selection and touchability must be restored, because the submit listener
            // changed both.
            confirmButton.setSelected(true);
            confirmButton.setTouchable(Touchable.enabled);
            inputField.setText("");
        }

    }

    public InputPanel getController() {
        return controller;
    }

    public ProfileDialog getScreen() {
        return screen;
    }
}
