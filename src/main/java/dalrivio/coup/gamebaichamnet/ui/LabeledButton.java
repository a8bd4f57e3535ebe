/*
 * Button-like group made of a background image plus optional labels, with many constructors for
 * different layouts; most of them centre the label on the image and then apply x/y offsets. Only
 * some constructors fill the public image, label and secondLabel fields, and the getters, setText
 * and addScaleListener read those fields, so what works depends on which constructor built the
 * button. Only the (text, imagePath, percent, color) constructor attaches press feedback itself.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.Assets;

public class LabeledButton extends Group {

    /**
     * image stays null for the empty, (texturePath, texturePath2) and (bgName, …) constructors,
     * which keep their images in locals; label is also null for those and for the (coinWinPlayer,
     * …) and (isReseting, …) ones; only the two-text constructor sets secondLabel.
     */
    public Image image;
    public Label label, secondLabel;

    public LabeledButton(){

    }

    public LabeledButton(String text, String imagePath, float percent, int color){
        Drawable dw = Assets.SkinHolder.skin.getDrawable(imagePath);
        image = new Image(dw);
        this.addActor(image);

        label = new Label(text, Assets.SkinHolder.skin, "helvet-font", new Color(color));
        // Align.center, which centres text inside the label box.
        label.setAlignment(Align.center);
        label.setFontScale(percent);
        label.setWidth(240);
        label.setHeight(50);
        label.setWrap(true);
        // Centres the 240×50 label box on the image: for a 300×80 image, the label sits at (30,
        // 15).
        label.setPosition((image.getWidth() - label.getWidth()) / 2, (image.getHeight() - label.getHeight()) / 2);
        this.addActor(label);

        // Must come after image and label are created, because the listener is attached to both
        // fields.
        addScaleListener();
    }

    public LabeledButton(String text, String imagePath, float max_width, String fontPath, float percent, int color, float y){
        Drawable dw = Assets.SkinHolder.skin.getDrawable(imagePath);
        image = new Image(dw);
        this.addActor(image);

        label = new Label(text, Assets.SkinHolder.skin, fontPath, new Color(color));
        label.setFontScale(percent);
        label.setAlignment(Align.center);
        label.setWidth(max_width);
        label.setHeight(50);
        label.setWrap(true);
        // Same centring but with a caller-chosen width; y then shifts the label up when positive
        // or down when negative. No press listener is attached.
        label.setPosition((image.getWidth() - label.getWidth()) / 2, (image.getHeight() - label.getHeight()) / 2 + y);
        this.addActor(label);
    }

    /**
     * Sizes the image to wx × hy before centring, so the label is centred on the stretched size
     * rather than on the drawable's own size.
     */
    public LabeledButton(String imagePath, float wx, float hy, String text, float max_width, String fontPath, float percent, int color, float x, float y){
        image = new Image(Assets.getDrawable(imagePath));
        image.setWidth(wx);
        image.setHeight(hy);
        this.addActor(image);

        label = new Label(text, Assets.SkinHolder.skin, fontPath, new Color(color));
        label.setFontScale(percent);
        label.setAlignment(Align.center);
        label.setWidth(max_width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((image.getWidth() - label.getWidth()) / 2, (image.getHeight() - label.getHeight()) / 2 + y);
        this.addActor(label);
    }

    public LabeledButton(String text, String imagePath, float max_width, String fontPath, float percent, int color, float x, float y){
        Drawable dw = Assets.SkinHolder.skin.getDrawable(imagePath);
        image = new Image(dw);
        this.addActor(image);

        label = new Label(text, Assets.SkinHolder.skin, fontPath, new Color(color));
        label.setFontScale(percent);
        label.setAlignment(Align.center);
        label.setWidth(max_width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((image.getWidth() - label.getWidth()) / 2 + x, (image.getHeight() - label.getHeight()) / 2 + y);
        this.addActor(label);
    }

    public LabeledButton(String text1, String text2, String imagePath, float max_width, String fontPath, float percent, int color, float x, float y){
        Drawable dw = Assets.SkinHolder.skin.getDrawable(imagePath);
        image = new Image(dw);
        this.addActor(image);

        label = new Label(text1, Assets.SkinHolder.skin, fontPath, new Color(color));
        label.setFontScale(percent);
        label.setAlignment(Align.center);
        label.setWidth(max_width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((image.getWidth() - label.getWidth()) / 2 + x, (image.getHeight() - label.getHeight()) / 2 + y);
        this.addActor(label);

        secondLabel = new Label(text2, Assets.SkinHolder.skin, fontPath, new Color(color));
        secondLabel.setFontScale(percent);
        secondLabel.setAlignment(Align.center);
        secondLabel.setWidth(max_width);
        secondLabel.setHeight(50);
        secondLabel.setWrap(true);
        // The second label takes the first label's x and sits at a fixed y of 10 inside the image,
        // whatever the image's height.
        secondLabel.setPosition((image.getWidth() - label.getWidth()) / 2 + x, 10);
        this.addActor(secondLabel);
    }

    /**
     * The label is centred horizontally at one third of the height: with the 236×151 image, y =
     * 151/3 − 15 ≈ 35.3.
     */
    public LabeledButton(String coinWinPlayer, boolean isWinningPlayer){
        if(isWinningPlayer){
            Drawable dw = Assets.SkinHolder.skin.getDrawable("db-cc");
            image = new Image(dw);
            this.addActor(image);
        }else {
            image = new Image(Assets.getDrawable("tranferent"));
            image.setWidth(236);
            image.setHeight(151);
            this.addActor(image);
        }
        Label label = new Label(coinWinPlayer,Assets.SkinHolder.skin,"avobold-font", new Color(0xaba0c6ff));
        label.setFontScale(0.85f);
        label.setAlignment(Align.center);
        label.setWidth(230);
        label.setHeight(30);
        label.setWrap(true);
        label.setPosition(
                image.getWidth()/2 - label.getWidth()/2,
                image.getHeight()/3 - label.getHeight()/2);
        this.addActor(label);
    }

    /**
     * Both images have their origin at the centre so they can be rotated or scaled in place; the
     * second sits 12 units from the left and is vertically centred on the first.
     */
    public LabeledButton(String texturePath,String texturePath2) {
        Drawable dw = Assets.SkinHolder.skin.getDrawable(texturePath);
        Image image = new Image(dw);
        image.setOrigin(Align.center);
        this.addActor(image);

        Drawable dw2 = Assets.SkinHolder.skin.getDrawable(texturePath2);
        Image shuriken2 = new Image(dw2);
        shuriken2.setOrigin(Align.center);
        shuriken2.setPosition(12,
                image.getHeight()/2 - shuriken2.getHeight()/2);
        this.addActor(shuriken2);
    }

    public LabeledButton(String bgName, int bgWidth, int bgHeight, String iconName, int iconX, int iconY){

        Image bg = new Image(Assets.getDrawable(bgName));
        bg.setWidth(bgWidth);
        bg.setHeight(bgHeight);
        bg.setOrigin(Align.center);
        this.addActor(bg);

        Image icon = new Image(Assets.SkinHolder.skin.getDrawable(iconName));
        icon.setOrigin(Align.center);
        // The icon is centred on the background and then offset: a 100×100 background, a 40×40
        // icon and iconX = 5 put it at x = 35.
        icon.setPosition(bg.getWidth()/2 - icon.getWidth()/2 + iconX,
                bg.getHeight()/2 - icon.getHeight()/2 + iconY);
        this.addActor(icon);

        // One listener serves both images, so a click on either one pulses the pair together.
        DualScaleListener shurikenListener = new DualScaleListener(this, bg, icon);

        bg.addListener(shurikenListener);
        icon.addListener(shurikenListener);
    }

    public LabeledButton(boolean isReseting, String reachedMaxZ){
        Drawable dw = Assets.SkinHolder.skin.getDrawable("db-sl-btn");
        image = new Image(dw);
        this.addActor(image);
        Label label = new Label(reachedMaxZ,Assets.SkinHolder.skin,"helvet-font",new Color(0x896e2bff));
        label.setAlignment(Align.center);
        label.setWidth(80);
        label.setHeight(75);
        label.setWrap(true);
        // Fixed position and an 80×75 wrap box, independent of the image size.
        label.setPosition(16, 14);
        this.addActor(label);
    }

    public Image getImage(){
        return image;
    }

    public Label getLabel(){
        return label;
    }

    public Label getSecondLabel(){
        return secondLabel;
    }

    /**
     * Needs non-null image and label fields, so it only fits buttons built by constructors that
     * set both.
     */
    public void addScaleListener(){
        ScaleClickListener sc = new ScaleClickListener(this);
        this.getImage().addListener(sc);
        this.getLabel().addListener(sc);
    }

    /**
     * Needs a button whose label field is set, and changes only that first label.
     */
    public void setText(String text){
        this.label.setText(text);
    }

}
