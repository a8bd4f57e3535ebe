package dalrivio.coup.gamebaichamnet.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;

/** The buy-in's range: from the table's bet up to the balance or ten bets, in steps of one bet. */
public class StakeDialogTest {

	static Stage windows;

	static Actor icon(String drawable) {
		return GdxTestSupport.find(windows.getRoot(), a -> a instanceof Image
				&& ((Image) a).getDrawable() == Assets.SkinHolder.skin.getDrawable(drawable)).get(0);
	}

	static StakeDialog open(long gold, int bet) throws Exception {
		GdxTestSupport.game();
		GameState.gameType = 2;
		GameState.currentUser.gold = gold;
		DeskInfo desk = new DeskInfo();
		desk.minBet = bet;
		windows = new Stage();
		StakeDialog dialog = new StakeDialog(new Stage(), windows);
		dialog.show(true, false, desk);
		return dialog;
	}

	@Test
	public void theStakeStaysBetweenOneBetAndTheBalanceOrTenBets() throws Exception {
		StakeDialog dialog = open(3000, 500);
		assertEquals(500, dialog.getStake());
		for (int i = 0; i < 10; i++)
			GdxTestSupport.click(icon("plus-icon"));
		assertEquals(3000, dialog.getStake());
		for (int i = 0; i < 10; i++)
			GdxTestSupport.click(icon("subtract-icon"));
		assertEquals(500, dialog.getStake());

		dialog = open(100000, 500);
		dialog.moveSliderBy(650, 1);
		assertEquals(5000, dialog.getStake());
		dialog.slider.setPosition(0, 0);
		dialog.syncSliderToStake();
		assertEquals(500, dialog.getStake());
	}
}
