/*
 * Builds a one-line win notice over a background image: the player's name in orange, the fixed
 * word "vừa", then one of two localized strings chosen by the second argument.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;

public class BigWinBanner extends Group {

	
	public BigWinBanner(String s, int i) {
		
		Label justWon = new Label("vừa", Assets.SkinHolder.skin);
		Label userName = new Label(s, Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
		
		Label won;
		// Only -1 selects the first string; any other value, including 0, selects the second.
		if (i == -1) {
			won = new Label(Assets.getString("tx-lsp-nh"), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
		} else {
			won = new Label(Assets.getString("tx-lsp-tl"), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
		}
		
		
		Image bg = Assets.loadImage("minigame/big_win_event");
		// The background is as wide as the three labels plus 50: 20 before the name, 10 between
		// each pair of labels and 10 after the last.
		bg.setWidth(userName.getPrefWidth() + 50 + justWon.getPrefWidth() + won.getPrefWidth());
		this.addActor(bg);
		
		userName.setPosition(20, 5);
		this.addActor(userName);
		
		justWon.setPosition(30 + userName.getPrefWidth(), 5);
		this.addActor(justWon);
		
		won.setPosition(40 + userName.getPrefWidth() + justWon.getPrefWidth(), 5);
		this.addActor(won);
	}
	
}
