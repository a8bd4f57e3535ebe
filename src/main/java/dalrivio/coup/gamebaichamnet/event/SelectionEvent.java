package dalrivio.coup.gamebaichamnet.event;

/**
 * A choice handed to FacebookLinkDialog.applySelection: the chosen index, or -1 when nothing was
 * chosen.
 */
public class SelectionEvent {

	private final int value;

	public SelectionEvent(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
