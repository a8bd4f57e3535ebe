/*
 * Draws one player's seat at the card table on top of PlayerSeat, adding betting-action badges,
 * hand-result effects, a spinning win background and a countdown badge. The six-argument
 * constructor builds every image, places it relative to the seat, hides it and adds it as a child.
 * The two-argument constructor builds none of these, which is why the later methods test for null
 * or build the countdown on demand. showBadge and setHighlighted fade badges in on betting events,
 * playEffect runs the end-of-hand animation, and reset and createClickListener queue actions that
 * hide the badges again.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;

import java.util.Vector;

public class SeatView extends PlayerSeat {
   public Vector<CardActor> cards = new Vector<>();
   /**
    * Set only by setHighlighted and cleared by reset; reset leaves upBadge to its own delayed
    * hide.
    */
   public boolean highlighted;
   public String message = "";
   public int seatIndex2;
   public Image bobaiBadge;
   public Image upBadge;
   public Image followBadge;
   public Image toBadge;
   public Image allInBadge;
   public Image hoaEffect;
   public Image doiEffect;
   public Image mauthauEffect;
   public Image thuEffect;
   public Image thungEffect;
   public Image xamEffect;
   public Image sanhEffect;
   public Image culuEffect;
   public Image tuquyEffect;
   public Image thungPhaSanhEffect;
   public Image winBackground;
   /**
    * Stays null under the two-argument constructor until setCountdown first runs.
    */
   public ValueBadge countdown;

   public SeatView(int seatPosition, Stage stage) {
      super(seatPosition, stage);
   }

   public SeatView(long currentUserId, int seatPosition, String name, long money, OrthographicCamera cam, Player player) {
      super(currentUserId, seatPosition, name, money, cam, player);
      this.bobaiBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-bobai"));
      // Each badge is centred on the seat's origin and then shifted 75 right and 123 up; for
      // example, a seat at (400, 300) with a 60x40 drawable gives (445, 403).
      this.bobaiBadge.setPosition(this.getX() - this.bobaiBadge.getWidth() / 2.0F + 75.0F, this.getY() - this.bobaiBadge.getHeight() / 2.0F + 123.0F);
      this.upBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-upbai"));
      // The other four badges use bobaiBadge's width and height, not their own, so all five share
      // bobaiBadge's corner; a larger drawable extends further right and up from that same point.
      this.upBadge.setPosition(this.getX() - this.bobaiBadge.getWidth() / 2.0F + 75.0F, this.getY() - this.bobaiBadge.getHeight() / 2.0F + 123.0F);
      this.followBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-theo"));
      this.followBadge.setPosition(this.getX() - this.bobaiBadge.getWidth() / 2.0F + 75.0F, this.getY() - this.bobaiBadge.getHeight() / 2.0F + 123.0F);
      this.toBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-to"));
      this.toBadge.setPosition(this.getX() - this.bobaiBadge.getWidth() / 2.0F + 75.0F, this.getY() - this.bobaiBadge.getHeight() / 2.0F + 123.0F);
      this.allInBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-allin"));
      this.allInBadge.setPosition(this.getX() - this.bobaiBadge.getWidth() / 2.0F + 75.0F, this.getY() - this.bobaiBadge.getHeight() / 2.0F + 123.0F);
      this.hoaEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-hoa-effect"));
      this.doiEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-doi-effect"));
      // Loaded through Assets.loadImage rather than from the skin, unlike the other effects.
      this.mauthauEffect = Assets.loadImage("db-xito-mauthau-effect");
      this.thuEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-thu-effect"));
      this.thungEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-thung-effect"));
      this.xamEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-xam-effect"));
      this.sanhEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-sanh-effect"));
      this.culuEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-culu-effect"));
      this.tuquyEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-tuquy-effect"));
      this.thungPhaSanhEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-thungphasanh-effect"));
      this.winBackground = new Image(Assets.SkinHolder.skin.getDrawable("thang-end-game-bg"));
      // Centred origin so that the rotateBy in playEffect spins the image about its middle rather
      // than its lower-left corner.
      this.winBackground.setOrigin(Align.center);
      this.countdown = new ValueBadge(0);
      // Countdown placement depends on seat position. Seat 0 is offset from the badge's own
      // starting position rather than the seat's. A position outside 0..4 leaves the badge
      // wherever ValueBadge placed it.
      switch(seatPosition) {
      case 0:
         this.countdown.setPosition(this.countdown.getX() + 300.0F, this.countdown.getY() + 240.0F);
         break;
      case 1:
         this.countdown.setPosition(this.getX() - 200.0F, this.getY());
         break;
      case 2:
         this.countdown.setPosition(this.getX(), this.getY() - 10.0F);
         break;
      case 3:
         this.countdown.setPosition(this.getX(), this.getY() - 10.0F);
         break;
      case 4:
         this.countdown.setPosition(this.getX() + 200.0F, this.getY());
      }

      // Hidden until setCountdown receives a non-zero time.
      this.countdown.setVisible(false);
      this.addActor(this.countdown);
      this.doiEffect.setOrigin(Align.center);
      // Result effects share one spot, 40 left of the seat's x and 70 above half its y. A seat at
      // (400, 300) puts them at (360, 220), mauthauEffect 20 further right at (380, 220) and
      // winBackground at (350, 150).
      this.doiEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.thuEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.xamEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.sanhEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.thungEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.culuEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.tuquyEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.thungPhaSanhEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.mauthauEffect.setPosition(this.getX() - 20.0F, this.getY() / 2.0F + 70.0F);
      this.hoaEffect.setPosition(this.getX() - 40.0F, this.getY() / 2.0F + 70.0F);
      this.winBackground.setPosition(this.getX() - 50.0F, this.getY() / 2.0F);
      // All effects start hidden; playEffect reveals one at alpha 0 and fades it in.
      this.hoaEffect.setVisible(false);
      this.doiEffect.setVisible(false);
      this.thuEffect.setVisible(false);
      this.xamEffect.setVisible(false);
      this.sanhEffect.setVisible(false);
      this.thungEffect.setVisible(false);
      this.culuEffect.setVisible(false);
      this.tuquyEffect.setVisible(false);
      this.thungPhaSanhEffect.setVisible(false);
      this.mauthauEffect.setVisible(false);
      this.winBackground.setVisible(false);
      // Children draw in the order they are added, so winBackground sits beneath every effect and
      // the badges added below draw over both.
      this.addActor(this.winBackground);
      this.addActor(this.hoaEffect);
      this.addActor(this.mauthauEffect);
      this.addActor(this.doiEffect);
      this.addActor(this.thuEffect);
      this.addActor(this.xamEffect);
      this.addActor(this.sanhEffect);
      this.addActor(this.thungEffect);
      this.addActor(this.culuEffect);
      this.addActor(this.tuquyEffect);
      this.addActor(this.thungPhaSanhEffect);
      this.followBadge.setVisible(false);
      this.toBadge.setVisible(false);
      this.allInBadge.setVisible(false);
      this.upBadge.setVisible(false);
      this.bobaiBadge.setVisible(false);
      this.addActor(this.followBadge);
      this.addActor(this.toBadge);
      this.addActor(this.allInBadge);
      this.addActor(this.upBadge);
      this.addActor(this.bobaiBadge);
   }

   // Fades in the hand-rank effect for the given result code, then spins the win background.
   @Override
   public void playEffect(int cardType) {
      // Runs the inherited setActive(false) before the animation, for every code.
      this.setActive(false);
      // Code 0 and each code from 53 to 60 pick one effect image; any other value, negative ones
      // included, falls to mauthauEffect. The chosen effect is reset to alpha 0, made visible,
      // faded in over 1 s, held for 6 s and faded out over 1 s, 8 s in all. After the fade it
      // stays visible at alpha 0 until something hides it.
      switch(cardType) {
      case 0:
         this.hoaEffect.getColor().a = 0.0F;
         this.hoaEffect.setVisible(true);
         this.hoaEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 53:
         this.doiEffect.getColor().a = 0.0F;
         this.doiEffect.setVisible(true);
         this.doiEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 54:
         this.thuEffect.getColor().a = 0.0F;
         this.thuEffect.setVisible(true);
         this.thuEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 55:
         this.xamEffect.getColor().a = 0.0F;
         this.xamEffect.setVisible(true);
         this.xamEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 56:
         this.sanhEffect.getColor().a = 0.0F;
         this.sanhEffect.setVisible(true);
         this.sanhEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 57:
         this.thungEffect.getColor().a = 0.0F;
         this.thungEffect.setVisible(true);
         this.thungEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 58:
         this.culuEffect.getColor().a = 0.0F;
         this.culuEffect.setVisible(true);
         this.culuEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 59:
         this.tuquyEffect.getColor().a = 0.0F;
         this.tuquyEffect.setVisible(true);
         this.tuquyEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      case 60:
         this.thungPhaSanhEffect.getColor().a = 0.0F;
         this.thungPhaSanhEffect.setVisible(true);
         this.thungPhaSanhEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
         break;
      default:
         this.mauthauEffect.getColor().a = 0.0F;
         this.mauthauEffect.setVisible(true);
         this.mauthauEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
      }

      // The win background plays for every code: a 0.5 s fade-in, one full clockwise turn over 6
      // s, then a 1 s fade-out, 7.5 s in all. Earlier actions are not cleared, so a second call
      // while one is running adds another sequence to the same actors.
      this.winBackground.getColor().a = 0.0F;
      this.winBackground.setVisible(true);
      this.winBackground.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateBy(-360.0F, 6.0F), Actions.alpha(0.0F, 1.0F)));
   }

   // Shows the badge for a betting action code ("1".."4"); any other non-empty code hides the fold badge.
   public void showBadge(String action) {
      // Null or empty codes do nothing and play no sound. Each match plays its sound. A hidden
      // badge starts from alpha 0 so the fade-in can be seen, while an already visible one keeps
      // its current alpha. The fade runs 1.5 s in, 2 s held and 3 s out, 6.5 s in all, beside any
      // sequence already queued.
      if (action != null && !action.equals("")) {
         // Codes "1" and "2" play the same sound id, 106.
         if (action.equals("1")) {
            SoundManager.play(106);
            if (!this.followBadge.isVisible()) {
               this.followBadge.getColor().a = 0.0F;
               this.followBadge.setVisible(true);
            }

            this.followBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.delay(2.0F), Actions.alpha(0.0F, 3.0F)));
         } else if (action.equals("2")) {
            SoundManager.play(106);
            if (!this.toBadge.isVisible()) {
               this.toBadge.getColor().a = 0.0F;
               this.toBadge.setVisible(true);
            }

            this.toBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.delay(2.0F), Actions.alpha(0.0F, 3.0F)));
         } else if (action.equals("3")) {
            SoundManager.play(102);
            if (!this.allInBadge.isVisible()) {
               this.allInBadge.getColor().a = 0.0F;
               this.allInBadge.setVisible(true);
            }

            this.allInBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.delay(2.0F), Actions.alpha(0.0F, 3.0F)));
         } else if (action.equals("4")) {
            SoundManager.play(107);
            if (!this.bobaiBadge.isVisible()) {
               this.bobaiBadge.getColor().a = 0.0F;
               this.bobaiBadge.setVisible(true);
            }

            this.bobaiBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.delay(2.0F), Actions.alpha(0.0F, 3.0F)));
         } else {
            SoundManager.play(107);
            if (!this.bobaiBadge.isVisible()) {
               this.bobaiBadge.getColor().a = 0.0F;
               this.bobaiBadge.setVisible(true);
            }

            this.bobaiBadge.setVisible(false);
            this.bobaiBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.delay(2.0F), Actions.alpha(0.0F, 3.0F)));
         }
      }

   }

   public void setHighlighted(boolean highlighted) {
      // Sound 115 plays on every call, whether or not the value changes.
      SoundManager.play(115);
      // With true, upBadge fades from 0 to full over 1 s if it was hidden. With false, it is
      // hidden at once and a fade to alpha 0 is queued, so a later true starts again from alpha 0.
      if (highlighted) {
         if (!this.upBadge.isVisible()) {
            this.upBadge.getColor().a = 0.0F;
            this.upBadge.setVisible(true);
         }

         this.upBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F)));
      } else {
         if (!this.upBadge.isVisible()) {
            this.upBadge.getColor().a = 0.0F;
            this.upBadge.setVisible(true);
         }

         this.upBadge.setVisible(false);
         this.upBadge.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
      }

      this.highlighted = highlighted;
   }

   public void setCountdown(long time) {
      // The two-argument constructor leaves countdown null, so the first call builds it, places it
      // with the same per-seat offsets the other constructor uses and adds it as a child.
      if (this.countdown == null) {
         this.countdown = new ValueBadge(0);
         switch(this.seatPosition) {
         case 0:
            this.countdown.setPosition(this.countdown.getX() + 300.0F, this.countdown.getY() + 240.0F);
            break;
         case 1:
            this.countdown.setPosition(this.getX() - 200.0F, this.getY());
            break;
         case 2:
            this.countdown.setPosition(this.getX(), this.getY() - 10.0F);
            break;
         case 3:
            this.countdown.setPosition(this.getX(), this.getY() - 10.0F);
            break;
         case 4:
            this.countdown.setPosition(this.getX() + 200.0F, this.getY());
         }

         this.countdown.setVisible(true);
         this.addActor(this.countdown);
      }

      // Zero means no timer: the badge hides but keeps its last value. Any other value, for
      // example 15, shows the badge and passes the value to setValue with true.
      if (time != 0L) {
         this.countdown.setVisible(true);
         this.countdown.setValue(time, true);
      } else {
         this.countdown.setVisible(false);
      }

   }

   /**
    * Queues a hide on each badge that exists; each hide takes effect on the badge's next act
    * rather than immediately. Null checks cover seats built with the two-argument constructor.
    */
   public void createClickListener() {
      if (this.upBadge != null) {
         this.upBadge.addAction(Actions.sequence(Actions.visible(false)));
      }

      if (this.bobaiBadge != null) {
         this.bobaiBadge.addAction(Actions.sequence(Actions.visible(false)));
      }

      if (this.followBadge != null) {
         this.followBadge.addAction(Actions.sequence(Actions.visible(false)));
      }

      if (this.toBadge != null) {
         this.toBadge.addAction(Actions.sequence(Actions.visible(false)));
      }

      if (this.allInBadge != null) {
         this.allInBadge.addAction(Actions.sequence(Actions.visible(false)));
      }

   }

   public void reset() {
      // Hides the countdown, building it first if it is absent.
      this.setCountdown(0L);
      this.highlighted = false;
      this.setWaitVisible(false);
      // Badges are hidden 3 s after the call rather than at once. These delays run beside any fade
      // already queued, not after it, so a fade that has just started is cut off while still
      // partly visible.
      if (this.upBadge != null) {
         this.upBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
      }

      if (this.bobaiBadge != null) {
         this.bobaiBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
      }

      if (this.followBadge != null) {
         this.followBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
      }

      if (this.toBadge != null) {
         this.toBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
      }

      if (this.allInBadge != null) {
         this.allInBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
      }

   }
}
