/*
 * Centres an image inside a fixed-size group and, on startSpin, rings it with two circles rotating
 * in opposite directions for a set number of frames. startSpin loads the circles once and resets
 * the counters. act turns them 6 degrees per call and hides them once the frame count passes
 * GameScreen.timing.marginLeft.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class SpinGlowEffect extends Group {
	
	private Image content;
	private Image glowCircle;
	private Image spinCircle;
	private boolean spinning = false;
	private float frameCount = 0;
	private float angleA = 0;
	private float angleB = 0;
	private int duration;
	
	/**
	 * The origin is set to the centre, so rotation and scale pivot there, and the content is
	 * placed at that centre.
	 */
	public SpinGlowEffect(Image content,int width, int height, int duration) {
		this.setWidth(width);
		this.setHeight(height);
		this.setOrigin(width/2,height/2);
		this.content = content;
		this.content.setPosition(this.getWidth()/2-this.content.getWidth()/2, this.getHeight()/2-this.content.getHeight()/2);
		this.addActor(this.content);
		
		this.duration = duration;
	}

	public void startSpin(){
		
		if(glowCircle==null){
			this.glowCircle = Assets.loadImage("minigame/light_circle_2");
			this.spinCircle = Assets.loadImage("dragonball/db-dball-effect");
			
			glowCircle.setPosition(this.getWidth()/2-glowCircle.getWidth()/2, this.getHeight()/2-glowCircle.getHeight()/2);
			spinCircle.setPosition(this.getWidth()/2-spinCircle.getWidth()/2, this.getHeight()/2-spinCircle.getHeight()/2);
			spinCircle.setOrigin(Align.center);
			glowCircle.setOrigin(Align.center);
			glowCircle.setScale(1.2f);
			glowCircle.setVisible(false);
			spinCircle.setVisible(false);
		}
		// Re-adding moves the circles to the top of the children, after which the content is
		// raised above them.
		this.addActor(spinCircle);
		this.addActor(glowCircle);
		this.spinning = true;
		this.angleA = 0;
		this.angleB = 0;
		this.content.toFront();
		this.frameCount = 0;
	}

	/**
	 * Does not call super.act, so actions on this group and its children do not run here;
	 * frameCount grows on every call, spinning or not.
	 */
	@Override
	public void act(float delta) {
		if(spinning){
			if(!glowCircle.isVisible()){
				glowCircle.setVisible(true);
				spinCircle.setVisible(true);
				content.toFront();
				glowCircle.toFront();
			}
			angleA = angleA-6;
			angleB = angleB+6;
			glowCircle.setRotation(angleA);
			spinCircle.setRotation(angleB);
		
			if(frameCount > GameScreen.timing.marginLeft){
				glowCircle.setVisible(false);
				spinCircle.setVisible(false);
				spinning = false;
			}
		}
		frameCount++;
	}
}
