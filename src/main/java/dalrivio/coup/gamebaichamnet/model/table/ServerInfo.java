package dalrivio.coup.gamebaichamnet.model.table;

/**
 * Plain holder for one server entry, defaulting to port 0 and empty strings.
 */
public class ServerInfo {
	public String address;
	public int port = 0;
	public String name = "";
	public String version = "";
	public boolean enabled = true;
	public String region = "";

}
