package dalrivio.coup.gamebaichamnet.table2;

/**
 * Phases of a Xi To table, stored in the static TableScreen.state. The lobby sets START before it
 * opens the table; choosing the shown card, or HomeScreen opening a running hand, sets
 * STATE_WAIT_END.
 */
public enum XitoState {
    START,
    STATE_WAIT_END;
}
