package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Shows a message built around the current contactText, if there is one.
 */
final class ShowPendingNameClick extends ClickListener {
    final ProfileDialog screen;

    ShowPendingNameClick(ProfileDialog p) {
        super();
        this.screen = p;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // Nothing is shown for an empty contactText; a null contactText throws and is silently
            // swallowed below.
            if (!(GameState.contactText.equals("") || GameState.contactText.length() == 0)) {
                this.screen.screen.showMessage(Assets.getString("lg-str1")
                        + " " + GameState.contactText + " "
                        + Assets.getString("wdfmcf-str1"), 100,
                        770, true);
            }
        } catch (Exception e2) {
        }
    }
}
