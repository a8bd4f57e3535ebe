/*
 * Builds one of ten preset panel backgrounds, picked by the constructor's variant number. Each
 * variant has a base image sized and placed with hard-coded values, and some add glass, backdrop
 * and star images on top. Each variant assigns only some of the image fields; the rest stay null,
 * and any variant outside 1 to 10 leaves the group empty. switchTheme flips visibility between two
 * pairs of layers and reads four fields, which only variant 1 assigns all together.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class TableBackground extends Group {
    /**
     * The base image; variants 1 to 10 each assign it.
     */
    private Image background;
    /**
     * Assigned in variants 1, 5 and 8; switchTheme shows it in the bright theme.
     */
    private Image backdrop;
    /**
     * Assigned only in variant 1; switchTheme shows it in the dim theme.
     */
    private Image overlay;
    /**
     * Switched as the bright layer, but it holds the tx-glass drawable in most variants and the
     * bongmodam2 image in variant 8.
     */
    private Image brightGlass;
    /**
     * Assigned in variants 1 and 8; switchTheme shows it in the dim theme.
     */
    private Image dimGlass;
    /**
     * The top strip, assigned in variants 1, 3, 4 and 5.
     */
    private Image starBackground;

    /**
     * Each case adds its children in order, so later images draw over earlier ones; all positions
     * are in the group's local space.
     */
    public TableBackground(int variant) {
        switch (variant) {
            case 1:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(1305.0f);
                background.setHeight(735.0f);
                addActor(background);
                backdrop = new Image(Assets.getDrawable("db-background-bongmodam"));
                backdrop.setWidth(1206.0f);
                backdrop.setHeight(270.0f);
                backdrop.setPosition(50.0f, 50.0f);
                addActor(backdrop);
                overlay = new Image(Assets.getDrawable("db-background-bongmodam2"));
                overlay.setWidth(1206.0f);
                overlay.setHeight(640.0f);
                overlay.setPosition(50.0f, 50.0f);
                addActor(overlay);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-colorful-background"));
                // Scaling multiplies the drawable's own size rather than fixing a width, so the
                // glass renders at twice its natural size.
                brightGlass.setScale(2.0f);
                brightGlass.setPosition(50.0f, 319.0f);
                addActor(brightGlass);
                dimGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                dimGlass.setScale(2.01f);
                dimGlass.setPosition(50.0f, 364.0f);
                addActor(dimGlass);
                // Both glass layers start hidden, while the backdrop and overlay both stay visible
                // until switchTheme picks one side.
                brightGlass.setVisible(false);
                dimGlass.setVisible(false);
                starBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-star-background"));
                starBackground.setScale(1.65f);
                starBackground.setPosition(330.0f, 700.0f);
                addActor(starBackground);
                break;
            case 2:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(923.0f);
                background.setHeight(669.0f);
                addActor(background);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(1.41f);
                brightGlass.setPosition(40.0f, 404.0f);
                addActor(brightGlass);
                break;
            case 3:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(1547.0f);
                background.setHeight(855.0f);
                addActor(background);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(2.45f);
                brightGlass.setPosition(40.0f, 420.0f);
                addActor(brightGlass);
                starBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-star-background"));
                starBackground.setPosition(450.0f, 820.0f);
                starBackground.setScale(1.65f);
                addActor(starBackground);
                break;
            // Same layout as variant 3 but 37 units taller: the height goes from 855 to 892, and
            // the glass y (420 to 457) and star y (820 to 857) shift by the same 37.
            case 4:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                // Disabled touch makes hits on the base pass through instead of stopping at this
                // image.
                background.setTouchable(Touchable.disabled);
                background.setWidth(1547.0f);
                background.setHeight(892.0f);
                addActor(background);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(2.45f);
                brightGlass.setPosition(40.0f, 457.0f);
                addActor(brightGlass);
                starBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-star-background"));
                starBackground.setScale(1.6f);
                starBackground.setPosition(450.0f, 857.0f);
                addActor(starBackground);
                break;
            case 5:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(1305.0f);
                background.setHeight(735.0f);
                addActor(background);
                backdrop = new Image(Assets.getDrawable("db-background-bongmodam2"));
                backdrop.setWidth(1206.0f);
                backdrop.setHeight(636.0f);
                backdrop.setPosition(50.0f, 50.0f);
                // Sets alpha directly on the colour, so the backdrop draws at half opacity;
                // switchTheme changes only visibility, so this stays.
                backdrop.getColor().a = 0.5f;
                addActor(backdrop);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(2.05f);
                brightGlass.setPosition(40.0f, 365.0f);
                addActor(brightGlass);
                starBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-star-background"));
                starBackground.setScale(1.6f);
                starBackground.setPosition(330.0f, 700.0f);
                addActor(starBackground);
                break;
            case 6:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(1300.0f);
                background.setHeight(900.0f);
                // The base is offset within the group, so the glass sits 45 in from the base's
                // left edge and 528 up from its bottom.
                background.setPosition(300.0f, 100.0f);
                addActor(background);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(2.02f);
                brightGlass.setPosition(345.0f, 628.0f);
                addActor(brightGlass);
                break;
            case 7:
                // A chat panel: a single 462 by 685 image, with no glass or star layers.
                background = new Image(Assets.getDrawable("db-background-chat"));
                background.setWidth(462.0f);
                background.setHeight(685.0f);
                addActor(background);
                break;
            case 8:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(1418.0f);
                background.setHeight(696.0f);
                background.setPosition(261.0f, 217.0f);
                addActor(background);
                // These layers are sized with width and height rather than scale, all 1310 wide
                // and inset 50 from the base's left edge (311 - 261).
                backdrop = new Image(Assets.getDrawable("db-background-bongmodam"));
                backdrop.setWidth(1310.0f);
                backdrop.setHeight(230.0f);
                backdrop.setPosition(311.0f, 264.0f);
                addActor(backdrop);
                brightGlass = new Image(Assets.getDrawable("db-background-bongmodam2"));
                brightGlass.setWidth(1310.0f);
                brightGlass.setHeight(599.0f);
                brightGlass.setPosition(311.0f, 264.0f);
                addActor(brightGlass);
                dimGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                dimGlass.setWidth(1310.0f);
                dimGlass.setHeight(349.0f);
                dimGlass.setPosition(311.0f, 517.0f);
                addActor(dimGlass);
                break;
            // Variant 2 made 80 units shorter: the height drops from 669 to 589 and the glass y
            // from 404 to 324, so the glass stays the same distance below the top.
            case 9:
                background = new Image(Assets.getDrawable("db-pp-bg"));
                background.setWidth(923.0f);
                background.setHeight(589.0f);
                addActor(background);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(1.41f);
                brightGlass.setPosition(40.0f, 324.0f);
                addActor(brightGlass);
                break;
            case 10:
                // Uses a different base drawable; the glass sits 18 in and 126 up from the base's
                // corner.
                background = new Image(Assets.getDrawable("db-pp-xn1"));
                background.setWidth(1034.0f);
                background.setHeight(408.0f);
                background.setPosition(459.0f, 324.0f);
                addActor(background);
                brightGlass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
                brightGlass.setScale(1.67f);
                brightGlass.setPosition(477.0f, 450.0f);
                addActor(brightGlass);
                break;
            // Any other variant adds no children and leaves every field null.
            default:
                break;
        }
    }

    /**
     * true shows brightGlass and backdrop and hides dimGlass and overlay; false does the reverse.
     */
    public void switchTheme(boolean bright) {
        if (bright) {
            brightGlass.setVisible(true);
            dimGlass.setVisible(false);
            backdrop.setVisible(true);
            overlay.setVisible(false);
        } else {
            brightGlass.setVisible(false);
            dimGlass.setVisible(true);
            backdrop.setVisible(false);
            overlay.setVisible(true);
        }
    }
}
