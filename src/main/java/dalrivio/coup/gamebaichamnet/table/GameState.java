package dalrivio.coup.gamebaichamnet.table;

/**
 * Table phases stored in the static TableScreen.state. ResetStateRunnable sets STATE_WAIT_READY
 * when it clears the busy flag.
 */
public enum GameState {
    /** The start. */
    START,
    /** The State wait ready. */
    STATE_WAIT_READY,
    /** The State ready. */
    STATE_READY,
    /** The Viewer. */
    STATE_VIEWER,
    /** The 15S Begin. */
    STATE_BEGIN_15S,
    /** The 15s. */
    STATE_WAIT_15S,
    /** The 15S Finished. */
    STATE_WAIT_15S_FINISH,
    /** The Wait Deal. */
    STATE_WAIT_DEAL,
    /** The Deal. */
    STATE_DEAL,
    /** The Deal End. */
    STATE_DEAL_END,
    /** The State drop. */
    STATE_DROP,
    /** The State wait another. */
    STATE_WAIT_ANOTHER,
    /** The New game. */
    STATE_NEW_GAME,
    STATE_WAIT_END,
    STATE_END,
    /** The State wait new. */
    STATE_WAIT_NEW,
    /** The Start newgame. */
    STATE_START_NEWGAME;
}
