package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2051. A page of the referral records. Absent keys leave the defaults.
 */
public class GameUpdateMessage {

	private int status;
	private String text = "";
	private String content = "";
	private int pageCount;
	private Vector<RecordData> records = new Vector<RecordData>();

	public GameUpdateMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("text")) text = m.getString("text");
		if (m.has("content")) content = m.getString("content");
		if (m.has("pageCount")) pageCount = m.getInt("pageCount");
		if (m.has("records")) {
			MessageArray a = m.getArray("records");
			for (int i = 0; i < a.size(); i++) records.add(new RecordData(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public String getText() {
		return text;
	}

	public String content() {
		return content;
	}

	public int getPageCount() {
		return pageCount;
	}

	public Vector<RecordData> getRecords() {
		return records;
	}
}
