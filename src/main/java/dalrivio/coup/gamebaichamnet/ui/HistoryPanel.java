/*
 * Shows a paged list of records inside a framed panel, plus a drawer that slides down over a
 * dimming overlay. The constructor draws the static frame and column titles, adds a button whose
 * OpenPanelListener slides the drawer in, and adds the overlay and drawer hidden, with the drawer
 * parked above the screen. Pages are requested over the network with request 2051. loadRecords
 * then rebuilds the record table from each reply and creates the PageNavigator the first time it
 * runs. The page listeners call openCurrentPage, and hideOverlay reverses the drawer via
 * ClosePanelTask.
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
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.DataException;
import dalrivio.coup.gamebaichamnet.messages.GameUpdateMessage;
import dalrivio.coup.gamebaichamnet.messages.RecordData;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class HistoryPanel
	extends Group {
	private Vector<RecordData> records;
	private PageNavigator pager;
	
	private ScrollPane scrollPane;
	private Table recordTable;
	private LabeledButton button;
	/**
	 * Left package-visible so OpenPanelListener and ClosePanelTask can show, fade and hide it
	 * directly.
	 */
	Image overlay;
	PromptDialog drawer;
	
	public HistoryPanel() {
		Image bg = new Image(
			Assets.getDrawable("db-bgthe"));
		
		// Background spans 1540 - 649 = 891 by 638 - 212 = 426 units, with its bottom-left corner
		// at (651, 212).
		bg.setWidth(1540f - 649f);
		bg.setHeight(638f - 212f);
		
		bg.setPosition(651f,
			212f);
		addActor(bg);
		
		Image bar = new Image(
			Assets.SkinHolder.skin
				.getDrawable("db-tx-bar"));
		bar.setScale(.73f);
		bar.setPosition(651f,
			610f);
		addActor(bar);
		
		Image p1 = new Image(
			Assets.SkinHolder.skin.getDrawable(
				"db-tx-line-bar"));
		Image p2 = new Image(
			Assets.SkinHolder.skin.getDrawable(
				"db-tx-line-bar"));
		Image p3 = new Image(
			Assets.SkinHolder.skin.getDrawable(
				"db-tx-line-bar"));
		
		p1.setPosition(870f,
			610f);
		p2.setPosition(1072f,
			610f);
		p3.setPosition(1281f,
			610f);
		
		addActor(p1);
		addActor(p2);
		addActor(p3);
		
		Label p1Msg = new Label(
			Assets.getString("p-tb-mgt-nc"),
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		Label p2Msg = new Label(
			Assets.getString("p-tb-mgt-tg"),
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		Label p3Msg = new Label(
			Assets.getString("p-tb-mgt-tt"),
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		// Title widths 187, 235 and 210 match the column widths used by the record rows.
		p1Msg.setWidth(836f - 649f);
		p1Msg.setHeight(79f);
		p2Msg.setWidth(235f);
		p2Msg.setHeight(79f);
		p3Msg.setWidth(210f);
		p3Msg.setHeight(79f);
		
		p1Msg.setAlignment(Align.center);
		p2Msg.setAlignment(Align.center);
		p3Msg.setAlignment(Align.center);
		
		p1Msg.setPosition(649f + 21f,
			610);
		p2Msg.setPosition(836f + 24f,
			610);
		p3Msg.setPosition(1070f + 2f,
			610);
		
		addActor(p1Msg);
		addActor(p2Msg);
		addActor(p3Msg);
		
		button = new LabeledButton(Assets
			.getString("p-tb-mgt-ntc"),
			"db-btn-13",
			.7f,
			-1);
		button.addListener(new OpenPanelListener(
			this));
		
		button.setPosition(1340f,
			626f);
		addActor(button);
		
		overlay = new Image(
			Assets.getDrawable("blackbg"));
		
		overlay
			.setWidth(Screen2.width);
		overlay
			.setHeight(Screen2.height);
		overlay.setVisible(false);
		overlay.setPosition(0,
			0);
		
		// Starts at y = Screen2.height, just off the top of the screen, which is where
		// OpenPanelListener animates it down from.
		drawer = new PromptDialog(this);
		drawer
			.setPosition(0,
				Screen2.height);
		drawer.setVisible(false);
		
		// The overlay is added before the drawer, so when both are shown the drawer draws on top
		// of the dimmed background.
		addActor(overlay);
		addActor(drawer);
		

	}
	
	/**
	 * Requests page 0; drawing the results waits until loadRecords receives the reply.
	 */
	public void openFirstPage() {
		NetworkClient.send(RequestFactory.buildRequest2051(0));
	}
	
	/**
	 * A 0.1 s fade runs first; ClosePanelTask then hides both actors, so the hide always comes
	 * after the fade completes.
	 */
	public void hideOverlay() {
		overlay.addAction(Actions.sequence(
			Actions.alpha(0f,
				.1f),
			Actions
				.run(new ClosePanelTask(this))));
	}
	
	/**
	 * pager is created only inside loadRecords, so this must not be called before the first reply
	 * has been loaded.
	 */
	public void openCurrentPage() {
		NetworkClient.send(RequestFactory.buildRequest2051(pager.getCurrentPage()));
	}
	
	public void loadRecords(
		GameUpdateMessage updateMessage) {
		// A reply with zero pages hides the drawer button.
		if(updateMessage
			.getPageCount() == 0) {
			button.setVisible(false);
		}
		
		// The navigator is built only once, from the first reply's page count; later replies do
		// not change its page range.
		if(pager == null) {
			pager = new PageNavigator(this,
				updateMessage.getPageCount());
			pager.setPosition(650f,
				215f);
			addActor(pager);
		}
		
		records = updateMessage.getRecords();
		
		if(recordTable != null) {
			// Removal is queued as an action, so the old table leaves the stage on its next act
			// pass instead of immediately.
			recordTable.addAction(Actions
				.removeActor());
		}
		
		recordTable = new Table();
		for(int i = 0; i < records.size(); i++) {
			try {
				RecordData data = records.get(i);
				
				// compute time
				Date date = new Date();
				// A time string that fails to parse leaves date at the current time, so the row
				// still shows a date.
				SimpleDateFormat formater = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
				try {
					date = formater.parse(
						data.getTime());
				} catch(ParseException e) {
					e.printStackTrace();
				}
				
				String dateString = Formatter
					.formatDate(date);
				String timeString = Formatter
					.formatTime(date);
				
				// Each record becomes a 890-wide, 70-high cell; the index i is passed on with the
				// record's name, date, time, status and value.
				recordTable.add(
					new TableHeader(i,
						data.getName(),
						dateString,
						timeString,
						data.getStatus(),
						data.getValue()))
					.width(1539f - 649f)
					.height(70)
					.align(Align.top);
				recordTable.row();
			} catch(DataException e) {
				e.printStackTrace();
			}
		}
		
		if(scrollPane != null) {
			scrollPane.addAction(Actions
				.removeActor());
		}
		scrollPane = new ScrollPane(
			recordTable,
			Assets.SkinHolder.skin
		
		);
		
		// The wrapper occupies x 651 with a height of 610 - 260 = 350, between the pager area and
		// the title bar at y 610.
		Table scrollWrapper = new Table();
		scrollWrapper.setPosition(651f,
			260f);
		scrollWrapper.setWidth(890f);
		scrollWrapper.setHeight(610f - 260f);
		
		scrollWrapper
			.add(scrollPane).expand()
			.align(Align.top);
		
		addActor(scrollWrapper);
	}
}
