/*
 * Shows match history as a scrolling list of HistoryRow entries over a dimmed backdrop with fixed
 * column header images. build lays out the static chrome once from the constructor; showRecords
 * replaces the list each time it gets records, putting a new ScrollPane into the reused
 * contentTable; setPlaceholderVisible shows or hides a loading spinner above the other children.
 * After each refresh the character banner is brought to the front so the list does not cover it.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;

import java.util.Vector;

public class HistoryPanel extends Group {

	private ScrollPane scrollPane;

	private Image banner;
	/**
	 * Hình ảnh đang tải dữ liệu
	 */
	private LoadingSpinner placeholder;

	public boolean enabled = true;

	/**
	 * Reused on every refresh: showRecords clears its children before adding the new pane, so it
	 * hosts a single list at a time.
	 */
	Table contentTable = new Table();

	public boolean refreshing = false;

	public HistoryPanel() {
		super();
		build();
	}

	public void build() {
		placeholder = new LoadingSpinner();

		// Hiện thông tin nền đen mờ
		DecorativeBackground db4 = new DecorativeBackground();
		db4.getBlackBackground().getColor().a = 0.7f;
		db4.setPosition(70, 50);
		addActor(db4);

		// Hiện thông tin tiêu đề
		Image title = Assets.loadImage("dragonball/tab-ichsu");
		title.setPosition(450, 930);
		addActor(title);

		// so go ku
		banner = Assets.loadImage("dragonball/sogoku");
		banner.setPosition(0, 53);
		addActor(banner);

		Image top_time = Assets.loadImage("minigame/top-time");
		top_time.setScale(1.1f);
		top_time.setPosition(160, 860);
		addActor(top_time);

		Image top_muccuoc = Assets.loadImage("minigame/top-muccuoc");
		top_muccuoc.setScale(1.1f);
		top_muccuoc.setPosition(408, 850);
		addActor(top_muccuoc);

		Image top_soline = Assets.loadImage("minigame/top-soline");
		top_soline.setScale(1.1f);
		top_soline.setPosition(585, 860);
		addActor(top_soline);

		Image top_linetrung = Assets.loadImage("minigame/top-linetrung");
		top_linetrung.setScale(1.1f);
		top_linetrung.setPosition(725, 860);
		addActor(top_linetrung);

		Image top_win_money = Assets.loadImage("minigame/top-win-money");
		top_win_money.setScale(1.1f);
		top_win_money.setPosition(940, 860);
		addActor(top_win_money);

		Image top_line = Assets.loadImage("minigame/top-line");
		top_line.setPosition(377+1, 835);
		addActor(top_line);

		Image top_line1 = Assets.loadImage("minigame/top-line");
		top_line1.setPosition(561+1, 835);
		addActor(top_line1);

		Image top_line2 = Assets.loadImage("minigame/top-line");
		top_line2.setPosition(701+1, 835);
		addActor(top_line2);

		Image top_line3 = Assets.loadImage("minigame/top-line");
		top_line3.setPosition(883+1, 835);
		addActor(top_line3);

		Image linengang = Assets.loadImage("minigame/line-ngang");
		linengang.setWidth(1035);
		linengang.setPosition(120, 830);
		addActor(linengang);
	}

	/**
	 * Hiển thị lịch sử ván chơi
	 * 
	 * @param records
	 *            Lịch sử ván chơi
	 */
	public void showRecords(Vector<MatchRecord> records) {
		
		// A null records vector leaves the current list as it is.
		if (records != null) {

			// Queues removal of the previous pane; clearChildren below also detaches it from
			// contentTable at once.
			if (scrollPane != null)
				scrollPane.addAction(Actions.removeActor());

			Table table = new Table();
			table.setHeight(735);
			for (MatchRecord bn : records) {
				try {
					// Checked for every record against the GameScreen singleton; in the rotate
					// state with a free game active, any entry that is the same object as the
					// vector's first element, compared by reference, gets no row.
					if(GameScreen.getInstance().state == GameState.STATE_ROTATE && GameScreen.getInstance().isFreeGameActive())
					{
						// Bỏ qua bản ghi đầu tiên
						if(bn != records.firstElement())
						{
							// Each row fills the 1030-wide pane and takes 58 units of height,
							// aligned to the top of its cell.
							table.add(new HistoryRow(bn.getName(),bn.getBet(), bn.getMoney(), bn.getState(), bn.getResult())).width(1030)
								.height(58).align(Align.top);
							table.row();
						}
					}
					else
					{
						table.add(new HistoryRow(bn.getName(),bn.getBet(), bn.getMoney(), bn.getState(), bn.getResult())).width(1030)
							.height(58).align(Align.top);
						table.row();
					}
					
					
				} catch (Exception e) {
					// A failure while building one row is printed and skipped, so the remaining
					// records still appear.
					e.printStackTrace();
				}

			}
			scrollPane = new ScrollPane(table);
			scrollPane.setZIndex(1);
			// ScrollPane clamps this to the 0 to 1 range, so 100 acts as 1, the bottom end, where
			// the last records added appear.
			scrollPane.setScrollPercentY(100);
			scrollPane.setWidth(1030);
			scrollPane.setHeight(735);

			contentTable.setWidth(1030);
			contentTable.setHeight(745);
			contentTable.setPosition(123, 90);
			contentTable.clearChildren();
			contentTable.add(scrollPane).expand().align(Align.top);
			// Adding a child again moves it to the top of this group's draw order instead of
			// duplicating it; banner.toFront then lifts the character image above the list.
			addActor(contentTable);
			banner.toFront();
			
		}
	}

	/**
	 * Đặt trạng thái hình ảnh đang tải dữ liệu
	 * 
	 * @param visible
	 *            Trạng thái hiển thì
	 */
	public void setPlaceholderVisible(boolean visible) {
		placeholder.setPosition(500, 360);
		if (this != null)
			addActor(placeholder);
		placeholder.setLoading(visible);
		placeholder.setVisible(visible);
		// Raises the spinner above the current children; a later showRecords re-adds contentTable
		// and the banner above it.
		placeholder.toFront();
	}
}
