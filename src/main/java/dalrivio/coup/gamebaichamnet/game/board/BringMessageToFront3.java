/*
 * Runnable that moves the seat's messageButton back above its siblings when PlayerSeat's rank-only
 * rankBadge sequence ends.
 */
package dalrivio.coup.gamebaichamnet.game.board;

class BringMessageToFront3 implements Runnable {
    final PlayerSeat seat;

    BringMessageToFront3(PlayerSeat playerseat) {
        seat = playerseat;
    }

    @Override
    public void run() {
        seat.messageButton.toFront();
    }
}
