/*
 * When the update button is clicked, opens the link held in Menu.GameState.updateUrl with the
 * platform's URI handler and logs that link under the tag "Update".
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Menu;

class OpenUpdateUrlListener
  extends ClickListener
{
  final UpdateDialog updateDialog;
  
  OpenUpdateUrlListener(UpdateDialog updateDialog)
  {
    this.updateDialog = updateDialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    Gdx.net.openURI(Menu.GameState.updateUrl);
    Gdx.app.log("Update", Menu.GameState.updateUrl);
  }
}
