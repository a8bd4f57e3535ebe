/*
 * A seat view for one player that adds card tracking and timed visual feedback on top of
 * PlayerSeat. That feedback includes a value badge placed by seat position, four action badges
 * sharing one spot, three effect images and a score display. Most effects are scene2d action
 * sequences that fade in, hold, then fade out. The finished flag links the calls:
 * setBobaiVisible2(true) sets it, showEffect then skips its animations, and reset clears it. Only
 * the six-argument constructor builds the badges and images that the display methods use.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;

import java.util.Vector;

public class PlayerView extends PlayerSeat {
    /**
     * Card actors for this seat; both constructors start it as an empty Vector.
     */
    public Vector<LiengCard> cards;
    private ValueBadge seatEffect;
    public Image bobaiBadge;
    public Image theoBadge;
    public Image toBadge;
    public Image allinBadge;
    public Image anhEffect;
    public Image liengEffect;
    public Image sapEffect;
    /**
     * When true, showEffect returns after stopping the avatar, without running any result
     * animation.
     */
    public boolean finished;
    public int rank;

    /**
     * Builds only the card list; seatEffect and every badge and effect image stay null.
     */
    public PlayerView(int seatPosition, Stage stage) {
        super(seatPosition, stage);
        cards = new Vector<LiengCard>();
    }
	/**
	 * gr picks the badge offset, as seatPosition does in showSeatEffect. Seats 0, 1 and 5 shift
	 * the badge from its own starting point, e.g. seat 0 by (+300, +240), while seats 2 to 4 put
	 * it at this view's x and y - 10.
	 */
	public PlayerView(long id, int gr, String name, long coins, OrthographicCamera camera, Player p)
	{
		super(id, gr, name, coins,  camera, p);
		cards = new Vector<LiengCard>();
		this.seatEffect = new ValueBadge(0);
		switch (gr)
		{
		case 0:
		{
			seatEffect.setPosition(seatEffect.getX() + 300, seatEffect.getY() + 240);
			break;
		}
		case 1:
		{
			seatEffect.setPosition(seatEffect.getX() - 230, seatEffect.getY() + 220);
			break;
		}
		case 2:
		{
			seatEffect.setPosition(this.getX(), this.getY() - 10);
			break;
		}
		case 3:
		{
			seatEffect.setPosition(this.getX(), this.getY() - 10);
			break;
		}
		case 4:
		{
			seatEffect.setPosition(this.getX(), this.getY() - 10);
			break;
		}
		case 5:
		{
			seatEffect.setPosition(seatEffect.getX() + 230, seatEffect.getY() + 220);
			break;
		}
		}
		// The badge starts hidden; showSeatEffect later swaps in a fresh one.
		seatEffect.setVisible(false);
		addActor(this.seatEffect);

		this.bobaiBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-bobai"));
		// All four action badges get the same position, so they overlap and only the visible one
		// shows.
		this.bobaiBadge.setPosition(this.getX() - this.bobaiEffect.getWidth() / 2f + 75f, this.getY() - this.bobaiBadge.getHeight() / 2f + 123f);

		this.theoBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-theo"));
		this.theoBadge.setPosition(this.getX() - this.bobaiEffect.getWidth() / 2f + 75f, this.getY() - this.bobaiBadge.getHeight() / 2f + 123f);

		this.toBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-to"));
		this.toBadge.setPosition(this.getX() - this.bobaiEffect.getWidth() / 2f + 75f, this.getY() - this.bobaiBadge.getHeight() / 2f + 123f);

		this.allinBadge = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-allin"));
		this.allinBadge.setPosition(this.getX() - this.bobaiEffect.getWidth() / 2f + 75f, this.getY() - this.bobaiBadge.getHeight() / 2f + 123f);

		this.anhEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-anh-effect"));
		this.liengEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-lieng-effect"));
		this.sapEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-sap-effect"));

		// Centre origins make any scale or rotation pivot about the image's middle; all three
		// images share the spot (10, 100).
		this.anhEffect.setOrigin(Align.center);
		this.anhEffect.setPosition(10f, 100f);

		this.liengEffect.setOrigin(Align.center);
		this.liengEffect.setPosition(10f, 100f);

		this.sapEffect.setOrigin(Align.center);
		this.sapEffect.setPosition(10f, 100f);

		this.sapEffect.setVisible(false);
		this.anhEffect.setVisible(false);
		this.liengEffect.setVisible(false);

		// Group children draw in the order they are added, so the action badges added last are
		// drawn above these images.
		addActor(this.anhEffect);
		addActor(this.liengEffect);
		addActor(this.sapEffect);

		this.theoBadge.setVisible(false);
		this.toBadge.setVisible(false);
		this.allinBadge.setVisible(false);
		this.bobaiBadge.setVisible(false);

		addActor(this.theoBadge);
		addActor(this.toBadge);
		addActor(this.allinBadge);
		addActor(this.bobaiBadge);
    }

    @Override
    public void setActive(boolean active) {
        // Only starts or stops the avatar's running state, without calling the superclass version;
        // a null avatarView is ignored.
        if(avatarView != null) avatarView.setRunning(active);
    }

    public void showEffect(int PT, long won) {
        // The avatar stops even when finished is set.
        setActive(false);
        if(finished) {
            return;
        }

        // PT 10, 11 and 12 each pick a dedicated image plus winGlow; any other PT is drawn as a
        // score.
        if(PT == 10) {
            anhEffect.getColor().a = 0.0F;
            anhEffect.setVisible(true);
            winGlow.getColor().a = 0.0F;
            winGlow.setVisible(true);
            // The image fades in for 1 s, holds for 6 s and fades out for 1 s, 8 s in all. winGlow
            // matches that length with a 0.5 s fade-in, a 7 s spin to 1000 degrees and a 0.5 s
            // fade-out.
            anhEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
            winGlow.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F)));
        } else if(PT == 11) {
            // The alpha reset runs only when the image is hidden. After a finished sequence the
            // image stays visible at alpha 0, so a repeat call still fades up from transparent.
            if(!liengEffect.isVisible()) {
                liengEffect.getColor().a = 0.0F;
                liengEffect.setVisible(true);
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
            }


            liengEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
            winGlow.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F)));
        } else if(PT == 12) {
            if(!sapEffect.isVisible()) {
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                sapEffect.getColor().a = 0.0F;
                sapEffect.setVisible(true);
            }

            sapEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
            winGlow.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F)));
        } else {
            Image background = new Image(Assets.SkinHolder.skin.getDrawable("diem-bg"));
            background.setPosition(10.0F, 105.0F);
            // The digit drawable name comes from PT, e.g. PT 7 loads "n7".
            Image number = new Image(Assets.SkinHolder.skin.getDrawable("n" + PT));
            number.setScale(1.3F);
            number.setPosition(5.0F, 110.0F);
            Image label = new Image(Assets.SkinHolder.skin.getDrawable("xito-diem"));
            label.setPosition(40.0F, 97.0F);
            background.getColor().a = 0.0F;
            background.setVisible(true);
            number.getColor().a = 0.0F;
            number.setVisible(true);
            label.getColor().a = 0.0F;
            label.setVisible(true);
            this.addActor(background);
            this.addActor(number);
            this.addActor(label);
            // These three images are new on every call and remove themselves after their 8 s
            // sequence, so repeated scores don't pile up children.
            background.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F), Actions.removeActor(background)));
            number.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F), Actions.removeActor(number)));
            label.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F), Actions.removeActor(label)));
            // A positive win adds the glow without its spin, on the same 8 s timing.
            if(won > 0L) {
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                winGlow.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
            } else {
                // On a non-positive win the rank badge fades in and out with the score.
                rankBadge.getColor().a = 0.0F;
                rankBadge.setVisible(true);
                rankBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
            }
        }

    }

    public void setBobaiVisible2(boolean b) {
        // The sound plays and finished takes the value of b in both branches, so passing true also
        // makes later showEffect calls skip their animation.
        SoundManager.play(115);
        this.finished = b;
        if(b) {
            // A hidden badge restarts from alpha 0, while an already visible one just fades toward
            // full over 1 s.
            if(!(this.bobaiBadge.isVisible())) {
                bobaiBadge.getColor().a = 0.0F;
                bobaiBadge.setVisible(true);
            }
            bobaiBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F)));
        } else {
            if(!(this.bobaiBadge.isVisible())) {
                bobaiBadge.getColor().a = 0.0F;
                bobaiBadge.setVisible(true);
            }
            // Visibility drops at once, so the 1 s fade to alpha 0 queued next runs while the
            // badge is already hidden.
            this.bobaiBadge.setVisible(false);
            this.bobaiBadge.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
        }
    }

    /**
     * Replaces the seat's badge with a new one on each call, placed by seatPosition the same way
     * as in the constructor.
     */
    public void showSeatEffect(long value) {
        // Removing the old badge first keeps one ValueBadge child at a time.
        if (seatEffect != null) seatEffect.remove();
        seatEffect = new ValueBadge(0);
        switch (this.seatPosition)
        {
        case 0:
        {
            seatEffect.setPosition(seatEffect.getX() + 300, seatEffect.getY() + 240);
            break;
        }
        case 1:
        {
            seatEffect.setPosition(seatEffect.getX() - 230, seatEffect.getY() + 220);
            break;
        }
        case 2:
        {
            // Unlike the constructor, seats 2 to 4 use the fixed point (0, -10) in this view's own
            // coordinates rather than getX() and getY() - 10.
            seatEffect.setPosition(0, -10);
            break;
        }
        case 3:
        {
            seatEffect.setPosition(0, -10);
            break;
        }
        case 4:
        {
            seatEffect.setPosition(0, -10);
            break;
        }
        case 5:
        {
            seatEffect.setPosition(seatEffect.getX() + 230, seatEffect.getY() + 220);
            break;
        }
        }
        addActor(seatEffect);
        seatEffect.setVisible(true);
        seatEffect.setValue(value, true);
    }

    public void showBadge(String type) {
        // A null or empty type does nothing. "1", "2" and "3" pick theoBadge, toBadge and
        // allinBadge, and any other string picks bobaiBadge.
        if(type != null && !type.equals("")) {
            if(type.equals("1")) {
                SoundManager.play(106);
                if(!(this.theoBadge.isVisible())) {
                    this.theoBadge.getColor().a = 0.0F;
                    this.theoBadge.setVisible(true);
                }

                // Fades in over 1.5 s, then out over 3 s, leaving the badge visible at alpha 0.
                // The next call therefore skips the reset but still fades up from 0.
                this.theoBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.alpha(0.0F, 3.0F)));
            } else if(type.equals("2")) {
                SoundManager.play(106);
                if(!(this.toBadge.isVisible())) {
                    this.toBadge.getColor().a = 0.0F;
                    this.toBadge.setVisible(true);
                }

                this.toBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.alpha(0.0F, 3.0F)));
            } else if(type.equals("3")) {
                SoundManager.play(102);
                if(!(this.allinBadge.isVisible())) {
                    this.allinBadge.getColor().a = 0.0F;
                    this.allinBadge.setVisible(true);
                }

                this.allinBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.alpha(0.0F, 3.0F)));
            } else {
                SoundManager.play(115);
                if(!(this.bobaiBadge.isVisible())) {
                    this.bobaiBadge.getColor().a = 0.0F;
                    this.bobaiBadge.setVisible(true);
                }

                // Unlike the other three, bobaiBadge only fades in, and it stays shown until reset
                // or setBobaiVisible2(false) hides it.
                this.bobaiBadge.addAction(Actions.alpha(1.0F, 1.5F));
            }
        }

    }

    public void reset() {
        // A zero badge replaces the old one, and clearing finished lets showEffect animate again.
        this.showSeatEffect(0);
        this.finished = false;
        this.coins=0;
        if(this.bobaiBadge != null) {
            // Each badge hides after a 3 s delay rather than at once. The null checks let reset
            // run on a view built by the two-argument constructor.
            this.bobaiBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
        }

        if(this.bobaiEffect != null) {
            this.bobaiEffect.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
        }

        if(this.theoBadge != null) {
            this.theoBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
        }

        if(this.toBadge != null) {
            this.toBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
        }

        if(this.allinBadge != null) {
            this.allinBadge.addAction(Actions.sequence(Actions.delay(3.0F), Actions.visible(false)));
        }

    }
}
