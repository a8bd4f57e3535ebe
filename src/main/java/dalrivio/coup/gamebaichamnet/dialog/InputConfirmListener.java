/*
 * Sends a request built from the amount typed into the dialog's input field, or shows a
 * string-table message when the field is empty.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class InputConfirmListener
  extends ClickListener
{
  final TabbedInfoDialog dialog;
  
  InputConfirmListener(TabbedInfoDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    if (!this.dialog.inputField.getText().toString().equals("")) {
      // Trims the text and strips dots before parsing, so "1.500.000" becomes 1500000. The number
      // goes to RequestFactory.buildRequest2021 together with 2, and the side panel is updated
      // afterwards.
      NetworkClient.send(RequestFactory.buildRequest2021(Integer.parseInt(this.dialog.inputField.getText().toString().trim().replace(".", "")), 2));
      this.dialog.updateSidePanel(true);
    }
    else {
      this.dialog.gameScreen.showMessage(Assets.getString("wdut-nscth"), 100, 770, true);
    }
  }
}
