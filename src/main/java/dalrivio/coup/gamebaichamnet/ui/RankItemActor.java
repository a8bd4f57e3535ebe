/*
 * Builds a leaderboard cell for one player: the same avatar, badge and rank decoration as the
 * header entry, plus a narrow strip showing nickname, gold and wins one region at a time. The
 * three labels sit side by side in a 510 px row inside a 143 px scroll pane with touch disabled,
 * so the row moves only through tick. act calls tick every frame, and tick alternates between a
 * pause and a jump of the scroll position, driven by a frame counter kept in the object.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.model.table.UserProfile;

import java.util.Vector;

public class RankItemActor extends Group {
    private Image            badge;
    private Table            infoTable;
    private Label            nameLabel;
    private Label            detailLabel;
    private Label            winsLabel;
    private ScrollPane       scrollPane;
    String                   text         = "";

    /**
     * When false, tick does nothing and the strip stays where it is.
     */
    private boolean          scrolling    = false;
    /**
     * Frames counted in the current phase; reset to 0 when a phase ends.
     */
    private int              frameCount   = 0;

    private float            scale        = 1;
    private int              index        = 0;
    /**
     * False during the 200-frame pause, true during the 300-frame wait that ends in a scroll jump.
     */
    private boolean          scrollForward = false;
    private Vector<Actor>    labels       = new Vector<Actor>();

    public RankItemActor(UserProfile profile, int position) {

        setWidth(1361);
        setHeight(148);

        // Position 0 gets a spinning glow ring and the top-one badge; others get a numbered rank
        // tag.
        if (position == 0) {
            Image shiningRing = new Image(
                    Assets.SkinHolder.skin.getDrawable("db-light-top1"));
            shiningRing.setPosition(0, -20);
            shiningRing.setOrigin(Align.center);
            shiningRing.addAction(Actions.forever(Actions.rotateBy(360f, 5f)));
            addActor(shiningRing);

            PlayerInfoPanel2 avaActor = new PlayerInfoPanel2(profile.avatar, 165,
                    165, 1, profile.vip,
                    0.5f, true, -130, -20, false);
            avaActor.bringToFront();
            if (avaActor.getVipStar() != null)
                avaActor.getVipStar().setPosition(avaActor.getVipStar().getX(),
                        avaActor.getVipStar().getY() - 6);
            avaActor.setPosition(115, 105);
            addActor(avaActor);

            badge = new Image(Assets.SkinHolder.skin.getDrawable("db-top1"));
            badge.setPosition(10, -10);
            addActor(badge);
        } else {
            // Avatar
            PlayerInfoPanel2 avaActor = new PlayerInfoPanel2(profile.avatar, 165,
                    165, 1, profile.vip,
                    0.5f, true, -130, -20, false);
            avaActor.bringToFront();
            if (avaActor.getVipStar() != null)
                avaActor.getVipStar().setPosition(avaActor.getVipStar().getX(),
                        avaActor.getVipStar().getY() - 6);
            avaActor.setPosition(115, 110);
            addActor(avaActor);

            badge = new Image(Assets.SkinHolder.skin.getDrawable("db-topthuong"));
            badge.setPosition(26, 17);
            addActor(badge);

            // Rank
            Image titleBg = new Image(
                    Assets.SkinHolder.skin.getDrawable("db-top-so"));
            titleBg.setPosition(150, 145);
            addActor(titleBg);

            Label rankLabel = new Label((position + 1) + "",
                    Assets.SkinHolder.skin, "roboto-font",
                    new Color(0x413F26FF));
            rankLabel.setPosition(155, 153);
            rankLabel.setWidth(35);
            rankLabel.setHeight(25);
            rankLabel.setAlignment(Align.center);
            addActor(rankLabel);
            // Two-digit ranks (position 9 and up) shrink to 0.8 to fit the 35 px box.
            if (position + 1 > 9) {
                rankLabel.setFontScale(0.8f);
            }
        }

        infoTable = new Table();

        // Three cells of 170 px give 510 px, far wider than the 143 px pane, which is what makes
        // the strip scrollable.
        infoTable.setWidth(510);
        infoTable.setHeight(34);

        Table scroller = new Table();
        scroller.setWidth(200);
        scroller.setHeight(43);

        // Name
        nameLabel = new Label(profile.nickname, Assets.SkinHolder.skin,
                "roboto-font", new Color(0x413F26FF));

        // Money
        detailLabel = new Label(Formatter.format(profile.gold) + " " + Assets.getString("text"),
                Assets.SkinHolder.skin, "roboto-font",
                new Color(0x413F26FF));
        // Wins
        winsLabel = new Label(
                "" + Assets.getString("str-thang") + " " + Formatter.format(profile.wins),
                Assets.SkinHolder.skin, "roboto-font",
                new Color(0x413F26FF));

        // Layout
        nameLabel.setFontScale(0.7f);
        detailLabel.setFontScale(0.7f);
        winsLabel.setFontScale(0.7f);
        nameLabel.setAlignment(Align.center);
        detailLabel.setAlignment(Align.center);
        winsLabel.setAlignment(Align.center);
        nameLabel.setWidth(170);
        detailLabel.setWidth(170);
        winsLabel.setWidth(170);
        nameLabel.setHeight(34);
        detailLabel.setHeight(34);
        winsLabel.setHeight(34);

        infoTable.add(nameLabel).width(170).height(34);
        infoTable.add(detailLabel).width(170).height(34);
        infoTable.add(winsLabel).width(170).height(34);

        labels.add(nameLabel);
        labels.add(detailLabel);
        labels.add(winsLabel);

        scroller.add(infoTable);
        scrollPane = new ScrollPane(scroller,
                Assets.SkinHolder.skin);

        scrollPane.setWidth(143);
        scrollPane.setHeight(34);
        scrollPane.setPosition(38, 20);
        // Touches pass through, so the user cannot drag the strip; only tick moves it.
        scrollPane.setTouchable(Touchable.disabled);
        addActor(scrollPane);

        // The cycle starts at once in the pause phase, since scrollForward starts false.
        setScrolling(true);
    }

    // Steps the info pane's horizontal scroll position on a frame counter
    public void tick() {
        // Timing trace: with forward false, the counter passes 200 on the 201st call, resets and
        // turns forward on; 301 calls later it passes 300, the position steps and the pause begins
        // again. One step takes about 503 frames, so the speed follows the frame rate rather than
        // delta.
        if (isScrolling()) {
            frameCount++;
            if (isScrollForward()) {

                if (frameCount > 300) {
                    // Steps through 0, 0.5, 0.95 and back to 0 by exact float comparison; if the
                    // current percent equals none of them, the position stays put while the
                    // counter and phase still reset.
                    if (scrollPane.getScrollPercentX() == 0)
                        scrollPane.setScrollPercentX(0.5f);
                    else if (scrollPane.getScrollPercentX() == 0.5f)
                        scrollPane.setScrollPercentX(0.95f);
                    else if (scrollPane.getScrollPercentX() == 0.95f)
                        scrollPane.setScrollPercentX(0);
                    frameCount = 0;
                    setScrollForward(false);
                }
            } else if (frameCount > 200) {
                frameCount = 0;
                setScrollForward(true);
            }
        }
    }

    @Override
    public void act(float delta) {
        // tick runs before the children act, once per act call whatever the delta.
        tick();
        super.act(delta);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public boolean isScrollForward() {
        return scrollForward;
    }

    public void setScrollForward(boolean scrollForward) {
        this.scrollForward = scrollForward;
    }

}
