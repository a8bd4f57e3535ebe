package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

/** The profile dialog (account, password, phone and email, OTP security, safe) as a player uses it. */
public class ProfileDialogTest {

	/** The own profile (1210) with the account's private part. */
	static final String PROFILE = "{\"mid\":1210,\"g21\":1001,\"nickname\":\"toi\",\"tableId\":3,\"avatarIndex\":2,\"vipLevel\":2,"
			+ "\"balance\":120000,\"signature\":\"\",\"country\":\"\",\"rankType\":0,\"flags\":0,\"coinA\":5000,\"coinB\":7,\"coinC\":40}";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	@After
	public void rules() {
		GameState.phoneActivationEnabled = "1";
	}

	/** Home, the own avatar tapped, the profile asked for (1210) and answered with this one. */
	BaseGameScreen open(String profile) throws Exception {
		GdxTestSupport.game();
		server = new GdxTestSupport.Peer();
		BaseGameScreen home = GdxTestSupport.home(1001, "toi", 100000);
		// the home's banner lands first, then the home's pending popups run
		render(30, 0.05f);
		click(GameState.currentUser.avatarView);
		assertEquals(1001, server.read(1210).getLong("g21"));
		server.send(profile);
		GdxTestSupport.until(() -> GameState.currentUser.gold == new Message(profile).getLong("balance"));
		render(2, 0.05f);
		return home;
	}

	static Group dialog(BaseGameScreen screen) {
		return screen.overlayStage.getRoot();
	}

	/** Taps the visible button or label that reads the string of this key. */
	static void tap(BaseGameScreen screen, String key) throws InterruptedException {
		String text = Assets.getString(key);
		click(GdxTestSupport.find(dialog(screen), a -> (a instanceof LabeledButton && texts((Group) a).contains(text))
				|| (a instanceof Label && ((Label) a).getText().toString().equals(text))).get(0));
		render(2, 0.05f);
	}

	/** The visible text field showing this key's hint. */
	static TextField field(BaseGameScreen screen, String hintKey) {
		return (TextField) GdxTestSupport.find(dialog(screen),
				a -> a instanceof TextField && Assets.getString(hintKey).equals(((TextField) a).getMessageText())).get(0);
	}

	/** How many times the text shows (toasts stay a while). */
	static long shown(BaseGameScreen screen, String text) {
		return texts(dialog(screen)).stream().filter(text::equals).count();
	}

	static boolean says(BaseGameScreen screen, String text) {
		return texts(dialog(screen)).contains(text);
	}

	@Test(timeout = 60000)
	public void theOwnAvatarOnHomeAndInALobbyOpensTheProfileWithTheAccount() throws Exception {
		BaseGameScreen home = open(PROFILE.replace("\"country\":\"\"", "\"country\":\"toi@mail.vn\"")
				.replace("\"signature\":\"\"", "\"signature\":\"0912345678\""));
		assertTrue(says(home, "toi"));
		assertTrue(says(home, "toi@mail.vn"));
		assertTrue(says(home, "0912345678"));
		assertTrue(says(home, "120.000"));
		assertTrue(says(home, "7 " + Assets.getString("wdp-st")));
		assertEquals(5000, GameState.currentUser.silver);

		((HomeScreen) home).enterRoom(3);
		server.read(1107);
		server.send("{\"mid\":1107,\"rooms\":[]}");
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.until(() -> game.getScreen() instanceof TableScreen);
		BaseGameScreen lobby = (BaseGameScreen) game.getScreen();
		click(GameState.currentUser.avatarView);
		assertEquals(1001, server.read(1210).getLong("g21"));
		server.send(PROFILE);
		GdxTestSupport.until(() -> GameState.currentUser.gold == 120000);
		render(2, 0.05f);
		assertTrue(says(lobby, "toi"));
		assertTrue(says(lobby, Assets.getString("wdp-ccn")));
	}

