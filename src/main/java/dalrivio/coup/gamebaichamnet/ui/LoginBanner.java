/*
 * Assembles a login banner from layered images, later ones drawing above earlier ones: a spinner,
 * a scaled glow, a pulsing logo, a rotating sparkle, an animated starlight effect and a star image
 * on top. All motion is set up once here through forever actions, so the group needs no further
 * calls.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class LoginBanner extends Group {
	
	public LoginBanner() {
		RollingSpinner v = new RollingSpinner();
		v.setPosition(100, 200);
		addActor(v);

		Image logoGlow = new Image(Assets.SkinHolder.skin.getDrawable("db-login-logobg"));
		logoGlow.setScale(1.7f);
		logoGlow.setPosition(0, 0);
		addActor(logoGlow);
		
		Image dbLogo = new Image(Assets.SkinHolder.skin.getDrawable("db-login-db"));
		dbLogo.setScale(1.5f);
		dbLogo.setOrigin(Align.center);
		// Pulses around its centre between scales 1.5 and 1.7, taking 0.8 s each way.
		dbLogo.addAction(Actions.forever
            (Actions.sequence(
        		Actions.scaleTo(1.7f, 1.7f, (float)0.8), Actions.scaleTo(1.5f, 1.5f, (float)0.8))
         ));
		dbLogo.setPosition(140, 110);
	    addActor(dbLogo);	    
	    

		Image sparkle = new Image(Assets.SkinHolder.skin.getDrawable("mini/db-tx-sparkle"));
		sparkle.setOrigin(Align.center);
		sparkle.setScale(1.3f);
		// Turns one full circle every 5 seconds around its centre.
		sparkle.addAction(Actions.forever
            (Actions.rotateBy(360, (float)5.0)));
		sparkle.setPosition(300, 60);
		addActor(sparkle);
	    
		AnimatedEffect starlight = new AnimatedEffect("db-starlight", 1);
		starlight.setPosition(35, 155);
    	addActor(starlight);
    	
    	Image star = new Image(Assets.SkinHolder.skin.getDrawable("star_img"));
		star.setScale(2f);
		star.setPosition(0, 0);
    	addActor(star);
	}
}
