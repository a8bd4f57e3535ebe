/*
 * Shows a header and a body text inside a fixed 1344 by 644 scroll pane. Each label starts with a
 * localized default string and takes the given text instead when that text is not null. Cells are
 * sized to each wrapped label's preferred height, so text taller than the pane scrolls.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Scrollable message panel with a header title and body text.
 */
public class ScrollableMessagePanel extends Group {

    private Table root = new Table();
    private Table content;
    private Label headerLabel;
    private Label bodyLabel;
    private ScrollPane scrollPane;

    public ScrollableMessagePanel(String body, String header) {
        root.clear();
        content = new Table();
        content.defaults().expandX();

        try {
            headerLabel = new Label(Assets.getString("hs-dcn"), Assets.SkinHolder.skin, "default-font", new Color(0x00FFC0FF));
            if (header != null) {
                headerLabel.setText(header);
            }
            headerLabel.setWidth(1344.0F);
            headerLabel.setHeight(105.0F);
            headerLabel.setWrap(true);
            headerLabel.setFontScale(0.9F);
            headerLabel.setAlignment(Align.center);

            // The width is set before getPrefHeight is read, so the preferred height reflects
            // wrapping at 1344 units.
            content.add(headerLabel).width(1344.0F).height(headerLabel.getPrefHeight()).align(Align.top)
                    .padTop(20.0F);
            content.row();

            bodyLabel = new Label(Assets.getString("skbva-nd"), Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
            if (body != null) {
                bodyLabel.setText(body);
            }
            bodyLabel.setWidth(1344.0F);
            bodyLabel.setHeight(479.0F);
            bodyLabel.setWrap(true);
            bodyLabel.setFontScale(1.2F);
            bodyLabel.setAlignment(Align.topLeft);

            content.add(bodyLabel).width(1344.0F).height(bodyLabel.getPrefHeight()).align(Align.topLeft)
                    .padTop(30.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(content, Assets.SkinHolder.skin);
        scrollPane.setZIndex(1);

        scrollPane.setWidth(1344.0F);
        scrollPane.setHeight(644.0F);

        root.setPosition(0.0F, 0.0F);
        root.setWidth(1344.0F);
        root.setHeight(644.0F);

        // The pane fills the root table and is pinned to its top.
        root.add(scrollPane).expand().align(Align.top);
        this.addActor(root);
    }
}
