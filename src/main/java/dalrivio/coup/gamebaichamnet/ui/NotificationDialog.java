/*
 * Builds a notice panel: a clickable picture, with a hidden overlay above it made of a background,
 * a close button and scrolling title, time and body text. texts must hold at least four entries:
 * title, time, body and an image URL, where an empty URL selects the default picture. Clicking the
 * picture calls setPanelShown(true), which fades the overlay in. Clicking the text area calls
 * setPanelShown(false), whose fade-out ends with small Runnable helpers that set each piece
 * invisible. The overlay fields are package-visible so those helpers can reach them.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class NotificationDialog extends Group {
    private DownloadableImage              imageWidget;
    Image                                  background;
    Image                                  closeButton;
    Table                                  contentTable = new Table();
    private Table                          textTable;
    private Label                          titleLabel;
    private Label                          timeLabel;
    private Label                          bodyLabel;
    private ScrollPane        scrollPane;

    public NotificationDialog(String... texts) {
        // texts[3] must be non-null; an empty string picks the image named by the default asset
        // strings.
        if (texts[3].equals(""))
        {
            imageWidget = new DownloadableImage(Assets.getString("db-default-img"),
                    Assets.getString("db-default"),
                    983,
                    687);
            imageWidget.setPosition(0, 2);
            addActor(imageWidget);
            imageWidget.addListener(new ShowDefaultNoticeListener(this));
        }
        else
        {
            String url = texts[3];
            // Keeps the text after the last '/', e.g. "a/b/c.png" gives "c.png"; with no '/'
            // lastIndexOf returns -1 and the whole URL is used.
            String filename = url.substring(url.lastIndexOf('/') + 1);
            try {
                imageWidget = new DownloadableImage(filename, url, 983, 687);
                imageWidget.setPosition(0, 2);
                addActor(imageWidget);
            } catch (Exception e) {
                imageWidget = new DownloadableImage(Assets.getString("db-default-img"), Assets.getString("db-default"), 983, 687);
                imageWidget.setPosition(0, 2);
                addActor(imageWidget);
                e.printStackTrace();
            }
            imageWidget.addListener(new ShowNoticeListener(this));
        }

        // Added after the picture so it draws on top; at 985x690 it covers the 983x687 image.
        background = new Image(Assets.getDrawable("thongbao-background-doctin"));
        background.setWidth(985);
        background.setHeight(690);
        addActor(background);

        closeButton = new Image(
                Assets.SkinHolder.skin.getDrawable("home-bai-close"));
        closeButton.setPosition(905, 615);
        addActor(closeButton);

        contentTable.clear();
        textTable = new Table();
        textTable.defaults().expandX();
        try {
            // Each label starts with a placeholder that stays when the matching text is null. If
            // any step here throws, the error is printed and the scroll pane gets whatever rows
            // were added so far.
            titleLabel = new Label("Đang cập nhật", Assets.SkinHolder.skin,
                    "basaunang-font",
                    new Color(0xFFE58CFF));
            if (texts[0] != null)
                titleLabel.setText(texts[0]);
            titleLabel.setWrap(true);
            titleLabel.setWidth(868);
            titleLabel.setHeight(titleLabel.getPrefHeight());
            titleLabel.setFontScale(1.4f);
            titleLabel.setAlignment(Align.center);

            textTable.add(titleLabel).width(868)
                    .height(titleLabel.getPrefHeight()).align(Align.top)
                    .padTop(20);
            textTable.row();

            timeLabel = new Label("Thời gian(đang cập nhật...)",
                    Assets.SkinHolder.skin, "roboto-font",
                    new Color(0xFFE58CFF));
            if (texts[1] != null)
                timeLabel.setText(texts[1]);
            timeLabel.setWidth(373);
            timeLabel.setHeight(timeLabel.getPrefHeight());
            timeLabel.setWrap(true);
            timeLabel.setFontScale(0.9f);
            timeLabel.setAlignment(Align.left);

            textTable.add(timeLabel).width(868).height(timeLabel.getPrefHeight())
                    .align(Align.top).padTop(30).padLeft(20);
            textTable.row();

            bodyLabel = new Label("Nội dung(đang cập nhật...)",
                    Assets.SkinHolder.skin, "default-font",
                    new Color(0xECE2FBFF));
            if (texts[2] != null)
                bodyLabel.setText(texts[2]);
            bodyLabel.setWidth(970);
            bodyLabel.setHeight(bodyLabel.getPrefHeight());
            bodyLabel.setWrap(true);
            bodyLabel.setFontScale(1f);
            bodyLabel.setAlignment(Align.topLeft);

            // The body cell is given its own preferred height plus the title's and the time's and
            // 300 more, so the table is taller than its text and the pane can scroll past the end.
            textTable
                    .add(bodyLabel)
                    .width(868)
                    .height(
                            bodyLabel.getPrefHeight() + titleLabel.getPrefHeight() + timeLabel.getPrefHeight() + 300)
                    .align(Align.topLeft).padTop(30).padLeft(20);

        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollPane = new ScrollPane(textTable, Assets.SkinHolder.skin);
        scrollPane.setZIndex(1);
        scrollPane.setWidth(970);
        scrollPane.setHeight(675);

        contentTable.setPosition(10, 10);
        contentTable.setWidth(970);
        contentTable.setHeight(665);
        contentTable.add(scrollPane).expand().align(Align.top);
        // Any click on the text area closes the overlay.
        contentTable.addListener(new HideNoticeListener(this));
        addActor(contentTable);

        // The overlay starts hidden; a click on the picture reveals it.
        background.setVisible(false);
        contentTable.setVisible(false);
        closeButton.setVisible(false);

    }

    /**
     * Fades the overlay in or out over 0.5 s. Showing makes the background and text visible at
     * once and resets all three pieces to alpha 0 before fading, to 0.95 for the background and 1
     * for the others; the close button becomes visible only through ShowCloseRunnable when its
     * fade ends. Hiding fades to 0, then the Hide runnables set visibility to false so the pieces
     * stop drawing and taking touches.
     */
    public void setPanelShown(boolean visible) {
        if (visible) {
            background.setVisible(visible);
            contentTable.setVisible(visible);
            background.addAction(Actions.sequence(Actions.alpha(0f),
                    Actions.alpha(0.95f, 0.5f),
                    Actions.run(new ShowBackgroundRunnable(this, visible))));
            contentTable.addAction(Actions.sequence(Actions.alpha(0f),
                    Actions.alpha(1f, 0.5f),
                    Actions.run(new ShowContentRunnable(this, visible))));
            closeButton.addAction(Actions.sequence(Actions.alpha(0f),
                    Actions.alpha(1f, 0.5f),
                    Actions.run(new ShowCloseRunnable(this, visible))));
        } else {
            background.addAction(Actions.sequence(Actions.alpha(0f, 0.5f),
                    Actions.run(new HideBackgroundRunnable(this, visible))));
            contentTable.addAction(Actions.sequence(Actions.alpha(0f, 0.5f),
                    Actions.run(new HideContentRunnable(this, visible))));
            closeButton.addAction(Actions.sequence(Actions.alpha(0f, 0.5f),
                    Actions.run(new HideCloseRunnable(this, visible))));
        }
    }

}
