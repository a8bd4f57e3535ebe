package dalrivio.coup.gamebaichamnet.lieng.card;

/**
 * Phases of a Lieng table, stored in the static LiengScreen.state. The lobby sets START before it
 * opens the table, ReadyRunnable sets STATE_WAIT_READY once a second player sits, and HomeScreen
 * sets STATE_WAIT_END when it opens a table whose hand is running.
 */
public enum LiengState {
    START,
    STATE_WAIT_READY,
    STATE_WAIT_END;
}
