package dalrivio.coup.gamebaichamnet.minigame;

/**
 * Deferred task that re-enables the view's input once the wheel has left STATE_ROTATE, and
 * otherwise does nothing.
 */
class RotateRunnable
  implements Runnable {

      RotateRunnable(SpinClickListener spinListener)
      {
        this.spinListener = spinListener;
      }

      @Override
      public void run()
      {
        // Input comes back only once the wheel has stopped rotating
        if (spinListener.owner.state != RotateState.STATE_ROTATE)
          spinListener.owner.setInputEnabled(true);
      }

      final SpinClickListener spinListener;
}
