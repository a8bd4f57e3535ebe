package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;

public class ScratchMoneyTest {
	@Test
	public void back() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
			GdxTestSupport.click(GdxTestSupport.listening(home.mainStage.getRoot(), SaveGameListener.class));
			GdxTestSupport.render(3, 0.05f);
			System.out.println("SCREEN " + game.getScreen());
			CommandScreen c = (CommandScreen) game.getScreen();
			com.badlogic.gdx.scenes.scene2d.Actor back = GdxTestSupport.listening(c.mainStage.getRoot(), OpenScreenListener.class);
			System.out.println("BACK " + back + " " + back.getX() + "," + back.getY() + " " + back.getWidth() + "x" + back.getHeight());
			com.badlogic.gdx.math.Vector2 v = new com.badlogic.gdx.math.Vector2(40, 40);
			System.out.println("HIT " + c.mainStage.hit(27+20, 960+20, true));
			System.out.println("OVERLAY HIT " + c.overlayStage.hit(27+20, 960+20, true));
			for (com.badlogic.gdx.scenes.scene2d.Actor a : c.mainStage.getActors()) System.out.println(" main " + a + " " + a.getX()+","+a.getY()+" "+a.getWidth()+"x"+a.getHeight()+" vis "+a.isVisible()+" "+a.getTouchable());
			for (com.badlogic.gdx.scenes.scene2d.Actor a : c.overlayStage.getActors()) System.out.println(" over " + a + " " + a.getX()+","+a.getY()+" "+a.getWidth()+"x"+a.getHeight()+" vis "+a.isVisible());
			GdxTestSupport.click(back);
			GdxTestSupport.render(3, 0.05f);
			System.out.println("SCREEN " + game.getScreen());
		}
	}
}
