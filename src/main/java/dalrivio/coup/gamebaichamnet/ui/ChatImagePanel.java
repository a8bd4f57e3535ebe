/*
 * Stacks three skin images, a background, a frame and a second image, at fixed offsets inside an
 * 800 by 800 scroll pane.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;

public class ChatImagePanel extends Group {
    public ChatImagePanel() {
        // The images are attached with addActor rather than as table cells, so they skip the
        // table's layout and keep the positions and scales set here.
        Table tbl = new Table();
        Image bg = new Image(Assets.SkinHolder.skin.getDrawable("db-anchatimg2"));
        bg.setScale(2f);
        tbl.addActor(bg);

        Image img = new Image(Assets.SkinHolder.textures.frame);
        img.setScale(0.75f);
        img.setPosition(214, -60);
        tbl.addActor(img);

        Image avaBg = new Image(Assets.SkinHolder.skin.getDrawable("db-anchatimg1"));
        avaBg.setPosition(192, 187);
        avaBg.setScale(2f);
        tbl.addActor(avaBg);

        ScrollPane scrollPane = new ScrollPane(tbl, Assets.SkinHolder.skin);
        scrollPane.setWidth(800);
        scrollPane.setHeight(800);
        addActor(scrollPane);
    }
}
