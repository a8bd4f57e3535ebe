/*
 * Click handler for the pager's previous button. It plays a press animation, steps back one page
 * when above page 1 and syncs the strip's scroll. It always re-requests the current page, even
 * when the page did not change.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousPageListener extends ClickListener {
	final PageNavigator pager;
	final HistoryPanel panel;
	
	PreviousPageListener(PageNavigator pager, HistoryPanel panel) {
		this.pager = pager;
		this.panel = panel;
	}
	
	@Override
	public void clicked(InputEvent event, float x,
			float y) {
		super.clicked(event, x, y);
		
		pager.previousButton.addAction(Actions.sequence(Actions.scaleTo(.9f, .9f, 0.01f),Actions.scaleTo(1f, 1f, 0.02f)));
		
		if(pager.getCurrentPage()>1) {
			pager.setCurrentPage(pager.getCurrentPage()-1);
			pager.updateSelection();
			// For example, going from page 3 to page 2 with step 0.25 scrolls to 0.5.
			pager.pageScroll.setScrollPercentX(pager.getCurrentPage()*pager.step);
		}
		
		// Checked after the decrement so that reaching page 1, or clicking while already on it,
		// pins the strip to its left end.
		if(pager.getCurrentPage()<=1){
			pager.pageScroll.setScrollPercentX(0);
		}
		
		panel.openCurrentPage();
	}
}
