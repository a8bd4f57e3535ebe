package dalrivio.coup.gamebaichamnet.ui.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Small actions the screens give their buttons.
 */
public final class ActionHelper {

    private ActionHelper() {
    }

    /**
     * Makes a button deaf to touches for some seconds, so a request is not sent twice while the
     * first is on its way.
     */
    public static Action cooldown(float seconds) {
        return Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(seconds),
                Actions.touchable(Touchable.enabled));
    }

    /** A short press pulse that ends at the given scale. */
    public static Action pulse(float restScale) {
        return Actions.sequence(Actions.scaleTo(restScale * 0.9f, restScale * 0.9f, 0.05f),
                Actions.scaleTo(restScale, restScale, 0.05f));
    }
}
