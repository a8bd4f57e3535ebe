/*
 * Gives the link button a short press animation and, only once it ends, runs FacebookLinkRunnable
 * to start the account link.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FacebookLinkClickListener extends ClickListener {

    final FacebookLinkDialog owner;

    FacebookLinkClickListener(FacebookLinkDialog d) {
        owner = d;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // The origin is set to the touch point, so the pulse (scale to 0.8, then back to 1.0, 0.05
        // s each) centres on the finger and the link starts about 0.1 s later.
        owner.linkButton.setOrigin(f, f2);
        owner.linkButton.addAction(Actions.sequence(new Action[]{Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f), Actions.run(new FacebookLinkRunnable(this))}));
    }
}
