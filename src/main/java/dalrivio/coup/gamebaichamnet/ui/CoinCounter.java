/*
 * Small coin badge that shows a count and, in layout type 1, slides horizontally between two fixed
 * x positions. setActive flags a slide, and draw then moves the group 4 units per frame until it
 * passes a bound, so rendering drives the animation rather than act. showCount and setCount keep
 * the count field and the label text in step.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.Assets;

public class CoinCounter extends Group {

    private Image frame, badge, coinImage;
    private Label countLabel;
    private int type, count = 0;

    /**
     * setActive raises sliding, and draw clears it once the group reaches a bound; active gives
     * the direction of the slide.
     */
    private boolean sliding = false, active = true;

    /**
     * Type 1 builds the frame, badge, coin and label; type 2 builds only the coin and label; any
     * other type builds nothing, so showCount and setCount need type 1 or 2 to find a label.
     */
    public CoinCounter(String frame, String badge, String coinImage, int type){
        this.type = type;

        switch (type){
            case 1:
                this.frame = new Image(Assets.SkinHolder.skin.getDrawable(frame));
                this.addActor(this.frame);

                this.badge = new Image(Assets.SkinHolder.skin.getDrawable(badge));
                this.badge.setPosition(69, 13);
                this.addActor(this.badge);

                this.coinImage = new Image(Assets.SkinHolder.skin.getDrawable(coinImage));
                this.coinImage.setPosition(99, 39);
                this.addActor(this.coinImage);

                this.countLabel = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
                this.countLabel.setWidth(19);
                this.countLabel.setHeight(19);
                this.countLabel.setPosition(103, 43);
                this.countLabel.setAlignment(Align.center);
                this.countLabel.setFontScale(0.6f);
                this.addActor(this.countLabel);
                break;
            case 2:
                this.coinImage = new Image(Assets.SkinHolder.skin.getDrawable(coinImage));
                this.coinImage.setPosition(0, 0);
                this.addActor(this.coinImage);

                this.countLabel = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
                this.countLabel.setWidth(19);
                this.countLabel.setHeight(19);
                this.countLabel.setPosition(10, 10);
                this.countLabel.setAlignment(Align.center);
                this.countLabel.setFontScale(0.9f);
                this.addActor(this.countLabel);
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        switch (this.type){
            case 1:
                // slide 4 units per frame between x = 1050 and x = 1128, then snap to the end
                if(sliding){
                    // The bound is checked before moving, so x can overshoot by up to 4 and is
                    // snapped on the next frame: at 1126, sliding right, it moves to 1130 and then
                    // snaps to 1128. A start position outside the range snaps straight away.
                    if(this.getX() < 1050 || this.getX() > 1128){
                        sliding = false;

                        if(isActive()){
                            this.setPosition(1128, this.getY());
                        }else {
                            this.setPosition(1050, this.getY());
                        }
                        return;
                    }
                    else {
                        if(isActive()){
                            this.setPosition(this.getX() + 4, this.getY());
                        }else {
                            this.setPosition(this.getX() - 4, this.getY());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Showing adds to the running total, so count 3 followed by showCount(true, 2) gives 5; hiding
     * resets the count to 0.
     */
    public void showCount(boolean isCountVisible, int howMuch){
        this.getCoinImage().setVisible(isCountVisible);
        this.getCountLabel().setVisible(isCountVisible);

        if(isCountVisible){
            this.setCount(this.getCount() + howMuch);
        }else {
            this.setCount(0);
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        this.sliding = true;
    }

    public Image getCoinImage() {
        return coinImage;
    }

    public Label getCountLabel() {
        return countLabel;
    }

    public int getCount() {
        return count;
    }

    /**
     * Below 10 the text keeps the current font scale; 10 to 99 switches to 0.8; values of 100 or
     * more are stored in count but leave the label text unchanged.
     */
    public void setCount(int count) {
        this.count = count;
        if(this.count < 10){
            this.getCountLabel().setText("" + count);
        }else if(count>=10 && count<100){
            this.getCountLabel().setFontScale(0.8f);
            this.getCountLabel().setText("" + count);
        }
    }

}
