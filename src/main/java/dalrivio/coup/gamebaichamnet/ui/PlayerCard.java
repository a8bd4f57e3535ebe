/*
 * Builds one of two card layouts. The first constructor matches msg against four looked-up strings
 * to pick the avatar button and a caption, then shows the formatted chip amount both on its own
 * and after the caption. The second shows a downloaded picture, or an error image when there is no
 * url or the picture cannot be built, above a wrapped caption. Both put a short-form balance label
 * at the bottom.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class PlayerCard extends Group {
    int idx = 0;
    public LabeledButton avatar;
    public DownloadableImage photo;
    public Image errorImage;
    public String title;
    /**
     * Set only by the first constructor, when msg matches none of the known strings.
     */
    public boolean isPlaceholder = false;

    public PlayerCard(String msg, int chip, int mBalance) {
        // Each check compares msg with the lowercase form of a looked-up string, so msg must
        // already be lowercase to match.
        if (msg.equals(Assets.getString("cpvt").toLowerCase())) {
            avatar = new LabeledButton(Assets.getString("cpvt"), true);
            title = Assets.getString("cpvt");
        } else  if (msg.equals(Assets.getString("cpmbb").toLowerCase())) {
            avatar = new LabeledButton(Assets.getString("cpmb"), true);
            // substring(0, 4) keeps the first four characters and needs a string at least four
            // characters long.
            title = Assets.getString("cpmb").substring(0, 4);
        } else  if (msg.equals(Assets.getString("cpmb").toLowerCase())) {
            avatar = new LabeledButton(Assets.getString("cpmb"), true);
            title = Assets.getString("cpmb").substring(0, 4);
        } else  if (msg.equals(Assets.getString("cpvn").toLowerCase())) {
            avatar = new LabeledButton(Assets.getString("cpvn"), true);
            title = Assets.getString("cpvn").substring(0, 4);
        } else {
            isPlaceholder = true;
            avatar = new LabeledButton("", false);
        }
        avatar.setPosition(58f, 124f);
        addActor(avatar);

        Label text = new Label(Formatter.format(chip), Assets.SkinHolder.skin, "avobold-font", new Color(-105294849));
        text.setFontScale(1.4f);
        text.setWidth(237);
        text.setHeight(52);
        text.setAlignment(Align.center);
        text.setPosition(60f, 184f);
        addActor(text);

        title = title + " " + Formatter.format(chip);
        Label def = new Label(title, Assets.SkinHolder.skin, "roboto-font", new Color(-105294849));
        def.setWidth(355);
        def.setHeight(50);

        def.setAlignment(Align.center);
        def.setPosition(0, 45);

        addActor(def);


        BalanceLabel bLabel = new BalanceLabel(Formatter.formatShort(mBalance, 1));
        // A short-form balance nine or more characters long is scaled down to 0.95.
        if(Formatter.formatShort(mBalance, 1).length()>=9)
            bLabel.setScaleFactor(0.95f);
        bLabel.setPosition(75, 0);
        bLabel.setScale(0.65f);
        addActor(bLabel);

        setOrigin(Align.center);
    }

    /**
     * Here chip is the caption text shown under the picture, wrapped to 286 pixels wide.
     */
    public PlayerCard(String chip, String url, int mBalance, int place, MainGame game){
        BalanceLabel bLabel = new BalanceLabel(Formatter.formatShort(mBalance, 1));
        if(Formatter.formatShort(mBalance, 1).length()>=9)
            bLabel.setScaleFactor(0.95f);
        bLabel.setPosition(75, 0);
        bLabel.setScale(0.65f);
        addActor(bLabel);

        try {
            // A null or empty url goes straight to the error image, with no download attempt.
            if(url == null || url.equals("")){
                errorImage = ButtonFactory.create("db-img-errowload");
                errorImage.setPosition(90, 120);
                addActor(errorImage);
            }
            else{
                        // the file name is the last path segment of the url
                        String name = url.substring(url.lastIndexOf('/')+1);

                        // If building the DownloadableImage throws, the error image takes its
                        // place at the same spot as in the empty-url case.
                        try {
                            // For "img/p1.png" the name is "p1.png"; a url with no slash is used
                            // whole, since lastIndexOf returns -1 and -1 + 1 is 0.
                            photo = new DownloadableImage(name, url, 236, 151);
                            photo.setPosition(58f, 140f);
                            addActor(photo);
                        } catch (Exception e) {
                            errorImage = ButtonFactory.create("db-img-errowload");
                            errorImage.setPosition(90, 120);
                            addActor(errorImage);
                            e.printStackTrace();
                        }
            }

        }
        catch (Exception e){e.printStackTrace();}


        Label def = new Label(chip, Assets.SkinHolder.skin, "roboto-font", new Color(-105294849));
        def.setWidth(286);
        def.setHeight(40);
        def.setWrap(true);
        def.setAlignment(Align.center);
        def.setPosition(35f, 65f);
        addActor(def);

        setOrigin(Align.center);
    }
}
