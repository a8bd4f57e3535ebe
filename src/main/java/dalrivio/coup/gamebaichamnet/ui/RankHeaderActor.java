/*
 * Builds one leaderboard entry from a UserProfile as a fixed 1361x148 group holding a background
 * plate, an avatar panel, rank decoration, nickname, gold amount and win count. Everything is laid
 * out once in the constructor, with the zero-based position argument choosing the decoration.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.model.table.UserProfile;

public class RankHeaderActor extends Group {
    private Image            badge;

    public RankHeaderActor(UserProfile profile, int position,
            boolean isOwnPlayer) {

        setWidth(1361);
        setHeight(148);

        // background
        Image background = new Image(Assets.getDrawable("db-bg-top-actor"));
        // The plate sits at 51,50 inside the group; every child added later draws over it.
        background.setWidth(425);
        background.setHeight(113);
        background.setPosition(51, 50);
        addActor(background);

        // Avatar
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
            // When the panel has a VIP star, it is moved 6 px lower.
            if (avaActor.getVipStar() != null)
                avaActor.getVipStar().setPosition(avaActor.getVipStar().getX(),
                        avaActor.getVipStar().getY() - 6);
            avaActor.setPosition(115, 105);
            addActor(avaActor);

            badge = new Image(Assets.SkinHolder.skin.getDrawable("db-top1"));
            badge.setPosition(10, -10);
            addActor(badge);
        } else
        {
            // Avatar
            PlayerInfoPanel2 avaActor = new PlayerInfoPanel2(profile.avatar, 165,
                    165, 1, profile.vip,
                    0.5f, true, -130, -20, false);
            avaActor.bringToFront();
            if (avaActor.getVipStar() != null)
                avaActor.getVipStar().setPosition(avaActor.getVipStar().getX(),
                        avaActor.getVipStar().getY() - 6);
            // Five pixels higher than the first-place avatar.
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

            // position is zero-based, so position 3 prints "4".
            Label rankLabel = new Label((position + 1) + "",
                    Assets.SkinHolder.skin, "roboto-font",
                    new Color(0x413F26FF));
            rankLabel.setPosition(155, 153);
            rankLabel.setWidth(35);
            rankLabel.setHeight(25);
            rankLabel.setAlignment(Align.center);
            addActor(rankLabel);
            // Two-digit ranks, from position 9 ("10") on, are drawn at 0.8 scale to fit the 35 px
            // wide box.
            if (position + 1 > 9) {
                rankLabel.setFontScale(0.8f);
            }
        }
        // Name
        Label nameLabel = new Label(profile.nickname, Assets.SkinHolder.skin,
                "avobold-font", new Color(0xC1B4DCFF));
        nameLabel.setWidth(245);
        nameLabel.setHeight(34);
        nameLabel.setWrap(true);
        // Overridden by the 0.7 set further down, which is the scale in effect.
        nameLabel.setFontScale(1.3f);
        nameLabel.setPosition(209, 115);
        // Money
        MoneyLabel moneyLabel = new MoneyLabel();
        // Gold is passed through Formatter.format and handed to the money label as its amount.
        moneyLabel.setAmount(Formatter.format(profile.gold));
        moneyLabel.setPosition(227, 65);
        // Win
        Label winLabel = new Label(
                "" + Assets.getString("str-thang") + " " + Formatter.format(profile.wins),
                Assets.SkinHolder.skin, "roboto-font",
                new Color(0x413F26FF));
        winLabel.setWidth(134);
        winLabel.setHeight(26);
        winLabel.setPosition(42, 24);
        nameLabel.setFontScale(0.7f);
        winLabel.setFontScale(0.7f);
        nameLabel.setAlignment(Align.center);
        winLabel.setAlignment(Align.center);

        // Text items are added last so they draw above the plate, avatar and badge.
        addActor(nameLabel);
        addActor(moneyLabel);
        addActor(winLabel);
    }

}
