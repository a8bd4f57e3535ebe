package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoomListResponse {
	public RoomListResponse() {
	}
	public RoomListResponse(Message m) {
	}
}
