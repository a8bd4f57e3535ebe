/*
 * Sends the tapped emote as a chat message and closes the emote bar. The text sent is the image's
 * actor name, which buildEmoteBar sets to the emote key, and ChatMessage turns any message equal
 * to such a key back into an emote.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class EmoteClickListener extends ClickListener {
    final ChatPanel owner;
    final Image emote;

    EmoteClickListener(ChatPanel owner, Image emote) {
        this.owner = owner;
        this.emote = emote;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        NetworkClient.send(RequestFactory.buildRequest1300(34, emote.getName(), 1));
        // Only the emote bar is hidden; the preset bar and the toggle's mode are left unchanged.
        owner.emoteScroll.setVisible(false);
        owner.emoteBackground.setVisible(false);
    }
}
