/*
 * Runs when the 10 s delay queued by SubmitRegistrationListener ends, restoring the lobby dialog's
 * start button.
 */
package dalrivio.coup.gamebaichamnet.dialog;

class ResubmitDelayRunnable implements Runnable {

    final SubmitRegistrationListener owner;

    ResubmitDelayRunnable(SubmitRegistrationListener b) {
        owner = b;
    }

    @Override
    public void run() {
        owner.owner.resetStartButton();
    }
}
