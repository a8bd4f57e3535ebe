package dalrivio.coup.gamebaichamnet.dialog;

import dalrivio.coup.gamebaichamnet.Screen2;

/**
 * End of QuestDialog.fadeOutWindow: the backdrop is hidden and the exchange prompt parked one
 * screen height up, where the next confirmation slides it in from.
 */
class HideWindowAction implements Runnable {
  final QuestDialog screen;

  HideWindowAction(QuestDialog parent) {
    this.screen = parent;
  }

  @Override
  public void run() {
    this.screen.blackBackground.setVisible(false);
    this.screen.overlay.setVisible(false);
    this.screen.overlay.setPosition(0, Screen2.height);
  }
}
