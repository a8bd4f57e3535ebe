package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.model.MatchMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.toast.InviteNotice;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * The Rồng Thiêng panel (chat room 33, reply mid 2049): a draggable overlay Group kept as a
 * singleton across screens. Three reels of three rows are played over the 15 paylines of DragonSlot
 * in one of three rooms (h7 10/11/12). Requests (2049): a0 2 joins a room (the status gives the
 * three pots), 1 spins the selected lines (n0 "0,3,7", as DragonSlot reads them), 7 asks for the
 * own history, 8 the top winners, 9 the hall of fame. In trial play the local DragonSlot spins and
 * the real balance is left alone.
 */
public class FriendManager extends Group {
   private static FriendManager instance = null;
   /** The panel is on the overlay stage; BaseGameScreen.restoreActors re-adds it after a screen change. */
   public static boolean showing = false;
   /** Frame counts and reel motion of the dragon reels. */
   public static LayoutConstants timing = new LayoutConstants();

   public DragonState state = DragonState.STATE_DONOTHING;
   /** Grab point of a drag, in panel coordinates (PanelDragListener). */
   float dragX;
   float dragY;
   /** True from a spin until its result is shown. */
   private boolean resultPending = false;
   private LineBoard board = new LineBoard();
   private BetConfig betConfig = new BetConfig();
   private Stage stage;

   private Reel[] reels = new Reel[3];
   private SpinIndicator spinIndicator = new SpinIndicator();
   private SelectableItem autoButton;
   private SelectableItem trialButton;
   private SelectableItem[] roomButtons = new SelectableItem[3];
   private Label jackpotLabel;
   private Label winLabel;
   private RotatingEventBanner eventBanner;
   /** The pots of the three rooms, from the last status. */
   private long[] pots = new long[3];
   /** Trial play: DragonSlot spins locally. */
   private boolean trial = false;
   /** The result being shown, and the lines it was spun on. */
   private MatchMessage current;
   private String spunLines = "";
   private long stateTime;

