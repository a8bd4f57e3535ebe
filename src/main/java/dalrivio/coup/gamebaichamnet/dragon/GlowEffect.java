/*
 * Draws a square image with two counter-rotating light rings behind it for a set number of frames.
 * The constructor sizes the group and centers the image. startGlow creates the rings on first use,
 * resets the angles and the counter, and starts the effect. act then spins the rings and hides
 * them once the counter passes FriendManager.timing.duration.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class GlowEffect extends Group {
   private Image lightA;
   private Image lightB;
   private boolean glowing = false;
   private float frameTimer = 0.0F;
   private float spinAngleA = 0.0F;
   private float spinAngleB = 0.0F;
   private Image target;
   private int index;


   public GlowEffect(Image image, int width, int height, int index) {
      this.setWidth(width);
      this.setHeight(height);
      this.setOrigin(width / 2, height / 2);
      this.target = image;
      // The target is always forced to 190 by 190 and centered, so in a 300 by 300 group it sits
      // at (55, 55).
      this.target.setWidth(190.0F);
      this.target.setHeight(190.0F);
      this.target.setPosition(this.getWidth() / 2.0F - this.target.getWidth() / 2.0F, this.getHeight() / 2.0F - this.target.getHeight() / 2.0F);
      this.addActor(this.target);
      this.index = index;
   }

   public void startGlow() {
      if(this.lightA == null) {
         this.lightA = Assets.loadImage("minigame/light_circle_2");
         this.lightB = Assets.loadImage("mini/light_circle");
         this.lightA.setPosition(this.getWidth() / 2.0F - this.lightA.getWidth() / 2.0F, this.getHeight() / 2.0F - this.lightA.getHeight() / 2.0F);
         this.lightB.setPosition(this.getWidth() / 2.0F - this.lightB.getWidth() / 2.0F, this.getHeight() / 2.0F - this.lightB.getHeight() / 2.0F);
         this.lightB.setOrigin(Align.center);
         this.lightA.setOrigin(Align.center);
         this.lightB.setScale(0.85F);
         this.lightA.setScale(0.85F);
         this.lightA.setVisible(false);
         this.lightB.setVisible(false);
      }

      // Re-adding the rings on each call puts them above the target, so the target is brought to
      // the front afterwards to stay on top.
      this.addActor(this.lightB);
      this.addActor(this.lightA);
      this.glowing = true;
      this.spinAngleA = 0.0F;
      this.spinAngleB = 0.0F;
      this.target.toFront();
      this.frameTimer = 0.0F;
   }

   public void act(float delta) {
      if(this.glowing) {
         if(!this.lightA.isVisible()) {
            this.lightA.setVisible(true);
            this.lightB.setVisible(true);
         }

         // Each act call turns the rings 6 degrees in opposite directions whatever the delta, so
         // their speed follows the frame rate.
         this.spinAngleA -= 6.0F;
         this.spinAngleB += 6.0F;
         this.lightA.setRotation(this.spinAngleA);
         this.lightB.setRotation(this.spinAngleB);
         // The counter counts act calls, not seconds. With a duration of 30 the rings hide on the
         // 32nd call after startGlow, when the counter reads 31.
         if(this.frameTimer > FriendManager.timing.duration) {
            this.lightA.setVisible(false);
            this.lightB.setVisible(false);
            this.glowing = false;
         }
      }

      ++this.frameTimer;
   }
}
