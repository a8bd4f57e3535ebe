/*
 * Full-screen bonus overlay with a dimmed backdrop, nine RewardBox slots in a 3 by 3 grid, a
 * countdown, a remaining-turns label and a total-win panel. The turn count starts from
 * GameScreen's bonus count. Each addScore call credits a win to the current user, reveals the
 * bonus in one slot and updates the turn count; the call that reports 0 turns left plays the
 * total. getSlotX and getSlotY give a slot's position shifted 50 left and 50 up. close hides the
 * panel, restarts auto-rotation on GameScreen and removes the panel.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

public class TurnInfoPanel extends Group {
	private int turns;
	/**
	 * Sized to the screen and handed to the CountdownTimer.
	 */
	public OrthographicCamera camera = new OrthographicCamera();
	private RewardBox slot0;
	private RewardBox slot1;
	private RewardBox slot2;
	private RewardBox slot3;
	private RewardBox slot4;
	private RewardBox slot5;
	private RewardBox slot6;
	private RewardBox slot7;
	private RewardBox slot8;
	private Label turnLabel;
	private CountdownTimer scoreCounter;
	private TotalWinPanel bonusEffect;

	public TurnInfoPanel() {

		this.camera.setToOrtho(false, Screen2.width, Screen2.height);
		Image bg = new Image(Assets.getDrawable("blackbg"));
		// Alpha 0.7 lets the game show through the full-screen dark backdrop.
		bg.getColor().a = 0.7f;
		bg.setPosition(0, 0);
		bg.setZIndex(10);
		bg.setWidth(Screen2.width);
		bg.setHeight(Screen2.height);
		addActor(bg);

		LabeledButton time = new LabeledButton("Thời gian", "dragonball/go1", 200F, "helvet-font", 1.0F, -87809,
				-100.0f, -3.0f);
		time.setPosition(500.0F, 80.0F);
		addActor(time);

		LabeledButton turns = new LabeledButton("Số lượt còn", "dragonball/go1", 200F, "helvet-font", 1.0F, -87809,
				-80.0f, -3.0f);
		turns.setPosition(1020, 80.0F);
		addActor(turns);

		DecorativeBackground reelBg = new DecorativeBackground();
		reelBg.setScale(0.9f);
		reelBg.setPosition(450, 150F);
		addActor(reelBg);

		Image board = Assets.loadImage("dragonball/luckybox");
		// Centred horizontally: x is half the screen width minus half the image width.
		board.setPosition(Screen2.width / 2.0F - board.getWidth() / 2.0F, 940F);
		addActor(board);

		// Slot n sits at row n / 3 and column n % 3 of the grid set below, with row 0 on top at y
		// 705. For example, slot 5 is the middle row, right column, at (1146, 455).
		this.slot0 = new RewardBox(0);
		this.slot1 = new RewardBox(1);
		this.slot2 = new RewardBox(2);
		this.slot3 = new RewardBox(3);
		this.slot4 = new RewardBox(4);
		this.slot5 = new RewardBox(5);
		this.slot6 = new RewardBox(6);
		this.slot7 = new RewardBox(7);
		this.slot8 = new RewardBox(8);

		// close button
		ImageButton x = ButtonFactory.createImageButton("dragonball/thoat");
		x.setPosition(1410.0F, 915.0F);
		x.addListener(new CloseClickListener(this));
		addActor(x);

		(this.slot0).setPosition(555.0F, 705.0F);
		(this.slot1).setPosition(846F, 705.0F);
		(this.slot2).setPosition(1146F, 705.0F);
		(this.slot3).setPosition(555.0F, 455.0F);
		(this.slot4).setPosition(846F, 455.0F);
		(this.slot5).setPosition(1146F, 455.0F);
		(this.slot6).setPosition(555.0F, 205.0F);
		(this.slot7).setPosition(846F, 205.0F);
		(this.slot8).setPosition(1146F, 205.0F);

		addActor(this.slot0);
		addActor(this.slot1);
		addActor(this.slot2);
		addActor(this.slot3);
		addActor(this.slot4);
		addActor(this.slot5);
		addActor(this.slot6);
		addActor(this.slot7);
		addActor(this.slot8);

		this.turnLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
		// Must come after turnLabel is created, because setTurns writes into that label.
		setTurns(GameScreen.getInstance().getBonusCount());
		
		this.turnLabel.setWidth(100.0f);
		this.turnLabel.setHeight(30.0f);
		this.turnLabel.setFontScale(0.9f);
		this.turnLabel.setAlignment(Align.right);
		this.turnLabel.setPosition(1274.0F, 113F);
		addActor(this.turnLabel);

		this.scoreCounter = new CountdownTimer(0, this.camera, this);
		this.scoreCounter.setVisible(true);
		this.scoreCounter.setPosition(740.0F, 116F);
		addActor(this.scoreCounter);
		this.scoreCounter.reset(15);

		// Added last so it draws above the slots and the backdrop.
		this.bonusEffect = new TotalWinPanel();
		this.bonusEffect.setPosition(500, 470);

		addActor(bonusEffect);
	}

	/**
	 * Slot x minus 50; for example, slot 2 gives 1146 - 50 = 1096. -1 maps to the centre slot 4,
	 * and any other unknown slot gives -50.
	 */
	public int getSlotX(int slot) {
		float x = 0.0F;
		switch (slot) {
		case 0:
			x = this.slot0.getX();
			break;
		case 1:
			x = this.slot1.getX();
			break;
		case 2:
			x = this.slot2.getX();
			break;
		case 3:
			x = this.slot3.getX();
			break;
		case -1:
		case 4:
			x = this.slot4.getX();
			break;
		case 5:
			x = this.slot5.getX();
			break;
		case 6:
			x = this.slot6.getX();
			break;
		case 7:
			x = this.slot7.getX();
			break;
		case 8:
			x = this.slot8.getX();
			break;
		}
		return (int) x - 50;
	}

	/**
	 * Slot y plus 50; for example, slot 7 gives 205 + 50 = 255. -1 again means slot 4, and an
	 * unknown slot gives 50.
	 */
	public int getSlotY(int slot) {
		float y = 0.0F;
		switch (slot) {
		case 0:
			y = this.slot0.getY();
			break;
		case 1:
			y = this.slot1.getY();
			break;
		case 2:
			y = this.slot2.getY();
			break;
		case 3:
			y = this.slot3.getY();
			break;
		case -1:
		case 4:
			y = this.slot4.getY();
			break;
		case 5:
			y = this.slot5.getY();
			break;
		case 6:
			y = this.slot6.getY();
			break;
		case 7:
			y = this.slot7.getY();
			break;
		case 8:
			y = this.slot8.getY();
			break;
		}
		return (int) y + 50;
	}

	public void addScore(int slot, int bonus, int turns, long win) {
		// Gold is credited before any slot check, so a slot outside 0 to 8 still pays out but
		// shows no reward.
		Menu.GameState.currentUser.gold += win;
		GameScreen.getInstance().getBalanceLabel()
				.setText(Formatter.format(Menu.GameState.currentUser.gold));
		Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
		// Wins add up across calls; for example, 200 and then 300 with turns 0 shows a total of
		// 500.
		bonusEffect.setAmount(bonusEffect.getAmount() + win);
		if (turns == 0) {
			bonusEffect.getColor().a = 0.0f;
			bonusEffect.setShown(true, bonusEffect.getAmount());
			// Fades in over 4 seconds, holds for 5, fades out over 1, then leaves the panel.
			bonusEffect.addAction(Actions.sequence(Actions.alpha(1, 4f), Actions.delay(5f), Actions.parallel(
					Actions.alpha(0f, 1f)), Actions.removeActor()));
			// Reset only after setShown has received the total, so the next round counts from 0.
			bonusEffect.setAmount(0L);
		}

		setTurns(turns);
		if (slot == 0)
			this.slot0.showReward(bonus);
		if (slot == 1)
			this.slot1.showReward(bonus);
		if (slot == 2)
			this.slot2.showReward(bonus);
		if (slot == 3)
			this.slot3.showReward(bonus);
		if (slot == 4)
			this.slot4.showReward(bonus);
		if (slot == 5)
			this.slot5.showReward(bonus);
		if (slot == 6)
			this.slot6.showReward(bonus);
		if (slot == 7)
			this.slot7.showReward(bonus);
		if (slot == 8)
			this.slot8.showReward(bonus);

	}

	/**
	 * Called by CloseClickListener. Removal is deferred to an action, and the panel is already
	 * hidden by then.
	 */
	public void close() {
		setVisible(false);
		GameScreen.getInstance().startAutoRotate();
		addAction(Actions.removeActor());
	}

	public int getTurns() {
		return turns;
	}

	public void setTurns(int turns) {
		// The label shows the count as a plain decimal string.
		this.getTurnLabel().setText(turns + "");
		this.turns = turns;
	}

	public Label getTurnLabel() {
		return turnLabel;
	}
}
