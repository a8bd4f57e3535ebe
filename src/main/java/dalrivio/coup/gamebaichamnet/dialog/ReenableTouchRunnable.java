/*
 * Run by the delayed action that TransferRequestListener queues on getOtpButton4. It makes the
 * button touchable and selected again, undoing what the click turned off.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableTouchRunnable implements Runnable {
    final TransferRequestListener owner;

    ReenableTouchRunnable(TransferRequestListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.owner.getOtpButton4.setTouchable(Touchable.enabled);
        this.owner.owner.getOtpButton4.setSelected(true);
    }
}
