/*
 * Closes the countdown's target dialog; CountdownTimer runs it 5 seconds after reaching zero.
 */
package dalrivio.coup.gamebaichamnet.minigame;

class ExpireRunnable implements Runnable {
    final CountdownTimer countdown;

    ExpireRunnable(CountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.getTarget().close();
    }
}
