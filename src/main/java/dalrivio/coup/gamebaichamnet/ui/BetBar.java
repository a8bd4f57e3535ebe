/*
 * Draws a bet bar from two nine-patches: a fixed 700 by 50 frame and a fill whose width is 70 plus
 * fillRatio times fillLength. Both values start at zero, so the fill stays at its 70-wide minimum
 * until both setters have been called.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BetBar extends Actor {
	Texture fillTexture;
	float fillRatio;
	float fillLength;
	NinePatch fillPatch;
	NinePatch framePatch;
	Image knob;
	
	public BetBar(Texture framePatch, Texture fillTexture, Image knob) {
		this.fillTexture = fillTexture;
		fillPatch = new NinePatch(fillTexture, 23, 23, -2, -2);
		this.framePatch = new NinePatch(framePatch, 23, 23, -2, -2);
		this.knob = knob;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		framePatch.draw(batch, getX(), getY(), 700, 50);
		fillPatch.draw(batch, getX() + 3, getY() + 7, 70 + fillRatio * fillLength, 33);
		// The knob only moves here and is never drawn by this actor. It tracks the fill's growth,
		// sitting 32 units below the bar.
		knob.setPosition(getX() + fillRatio * fillLength, getY() - 32);
	}

	public void setFillRatio(float fillRatio) {
		this.fillRatio = fillRatio;
	}

	public void setFillLength(float fillLength) {
		this.fillLength = fillLength;
	}

}
