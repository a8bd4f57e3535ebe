package dalrivio.coup.gamebaichamnet.bacay.card;

/**
 * Phases of a Ba Cay table, stored in the static BacayGameScreen.state. The lobby sets START before
 * it opens the table; HomeScreen sets STATE_WAIT_END when it opens a table whose hand is running.
 */
public enum GamePhase {
	START,
	STATE_WAIT_END;
}
