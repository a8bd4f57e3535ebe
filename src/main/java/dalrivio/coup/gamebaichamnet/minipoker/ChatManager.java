package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.messages.ChatUpdateMessage;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;

/**
 * The Mini Poker panel (chat room 31, reply mid 2046): an overlay Group kept as a singleton across
 * screens. This is its declaration with the members the rest of the game uses; the panel's build
 * and round logic come with the Mini Poker job.
 */
public class ChatManager extends Group {
  private static ChatManager instance = null;
  /** The panel is on the overlay stage; BaseGameScreen.restoreActors re-adds it after a screen change. */
  public static boolean showing = false;
  /** Reel motion for CardReel: frames and pixels per frame, the fast set while auto play runs. */
  public static final SpinConfig spinConfig = new SpinConfig();

  public GameState state = GameState.STATE_DONOTHING;
  /** Set by the last CardReel when it stops; the result is then shown. */
  public boolean resultReady = false;
  AutoPlayToggle autoPlayToggle = new AutoPlayToggle();
  /** The selected bet room, sent as h7 of every 2046 request. */
  Room session = new Room();
  Actor statusActor;
  Actor firstPanel;
  Actor secondPanel;
  Image slotOneButton;
  Image slotTwoButton;
  Image slotThreeButton;
  CoinCounter rankingTab;
  /** Layer the history, top and hall-of-fame panels are added to. */
  Group overlay = new Group();
  private Stage stage;

  private ChatManager() {
  }

  public static ChatManager getInstance() {
    if (instance == null) {
      instance = new ChatManager();
    }
    return instance;
  }

  /**
   * Removal is queued as an action; the next getInstance() builds a fresh panel.
   */
  public static void release() {
    if (instance != null) {
      instance.addAction(Actions.removeActor());
    }
    instance = null;
    showing = false;
  }

  /**
   * 2046 reply: spin result, jackpot, and the lists of types 7, 8 and 12. Its handling comes with
   * the panel's round logic.
   */
  public void handle(ChatUpdateMessage message) {
  }

  /** The stage the panel sits on after a screen change. */
  public void attachTo(Stage stage) {
    this.stage = stage;
  }

  public boolean isResultPending() {
    return !this.resultReady;
  }

  public AutoPlayToggle getSettings() {
    return this.autoPlayToggle;
  }

  /**
   * Slides one of the list panels in from where it was placed, or closes it.
   */
  public void showPanel(boolean show, Actor panel) {
    if (show) {
      panel.addAction(Actions.moveTo(0.0f, 0.0f, 0.3f, Interpolation.swingOut));
      panel.toFront();
    } else if (panel instanceof HistoryPanel) {
      HistoryPanel.clearInstance();
    } else if (panel instanceof LeaderboardPanel) {
      LeaderboardPanel.dismiss();
    } else if (panel instanceof ChatView) {
      ChatView.close();
    } else {
      panel.addAction(Actions.removeActor());
    }
  }

  /** Locks (false) or unlocks (true) the spin control while a spin request is on its way. */
  public void setPanelVisible(boolean enabled) {
    if (this.statusActor != null) {
      this.statusActor.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }
  }

  public void hideActor(Actor actor) {
    if (actor != null) {
      actor.clearActions();
      actor.setVisible(false);
    }
  }

  /** Bet room of the panel. */
  static class Room {
    long id = 1;

    long getId() {
      return this.id;
    }
  }

  /**
   * CardReel motion: the scroll step starts at scrollOffset and grows by scrollSpeed per frame up
   * to stopOffset, holds holdTicks frames, then shrinks back to returnOffset (a small bounce).
   */
  public static class SpinConfig {
    public int scrollOffset = 20;
    public int stopOffset = 101;
    public int holdTicks = 70;
    public float scrollSpeed = 1.0f;
    public int returnOffset = -4;
    public int fastScrollOffset = 40;
    public int fastStopOffset = 154;
    public int fastHoldTicks = 5;
    public float fastScrollSpeed = 3.0f;
    public int fastReturnOffset = -11;
  }
}
