/*
 * Builds and drives a full-screen libGDX scene2d window with four tabs that show missions,
 * achievements, heroes and items. toggleWindow(true) discards old windows and calls createWindow,
 * which adds the background and close button; setupTabs then builds the view for currentTab. Each
 * view builder adds its static widgets, sends a request through NetworkClient and shows the
 * owner's loading panel via setHostVisible. The public lists and the setStatus, setStats and
 * setTotal setters are filled later, and the build*List and showHeroes methods render them. Those
 * renderers and setters use statusLabel, shadowImage and window, so the matching view must already
 * be built.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.entity.Achievement;
import dalrivio.coup.gamebaichamnet.entity.HeroChoice;
import dalrivio.coup.gamebaichamnet.entity.Hero;
import dalrivio.coup.gamebaichamnet.entity.Item;
import dalrivio.coup.gamebaichamnet.entity.Mission;
import dalrivio.coup.gamebaichamnet.entity.Player;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CoinCard;
import dalrivio.coup.gamebaichamnet.ui.ColumnHeaderBar;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MessageDialog;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel;
import dalrivio.coup.gamebaichamnet.ui.RewardCard;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Holds one live Window at a time; every build method adds actors straight to that window at fixed
 * coordinates inside a 1920x1080 layout.
 */
public class QuestDialog {

    private com.badlogic.gdx.scenes.scene2d.ui.Label rewardTitleLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.Label columnLabelB;
    private com.badlogic.gdx.scenes.scene2d.ui.Label columnLabelC;
    private com.badlogic.gdx.scenes.scene2d.ui.Label detailLabel;
    /**
     * Replaced by each view builder that creates one, so setStatus, setStats and setTotal always
     * write to the label of the most recently built view.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Label statusLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.Label heroTitleLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.Label statsLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.Label descriptionLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane missionScroll;
    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane achievementScroll;
    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane heroScroll;
    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane itemScroll;
    private com.badlogic.gdx.scenes.scene2d.ui.Table missionTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Table achievementTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Table heroTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Table itemTable;
    /**
     * The list builders call toFront on this, so a view builder that assigns it must run first; it
     * is non-touchable so it can sit above the scroll panes without taking their input.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.Image shadowImage;
    com.badlogic.gdx.scenes.scene2d.ui.Image blackBackground;
    /**
     * Created in createWindow above the screen top and hidden; buildItemList re-adds it so it
     * stays above the item pane.
     */
    MessageDialog overlay;
    /**
     * Sent as the only argument of the request built in refresh.
     */
    int selectedIndex;
    /**
     * The four public lists are filled from outside; missions, achievements and heroes are
     * iterated without a null check, so they must be set before their renderer runs, while items
     * is checked.
     */
    public Vector<Mission> missions;
    public Vector<Achievement> achievements;
    public Vector<Hero> heroes;
    public Vector<Item> items;
    private StatusIcon2 dimmer;
    private com.badlogic.gdx.scenes.scene2d.ui.Image closeButton;
    private com.badlogic.gdx.scenes.scene2d.ui.Image frameImage;
    private TableBackground tabBar;
    SelectableItem missionTab;
    SelectableItem achievementTab;
    SelectableItem heroTab;
    SelectableItem itemTab;
    private Image divider1;
    private Image divider2;
    private Image divider3;
    private Image divider4;
    private Image divider5;
    private Image divider6;
    private com.badlogic.gdx.scenes.scene2d.ui.Label headerLabel1;
    private com.badlogic.gdx.scenes.scene2d.ui.Label headerLabel2;
    private com.badlogic.gdx.scenes.scene2d.ui.Label headerLabel3;
    /**
     * 1 = missions, 2 = achievements, 3 = heroes, 4 = items; setupTabs picks the view from it and
     * each list renderer shows its pane only while its own tab is current.
     */
    public int currentTab;
    private Table missionPane;
    private Table achievementPane;
    private Table heroPane;
    private Table itemPane;
/**
 * Text stored by setStatus and shown by buildMessageView; starts empty, so the message view is
 * blank until setStatus succeeds.
 */
private String message;
    /**
     * Replaced by createWindow and set to null by destroyWindow; setHostVisible is the only method
     * here that checks for null.
     */
    public Window window;
    private Stage gameStage;
BaseGameScreen owner;
    Stage uiStage;

