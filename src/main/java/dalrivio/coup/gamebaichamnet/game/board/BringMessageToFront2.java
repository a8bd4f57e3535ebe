/*
 * Runnable that moves the seat's messageButton back above its siblings when PlayerSeat's
 * lose-effect rankBadge sequence ends.
 */
package dalrivio.coup.gamebaichamnet.game.board;

class BringMessageToFront2 implements Runnable {
    final PlayerSeat seat;

    BringMessageToFront2(PlayerSeat playerseat) {
        seat = playerseat;
    }

    @Override
    public void run() {
        seat.messageButton.toFront();
    }
}
