/*
 * Builds a static guide tab once in the constructor and never updates it: a header centred on x
 * 604, a half-transparent background scaled by two, a tab image, and a guide image placed inside a
 * scroll pane.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;

/* 
 * Panel hiển thị hướng dẫn
 */
public class GuidePanel extends Group {
    private Image guideImage;
    private ScrollPane scrollPane;

    public GuidePanel() {
        Image header = Assets.loadImage("minigame/tab-header");
        // Centres the header on x 604; a header 400 wide would sit at x 404.
        header.setPosition(604 - header.getWidth() / 2, 941);
        addActor(header);

        PanelBackground bg = new PanelBackground();
        bg.getBackground().getColor().a = 0.5f;
        bg.setScale(2);
        bg.setPosition(75, 26);
        addActor(bg);

        Image tabGuide = Assets.loadImage("minigame/db-huongdan");
        tabGuide.setPosition(400, 930);
        addActor(tabGuide);

        guideImage = Assets.loadImage("minigame/huongdan");

        Table table = new Table();
        // The cell fixes the image at 876 by 770, the same size the scroll pane is given below.
        table.add(guideImage).width(876).height(770);

        scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
        scrollPane.setWidth(876);
        scrollPane.setHeight(770);
        scrollPane.setPosition(165, 115);

        addActor(scrollPane);
    }
}
