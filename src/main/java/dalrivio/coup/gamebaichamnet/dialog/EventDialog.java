/*
 * Builds and runs a full-screen event dialog. setShown(true) creates the window, adds it to the
 * overlay stage and scales it in; createWindow also sends a network request. setEvents fills a
 * horizontally scrolling row of event panels and a matching row of page dots. The listeners in
 * this package share the package-private fields: an item click swaps the list for a detail panel,
 * the back button swaps it back, and a scroll listener snaps to the nearest panel and updates the
 * dots. createWindow must run before setEvents, because setEvents uses items and window.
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

import java.util.ArrayList;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.EventData;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.ItemPanel;
import dalrivio.coup.gamebaichamnet.ui.ScrollableMessagePanel;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class EventDialog {

    private Window window;
    private StatusIcon2 statusIcon;
    private Label titleLabel;
    /**
     * These are package-private so BackListener and ItemClickListener can switch these views
     * between list mode and detail mode.
     */
    Image innerBackground;
    Image divider;
    Image backButton;
    Image emptyImage;
    ScrollPane eventScroll;
    ScrollPane dotScroll;
    private Table eventTable;
    private Table dotTable;
    ArrayList<ItemPanel> items;
    private ArrayList<SelectableItem> dots;
    private SelectableItem currentDot;
    /**
     * Holds the horizontal scroll percent (0 to 1) taken at touch down. ScrollListener compares it
     * at touch up to tell whether the list was dragged.
     */
    float scrollStartX;
    /**
     * Holds the scroll percent that SnapScrollRunnable reads just before it snaps.
     */
    float scrollX;
    /**
     * Holds the most recent detail panel; it stays null until showDetail is first called.
     */
    ScrollableMessagePanel detailView;
    private Stage stage;
    private MainGame game;
    private Stage overlayStage;

    /**
     * mainStage receives the status icon and dialogStage receives the window.
     */
    public EventDialog(Stage mainStage, Stage dialogStage, MainGame game, BaseGameScreen baseGameScreen) {
        this.stage = mainStage;
        this.game = game;
        this.overlayStage = dialogStage;
    }

    /**
     * Recreates the lists and every child actor on each call. The event panels are built only
     * later, by setEvents.
     */
    public Window createWindow() {
        items = new ArrayList<>();
        dots = new ArrayList<>();

        window = new Window("", Assets.SkinHolder.skin);

        statusIcon = new StatusIcon2();
        statusIcon.setPosition(-300, -100);
        statusIcon.addListener(new KeyboardHideListener2(EventDialog.this));
        // The icon is placed on the main stage, not inside the window, which is why setShown
        // searches the main stage for StatusIcon2 actors to remove.
        stage.addActor(statusIcon);

        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));

        Image background = new Image(Assets.getDrawable("poopup-bg"));
        background.setWidth(1480);
        background.setHeight(896);
        // Centres the background on screen: for a 1920-wide screen, x = 960 - 740 = 220.
        background.setPosition(Screen2.width / 2.0F - background.getWidth() / 2, Screen2.height / 2.0F - background.getHeight() / 2);
        window.addActor(background);

        innerBackground = new Image(Assets.getDrawable("inner-bg"));
        innerBackground.setWidth(1400);
        innerBackground.setHeight(700);
        // Centred horizontally, but its bottom edge sits 40 above the outer background's bottom
        // edge instead of being vertically centred.
        innerBackground.setPosition(Screen2.width / 2.0F - innerBackground.getWidth() / 2, Screen2.height / 2.0F - background.getHeight() / 2 + 40);
        window.addActor(innerBackground);

        titleLabel = new Label(Assets.getString("tb-tb-sk"), Assets.SkinHolder.skin, "avobold-font", new Color(0xFBF825FF));
        // Stays hidden until an item's detail is opened.
        innerBackground.setVisible(false);
        titleLabel.setFontScale(1.3f);
        titleLabel.setWidth(300);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(Screen2.width / 2.0F - titleLabel.getWidth() / 2, 870);
        window.addActor(titleLabel);

        divider = new Image(Assets.getDrawable("line-sukien"));
        divider.setWidth(1470);
        divider.setHeight(3);
        divider.setPosition(Screen2.width / 2.0F - divider.getWidth() / 2, 815);
        window.addActor(divider);

        Image closeBtn = ButtonFactory.create("db-ic-close");
        closeBtn.addListener(new CloseListener3(EventDialog.this));
        closeBtn.setPosition(1640, 925);
        window.addActor(closeBtn);

        backButton = new Image(Assets.SkinHolder.skin.getDrawable("homthu-btn-quaylai"));
        backButton.setPosition(255, 845);
        window.addActor(backButton);

        backButton.addListener(new BackListener(EventDialog.this));
        // The back button is shown only in detail mode.
        backButton.setVisible(false);

        // The empty image is visible by default; ItemClickListener hides it when a detail is
        // opened.
        emptyImage = ButtonFactory.create("img-empty");
        emptyImage.setPosition(846, 417);
        window.addActor(emptyImage);

        // The request is sent every time a window is built.
        NetworkClient.send(RequestFactory.buildRequest2039());

        return window;
    }


    /**
     * Builds a fresh table of 1398x615 panels, one for each event whose panel is created without
     * error. A failing event is logged and skipped, so items can hold fewer entries than events.
     */
    public void setEvents(Vector<EventData> events) {
        eventTable = new Table();
        eventTable.defaults().expandX().expandY().space(1);
        items.clear();
        for (EventData e : events) {
            try {
                ItemPanel item = null;

                if (e.getImageUrl() != null) {
                    // The name is the text after the last slash, so "a/b/ev1.png" gives "ev1.png".
                    // If there is no slash, lastIndexOf returns -1 and the whole URL is kept.
                    String eventName = e.getImageUrl().substring(e.getImageUrl().lastIndexOf('/') + 1);
                    item = new ItemPanel(eventName, e.getImageUrl(), e.getTitle(), e.getDescription());
                } else {
                    // Events without an image URL get a placeholder panel.
                    item = new ItemPanel("img-empty");
                }

                eventTable.add(item).width(1398).height(615);
                items.add(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        for (ItemPanel item : items) {
            // The rate spreads panels evenly across scroll percent 0..1, so 3 items get 0, 0.5 and
            // 1. The level is the panel's index and doubles as its dot index.
            item.setRate(items.indexOf(item) * (1f / (items.size() - 1)));
            item.setLevel(items.indexOf(item));
            item.addListener(new ItemClickListener(EventDialog.this, item));
        }
        window.addListener(new ScrollListener(EventDialog.this));

        // The pane is exactly one panel wide, so only one panel shows at a time.
        eventScroll = new ScrollPane(eventTable, Assets.SkinHolder.skin);
        eventScroll.setHeight(615);
        eventScroll.setWidth(1398);
        eventScroll.setPosition(263, 174);
        window.addActor(eventScroll);

        // Rebuilds the dots so their count matches the panels just built.
        rebuildDots();
    }

    /**
     * Selects the dot at index and clears all the others. An index outside the list clears every
     * dot.
     */
    public void selectDot(int index) {
        for (SelectableItem item : dots) {
            if (dots.indexOf(item) == index) {
                item.setImagesState(true);
            } else {
                item.setImagesState(false);
            }
        }
    }

    /**
     * Replaces the dot row. The old pane is removed through an action, and a new row with one
     * 45x45 dot per item is built, with the first dot selected.
     */
    public void rebuildDots() {
        if (dotScroll != null) {
            dotScroll.addAction(Actions.removeActor());
        }
        dotTable = new Table();
        dotTable.defaults().expandY().space(1);
        dots.clear();
        for (ItemPanel item : items) {
            currentDot = new SelectableItem("event-unselect", "event-select", true);
            if (items.indexOf(item) == 0) {
                currentDot.setImagesState(true);
            } else {
                currentDot.setImagesState(false);
            }
            dotTable.add(currentDot).height(45).width(45);
            dots.add(currentDot);
        }
        dotScroll = new ScrollPane(dotTable, Assets.SkinHolder.skin);
        // Touch is disabled, so the dot row only displays the position and cannot be clicked.
        dotScroll.setTouchable(Touchable.disabled);
        dotScroll.setHeight(45);
        // The width fits the dots: 5 items give 225, so x = Screen2.width/2 - 112.5.
        dotScroll.setWidth(items.size() * 45);
        dotScroll.setPosition(Screen2.width / 2.0F - dotScroll.getWidth() / 2, 120);
        window.addActor(dotScroll);
    }

    /**
     * Adds a new detail panel showing the item's description and title; BackListener removes the
     * panel held in detailView.
     */
    public void showDetail(ItemPanel item) {
        detailView = new ScrollableMessagePanel(item.getDescription(), item.getTitle());
        detailView.setPosition(288, 159);
        window.addActor(detailView);
    }

    /**
     * First removes every StatusIcon2 from the main stage and every Window from the overlay stage,
     * so windows do not stack. When shown, it builds a new window that starts at 0.8 scale about
     * its centre (960,540) and grows to full size over 0.2s with swingOut, or instantly when not
     * animated.
     */
    public void setShown(boolean shown, boolean animated) {
        for (Actor actor : stage.getActors()) {
            if (actor instanceof StatusIcon2) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // toArray copies the children so that remove() can change the stage while the loop runs
        // over the copy.
        for (Actor actor : overlayStage.getActors().toArray(Actor.class)) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }
        if (shown) {
            window = createWindow();
            window.setVisible(true);
            overlayStage.addActor(window);
            float time = animated ? 0.2F : 0;
            Touchable touchable = shown ? Touchable.enabled : Touchable.disabled;
            Interpolation easing = Interpolation.swingOut;
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction action = Actions.scaleTo(1.0F, 1.0F, time, easing);
            window.addAction(Actions.sequence(Actions.touchable(touchable), action));
        } else {
            removeWindow();
        }
    }

    /**
     * Clears the window's children and actions and drops the reference. window must not be null
     * here, which holds once createWindow has run.
     */
    public void removeWindow() {
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        System.gc();
    }
}
