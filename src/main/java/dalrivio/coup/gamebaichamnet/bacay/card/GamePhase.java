package dalrivio.coup.gamebaichamnet.bacay.card;

/**
 * Phases of a Ba Cay table, stored in the static BacayGameScreen.state. The lobby sets START before
 * it opens the table; HomeScreen sets STATE_WAIT_END when it opens a table whose hand is running.
 */
public enum GamePhase {
	/** Alone at the table: waiting for players. */
	START,
	/** Two or more seated: waiting for the server's countdown of the next hand. */
	STATE_WAIT_READY,
	/** The countdown before the deal, with its clock: the đặt and biên bets. */
	STATE_BET,
	/** The cards go round, one every tenth of a second. */
	STATE_DEAL,
	/** The flip clock: the own cards are peeled, kê bets. */
	STATE_FLIP,
	/** The hands are shown with their points and money until the next countdown. */
	STATE_END,
	/** A hand runs that this seat watches; the next one deals it in. */
	STATE_WAIT_END;
}
