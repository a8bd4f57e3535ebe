/*
 * Round phases; the current phase is held in BaseGameScreen.gameState.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

public enum GameState {
    STATE_DONOTHING,
    STATE_WAIT,
    STATE_DATCUA,
    STATE_CANCUA,
    STATE_RETURNMONEY,
    STATE_DOXUCXAC,
    STATE_TRAKETQUA,
    STATE_CHOVANMOI,
}
