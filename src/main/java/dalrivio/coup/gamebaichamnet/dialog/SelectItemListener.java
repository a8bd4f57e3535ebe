/*
 * Selects one card when clicked: it checks the card's frame, highlights it and shows its progress
 * as a percent, so 45 is displayed as "45 %". Every other card is unchecked, and the unlocked ones
 * are unhighlighted; locked cards keep their current look.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.data.ProgressModel;
import dalrivio.coup.gamebaichamnet.ui.ItemCard;

class SelectItemListener
  extends ClickListener
{
  final TabbedInfoDialog dialog;
  final ItemCard item;
  final ProgressModel itemInfo;
  
  SelectItemListener(TabbedInfoDialog dialog, ItemCard item, ProgressModel itemInfo)
  {
    this.dialog = dialog;
    this.item = item;
    this.itemInfo = itemInfo;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    this.item.frame.setChecked(true);
    this.item.highlight();
    this.dialog.valueLabel.setText(this.itemInfo.getPercent() + " %");
    for (ItemCard i : this.dialog.cards) {
      if (i != this.item)
      {
        i.frame.setChecked(false);
        if (i.unlocked) {
          i.unhighlight();
        }
      }
    }
  }
}
