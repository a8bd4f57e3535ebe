/*
 * Draws a deck slot: a dock image with a card back and a count label both centred on it, plus a
 * draw-pile image below that starts hidden. setCount stores a number and writes it to the label,
 * and decrementCount lowers the stored number by one through setCount. animateDraw shows the draw
 * pile with a repeating up-and-down bob, or fades and hides it.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class DeckView extends Group {
    private Image cardDock = new Image(Assets.SkinHolder.skin.getDrawable("card-dock-phom"));
    private Image cardBack;
    private Image drawPile;
    private Label countLabel;
    private int count = 0;

    public DeckView(int dummyParam) {
        addActor(this.cardDock);
        this.cardBack = new Image(Assets.SkinHolder.skin.getDrawable("db-phom-cardboc"));
        // Centres the card back by offsetting half of each size difference; a 100-wide dock and a
        // 60-wide back give x = 50 - 30 = 20.
        this.cardBack.setPosition((this.cardDock.getWidth() / 2.0F - this.cardBack.getWidth() / 2.0F), (this.cardDock.getHeight() / 2.0F - this.cardBack.getHeight() / 2.0F));
        addActor(this.cardBack);

        this.countLabel = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(-2211073));
        this.countLabel.setFontScale(1.5F);
        this.countLabel.setAlignment(Align.center);
        // The label starts with empty text, so it gets a fixed 56 by 75 box before the centring
        // below; Align.center then keeps any digit count centred inside that box.
        this.countLabel.setWidth(56.0F);
        this.countLabel.setHeight(75.0F);
        this.countLabel.setPosition((this.cardDock.getWidth() / 2.0F - this.countLabel.getWidth() / 2.0F), (this.cardDock.getHeight() / 2.0F - this.countLabel.getHeight() / 2.0F));
        addActor(this.countLabel);

        this.drawPile = new Image(Assets.SkinHolder.skin.getDrawable("db-phom-boc"));
        this.drawPile.setPosition(20.0F, -80.0F);
        addActor(this.drawPile);
        // Starts hidden; only animateDraw(true) makes it visible.
        this.drawPile.setVisible(false);
    }

    public void animateDraw(boolean visible) {
        if (visible) {
            if (this.drawPile != null) {
                this.drawPile.setVisible(true);
                this.drawPile.addAction(Actions.alpha(1.0F, 0.2F));
                // Resets the pile to its base spot before the bob is built, because the moveTo
                // targets read getX and getY here, once, at build time.
                this.drawPile.setPosition(20.0F, -80.0F);
                // Each cycle rises 20 units and returns over 0.6 s each way, so 20 cycles take 24
                // s.
                final RepeatAction bobAction = Actions.repeat(20, Actions.sequence(Actions.moveTo(this.drawPile.getX(), this.drawPile.getY() + 20.0F, 0.6F), Actions.moveTo(this.drawPile.getX(), this.drawPile.getY(), 0.6F)));
                // After all 20 cycles finish, the outer sequence removes the repeat action from
                // the image.
                this.drawPile.addAction(Actions.sequence(bobAction, Actions.removeAction(bobAction)));
            }
        } else if (this.drawPile != null) {
            // Queues a fade to transparent, then hides the image at once; the next
            // animateDraw(true) fades alpha back to 1 over 0.2 s.
            this.drawPile.addAction(Actions.alpha(0.0F, 0.2F));
            this.drawPile.setVisible(false);
        }
    }

    public void setCount(final int n) {
        this.count = n;
        this.countLabel.setText(n + "");
    }

    /**
     * Works from the stored count, not the label text, and sets no lower bound, so a count of 0
     * shows -1.
     */
    public void decrementCount() {
        --this.count;
        this.setCount(this.count);
    }
}
