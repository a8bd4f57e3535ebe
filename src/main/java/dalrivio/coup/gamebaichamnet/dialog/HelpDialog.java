/*
 * Builds and shows a full-screen help window for card games, with a left column of game tabs and a
 * scrolling rules pane. setShown first clears leftover status icons from the overlay stage and any
 * Window from the guide stage, then lazily calls createWindow, which lays out fixed-position
 * actors and calls createTiles to fill the tab column. Each tab gets a TabSelectListener carrying
 * its game id. setDescription only works after createWindow has set headerLabel and gameName.
 * dismiss tears the window down when the showing flag is set, so the next setShown rebuilds it.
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

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.screens.GameGuideScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;

import java.util.ArrayList;

public class HelpDialog {

	// Fields
	private Window window;
	/**
	 * Fixed 1000x630 holder for contentScroll, placed at (556, 100) inside the window.
	 */
	private Table contentTable;
	/**
	 * Changed only through setShowing; dismiss reads it to decide whether to tear the window down.
	 */
	private boolean showing;
	private TableBackground dotIndicator;
	private Image closeButton;
	private Image banner;
	private Image sideBackground;
	private Image tipHeader;
	/**
	 * Tabs in the order addTile added them; replaced with a new list on each createTiles call.
	 */
	ArrayList<SelectableItem> tiles;
	ScrollPane tileScroll;
	ScrollPane contentScroll;

	// Labels
	private Label titleLabel;
	private Label descriptionLabel;
	private Label headerLabel;

	// Selectable items
	private SelectableItem bacayTile;
	SelectableItem xitoTile;
	private SelectableItem samlocTile;
	private SelectableItem samlocSoloTile;
	private SelectableItem tienlenTile;
	private SelectableItem tienlenSoloTile;
	private SelectableItem liengTile;
	private SelectableItem phomTile;
	SelectableItem maubinhTile;
	private SelectableItem pokerTile;
	private SelectableItem miniTaixiuTile;
	private SelectableItem miniPokerTile;

	// Additional
	String gameName;
	/**
	 * Initial text for descriptionLabel; setDescription replaces both this and the label text.
	 */
	private String description = "";
	/**
	 * Holds the StatusIcon2 that createWindow adds and setShown removes.
	 */
	private Stage overlayStage;
	/**
	 * Hosts the help window; setShown removes every Window on it before adding this one.
	 */
	private Stage stage;
	/**
	 * Left null by the three-argument constructor.
	 */
	GameGuideScreen config;

	// Constructors
	public HelpDialog(Stage overlayStage, Stage guideStage, String description) {
		this.overlayStage = overlayStage;
		this.stage = guideStage;
		this.description = description;
	}

	public HelpDialog(Stage overlayStage, Stage guideStage, String description, GameGuideScreen config) {
		this.overlayStage = overlayStage;
		this.stage = guideStage;
		this.description = description;
		this.config = config;
	}

	// Setter for description
	public void setDescription(String description) {
		this.description = description;
		// Throws NullPointerException if createWindow has not run yet, since headerLabel and
		// gameName are set there; this also swaps the literal header prefix for the localized one.
		this.headerLabel.setText(Assets.getString("wdhd-text") + " " + this.gameName.toUpperCase() + "\n");
		this.descriptionLabel.setText(description);
	}

	// Getter and setter for showing
	public boolean isShowing() {
		return showing;
	}

	public void setShowing(boolean showing) {
		this.showing = showing;
	}

	/**
	 * Adds actors in drawing order, back to front: background, dots, close button, banner, title,
	 * rules pane, then the tab column, with tipHeader last so it sits on top.
	 */
	public Window createWindow() {

		window = new Window("", Assets.SkinHolder.skin);
		window.setWidth(1920);
		window.setHeight(1080);

		StatusIcon2 statusIcon = new StatusIcon2();
		// Goes on the overlay stage rather than the window, so it is not cleared with the window;
		// setShown removes it.
		statusIcon.setPosition(-300, -100);
		this.overlayStage.addActor(statusIcon);

		window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));
		window.pack();
		window.setTouchable(Touchable.enabled);

		dotIndicator = new TableBackground(4);
		dotIndicator.setPosition(169, 38);

		window.addActor(dotIndicator);
		closeButton = ButtonFactory.createButton("db-ic-close");
		closeButton.addListener(new ButtonCloseListener(this));
		closeButton.setPosition(1630, 850);
		window.addActor(closeButton);

		banner = new Image(Assets.getDrawable("db-ung-bg1"));
		banner.setWidth(1378);
		banner.setHeight(689);
		banner.setPosition(252, 78);
		window.addActor(banner);

		titleLabel = new Label(Assets.getString("ut-tb-hd"), Assets.SkinHolder.skin, "avobold-font",
				new Color(0xffb93aff));
		titleLabel.setFontScale(1.3f);
		titleLabel.setWidth(300);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(808, 802);
		window.addActor(titleLabel);

		Table detailTable = new Table();
		detailTable.padTop(15).padBottom(10);

		String gameTitle;
		gameName = LevelTable.getName(GameState.currentGameId);
		// Literal prefix used only on first build; setDescription later replaces it with the
		// localized string.
		gameTitle = "HƯỚNG DẪN CHƠI GAME " + gameName.toUpperCase() + "\n";

		headerLabel = new Label(gameTitle, Assets.SkinHolder.skin, "roboto-font", new Color(0xffb93aff));
		headerLabel.setFontScale(1.1f);
		headerLabel.setWidth(1000);
		headerLabel.setAlignment(Align.left);

		descriptionLabel = new Label(description, Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
		descriptionLabel.setWidth(1000);
		// Wrapping needs a fixed width, which the 1000-wide cell below supplies.
		descriptionLabel.setWrap(true);
		descriptionLabel.setAlignment(Align.left);

		detailTable.add(headerLabel).width(1000);
		detailTable.row();
		detailTable.add(descriptionLabel).width(1000);
		detailTable.row();

		contentTable = new Table();
		contentTable.setWidth(1000);
		contentTable.setHeight(630);
		contentScroll = new ScrollPane(detailTable, Assets.SkinHolder.skin);
		// expand plus top alignment keeps short text at the top of the 630-high area instead of
		// centred.
		contentTable.add(contentScroll).expand().align(Align.top);

		contentTable.setPosition(556, 100);
		window.addActor(contentTable);
		// Must run after window is assigned, because createTiles adds actors straight to it.
		createTiles();

		tipHeader = new Image(Assets.SkinHolder.skin.getDrawable("db-tip-hd-bg"));
		// Offsets place the header at (245.5, 746).
		tipHeader.setPosition(559 - 313.5f, 825 - 79);
		window.addActor(tipHeader);

		return window;
	}

	/**
	 * Builds twelve tabs but adds only some: eleven when listMode is 1, six when it is 0, and none
	 * for any other value, which leaves an empty column; maubinhTile is never added.
	 */
	private void createTiles() {
		tiles = new ArrayList<>();
		Table tilesTable = new Table();
		tilesTable.padTop(15).padBottom(10);

		sideBackground = new Image(Assets.getDrawable("db-ung-bg2"));
		sideBackground.setWidth(253);
		sideBackground.setHeight(688);
		sideBackground.setPosition(252, 79);
		// Added before tileScroll so it is drawn behind the tabs.
		window.addActor(sideBackground);

		bacayTile = new SelectableItem("bacay-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		xitoTile = new SelectableItem("xito-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		samlocTile = new SelectableItem("samloc-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		samlocSoloTile = new SelectableItem("samlocsolo-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		tienlenTile = new SelectableItem("tienlen-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		tienlenSoloTile = new SelectableItem("tienlensolo-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		liengTile = new SelectableItem("lieng-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		phomTile = new SelectableItem("phom-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		maubinhTile = new SelectableItem("maubinh-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		// Uses a smaller scale than the other tabs; addTile also gives it its own image offset.
		pokerTile = new SelectableItem("poker", 0.42f, "db-p-tab2-sl", 1f, false, false);

		miniTaixiuTile = new SelectableItem("minitaixiu-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		miniPokerTile = new SelectableItem("minipoker-game", 0.59f, "db-p-tab2-sl", 1f, false, false);

		if (GameState.listMode == 1) {
			addTile(bacayTile, 1, tilesTable);
			addTile(xitoTile, 2, tilesTable);
			addTile(samlocTile, 12, tilesTable);
			addTile(samlocSoloTile, 17, tilesTable);
			addTile(tienlenTile, 7, tilesTable);
			addTile(tienlenSoloTile, 19, tilesTable);
			addTile(liengTile, 13, tilesTable);
			addTile(phomTile, 4, tilesTable);
			addTile(pokerTile, 3, tilesTable);
			addTile(miniTaixiuTile, 30, tilesTable);
			addTile(miniPokerTile, 31, tilesTable);
		} else if (GameState.listMode == 0) {
			addTile(samlocTile, 12, tilesTable);
			addTile(tienlenTile, 7, tilesTable);
			addTile(phomTile, 4, tilesTable);
			addTile(liengTile, 13, tilesTable);
			addTile(xitoTile, 2, tilesTable);
			addTile(pokerTile, 3, tilesTable);
		}

		tileScroll = new ScrollPane(tilesTable, Assets.SkinHolder.skin);
		tileScroll.setWidth(252);
		tileScroll.setHeight(687);
		tileScroll.setPosition(252 + 2, 78 + 1);

		// Runs before the scroll pane joins the window, so scrollToSelected calls layout itself.
		scrollToSelected();
		window.addActor(tileScroll);
	}

	/**
	 * Scans ids from index 3 onward and, on a match, sets vertical scroll to index times 0.1. For
	 * example, id 19 at index 5 gives 0.5, while ids at indices 0 to 2 leave the pane at the top.
	 * layout runs first so the pane knows its content height before the percentage is applied.
	 */
	private void scrollToSelected() {
		int[] levelIdList = {1, 2, 12, 17, 5, 19, 13, 4, 14, 3, 30, 31};

		int i;
		for (i = 3; i < levelIdList.length; i++) {
			if (levelIdList[i] == GameState.currentGameId) {
				tileScroll.layout();
				tileScroll.setScrollPercentY(((float) i) * 0.1f);
			}
		}
	}

	/**
	 * One tab per row in a single 250x155 column; the tab for the current game id starts selected
	 * at alpha 0.9, and every other tab is dimmed to 0.18.
	 */
	private void addTile(SelectableItem tile, int key, Table table) {
		if (tile == pokerTile) {
			tile.setFirstImagePosition(-139, -86);
		} else {
			tile.setFirstImagePosition(-61, -36);
		}
		tile.setSecondImagePosition(-10, 3);
		tile.addListener(new TabSelectListener(this, tile, key));
		table.add(tile).width(250).height(155);

		// Set initial state
		if (key == GameState.currentGameId) {
			tile.setImagesState(true);
			tile.getFirstImage().getColor().a = 0.9f;
		} else {
			tile.getFirstImage().getColor().a = 0.18f;
		}
		tiles.add(tile);
		table.row();
	}

	// Method to show/hide the window
	public void setShown(boolean shown, boolean animated) {

		// Remove StatusIcon2 actors
		for (Actor actor : overlayStage.getActors()) {
			if (actor instanceof StatusIcon2) {
				actor.setVisible(false);
				// The removal is queued as an action so the live actor array being looped over is
				// not changed; hiding makes the icon vanish at once.
				actor.addAction(Actions.removeActor(actor));
			}
		}

		// Remove Windows from stage
		for (Actor actor : this.stage.getActors().toArray(Actor.class)) {
			if (actor instanceof Window) {
				actor.remove();
			}
		}

		if (shown) {
			// Create window if needed
			if (window == null) {
				// Reuses the existing window unless dismiss has nulled it.
				window = createWindow();
			}
			window.setVisible(true);
			this.stage.addActor(window);

			float duration = 0;
			if (animated) {
				duration = .2f;
			}

			// Always enabled here, since this branch runs only when shown is true.
			Touchable touchable = shown ? Touchable.enabled : Touchable.disabled;
			Interpolation swing = Interpolation.swingOut;

			// Set window origin and scale
			window.setOrigin(1920 / 2f, 1080 / 2f);
			window.setScale(.8f);

			// Create scale action
			ScaleToAction action = Actions.scaleTo(1f, 1f, duration, swing);

			window.addAction(Actions.sequence(
					Actions.touchable(touchable),
					action));

			// Keeps the tip header above any actors added after it.
			tipHeader.toFront();
		} else {
			this.dismiss();
		}
	}

	/**
	 * Does nothing to the window unless showing is true. Nulling window forces setShown to rebuild
	 * it; the stage itself is not touched here, since setShown removes old Windows. System.gc is
	 * only a request to the VM.
	 */
	public void dismiss() {
		if (isShowing()) {
			window.clear();
			window.clearChildren();
			window.clearActions();
			window = null;
		}
		System.gc();
	}

}
