package dalrivio.coup.gamebaichamnet.game.screen;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.taixiu.BetPanel;
import dalrivio.coup.gamebaichamnet.taixiu.TaiXiuPanel;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

/** Tài Xỉu played at a card table: the accepted bet comes off the own seat's money too. */
public class TaiXiuAtTableTest {

	@Test
	public void anAcceptedBetLowersTheOwnSeatsMoney() throws Exception {
		TaiXiuPanel.destroyInstance();
		TaiXiuPanel.resultShown = false;
		TablePlayScreen table = TablePlayScreenTest.join(false);
		click(BaseGameScreen.bubble);
		TaiXiuPanel panel = TaiXiuPanel.getInstance();
		assertSame(table.overlayStage, panel.getStage());
		feed("{\"mid\":1801,\"a0\":1,\"mode\":1,\"state\":1,\"h9\":5001,\"duration\":30,\"g20\":-1}");
		click(panel.xiuBetButton);
		click(GdxTestSupport.find(panel, a -> a instanceof LabeledButton && texts((Group) a).contains("5.000")).get(0));
		click(GdxTestSupport.find(panel, a -> a instanceof Image && ((Image) a).getDrawable() == Assets.getDrawable("taixiu-btn-dongy")).get(0));
		assertEquals(5000, BetPanel.lastBet);

		String bet = "\"a0\":3,\"code\":11000,\"userId\":1001,\"g20\":0,\"h7\":5000,\"h9\":5001,\"duration\":28,\"xiuTotal\":5000,\"xiuCount\":1}";
		feed("{\"mid\":1801,\"mode\":2,\"state\":0," + bet, "{\"mid\":1801,\"mode\":1,\"state\":1," + bet);
		assertEquals(45000, TablePlayScreen.selfPlayer.coins);
		assertEquals(45000, Menu.GameState.currentUser.gold);
	}
}
