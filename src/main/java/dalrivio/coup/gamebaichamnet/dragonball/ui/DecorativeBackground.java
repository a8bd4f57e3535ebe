/*
 * Assembles a fixed decorative frame from skin regions, pairing each side or bottom piece with a
 * horizontally mirrored twin made from the same region. The no-argument layout adds clouds, a
 * sized black panel and one set of side and bottom pieces. The boolean layout adds a base image
 * scaled 3x and a different set of pieces. Actors are added back to front, so each one draws over
 * the ones added before it.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class DecorativeBackground extends Group {
    /**
     * Set only by the no-argument constructor; it stays null for frames built with the boolean
     * constructor.
     */
    private Image blackBackground;

    public DecorativeBackground() {

        TextureRegion texture = Assets.SkinHolder.skin.getRegion("dragonball/cloud");

        Image cloudFlipX1 = new Image(texture);

        // Flips a copy rather than the skin's shared region, so everything else that uses that
        // region still sees it unmirrored.
        TextureRegion texture2 = new TextureRegion(texture);

        texture2.flip(true, false);

        Image cloudFlipX2 = new Image(texture2);

        cloudFlipX1.setPosition(640F, 880F);
        cloudFlipX2.setPosition(323F, 880F);
        addActor(cloudFlipX1);
        addActor(cloudFlipX2);
        blackBackground = new Image(Assets.getDrawable("blackbg"));
        blackBackground.setWidth(1060F);
        blackBackground.setHeight(840F);
        blackBackground.setPosition(38F, 28F);
        addActor(blackBackground);

        TextureRegion textureLeft = Assets.SkinHolder.skin.getRegion("dragonball/left2");

        Image leftImage = new Image(textureLeft);

        TextureRegion texture2Left = new TextureRegion(textureLeft);

        texture2Left.flip(true, false);

        Image left2Image = new Image(texture2Left);

        leftImage.setPosition(10F, 37F);
        left2Image.setPosition(1080F, 37F);
        addActor(leftImage);
        addActor(left2Image);

        TextureRegion textureBot = Assets.SkinHolder.skin.getRegion("dragonball/db-bot2");

        Image botImage = new Image(textureBot);

        TextureRegion texture2Bot = new TextureRegion(textureBot);

        texture2Bot.flip(true, false);

        Image bot2Image = new Image(texture2Bot);

        // The mirrored bottom piece is stretched to 1150 by 55 and placed at y 851, so it spans
        // the top edge and overlaps the black panel, whose top is at 28 + 840 = 868.
        bot2Image.setWidth(1150F);
        bot2Image.setHeight(55F);

        bot2Image.setPosition(-8F, 851F);
        botImage.setPosition(0F, 0F);
        addActor(bot2Image);
        // botImage is added last, so it draws over every earlier actor at the bottom-left corner.
        addActor(botImage);


    }

    public DecorativeBackground(boolean dark) {

        Image nen = new Image(Assets.SkinHolder.skin.getDrawable("dragonball/nen"));
        nen.setScale(3F);
        addActor(nen);


        TextureRegion textureLeft = Assets.SkinHolder.skin.getRegion("dragonball/left1");

        Image leftImage = new Image(textureLeft);

        TextureRegion texture2Left = new TextureRegion(textureLeft);

        texture2Left.flip(true, false);

        Image left2Image = new Image(texture2Left);

        leftImage.setPosition(5F, 45F);
        left2Image.setPosition(1407F, 58F);
        addActor(leftImage);
        addActor(left2Image);

        TextureRegion textureBot = Assets.SkinHolder.skin.getRegion("dragonball/db-bot1");

        Image botImage = new Image(textureBot);

        TextureRegion texture2Bot = new TextureRegion(textureBot);

        texture2Bot.flip(true, false);

        Image bot2Image = new Image(texture2Bot);

        bot2Image.setRotation(1F);
        bot2Image.setPosition(-3F, 717F);
        botImage.setPosition(0F, 0F);
        addActor(bot2Image);
        addActor(botImage);


    }

    /**
     * Returns the black panel so callers can adjust it; the result is null unless the no-argument
     * constructor ran.
     */
    public Image getBlackBackground() {
        return this.blackBackground;
    }
}
