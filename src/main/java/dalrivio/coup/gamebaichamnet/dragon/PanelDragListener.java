/*
 * Drag handling for a FriendManager actor: the press point is kept in its dragX and dragY, drags
 * move it by the pointer's offset, and a drop far off screen animates it back.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class PanelDragListener extends DragListener {

    final FriendManager panel;

    PanelDragListener(FriendManager panel) {
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
    	// Beyond x ±1400, or with y above 800 or below -900, drag events stop moving it.
    	if(panel.getX() < -1400 || panel.getX() > 1400 || panel.getY() > 800 || panel.getY() < -900){
    		return;
    	}
    	panel.moveBy(x - panel.dragX, y - panel.dragY);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
    	float targetX = panel.getX();
    	float targetY = panel.getY();
    	if(panel.getX() < -1300) {
    		targetX = -1000;
    	}
    	
    	if(panel.getX() > 1300) {
    		targetX = 1000;
    	}
    	
    	// A drop above y 700 moves it to y 330 over one second; a drop below -700 moves it to
    	// -400.
    	if(panel.getY() > 700) {
    		targetY = 330;
    	}
    	if(panel.getY() < -700) {
    		targetY = -400;
    	}
    	if(targetX != panel.getX() || targetY != panel.getY()) {
    		panel.addAction(Actions.moveTo(targetX, targetY, 1));
    	}
    	
        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
            int button) {
        panel.dragX = x;
        panel.dragY = y;
        panel.toFront();
        // Raised after the panel so the bubble keeps drawing over it.
        BaseGameScreen.bubble.toFront();
         
        return super.touchDown(event, x, y, pointer, button);
    }

}
