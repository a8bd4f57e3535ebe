/*
 * Switches the chat dialog between the emoticon pane and the quick pane, each shown with its
 * bubble. The sendEnabled flag holds the state and sets the toggle button's checked state.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleListener extends ClickListener {
    final ChatDialog m;

     ToggleListener( ChatDialog m) {
        this.m = m;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The button takes the old flag value before the flag flips. For example, with sendEnabled
        // false, the first click unchecks the button and the flag becomes true.
        m.emoticonButton.setChecked(m.sendEnabled);
        m.sendEnabled = !m.sendEnabled;
        // Branches on isSelected, not on the flag, so the panes follow whatever state the button
        // reports after setChecked.
        if (m.emoticonButton.isSelected()) {
            m.emoticonPane.setVisible(true);
            m.emoticonBubble.setVisible(true);

            m.quickPane.setVisible(false);
            m.quickBubble.setVisible(false);
        } else {
            m.emoticonPane.setVisible(false);
            m.emoticonBubble.setVisible(false);

            m.quickPane.setVisible(true);
            m.quickBubble.setVisible(true);
        }
    }
}
