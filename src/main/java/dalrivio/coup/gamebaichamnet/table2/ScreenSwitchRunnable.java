package dalrivio.coup.gamebaichamnet.table2;

class ScreenSwitchRunnable implements Runnable {
   final TableScreen owner;

   ScreenSwitchRunnable(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Each run goes back to the lobby: a new XitoBoardScreen built on the same game.
    */
   public void run() {
      this.owner.game.changeScreen(new XitoBoardScreen(this.owner.game));
   }
}
