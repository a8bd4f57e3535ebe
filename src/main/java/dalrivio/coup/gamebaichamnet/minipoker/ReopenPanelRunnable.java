package dalrivio.coup.gamebaichamnet.minipoker;

// Hiện lại panel nếu màn không ở trạng thái quay.
class ReopenPanelRunnable implements Runnable {
  final ResetStateClickListener owner;

  ReopenPanelRunnable(ResetStateClickListener resetStateClickListener) {
    this.owner = resetStateClickListener;
  }

  @Override
  public void run() {
    // The state is checked when the delay ends, not when the click happened.
    if (this.owner.screen.state != GameState.STATE_ROTATE) {
      this.owner.screen.setPanelVisible(true);
    }
  }
}
