/*
 * Queued by ResultPanel.playEffect for effect 9; when run, it raises that panel's messageButton
 * above its siblings.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

class ToFrontTask7 implements Runnable {

    final ResultPanel panel;

    ToFrontTask7(ResultPanel resultPanel) {
        panel = resultPanel;
    }

    @Override
    public void run() {
        panel.messageButton.toFront();
    }
}
