package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchMessage;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

/**
 * The Rồng Thiêng panel (chat room 33, reply mid 2049): a draggable overlay Group kept as a
 * singleton across screens. This is its declaration with the members the rest of the game uses;
 * the panel's build and round logic come with the Rồng Thiêng job.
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

   private FriendManager() {
      addListener(new PanelDragListener(this));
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

   /**
    * 2049 reply: spin result, jackpot and lists. Its handling comes with the panel's round logic.
    */
   public void handle(MatchMessage message) {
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

   /** The 15 numbered paylines of DragonSlot and the count of the selected ones. */
   public static class LineBoard extends Group {
      private List<SelectableItem> items = new ArrayList<SelectableItem>();
      private Label countLabel;

      LineBoard() {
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
   }

   /** Amount staked per line; DragonSlot scales line pays by it. */
   public static class BetConfig {
      private long betValue = 100;

      public long getBetValue() {
         return this.betValue;
      }
   }
}
