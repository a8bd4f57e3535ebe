package dalrivio.coup.gamebaichamnet;

public class Menu {

	public static class GameState {
	}

	public static class GameCount {
	}
}
