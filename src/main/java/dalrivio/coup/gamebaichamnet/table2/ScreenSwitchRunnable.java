package dalrivio.coup.gamebaichamnet.table2;

class ScreenSwitchRunnable implements Runnable {
   final TableScreen owner;

   ScreenSwitchRunnable(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Each run replaces the game's screen with a new AnalyticsTracker built on the same game.
    */
   public void run() {
      this.owner.game.setScreen(new AnalyticsTracker(this.owner.game));
   }
}
