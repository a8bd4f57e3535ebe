package dalrivio.coup.gamebaichamnet.table2;

/**
 * Phases of a Xi To table, stored in the static TableScreen.state. The lobby sets START before it
 * opens the table; the deal sets STATE_DEAL while the own shown card is chosen; choosing it, the
 * cards going face up, or HomeScreen opening a running hand, set STATE_WAIT_END; the result sets
 * STATE_END.
 */
public enum XitoState {
    START,
    STATE_DEAL,
    STATE_WAIT_END,
    STATE_END;
}
