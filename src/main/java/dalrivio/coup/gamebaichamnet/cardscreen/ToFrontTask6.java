/*
 * Runs at the end of ResultPanel's effect 10 sequence and puts messageButton back on top of its
 * siblings.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

class ToFrontTask6 implements Runnable {

    final ResultPanel panel;

    ToFrontTask6(ResultPanel resultPanel) {
        panel = resultPanel;
    }

    @Override
    public void run() {
        panel.messageButton.toFront();
    }
}
