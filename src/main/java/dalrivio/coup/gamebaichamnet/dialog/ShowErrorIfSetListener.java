package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class ShowErrorIfSetListener extends ClickListener {
    final ProfileDialog owner;

    ShowErrorIfSetListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Any exception, such as a null contactText, is swallowed and the click does nothing. The
        // message appears only for a non-empty name.
        try {
            if (!GameState.contactText.equals("")) {
                this.owner.screen.showMessage(Assets.getString("lg-str1") + " " + GameState.contactText + " " + Assets.getString("wdfmcf-str1"), 100, 770, true);
            }
        } catch (Exception ignored) {
        }
    }
}
