/*
 * News screen with three category tabs, a scrolling list of items on the left and a detail dialog
 * on the right. Tab listeners set selectedTab and call reloadList. reloadList starts background
 * downloads for any item image not yet saved, then rebuilds the list from the categories whose
 * name matches the selected tab, and shows the first item, or a placeholder, in the detail dialog.
 * categories is public and must be assigned before reloadList can list anything. The decoration
 * images are kept above the list by reordering them after each rebuild.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.NewsCategory;
import dalrivio.coup.gamebaichamnet.model.ProductInfo;

import java.util.ArrayList;
import java.util.Vector;

public class NewsPanel extends Group {

    private ScrollPane scrollPane;
    private Table contentTable;
    public Vector<NewsCategory> categories;

    NotificationDialog detailPanel;
    /**
     * Holds 1, 2 or 3; it starts at 1 to match tabSk being created active.
     */
    int selectedTab = 1;
    private Table listTable = new Table();
    /**
     * Holds the rows built by the current reload, in order. Its size tells the loop whether it is
     * adding the first row.
     */
    ArrayList<ChoiceRow> itemButtons = new ArrayList<>();
    TabButton tabSk, tabTt, tabHd;
    private Image bongImage, shadowImage, leftBarImage, slideImage;
    OrbitingIcon sparkleEffect;

    public NewsPanel() {

        Image background = new Image(Assets.getDrawable("home-background-listtin"));
        background.setWidth(825);
        background.setHeight(580);
        background.setPosition(0, 45);
        addActor(background);

        tabSk = new TabButton(true, Assets.getString("home-sk"));
        tabSk.addListener(new SkTabListener(this));

        tabTt = new TabButton(false, Assets.getString("home-tt"));
        tabTt.addListener(new TtTabListener(this));

        tabHd = new TabButton(false, Assets.getString("home-hd"));
        tabHd.addListener(new HdTabListener(this));

        tabSk.setPosition(45, 625);
        tabTt.setPosition(297, 625);
        tabHd.setPosition(549, 625);

        addActor(tabSk);
        addActor(tabTt);
        addActor(tabHd);

        bongImage = new Image(Assets.SkinHolder.skin.getDrawable("home-bongguong-listtin"));
        bongImage.setTouchable(Touchable.disabled);
        bongImage.setPosition(5, 434);
        addActor(bongImage);

        shadowImage = new Image(Assets.getDrawable("home-shadow"));
        shadowImage.setTouchable(Touchable.disabled);
        shadowImage.setWidth(825);
        shadowImage.setHeight(300);
        shadowImage.setPosition(0, 48);
        addActor(shadowImage);

        leftBarImage = new Image(Assets.SkinHolder.skin.getDrawable("left-bar-tintuc"));
        leftBarImage.setPosition(-25, 47);
        addActor(leftBarImage);

        slideImage = new Image(Assets.getDrawable("home-background-slide-tintuc"));
        slideImage.setWidth(1000);
        slideImage.setHeight(700);
        slideImage.setPosition(825, 0);
        addActor(slideImage);

        sparkleEffect = new OrbitingIcon(1000, 700, 50, 10, "mini/db-tx-sparkle", 1, 1);
        sparkleEffect.setPosition(1275, 300);
        addActor(sparkleEffect);
    }

    /**
     * Each call discards the previous pane, rows and detail dialog, then rebuilds them from
     * categories and selectedTab.
     */
    public void reloadList() {
        if (scrollPane != null) {
            scrollPane.addAction(Actions.removeActor(scrollPane));
        }
        listTable.clear();
        itemButtons.clear();
        contentTable = new Table();
        contentTable.defaults().expandX().padBottom(3);

        try {
            // If categories is null this loop throws, and the outer catch then skips the
            // default-image check too. The listing below has its own null guard.
            for (NewsCategory category : categories) {
                for (ProductInfo info : category.getItems()) {
                    // The file name is the part after the last slash, so .../img/a.png gives
                    // a.png. With no slash, lastIndexOf returns -1, so the whole URL is used.
                    final String filename = info.getImageUrl().substring(info.getImageUrl().lastIndexOf('/') + 1);
                    try {
                        if (!Gdx.files.external(Assets.getString("filename")).child(filename).exists()) {
                            // One thread is started per missing file and nothing waits for it, so
                            // rows are listed before their images are saved.
                            new Thread(new ImageDownloadTask(this, info, filename)).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                if (!Gdx.files.external(Assets.getString("filename")).child(Assets.getString("db-default-img")).exists()) {
                    new Thread(new DefaultImageSaver(this)).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (categories != null) {
                for (NewsCategory category : categories) {
                    // A category is listed when its name equals the localized string for the
                    // selected tab. If several categories match, all their items are listed in
                    // order.
                    if (selectedTab == 1 && category.getName().equals(Assets.getString("wdtb-sk"))
                            || selectedTab == 2 && category.getName().equals(Assets.getString("wdtb-tb"))
                            || selectedTab == 3 && category.getName().equals(Assets.getString("wdtn-hd"))) {
                        for (ProductInfo pi : category.getItems()) {
                            final ChoiceRow button = new ChoiceRow(pi.getTitle(), pi.getDescription());
                            final ProductInfo finalPi = pi;
                            button.addListener(new DetailClickListener(this, button, finalPi));

                            contentTable.add(button).width(820).height(215);
                            itemButtons.add(button);

                            // Only the first row starts active and fills the detail dialog. The
                            // previous dialog is removed through an action, so it leaves on the
                            // next act pass.
                            if (itemButtons.size() == 1) {
                                button.setActive(true);
                                if (detailPanel != null) {
                                    detailPanel.addAction(Actions.removeActor());
                                }
                                detailPanel = new NotificationDialog(pi.getTitle(), pi.getDate(), pi.getContent(), pi.getImageUrl());
                                detailPanel.setPosition(833, 5);
                                addActor(detailPanel);

                                // Keeps the sparkle drawn above the newly added dialog.
                                sparkleEffect.toFront();
                            }

                            contentTable.row();
                        }
                    }
                }
                try {
                    // With no matching items, the dialog shows a title-only placeholder. This
                    // check sits inside the null guard, so when categories is null any earlier
                    // dialog stays as it was.
                    if (itemButtons.size() == 0) {
                        if (detailPanel != null) {
                            detailPanel.addAction(Actions.removeActor());
                        }

                        detailPanel = new NotificationDialog(Assets.getString("wdtb-dldcn"), "", "", "");
                        detailPanel.setPosition(833, 5);
                        addActor(detailPanel);

                        sparkleEffect.toFront();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(contentTable, Assets.SkinHolder.skin);
        scrollPane.setWidth(800);
        scrollPane.setHeight(575);
        listTable.setWidth(820);
        listTable.setHeight(575);
        listTable.add(scrollPane).expand().align(Align.top);
        listTable.setPosition(5, 50);
        // listTable is reused, and addActor moves it to the last draw position. The calls below
        // bring the overlays, tabSk and the sparkle back in front of it.
        addActor(listTable);

        bongImage.toFront();
        shadowImage.toFront();
        leftBarImage.toFront();
        tabSk.toFront();
        sparkleEffect.toFront();

        // Turns touch back on for the tabs that the tab listeners switched off before calling
        // here.
        tabSk.setTouchable(Touchable.enabled);
        tabTt.setTouchable(Touchable.enabled);
        tabHd.setTouchable(Touchable.enabled);
    }
}
