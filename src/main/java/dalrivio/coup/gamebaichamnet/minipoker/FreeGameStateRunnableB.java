/*
 * Runnable with the same effect as FreeGameStateRunnableA: running it sets the ChatManager's state
 * to STATE_SHOWFREEGAME.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

class FreeGameStateRunnableB implements Runnable {
  final ChatManager screen;

  FreeGameStateRunnableB(ChatManager chatManager) {
    this.screen = chatManager;
  }

  @Override
  public void run() {
    this.screen.state = GameState.STATE_SHOWFREEGAME;
  }
}
