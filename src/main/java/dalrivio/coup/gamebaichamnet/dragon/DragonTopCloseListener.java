package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DragonTopCloseListener extends ClickListener
{
    final DragonTopPanel panel;

    DragonTopCloseListener(DragonTopPanel panel) {
        this.panel = panel;
    }

    /**
     * Closes whatever instance DragonTopPanel currently holds, not the stored panel field.
     */
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        DragonTopPanel.close();
    }
}