	@Test(timeout = 60000)
	public void aPickedAvatarIsAskedForAndShownWithItsMessage() throws Exception {
		BaseGameScreen home = open(PROFILE);
		PlayerInfoPanel2 own = GameState.currentUser.avatarView;
		// the big avatar in the dialog opens the grid of 17
		click(GdxTestSupport.listening(dialog(home), AccountTabListener.class));
		render(2, 0.05f);
		Actor eleven = GdxTestSupport.find(dialog(home),
				a -> a instanceof PlayerInfoPanel2 && ((PlayerInfoPanel2) a).getAvatarIndex() == 11).get(0);
		click(eleven);
		Message request = server.read(1400);
		assertEquals(11, request.getInt("a20"));
		server.send("{\"mid\":1400,\"success\":true,\"a20\":11}");
		GdxTestSupport.until(() -> GameState.currentUser.avatar == 11);
		render(2, 0.05f);
		assertTrue(GameState.currentUser.avatarView != own);
		assertEquals(11, GameState.currentUser.avatarView.getAvatarIndex());
		assertTrue(GameState.currentUser.avatarView.getStage() == home.mainStage);
		assertTrue(says(home, Assets.getString("ps-bddatc")));
		// the dialog's own avatar follows
		assertFalse(GdxTestSupport.find(dialog(home),
				a -> a instanceof PlayerInfoPanel2 && ((PlayerInfoPanel2) a).getAvatarIndex() == 11).isEmpty());
	}

	/** The password panel's three fields filled, then its OK tapped. */
	static void password(BaseGameScreen screen, String old, String fresh, String again) throws InterruptedException {
		field(screen, "wdip-nmkc").setText(old);
		field(screen, "wdip-nmkm").setText(fresh);
		field(screen, "wdp-nlmkm").setText(again);
		tap(screen, "wdp-dy");
	}

