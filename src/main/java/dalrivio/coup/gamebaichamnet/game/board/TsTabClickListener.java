/*
 * Switches the table screen to the tab labelled by "b-tb-ts". Unlike the other two tab listeners,
 * it uses the alternate bet level skin and disables all levels through setAllEnabled(false). It
 * also shrinks the badge to 0.85 and parks the notice bubble at (1652, 947). The tab bar slides to
 * x 157 over 0.5 s, and the screen enters mode 4.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class TsTabClickListener extends ClickListener {
    final Interpolation interpolation;
    final TableScreen outer;

    TsTabClickListener(TableScreen tableScreen, Interpolation interpolation) {
        this.outer = tableScreen;
        this.interpolation = interpolation;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.tabBar.addAction(Actions.moveTo(157.0f, 968.0f, 0.5f, this.interpolation));
        this.outer.tabBar.setLabelText(Assets.getString("b-tb-ts"));
        this.outer.betLevelPanel.enabled = true;
        // Index 0 is selected before the panel is switched to the alternate skin and disabled.
        this.outer.betLevelPanel.setSelectedIndex(0);
        this.outer.noticeBubble.setBadgeText("ALL", 0.6f, 0.0f, -1206703617);
        this.outer.betLevelPanel.setUseAltSkin(true);
        this.outer.betLevelPanel.setAllEnabled(false);
        this.outer.noticeBubble.setBadgeScale(0.85f);
        // Fade out for 0.2 s, jump while invisible, fade back in.
        this.outer.noticeBubble.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f), Actions.moveTo(1652.0f, 947.0f), Actions.alpha(1.0f, 0.2f)));
        this.outer.setMode(4);
        this.outer.statusPanel.setLoading(true);
        // Shared tab index 0, set last, after loading is switched on.
        GameState.activeTab = 0;
    }
}