   private FriendManager() {
      setBounds(340, 150, 1240, 780);
      Image background = Assets.loadImage("dragon/rongthieng-bg2");
      background.setSize(getWidth(), getHeight());
      addActor(background);
      addListener(new PanelDragListener(this));

      Label title = new Label(Assets.getString("bg-mini-dragon"), Assets.SkinHolder.skin, "helvet-font", Color.GOLD);
      title.setBounds(0, 720, getWidth(), 40);
      title.setAlignment(Align.center);
      title.setTouchable(Touchable.disabled);
      addActor(title);
      jackpotLabel = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
      jackpotLabel.setBounds(300, 670, 640, 40);
      jackpotLabel.setAlignment(Align.center);
      jackpotLabel.setTouchable(Touchable.disabled);
      addActor(jackpotLabel);

      Image closeButton = ButtonFactory.createButton("dragon/close");
      closeButton.setPosition(1160, 700);
      closeButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            close();
         }
      });
      addActor(closeButton);

      board.setPosition(60, 40);
      board.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            if (state == DragonState.STATE_DONOTHING)
               stage.addActor(new SelectionPanel());
         }
      });
      addActor(board);

      for (int i = 0; i < reels.length; i++) {
         reels[i] = new Reel(i);
         reels[i].setPosition(300 + i * 220, 60);
         addActor(reels[i]);
      }

      for (int i = 0; i < roomButtons.length; i++) {
         final int room = i;
         String amount = Formatter.formatShort(BetConfig.AMOUNTS[i], 0);
         roomButtons[i] = new SelectableItem(new LabeledButton(amount, "dragon/muc-cuoc", 120, "avobold-font", 1f, 0xd88b16ff, 0f),
               new LabeledButton(amount, "dragon/muc-cuoc-active", 120, "avobold-font", 1f, 0xfcb64cff, 0f), true);
         roomButtons[i].setPosition(980 + i * 80, 600);
         roomButtons[i].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
               selectRoom(room);
            }
         });
         addActor(roomButtons[i]);
      }
      showRoom();

      addActor(menuButton("dragon/lich-su", 980, 500, 7));
      addActor(menuButton("dragon/top", 1060, 500, 8));
      addActor(menuButton("dragon/vinhdanh", 1140, 500, 9));
      Image helpButton = ButtonFactory.create("dragon/huong-dan", 0.9f, 0.05f);
      helpButton.setPosition(980, 420);
      helpButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            stage.addActor(HelpPanel.getInstance());
         }
      });
      addActor(helpButton);

      trialButton = new SelectableItem("dragon/choi-thu", "dragon/choi-that", true);
      trialButton.setPosition(1060, 420);
      trialButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            setTrial(trialButton.isActive());
         }
      });
      addActor(trialButton);
      autoButton = new SelectableItem("dragon/tu-quay", "dragon/tu-quay-active", true);
      autoButton.setPosition(1140, 420);
      addActor(autoButton);

      spinIndicator.setPosition(1060, 230);
      spinIndicator.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            spin();
         }
      });
      addActor(spinIndicator);

      winLabel = new Label("0", Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
      winLabel.setBounds(980, 140, 240, 40);
      winLabel.setAlignment(Align.center);
      winLabel.setTouchable(Touchable.disabled);
      addActor(winLabel);
   }

   /** A button that opens one of the lists and asks the server for it (a0 7, 8 or 9). */
   private Image menuButton(String drawable, float x, float y, final int type) {
      Image button = ButtonFactory.create(drawable, 0.9f, 0.05f);
      button.setPosition(x, y);
      button.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            if (type == 7) {
               stage.addActor(HistoryPanel.getInstance());
               HistoryPanel.getInstance().setPanelShown(true);
            } else if (type == 8) {
               stage.addActor(DragonHistoryPanel.getInstance());
               DragonHistoryPanel.getInstance().setPanelVisible(true);
            } else {
               stage.addActor(DragonTopPanel.getInstance());
               DragonTopPanel.getInstance().setPanelVisible(true);
            }
            NetworkClient.send(RequestFactory.buildRequest2049(betConfig.getRoomId(), type, 0, ""));
         }
      });
      return button;
   }

   public static FriendManager getInstance() {
      if (instance == null) {
         instance = new FriendManager();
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

   /** Opens the panel on a screen's overlay and joins the selected room. */
   public void open(Stage stage) {
      stage.addActor(this);
      attachTo(stage);
      showing = true;
      if (BaseGameScreen.bubble != null)
         BaseGameScreen.bubble.toFront();
      NetworkClient.send(RequestFactory.buildRequest2049(betConfig.getRoomId(), 2, 0, ""));
   }

   /**
    * The close button: the panel and its lists leave the screen; a spin still running ends, paid
    * now or when its result comes.
    */
   public void close() {
      remove();
      showing = false;
      HistoryPanel.dismiss();
      DragonHistoryPanel.close();
      DragonTopPanel.close();
      HelpPanel.dismiss();
      autoButton.setChecked(false);
      if (current != null)
         settle();
   }

   /**
    * 2049: type 0 the pots (and the event text), 1 the own spin (code 0: refused, the reason in the
    * result's message), 7/8/9 the lists, 10-12 a jackpot winner of room 10-12.
    */
   public void handle(MatchMessage message) {
      switch (message.getType()) {
         case 0:
            if (message.getRound() != null) {
               for (int i = 0; i < pots.length; i++)
                  pots[i] = message.getRound().getSlot(i);
               showRoom();
            }
            if (!message.getEventText().equals("") && eventBanner == null) {
               eventBanner = new RotatingEventBanner(message.getEventText());
               eventBanner.setPosition(980, 260);
               addActor(eventBanner);
            }
            break;
         case 1:
            showResult(message);
            break;
         case 7:
            HistoryPanel.getInstance().showHistory(message.getList());
            HistoryPanel.getInstance().setPanelShown(false);
            break;
         case 8:
            DragonHistoryPanel.getInstance().setHistory(message.getList());
            DragonHistoryPanel.getInstance().setPanelVisible(false);
            break;
         case 9:
            DragonTopPanel.getInstance().setHistory(message.getList());
            DragonTopPanel.getInstance().setPanelVisible(false);
            break;
         case 10:
         case 11:
         case 12:
            if (showing && !message.getWinner().equals("")) {
               BigWinBanner banner = new BigWinBanner(message.getWinner(), -1);
               banner.setPosition(300, 600);
               banner.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
               addActor(banner);
            }
            break;
         default:
            break;
      }
   }

   /** The own spin's result (a reply, or DragonSlot's in trial play): the reels stop on its view. */
   private void showResult(MatchMessage message) {
      if (state != DragonState.STATE_ROTATE)
         return;
      if (message.getCode() == 0) {
         showMessage(message.getResult().getMessage());
         autoButton.setChecked(false);
         for (Reel reel : reels)
            reel.stop(null);
         current = null;
         return;
      }
      current = message;
      for (Reel reel : reels)
         reel.stop(message.getResult().getView());
      // a closed panel does not act: its result is paid at once
      if (!showing)
         settle();
   }

   /** The stage the panel sits on after a screen change. */
   public void attachTo(Stage stage) {
      this.stage = stage;
   }

   public boolean canRotate() {
      return this.resultPending;
   }

   public LineBoard getBoard() {
      return this.board;
   }

   public BetConfig getBetConfig() {
      return this.betConfig;
   }

   /** The spin button, or the next auto spin: the reels start, the result follows. */
   public void spin() {
      if (state != DragonState.STATE_DONOTHING && state != DragonState.STATE_AUTOROTATE)
         return;
      state = DragonState.STATE_ROTATE;
      resultPending = true;
      winLabel.setText("0");
      spinIndicator.trigger();
      spinIndicator.getSpinAnimation().setImagesState(false);
      spunLines = board.getSelection();
      boolean fast = autoButton.isActive();
      for (Reel reel : reels)
         reel.start(fast);
      SoundManager.play(141);
      if (trial) {
         showResult(new DragonSlot().spin(spunLines));
      } else {
         NetworkClient.send(RequestFactory.buildRequest2049(betConfig.getRoomId(), 1, 0, spunLines));
      }
   }

   /** Switches between trial play and real play; real play joins the room again for its pot. */
   public void setTrial(boolean trial) {
      if (state != DragonState.STATE_DONOTHING) {
         trialButton.setChecked(this.trial);
         return;
      }
      this.trial = trial;
      if (!trial)
         NetworkClient.send(RequestFactory.buildRequest2049(betConfig.getRoomId(), 2, 0, ""));
      showRoom();
   }

   private void selectRoom(int room) {
      if (state != DragonState.STATE_DONOTHING)
         return;
      betConfig.room = room;
      autoButton.setChecked(false);
      if (!trial)
         NetworkClient.send(RequestFactory.buildRequest2049(betConfig.getRoomId(), 2, 0, ""));
      showRoom();
   }

   /** The selected room's button lit and its pot shown (the local pool in trial play). */
   private void showRoom() {
      for (int i = 0; i < roomButtons.length; i++)
         roomButtons[i].setSelected(i == betConfig.room);
      jackpotLabel.setText(Formatter.format(trial ? DragonSlot.jackpotPool : pots[betConfig.room]));
   }

   @Override
   public void act(float delta) {
      super.act(delta);
      switch (state) {
         case STATE_ROTATE:
            // the last reel to stop shows the result a second later
            if (!reels[reels.length - 1].isSpinning() && !reels[0].isSpinning()) {
               state = DragonState.STATE_SHOWRESULT;
               stateTime = Clock.now();
            }
            break;
         case STATE_SHOWRESULT:
            if (current == null) {
               resultPending = false;
               endSpin();
            } else if (Clock.now() - stateTime > 1000) {
               settle();
            }
            break;
         case STATE_AUTOROTATE:
            // switched off during the wait: no more spins
            if (!autoButton.isActive())
               state = DragonState.STATE_DONOTHING;
            else if (Clock.now() - stateTime > 1000)
               spin();
            break;
         default:
            break;
      }
   }

   /** Shows the result: the won lines glow, the win and the jackpot, the balance is paid. */
   private void settle() {
      MatchMessage result = current;
      current = null;
      resultPending = false;
      DragonResult spin = result.getResult();
      int[] won = Formatter.parseCards(spin.getWinLine());
      String[] lines = spunLines.split(",");
      if (won != null) {
         for (int index : won) {
            // a win line counts in the order of the lines spun
            int line = index < lines.length ? Integer.parseInt(lines[index].trim()) : 0;
            for (int reel = 0; reel < reels.length; reel++)
               reels[reel].glow(DragonSlot.payLines[line][reel]);
         }
      }
      long money = result.getMoney();
      winLabel.setText(Formatter.format(money));
      if (trial) {
         jackpotLabel.setText(Formatter.format(result.getJackpot()));
      } else {
         pots[betConfig.room] = result.getJackpot();
         showRoom();
         if (money > 0) {
            Menu.GameState.currentUser.gold += money;
            if (Menu.GameState.currentUser.avatarView != null)
               Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
         }
      }
      if (spin.getWinJackpot() == -1) {
         SoundManager.play(143);
         BigWinBanner banner = new BigWinBanner(Menu.GameState.currentUser.nickname, -1);
         banner.setPosition(300, 600);
         banner.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
         addActor(banner);
         autoButton.setChecked(false);
      }
      if (money > 0) {
         showFloatingWin(money);
      }
      endSpin();
   }

   private void endSpin() {
      spinIndicator.getSpinAnimation().setImagesState(true);
      stateTime = Clock.now();
      state = autoButton.isActive() ? DragonState.STATE_AUTOROTATE : DragonState.STATE_DONOTHING;
   }

   private void showFloatingWin(long money) {
      Label floating = new Label("+" + Formatter.format(money), Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
      floating.setPosition(560, 380);
      floating.setTouchable(Touchable.disabled);
      floating.addAction(Actions.sequence(Actions.moveBy(0, 80, 2, Interpolation.swingIn), Actions.removeActor()));
      addActor(floating);
   }

   private void showMessage(String message) {
      if (message == null || message.equals(""))
         return;
      InviteNotice notice = new InviteNotice(message);
      notice.setPosition(Screen2.width / 2f, Screen2.height / 2f);
      notice.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
      stage.addActor(notice);
   }

   /** The 15 numbered paylines of DragonSlot and the count of the selected ones. */
   public static class LineBoard extends Group {
      private List<SelectableItem> items = new ArrayList<SelectableItem>();
      private Label countLabel;

      LineBoard() {
         setSize(80, 730);
         for (int i = 1; i <= DragonSlot.payLines.length; i++) {
            SelectableItem item = new SelectableItem("dragon/so-line", "dragon/so-line-active", i, 0.8f, 0, 10);
            item.setChecked(true);
            item.setTouchable(Touchable.disabled);
            item.setPosition(0, 700 - (i - 1) * 48);
            items.add(item);
            addActor(item);
         }
         countLabel = new Label("" + items.size(), Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
         countLabel.setAlignment(Align.center);
         addActor(countLabel);
      }

      public List<SelectableItem> getItems() {
         return items;
      }

      /** After the line picker changed the items: recount the selected lines. */
      public void refresh() {
         int count = 0;
         for (SelectableItem item : items) {
            if (item.isActive())
               count++;
         }
         countLabel.setText("" + count);
      }

      /** The selected lines as DragonSlot reads them: 0-based indexes joined by ','. */
      public String getSelection() {
         StringBuilder selection = new StringBuilder();
         for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isActive()) {
               if (selection.length() > 0)
                  selection.append(',');
               selection.append(i);
            }
         }
         return selection.toString();
      }
   }

   /** The room played: amount staked per line (DragonSlot scales line pays by it) and room id. */
   public static class BetConfig {
      static final long[] AMOUNTS = { 100, 1000, 10000 };
      /** Room index; 10, 11 and 12 are the room ids. */
      int room = 0;

      public long getBetValue() {
         return AMOUNTS[room];
      }

      public long getRoomId() {
         return 10 + room;
      }
   }

   /**
    * One reel: three cells (row 0 on top) in a clipped column. While spinning the cells run down
    * and wrap to the top with a new symbol; the speed follows FriendManager.timing as the minigame
    * reels do (faster while auto spin is on). Stopped, the cells show the result's column.
    */
   class Reel extends Group {
      private final GlowEffect[] cells = new GlowEffect[3];
      private final int index;
      private final Random random = new Random();
      private boolean spinning;
      private int[][] view;
      private float offset;
      private int target, pause, reset, phase, ticks;
      private float speed;

      Reel(int index) {
         this.index = index;
         setSize(200, 600);
         for (int row = 0; row < 3; row++)
            setCell(row, random.nextInt(8));
      }

      private void setCell(int row, int symbol) {
         if (cells[row] != null)
            cells[row].remove();
         cells[row] = new GlowEffect(Assets.loadImage("dragon/item" + symbol), 200, 200, symbol);
         cells[row].setPosition(0, 400 - row * 200);
         addActor(cells[row]);
      }

      void start(boolean fast) {
         view = null;
         spinning = true;
         phase = 1;
         ticks = 0;
         if (fast) {
            offset = timing.xOffsetB;
            target = timing.rowHeight;
            pause = timing.rowPadding;
            speed = timing.animationSpeed;
            reset = timing.marginY;
         } else {
            offset = timing.yOffsetA;
            target = timing.columnWidth;
            pause = timing.yOffsetB;
            speed = timing.stepSize;
            reset = timing.marginX;
         }
         // the reels stop one after another
         pause += index * 10;
      }

      /** The result's view (columns by reel) the reel stops on; null stops it where it is. */
      void stop(int[][] view) {
         this.view = view;
         if (view == null && spinning) {
            spinning = false;
            for (int row = 0; row < 3; row++)
               cells[row].setPosition(0, 400 - row * 200);
         }
      }

      boolean isSpinning() {
         return spinning;
      }

      void glow(int row) {
         cells[row].startGlow();
      }

      @Override
      public void act(float delta) {
         super.act(delta);
         if (!spinning)
            return;
         ticks++;
         if (phase == 1) {
            offset += speed;
            if (offset >= target) {
               phase = 0;
               ticks = 0;
            }
         } else if (phase == 0) {
            // the reel keeps running until the result is in
            if (ticks > pause && view != null)
               phase = -1;
         } else {
            offset -= speed;
            if (offset <= reset) {
               spinning = false;
               for (int row = 0; row < 3; row++)
                  setCell(row, view[index][row]);
               return;
            }
         }
         for (GlowEffect cell : cells) {
            cell.moveBy(0, -Math.max(offset, 0) / 4);
            if (cell.getY() < -200)
               cell.moveBy(0, 600);
         }
      }

      @Override
      public void draw(Batch batch, float parentAlpha) {
         batch.flush();
         if (clipBegin()) {
            super.draw(batch, parentAlpha);
            batch.flush();
            clipEnd();
         }
      }
   }
}
