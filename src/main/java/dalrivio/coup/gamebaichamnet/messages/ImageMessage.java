package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2029. The answer to an avatar image change. Absent keys leave the defaults.
 */
public class ImageMessage {

	private int status;
	private int image;

	public ImageMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("image")) image = m.getInt("image");
	}

	public int getStatus() {
		return status;
	}

	public int getImage() {
		return image;
	}
}