    /**
     * Only stores references; the window made here is replaced by createWindow before anything is
     * shown, and the dialog starts on tab 1.
     */
    public QuestDialog(Stage gameStage, Stage uiStage,MainGame game, BaseGameScreen screen) {
        currentTab = 1;
        missionPane = new Table();
        achievementPane = new Table();
        heroPane = new Table();
        itemPane = new Table();
        message = "";
        window = new Window("", Assets.SkinHolder.skin);
        this.gameStage = gameStage;
        owner=screen;
this.uiStage=uiStage;
    }

    /**
     * Order matters: setupTabs builds the current tab's view before blackBackground and overlay
     * are added, so those two end up above the tab content in draw order.
     */
    public Window createWindow() {
        window = new Window("", Assets.SkinHolder.skin);
        dimmer = new StatusIcon2();
        dimmer.setPosition(-300f, -100f);
        dimmer.addListener(new DimmerClickListener(this));
        // The dimmer goes onto gameStage rather than the window, which is why toggleWindow scans
        // gameStage for StatusIcon2 actors to remove it.
        gameStage.addActor(dimmer);
        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.background));
        tabBar = new TableBackground(3);
        tabBar.setPosition(199f, 38f);
        window.addActor(tabBar);
       
       closeButton = ButtonFactory.create("db-ic-close");
        closeButton.addListener(new QuestCloseListener(this));
        closeButton.setPosition(1670, 815);
        window.addActor(closeButton);
        setupTabs();
        blackBackground = new Image(Assets.getDrawable("blackbg"));
        blackBackground.setWidth(Screen2.width);
        blackBackground.setHeight(Screen2.height);
        blackBackground.setVisible(false);
        blackBackground.setPosition(0, 0);
        overlay = new MessageDialog(this);
        // Parked at y = Screen2.height so it starts just above the visible area.
        overlay.setPosition(0, Screen2.height);
        overlay.setVisible(false);
        window.addActor(blackBackground);
        window.addActor(overlay);
        return window;
    }

    /**
     * Each tab is a SelectableItem pairing an unselected ("btn-usl") and a selected ("btn-sl")
     * LabeledButton with the same text; the listener of each tab handles switching.
     */
    final void setupTabs() {
    missionTab = new SelectableItem(new LabeledButton(Assets.getString("nv-ngay"), "btn-usl", 233, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("nv-ngay"), "btn-sl", 233, "roboto-font", 1.0F, -16777217, 0.0F), true);
        window.addActor(missionTab);
        missionTab.addListener(new MissionTabListener(this));
        achievementTab = new SelectableItem(new LabeledButton(Assets.getString("nv-nv"), "btn-usl", 233, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("nv-nv"), "btn-sl", 233, "roboto-font", 1.0F, -16777217, 0.0F), true);
        window.addActor(achievementTab);
        achievementTab.addListener(new FirstTabListener(this));
        heroTab = new SelectableItem(new LabeledButton(Assets.getString("nv-dd"), "btn-usl", 233, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("nv-dd"), "btn-sl", 233, "roboto-font", 1.0F, -16777217, 0.0F), true);
        window.addActor(heroTab);
        heroTab.addListener(new SecondTabListener(this));
        itemTab = new SelectableItem(new LabeledButton(Assets.getString("nv-ddd"), "btn-usl", 233, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("nv-ddd"), "btn-sl", 233, "roboto-font", 1.0F, -16777217, 0.0F), true);
        // The item tab is only attached to the window when questEnabled is "1", yet its listener
        // and position are set in every case.
        if (GameState.questEnabled.equals("1")) {
            window.addActor(itemTab);
        }

        itemTab.addListener(new ThirdTabListener(this));
        missionTab.setPosition(360, 711);
        achievementTab.setPosition(668, 711);
        heroTab.setPosition(977, 711);
        itemTab.setPosition(1295, 711);
        // Select the current tab and build its content
        switch (currentTab) {
            case 1: {
                missionTab.setSelected(true);
                achievementTab.setSelected(false);
                heroTab.setSelected(false);
                itemTab.setSelected(false);
                currentTab = 1;
                // Removal is queued as actions over the children present right now, so actors the
                // builder adds next are not affected, and the old ones vanish on the next stage
                // update.
                removeOtherActors();
                buildMissionView();
                break;
            }
            case 2: {
                missionTab.setSelected(false);
                achievementTab.setSelected(true);
                heroTab.setSelected(false);
                itemTab.setSelected(false);
                currentTab = 2;
                removeOtherActors();
                buildSimpleView();
                break;
            }
            case 3: {
                missionTab.setSelected(false);
                achievementTab.setSelected(false);
                heroTab.setSelected(true);
                itemTab.setSelected(false);
                currentTab = 3;
                removeOtherActors();
                buildHeroView();
                break;
            }
            case 4: {
                missionTab.setSelected(false);
                achievementTab.setSelected(false);
                heroTab.setSelected(false);
                itemTab.setSelected(true);
                currentTab = 4;
                removeOtherActors();
                buildItemView();
                break;
            }
        }
        // When rankingVisible is "0" the first two tabs are hidden and the hero tab takes the
        // first slot (x 360); the item tab moves to the second slot (x 668) only if it was
        // attached.
        if (GameState.rankingVisible.equals("0")) {
            missionTab.setVisible(false);
            achievementTab.setVisible(false);
            heroTab.setPosition(360, 711);
            if (GameState.questEnabled.equals("1")) {
                itemTab.setPosition(668, 711);
            }
        }
    }

    /**
     * Lays out the mission table header: six divider lines at x 528, 698, 868, 1037, 1207 and 1478
     * bound seven column labels that start at 267 and at the same x values.
     */
    final void buildMissionView() {
     Image rewardButton = ButtonFactory.create("nhiemvu-btn-thele");
        rewardButton.addListener(new ZoomPressListener(this, rewardButton));
        rewardButton.setPosition(1505, 650);
        window.addActor(rewardButton);

        // detailLabel is reassigned further down, so after this method it refers to the last
        // column header; this first label stays in the window.
        detailLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-dht"), Assets.SkinHolder.skin, "roboto-font", new Color(-758650369));

        detailLabel.setWidth(260f);
        detailLabel.setHeight(45f);
        detailLabel.setAlignment(Align.left);
        detailLabel.setPosition(267, 654);
        window.addActor(detailLabel);
        // Shows "0" plus the unit text until setStatus replaces it with the server value.
        statusLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("0 " + Assets.getString("str-d"), Assets.SkinHolder.skin, "helvet-font", new Color(-1048321));

        statusLabel.setWidth(218f);
        statusLabel.setHeight(45f);
        statusLabel.setAlignment(Align.left);
        statusLabel.setPosition(525, 654);
        window.addActor(statusLabel);
        Image pookiePortrait = new Image(Assets.getDrawable("db-tx-background-bxh"));
        pookiePortrait.setWidth(1400);
        pookiePortrait.setHeight(509);

        pookiePortrait.setPosition(275, 92);
        window.addActor(pookiePortrait);
        Image headerBar = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
        headerBar.setScale(1.15f);
        headerBar.setPosition(275f, 510f);
        window.addActor(headerBar);
        
        divider1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        divider2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        divider3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        divider4 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        divider5 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        divider6 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));


        divider1.setPosition(528, 510);
        divider2.setPosition(698, 510);
        divider3.setPosition(868, 510);
        divider4.setPosition(1037, 510);
        divider5.setPosition(1207, 510);
        divider6.setPosition(1478, 510);


        window.addActor(divider1);
        window.addActor(divider2);
        window.addActor(divider3);
        window.addActor(divider4);
        window.addActor(divider5);
        window.addActor(divider6);


        headerLabel1 = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("nv-nv"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        headerLabel1.setFontScale(1);
        headerLabel1.setWrap(true);
        headerLabel1.setWidth(261f);
        headerLabel1.setHeight(60f);
        headerLabel1.setAlignment(Align.center);
        headerLabel1.setPosition(267, 540);
        window.addActor(headerLabel1);
        headerLabel2 = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-mc"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        headerLabel2.setFontScale(1);
        headerLabel2.setWrap(true);
        headerLabel2.setWidth(171f);
        headerLabel2.setHeight(60f);
        headerLabel2.setAlignment(Align.center);
        headerLabel2.setPosition(528, 540);
        window.addActor(headerLabel2);
        headerLabel3 = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-cn"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        headerLabel3.setFontScale(1);
        headerLabel3.setWrap(true);
        headerLabel3.setWidth(171f);
        headerLabel3.setHeight(60f);
        headerLabel3.setAlignment(Align.center);
        headerLabel3.setPosition(698, 540);
        window.addActor(headerLabel3);
        rewardTitleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("b-tb-ct"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        rewardTitleLabel.setFontScale(1);
        rewardTitleLabel.setWrap(true);
        rewardTitleLabel.setWidth(171f);
        rewardTitleLabel.setHeight(60f);
        rewardTitleLabel.setAlignment(Align.center);
        rewardTitleLabel.setPosition(868, 540);
        window.addActor(rewardTitleLabel);
        columnLabelB = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-tb"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        columnLabelB.setFontScale(1);
        columnLabelB.setWrap(true);
        columnLabelB.setWidth(171f);
        columnLabelB.setHeight(60f);
        columnLabelB.setAlignment(Align.center);
        columnLabelB.setPosition(1037, 540);
        window.addActor(columnLabelB);
        columnLabelC = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-td"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        columnLabelC.setFontScale(1);
        columnLabelC.setWrap(true);
        columnLabelC.setWidth(272f);
        columnLabelC.setHeight(60f);
        columnLabelC.setAlignment(Align.center);
        columnLabelC.setPosition(1207, 540);
        window.addActor(columnLabelC);
        detailLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-dhtd"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253953));

        detailLabel.setFontScale(1);
        detailLabel.setWrap(true);
        detailLabel.setWidth(198f);
        detailLabel.setHeight(60f);
        detailLabel.setAlignment(Align.center);
        detailLabel.setPosition(1478, 540);
        window.addActor(detailLabel);
        shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
        shadowImage.setPosition(240, 80);
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);
        // Request is sent after the header is in place; the reply is expected to fill missions and
        // call buildMissionList, while the loading panel stays up meanwhile.
        NetworkClient.send(RequestFactory.buildRequest2023());
        setHostVisible(true);
    }

    /**
     * Any exception, for example statusLabel still null because no view was built, is swallowed;
     * message is then left unchanged because it is assigned after setText.
     */
    public void setStatus(int num, String msg) {
        try {
            statusLabel.setText((Formatter.format(num) + " " + Assets.getString("str-d")));
            message = msg;
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the mission list from missions; the old scroll pane is removed by an action and the
     * old pane emptied before a fresh pane is added.
     */
    public void buildMissionList() {
        if (missionScroll != null) {
            missionScroll.addAction(Actions.removeActor(missionScroll));
        }

        missionPane.clear();
        missionTable = new Table();

        missionTable.defaults().expandX().padTop(5);
        for (Mission mission : missions) {
            String str1;
            ColumnHeaderBar item;
            // Type 1 missions get one summary row whose second text depends on completion, judged
            // by the progress string being exactly "1/1".
            if (mission.getType() == 1) {
                if (mission.getProgress().equals("1/1")) {
                    // In the completed case getData must parse as a long, otherwise parseLong
                    // throws and the rebuild stops here.
                    str1 = Assets.getString("wdnv-str1") + " " + Formatter.format(Long.parseLong(mission.getData()))
                            + " " + Assets.getString("wdnv-str2") + " " + mission.getAmount() + " " + Assets.getString("wdnv-dhn");
                } else {
                    str1 = Assets.getString("wdnv-str3") + " " + Assets.getString("text").toUpperCase() + " "
                            + Assets.getString("wdnv-bknn") + " " + Formatter.format(mission.getAmount())
                            + " " + Assets.getString("wdnv-d");
                }
                item = new ColumnHeaderBar(Assets.getString("wdnv-str3") + " " + Assets.getString("text").toUpperCase(),
                        str1, mission.getProgress(), mission.getProgress().equals("1/1") ? ("" + mission.getAmount()) : "0", true);
                missionTable.add(item)
                        .width(1400f).height(105f).align(Align.top);
                missionTable.row();
            } else if (mission.getData().equals("")) {
                item = new ColumnHeaderBar(mission.getTitle(), "",
                        "", "", "", mission.getProgress(),
                        "" + mission.getAmount());
                missionTable.add(item)
                        .width(1093f).height(80f).align(Align.top);
                missionTable.row();
            } else {
                // Pad the dash-separated data so at least four columns exist
                String[] stringArr = (mission.getData() + "- - - - -").split("-");
                if (stringArr.length < 5) {
                    for (int i = 0; i < 5 - stringArr.length; i++) {
                        stringArr[stringArr.length + i] = "";
                    }
                }
                item = new ColumnHeaderBar(mission.getTitle(), stringArr[0],
                        stringArr[1], stringArr[2], stringArr[3], mission.getProgress(),
                        "" + mission.getAmount());
                missionTable.add(item)
                        .width(1400f).height(105f).align(Align.top);
                missionTable.row();
            }
        }
        missionScroll = new ScrollPane(missionTable, Assets.SkinHolder.skin);
        // Starts the list scrolled to the top.
        missionScroll.setScrollPercentY(0f);

        missionPane = new Table();
        missionPane.setPosition(270, 89);
        missionPane.setWidth(1408);
        missionPane.setHeight(420);
        missionPane.add(missionScroll).expand().align(Align.top);
        window.addActor(missionPane);
        // The reply can arrive after the user switched tabs, so the pane is only shown if the
        // mission tab is still current.
        if (currentTab == 1) {
            missionPane.setVisible(true);
        } else {
            missionPane.setVisible(false);
        }
        shadowImage.toFront();
    }

    /**
     * Achievement tab view: only the shadow and the request are added here, the rows come from
     * buildAchievementList.
     */
    final void buildSimpleView() {
        shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
       shadowImage.setPosition(240, 80);
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);
        NetworkClient.send(RequestFactory.buildRequest2025());
        setHostVisible(true);
    }

    /**
     * Each achievement becomes one 1405x140 PlayerInfoPanel row; the pane is 586 high, taller than
     * the mission pane, since this tab has no column header.
     */
    public void buildAchievementList() {
        if (achievementScroll != null) {
            achievementScroll.addAction(Actions.removeActor(achievementScroll));
        }

        achievementPane.clear();
        achievementTable = new Table();
        achievementTable.defaults().expandX().padBottom(20f);
        for (Achievement achievement : achievements) {
            PlayerInfoPanel panel = new PlayerInfoPanel(achievement.getName(), achievement.getDescription(), achievement.getStats(), 
                    achievement.getValue(),achievement.getStatus(), achievement.getLevel());
            achievementTable.add(panel).width(1405).height(140).align(Align.top);
            achievementTable.row();
        }
        achievementScroll = new ScrollPane(achievementTable, Assets.SkinHolder.skin);
        achievementScroll.setScrollPercentY(0f);
        achievementPane = new Table();
        achievementPane.setPosition(272, 89);
        achievementPane.setWidth(1405);
        achievementPane.setHeight(586);
        achievementPane.add(achievementScroll).expand().align(Align.top);
        window.addActor(achievementPane);
        if (currentTab == 2) {
            achievementPane.setVisible(true);
        } else {
            achievementPane.setVisible(false);
        }
        shadowImage.toFront();
    }

    /**
     * Hero tab view; unlike the other views it creates no shadowImage, and showHeroes does not use
     * one.
     */
    public void buildHeroView() {
         Image heroHeader = new Image(Assets.SkinHolder.skin.getDrawable("db-nv-bar"));
        heroHeader.setPosition(272, 530);
        window.addActor(heroHeader);
        
        detailLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-dht"), Assets.SkinHolder.skin, "roboto-font", new Color(-758650369));

        detailLabel.setWidth(260f);
        detailLabel.setHeight(45f);
        detailLabel.setAlignment(Align.left);
        detailLabel.setPosition(675, 577);
        window.addActor(detailLabel);
        statusLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("0 " + Assets.getString("str-d"), Assets.SkinHolder.skin, "helvet-font", new Color(-1048321));

        statusLabel.setWidth(218f);
        statusLabel.setHeight(45f);
        statusLabel.setAlignment(Align.left);
        statusLabel.setPosition(940, 577);
        window.addActor(statusLabel);
        // The extra button opening the item view only exists when questEnabled is "1".
        if (GameState.questEnabled.equals("1")) {
            LabeledButton heroButton = new LabeledButton(Assets.getString("nv-ddd"), "db-btn-5", 1F, -1);
            heroButton.setPosition(1400f, 568f);
            heroButton.addListener(new FourthTabListener(this));
            window.addActor(heroButton);
        }
        heroTitleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-dc"), Assets.SkinHolder.skin, "roboto-font", new Color(-523552001));

        heroTitleLabel.setFontScale(0.9f);
        heroTitleLabel.setWidth(150f);

        heroTitleLabel.setAlignment(Align.center);
        heroTitleLabel.setPosition(310, 590);
        statsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-v"), Assets.SkinHolder.skin, "roboto-font", new Color(-1048321));

        statsLabel.setWidth(120f);
        statsLabel.setHeight(45f);
        statsLabel.setAlignment(Align.left);
        statsLabel.setPosition(460, 577);
        window.addActor(statsLabel);
        descriptionLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Assets.getString("wdnv-vht"), Assets.SkinHolder.skin, "roboto-font", new Color(-674766081));

        descriptionLabel.setWrap(true);
        descriptionLabel.setWidth(205f);
        descriptionLabel.setHeight(45f);
        descriptionLabel.setAlignment(Align.left);
        descriptionLabel.setPosition(310, 577);
        window.addActor(descriptionLabel);
        Image heroDivider = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        heroDivider.setPosition(640f, 560f);
        window.addActor(heroDivider);
        
        Image heroBackground = new Image(Assets.getDrawable("wdnv-line"));
        heroBackground.setWidth(1415);
        heroBackground.setPosition(263f, 178f);
        window.addActor(heroBackground);
        NetworkClient.send(RequestFactory.buildRequest2026());
        setHostVisible(true);
    }

    /**
     * Writes the hero view's two numbers; statsLabel only exists after buildHeroView, so calling
     * this before that view throws.
     */
    public void setStats(int stars, int stats) {
        statusLabel.setText((Formatter.format(stars) + " " + Assets.getString("wdnv-d")));
        statsLabel.setText(Assets.getString("wdnv-v") + " " + stats);
    }

    /**
     * Puts all heroes in one horizontal row of 192x413 CoinCards (no row() call), inside a scroll
     * pane reset to the left edge.
     */
    public void showHeroes(Player player, int nextLevel) {
        if (heroScroll != null) {
            heroScroll.addAction(Actions.removeActor(heroScroll));
        }

        heroPane.clear();
        heroTable = new Table();
        heroTable.defaults().expandY().padLeft(6f).padRight(6f);
        for (Hero hero : heroes) {
            // Both flags require nextLevel to be at most the current user's level; then the first
            // is true for heroes below the player's level and the second for the hero at it.
            // Example: user level 5, nextLevel 3, player level 4 gives hero 2 (true, false), hero
            // 4 (false, true), hero 6 (false, false).
            CoinCard card = new CoinCard((nextLevel <= GameState.currentUser.level) && (player.getLevel() > hero.getLevel()), (nextLevel <= GameState.currentUser.level) && (player.getLevel() == hero.getLevel()), hero.getLevel(), hero.getName());
            heroTable.add(card).width(192).height(413).align(Align.left);
        }
        heroScroll = new ScrollPane(heroTable, Assets.SkinHolder.skin);
        heroScroll.setScrollPercentX(0f);
        heroPane = new Table();
        heroPane.setPosition(258, 105);
        heroPane.setWidth(1430);
        heroPane.setHeight(413);
        heroPane.add(heroScroll).expand().align(Align.left);
        window.addActor(heroPane);
        if (currentTab == 3) {
            heroPane.setVisible(true);
        } else {
            heroPane.setVisible(false);
        }
    }

    /**
     * Item tab view: header, three fixed labels and a fresh statusLabel, then the request whose
     * reply fills items and the total.
     */
    public void buildItemView() {
        Image itemHeader = new Image(Assets.SkinHolder.skin.getDrawable("db-nv-bar"));
        itemHeader.setPosition(272, 530);
        window.addActor(itemHeader);
        setHostVisible(true);

        Label label1 = new Label(Assets.getString("wdnv-rsdhd"), Assets.SkinHolder.skin, "roboto-font", new Color(-691475969));

        label1.setFontScale(1);
        label1.setWidth(170f);
        label1.setHeight(45f);
        label1.setWrap(true);
        label1.setAlignment(Align.left);
        label1.setPosition(1237, 575);
        window.addActor(label1);
        Label label2 = new Label(Assets.getString("wdnv-hnt"), Assets.SkinHolder.skin, "roboto-font", new Color(-34537217));

        label2.setFontScale(1);
        label2.setWidth(258f);
        label2.setHeight(45f);
        label2.setWrap(true);
        label2.setAlignment(Align.left);
        label2.setPosition(1406, 575);
        window.addActor(label2);
        Label label3 = new Label(Assets.getString("wdnv-dht") + " ", Assets.SkinHolder.skin, "roboto-font", new Color(-691475969));

        label3.setFontScale(1);
        label3.setWidth(259f);
        label3.setAlignment(Align.left);
        label3.setPosition(300, 575);
        window.addActor(label3);
        statusLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("0 " + Assets.getString("str-d"), Assets.SkinHolder.skin, "helvet-font", new Color(-1048321));

        statusLabel.setWidth(200f);
        statusLabel.setAlignment(Align.left);
        statusLabel.setPosition(560, 575);
        window.addActor(statusLabel);
        shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
        shadowImage.setPosition(240, 80);
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);
NetworkClient.send(RequestFactory.buildRequest2028());
        setHostVisible(true);
    }

    /**
     * Only valid once a view has created statusLabel, since it is not null-checked.
     */
    public void setTotal(int total) {
        statusLabel.setText((Formatter.format(total) + " " + Assets.getString("str-d")));
    }

    /**
     * Unlike the other list builders this reuses the same itemPane object, clearing and refilling
     * it.
     */
    public void buildItemList() {
        if (itemScroll != null) {
            itemScroll.addAction(Actions.removeActor(itemScroll));
        }

        itemPane.clear();
        itemTable = new Table();
        itemTable.defaults().expandX().padTop(19f).padLeft(19f).padRight(19f).padBottom(19f);
        try {
            if (items != null) {
                // Cards are only added while tab 4 is current; otherwise an empty table still gets
                // wrapped and added.
                if (currentTab == 4) {
                    boolean questEnabled = GameState.questEnabled.equals("1");
                    int i = 0;
                    // Six cards per row
                    for (Item item : items) {
                        ConfirmSendListener btl = new ConfirmSendListener(this, item);
                        RewardCard rewardCard = new RewardCard(btl, questEnabled, item.getId(), item.getName(), item.getCount());
                        // Align.center, so any scaling of the card happens around its middle.
                        rewardCard.setOrigin(Align.center);
                        itemTable.add(rewardCard).width(190).height(308);
                        i++;
                        // Example: 14 items give rows of 6, 6 and 2 cards.
                        if (i == 6) {
                            itemTable.row();
                            i = 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemScroll = new ScrollPane(itemTable, Assets.SkinHolder.skin);
        itemScroll.setZIndex(1);
        itemScroll.setWidth(1404);
            itemScroll.setHeight(450);
itemPane.setPosition(271, 90);
        itemPane.setWidth(1404);
        itemPane.setHeight(430);
        itemPane.add(itemScroll).expand().align(Align.top);
        window.addActor(itemPane);
        // Adding actors already in the window moves them to the end of its children, so the black
        // backdrop and overlay draw above the new pane; the shadow is then raised above
        // everything.
        window.addActor(blackBackground);
        window.addActor(overlay);
        if (currentTab == 4) {
            itemPane.setVisible(true);
        } else {
            itemPane.setVisible(false);
        }
        shadowImage.toFront();
    }

    /**
     * Records the chosen hero on the current user, then asks again for the same data buildItemView
     * requests so the item view refreshes.
     */
    public void chooseHero(HeroChoice choice) {
        GameState.currentUser.heroId = choice.getId();
        GameState.currentUser.heroSelection.select(GameState.currentUser.heroId);
        NetworkClient.send(RequestFactory.buildRequest2028());
        setHostVisible(true);
    }

    /**
     * Shows the stored message in a scrolling, wrapped label, with a back button whose listener
     * receives this dialog; existing children are not removed here.
     */
    public void buildMessageView() {
Label titleLabel = new Label(Assets.getString("wdnv-tl"), Assets.SkinHolder.skin, "roboto-font", new Color(-253343745));

titleLabel.setFontScale(1.5F);
titleLabel.setWidth(300.0F);
titleLabel.setAlignment(Align.center);
titleLabel.setPosition(800, 750);
window.addActor(titleLabel);
        Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
        backButton.setPosition(267f, 740f);

        window.addActor(backButton);
        backButton.addListener(new BackButtonListener(this, backButton));
        Image messageBackground = new Image(Assets.getDrawable("db-tx-background-bxh"));
        messageBackground.setWidth(1400);
        messageBackground.setHeight(622);
        messageBackground.setPosition(270f, 92f);
        window.addActor(messageBackground);
        Label messageLabel = new Label(message, Assets.SkinHolder.skin, "roboto-font", new Color(-336789505));


        messageLabel.setFontScale(1.2F);
        messageLabel.setWrap(true);
        Table scrollTable = new Table();

        scrollTable.defaults().expandX();
        scrollTable.add((Actor) messageLabel).width((float) 1283);
        ScrollPane messageScrollPane = new ScrollPane(scrollTable, Assets.SkinHolder.skin);

        Table messagePane = new Table();
        messagePane.setWidth((float) 1330);
        messagePane.setHeight((float) 580);

        messagePane.setPosition(305f, 108f);
        messagePane.add(messageScrollPane).expand().align(Align.top);
        window.addActor(messagePane);
                shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
                shadowImage.setPosition(240, 80);
                shadowImage.setTouchable(Touchable.disabled);
                window.addActor(shadowImage);
    }

    /**
     * First hides and queues removal of every StatusIcon2 on gameStage (the dimmer from a previous
     * createWindow), then removes every Window on uiStage before a new one is built or the current
     * one destroyed.
     */
    public void toggleWindow(boolean show, boolean state) {
        for (Actor childActor : gameStage.getActors()) {
            if (childActor instanceof StatusIcon2) {
                childActor.setVisible(false);
                childActor.addAction(Actions.removeActor(childActor));
            }
        }

// Iterates a copied array so that remove() does not change the list being walked.
for (Actor childActor : uiStage.getActors().toArray(Actor.class)) {
            if (childActor instanceof Window) {
                childActor.remove();
            }
        }
        
        if (show) {
            window = createWindow();
            window.setVisible(true);
            uiStage.addActor(window);
            // With state true the window grows from 0.8 to full scale over 0.2 seconds with a
            // swingOut curve; otherwise the scale jumps at once.
            float actionDelay = state ? 0.2F : 0.0F;
            Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
            Interpolation bestInterpolation = Interpolation.swingOut;
            // Scales around the middle of the 1920x1080 window.
            window.setOrigin(960.0F, 540.0F);
            window.setScale(0.8F);
            ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, actionDelay, bestInterpolation);
            window.addAction(Actions.sequence(Actions.touchable(touchable), scaleAction));
        } else {
            destroyWindow();
        }
    }

    /**
     * The request carries selectedIndex; the loading panel stays up until a reply handler hides
     * it.
     */
    public void refresh() {
        NetworkClient.send(RequestFactory.buildRequest2024(selectedIndex));
    setHostVisible(true);
    }

    /**
     * After a successful exchange (2024) the item list and the points are asked for again.
     */
    public void refreshRewards() {
        NetworkClient.send(RequestFactory.buildRequest2028());
        setHostVisible(true);
    }

    /**
     * Fades the black backdrop out over 0.1 seconds and only then runs HideWindowAction.
     */
    public void fadeOutWindow() {
    blackBackground.addAction(Actions.sequence(Actions.alpha(0.0F, 0.1F), Actions.run(new HideWindowAction(this))));
    }

    /**
     * Keeps the dimmer type, close button, tab bar, frameImage and the four tabs, and queues
     * removal of everything else; used when switching tabs.
     */
    public void removeOtherActors() {
        for (Actor child : window.getChildren()) {
            if (!(child instanceof StatusIcon2) && child != closeButton &&
                    child != tabBar && child != frameImage && child != missionTab
                    && child != achievementTab && child != heroTab
                    && child != itemTab) {
                child.addAction(Actions.removeActor(child));
            }
        }
    }

    /**
     * Same as removeOtherActors but also removes the four tabs.
     */
    public void removeNonTabActors() {
        for (Actor child : window.getChildren()) {
            if (!(child instanceof StatusIcon2) && child != closeButton && child != tabBar && child != frameImage) {
                child.addAction(Actions.removeActor(child));
            }
        }
    }

    /**
     * After this, window is null and currentTab back to 1, so the next toggleWindow(true) starts
     * on the mission tab; methods that use window must not run until then.
     */
    public void destroyWindow() {
        window.clear();
        window.clearChildren();
        window.clearActions();
window=null;
currentTab=1;
        // Only asks the JVM for a collection; it may be ignored.
        System.gc();
    }

    /**
     * Moves the owner's status panel into the current window (addActor takes it from any previous
     * parent) and raises it above all other children, so it covers whatever was built before.
     */
    public void setHostVisible(boolean state) {
  
     owner.statusPanel.setPosition(840,300);
     if(window!=null)
     window.addActor(owner.statusPanel);

owner.statusPanel.setLoading(state);
    owner.statusPanel.setVisible(state);
    owner.statusPanel.toFront();
    }
}
