/*
 * Click handler for one page button in the pager. It plays a brief press scale, makes that
 * button's page current, refreshes the pager's highlight and requests the page's records.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PageSelectListener extends ClickListener {
	
	final PageNavigator pager;
	final PageButton item;
	final HistoryPanel panel;
	
	PageSelectListener(PageNavigator pager,
		PageButton item,
		HistoryPanel panel) {
		this.pager = pager;
		this.item = item;
		this.panel = panel;
	}
	
	@Override
	public void clicked(InputEvent event,
		float x,
		float y) {
		super.clicked(event,
			x,
			y);
		
		item.addAction(Actions.sequence(Actions.scaleTo(
			.9f,
			.9f,
			0.01f),
			Actions.scaleTo(
			1f,
			1f,
			0.02f)));
		
		// Unlike the next and previous handlers, this one leaves the strip's scroll position
		// unchanged.
		pager.setCurrentPage(item
			.getPageNumber());
		pager.updateSelection();
		panel.openCurrentPage();
	}
}
