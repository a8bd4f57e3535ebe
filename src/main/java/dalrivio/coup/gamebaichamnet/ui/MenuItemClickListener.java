/*
 * On click, builds a fresh CommandScreen for the game, gives it the stored command string and
 * makes it the game's active screen.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.screens.CommandScreen;

class MenuItemClickListener extends ClickListener {

    final PlayerRecordRow owner;
    final MainGame screen;
    final String command;

    MenuItemClickListener(PlayerRecordRow owner, MainGame screen, String command) {
        this.owner = owner;
        this.screen = screen;
        this.command = command;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A new screen object is made on every click; none is reused between clicks.
        CommandScreen cmdScreen = new CommandScreen(screen);
        cmdScreen.setCommand(command);
        screen.setScreen(cmdScreen);
    }
}
