package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.messages.ChatUpdateMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.toast.InviteNotice;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * The Mini Poker panel (chat room 31, reply mid 2046): a draggable overlay Group kept as a
 * singleton across screens. A spin (ResetStateClickListener, a0 1) deals five cards on the server;
 * the reels roll and stop on them (PokerBoard, CardReel), then the hand, the win and the new
 * balance show, and auto play spins again. Three bet rooms (h7 1/2/3, bets 100, 1.000, 10.000),
 * each with its jackpot; tapping the jackpot's tab opens the hall of fame.
 */
public class ChatManager extends Group {
  private static ChatManager instance = null;
  /** The panel is on the overlay stage; BaseGameScreen.restoreActors re-adds it after a screen change. */
  public static boolean showing = false;
  /** Reel motion for CardReel: frames and pixels per frame, the fast set while auto play runs. */
  public static final SpinConfig spinConfig = new SpinConfig();
  /** The bet of each room, h7 = index + 1. */
  static final long[] BETS = {100, 1000, 10000};
  /** Hand type of a jackpot; 52 to 60 are the poker hands, high card to straight flush. */
  static final int JACKPOT = 61;

  public GameState state = GameState.STATE_DONOTHING;
  /** Set by the last CardReel when it stops; the result is then shown. */
  public boolean resultReady = false;
  AutoPlayToggle autoPlayToggle = new AutoPlayToggle();
  /** The selected bet room, sent as h7 of every 2046 request. */
  Room session = new Room();
  /** The spin button. */
  Actor statusActor;
  /** The hand's name and the win of the last spin, hidden while the next one rolls. */
  Actor firstPanel;
  Actor secondPanel;
  LabeledButton slotOneButton;
  LabeledButton slotTwoButton;
  LabeledButton slotThreeButton;
  /** The hall of fame's tab; its count tells the jackpots won since it was last opened. */
  CoinCounter rankingTab;
  /** Layer the history, top and hall-of-fame panels are added to, at the stage's origin. */
  Group overlay = new Group();
  private Stage stage;
  private PokerBoard board = new PokerBoard();
  private SelectableItem[] roomButtons = new SelectableItem[3];
  private Label jackpotLabel;
  private Label handLabel;
  private Label winLabel;
  /** The pots of the three rooms, from the last status or spin. */
  private long[] pots = new long[3];
  /** The spin being rolled. */
  private ChatUpdateMessage current;
  float dragX;
  float dragY;

  private ChatManager() {
    setBounds(370, 190, 1180, 660);
    Image background = Assets.loadImage("minipoker/bg");
    background.setSize(getWidth(), getHeight());
    addActor(background);
    addListener(new InputListener() {
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dragX = x;
        dragY = y;
        // the lists stay over the panel
        toFront();
        overlay.toFront();
        if (BaseGameScreen.bubble != null)
          BaseGameScreen.bubble.toFront();
        return false;
      }
    });
    addListener(new DragListener() {
      @Override
      public void drag(InputEvent event, float x, float y, int pointer) {
        moveBy(x - dragX, y - dragY);
      }
    });

    Label title = new Label(Assets.getString("bg-mini-mmpk"), Assets.SkinHolder.skin, "avobold-font", new Color(0xF3D74DFF));
    title.setBounds(0, 600, getWidth(), 50);
    title.setAlignment(Align.center);
    title.setTouchable(Touchable.disabled);
    addActor(title);
    jackpotLabel = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
    jackpotLabel.setBounds(340, 530, 500, 60);
    jackpotLabel.setAlignment(Align.center);
    jackpotLabel.setFontScale(1.4f);
    jackpotLabel.setTouchable(Touchable.disabled);
    addActor(jackpotLabel);

