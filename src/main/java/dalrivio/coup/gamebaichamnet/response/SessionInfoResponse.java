package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 99. The server info: version check, news titles and the player counts per game. Absent
 * keys leave the defaults.
 */
public class SessionInfoResponse {

	private boolean success;
	private int updateMode;
	private String updateUrl = "";
	private Vector<NewsItem> newsItems = new Vector<NewsItem>();
	private String gameCountData = "";
	private String contactText = "";
	private String infoTitle = "";
	private String infoText = "";
	private String extraText = "";
	private String optionCode = "";
	private String optionTarget = "";
	private String linkText = "";
	private String sessionData = "";

	public SessionInfoResponse(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("updateMode")) updateMode = m.getInt("updateMode");
		if (m.has("updateUrl")) updateUrl = m.getString("updateUrl");
		if (m.has("newsItems")) {
			MessageArray a = m.getArray("newsItems");
			for (int i = 0; i < a.size(); i++) newsItems.add(new NewsItem(a.getMessage(i)));
		}
		if (m.has("gameCountData")) gameCountData = m.get("gameCountData").toString();
		if (m.has("contactText")) contactText = m.getString("contactText");
		if (m.has("infoTitle")) infoTitle = m.getString("infoTitle");
		if (m.has("infoText")) infoText = m.getString("infoText");
		if (m.has("extraText")) extraText = m.getString("extraText");
		if (m.has("optionCode")) optionCode = m.getString("optionCode");
		if (m.has("optionTarget")) optionTarget = m.getString("optionTarget");
		if (m.has("linkText")) linkText = m.getString("linkText");
		if (m.has("sessionData")) sessionData = m.getString("sessionData");
	}

	public boolean isSuccess() {
		return success;
	}

	public int getUpdateMode() {
		return updateMode;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public Vector<NewsItem> getNewsItems() {
		return newsItems;
	}

	public String getGameCountData() {
		return gameCountData;
	}

	public String getContactText() {
		return contactText;
	}

	public String getInfoTitle() {
		return infoTitle;
	}

	public String getInfoText() {
		return infoText;
	}

	public String getExtraText() {
		return extraText;
	}

	public String getOptionCode() {
		return optionCode;
	}

	public String getOptionTarget() {
		return optionTarget;
	}

	public String getLinkText() {
		return linkText;
	}

	public String getSessionData() {
		return sessionData;
	}
}
