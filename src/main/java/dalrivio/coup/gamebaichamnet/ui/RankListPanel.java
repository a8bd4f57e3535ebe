/*
 * Holds a leaderboard as a vector of UserProfile and shows it as a scrolling grid of RankItemActor
 * cells. loadEntries replaces the vector's contents from a PlayerListMessage, and refresh then
 * rebuilds the grid from it; the grid does not change until refresh is called. The constructor
 * adds no children.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.UserProfile;
import dalrivio.coup.gamebaichamnet.message.PlayerListMessage;
import dalrivio.coup.gamebaichamnet.messages.RankEntry;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;

import java.util.Vector;

public class RankListPanel extends Group {

    ScrollPane                              scrollPane;
    int                                     entryCount = 0;
    public Vector<UserProfile>        entries    = new Vector<UserProfile>();

    public RankListPanel(TableScreen parent, String gameType, int rank) {

    }

    /**
     * Removal of the previous scroll pane is queued as an action, so it leaves its parent when
     * that pane next acts, not at once.
     */
    private ScrollPane rebuildList() {
        if (scrollPane != null) {
            scrollPane.addAction(Actions.removeActor(scrollPane));
        }
        Table tab = new Table();
        tab.setHeight(632);

        if (entries != null) {
            int i = 0;
            int row = 0;
            for (UserProfile entry : entries) {
                RankItemActor rankItemActor = new RankItemActor(entry, i);
                // The first row, positions 0 to 2, gets 30 px of extra top padding.
                if (i == 0 || i == 1 || i == 2) {
                    tab.add(rankItemActor).width(228).height(210)
                            .padTop(30).align(Align.top);
                } else
                    tab.add(rankItemActor).width(228).height(210).align(Align.top);
                // Three cells per row: with 7 entries the rows hold 3, 3 and 1.
                if (++row == 3) {
                    tab.row();
                    row = 0;
                }
                i++;
            }
        }

        scrollPane = new ScrollPane(tab, Assets.SkinHolder.skin);

        scrollPane.setZIndex(1);
        // Layout runs first so the scroll limits are known; then the view is set to the top.
        scrollPane.layout();
        scrollPane.setScrollPercentY(0);

        Table mTab = new Table();
        mTab.setWidth(687);
        mTab.setHeight(652);
        mTab.add(scrollPane).expand().align(Align.top);
        this.addActor(mTab);
        return scrollPane;
    }

    public void refresh() {
        this.rebuildList();
    }

    public void loadEntries(PlayerListMessage pl) {
        try {
            Vector<RankEntry> l = pl.getEntries();
            // Old profiles are dropped before copying; if a getter throws partway, the error is
            // printed and the vector keeps only the entries copied so far.
            entries.removeAllElements();
            long sz = l.size();
            for (int i = 0; i < sz; i++) {
                RankEntry e = l.get(i);
                UserProfile up = new UserProfile();
                up.userId = e.getUserId();
                up.nickname = e.getNickname();
                up.level = e.getLevel();
                up.gold = e.getBalance();
                up.wins = e.getWins();
                up.avatar = e.getAvatar();
                up.vip = e.getVipLevel();
                entries.add(up);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
