/*
 * Lists the states held by the shared TienlenSoloScreen.state field; the shown code sets START
 * when a game starts or a table is joined, and STATE_WAIT_READY on reset.
 */
package dalrivio.coup.gamebaichamnet.game.state;

public enum GameState {
    START, STATE_WAIT_READY, STATE_READY, STATE_VIEWER, STATE_BEGIN_15S, STATE_WAIT_15S,
    STATE_WAIT_15S_FINISH, STATE_START_NEWGAME, STATE_WAIT_DEAL, STATE_DEAL, STATE_DEAL_WAIT_SOFT,
    STATE_DEAL_SOFT, STATE_DEAL_END, STATE_DROP, STATE_WAIT_ANOTHER, STATE_NEWROUND,
    STATE_NEW_GAME, STATE_LAST_DROP, STATE_WAIT_LAST_DROP, STATE_WAIT_END, STATE_END, STATE_WAIT_NEW,
    // Sam: the bao sam call before the first turn.
    STATE_WAIT_BAOSAM_BEGIN, STATE_WAIT_BAOSAM, STATE_WAIT_BAOSAM_END
}