	@Test(timeout = 60000)
	public void aNewPasswordGoesWithTheOldOneAndTheServersAnswerShows() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-mk");
		password(home, "abc123", "moi456", "moi456");
		Message request = server.read(1123);
		assertEquals("abc123", request.getString("e18"));
		assertEquals("moi456", request.getString("e5"));
		server.send("{\"mid\":1123,\"success\":true,\"text\":\"Đã cập nhật mật khẩu\"}");
		GdxTestSupport.until(() -> says(home, "Đã cập nhật mật khẩu"));
		assertTrue(says(home, "Đã cập nhật mật khẩu"));
	}

	@Test(timeout = 60000)
	public void thePasswordPanelsChecksSayWhatIsWrongAndSendNothing() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-mk");
		String[][] cases = { { "abc123", "", "", "wdp-mkmkddt" }, { "abc123", "ab12", "ab12", "wdp-mes2" },
				{ "abc123", "moi 456", "moi 456", "wdp-mes2" }, { "abc123", "moi456", "", "wdp-mes3" },
				{ "abc123", "moi456", "moi457", "wdp-nlmkkd" }, { "", "moi456", "moi456", "wdp-mkckddt" },
				{ "moi456", "moi456", "moi456", "wdp-mkmvmkcgn" } };
		for (String[] c : cases) {
			long shown = shown(home, Assets.getString(c[3]));
			password(home, c[0], c[1], c[2]);
			assertTrue(c[3], shown(home, Assets.getString(c[3])) > shown);
		}
		// none of them was sent: the next request is the good one
		password(home, "abc123", "moi456", "moi456");
		assertEquals("moi456", server.read(1123).getString("e5"));
	}

	@Test(timeout = 60000)
	public void aPhoneAndEmailSetShowInTheProfile() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-tt");
		field(home, "wdip-nsdt").setText("0912345678");
		field(home, "wdip-ndcem").setText("toi@mail.vn");
		tap(home, "wdp-dy");
		Message request = server.read(1123);
		assertEquals("0912345678", request.getString("f6"));
		assertEquals("toi@mail.vn", request.getString("b21"));
		server.send("{\"mid\":1123,\"success\":true,\"text\":\"Đã cập nhật email, số điện thoại\"}");
		// the profile is asked for again and its page shows them
		GdxTestSupport.until(() -> says(home, Assets.getString("str-cntttc")));
		server.read(1210);
		server.send(PROFILE.replace("\"country\":\"\"", "\"country\":\"toi@mail.vn\"")
				.replace("\"signature\":\"\"", "\"signature\":\"0912345678\""));
		GdxTestSupport.until(() -> says(home, "toi@mail.vn"));
		render(2, 0.05f);
		assertTrue(says(home, Assets.getString("str-cntttc")));
		assertTrue(says(home, "toi@mail.vn"));
		assertTrue(says(home, "0912345678"));
	}

	static final String PHONE = PROFILE.replace("\"signature\":\"\"", "\"signature\":\"0912345678\"");

	@Test(timeout = 60000)
	public void aProvenPhoneAndAnEmailShowLockedWithThePhoneActivationOff() throws Exception {
		GameState.phoneActivationEnabled = "0";
		// the phone proven (rankType 1) and an email: both locked, nothing left to send
		BaseGameScreen home = open(PHONE.replace("\"rankType\":0", "\"rankType\":1")
				.replace("\"country\":\"\"", "\"country\":\"toi@mail.vn\""));
		tap(home, "p-tb-tt");
		assertEquals("toi@mail.vn", field(home, "wdip-ndcem").getText());
		assertFalse(says(home, Assets.getString("wdp-dy")));
	}

	@Test(timeout = 60000)
	public void thePhoneIsProvenByAnOtpWhichThenSwitchesOffAndTheNumberChanges() throws Exception {
		BaseGameScreen home = open(PHONE);
		tap(home, "p-tb-bm");
		assertTrue(says(home, "0912345678"));
		tap(home, "wdp-t");
		// the code is asked for by SMS, through the stand-in: nothing goes to the game server
		tap(home, "str-img");
		field(home, "str-nmotp").setText("123456");
		tap(home, "wdp-kh");
		Message request = server.read(1998);
		assertEquals("123456", request.getString("a13"));
		server.send("{\"mid\":1998,\"state\":1,\"message\":\"Xác thực số điện thoại thành công\"}");
		GdxTestSupport.until(() -> says(home, Assets.getString("wdp-p-b3")));
		assertEquals(1, GameState.currentUser.phoneVerified);
		assertEquals(1, GameState.currentUser.otpEnabled);

		// OTP off: the switch (its top image, as a tap lands) asks for a code first
		click(((SelectableItem) GdxTestSupport.listening(dialog(home), TogglePanelClick.class)).getChildren().peek());
		render(8, 0.05f);
		field(home, "str-nmotp").setText("654321");
		tap(home, "wdp-strtotp");
		request = server.read(1997);
		assertEquals(0, request.getInt("g20"));
		assertEquals("654321", request.getString("a13"));
		server.send("{\"mid\":1997,\"on\":true,\"message\":\"Đã tắt bảo mật OTP\"}");
		GdxTestSupport.until(() -> says(home, Assets.getString("wdp-p-b4")));
		assertEquals(0, GameState.currentUser.otpEnabled);

		// a new number: a code of the old one, then the new number
		click(GdxTestSupport.listening(dialog(home), ModeFourClick.class));
		render(2, 0.05f);
		field(home, "str-nmotp").setText("111222");
		tap(home, "wdp-t");
		field(home, "wdip-nsdtm").setText("0987654321");
		tap(home, "wdp-kh");
		request = server.read(1999);
		assertEquals("111222", request.getString("a13"));
		assertEquals("0987654321", request.getString("f6"));
		server.send("{\"mid\":1999,\"status\":1,\"message\":\"Đã đổi số điện thoại thành 0987654321\"}");
		GdxTestSupport.until(() -> says(home, Assets.getString("wdp-p-changesdt3")));
		assertTrue(says(home, "Đã đổi số điện thoại thành 0987654321"));
	}

	@Test(timeout = 60000)
	public void theOtpStepsRefuseAShortPhoneAnEmptyCodeAndTheServersNo() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-bm");
		field(home, "wdip-nsdt").setText("0912");
		long shown = shown(home, Assets.getString("wdp-mes6"));
		tap(home, "wdp-t");
		assertEquals(shown + 1, shown(home, Assets.getString("wdp-mes6")));
		// a phone first goes to the account (1123), then page two asks for its code
		field(home, "wdip-nsdt").setText("0912345678");
		tap(home, "wdp-t");
		assertEquals("0912345678", server.read(1123).getString("f6"));
		server.send("{\"mid\":1123,\"success\":true,\"text\":\"Đã cập nhật số điện thoại\"}");
		GdxTestSupport.until(() -> says(home, Assets.getString("wdp-p-b2")));
		tap(home, "wdp-kh");
		assertTrue(says(home, Assets.getString("str-vlnotpt")));
		field(home, "str-nmotp").setText("000000");
		tap(home, "wdp-kh");
		assertEquals("000000", server.read(1998).getString("a13"));
		server.send("{\"mid\":1998,\"state\":0,\"message\":\"Mã OTP không đúng\"}");
		GdxTestSupport.until(() -> says(home, "Mã OTP không đúng"));
		assertEquals(0, GameState.currentUser.phoneVerified);
		assertTrue(says(home, Assets.getString("wdp-p-b2")));
		assertFalse(says(home, Assets.getString("wdp-p-b3")));
	}

	/** The safe of the security tab, with this amount typed. */
	static void safe(BaseGameScreen screen, String amount) throws InterruptedException {
		field(screen, "wdp-nsc").setText(amount);
		tap(screen, "wdp-dy");
	}

	@Test(timeout = 60000)
	public void theSafeTakesGoldInGivesItBackWithTheOtpRowAndListsItsMoves() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-bm");
		tap(home, "p-tb-ks");
		// putting in (the tab open first) needs no code
		assertTrue(GdxTestSupport.find(dialog(home), a -> a instanceof TextField
				&& Assets.getString("str-nmotp").equals(((TextField) a).getMessageText())).isEmpty());
		safe(home, "20000");
		Message request = server.read(1996);
		assertEquals(1, request.getInt("g20"));
		assertEquals(20000, request.getLong("e0"));
		server.send("{\"mid\":1996,\"status\":1,\"message\":\"Đã gửi 20.000 vàng\",\"x\":100000,\"y\":25000}");
		GdxTestSupport.until(() -> GameState.currentUser.silver == 25000);
		render(2, 0.05f);
		assertTrue(says(home, "25.000"));
		assertTrue(says(home, "100.000"));

		// taking out shows the OTP row and sends its code
		tap(home, "p-tb-ks");
		tap(home, "wdp-hd-r");
		field(home, "str-nmotp").setText("246810");
		safe(home, "5000");
		request = server.read(1996);
		assertEquals(0, request.getInt("g20"));
		assertEquals(5000, request.getLong("e0"));
		server.send("{\"mid\":1996,\"status\":1,\"message\":\"Đã rút 5.000 vàng\",\"x\":105000,\"y\":20000}");
		GdxTestSupport.until(() -> GameState.currentUser.silver == 20000);
		assertEquals(105000, GameState.currentUser.gold);

		click(GdxTestSupport.listening(dialog(home), CopyCodeListener.class));
		assertEquals(1001, server.read(2000).getLong("g21"));
		server.send(new Message().put("mid", 2000).put("text", "[{\"i4\":\"2024-05-01 12:00:00\",\"g20\":0,\"b7\":5000,\"b11\":20000},"
				+ "{\"i4\":\"2024-05-01 09:00:00\",\"g20\":1,\"b7\":20000,\"b11\":25000}]").toString());
		GdxTestSupport.until(() -> says(home, "5.000"));
		assertTrue(says(home, "20.000"));
		assertTrue(says(home, Assets.getString("wdp-hd-g")));
		assertTrue(says(home, "12:00:00"));
	}

	@Test(timeout = 60000)
	public void theSafeRefusesMoreThanHeldAndSaysTheServersNo() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-bm");
		tap(home, "p-tb-ks");
		safe(home, "200000");
		assertTrue(says(home, Assets.getString("wdp-scglhschc")));
		tap(home, "wdp-hd-r");
		safe(home, "6000");
		assertTrue(says(home, Assets.getString("wdp-scrlhsctk")));
		safe(home, "5000");
		assertEquals(5000, server.read(1996).getLong("e0"));
		server.send("{\"mid\":1996,\"status\":0,\"message\":\"Mã OTP không đúng\",\"x\":120000,\"y\":5000}");
		GdxTestSupport.until(() -> says(home, "Mã OTP không đúng"));
		assertEquals(5000, GameState.currentUser.silver);
	}

	@Test(timeout = 60000)
	public void theVipBoardListsTheLevelsAndAReferralCodeIsEnteredAndRewarded() throws Exception {
		BaseGameScreen home = open(PROFILE);
		tap(home, "p-tb-v");
		server.read(2029);
		server.send("{\"mid\":2029,\"status\":1,\"levels\":[{\"vip\":0,\"condition\":0,\"limit\":\"0K\",\"chips\":0,"
				+ "\"advance\":0,\"advanceRate\":0,\"feeRate\":5},{\"vip\":1,\"condition\":100,\"limit\":\"50K\","
				+ "\"chips\":5000,\"advance\":10000,\"advanceRate\":10,\"feeRate\":4}]}");
		GdxTestSupport.until(() -> says(home, "50K"));
		assertTrue(says(home, "- - -"));
		assertTrue(says(home, "10.000"));
		assertTrue(says(home, "10 %"));

		tap(home, "p-tb-mgt");
		assertEquals(0, server.read(2051).getInt("h10"));
		String page = "{\"mid\":2051,\"status\":1,\"text\":\"\",\"content\":\"Mã giới thiệu là tên nhân vật\",\"pageCount\":1,"
				+ "\"records\":[{\"name\":\"minh88\",\"time\":\"2024-05-01 10:00:00\",\"status\":1,\"value\":1003}]}";
		server.send(page);
		GdxTestSupport.until(() -> !GdxTestSupport.find(dialog(home), a -> a instanceof TextField).isEmpty());
		field(home, "p-tb-mgt-ntngt").setText("lan99");
		tap(home, "p-tb-mgt-xn");
		assertEquals("lan99", server.read(2052).getString("h1"));
		server.send("{\"mid\":2052,\"status\":1,\"message\":\"Đã nhập mã giới thiệu của lan99\"}");
		GdxTestSupport.until(() -> says(home, "Đã nhập mã giới thiệu của lan99"));
		assertEquals(0, server.read(2051).getInt("h10"));
		server.send(page.replace("\"status\":1,\"text\":\"\"", "\"status\":2,\"text\":\"lan99\""));
		GdxTestSupport.until(() -> says(home, Assets.getString("p-tb-ngt")));
		assertTrue(says(home, "lan99"));

		// the list of those who entered the own code: a reward to take
		tap(home, "p-tb-ls");
		tap(home, "p-tb-mgt-nt");
		assertEquals(1003, server.read(2053).getInt("c6"));
		server.send("{\"mid\":2053,\"status\":1,\"message\":\"Nhận 10.000 vàng nhờ minh88\",\"balance\":130000,\"mode\":1}");
		GdxTestSupport.until(() -> GameState.currentUser.gold == 130000);
		// the page shown is asked for again
		assertEquals(1, server.read(2051).getInt("h10"));
	}
}
