/*
 * Builds a betting panel with five quick-bet buttons, a money readout and a draggable chip slider,
 * and keeps the chosen bet in step with the slider. The slider's x is held between 0 and 515 and
 * maps linearly from the player's chips at the left end to the pot at the right end. Drag, nudge
 * and button handlers move the slider or apply a preset, then write the amount to moneyLabel and
 * displayedChips. updateScreenLabels copies it to the owning screen's bet and chips boxes.
 * buildLayout must run before any other method, because it creates the slider, fill and label the
 * other methods use.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.table2.TableScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class BetPanel extends Group {
	LabeledButton minButton, quarterButton, halfButton, threeQuarterButton, allInButton;
	private Image background;
	/**
	 * Cleared when a drag hits either end of the track, so the slider stays clamped until the
	 * pointer comes back inward.
	 */
	boolean dragEnabled = true;
	/**
	 * Pointer x, in the slider's own coordinates, where the current touch began; moveSlider shifts
	 * the slider by the distance from it.
	 */
	float touchStartX;
	ChipSlider chipSlider;
	private Image moneyBarFill;
	private Label moneyLabel;
	/**
	 * Right-end value of the slider's range and the all-in amount.
	 */
	private long pot = 0;
	private long maxStake = 0;
	/**
	 * Left-end value of the slider's range; also shown in the screen's chips box.
	 */
	private long chips = 0;
	/**
	 * Amount currently chosen, kept equal to what moneyLabel shows.
	 */
	private long displayedChips = 0;
	/**
	 * While false, the button handlers leave the slider's indicator untouched.
	 */
	boolean showChips = false;
	TableScreen gameScreen;
	PokerScreen tableScreen;
	/**
	 * Set only by the constructors, so after construction it is 1 or 2 and the matching screen
	 * field is the one that was passed in.
	 */
	int screenType = 0;
	// 1 gamescreen
	// 2 tablescreen
	public BetPanel(TableScreen gameScreen) {
		this.gameScreen = gameScreen;
		screenType = 1;
	}

	public BetPanel(PokerScreen tableScreen) {
		this.tableScreen = tableScreen;
		screenType = 2;
	}

	public void buildLayout() {
		// Min button
		minButton = new LabeledButton("MIN", "db-xito-btn1", 110, "helvet-font", 1,
				0x27acd4ff, 0);
		minButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Scales about (62, 34) for a short press pop, down to 87% over 0.05 s and then
				// back; every other button repeats this.
				minButton.setOrigin(62, 34);
				minButton.addAction(Actions.sequence(Actions.scaleTo(0.87f, 0.87f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    			// Shows the indicator again, undoing the hiding done by all-in.
    			if (showChips) {
    				chipSlider.getIndicator().setVisible(true);
    			}
				// MIN puts the bet back at the player's chips, the slider's left end.
				refreshChips();
			}
		});
		minButton.setPosition(166, 70);
		addActor(minButton);
		
		// 1/4 button
		quarterButton = new LabeledButton("1/4", "db-xito-btn1", 110, "helvet-font", 1, 0x27acd4ff, 0);
		quarterButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				quarterButton.setOrigin(62, 34);
				quarterButton.addAction(Actions.sequence(Actions.scaleTo(0.87f, 0.87f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    			if (showChips) {
    				chipSlider.getIndicator().setVisible(true);
    			}
				betQuarter();
			}
		});
		quarterButton.setPosition(300, 70);
		addActor(quarterButton);

		// 1/2 button
		halfButton = new LabeledButton("1/2", "db-xito-btn1", 110, "helvet-font", 1, 0x27acd4ff, 0);
		halfButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				halfButton.setOrigin(62, 34);
				halfButton.addAction(Actions.sequence(Actions.scaleTo(0.87f, 0.87f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    			if (showChips) {
    				chipSlider.getIndicator().setVisible(true);
    			}
				betHalf();
			}
		});
		halfButton.setPosition(430, 70);
		addActor(halfButton);

		// 3/4 button
		threeQuarterButton = new LabeledButton("3/4", "db-xito-btn1", 110, "helvet-font", 1, 0x27acd4ff, 0);
		threeQuarterButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				threeQuarterButton.setOrigin(62, 34);
				threeQuarterButton.addAction(Actions.sequence(Actions.scaleTo(0.87f, 0.87f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));				
    			if (showChips) {
    				chipSlider.getIndicator().setVisible(true);
    			}
				betThreeQuarter();
			}
		});
		threeQuarterButton.setPosition(564, 70);
		addActor(threeQuarterButton);

		// All-in button
		allInButton = new LabeledButton("ALL IN", "db-xito-btn2", 110, "helvet-font", 1,
				0xfdc337ff, 0);
		allInButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				allInButton.setOrigin(62, 34);
				allInButton.addAction(Actions.sequence(Actions.scaleTo(0.87f, 0.87f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));				
    			if (showChips) {
    				chipSlider.getIndicator().setVisible(false);
    			}
				// The pot is set as the amount before the screen is told, so displayedChips
				// already holds it when onAllIn runs.
				betAllIn();
				switch (screenType) {
					case 1: gameScreen.onAllIn(); break;
					case 2: tableScreen.onAllIn(); break;
				}
			}
		});
		allInButton.setPosition(696, 70);
		addActor(allInButton);

		
		// Bet panel background
		background = new Image(Assets.getDrawable("db-xito-bg2"));
		background.setWidth(837);
		background.setHeight(80);
		addActor(background);

		// Bet money bar
		Image moneyBar = new Image(Assets.getDrawable("db-xito-money-bar"));
		moneyBar.setWidth(212);
		moneyBar.setHeight(60);
		moneyBar.setPosition(11, 6);
		addActor(moneyBar);

		moneyLabel = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(0xfed233ff));
		moneyLabel.setAlignment(Align.center);
		moneyLabel.setWidth(200);
		moneyLabel.setHeight(45);
		moneyLabel.setPosition(15, 15);
		
		addActor(moneyLabel);
		// Chip slider track
		Image trackBar = new Image(Assets.getDrawable("db-xito-money-bar"));
		trackBar.setWidth(589);
		trackBar.setHeight(52);
		trackBar.setPosition(234, 10);
		addActor(trackBar);
		// Shares the track's position; it is shown once the slider leaves the left end and hidden
		// by refreshChips.
		moneyBarFill = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-money-bgbar"));
		moneyBarFill.setPosition(234, 10);
		addActor(moneyBarFill);

		// Chip slider scrollpane
		Table chipTable = new Table();
		chipSlider = new ChipSlider(this);
		chipSlider.build();
		// Returning true claims the touch so this slider keeps receiving it, and each new touch
		// re-enables dragging.
		chipSlider.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touchStartX = x;
				dragEnabled = true;
				return true;
			}
		});
		chipSlider.addListener(new DragListener() {
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				// x is local to chipSlider, so after the slider follows the pointer, x sits back
				// near touchStartX.
				if (dragEnabled) {
					moveSlider(x, y);
					syncSliderToValue();					
				} else {
					// Re-enable dragging once the pointer moves back from a clamped end
					if ((chipSlider.getX() == 0 && x > 30) || (chipSlider.getX() == 515 && x < 37))
						dragEnabled = true;
				}
			}
		});

		chipTable.addActor(chipSlider);
		// The slider sits in a table inside a 580-wide scroll pane laid over the track.
		ScrollPane chipPane = new ScrollPane(chipTable, Assets.SkinHolder.skin);
		chipPane.setWidth(580);
		chipPane.setHeight(55);
		chipPane.setPosition(234, 10);
		addActor(chipPane);		
	}

	/**
	 * Starts a round by storing the pot, cap and chips, then resets the readout and slider to the
	 * chips end.
	 */
	public void setRoundValues(long pot, long minStake, long maxStake, long chips) {
		setPot(pot);
		setMaxStake(maxStake);
		setChips(chips);
		setDisplayedChips(chips);
		refreshChips();
	}

	/**
	 * Resets the bet to the left end: the amount equals chips, the slider is at x 0, the fill is
	 * hidden and the screen boxes are refreshed.
	 */
	final void refreshChips() {
		setMoneyText(getChips());
		setDisplayedChips(getChips());
		chipSlider.setPosition(0, 0);
		moneyBarFill.setVisible(false);
		updateScreenLabels();
	}

	/**
	 * Example with pot 1000 and chips 100: minimum is 250, so the readout shows 250 and the slider
	 * jumps to 128, about a quarter of the 515 track. With chips of 250 or more, only the fill
	 * changes.
	 */
	final void betQuarter() {
		moneyBarFill.setVisible(true);
		long minimum = pot / 4;
		if (getChips() < minimum) {
			setMoneyText(minimum);
			chipSlider.setPosition(128, 0);	
			setDisplayedChips(minimum);
			updateScreenLabels();
		}
	}

	/**
	 * Works like betQuarter at half the pot; 258 is about half of 515.
	 */
	final void betHalf() {
		moneyBarFill.setVisible(true);
		long minimum = pot / 2;
		if (getChips() < minimum) { 
			setMoneyText(minimum);
			chipSlider.setPosition(258, 0);	
			setDisplayedChips(minimum);
			updateScreenLabels();
		}
	}

	final void betThreeQuarter() {
		moneyBarFill.setVisible(true);
		// Multiplies before dividing to keep precision: pot 10 gives 7, where 10 / 4 * 3 would
		// give 6.
		long minimum = pot * 3 / 4;
		if (getChips() < minimum) { 
			setMoneyText(minimum);
			chipSlider.setPosition(386, 0);	
			setDisplayedChips(minimum);
			updateScreenLabels();
		}
	}

	final void betAllIn() {
		moneyBarFill.setVisible(true);
		setMoneyText(pot);
		setDisplayedChips(pot);
		chipSlider.setPosition(515, 0);
	}

	/**
	 * Copies the readout text and the formatted chips to the boxes of whichever screen screenType
	 * names; any other value leaves them as they are.
	 */
	private void updateScreenLabels() {
		switch (screenType) {
			case 1:
				gameScreen.betAmountBox.getButton().getLabel().setText(moneyLabel.getText().toString());
				gameScreen.chipsBox.getButton().getLabel().setText(Formatter.format(chips));
				break;
			case 2:
				tableScreen.betAmountBox.getButton().getLabel().setText(moneyLabel.getText().toString());
				tableScreen.chipsBox.getButton().getLabel().setText(Formatter.format(chips));
				break;
		}
	}

	/**
	 * Maps slider x to an amount: the left end gives chips, the right end gives pot, and between
	 * them chips plus x/515 of the gap. Example: chips 100, pot 615 and x 103 give 103 * 515 / 515
	 * + 100 = 203. x is truncated to int and the product is done in long before the division.
	 */
	final void syncSliderToValue() {
		if (chipSlider.getX() <= 0) {
			setDisplayedChips(getChips());
			setMoneyText(getChips());
		} else if (chipSlider.getX() >= 515) {
			setDisplayedChips(pot);
			setMoneyText(pot);
		} else if (chipSlider.getX() > 0 && chipSlider.getX() < 515) {
			setDisplayedChips((int)chipSlider.getX() * (pot - getChips()) / 515L + getChips());
			setMoneyText((int)chipSlider.getX() * (pot - getChips()) / 515L + getChips());
		}
		updateScreenLabels();
	}

	/**
	 * The range check runs before the move, so one drag event can push the slider past 0 or 515.
	 * The next event then snaps it to that end and turns dragging off.
	 */
	private void moveSlider(float x, float y) {
		chipSlider.setOrigin(Align.center);	
		if (chipSlider.getX() >= 0 && chipSlider.getX() <= 515) {		
			chipSlider.moveBy(x - touchStartX, 0);
			// A 5-unit dead zone keeps the fill hidden while the slider is at or next to the left
			// end.
			if (chipSlider.getX() > 5)
				moneyBarFill.setVisible(true);
			else
				moneyBarFill.setVisible(false);
        } else {
            if (chipSlider.getX() < 0) {
               dragEnabled = false;
               chipSlider.setPosition(0, 0);
            }
            if (chipSlider.getX() > 515) {
               chipSlider.setPosition(515, 0);
               dragEnabled = false;
            }
        }
	}

	/**
	 * turn 1 steps right by unitPerSecond, up to 515. turn 2 steps left by 700 minus
	 * unitPerSecond, stopping at 5: for example, x 100 with unitPerSecond 690 moves to 90. Any
	 * other turn value moves nothing but still resyncs the amount.
	 */
	public void nudgeSlider(float unitPerSecond, int turn) {
		switch (turn) {
			// Increase knob X
			case 1: 
				if (chipSlider.getX() + unitPerSecond > 515) {
					chipSlider.setPosition(515, 0);
					moneyBarFill.setVisible(true);
				} else {
					chipSlider.setPosition(chipSlider.getX() + unitPerSecond, 0);
					moneyBarFill.setVisible(true);
				}
				break;
			case 2: 
				if (chipSlider.getX() - (700 - unitPerSecond) < 5) {
					chipSlider.setPosition(5, 0);
					moneyBarFill.setVisible(true);
				} else {
					chipSlider.setPosition(chipSlider.getX() - (700 - unitPerSecond), 0);
					moneyBarFill.setVisible(true);
				}
				break;
			}
		syncSliderToValue();
	}

	public void setPot(long pot) {
		this.pot = pot;
	}

	public long getChips() {
		return chips;
	}

	public void setChips(long chips) {
		this.chips = chips;
	}

	public void setMaxStake(long stake) {
		this.maxStake = stake;
	}

	public long getDisplayedChips() {
		return displayedChips;
	}

	public void setDisplayedChips(long displayedChips) {
		this.displayedChips = displayedChips;
	}	
	public void setMoneyText(long money) {
		this.moneyLabel.setText(Formatter.format(money));
	}

}
