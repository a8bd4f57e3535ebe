/*
 * Switches the table screen to the tab labelled by the "b-tb-ct" string. The tab bar slides to x
 * 403 over 0.5 s, and the bet level panel is reset to index 0 with every level enabled and the
 * default skin. The badge reads "ALL", and the screen enters mode 5 with its status panel loading.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class CtTabClickListener extends ClickListener {
    final Interpolation interpolation;
    final TableScreen outer;

    CtTabClickListener(TableScreen tableScreen, Interpolation interpolation) {
        this.outer = tableScreen;
        this.interpolation = interpolation;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.tabBar.addAction(Actions.moveTo(403.0f, 968.0f, 0.5f, this.interpolation));
        this.outer.tabBar.setLabelText(Assets.getString("b-tb-ct"));
        this.outer.betLevelPanel.enabled = true;
        this.outer.betLevelPanel.setSelectedIndex(0);
        this.outer.noticeBubble.setBadgeText("ALL", 0.8f, 0.0f, -2472705);
        this.outer.betLevelPanel.setUseAltSkin(false);
        this.outer.betLevelPanel.setAllEnabled(true);
        this.outer.noticeBubble.setBadgeScale(1.0f);
        // The bubble fades out in 0.2 s, jumps to (1657, 955) while invisible and fades back in,
        // so the jump itself is never seen.
        this.outer.noticeBubble.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f), Actions.moveTo(1657.0f, 955.0f), Actions.alpha(1.0f, 0.2f)));
        this.outer.setMode(5);
        this.outer.statusPanel.setLoading(true);
        // Shared tab index 2; the sibling tab listeners use 0 and 3, sliding the bar to x 157 and
        // 653.
        GameState.activeTab = 2;
    }
}
