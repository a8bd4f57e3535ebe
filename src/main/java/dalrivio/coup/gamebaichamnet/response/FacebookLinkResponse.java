package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class FacebookLinkResponse {
	public FacebookLinkResponse() {
	}
	public FacebookLinkResponse(Message m) {
	}
}
