/*
 * On click, handles each highlighted card in the dialog. It stores the card's playNumber as
 * currentLevel and its price as roomId, fades the dim background from alpha 0 to 0.7 over 0.3 s,
 * and titles the overlay from two string-table entries plus the level and formatted roomId. It
 * then slides the overlay to (0, 0) with a swing over 0.3 s. When several cards are highlighted,
 * the last one's values remain.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.ui.ItemCard;

class ShowSelectedInfoListener
  extends ClickListener
{
  final TabbedInfoDialog dialog;
  
  ShowSelectedInfoListener(TabbedInfoDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    for (ItemCard i : this.dialog.cards) {
      if (i.highlighted)
      {
        this.dialog.currentLevel = i.playNumber;
        this.dialog.roomId = i.price;
        this.dialog.dimBackground.setVisible(true);
        this.dialog.dimBackground.addAction(Actions.sequence(Actions.alpha(0.0F), 
          Actions.alpha(0.7F, 0.3F)));
        
        this.dialog.overlay.setTitle(Assets.getString("wdut-bcccmu") + " " + this.dialog.currentLevel + Assets.getString("wdut-s") + " " + Formatter.format((long) this.dialog.roomId));
        this.dialog.overlay.setVisible(true);
        Interpolation.Swing interpolation = Interpolation.swing;
        this.dialog.overlay.addAction(Actions.moveTo(0.0F, 0.0F, 0.3F, interpolation));
      }
    }
  }
}
