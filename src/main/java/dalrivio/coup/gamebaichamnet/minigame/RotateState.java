/*
 * Lists the five states a MiniGameView can be in; the click listener and RotateRunnable both test
 * for STATE_ROTATE.
 */
package dalrivio.coup.gamebaichamnet.minigame;

public enum RotateState
{
    STATE_DONOTHING, STATE_ROTATE, STATE_SHOWRESULT, STATE_AUTOROTATE, STATE_SHOWFREEGAME;
}
