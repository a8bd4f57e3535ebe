/*
 * Links one PlayerCard to the PlayerInfo it shows. A click passes that player's user name, id and
 * avatar, along with the card's title, to ShopScreen.selectPlayer, with an empty string as the
 * third argument.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.game.ShopScreen;
import dalrivio.coup.gamebaichamnet.protocol.PlayerInfo;
import dalrivio.coup.gamebaichamnet.ui.PlayerCard;

public class ButtonClickListener extends ClickListener {
    final ShopScreen screen;
    final PlayerInfo item;
    final PlayerCard button;

    public ButtonClickListener(ShopScreen shopScreen, PlayerInfo playerInfo, PlayerCard playerCard) {
        this.screen = shopScreen;
        this.item = playerInfo;
        this.button = playerCard;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.selectPlayer(item.getUserName(), item.getId(), "", item.getAvatar(), button.title);
    }
}
