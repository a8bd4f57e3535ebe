package dalrivio.coup.gamebaichamnet.dragon;

public enum DragonState {
	/** Trong chế độ chưa làm gì */
	STATE_DONOTHING,
	/** Trạng thai đang quay */
	STATE_ROTATE,
	/**
	 * State while the spin result is being shown.
	 */
	STATE_SHOWRESULT,
	/** trạng thái tự quay */
	STATE_AUTOROTATE,
	
	/**
	 * State while the free game is being shown.
	 */
	STATE_SHOWFREEGAME;
	
}
