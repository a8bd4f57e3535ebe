/*
 * Builds a player panel from its arguments and the current user's shared state: an avatar with an
 * optional frame, a VIP badge, name, level and balance labels, and a hidden check mark. The avatar
 * index is normalised before its drawable is looked up. Badges are scaled against the avatar
 * image, so a badge needs an avatar. miniMode 0 adds the frame and the three labels; any other
 * value shows only the avatar parts.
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
import dalrivio.coup.gamebaichamnet.Menu.GameState;

import java.util.Random;

/**
 * Player info panel showing avatar, name, level, balance, VIP badge.
 */
public class PlayerInfoPanel2 extends Group {

    /**
     * Index as passed in, with 0 mapped to 1 but before the random pick and the cap, so it can
     * exceed 17 while the drawable shown cannot.
     */
    private int avatarIndex;
    private int avatarWidth;
    private BalanceLabel balanceLabel;
    private Image checkIcon;
    boolean selected = false;
    private Image avatar;
    private LabeledButton vipBadge;
    private float offsetY;
    private float offsetX;
    private Image vipStar;

    public PlayerInfoPanel2(int avatarIndex, int avatarSize, int avatarHeight, int miniMode,
                            int vipLevel, float vipScale, boolean showVip,
                            float offsetX, float offsetY, boolean showCheckbox) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // 0 becomes 1, anything above 60 becomes a random index from 1 to 17, and 18 to 60 is
        // capped at 17. For example, 40 shows drawable 17 while 75 shows a random one. A negative
        // index fails the range check below, so no avatar is made.
        if (avatarIndex == 0) {
            avatarIndex = 1;
        }

        this.avatarIndex = avatarIndex;
        this.avatarWidth = avatarSize;

        if (avatarIndex > 60) {
            // Random avatar in 1..17
            avatarIndex = new Random().nextInt(17) + 1;
        }
        if (avatarIndex > 17) {
            avatarIndex = 17;
        }

        if (avatarIndex > 0 && avatarIndex <= 17) {
            if (miniMode == 0) {
                Image frame = new Image(Assets.SkinHolder.skin.getDrawable("home-avatar"));
                // The group has no size yet, so getWidth and getHeight are zero here and the frame
                // sits 5 and 6 units left of and below the avatar, enclosing it.
                frame.setPosition(
                        this.getWidth() / 2f - avatarSize / 2f - 5f,
                        this.getHeight() / 2f - avatarHeight / 2f - 6f);
                this.addActor(frame);
            }

            avatar = new Image(Assets.SkinHolder.skin.getDrawable("" + avatarIndex));
            // Scales the drawable to the requested box: a drawable 100 units wide with avatarSize
            // 80 gets an x scale of 0.8.
            avatar.setScale(avatarSize / avatar.getWidth(), avatarHeight / avatar.getHeight());
            avatar.setPosition(
                    this.getWidth() / 2f - avatarSize / 2f,
                    this.getHeight() / 2f - avatarHeight / 2f);
            this.addActor(avatar);

            if (showVip) {
                this.addVipBadge(vipLevel, vipScale);
            }
        }

        if (miniMode == 0) {
            // Name label
            String name = (GameState.currentUser.nickname != null && GameState.currentUser.nickname.length() > 6)
                    ? GameState.currentUser.nickname.substring(0, 6) + ".." : GameState.currentUser.nickname;
            Label nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", new Color(0xFFDD3EFF));
            nameLabel.setWidth(146f);
            nameLabel.setHeight(34f);
            nameLabel.setWrap(true);
            nameLabel.setAlignment(Align.center);
            nameLabel.setFontScale(1.0f);
            nameLabel.setPosition(this.getWidth() / 2f - avatarHeight / 2f + 106f, -5f);
            this.addActor(nameLabel);

            // Level label
            Label levelLabel = new Label("Level " + GameState.levelNames[GameState.currentUser.level], Assets.SkinHolder.skin, "roboto-font", new Color(0xCBC8D1FF));
            levelLabel.setWidth(83f);
            levelLabel.setHeight(27f);
            levelLabel.setWrap(true);
            levelLabel.setAlignment(Align.center);
            levelLabel.setFontScale(0.65f);
            levelLabel.setPosition(this.getWidth() / 2f - avatarHeight / 2f + 106f, -37f);
            this.addActor(levelLabel);

            // Balance
            String balanceText = GameState.currentUser.gold >= 1000000L
                    ? Formatter.formatShort(GameState.currentUser.gold, 2)
                    : Formatter.format(GameState.currentUser.gold);
            balanceLabel = new BalanceLabel(balanceText, true);
            balanceLabel.setPosition(this.getWidth() / 2f - avatarHeight / 2f + 300f, -42f);
            this.addActor(balanceLabel);
        }

