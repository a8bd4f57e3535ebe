/*
 * Switches the table screen to the tab labelled by the "b-tb-dg" string. The tab bar slides to x
 * 653 over 0.5 s, and the bet level panel returns to index 0 with all levels enabled and the
 * default skin. The badge reads "ALL", and the screen enters mode 6 and shows loading.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class DgTabClickListener extends ClickListener {
    final Interpolation interpolation;
    final TableScreen outer;

    DgTabClickListener(TableScreen tableScreen, Interpolation interpolation) {
        this.outer = tableScreen;
        this.interpolation = interpolation;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.tabBar.addAction(Actions.moveTo(653.0f, 968.0f, 0.5f, this.interpolation));
        this.outer.tabBar.setLabelText(Assets.getString("b-tb-dg"));
        this.outer.betLevelPanel.enabled = true;
        this.outer.betLevelPanel.setSelectedIndex(0);
        this.outer.noticeBubble.setBadgeText("ALL", 0.8f, 0.0f, -2472705);
        this.outer.betLevelPanel.setUseAltSkin(false);
        this.outer.betLevelPanel.setAllEnabled(true);
        this.outer.noticeBubble.setBadgeScale(1.0f);
        // Fade out for 0.2 s, jump to (1657, 955) unseen, then fade in; the same spot the
        // "b-tb-ct" tab uses.
        this.outer.noticeBubble.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f), Actions.moveTo(1657.0f, 955.0f), Actions.alpha(1.0f, 0.2f)));
        this.outer.setMode(6);
        this.outer.statusPanel.setLoading(true);
        // Shared tab index 3, set after the status panel is put into loading.
        GameState.activeTab = 3;
    }
}
