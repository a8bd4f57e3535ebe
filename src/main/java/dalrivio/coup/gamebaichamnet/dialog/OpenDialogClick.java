package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the RankingDialog with the fixed arguments false, true and 0.
 */
final class OpenDialogClick extends ClickListener {
	final RankingDialog dialog;
	OpenDialogClick(RankingDialog d) {
		this.dialog = d;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.dialog.show(false, true, 0);
	}
}
