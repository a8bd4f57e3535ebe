/*
 * Builds the page bar: previous and next arrows around a scrolling row of n PageButtons. Each
 * button and both arrows get listeners that receive this navigator and the HistoryPanel. The
 * current page is one-based. After setCurrentPage, callers must call updateSelection to move the
 * highlight.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

import java.util.ArrayList;

public class PageNavigator extends Group {
    private ArrayList<PageButton> pageButtons;
    private int currentPage;
    /**
     * Equals 1/n, e.g. 0.25 for four pages.
     */
    float step;

    Image previousButton;
    Image nextButton;
    ScrollPane pageScroll;

    public PageNavigator(final HistoryPanel historyPanel, final int n) {
        this.pageButtons = new ArrayList<PageButton>();
        this.currentPage = 1;
        this.step = 0.0f;
        this.step = 1.0f / n;

        this.previousButton = Assets.loadImage("db-page-privious");
        this.previousButton.setOrigin(Align.center);
        this.previousButton.addListener(new PreviousPageListener(this, historyPanel));
        this.previousButton.setPosition(13, 0);
        this.addActor(this.previousButton);

        this.nextButton = Assets.loadImage("db-page-next");
        this.nextButton.setOrigin(Align.center);
        this.nextButton.addListener(new NextPageListener(this, n, historyPanel));
        this.nextButton.setPosition(710, 0);
        this.addActor(this.nextButton);

        final Table table = new Table();
        this.pageButtons.clear();

        // Buttons are numbered 1 to n. With no pages both arrows are hidden and the table stays
        // empty.
        if (n > 0) {
            for (int i = 1; i <= n; ++i) {
                final PageButton pageButton = new PageButton(i);
                table.add(pageButton).width(41.0f).height(41.0f).padLeft(10.0f).padRight(10.0f);
                this.pageButtons.add(pageButton);
            }
        }
        else {
            this.previousButton.setVisible(false);
            this.nextButton.setVisible(false);
        }

        // currentPage starts at 1, so this highlights the first button.
        updateSelection();

        for (final PageButton pageButton : this.pageButtons) {
            pageButton.addListener(new PageSelectListener(this, pageButton, historyPanel));
        }

        // Each button takes 61 px (41 plus 10 padding on each side), so in the 500-wide pane the
        // ninth button and later ones must be scrolled to.
        this.pageScroll = new ScrollPane(table, Assets.SkinHolder.skin);
        this.pageScroll.setWidth(500);
        this.pageScroll.setHeight(41);
        this.pageScroll.setPosition(193, 0);
        this.addActor(this.pageScroll);
    }

    /**
     * List position i matches page i + 1, so page 3 highlights the button at index 2. If the page
     * is out of range, no button is selected.
     */
    public void updateSelection() {
        for (PageButton pageButton : this.pageButtons) {
            if (this.pageButtons.indexOf(pageButton) == this.getCurrentPage() - 1) {
                pageButton.setSelected(true);
            }
            else {
                pageButton.setSelected(false);
            }
        }
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Stores the page without redrawing; updateSelection has to follow for the buttons to show it.
     */
    public void setCurrentPage(final int currentPage) {
        this.currentPage = currentPage;
    }
}
