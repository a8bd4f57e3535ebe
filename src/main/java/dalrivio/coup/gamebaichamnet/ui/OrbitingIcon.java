/*
 * Moves an icon, frame by frame, around a rounded rectangle of the given width and height centred
 * on the group origin, with corner arcs of the given radius. state drives an eight-phase cycle.
 * Odd states run straight edges through moveStraight, and even states run the corner arcs through
 * moveArc. Each call may advance state, and an arc snaps the icon onto the start of the next edge.
 * draw triggers one updatePosition per frame only while effects are active, so motion depends on
 * frame count, not elapsed time. The icon also gets an optional looping pulse or spin chosen by
 * type.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class OrbitingIcon
	extends Group {
	/**
	 * Current phase 1–8 of the loop; updatePosition reads it and the move methods advance it.
	 */
	private int state = 1;
	// Radius of orbit
	private float radius, angle = 0;
	private float width, height;
	private float speed;
	
	private Image icon;
	
	public OrbitingIcon(float width,
		float height,
		float radius,
		float speed,
		String name,
		int type,
		int posType) {
		this.width = width;
		this.height = height;
		this.radius = radius;
		this.speed = speed;
		
		icon = new Image(Assets.SkinHolder.skin
			.getDrawable(name));
		
		// Centre origin makes the scale and rotation actions below pivot around the icon's middle.
		icon.setOrigin(Align.center);
		switch(type) {
			case 1:
				// type 1 loops three effects together: an alpha dip to 0.6, a scale dip to 0.2 and
				// back with pauses, and a full counter-clockwise turn every 2 s.
				icon.addAction(Actions
					.forever(Actions.parallel(
						Actions.sequence(
							Actions.alpha(
								.6f,
								.5f),
							Actions.delay(
								1f),
							Actions.alpha(
								1f,
								.2f),
							Actions.delay(
								.2f)),
						Actions.sequence(
							Actions
								.scaleTo(
									.2f,
									0.2f,
									0.5f),
							Actions.delay(
								1f),
							Actions
								.scaleTo(
									1f,
									1f,
									0.2f),
							Actions.delay(
								.2f)),
						Actions
							.rotateBy(
								-360,
								2f))));
				
				break;
			case 2:
				icon.addAction(Actions.forever(
					Actions.rotateBy(-360,
						3f)));
				break;
			default:
				break;
		}
		
		addActor(icon);
		
		// posType picks the starting phase, and the switch below places the icon to match; any
		// other value leaves the icon at (0, 0).
		state = posType;
		
		switch(state) {
			case 1:
				icon.setPosition(
					-width / 2f + radius,
					-height / 2f);
				break;
			case 3:
				icon.setPosition(0,
					height / 2f);
				break;
			case 7:
				icon.setPosition(0,
					-height / 2f);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Moves by speed units along one edge while pinning the other axis to the given coordinate.
	 * For example, with height 100 and radius 20, moving up stops at y 30 and hands over to the
	 * arc phase.
	 */
	public void moveStraight(int direction,
		float spstartX,
		float spstartY) {
		switch(direction) {
			case 1:
				// move up
				icon.setPosition(spstartX,
					icon.getY() + speed);
				if(icon.getY() >= height / 2f
					- radius) {
					state = 2;
				}
				break;
			case 2:
				// move right
				icon.setPosition(
					icon.getX() + speed,
					spstartY);
				if(icon.getX() >= width / 2f
					- radius) {
					state = 4;
				}
				break;
			case 3:
				// move down
				icon.setPosition(spstartX,
					icon.getY() - speed);
				if(icon.getY() <= -height / 2f
					+ radius) {
					state = 6;
				}
				break;
			case 4:
				// move left
				icon.setPosition(
					icon.getX() - speed,
					spstartY);
				if(icon.getX() <= -(width / 2f
					- radius)) {
					state = 8;
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Each call sweeps speed × 60 / radius degrees, so the arc length per frame is about speed ×
	 * π/3, close to the straight step. For example, speed 2 and radius 20 gives 6° per frame and
	 * 15 frames per corner.
	 */
	public void moveArc(int direction,
		float nextX,
		float nextY) {
		angle += speed * (60f) / radius;
		switch(direction) {
			case 1:
				// move from left to top
				icon.setPosition(
					(float) (Math
						.cos(0.017453292519943295
							* angle)
						* -radius)
						+ -width / 2f
						+ radius,
					(float) (Math.sin(
						0.017453292519943295
							* angle)
						* radius)
						+ height / 2f
						- radius
					
				);
				
				// Once 90° is reached, the icon snaps to nextX and nextY so that overshoot from
				// the last step does not carry into the next edge.
				if(angle >= 90f) {
					state = 3;
					angle = 0;
					icon.setPosition(nextX,
						nextY);
				}
				
				break;
			case 2:
				// move from top to right
				icon.setPosition(
					(float) (Math.sin(
						0.017453292519943295
							* angle)
						* radius)
						+ width / 2f
						- radius,
					(float) (Math.cos(
						0.017453292519943295
							* angle)
						* radius)
						+ height / 2f
						- radius
					
				);
				
				if(angle >= 90f) {
					state = 5;
					angle = 0;
					icon.setPosition(nextX,
						nextY);
				}
				
				break;
			case 3:
				// move from right to bottom
				icon.setPosition(
					(float) (Math
						.cos(0.017453292519943295
							* angle)
						* radius)
						+ width / 2f
						- radius,
					(float) (Math.sin(
						0.017453292519943295
							* angle)
						* -radius)
						- (height / 2f
							- radius)
					
				);
				
				if(angle >= 90f) {
					state = 7;
					angle = 0;
					icon.setPosition(nextX,
						nextY);
				}
				
				break;
			case 4:
				// move from bottom to left
				icon.setPosition(
					(float) (Math.sin(
						0.017453292519943295
							* angle)
						* -radius)
						- (width / 2f
							- radius),
					(float) (Math
						.cos(0.017453292519943295
							* angle)
						* -radius)
						- (height / 2f
							- radius)
					
				);
				
				if(angle >= 90f) {
					state = 1;
					angle = 0;
					icon.setPosition(nextX,
						nextY);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Maps each phase to its move, passing the fixed coordinate for that edge or the entry point
	 * of the next edge after the arc.
	 */
	public void updatePosition() {
		switch(state) {
			case 1:
				moveStraight(1,
					-width / 2f,
					height / 2f - radius);
				break;
			case 2:
				moveArc(1,
					-width / 2f + radius,
					height / 2f);
				break;
			case 3:
				moveStraight(2,
					width / 2f - radius,
					height / 2f);
				break;
			case 4:
				moveArc(2,
					width / 2f,
					height / 2f - radius);
				break;
			case 5:
				moveStraight(3,
					width / 2f,
					-(height / 2f - radius));
				break;
			case 6:
				moveArc(3,
					width / 2f - radius,
					-height / 2f);
				break;
			case 7:
				moveStraight(4,
					-(width / 2f - radius),
					-height / 2f);
				break;
			case 8:
				moveArc(4,
					-width / 2f,
					-(height / 2f - radius));
				break;
			default:
				break;
		}
	}
	
	@Override
	public void draw(Batch batch,
		float parentAlpha) {
		// Because the position updates after drawing, each new position first appears on the
		// following frame.
		super.draw(batch,
			parentAlpha);
		// While GameState.effectsActive is false, the icon is hidden and its phase and position
		// stay frozen.
		if(GameState.effectsActive) {
			icon.setVisible(true);
			updatePosition();
			
		} else {
			icon.setVisible(false);
		}
	}
	
}
