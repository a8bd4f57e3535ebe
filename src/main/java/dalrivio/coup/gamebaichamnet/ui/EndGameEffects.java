/*
 * Contains factory methods, each of which builds and returns a new EndGameEffects group holding
 * the images, labels and looping actions for one end-of-game or special-hand banner. The group a
 * method is called on is never changed. It only supplies getWidth and getHeight to the methods
 * that centre an image. Those images are therefore centred on the caller's size, not on the
 * returned group's. Every offset inside a returned group is a fixed pixel value from that group's
 * origin.
 */
package dalrivio.coup.gamebaichamnet.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class EndGameEffects extends Group {
    /**
     * The first four methods differ only in the PlayBackdrop name; each centres the backdrop's
     * origin so any scaling or rotation of it pivots about its middle.
     */
    public EndGameEffects createChatTuQuyEffect() {
        final EndGameEffects effects = new EndGameEffects();

        PlayBackdrop thang = new PlayBackdrop("db-chattuquy-effect");
        thang.setOrigin(Align.center);
        effects.addActor(thang);

        return effects;
    }

    public EndGameEffects createChatHaiEffect() {
        final EndGameEffects effects = new EndGameEffects();

        PlayBackdrop chathai = new PlayBackdrop("db-chathai-effect");
        chathai.setOrigin(Align.center);
        effects.addActor(chathai);

        return effects;
    }

    public EndGameEffects createBaDoiThongEffect() {
        final EndGameEffects effects = new EndGameEffects();

        PlayBackdrop badoithong = new PlayBackdrop("db-badoithong-effect");
        badoithong.setOrigin(Align.center);
        effects.addActor(badoithong);

        return effects;
    }

    public EndGameEffects createBonDoiThongEffect() {
        final EndGameEffects effects = new EndGameEffects();

        PlayBackdrop bondoithong = new PlayBackdrop("db-bondoithong-effect");
        bondoithong.setOrigin(Align.center);
        effects.addActor(bondoithong);

        return effects;
    }

    public EndGameEffects createWinEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image wineffect = new Image(Assets.SkinHolder.skin.getDrawable("db-win-bg-effect"));
        // With no origin set, the 5.8 scale grows the image up and to the right from its
        // bottom-left corner; the negative position pulls it back down and left.
        wineffect.setScale(5.8f);
        wineffect.setPosition(-100, -140);
        effects.addActor(wineffect);

        Image finalBestBG = new Image(Assets.SkinHolder.skin.getDrawable("db-phom-thang-bg1"));
        finalBestBG.setScale(2.35f);
        // tx and ty anchor the hand frame, and the rotating layer is placed relative to them, so
        // moving the frame means changing only these two values.
        float tx = 60f;
        float ty = 45f;
        finalBestBG.setPosition(tx, ty);
        effects.addActor(finalBestBG);
        Image xoay = new Image(Assets.SkinHolder.skin, "mini/db-phom-thang-bg");
        xoay.setOrigin(Align.center);
        xoay.setScale(2.35f);
        xoay.setPosition(tx + 160, ty + 175);
        // Turning to 10000 degrees over 150 s is about 66.7 degrees per second, roughly 27.8
        // turns, then the rotation stops; the alpha loop keeps pulsing between 0.7 and full
        // opacity once per second.
        xoay.addAction(rotateTo(10000, 150));
        xoay.addAction(forever(sequence(alpha(0.7f, 0.5f), alpha(1, 0.5f))));
        effects.addActor(xoay);


        // Added after the background layers so it draws over them; the text added next draws over
        // everything.
        WinScreen endGameOverlay = new WinScreen();
        endGameOverlay.setPosition(60, 0);
        effects.addActor(endGameOverlay);


        AnimatedImage endGameEffectText = new AnimatedImage("db-win-effect-text", 1.7f, 2f, 0.014f);
        endGameEffectText.setLooping(true);
        endGameEffectText.setPosition(160, 250);
        effects.addActor(endGameEffectText);
        // The origin is relative to the actor, so setting it after the position does not move it.
        endGameEffectText.setOrigin(Align.center);

        return effects;
    }

    public EndGameEffects createLoseEffect() {
        final EndGameEffects effects = new EndGameEffects();

        // A wide 1300x285 strip that starts 210 px left of the group; createEatCardEffect builds
        // the same strip.
        Image background = new Image(Assets.getDrawable("db-nen-chochoi"));
        background.setWidth(1300);
        background.setHeight(285);
        background.setPosition(-210, 250);
        effects.addActor(background);

        Image thuacuoi = new Image(Assets.SkinHolder.skin, "thua-end-game");
        thuacuoi.setScale(1.7f);
        thuacuoi.setPosition(170, 240);
        effects.addActor(thuacuoi);

        return effects;
    }

    public EndGameEffects createDrawEffect() {
        final EndGameEffects effects = new EndGameEffects();

        // This comes from the skin at its natural size and is scaled 2.5 times about its centre,
        // not sized explicitly like the lose strip.
        Image background = new Image(Assets.SkinHolder.skin, "db-nen-chochoi");
        background.setScale(2.5f);

        Image centerEffect = new Image(Assets.SkinHolder.skin, "db-hoa-effect-center");
        centerEffect.setOrigin(Align.center);
        centerEffect.setScale(2.5f);

        // Uses this instance's size, not that of effects; for a 800x600 caller and a 100x40 image
        // this gives (350, 280), and the centre origin keeps the scaled image centred on (400,
        // 300).
        background.setPosition(getWidth() / 2 - background.getWidth() / 2, getHeight() / 2 - background.getHeight() / 2);
        centerEffect.setPosition(getWidth() / 2 - centerEffect.getWidth() / 2, getHeight() / 2 - centerEffect.getHeight() / 2);

        background.setOrigin(Align.center);
        // Same 150 s spin as the win layer, but the alpha loop fades down to 0.5 instead of 0.7.
        background.addAction(rotateTo(10000, 150));
        background.addAction(forever(sequence(alpha(0.5f, 0.5f), alpha(1, 0.5f))));

        // The background is added first so the centre image draws over it.
        effects.addActor(background);
        effects.addActor(centerEffect);
        return effects;
    }

    /**
     * This method, createWinDenEffect and createWinUEffect share the win image and the looping
     * AnimatedImage at identical positions; the first two add one more image that differs only in
     * region name and x (310 versus 345).
     */
    public EndGameEffects createWinKhanEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image win = new Image(Assets.SkinHolder.skin.getDrawable("db-win-win"));
        win.setOrigin(Align.center);
        win.setPosition(205, 180);
        win.setScale(1.5f);
        effects.addActor(win);

        AnimatedImage uEffect = new AnimatedImage("db-win-u", 1.5f, 2f, 0.014f);
        uEffect.setLooping(true);
        uEffect.setOrigin(Align.center);
        uEffect.setPosition(340, 250);
        effects.addActor(uEffect);

        Image khanEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-win-khan-effect"));
        khanEffect.setOrigin(Align.center);
        khanEffect.setPosition(310, 115 + 20);
        khanEffect.setScale(1.9f);
        effects.addActor(khanEffect);

        return effects;
    }

    public EndGameEffects createWinDenEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image win = new Image(Assets.SkinHolder.skin.getDrawable("db-win-win"));
        win.setOrigin(Align.center);
        win.setPosition(205, 180);
        win.setScale(1.5f);
        effects.addActor(win);

        AnimatedImage uEffect = new AnimatedImage("db-win-u", 1.5f, 2f, 0.014f);
        uEffect.setLooping(true);
        uEffect.setOrigin(Align.center);
        uEffect.setPosition(340, 250);
        effects.addActor(uEffect);

        Image khanEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-win-den-effect"));
        khanEffect.setOrigin(Align.center);
        khanEffect.setPosition(345, 115 + 20);
        khanEffect.setScale(1.9f);
        effects.addActor(khanEffect);

        return effects;
    }

    public EndGameEffects createWinUEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image win = new Image(Assets.SkinHolder.skin.getDrawable("db-win-win"));
        win.setOrigin(Align.center);
        win.setPosition(205, 180);
        win.setScale(1.5f);
        effects.addActor(win);

        AnimatedImage uEffect = new AnimatedImage("db-win-u", 1.5f, 2f, 0.014f);
        uEffect.setLooping(true);
        uEffect.setOrigin(Align.center);
        uEffect.setPosition(340, 250);
        effects.addActor(uEffect);

        return effects;
    }

    public EndGameEffects createCongEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image image = new Image(Assets.SkinHolder.skin, "db-cong-effect");
        image.setOrigin(Align.center);
        image.setScale(2f);
        image.setPosition(-100, -50);
        effects.addActor(image);

        return effects;
    }

    /**
     * A group with no children; adding it to a stage draws nothing.
     */
    public EndGameEffects createEmpty() {
        return new EndGameEffects();
    }

    public EndGameEffects createSanhRongEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image textImg = new Image(Assets.SkinHolder.skin, "sanhrong");
        textImg.setOrigin(Align.center);
        textImg.setScale(3f);
        // Centred on this instance's size like createDrawEffect; the next three methods repeat the
        // same steps at scale 2 instead of 3.
        textImg.setPosition(getWidth() / 2 - textImg.getWidth() / 2, getHeight() / 2 - textImg.getHeight() / 2);
        effects.addActor(textImg);

        return effects;
    }

    public EndGameEffects createSamNamDoiEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image textImg = new Image(Assets.SkinHolder.skin, "sam-namdoi");
        textImg.setOrigin(Align.center);
        textImg.setScale(2f);
        textImg.setPosition(getWidth() / 2 - textImg.getWidth() / 2, getHeight() / 2 - textImg.getHeight() / 2);
        effects.addActor(textImg);

        return effects;
    }

    public EndGameEffects createTuQuyHaiEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image textImg = new Image(Assets.SkinHolder.skin, "db-tuquyhai-effect");
        textImg.setOrigin(Align.center);
        textImg.setScale(2f);
        textImg.setPosition(getWidth() / 2 - textImg.getWidth() / 2, getHeight() / 2 - textImg.getHeight() / 2);
        effects.addActor(textImg);

        return effects;
    }

    public EndGameEffects createSamBaSamCoEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image textImg = new Image(Assets.SkinHolder.skin, "sam-basamco");
        textImg.setOrigin(Align.center);
        textImg.setScale(2f);
        textImg.setPosition(getWidth() / 2 - textImg.getWidth() / 2, getHeight() / 2 - textImg.getHeight() / 2);
        effects.addActor(textImg);

        return effects;
    }

    public EndGameEffects createSamMauThauEffect() {
        final EndGameEffects effects = new EndGameEffects();

        Image textImg = new Image(Assets.SkinHolder.skin, "sam-mauthau");
        textImg.setOrigin(Align.center);
        textImg.setScale(2f);
        textImg.setPosition(getWidth() / 2 - textImg.getWidth() / 2, getHeight() / 2 - textImg.getHeight() / 2);
        effects.addActor(textImg);

        return effects;
    }

    public EndGameEffects createEatCardEffect(int cid) {
        final EndGameEffects effects = new EndGameEffects();

        Image background = new Image(Assets.getDrawable("db-nen-chochoi"));
        background.setWidth(1300);
        background.setHeight(285);
        background.setPosition(-210, 250);
        effects.addActor(background);

        // The region name is built straight from cid as "card_" plus the number, with no check on
        // cid.
        Image thuacuoi = new Image(Assets.SkinHolder.skin, "card_" + cid);
        thuacuoi.setPosition(150, 250);
        effects.addActor(thuacuoi);

        // With its 400 px width starting at x 380, the label sits to the right of the card placed
        // at x 150.
        Label label = new Label("ĂN CHỐT", Assets.SkinHolder.skin, "basaunang-font", new Color(0xffe354ff));
        label.setFontScale(3.0f);
        label.setWidth(400);
        label.setPosition(380, 350);
        effects.addActor(label);


        return effects;
    }

}
