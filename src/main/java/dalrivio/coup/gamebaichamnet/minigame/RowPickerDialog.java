/*
 * Builds a full-screen dialog for choosing which of 20 reel lines are active. It stacks a dimmed
 * backdrop that closes the dialog on click, a header, a PanelBackground scaled by 2 and a table of
 * 20 RowItems. It then sets each row to match the reel grid's line button at the same index. Row
 * clicks and the all, even, odd and clear buttons are handled by listeners that read rows and the
 * four button fields directly, keeping rows and line buttons in step.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.ArrayList;

public class RowPickerDialog extends Group {
	
	/**
	 * Index i holds the row numbered i + 1 and lines up with the reel grid's line button i.
	 */
	ArrayList<RowItem> rows = new ArrayList<RowItem>();
	private RowItem currentRow;
	SelectableItem clearButton, allButton, oddButton, evenButton;
	
	public RowPickerDialog() {
		Image bg = new Image(Assets.getDrawable("blackbg"));
		bg.addListener(new RowDialogCloseListener(this));
		bg.getColor().a = 0.7f;
		bg.setPosition(0, 0);
		bg.setZIndex(10);
		bg.setWidth(Screen2.width);
		bg.setHeight(Screen2.height);
		addActor(bg);

		Image img = Assets.loadImage("minigame/tab-header");
		img.setPosition(Screen2.width / 2f - img.getWidth() / 2f, 931);
		addActor(img);
		
		PanelBackground panelBg = new PanelBackground();
		panelBg.setScale(2);
		panelBg.setPosition(450, 20);
		addActor(panelBg);
		
		Image tab = Assets.loadImage("minigame/tab-chondong");
		tab.setPosition(Screen2.width / 2f - tab.getWidth() / 2f + 12, 920);
		addActor(tab);
		
		 Table table = new Table();
		 table.setWidth(890);
		 table.setHeight(800);
		 table.defaults().padBottom(30f);
		 
		 // four rows per table line
		 int count = 0;
		 // The count resets after every fourth row, so 20 rows make 5 table lines of 4.
		 for (int i = 1; i <= 20; i++) {
			 count++;
			 currentRow = new RowItem("minigame/" + i, "minigame/rowmark", i);
			 currentRow.setPosition(163, 98);
			 table.add(currentRow).width(163).height(98).padTop(15).padBottom(45).padLeft(25).padRight(25);
			 rows.add(currentRow);
			 if (count == 4) {
				 table.row();
				 count = 0;
			 }
		 }
		 
		 table.setPosition(530, 90);
		 addActor(table);

		// MiniGameView's reel grid must already exist with at least 20 line buttons, because row i
		// reads the active state of button i.
		int i = 0;
		for (RowItem item : rows) {
			item.setSelected(MiniGameView.getInstance().getReelGrid().getLineButtons().get(i).isActive());
			item.addListener(new RowItemClickListener(this, item));
			i++;
		}
		
		// The clear, all, odd and even buttons act as a highlight group: each one's listener
		// lights its own button and dims the other three.
		clearButton = new SelectableItem("minigame/chon-lai", "minigame/chon-lai-active", true);
		clearButton.setPosition(1189, 40);
		clearButton.addListener(new ClearSelectionListener(this));
		

		allButton = new SelectableItem("minigame/tat-ca", "minigame/tat-ca-active", true);
		allButton.setPosition(576, 40);
		allButton.addListener(new SelectAllListener(this));

		oddButton = new SelectableItem("minigame/dong-le", "minigame/dong-le-active", true);
		oddButton.setPosition(986, 40);
		oddButton.addListener(new SelectOddListener(this));
		

		evenButton = new SelectableItem("minigame/dong-chan", "minigame/dong-chan-active", true);
		evenButton.setPosition(783, 40);
		evenButton.addListener(new SelectEvenListener(this));
		
		ImageButton exitButton = ButtonFactory.createImageButton("minigame/thoat");

		exitButton.setPosition(1530, 970);
		exitButton.addListener(new RowDialogExitListener(this));
		
		addActor(allButton);
		addActor(oddButton);
		addActor(evenButton);
		addActor(exitButton);
		addActor(clearButton);

		Image line = Assets.loadImage("minigame/line");
		line.setPosition(775, 40);
		addActor(line);
		
		Image line2 = Assets.loadImage("minigame/line");
		line2.setPosition(982, 40);
		addActor(line2);

		Image line3 = Assets.loadImage("minigame/line");
		line3.setPosition(1184, 40);
		addActor(line3);
	}
}
