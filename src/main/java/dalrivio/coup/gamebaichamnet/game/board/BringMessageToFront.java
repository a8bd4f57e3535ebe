/*
 * Runnable that moves the seat's messageButton back above its siblings when PlayerSeat's win glow
 * sequence ends.
 */
package dalrivio.coup.gamebaichamnet.game.board;

class BringMessageToFront implements Runnable {
    final PlayerSeat seat;

    BringMessageToFront(PlayerSeat playerseat) {
        seat = playerseat;
    }

    @Override
    public void run() {
        seat.messageButton.toFront();
    }
}
