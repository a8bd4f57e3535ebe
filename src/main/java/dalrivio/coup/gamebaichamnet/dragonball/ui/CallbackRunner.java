/*
 * Runnable that calls close on whichever TurnInfoPanel the given CountdownTimer holds as its
 * callback at the moment it runs.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

class CallbackRunner implements Runnable {
        final CountdownTimer timer;
        
        CallbackRunner(CountdownTimer timer) {
            super();
            this.timer = timer;
        }

        @Override
        public void run () {
        	timer.getCallback().close();
        }
}
