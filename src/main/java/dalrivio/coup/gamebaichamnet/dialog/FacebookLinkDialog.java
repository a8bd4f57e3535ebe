/*
 * Shows a full-screen bonus window on the overlay stage, offering the bonus amount, a link button
 * and a close button. setWindowShown is the single entry point: it first clears each StatusIcon2
 * from the main stage and each Window from the overlay stage, then either shows the cached window
 * with a scale-in animation or dismisses it. buildWindow creates the window only when none is
 * cached, and dismissWindow nulls the cache, so the next show rebuilds it with the current
 * facebookBonus. showResult and applySelection are response hooks, and both route through
 * setWindowShown.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.Assets.loadImage;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Iterator;

import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.FacebookShareListener;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.event.SelectionEvent;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.response.FacebookLinkResponse;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;

public class FacebookLinkDialog {

    private Image linkBackground;
    private Image coinIcon;
    private Image closeButton;
    /**
     * Package-private so FacebookLinkClickListener can animate it; it is replaced on each build
     * and hidden by showResult.
     */
    Image linkButton;

    /**
     * mainStage holds the status icon and overlayStage holds the window; both come from the
     * constructor and are never reassigned.
     */
    private Stage mainStage;
    private Stage overlayStage;
    /**
     * Cached window; null until the first show and again after each dismissal.
     */
    private Window window;

    public FacebookLinkDialog(Stage mainStage, Stage overlayStage) {
        this.mainStage = mainStage;
        this.overlayStage = overlayStage;
    }

    public void setWindowShown(boolean z, boolean z2) {
        // Status icons are hidden at once but removed later by a queued action, so this loop never
        // removes from the actor list it is walking.
        Iterator it = mainStage.getActors().iterator();
        while (it.hasNext()) {
            Actor component = (Actor) it.next();
            if (component instanceof StatusIcon2) {
                component.setVisible(false);
                component.addAction(Actions.removeActor(component));
            }
        }
        // toArray copies the overlay actors first, so remove() cannot disturb the loop; this also
        // takes the cached window off the stage before it is added back below.
        for (Actor actor : overlayStage.getActors().toArray(Actor.class)) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }
        if (z) {
            // A window kept from an earlier show is reused as it was, including a link button that
            // showResult hid.
            if (window == null) {
                this.window = buildWindow();
            }
            this.window.setVisible(true);
            overlayStage.addActor(this.window);
            // z2 chooses an animated open lasting 0.2 s or an instant one; with 0 the scale jumps
            // from 0.8 straight to 1.0.
            float f = z2 ? 0.2f : 0.0f;
            Touchable touchable = z ? Touchable.enabled : Touchable.disabled;
            // The origin 960, 540 is the centre of the 1920 x 1080 window, so the swing-out scale
            // from 0.8 to 1.0 grows from the middle.
            this.window.setOrigin(960.0f, 540.0f);
            this.window.setScale(0.8f);
            this.window.addAction(Actions.sequence(Actions.touchable(touchable), Actions.scaleTo(1.0f, 1.0f, f, Interpolation.swingOut)));
            return;
        }
        // Hiding is not animated; dismissWindow dereferences window, so a hide needs a window
        // built by an earlier show.
        dismissWindow();
    }

    private void dismissWindow() {
        // Clears the window's children and actions, then drops the reference so the next show
        // builds a new window with the current bonus value.
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        // System.gc only requests a collection; nothing here depends on it running.
        System.gc();
    }

    /**
     * Only closes the share listener singleton; this dialog's window is left as it is.
     */
    public void returnToMenu() {
        FacebookShareListener.getInstance().close();
    }

    /**
     * A successful link (reply 2027): the window opens again without its link button, and the
     * bonus is no longer offered, so the next home build leaves out the "+bonus" button.
     */
    public void showResult(FacebookLinkResponse link) {
        Menu.GameState.facebookBonus = 0L;
        setWindowShown(true, true);
        // Hidden after the show call because setWindowShown may have just built a fresh window,
        // whose link button starts out visible.
        linkButton.setVisible(false);
    }

    public void applySelection(SelectionEvent selection) {
        int indx = selection.getValue();
        // -1 means no choice and changes nothing; any other value becomes the current user's hero,
        // is selected in the hero list and closes the window, e.g. 3 selects hero 3.
        if (indx != -1) {
            GameState.currentUser.heroId = indx;
            GameState.currentUser.heroSelection.select(GameState.currentUser.heroId);
            setWindowShown(false, true);
        }
    }

    private Window buildWindow() {
        // Sized for the full 1920 x 1080 layout; pack() below then resizes the window to its
        // preferred size.
        this.window = new Window("", SkinHolder.skin);
        this.window.setWidth(1920.00f);
        this.window.setHeight(1080.00f);
        // The icon goes on the main stage rather than into the window, which is why setWindowShown
        // sweeps StatusIcon2 actors off that stage on each call.
        StatusIcon2 statusIcon = new StatusIcon2();
        statusIcon.setPosition(-300.0f, -100.0f);
        mainStage.addActor(statusIcon);
        this.window.setBackground(new TextureRegionDrawable(SkinHolder.textures.frame));
        this.window.pack();
        this.window.setTouchable(Touchable.enabled);
        this.linkBackground = new Image(SkinHolder.skin.getDrawable("link-fb-bg"));
        this.linkBackground.setScale(2.0f);
        this.linkBackground.setPosition(585.0f, 290.0f);
        this.window.addActor(this.linkBackground);
        this.coinIcon = new Image(SkinHolder.skin.getDrawable("db-coindb"));
        this.coinIcon.setPosition(680.0f, 495.0f);
        this.window.addActor(this.coinIcon);
        // The bonus is read only here, so a change to facebookBonus shows up only after the window
        // is rebuilt.
        ScoreDisplay display = new ScoreDisplay(GameState.facebookBonus, 1, 1, true, 0.0f, 0.0f);
        display.setScale(1.4f);
        display.setPosition(800.0f, 460.0f);
        this.window.addActor(display);
        Image iconTopLeft = loadImage("db-star-1");
        iconTopLeft.setPosition(1006.0f, 508.0f);
        this.window.addActor(iconTopLeft);
        Image iconTopRight = loadImage("db-star-2");
        iconTopRight.setPosition(725.0f, 562.0f);
        this.window.addActor(iconTopRight);
        this.closeButton = new Image(SkinHolder.skin.getDrawable("db-ic-close"));
        this.closeButton.setPosition(1267.0f, 722.0f);
        this.closeButton.addListener(new DialogCloseListener2(this));
        this.window.addActor(this.closeButton);
        // Added last, so it draws above all the images added before it, including the background
        // it sits on.
        this.linkButton = new Image(SkinHolder.skin.getDrawable("btn-link-fb"));
        this.linkButton.addListener(new FacebookLinkClickListener(this));
        this.linkButton.setPosition(811.0f, 330.0f);
        this.window.addActor(this.linkButton);
        return this.window;
    }
}
