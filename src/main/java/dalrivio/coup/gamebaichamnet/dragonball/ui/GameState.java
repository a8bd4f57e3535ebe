/*
 * Five plain constants with no fields or methods; their ordinals run 0 to 4 in the listed order.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

public enum GameState {
    STATE_DONOTHING, STATE_ROTATE, STATE_SHOWRESULT, STATE_AUTOROTATE, STATE_SHOWFREEGAME
}