        if (showCheckbox) {
            checkIcon = new Image(Assets.SkinHolder.skin.getDrawable("Check"));
            // A new Image sits at 0,0, so this places the check mark at 1,-14. It stays hidden
            // until toggleSelected shows it.
            checkIcon.setPosition(checkIcon.getX() + 1f, checkIcon.getY() - 14f);
            checkIcon.setVisible(false);
            this.addActor(checkIcon);
        }
    }

    /**
     * Only levels 1 to 29 get a badge. Each band of five up to 20 picks its own skin style, and 21
     * to 29 also colours the label and adds a star. Both are scaled by avatarWidth * scale over
     * the avatar drawable's unscaled width: width 80, scale 0.5 and a drawable 100 units wide give
     * 0.4.
     */
    public void addVipBadge(int vipLevel, float scale) {
        if (vipLevel <= 0 || vipLevel >= 30) {
            return;
        }

        if (vipLevel > 0 && vipLevel <= 5) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-1to5", 0.6f, -1);
        } else if (vipLevel > 5 && vipLevel <= 10) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-6to10", 0.6f, -1);
        } else if (vipLevel > 10 && vipLevel <= 15) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-11den15", 0.6f, -1);
        } else if (vipLevel > 15 && vipLevel <= 20) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-16den20", 0.6f, -1);
        } else if (vipLevel > 20) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-tren20", 0.6f, 0x8A7123FF);
            vipStar = new Image(Assets.SkinHolder.skin.getDrawable("db-star-vip"));
            vipStar.setScale(avatarWidth * scale / avatar.getWidth());
            vipStar.setPosition(145f + this.offsetX, -15f + offsetY);
            this.addActor(vipStar);
        }

        vipBadge.setPosition(140f + this.offsetX, -35f + offsetY);
        vipBadge.setOrigin(Align.center);
        vipBadge.setScale(avatarWidth * scale / avatar.getWidth());
        this.addActor(vipBadge);
    }

    /**
     * Removes the current badge and star, if any, then adds a badge for the given level.
     */
    public void replaceVipBadge(int vipLevel, float scale) {
        // Removing both parts first leaves at most one badge and one star. A new level outside 1
        // to 29 leaves the panel with neither.
        if (vipBadge != null) {
            vipBadge.remove();
            vipBadge = null;
        }
        if (vipStar != null) {
            vipStar.remove();
            vipStar = null;
        }
        this.addVipBadge(vipLevel, scale);
    }

    public void setBalance(long balance) {
        // Also writes the balance into the shared current-user state. The label exists only when
        // the panel was built with miniMode 0.
        GameState.currentUser.gold = balance;
        balanceLabel.setAmountText(
                balance >= 1000000L ? Formatter.formatShort(balance, 2) : Formatter.format(balance));
    }

    public void toggleSelected() {
        // The check mark exists only when the panel was built with showCheckbox true.
        selected = !selected;
        checkIcon.setVisible(selected);
    }

    public void setAvatarPosition(float x, float y) {
        avatar.setPosition(x, y);
    }

    public int getAvatarIndex() {
        return avatarIndex;
    }

    /**
     * Raises the badge and star above the avatar and the other children; any exception is printed
     * and ignored.
     */
    public void bringToFront() {
        try {
            if (vipBadge != null) {
                vipBadge.toFront();
            }
            if (vipStar != null) {
                vipStar.toFront();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Image getVipStar() {
        return vipStar;
    }
}
