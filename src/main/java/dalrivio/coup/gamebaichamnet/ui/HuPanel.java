/*
 * Shows three tabs over a horizontally scrolling grid of three CounterBadge columns, four badges
 * each, one column per tab, with a viewport one column wide. The tab click listeners keep one tab
 * selected and scroll to that tab's column. The public update methods write into the badges by
 * column and index. A pulsing header image runs EmptyTextCheckRunnable each cycle, and that check
 * sends a request while the second tab has no text. updateSummary fills the tab texts, and
 * showWinner lays a timed banner over one badge.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.messages.ChatUpdateMessage;
import dalrivio.coup.gamebaichamnet.model.HuSession;
import dalrivio.coup.gamebaichamnet.model.MatchMessage;
import dalrivio.coup.gamebaichamnet.message.MoneyRecord;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.util.ArrayList;

public class HuPanel extends Group {
    /**
     * Badges of the first column, at list index 0 to 3 from top to bottom; index k holds the badge
     * built with CounterBadge(k + 1). The other two lists do the same for columns two and three.
     */
    private ArrayList<CounterBadge> slotsFirst = new ArrayList<>();
    private ArrayList<CounterBadge> slotsSecond = new ArrayList<>();
    private ArrayList<CounterBadge> slotsThird = new ArrayList<>();
    /**
     * Package-private so the three tab listeners can set the selection and reach scrollPane
     * directly on click.
     */
    SelectableItem tabFirst;
    SelectableItem tabSecond;
    SelectableItem tabThird;

    ScrollPane scrollPane;

    public HuPanel() {
        slotsFirst.clear();
        slotsSecond.clear();
        slotsThird.clear();

        SectionBanner banner = new SectionBanner(2);
        addActor(banner);
        Image title = Assets.loadImage("db_bg_home_hutitle");
        title.setScale(1.7f);
        title.setPosition(59, 620);
        addActor(title);

        Interpolation.SwingOut sw = Interpolation.swingOut;
        Image img = Assets.loadImage("db_top_hu_home");
        img.setOrigin(Align.center);
        // Each cycle shrinks to 0.7 over 10 s, springs back to full size in 0.3 s with swingOut,
        // then runs the empty-text check, so the check fires about every 10.3 s while the panel is
        // on a stage.
        img.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.7f, 0.7f, 10f), Actions.scaleTo(1f, 1f, 0.3f, sw), Actions.run(new EmptyTextCheckRunnable(this)))));
        img.setPosition(81, 586);
        addActor(img);

        tabFirst = new SelectableItem(new LabeledButton("", "db_hu_money_unselect", 100, "roboto-font", 1, -151650561, 0f),
                new LabeledButton("", "db_hu_money_select", 100, "roboto-font", 1, -151650561, 0f), true);
        tabFirst.addListener(new FirstTabClickListener(this));

        tabSecond = new SelectableItem(new LabeledButton("", "db_hu_money_unselect", 100, "roboto-font", 1, -151650561, 0f),
                new LabeledButton("", "db_hu_money_select", 100, "roboto-font", 1, -151650561, 0f), true);
        tabSecond.addListener(new SecondTabClickListener(this));

        tabThird = new SelectableItem(new LabeledButton("", "db_hu_money_unselect", 100, "roboto-font", 1, -151650561, 0f),
                new LabeledButton("", "db_hu_money_select", 100, "roboto-font", 1, -151650561, 0f), true);
        tabThird.addListener(new ThirdTabClickListener(this));

        tabFirst.setSelected(false);
        tabSecond.setSelected(true);
        tabThird.setSelected(false);

        tabFirst.setPosition(37, 542);
        tabSecond.setPosition(152, 542);
        tabThird.setPosition(272, 542);

        addActor(tabFirst);
        addActor(tabSecond);
        addActor(tabThird);

        Table table = new Table();

        // No table.row() is called between outer iterations, so the three columns sit side by side
        // in one row, making the content 1050 wide; the inner loop stacks four 124-high badges,
        // calling row.row() after each.
        for(int j = 1; j <= 3; j++) {

            Table row = new Table();
            row.padTop(7);

            for (int i = 1; i <= 4; i++) {

                CounterBadge badge = new CounterBadge(i);

                row.add(badge).width(350).height(124);

                switch(j){
                    case 1: slotsFirst.add(badge);
                    break;

                    case 2: slotsSecond.add(badge);
                    break;

                    case 3: slotsThird.add(badge);
                    break;
                }

                row.row();
            }

            table.add(row).width(350).height(495);
        }


        // The viewport is one 350-wide column, leaving a 700-pixel horizontal scroll range that
        // the tab listeners map to 0, 0.5 and 1.
        scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
        scrollPane.setWidth(350);
        scrollPane.setHeight(495);
        scrollPane.setPosition(30, 36);
        addActor(scrollPane);

        // Added after the scroll pane with the same bounds, this overlay sits above it in hit
        // order, so touches in that area reach JackpotRowListener first.
        Image tranferent = new Image(Assets.getDrawable("tranferent"));
        tranferent.setWidth(350);
        tranferent.setHeight(495);
        tranferent.setPosition(30, 36);
        tranferent.addListener(new JackpotRowListener());
        addActor(tranferent);
    }

    /**
     * Writes one row of the grid: badge idx (0 to 3) in each column takes the round's slot 0, 1
     * and 2 in turn. A null session or null round leaves the badges unchanged, and an idx outside
     * 0 to 3 throws IndexOutOfBoundsException. Both the displayed and the target value are set,
     * whereas setSlotValue sets only the target.
     */
    @SuppressWarnings("Duplicates")
    public void fillSlotsFromAd(HuSession session, int idx) {
        if (session == null || session.getRound() == null) return;
        slotsFirst.get(idx).setDisplayValue(session.getRound().getSlot(0));
        slotsSecond.get(idx).setDisplayValue(session.getRound().getSlot(1));
        slotsThird.get(idx).setDisplayValue(session.getRound().getSlot(2));

        slotsFirst.get(idx).setTargetValue(session.getRound().getSlot(0));
        slotsSecond.get(idx).setTargetValue(session.getRound().getSlot(1));
        slotsThird.get(idx).setTargetValue(session.getRound().getSlot(2));
    }

    /**
     * Same write as fillSlotsFromAd, reading the round from a MoneyRecord.
     */
    public void fillSlotsFromRecord(MoneyRecord ad, int idx) {
        if (ad == null || ad.getRound() == null) return;
        slotsFirst.get(idx).setDisplayValue(ad.getRound().getSlot(0));
        slotsSecond.get(idx).setDisplayValue(ad.getRound().getSlot(1));
        slotsThird.get(idx).setDisplayValue(ad.getRound().getSlot(2));

        slotsFirst.get(idx).setTargetValue(ad.getRound().getSlot(0));
        slotsSecond.get(idx).setTargetValue(ad.getRound().getSlot(1));
        slotsThird.get(idx).setTargetValue(ad.getRound().getSlot(2));
    }

    /**
     * Same write, reading the round from a MatchMessage.
     */
    public void fillSlotsFromRound(MatchMessage ad, int idx) {
        if (ad == null || ad.getRound() == null) return;
        slotsFirst.get(idx).setDisplayValue(ad.getRound().getSlot(0));
        slotsSecond.get(idx).setDisplayValue(ad.getRound().getSlot(1));
        slotsThird.get(idx).setDisplayValue(ad.getRound().getSlot(2));

        slotsFirst.get(idx).setTargetValue(ad.getRound().getSlot(0));
        slotsSecond.get(idx).setTargetValue(ad.getRound().getSlot(1));
        slotsThird.get(idx).setTargetValue(ad.getRound().getSlot(2));
    }

    /**
     * Same write, reading the round from a ChatUpdateMessage.
     */
    public void fillSlotsFromResult(ChatUpdateMessage ad, int idx) {
        if (ad == null || ad.getRound() == null) return;
        slotsFirst.get(idx).setDisplayValue(ad.getRound().getSlot(0));
        slotsSecond.get(idx).setDisplayValue(ad.getRound().getSlot(1));
        slotsThird.get(idx).setDisplayValue(ad.getRound().getSlot(2));

        slotsFirst.get(idx).setTargetValue(ad.getRound().getSlot(0));
        slotsSecond.get(idx).setTargetValue(ad.getRound().getSlot(1));
        slotsThird.get(idx).setTargetValue(ad.getRound().getSlot(2));
    }

    /**
     * Sets each tab's text from the matching amount string, giving both of the tab's buttons the
     * same text so the tab reads the same whether selected or not.
     */
    public void updateSummary(MoneyRecord summary) {
        // A null summary or an amount that is not a whole number throws inside the try and prints
        // a trace; tabs set before the failure keep their new text, and later ones keep their old
        // text.
        try {
            // Amounts of 1000 or more use Formatter.format, and smaller ones use formatShort with
            // argument 1; for example "999" takes the short form and "1000" the full one.
            if(Long.parseLong(summary.getFirstAmount())>=1000L) {
                getTabFirst().getSecondaryButton().setText(Formatter.format(Long.parseLong(summary.getFirstAmount())));
                getTabFirst().getPrimaryButton().setText(Formatter.format(Long.parseLong(summary.getFirstAmount())));
            }else{
                getTabFirst().getSecondaryButton().setText(Formatter.formatShort(Long.parseLong(summary.getFirstAmount()), 1));
                getTabFirst().getPrimaryButton().setText(Formatter.formatShort(Long.parseLong(summary.getFirstAmount()), 1));
            }

            if(Long.parseLong(summary.getSecondAmount())>=1000L) {
                getTabSecond().getSecondaryButton().setText(Formatter.format(Long.parseLong(summary.getSecondAmount())));
                getTabSecond().getPrimaryButton().setText(Formatter.format(Long.parseLong(summary.getSecondAmount())));
            }else{
                getTabSecond().getSecondaryButton().setText(Formatter.formatShort(Long.parseLong(summary.getSecondAmount()), 1));
                getTabSecond().getPrimaryButton().setText(Formatter.formatShort(Long.parseLong(summary.getSecondAmount()), 1));
            }

            if(Long.parseLong(summary.getThirdAmount())>=1000L) {
                getTabThird().getSecondaryButton().setText(Formatter.format(Long.parseLong(summary.getThirdAmount())));
                getTabThird().getPrimaryButton().setText(Formatter.format(Long.parseLong(summary.getThirdAmount())));
            }else{
                getTabThird().getSecondaryButton().setText(Formatter.formatShort(Long.parseLong(summary.getThirdAmount()), 1));
                getTabThird().getPrimaryButton().setText(Formatter.formatShort(Long.parseLong(summary.getThirdAmount()), 1));
            }

        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Moves only one badge's target. idx picks the column and must be 1, 2 or 3; value is the
     * badge's 0 to 3 index in that column, and currentValue becomes its target.
     */
    public void setSlotValue(int idx, int value, long currentValue, int delta) {
        ArrayList<CounterBadge> arrayList = null;
        if (idx == 1)
            arrayList = slotsFirst;
        else if (idx == 2)
            arrayList = slotsSecond;
        else if (idx == 3)
            arrayList = slotsThird;

        arrayList.get(value).setTargetValue(currentValue);
    }

    /**
     * A jackpot was hit: the winner shows over badge idx (0 to 3) of column slot (1 to 3) for 5 s,
     * then the badge's own count shows again. type is the message's type (7, 8 or 9), which
     * matches the column.
     */
    public void showWinner(int slot, int idx, String winner, int type) {
        // A slot other than 1 or 2 selects the third column.
        ArrayList<CounterBadge> column = slot == 1 ? slotsFirst : slot == 2 ? slotsSecond : slotsThird;
        // A null winner or an index outside the column's badges shows nothing.
        if (winner == null || idx < 0 || idx >= column.size()) {
            return;
        }
        Group banner = new Group();
        Image background = new Image(Assets.getDrawable("db_bg_hu"));
        background.setSize(310, 90);
        background.setPosition(30, 15);
        banner.addActor(background);
        Label name = new Label(winner, Assets.SkinHolder.skin, "helvet-font", new Color(0xffda44ff));
        name.setAlignment(Align.center);
        name.setSize(310, 90);
        name.setPosition(30, 15);
        banner.addActor(name);
        // Starting fully transparent lets the fade-in run from zero; the banner stays about 5.6 s
        // in all (0.3 s in, 5 s held, 0.3 s out), then removes itself.
        banner.getColor().a = 0;
        banner.addAction(Actions.sequence(Actions.fadeIn(0.3f), Actions.delay(5f), Actions.fadeOut(0.3f),
                Actions.removeActor()));
        // As a child of the badge, the 310 by 90 banner is placed in badge coordinates and scrolls
        // with its column.
        column.get(idx).addActor(banner);
    }

    public SelectableItem getTabFirst() {
        return tabFirst;
    }
    public SelectableItem getTabSecond() {
        return tabSecond;
    }
    public SelectableItem getTabThird() {
        return tabThird;
    }
    public ScrollPane getScrollPane(){
        return scrollPane;
    }
}
