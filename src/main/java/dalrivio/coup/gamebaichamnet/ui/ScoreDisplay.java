/*
 * Builds a signed number out of per-character skin images, one image per character of
 * Formatter.format(value). A win uses "plus" images and a loss uses "lose" images. The sign image
 * is added only for non-zero values. Each glyph starts where the previous one ended, minus a fixed
 * overlap. The second constructor adds a result icon for types 5 and 6, skips empty type-3 scores,
 * and shifts loss scores to the left. If a glyph name is missing from the skin, the lookup throws.
 * The catch prints the trace and keeps only the glyphs already added.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

// ScoreDisplay
public class ScoreDisplay extends Group {
    private float posX;
    private float posY;
    private boolean isWin;

    public ScoreDisplay(long value, boolean win, float x, float y) {
        posX = x;
        posY = y;
        isWin = win;
        try {
            char[] chars = String.valueOf(Formatter.format(value)).toCharArray();
            if (win) {
                // With no sign, the digits start 10 px right of x.
                float offset = 10;
                if (value != 0) { // WIN
                    Image sggn = new Image(Assets.SkinHolder.skin, "plus");
                    sggn.setX(x);
                    sggn.setY(y + 5);
                    // The sign is 5 px above the digits, and the first digit starts 62 px before
                    // the sign's right edge. Example: a 100-px sign puts the first digit at x +
                    // 38.
                    offset = sggn.getWidth() - 62;
                    addActor(sggn);
                }
                for (char c : chars) {
                    Image img;
                    if (c == '.'){
                        img = new Image(Assets.SkinHolder.skin, "plusdot");
                    } else {
                        // Every character other than '.' maps to "plus" plus that character, so a
                        // digit 7 looks up "plus7". A character with no such image ends the loop
                        // through the catch.
                        img = new Image(Assets.SkinHolder.skin, "plus" + c);
                    }
                    img.setX(x + offset);
                    img.setY(y);
                    // Each following glyph overlaps the previous one by 62 px. For example, a
                    // 90-px glyph advances the next one by 28.
                    offset += img.getWidth() - 62;
                    addActor(img);
                }
            } else { // Lose
                float offset = 10;
                if (value !=0) {
                    Image sggn = new Image(Assets.SkinHolder.skin, "lose");
                    sggn.setX(x);
                    sggn.setY(y + 10);
                    // The loss sign is 10 px above the digits and overlaps by 35 px. Loss digits
                    // overlap by 50 px.
                    offset = sggn.getWidth() - 35;
                    addActor(sggn);
                }
                for (char c : chars) {
                    Image img;
                    if (c == '.') {
                        img = new Image(Assets.SkinHolder.skin, "losedot");
                    } else {
                        img = new Image(Assets.SkinHolder.skin, "lose" + c);
                    }
                    img.setX(x + offset);
                    img.setY(y);
                    offset += img.getWidth() - 50;
                    addActor(img);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScoreDisplay(long value, int type, int result, boolean win, float x, float y) {
        posX = x;
        posY = y;
        isWin = win;
        // Type 3 with a zero value builds an empty group.
        if (type == 3 && value == 0) return;
        try {
            char[] chars = String.valueOf(Formatter.format(value)).toCharArray();
            if (win) {
                float offset = 10;

                if (value != 0) {
                    // Add icon for TaiXiu with appropriate sprite based on result
                    if (type == 5) {
                        Image xxx;
                        if (result == 0) {  // Xiu
                            xxx = new Image(Assets.SkinHolder.skin, "taixiu-hoanxiu");
                        } else if (result == 1) {  // Tai
                            xxx = new Image(Assets.SkinHolder.skin, "taixiu-hoantai");
                        } else {
                            xxx = new Image(Assets.SkinHolder.skin, "plus");
                        }
                        xxx.setOrigin(Align.center);
                        xxx.setPosition(x - xxx.getWidth(), y);
                        addActor(xxx);
                    } else if (type == 6) {
                        Image xxx;
                        if (result == 0) {  // Xiu
                            xxx = new Image(Assets.SkinHolder.skin, "taixiu-thangxiu");
                        } else if (result == 1) {  // Tai
                            xxx = new Image(Assets.SkinHolder.skin, "taixiu-thangtai");
                        } else {
                            xxx = new Image(Assets.SkinHolder.skin, "plus");
                        }
                        xxx.setOrigin(Align.center);
                        xxx.setPosition(x - xxx.getWidth(), y);
                        addActor(xxx);
                    }

                    // The sign sits 40 px left of x, but the digits are still placed from x.
                    // offset = width − 90 starts the first digit 90 px before the sign's width
                    // measured from x.
                    Image sggn = new Image(Assets.SkinHolder.skin, "plus");
                    sggn.setX(x - 40);
                    sggn.setY(y + 5);
                    offset = sggn.getWidth() - 90;
                    addActor(sggn);
                }
                for (char c : chars) {
                    Image img;
                    if (c == '.'){
                        img = new Image(Assets.SkinHolder.skin, "plusdot");
                    } else {
                        img = new Image(Assets.SkinHolder.skin, "plus" + c);
                    }
                    img.setX(x + offset);
                    img.setY(y);
                    offset += img.getWidth() - 60;
                    addActor(img);
                }
            } else { // Lose
                // Loss scores are drawn 170 px left of x. The sign overlaps by 55 px and each
                // digit by 62 px.
                float left = x - 170;
                float offset = 10;
                if (value !=0) {
                    Image sggn = new Image(Assets.SkinHolder.skin, "lose");
                    sggn.setX(left);
                    sggn.setY(y + 10);
                    offset = sggn.getWidth() - 55;
                    addActor(sggn);
                }
                for (char c : chars) {
                    Image img;
                    if (c == '.') {
                        img = new Image(Assets.SkinHolder.skin, "losedot");
                    } else {
                        img = new Image(Assets.SkinHolder.skin, "lose" + c);
                    }
                    img.setX(left + offset);
                    img.setY(y);
                    offset += img.getWidth() - 62;
                    addActor(img);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
