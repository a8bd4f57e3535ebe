/*
 * Switches the chat panel between its emote bar and its preset-phrase bar when the toggle is
 * tapped. It reads and writes ChatPanel's package-private chatToggle, presetMode and bar fields
 * directly, so it has to stay in the same package.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatToggleListener extends ClickListener {
    final ChatPanel owner;
    final DragonBallScreen screen;

    ChatToggleListener(ChatPanel owner, DragonBallScreen screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.chatBox.showCount(false, 0);
        owner.chatToggle.setOrigin(28, 23);
        // The toggle's image state is set from the mode before the mode is flipped; isFirstVisible
        // then decides which bar is shown.
        owner.chatToggle.setFirstImageActive(owner.presetMode);
        owner.presetMode = !owner.presetMode;
        if (owner.chatToggle.isFirstVisible()) {
            owner.emoteBackground.setVisible(true);
            // toFront lifts the shown bar and its background above the other bar, which occupies
            // nearly the same spot.
            owner.emoteBackground.toFront();
            owner.emoteScroll.setVisible(true);
            owner.emoteScroll.toFront();
            owner.presetScroll.setVisible(false);
            owner.presetBackground.setVisible(false);
        } else {
            owner.emoteScroll.setVisible(false);
            owner.emoteBackground.setVisible(false);
            owner.presetBackground.setVisible(true);
            owner.presetBackground.toFront();
            owner.presetScroll.setVisible(true);
            owner.presetScroll.toFront();
        }
    }
}
