/*
 * Click handler for an invite slot that shows a fixed notice over the stage. Each click adds a new
 * notice, so rapid clicks can stack several at once.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.toast.InviteNotice;

class InviteSentListener extends ClickListener {
    final PlayerSeat seat;
    final Stage stage;

    InviteSentListener(PlayerSeat seat, Stage stage) {
        this.seat = seat;
        this.stage = stage;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        InviteNotice messageNotice = new InviteNotice("Lời mời của bạn đã được gửi đi.");
        messageNotice.setOrigin(Align.center);
        messageNotice.setPosition(Screen2.width / 2.0F - messageNotice.getWidth() / 2.0F, 500.0F);
        // The first sizeTo has no duration, so the notice snaps to 75% height. It then bounces
        // back to full height over 0.2 s, stays for 3 s and removes itself, about 3.2 s in all.
        messageNotice.addAction(Actions.sequence(
            Actions.sizeTo(messageNotice.getWidth(), messageNotice.getHeight() * 0.75F), Actions.sizeTo(messageNotice.getWidth(), messageNotice.getHeight(), 0.2F, Interpolation.bounceOut), Actions.delay(3.0F),
            Actions.removeActor()));
        stage.addActor(messageNotice);
    }
}
