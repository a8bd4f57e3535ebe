/*
 * Opens an event panel on click. A description that begins with a link is opened in the system
 * browser. Any other description switches the dialog to detail mode: the list, dots, divider and
 * empty image are hidden, the inner background and back button are shown, and a detail panel is
 * added.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.ItemPanel;

class ItemClickListener extends ClickListener {

    final EventDialog owner;
    final ItemPanel item;

    ItemClickListener(final EventDialog owner, final ItemPanel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        String description = item.getDescription().trim();
        if (description.substring(0, Math.min(5, description.length())).contains("http")) {// description chứa link thì mở link
            Gdx.net.openURI(item.getDescription());
        } else {
            try {
                owner.eventScroll.setVisible(false);
                owner.dotScroll.setVisible(false);
                owner.divider.setVisible(false);
                owner.innerBackground.setVisible(true);
                owner.backButton.setVisible(true);
                owner.emptyImage.setVisible(false);
                owner.showDetail(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
