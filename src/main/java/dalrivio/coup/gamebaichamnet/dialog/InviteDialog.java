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
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;

/**
 * Builds the invite window lazily on the overlay stage. Hiding discards it completely, so each
 * show rebuilds it from the current GameState.
 */
public class InviteDialog {
    private Stage stage, overlayStage;
    private Window dialog;
    private Image closeIcon, background, gameIcon, potFrame;
    private TableBackground avatarGroup;
    private LabeledButton declineButton, declineAllButton, joinButton;
    private Label titleLabel, inviteLabel, messageLabel, potLabel;
    private String inviterName, gameDrawableName;
    int potAmount;
    public static boolean isOpen = false;

    /**
     * No window is built here. It is created on the first show.
     */
    public InviteDialog(Stage stage, Stage overlayStage, String inviterName, long lastUpdateTime, int potAmount, int gameId) {
        this.stage = stage;
        this.overlayStage = overlayStage;
        this.inviterName = inviterName;
        this.potAmount = potAmount;
    }

    public void setDialogVisible(boolean visible, boolean shouldAnimate) {
        // Runs on both show and hide. It clears every StatusIcon2 on the main stage, including the
        // one added by buildDialog. The actor is hidden at once and detached by the action on the
        // next act.
        for (Actor actor : stage.getActors()) {
            if (actor instanceof StatusIcon2) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }

        // Detaches every Window on the overlay stage, not just this dialog, before the dialog is
        // re-added or released.
        for (Actor actor : overlayStage.getActors().toArray(Actor.class)) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }

