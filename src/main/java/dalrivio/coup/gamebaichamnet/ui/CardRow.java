/*
 * Lays out five identical card images, each 114 by 153, side by side in one horizontal row.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class CardRow extends Group {
    public CardRow() {
        for (int i = 0; i < 5; ++i) {
            final Image card = new Image(Assets.getDrawable("db-poker-card"));
            card.setWidth(114F);
            card.setHeight(153F);
            // Cards step 135 units apart, leaving a 21-unit gap; the fifth card starts at x 540
            // and ends at 654, and all sit at y 132.
            card.setPosition(i * 135, 132F);
            this.addActor(card);
        }
    }
}
