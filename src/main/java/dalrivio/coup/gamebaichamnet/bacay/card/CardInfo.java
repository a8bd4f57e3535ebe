package dalrivio.coup.gamebaichamnet.bacay.card;

/**
 * One entry of CardListView. The name is the entry's key: the list finds the row to remove by it.
 */
public class CardInfo {
	private final String name;

	public CardInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