        if (visible) {
            if (dialog == null) {
                dialog = buildDialog();
            }
            ScaleToAction act;
            dialog.setVisible(true);
            overlayStage.addActor(dialog);
            float animDur = shouldAnimate ? .2f : 0;
            // This branch only runs when visible is true, so touchable is always enabled here. It
            // is applied before the scale action starts.
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            act = Actions.scaleTo(1f, 1f, animDur, Interpolation.swingOut);

            dialog.addAction(Actions.sequence(Actions.touchable(touchable), act));
        } else {
            releaseDialog();
        }
    }

    /**
     * The window was already taken off the overlay stage above. This empties it and drops the
     * reference so the next show rebuilds it. System.gc is only a hint to the JVM.
     */
    private void releaseDialog() {
        dialog.clear();
        dialog.clearChildren();
        dialog.clearActions();
        dialog = null;
        System.gc();
    }

    /**
     * Positions are absolute within a 1920x1080 window. Each build adds one StatusIcon2 to the
     * main stage, which setDialogVisible removes again.
     */
    private Window buildDialog() {
        dialog = new Window("", Assets.SkinHolder.skin);
        dialog.setWidth(1920);
        dialog.setHeight(1080);

        StatusIcon2 icon = new StatusIcon2();
        icon.setPosition(-300, -100);
        stage.addActor(icon);

        avatarGroup = new TableBackground(9);
        avatarGroup.setPosition(498, 248);
        dialog.addActor(avatarGroup);

        closeIcon = ButtonFactory.create("db-ic-close");
        closeIcon.addListener(new InviteCloseListener(this));
        closeIcon.setPosition(1340, 747);
        dialog.addActor(closeIcon);

        titleLabel = new Label(Assets.getString("wdiv-tt"), Assets.SkinHolder.skin, "avobold-font", new Color(0xeab82dff));
        titleLabel.setFontScale(1.3f);
        titleLabel.setPosition(853, 727);
        dialog.addActor(titleLabel);

        background = new Image(Assets.getDrawable("db-ung-bg3"));
        background.setWidth(764);
        background.setHeight(332);
        background.setPosition(579, 384);
        dialog.addActor(background);

        Gdx.app.log("Invite", GameState.gameType + "");
        inviteLabel = new Label(inviterName + " " + Assets.getString("wdiv-mbc") + " " + LevelTable.getName(GameState.gameType), Assets.SkinHolder.skin,
                "avobold-font", new Color(0xffffffff));
        // Centres the label horizontally on Screen2.width, so its x depends on the inviter name
        // and game name lengths.
        inviteLabel.setPosition((Screen2.width - inviteLabel.getWidth()) / 2, 641);
        dialog.addActor(inviteLabel);

        // Must run before gameIcon is created, because it sets gameDrawableName. For a game type
        // missing from the switch, the name keeps its earlier value, which is null on the first
        // build.
        chooseGameIcon();

        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable(gameDrawableName));
        gameIcon.setWidth(273);
        gameIcon.setHeight(170);
        gameIcon.setPosition(690, 422);
        dialog.addActor(gameIcon);

        messageLabel = new Label(Assets.getString("wdiv-mc"), Assets.SkinHolder.skin, "helvet-font", new Color(0xffd93bff));
        messageLabel.setPosition(1008, 516);
        dialog.addActor(messageLabel);

        potFrame = new Image(Assets.SkinHolder.skin.getDrawable("home-pot-frame"));
        potFrame.setHeight(62);
        potFrame.setPosition(1005, 446);
        dialog.addActor(potFrame);

        // Amounts of 1000 and up go through Formatter. Smaller or negative values print as plain
        // digits.
        if (potAmount >= 1000 ) {
            potLabel = new Label(Formatter.format((long) potAmount), Assets.SkinHolder.skin, "helvet-font", new Color(0xfecc60ff));
        } else {
            potLabel = new Label(potAmount + "", Assets.SkinHolder.skin, "helvet-font", new Color(0xfecc60ff));
        }
        // Centres the label inside the frame. For example, a frame 200 wide and a label 80 wide
        // give x = 1005 + 100 - 40 = 1065.
        potLabel.setPosition(1005 + potFrame.getWidth() / 2 - potLabel.getWidth() / 2, 446 + potFrame.getHeight() / 2 - potLabel.getHeight() / 2);
        dialog.addActor(potLabel);

        declineButton = new LabeledButton("TỪ CHỐI", "db-btn-7", .8f, -1);
        declineButton.setWidth(158);
        declineButton.setHeight(70);
        declineButton.setPosition(579, 310);
        // Hides without animation and records the time.
        declineButton.addListener(new InviteLaterListener(this));
        dialog.addActor(declineButton);

        declineAllButton = new LabeledButton("TỪ CHỐI HẾT", "db-btn-7", .8f, -1);
        declineAllButton.setWidth(158);
        declineAllButton.setHeight(70);
        declineAllButton.setPosition(767, 310);
        // Turns invites off instead of recording a time.
        declineAllButton.addListener(new InviteDismissListener(this));
        dialog.addActor(declineAllButton);

        joinButton = new LabeledButton("VÀO BÀN", "db-btn-8", .9f, -1);
        joinButton.setWidth(158);
        joinButton.setHeight(70);
        joinButton.setPosition(1149, 310);
        joinButton.addListener(new ConfirmMoveListener(this));
        dialog.addActor(joinButton);

        return dialog;
    }

    // Picks the skin drawable for the current game type
    private void chooseGameIcon() {
        // Codes without a case, such as 5 or 8 to 11, leave gameDrawableName unchanged.
        switch (GameState.gameType) {
            case 1:
                gameDrawableName = "bacay-game";
                break;
            case 2:
                gameDrawableName = "xito-game";
                break;
            case 3:
                gameDrawableName = "poker";
                break;
            case 4:
                gameDrawableName = "phom-game";
                break;
            case 6:
                gameDrawableName = "maubinh-game";
                break;
            case 7:
                gameDrawableName = "tienlen-game";
                break;
            case 12:
                gameDrawableName = "samloc-game";
                break;
            case 13:
                gameDrawableName = "lieng-game";
                break;
            case 17:
                gameDrawableName = "samlocsolo-game";
                break;
            case 19:
                gameDrawableName = "tienlensolo-game";
                break;
        }
    }
}
