/*
 * When run, re-enables input on the listener's owner unless that owner is still in STATE_ROTATE.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

class AutoRotateTask implements Runnable {
    final RollClickListener owner;

    AutoRotateTask(RollClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.owner.state != GameState.STATE_ROTATE) {
            this.owner.owner.setInputEnabled(true);
        }
    }
}
