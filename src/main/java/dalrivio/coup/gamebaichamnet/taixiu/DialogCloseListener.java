/*
 * Closes the leaderboard dialog on click through the static dismiss, which acts on the current
 * singleton instance, not on the dialog field stored here.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseListener extends ClickListener {
    final LeaderboardDialog dialog;

    DialogCloseListener(LeaderboardDialog leaderboardDialog) {
        this.dialog = leaderboardDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        LeaderboardDialog.dismiss();
    }
}
