/*
 * Round states kept in ChatManager.state and checked during play.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

public enum GameState {
    STATE_DONOTHING,
    STATE_ROTATE,
    STATE_SHOWRESULT,
    STATE_AUTOROTATE,
    STATE_SHOWFREEGAME
}
