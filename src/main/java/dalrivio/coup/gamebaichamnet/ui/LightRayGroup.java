/*
 * Decorative backdrop made of a background image, two light-ray images spinning forever in
 * opposite directions, and a gift box, drawn in that order. All of them sit inside an 865 by 850
 * scroll pane.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class LightRayGroup extends Group {
    public Image lightRay;
    public Image lightRay2;

    public LightRayGroup() {
        // The images are added with addActor at absolute positions, so the table's cell layout
        // does not arrange them.
        Table lightRayTable = new Table();

        Image backGc = new Image(Assets.SkinHolder.skin.getDrawable("mini/db-back-gc"));
        backGc.setScale(3);
        backGc.setPosition(-250, 50);
        lightRayTable.addActor(backGc);

        lightRay = new Image(Assets.SkinHolder.skin.getDrawable("mini/db-light-ray"));
        lightRay.setScale(3);
        // A centred origin makes the ray spin in place, one full turn every 7 seconds.
        lightRay.setOrigin(Align.center);
        lightRay.addAction(Actions.forever(Actions.rotateBy(360, 7)));
        lightRay.setPosition(266, 299);
        lightRayTable.addActor(lightRay);

        lightRay2 = new Image(Assets.SkinHolder.skin.getDrawable("mini/db-light-ray2"));
        lightRay2.setScale(5.5f);
        lightRay2.setOrigin(Align.center);
        // The negative angle turns this layer the other way, one full turn every 10 seconds.
        lightRay2.addAction(Actions.forever(Actions.rotateBy(-360, 10)));
        lightRay2.setPosition(100, 510);
        lightRayTable.addActor(lightRay2);

        // Added last, so the gift box draws over both rays.
        Image giftBox = new Image(Assets.SkinHolder.skin.getDrawable("db-nt-gbox"));
        giftBox.setScale(2);
        giftBox.setPosition(-100, 166);
        lightRayTable.addActor(giftBox);

        ScrollPane lightRayScrollPane = new ScrollPane(lightRayTable, Assets.SkinHolder.skin);
        lightRayScrollPane.setWidth(865);
        lightRayScrollPane.setHeight(850);
        addActor(lightRayScrollPane);
    }
}
