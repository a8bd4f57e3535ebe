/*
 * Extends a player seat with card collections for each hand and a set of hidden result badges, and
 * animates one badge for a numeric result code. The six-argument constructor loads seven images
 * from the shared skin, centres each at a fixed offset from the seat's position and adds them as
 * hidden children. playEffect later shows the chosen badge at zero alpha, queues a fade-in, hold
 * and fade-out on it, and spins a glow image behind it before bringing messageButton to the front
 * again. resetCards empties the card lists between hands, and the stage constructor builds only
 * those lists.
 */
package dalrivio.coup.gamebaichamnet.effects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.AnimatedImage;

import java.util.LinkedList;
import java.util.Vector;

public class WinRankPanel extends PlayerSeat {
  /**
   * resetCards sets this back to false, together with clearing the card lists.
   */
  public boolean ready;
  public String name;
  public int count;
  public int index;
  public Vector<Card> cards;
  public LinkedList<Card> queue;
  public Vector<Card> pending;
  /**
   * groups is the only collection that resetCards leaves untouched, so its contents carry over
   * between hands.
   */
  public Vector<Vector<Card>> groups;
  protected Image winImage;
  protected AnimatedImage uImage;
  protected Image momImage;
  protected Image nhiImage;
  protected Image baImage;
  protected Image betImage;
  public Image denlangImage;

  /**
   * Allocates only the four collections and creates none of the badge images, so those fields stay
   * null for seats built this way.
   */
  public WinRankPanel(int index, Stage stage) {
    super(index, stage);
    this.cards = new Vector();
    this.queue = new LinkedList();
    this.pending = new Vector();
    this.groups = new Vector();
  }

  public WinRankPanel(final long id, final int inviteIndex, final String name, final long uid, final OrthographicCamera camera, final Player player) {
    super(id, inviteIndex, name, uid, camera, player);
    this.cards = new Vector<Card>();
    this.queue = new LinkedList<Card>();
    this.pending = new Vector<Card>();
    this.groups = new Vector<Vector<Card>>();
    this.winImage = new Image(Assets.SkinHolder.skin.getDrawable("db-win-win"));
    // Align.center, so the 0.5 scale shrinks the badge around its centre rather than
    // toward its corner.
    this.winImage.setOrigin(Align.center);
    this.winImage.setScale(0.5f);
    // Each badge is centred on an offset from the seat's origin: x = getX() - width/2 + 90 puts
    // the image's centre 90 units right of getX(). With a 100-wide image and getX() of 0, x is 40
    // and the centre lands at 90, which the centred 0.5 scale keeps in place.
    this.winImage.setPosition(this.getX() - this.winImage.getWidth() / 2.0f + 90.0f, this.getY() - this.winImage.getHeight() / 2.0f + 150.0f);
    this.winImage.setVisible(false);
    (this.uImage = new AnimatedImage("db-win-u", 0.5f, 0.8f, 0.007f)).setOrigin(Align.center);
    // uImage is centred 12 right of and 25 up from the seat's origin, well below the other badges,
    // which sit about 85 to 90 right and 143 to 150 up.
    this.uImage.setPosition(this.getX() - this.uImage.getWidth() / 2.0f + 12.0f, this.getY() - this.uImage.getHeight() / 2.0f + 25.0f);
    this.uImage.setVisible(false);
    // The remaining badges follow the same centring rule at their own offsets and stay hidden
    // until playEffect reveals them; only winImage is scaled.
    this.momImage = new Image(Assets.SkinHolder.skin.getDrawable("db-phom-mom"));
    this.momImage.setPosition(this.getX() - this.momImage.getWidth() / 2.0f + 90.0f, this.getY() - this.momImage.getHeight() / 2.0f + 143.0f);
    this.momImage.setVisible(false);
    this.nhiImage = new Image(Assets.SkinHolder.skin.getDrawable("db-rank-nhi"));
    this.nhiImage.setPosition(this.getX() - this.nhiImage.getWidth() / 2.0f + 85.0f, this.getY() - this.nhiImage.getHeight() / 2.0f + 150.0f);
    this.nhiImage.setVisible(false);
    this.baImage = new Image(Assets.SkinHolder.skin.getDrawable("db-rank-ba"));
    this.baImage.setPosition(this.getX() - this.baImage.getWidth() / 2.0f + 90.0f, this.getY() - this.baImage.getHeight() / 2.0f + 143.0f);
    this.baImage.setVisible(false);
    this.betImage = new Image(Assets.SkinHolder.skin.getDrawable("db-rank-bet"));
    this.betImage.setPosition(this.getX() - this.betImage.getWidth() / 2.0f + 90.0f, this.getY() - this.betImage.getHeight() / 2.0f + 150.0f);
    this.betImage.setVisible(false);
    this.denlangImage = new Image(Assets.SkinHolder.skin.getDrawable("sam-denlang"));
    this.denlangImage.setPosition(this.getX() - this.denlangImage.getWidth() / 2.0f + 90.0f, this.getY() - this.denlangImage.getHeight() / 2.0f + 143.0f);
    this.denlangImage.setVisible(false);
    // Children added later draw on top, so denlangImage starts at the bottom of the stack and
    // betImage at the top; playEffect changes this order with toFront when it reveals a badge.
    this.addActor(this.denlangImage);
    this.addActor(this.winImage);
    this.addActor(this.uImage);
    this.addActor(this.momImage);
    this.addActor(this.nhiImage);
    this.addActor(this.baImage);
    this.addActor(this.betImage);
  }
  