    Image closeButton = ButtonFactory.createButton("db-ic-close");
    closeButton.setPosition(1100, 580);
    closeButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        close();
      }
    });
    addActor(closeButton);

    board.setPosition(178, 240);
    // the first layout deals each reel random cards; the values count from the first spin on
    board.showResults(new int[] {1, 2, 3, 4, 5});
    addActor(board);
    handLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
    handLabel.setBounds(178, 180, 825, 50);
    handLabel.setAlignment(Align.center);
    handLabel.setTouchable(Touchable.disabled);
    firstPanel = handLabel;
    addActor(handLabel);
    winLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xFDF25AFF));
    winLabel.setBounds(178, 130, 825, 50);
    winLabel.setAlignment(Align.center);
    winLabel.setFontScale(1.3f);
    winLabel.setTouchable(Touchable.disabled);
    secondPanel = winLabel;
    addActor(winLabel);

    slotOneButton = button(Assets.getString("mini-xhtitle-top"), 20, 470);
    slotOneButton.addListener(new SlotOneClickListener(this));
    slotTwoButton = button(Assets.getString("lc-tab-ls"), 20, 390);
    slotTwoButton.addListener(new SlotTwoClickListener(this));
    slotThreeButton = button(Assets.getString("home-hd"), 20, 310);
    slotThreeButton.addListener(new SlotThreeClickListener(this));
    rankingTab = new CoinCounter("db-tx-left-tab", "db-tx-cup", "db-tx-chat-newchat", 1);
    rankingTab.setPosition(1030, 470);
    rankingTab.showCount(false, 0);
    rankingTab.addListener(new RankingTabClickListener(this));
    addActor(rankingTab);
    Label fameLabel = new Label(Assets.getString("mini-xhtitle-vd"), Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
    fameLabel.setBounds(1020, 430, 150, 40);
    fameLabel.setAlignment(Align.center);
    fameLabel.setTouchable(Touchable.disabled);
    addActor(fameLabel);

    for (int i = 0; i < roomButtons.length; i++) {
      final int room = i;
      String amount = Formatter.formatShort(BETS[i], 0);
      roomButtons[i] = new SelectableItem(new LabeledButton("minipoker/muc-cuoc", 130, 70, amount, 130, "avobold-font", 1f, 0xd88b16ff, 0, 0),
          new LabeledButton("minipoker/muc-cuoc-active", 130, 70, amount, 130, "avobold-font", 1f, 0xfcb64cff, 0, 0), true);
      roomButtons[i].setPosition(180 + i * 150, 30);
      roomButtons[i].addListener(new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
          selectRoom(room);
        }
      });
      addActor(roomButtons[i]);
    }

    autoPlayToggle.setPosition(680, 45);
    addActor(autoPlayToggle);
    Label autoLabel = new Label(Assets.getString("mpk-tu-quay"), Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
    autoLabel.setBounds(750, 45, 120, 64);
    autoLabel.setTouchable(Touchable.disabled);
    addActor(autoLabel);
    LabeledButton spinButton = new LabeledButton("minipoker/quay", 200, 100, Assets.getString("mpk-quay"), 200, "avobold-font", 1.3f, 0xffffffff, 0, 0);
    spinButton.setPosition(900, 25);
    spinButton.addListener(new ResetStateClickListener(this));
    statusActor = spinButton;
    addActor(spinButton);
    showRoom();
  }

  /** One of the left buttons (top, history, help). */
  private LabeledButton button(String text, float x, float y) {
    LabeledButton button = new LabeledButton("minipoker/nut", 130, 60, text, 130, "roboto-font", 0.8f, 0xffffffff, 0, 0);
    button.setPosition(x, y);
    addActor(button);
    return button;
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
      instance.overlay.addAction(Actions.removeActor());
    }
    instance = null;
    showing = false;
  }

  /** Opens the panel on a screen's overlay and asks for the selected room's pots. */
  public void open(Stage stage) {
    stage.addActor(this);
    attachTo(stage);
    showing = true;
    if (BaseGameScreen.bubble != null)
      BaseGameScreen.bubble.toFront();
    NetworkClient.send(RequestFactory.buildRequest2046(session.getId(), 2, 0));
  }

  /** The close button: the panel and its lists leave the screen and auto play stops. */
  public void close() {
    remove();
    overlay.remove();
    showing = false;
    HistoryPanel.clearInstance();
    ChatView.close();
    LeaderboardPanel.dismiss();
    autoPlayToggle.setEnabled(false);
  }

  /**
   * 2046: type 0 the pots (state 0), the own spin (state 1) or a refused spin (state 2, its text);
   * 1 to 3 a jackpot won in room 1 to 3; 7, 8 and 12 the lists.
   */
  public void handle(ChatUpdateMessage message) {
    switch (message.getType()) {
      case 0:
        if (message.getRound() != null) {
          for (int i = 0; i < pots.length; i++)
            pots[i] = message.getRound().getSlot(i);
          showRoom();
        }
        if (message.getState() == 1) {
          current = message;
          state = GameState.STATE_ROTATE;
          resultReady = false;
          board.playResults(message.getCards());
        } else if (message.getState() == 2) {
          showNotice(message.getMessage());
          autoPlayToggle.setEnabled(false);
          state = GameState.STATE_DONOTHING;
          setPanelVisible(true);
        }
        break;
      case 1:
      case 2:
      case 3:
        rankingTab.showCount(true, 1);
        break;
      case 7:
        HistoryPanel.getInstance().showHistory(message.getList());
        HistoryPanel.getInstance().setBoardVisible(false);
        break;
      case 8:
        ChatView.getInstance().setRows(message.getList());
        break;
      case 12:
        LeaderboardPanel.getInstance().populateRows(message.getList());
        LeaderboardPanel.getInstance().setFreePanelVisible(false);
        break;
      default:
        break;
    }
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    switch (state) {
      case STATE_SHOWRESULT:
        settle();
        break;
      case STATE_SHOWFREEGAME:
        // the result has been shown: auto play spins again, else the spin button opens
        if (autoPlayToggle.getEnabled()) {
          state = GameState.STATE_AUTOROTATE;
          hideActor(firstPanel);
          hideActor(secondPanel);
          autoPlayToggle.setPending(true);
          NetworkClient.send(RequestFactory.buildRequest2046(session.getId(), 1, 0));
        } else {
          state = GameState.STATE_DONOTHING;
          setPanelVisible(true);
        }
        break;
      default:
        break;
    }
  }

  /** The reels have stopped: the hand's cards stay lit, the hand, the win and the balance show. */
  private void settle() {
    ChatUpdateMessage result = current;
    state = GameState.STATE_DONOTHING;
    board.setResults(result.getResult());
    handLabel.setText(Assets.getString("mpk-hand-" + result.getHandType()));
    handLabel.setVisible(true);
    winLabel.setText(result.getWinAmount() > 0 ? "+" + Formatter.format(result.getWinAmount()) : "");
    winLabel.setVisible(true);
    Menu.GameState.currentUser.gold = result.getBalance();
    Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
    if (result.getWinAmount() > 0)
      BaseGameScreen.showFloatingText(stage, result.getWinAmount(), (int) getX() + 590, (int) getY() + 200, 0, 80);
    if (result.getHandType() == JACKPOT) {
      showNotice(Assets.getString("mpk-hand-" + JACKPOT) + " +" + Formatter.format(result.getWinAmount()));
      addAction(Actions.sequence(Actions.delay(3.0f), Actions.run(new FreeGameStateRunnableB(this))));
    } else {
      addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new FreeGameStateRunnableA(this))));
    }
  }

  private void selectRoom(int room) {
    if (state == GameState.STATE_DONOTHING && session.id != room + 1) {
      session.id = room + 1;
      NetworkClient.send(RequestFactory.buildRequest2046(session.getId(), 2, 0));
    }
    showRoom();
  }

  /** The selected room's button lit and its pot shown. */
  private void showRoom() {
    for (int i = 0; i < roomButtons.length; i++)
      roomButtons[i].setSelected(i == session.id - 1);
    jackpotLabel.setText(Assets.getString("mpk-hu") + " " + Formatter.format(pots[(int) session.id - 1]));
  }

  /** A toast in the middle of the screen, as the other panels show theirs. */
  private void showNotice(String text) {
    if (stage == null || text == null || text.equals(""))
      return;
    InviteNotice notice = new InviteNotice(text);
    notice.setPosition(Screen2.width / 2.0f - notice.getWidth() / 2.0f, 770);
    notice.addAction(Actions.sequence(Actions.sizeTo(notice.getWidth(), notice.getHeight() * 0.75f),
        Actions.sizeTo(notice.getWidth(), notice.getHeight(), 0.2f, Interpolation.bounceOut), Actions.delay(3.0f),
        Actions.removeActor()));
    stage.addActor(notice);
  }

  /** The stage the panel sits on after a screen change; the lists' layer goes there too. */
  public void attachTo(Stage stage) {
    this.stage = stage;
    stage.addActor(overlay);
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

  /** Bet room of the panel: 1, 2 or 3. */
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
