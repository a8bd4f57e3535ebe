/*
 * Animates one slot reel: a column of symbol images inside a scroll pane. The column is first
 * filled with random symbols, then gains three result symbols on each spin and scrolls. spin takes
 * its start, target, pause, speed and end values from the shared view's normal or fast set. act
 * runs a speed-up, pause and slow-down cycle each tick, moving every symbol and wrapping those
 * that leave the bottom. When the fifth reel stops, it clears its board's spinning flag and puts
 * the shared view into its show-result state.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;

public class ReelColumn extends Group {

	private ScrollPane scrollPane;
	private GlowEffect bottomItem;
	private GlowEffect middleItem;
	private GlowEffect topItem;

	private boolean scrolling = false;
	private boolean initialized = false;

	private Table content = new Table();
	private Vector<Actor> items = new Vector<Actor>();

	private int offset = 0;
	private int targetOffset = 0;
	private int pauseTicks = 0;
	private int resetOffset = 0;
	private int elapsedTicks = 0;
	private float speed = 1.0f;
	private int phase = 1;

	private boolean endsWithResult = false;

	private static final int MAX_SPINS = 25;

	@Override
	public void act(float delta) {
		super.act(delta);
		if (scrolling) {
			elapsedTicks++;
			// 1: speed up until the target offset, 0: pause, -1: slow down until the reset offset
			switch (phase) {
			case -1:
				offset -= speed;
				if (offset <= resetOffset) {
					phase = 0;
					scrolling = false;
					// Only the reel spun with position 5 reports, so the board waits for the last
					// reel.
					if (endsWithResult) {
						((ReelBoard) getParent()).spinning = false;
						MiniGameView.getInstance().state = RotateState.STATE_SHOWRESULT;
						MiniGameView.getInstance().resultPending = true;
					}
				}
				break;
			case 0:
				if (elapsedTicks > pauseTicks) {
					phase = -1;
				}
				break;
			case 1:
				// The int offset takes float steps through compound assignment, so each step drops
				// its fraction; for example, offset 10 with speed 2.5 becomes 12.
				offset += speed;
				if (offset >= targetOffset) {
					phase = 0;
					elapsedTicks = 0;
				}
				break;
			}

			for (Actor actor : items) {
				// Each symbol moves down by the whole current offset every tick, and a symbol that
				// falls below -170 is moved up by the content height so the column loops.
				actor.setPosition(actor.getX(), actor.getY() - offset);
				if (actor.getY() < -170) {
					actor.setPosition(0, content.getHeight() + actor.getY());
				}
			}
		}
	}

	public void drawReels(boolean flag) {
		Actor actor;
		// The first call builds the pane; later calls only drop the three oldest rows.
		if (!initialized) {
			initialized = true;

			for (Actor child : getChildren()) {
				actor = null;
				if (child instanceof GlowEffect) {
					actor = child;
				}
				if (child instanceof Table) {
					actor = child;
				}
				if (child instanceof ScrollPane) {
					actor = child;
				}
				// Removal is queued as an action, so the old actors leave the group on its next
				// act rather than during this loop.
				if (actor != null)
					actor.addAction(Actions.removeActor(actor));
			}

			if (content != null) {
				content.clearActions();
				content.clearChildren();
			}

			for (int id : initialSymbols()) {
				GlowEffect item = createItem(id);
				if (item != null) {
					items.add(item);
					content.add(item);
					content.row();
				}
			}

			Table table = new Table();
			content.setPosition(0, 0);
			table.add(content).align(Align.bottom);
			scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
			scrollPane.setWidth(170 + 101);
			scrollPane.setHeight(170 * 3 + 160);
			scrollPane.setVisible(true);
			scrollPane.layout();

			// The pane starts transparent at a quarter of its vertical scroll and fades in over
			// half a second.
			scrollPane.getColor().a = 0.0f;
			scrollPane.setScrollPercentY(0.25f);
			scrollPane.addAction(Actions.alpha(1.0f, 0.5f));
			addActor(scrollPane);
		} else {
			items.clear();

			SnapshotArray snapshotArray = content.getChildren();
			for (int i = 0; i < snapshotArray.size; i++) {
				// Keeps every row after the first three, in order, so ten rows become seven; a
				// spin's three new rows at the end then replace the three oldest.
				if (i > 2)
					items.add((Actor) snapshotArray.get(i));
			}

			content.reset();
			for (Actor item : items) {
				content.add(item);
				content.row();
			}
		}
	}

	public void spin(int id_3_bet_cuoc, int id_2_bet_cuoc, int id_1_bet_cuoc_cuoi, int posi) {
		// Position 0 rebuilds the column without adding result symbols or scrolling; positions 1
		// to 5 add the three symbols and start a scroll.
		if (posi == 0.0f) {
			drawReels(false);
		} else {
			drawReels(true);
			placeItems(id_3_bet_cuoc, id_2_bet_cuoc, id_1_bet_cuoc_cuoi);
		}
		if (posi == 0.0f) {
			scrolling = false;
			((ReelBoard) getParent()).spinning = false;
		} else {
			// The fast values are used while the info panel's rotate mode is active.
			if (MiniGameView.getInstance().getInfoPanel().isRotateActive()) {
				offset = MiniGameView.sharedData.fastStartOffset;
				targetOffset = MiniGameView.sharedData.fastTargetOffset;
				pauseTicks = MiniGameView.sharedData.fastPauseTicks;
				speed = MiniGameView.sharedData.fastSpeed;
				resetOffset = MiniGameView.sharedData.fastResetOffset;
			} else {
				offset = MiniGameView.sharedData.startOffset;
				targetOffset = MiniGameView.sharedData.targetOffset;
				pauseTicks = MiniGameView.sharedData.pauseTicks;
				speed = MiniGameView.sharedData.speed;
				resetOffset = MiniGameView.sharedData.resetOffset;
			}
			
			
			phase = 1;
			scrolling = true;
		}
		
		if(posi==5) {
			endsWithResult = true;
		} else {
			endsWithResult = false;
		}
		
	}

	/**
	 * Appends the rows as top, middle, bottom, but adds them to items in reverse order. It clears
	 * the actions of every child, including the scroll pane's fade-in, so the pane is made opaque.
	 */
	private void placeItems(int bottomId, int middleId, int topId) {
		for (Actor item : getChildren()) {
			item.clearActions();
			if (item instanceof GlowEffect)
				item.addAction(Actions.removeActor(item));
		}

		scrollPane.getColor().a = 1.0f;
		bottomItem = createItem(bottomId);
		middleItem = createItem(middleId);
		topItem = createItem(topId);
		content.add(topItem);
		content.row();
		content.add(middleItem);
		content.row();
		content.add(bottomItem);
		items.add(bottomItem);
		items.add(middleItem);
		items.add(topItem);
	}

	public GlowEffect createItem(int id) {
		Image image = null;
		image = Assets.loadImage("minigame/fmitem_" + id);

		final GlowEffect effect = new GlowEffect(image, 150, 220, id);
		return effect;
	}

	public int[] initialSymbols() {

		// Takes the first seven of twenty-five random ids, each from 0 to 5.
		int[] reels = new int[1 + 6];

		ArrayList<Integer> ids = randomSymbols();
		for (int i = 0; i < reels.length; i++) {
			reels[i] = ids.get(i);
		}
		return reels;
	}

	public ArrayList<Integer> randomSymbols() {

		ArrayList<Integer> ids = new ArrayList<Integer>();
		Random random = new Random();
		for (int i = 0; i < MAX_SPINS; ++i) {
			ids.add(random.nextInt(6));
		}
		return ids;
	}

	public void activateItem(int line) {
		if (line == 0) {
			topItem.start();
		} else if (line == 1) {
			middleItem.start();
		} else if (line == 2) {
			bottomItem.start();
		}
	}
}