  /**
   * Clears the card lists and the ready flag for a new hand, then asks the JVM for a garbage
   * collection with System.gc().
   */
  public void resetCards() {
    this.cards.clear();
    this.queue.clear();
    this.pending.clear();
    this.ready = false;
    System.gc();
  }
  
  // Fades in the badge for the given result code and spins its glow behind it.
  @Override
  public void playEffect(final int effect) {
    // Invite slots show no result effect and are left as they are.
    if (this.isInviteSlot) {
      return;
    }
    // This runs for every call that is not for an invite slot, so a code outside 1 to 8 only
    // deactivates the seat and animates nothing.
    this.setActive(false);
    // Code 1 uses the inherited winBadge with two glow layers, winGlow and winGlowSmall.
    if (effect == 1) {
      // Alpha is set to zero and the stacking order redone only when the badge is hidden. If it is
      // still visible from an earlier call, the new actions run alongside the ones already running
      // and start from the current alpha.
      if (!this.winBadge.isVisible()) {
        this.winBadge.getColor().a = 0.0f;
        this.winBadge.setVisible(true);
        this.winGlow.getColor().a = 0.0f;
        this.winGlow.setVisible(true);
        this.winGlowSmall.getColor().a = 0.0f;
        this.winGlowSmall.setVisible(true);
        // The last toFront call ends on top, so winBadge sits over winGlow, which sits over
        // winGlowSmall.
        this.winGlowSmall.toFront();
        this.winGlow.toFront();
        this.winBadge.toFront();
      }
      // The badge timeline is a 1 s fade-in, a 6 s hold and a 1 s fade-out, 8 s in all.
      this.winBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      this.winGlowSmall.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      // The glow also lasts 8 s: a 0.5 s fade-in, a 7 s rotation and a 0.5 s fade-out, after which
      // messageButton is brought to the front again. rotateTo is absolute, so a glow already at
      // 1000 degrees from an earlier run does not turn again.
      this.winGlow.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    } 
    // Codes 2, 3, 4, 5, 7 and 8 share one pattern, with rankBadge as the spinning glow behind
    // nhiImage, baImage, betImage, momImage, loseBadge and denlangImage in that order. The checks
    // are separate ifs, but a single int can match only one of them.
    if (effect == 2) {
      if (!this.nhiImage.isVisible()) {
        this.nhiImage.getColor().a = 0.0f;
        this.nhiImage.setVisible(true);
        this.rankBadge.getColor().a = 0.0f;
        this.rankBadge.setVisible(true);
        this.rankBadge.toFront();
        this.nhiImage.toFront();
      }
      this.nhiImage.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      this.rankBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    } 
    // Code 3 shows baImage over rankBadge with the same timings as code 2.
    if (effect == 3) {
      if (!this.baImage.isVisible()) {
        this.baImage.getColor().a = 0.0f;
        this.baImage.setVisible(true);
        this.rankBadge.getColor().a = 0.0f;
        this.rankBadge.setVisible(true);
        this.rankBadge.toFront();
        this.baImage.toFront();
      }
      this.baImage.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      this.rankBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    } 
    // Code 4 shows betImage over rankBadge.
    if (effect == 4) {
      if (!this.betImage.isVisible()) {
        this.betImage.getColor().a = 0.0f;
        this.betImage.setVisible(true);
        this.rankBadge.getColor().a = 0.0f;
        this.rankBadge.setVisible(true);
        this.rankBadge.toFront();
        this.betImage.toFront();
      }
      this.betImage.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      this.rankBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    } 
    // Code 5 shows momImage over rankBadge.
    if (effect == 5) {
      if (!this.momImage.isVisible()) {
        this.momImage.getColor().a = 0.0f;
        this.momImage.setVisible(true);
        this.rankBadge.getColor().a = 0.0f;
        this.rankBadge.setVisible(true);
        this.rankBadge.toFront();
        this.momImage.toFront();
      }
      this.momImage.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      this.rankBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    } 
    // Code 6 shows winImage and the animated uImage over winGlow, and raises uImage last so it
    // sits on top.
    if (effect == 6) {
      if (!this.winImage.isVisible()) {
        this.winImage.getColor().a = 0.0f;
        this.winImage.setVisible(true);
        this.uImage.getColor().a = 0.0f;
        this.uImage.setVisible(true);
        this.winGlow.getColor().a = 0.0f;
        this.winGlow.setVisible(true);
        this.winGlow.toFront();
        this.winImage.toFront();
        this.uImage.toFront();
      }
      this.winImage.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      // uImage skips the fade-in: a run action sets its alpha to 1 and calls setLooping(true) at
      // once. After 7 s it fades over 0.5 s and looping is turned off, so it finishes at 7.5 s,
      // half a second before winImage and winGlow.
      this.uImage.addAction(Actions.sequence(new Action[] { Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.uImage.getColor().a = 1.0f; WinRankPanel.this.uImage.setLooping(true); } }), Actions.delay(7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.uImage.setLooping(false); } }) }));
      this.winGlow.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    } 
    // Code 7 pairs the inherited loseBadge with rankBadge.
    if (effect == 7) {
      if (!this.loseBadge.isVisible()) {
        this.loseBadge.getColor().a = 0.0f;
        this.loseBadge.setVisible(true);
        this.rankBadge.getColor().a = 0.0f;
        this.rankBadge.setVisible(true);
        this.rankBadge.toFront();
        this.loseBadge.toFront();
      }
      this.loseBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      this.rankBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    }
    // denlangImage is created only by the six-argument constructor, so the null check skips code 8
    // on seats built from a stage.
    if (effect == 8 && this.denlangImage != null) {
      if (!this.denlangImage.isVisible()) {
        this.denlangImage.getColor().a = 0.0f;
        this.denlangImage.setVisible(true);
        this.rankBadge.getColor().a = 0.0f;
        this.rankBadge.setVisible(true);
        this.rankBadge.toFront();
        this.denlangImage.toFront();
      }
      this.denlangImage.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 1.0f), Actions.delay(6.0f), Actions.alpha(0.0f, 1.0f) }));
      // This uses the same 8 s badge and rankBadge timeline as the other rank codes and ends by
      // bringing messageButton to the front.
      this.rankBadge.addAction(Actions.sequence(new Action[] { Actions.alpha(1.0f, 0.5f), Actions.rotateTo(1000.0f, 7.0f), Actions.alpha(0.0f, 0.5f), Actions.run(new Runnable() { @Override
          public void run() { WinRankPanel.this.messageButton.toFront(); } }) }));
    }
  }
}
