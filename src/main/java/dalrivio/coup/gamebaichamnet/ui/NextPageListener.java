/*
 * Click handler for the pager's next button. It plays a short press animation and advances the
 * page when below maxPage. It then syncs the page strip's scroll and always re-requests the
 * current page.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextPageListener extends ClickListener {
	final PageNavigator pager;
	final HistoryPanel panel;
	final int maxPage;
	
	NextPageListener(PageNavigator pager,
		int maxPage,
		HistoryPanel panel) {
		this.pager = pager;
		this.maxPage = maxPage;
		this.panel = panel;
	}
	
	@Override
	public void clicked(InputEvent event, float x,
			float y) {
		super.clicked(event, x, y);
		
		pager.nextButton.addAction(Actions.sequence(Actions.scaleTo(.9f, .9f, 0.01f),Actions.scaleTo(1f, 1f, 0.02f)));
		
		if(pager.getCurrentPage()<maxPage){
			pager.setCurrentPage(pager.getCurrentPage()+1);
			pager.updateSelection();
			// Scroll percent is page × step; for example, moving from page 2 to page 3 with step
			// 0.25 scrolls to 0.75.
			pager.pageScroll.setScrollPercentX(pager.getCurrentPage()*pager.step);
		} else {
			// At the last page the page stays the same and the strip is pinned to its right end.
			pager.pageScroll.setScrollPercentX(1f);
		}
		
		panel.openCurrentPage();
	}
}
