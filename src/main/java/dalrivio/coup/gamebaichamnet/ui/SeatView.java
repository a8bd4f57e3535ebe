/*
 * Builds the picture of one table: a scaled board image, a caption with the minimum bet, one
 * TileView for each seat position up to deskInfo.playSize, and a ball image that may be shown over
 * it. The constructor derives a timestamp from the minimum bet and the game type's scale, then
 * picks the board, the ball and a layout method from playerSize and GameState.seatStyle. Each
 * layout method decides on the ball and the lock, calls addCaption, spawns tiles through
 * spawnFlyer and adds the translucent slots table last. unlocked has to be set before addCaption
 * runs, because addCaption reads it to add the lock icon.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;

import java.util.Random;

public class SeatView extends Group {
	private Image boardImage;
	private Image ballImage;
	
	/**
	 * Holds the minimum bet scaled for the game type; layout methods compare it with
	 * GameState.seatCutoff to lock the table in style 0.
	 */
	private long timestamp = 0;
	/**
	 * A layout method clears this when the scaled bet exceeds the cutoff, and addCaption then adds
	 * the lock icon.
	 */
	private boolean unlocked = true;
	
	/**
	 * Holds the ball image when it is shown. It is drawn at 70% alpha and added after the board
	 * and tiles, so it renders above them.
	 */
	private Table slots;
	/**
	 * True when deskInfo.playSize equals the playerSize given to the constructor; in style 1 only
	 * such a view shows the ball.
	 */
	boolean own = false;
	
	/**
	 * Only the last TileView spawned is kept here; earlier ones stay in the group as children.
	 */
	private TileView flyer;
	
	int seat;
	
	public SeatView(DeskInfo deskInfo, int playerSize, int level) {
		
		// timestamp is set first because every layout method compares it with
		// GameState.seatCutoff. Game types 3, 2 and 13 scale minBet by smallScale, and all
		// others by bigScale; e.g. minBet 100 with a scale of 10 gives 1000.
		if(GameState.gameType == 3  || GameState.gameType == 2 || GameState.gameType == 13) {
			setTimestamp(deskInfo.minBet * GameState.smallScale);
		}else {
			setTimestamp(deskInfo.minBet * GameState.bigScale);
		}
		
		slots = new Table();
		
		// For example, deskInfo.playSize 4 with playerSize 4 marks the view as own, while
		// playerSize 6 does not.
		seat = deskInfo.playSize;
		if (seat == playerSize) {
			this.own = true;
		}	
		// Style 1 uses a ball drawable that matches the player count, while style 0 uses one ball
		// drawable for every count.
		if(GameState.seatStyle == 1) {
			switch (playerSize) {
			case 2:
				ballImage = new Image(Assets.SkinHolder.skin.getDrawable("bong2"));
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban2"));
				layoutTwo(deskInfo, level);
				break;
			case 4:
				ballImage = new Image(Assets.SkinHolder.skin.getDrawable("bong4"));
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban4"));
				layoutFour(deskInfo, level);
				break;
			case 5:
				ballImage = new Image(Assets.SkinHolder.skin.getDrawable("bong5"));
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban5"));
				layoutFive(deskInfo, level);
				break;
			case 6:
				ballImage = new Image(Assets.SkinHolder.skin.getDrawable("bong6"));
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban6"));
				layoutSix(deskInfo, level);
				break;
			case 7:
				ballImage = new Image(Assets.SkinHolder.skin.getDrawable("bong7"));
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban7"));
				layoutSeven(deskInfo, level);
				break;
			}
			// The ball's scale and position are set after the layout method ran; slots holds the
			// same actor, so these settings still take effect.
			ballImage.setScale(2);
			ballImage.setPosition(15, 10);
		}else if (GameState.seatStyle == 0) {
			ballImage = new Image(Assets.SkinHolder.skin.getDrawable("bong0"));
			switch (playerSize) {
			case 2:
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban2"));
				layoutTwo(deskInfo, level);
				break;
			case 4:
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban4"));
				layoutFour(deskInfo, level);
				break;
			case 5:
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban5"));
				layoutFive(deskInfo, level);
				break;
			case 6:
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban6"));
				layoutSix(deskInfo, level);
				break;
			case 7:
				boardImage  = new Image(Assets.SkinHolder.skin.getDrawable("ban7"));
				layoutSeven(deskInfo, level);
				break;
			}
			ballImage.setScale(2);
			ballImage.setPosition(50, 50);
		}
		
		// The board was already added by addCaption, so these settings apply to that same actor.
		boardImage.setScale(2);
		boardImage.setPosition(15, 10);
		
		
	}
	
	/**
	 * Every layout method keeps the same order: decide on the ball and the lock, add the caption
	 * (which adds the board first so it sits under everything), spawn the tiles, then add slots on
	 * top.
	 */
	private void layoutTwo(DeskInfo deskInfo, int level) {
		if (GameState.seatStyle == 1 && this.own) {
			slots.addActor(ballImage);
		}
		
		if (GameState.seatStyle == 0) {
			// For example, minBet 100 scaled to 1000 against a cutoff of 500 shows the ball and
			// locks the table, while a value equal to the cutoff does not lock it.
			if (getTimestamp() > GameState.seatCutoff) {
				slots.addActor(ballImage);
				unlocked = false;
			}
		}
		addCaption(deskInfo, 2, level);
		
		int slot = 1;
		// slot advances together with position, so spawnFlyer skips positions beyond
		// deskInfo.playSize; with a playSize of 1, only the first tile appears.
		for (int position = 1; position < 3; position++) {
			if (position == 1) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, 180f, 2);
			} else if (position == 2) {
				spawnFlyer(slot++, 155, 0, deskInfo.playSize, 0f, 7);
			} 
			setOrigin(Align.center);
		}
		// scene2d multiplies a group's alpha into its children when drawing, so the ball appears
		// at 70% opacity.
		slots.getColor().a = 0.7f;
		this.addActor(slots);
	}

	public void layoutFour(DeskInfo deskInfo, int level) {
		if (GameState.seatStyle == 1 && this.own) {
			slots.addActor(ballImage);
		}
		
		if (GameState.seatStyle == 0) {
			if (getTimestamp() > GameState.seatCutoff) {
				slots.addActor(ballImage);
				unlocked = false;
			}
		}
		addCaption(deskInfo, 4, level);
		
		int slot = 1;
		
		// Places four corner tiles, rotated ±138° at the top and ±41° at the bottom; the last
		// argument is passed to TileView unchanged.
		for (int position = 1; position < 5; position++) {
			if (position == 1) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, -138, 1);
			} else if (position == 2) {
				spawnFlyer(slot++, 365, 220, deskInfo.playSize, 138, 3);
			} else if (position == 3) {
				spawnFlyer(slot++, 365, 0, deskInfo.playSize, 41, 5);
			} else if (position == 4) {
				spawnFlyer(slot++, 0, 0, deskInfo.playSize, -41, 9);
			}
			setOrigin(Align.center);
		}
		slots.getColor().a = 0.7f;
		this.addActor(slots);
	}

	private void layoutFive(DeskInfo deskInfo, int level) {
		if (GameState.seatStyle == 1 && this.own) {
			slots.addActor(ballImage);
		}
		
		if (GameState.seatStyle == 0) {
			if (getTimestamp() > GameState.seatCutoff) {
				slots.addActor(ballImage);
				unlocked = false;
			}
		}
		addCaption(deskInfo, 5, level);
		
		int slot = 1;
		for (int position = 1; position < 6; position++) {
			if (position == 1) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, -138, 1);
			} else if (position == 2) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, 180f, 2);
			} else if (position == 3) {
				spawnFlyer(slot++, 365, 220, deskInfo.playSize, 138, 3);
			} else if (position == 4) {
				spawnFlyer(slot++, 365, 0, deskInfo.playSize, 41, 5);
			} else if (position == 5) {
				spawnFlyer(slot++, 0, 0, deskInfo.playSize, -41, 9);
			} 
			setOrigin(Align.center);
		}
		slots.getColor().a = 0.7f;
		this.addActor(slots);
	}

	private void layoutSix(DeskInfo deskInfo, int level) {
		if (GameState.seatStyle == 1 && this.own) {
			slots.addActor(ballImage);
		}
		
		if (GameState.seatStyle == 0) {
			if (getTimestamp() > GameState.seatCutoff) {
				slots.addActor(ballImage);
				unlocked = false;
			}
		}
		addCaption(deskInfo, 6, level);
		
		int slot = 1;
		for (int position = 1; position < 7; position++) {
			if (position == 1) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, -138, 1);
			} else if (position == 2) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, 180f, 2);
			} else if (position == 3) {
				spawnFlyer(slot++, 365, 220, deskInfo.playSize, 138, 3);
			} else if (position == 4) {
				spawnFlyer(slot++, 365, 0, deskInfo.playSize, 41, 5);
			} else if (position == 5) {
				spawnFlyer(slot++, 155, 0, deskInfo.playSize, 0f, 7);
			} else if (position == 6) {
				spawnFlyer(slot++, 0, 0, deskInfo.playSize, -41, 9);
			} 
			setOrigin(Align.center);
		}
		slots.getColor().a = 0.7f;
		this.addActor(slots);
	}

	private void layoutSeven(DeskInfo deskInfo, int level) {
		if (GameState.seatStyle == 1 && this.own) {
			slots.addActor(ballImage);
		}
		
		if (GameState.seatStyle == 0) {
			if (getTimestamp() > GameState.seatCutoff) {
				slots.addActor(ballImage);
				unlocked = false;
			}
		}
		addCaption(deskInfo, 7, level);
		
		int slot = 1;
		// Uses seven positions: positions 5 and 6 share x 155 on the bottom edge, and the bottom
		// corners use ±70° instead of ±41°.
		for (int position = 1; position < 8; position++) {
			if (position == 1) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, -138, 1);
			} else if (position == 2) {
				spawnFlyer(slot++, 0, 220, deskInfo.playSize, 180f, 2);
			} else if (position == 3) {
				spawnFlyer(slot++, 365, 220, deskInfo.playSize, 138, 3);
			} else if (position == 4) {
				spawnFlyer(slot++, 365, 0, deskInfo.playSize, 70, 4);
			} else if (position == 5) {
				spawnFlyer(slot++, 155, 0, deskInfo.playSize, 0f, 6);
			} else if (position == 6) {
				spawnFlyer(slot++, 155, 0, deskInfo.playSize, 0f, 8);
			} else if (position == 7) {
				spawnFlyer(slot++, 0, 0, deskInfo.playSize, -70, 10);
			} 
			setOrigin(Align.center);
		}
		slots.getColor().a = 0.7f;
		this.addActor(slots);
	}
	
	/**
	 * Adds a tile only when index ≤ total. Each call randomly picks between TileView's two
	 * constructors, one taking an empty string first and one without it. The tile is offset by
	 * (20, 10) from the given left and top.
	 */
	public void spawnFlyer(int index, int left, int top, int total, float rotation, int lastMove) {
		if (index <= total) {
			boolean isDealer = (new Random()).nextBoolean();
			if(isDealer) {
				flyer = new TileView("", rotation, lastMove, GameState.seatStyle);
			}else {
				flyer = new TileView(rotation, lastMove, GameState.seatStyle);
			}
			
			flyer.setPosition(left + 20, top + 10);
			this.addActor(flyer);
		} 
	}
	
	/**
	 * Adds the board image before any label so the labels draw over it. The table label appears
	 * only in style 1 with a non-zero level, and shows the "bs-table" string followed by the
	 * level.
	 */
	public void addCaption(DeskInfo deskInfo, int playSize, int level) {
		
		this.addActor(boardImage);
		
		if (level != 0 && GameState.seatStyle == 1) {
			Label lblPlace = new Label(Assets.getString("bs-table") + level, Assets.SkinHolder.skin, "roboto-font", new Color(0xe3edeeff));
			lblPlace.setWidth(106);
			lblPlace.setHeight(20);
			lblPlace.setFontScale(0.7f);
			lblPlace.setPosition(165, 138);
			lblPlace.setAlignment(Align.center);
			this.addActor(lblPlace);
		}
		
		Label lblBet = new Label(Formatter.format(deskInfo.minBet), Assets.SkinHolder.skin, "avobold-font", new Color(0xffff9cff));
		lblBet.setWidth(106);
		lblBet.setHeight(30);
		lblBet.setPosition(165, 103);
		lblBet.setFontScale(1.2f);
		lblBet.setAlignment(Align.center);
		
		// Style 0 enlarges the bet text and moves it up to y 120.
		if (GameState.seatStyle == 0) {
			lblBet.setFontScale(1.3f);
			
			lblBet.setPosition(165, 120);
			
			if (!unlocked) {
				Image imgLockIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-lock"));
				imgLockIcon.setScale(0.9f);
				// The icon is placed 27 past the bet text's preferred width, measured from the
				// label's left edge and ignoring the centred alignment. For example, a prefWidth
				// of 60 puts it at x 165 + 60 + 27 = 252.
				imgLockIcon.setPosition(lblBet.getX()+ lblBet.getPrefWidth() + 27, 115);
				this.addActor(imgLockIcon);
			}
		} 
		
		this.addActor(lblBet);
	}
	
	public boolean isOwn() {
		return own;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	/**
	 * Changing the timestamp after construction does not rerun the lock check, which only the
	 * layout methods perform.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the unlocked
	 */
	public boolean isUnlocked() {
		return unlocked;
	}

	/**
	 * @param unlocked the unlocked to set
	 */
	public void setUnlocked(boolean unlocked) {
		// Setting this after construction neither adds nor removes the lock icon, because
		// addCaption reads it only once.
		this.unlocked = unlocked;
	}

}
