package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.entity.Item;

class ConfirmSendListener extends ClickListener {
  final QuestDialog screen;
  
  final Item item;
  
  ConfirmSendListener(QuestDialog parent, Item item) {
    this.screen = parent;
    this.item = item;
  }
  
  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    // When the status label reads "0 " plus the str-d text, a message is shown and no item is
    // selected.
    if (this.screen.statusLabel.getText().toString().equals("0 " + Assets.getString("str-d"))) {
      this.screen.owner.showMessage(Assets.getString("wdnvhttd"), 0, 770, true);
      return;
    } 
    this.screen.selectedIndex = this.item.getIndex();
    this.screen.blackBackground.setVisible(true);
    // The backdrop starts fully transparent and fades to 0.7 alpha over 0.3 s.
    this.screen.blackBackground.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.alpha(0.7F, 0.3F)));
    // The prompt joins the prompt text, formatted cost, joiner text, formatted count, lowercased
    // item name and " ?". For example, cost 1000 and count 5 fill the two number slots.
    this.screen.overlay.setTitle(String.valueOf(Assets.getString("wddqcf-bcccmd")) + " " + 
        Formatter.format((long) this.item.getCost()) + " " + Assets.getString("wdnv-ddn") + " " + 
        Formatter.format((long) this.item.getCount()) + " " + Menu.GameState.itemName.toLowerCase() + " ?");
    this.screen.overlay.setVisible(true);
    Interpolation interp = Interpolation.swing;
    // The overlay slides to the window origin over 0.3 s.
    this.screen.overlay.addAction(Actions.moveTo(0.0F, 0.0F, 0.3F, interp));
  }
}
