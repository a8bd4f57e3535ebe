package dalrivio.coup.gamebaichamnet.lieng.card;

/**
 * Phases of a Lieng table, stored in the static LiengScreen.state. The lobby sets START before it
 * opens the table, ReadyRunnable sets STATE_WAIT_READY once a second player sits, and HomeScreen
 * sets STATE_WAIT_END when it opens a table whose hand is running.
 */
public enum LiengState {
    /** Alone at the table: waiting for players. */
    START,
    /** Two or more seated: waiting for the countdown and the deal. */
    STATE_WAIT_READY,
    /** The cards go round. */
    STATE_DEAL,
    /** The betting round, turn by turn. */
    STATE_PLAY,
    /** The hands are shown with their effects and money until the next deal. */
    STATE_END,
    /** A hand runs that this seat watches; the next one deals it in. */
    STATE_WAIT_END;
}
