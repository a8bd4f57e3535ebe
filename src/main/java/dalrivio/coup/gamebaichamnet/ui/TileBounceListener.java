/*
 * Click animation for a GameTile icon: it shrinks slightly, then returns to its resting scale,
 * over 0.04 seconds in total.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TileBounceListener extends ClickListener {
    final GameTile tile;
    final String gameName;

    TileBounceListener(GameTile gameTile, String str) {
        this.tile = gameTile;
        this.gameName = str;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // These three keys rest at 0.8 and bounce 0.79 to 0.8, while every other key bounces 1.11
        // to 1.14; the list must match GameTile, or the icon ends at the wrong scale.
        if ("dragonball-game".equals(this.gameName) || "poker".equals(this.gameName) || "daohaitac-game".equals(this.gameName)) {
            this.tile.icon.addAction(Actions.sequence(Actions.scaleTo(0.79f, 0.79f, 0.02f), Actions.scaleTo(0.8f, 0.8f, 0.02f)));
        } else {
            this.tile.icon.addAction(Actions.sequence(Actions.scaleTo(1.11f, 1.11f, 0.02f), Actions.scaleTo(1.14f, 1.14f, 0.02f)));
        }
    }
}
