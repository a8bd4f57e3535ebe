package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

/**
 * Line picker of the dragon slot: 15 tiles mirrored onto the board's line items (tile n pairs with
 * item n - 1), and the bulk tabs all (A), odd (B), clear (C) and even (D).
 */
public class SelectionPanel extends com.badlogic.gdx.scenes.scene2d.Group {
   List<SelectableTile> tiles = new ArrayList<SelectableTile>();
   SelectableItem tabA, tabB, tabC, tabD;

   public SelectionPanel() {
      Image bg = new Image(Assets.getDrawable("blackbg"));
      bg.getColor().a = 0.7f;
      bg.setSize(Screen2.width, Screen2.height);
      bg.addListener(new RemoveActorListener(this));
      addActor(bg);

      Image panel = Assets.loadImage("dragon/rongthieng-bg2");
      panel.setSize(1260, 854);
      panel.setPosition(345, 150);
      addActor(panel);

      Table table = new Table();
      table.setBounds(470, 330, 980, 560);
      for (int i = 1; i <= 15; i++) {
         final SelectableTile tile = new SelectableTile("dragon/line-" + i, "dragon/line-mark", i);
         tile.setSelected(((SelectableItem) FriendManager.getInstance().getBoard().getItems().get(i - 1)).isActive());
         tile.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
               super.clicked(event, x, y);
               tile.setSelected(!tile.isSelected());
               ((SelectableItem) FriendManager.getInstance().getBoard().getItems().get(tile.getIndex() - 1)).setChecked(tile.isSelected());
               FriendManager.getInstance().getBoard().refresh();
            }
         });
         tiles.add(tile);
         table.add(tile).width(160).height(100).pad(15);
         if (i % 5 == 0)
            table.row();
      }
      addActor(table);

      tabA = new SelectableItem("dragon/tat-ca", "dragon/tat-ca-active", true);
      tabA.setPosition(560, 190);
      tabA.addListener(new BulkListener(0));
      tabB = new SelectableItem("dragon/dong-le", "dragon/dong-le-active", true);
      tabB.setPosition(960, 190);
      tabB.addListener(new BulkListener(1));
      tabC = new SelectableItem("dragon/chon-lai", "dragon/chon-lai-active", true);
      tabC.setPosition(1160, 190);
      tabC.addListener(new BulkListener(2));
      tabD = new SelectableItem("dragon/dong-chan", "dragon/dong-chan-active", true);
      tabD.setPosition(760, 190);
      tabD.addListener(new ResetSelectionListener(this));
      addActor(tabA);
      addActor(tabB);
      addActor(tabC);
      addActor(tabD);

      Image closeButton = ButtonFactory.createButton("dragon/close");
      closeButton.setScale(1.3f);
      closeButton.setPosition(1449, 900);
      closeButton.addListener(new RemoveActorListener(this));
      addActor(closeButton);
   }

   /** Tabs A-C: 0 selects every line, 1 the odd ones (1, 3, 5 ...), 2 none. */
   private class BulkListener extends ClickListener {
      final int mode;

      BulkListener(int mode) {
         this.mode = mode;
      }

      @Override
      public void clicked(InputEvent event, float x, float y) {
         super.clicked(event, x, y);
         tabA.setImagesState(mode == 0);
         tabB.setImagesState(mode == 1);
         tabC.setImagesState(mode == 2);
         tabD.setImagesState(false);
         for (int index = 0; index < tiles.size(); index++) {
            boolean selected = mode == 0 || (mode == 1 && index % 2 == 0);
            tiles.get(index).setSelected(selected);
            ((SelectableItem) FriendManager.getInstance().getBoard().getItems().get(index)).setChecked(selected);
         }
         FriendManager.getInstance().getBoard().refresh();
      }
   }
}
