/*
 * A table seat drawn as a scene2d Group and built in one of two ways. A player seat has an avatar,
 * a turn timer, a name, a coin count and hidden overlay effects, while an invite slot only shows
 * an invite picture and posts a notice when clicked. Callers drive a player seat through setActive
 * or setAvatarState for the timer, playEffect and the set...Visible methods for overlays, addCoins
 * or refreshCoins for the coin label, and showChatBubble or hideBubble for chat. On an invite slot
 * most child fields stay null, so the methods that touch them first check isInviteSlot or null.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.AvatarTimer;
import dalrivio.coup.gamebaichamnet.ui.BlankGroup;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;

public class PlayerSeat extends Group {
    public long userId;
    /**
     * Both constructors store their seatIndex argument here; the seatIndex field below is left at
     * its default by them.
     */
    public int seatPosition;
    /**
     * Copied from playerData.isObserve; stays false on an invite slot.
     */
    public boolean isSpecial;
    public String nickname = "";
    /**
     * Raw amount behind coinsLabel. addCoins updates both together, but after a direct write to
     * this field the label only changes once refreshCoins is called.
     */
    public long coins = 0;
    public int seatRank = 0;
    public boolean isReady = false;
    /**
     * True only when the invite constructor is used; playEffect and setActive use it to skip work
     * on the null children.
     */
    public boolean isInviteSlot = false;
    public int seatIndex = 0;
    public long lastSeen;
    /**
     * Never assigned by the code here; hideBubble does nothing while it is null.
     */
    protected BlankGroup bubble;
    /**
     * The constructor sets labelX and labelY to getX() + 2 and getY() + 2, which is (2, 2) because
     * a new group sits at (0, 0).
     */
    protected float labelX;
    protected float labelY;
    /**
     * Turn timer. The constructor starts it with GameState.turnTime as its duration, and
     * setAvatarState can replace that value.
     */
    protected AvatarTimer avatarView;
    protected Label coinsLabel;
    protected Image winBadge;
    protected Image winGlow;
    protected Image winGlowSmall;
    protected Image loseBadge;
    protected Image rankBadge;
    protected Image ownerIcon;
    protected Image leaveIcon;
    protected Image bobaiEffect;
    protected Image waitEffect;
    protected Image pairEffect;
    protected Image sixPairEffect;
    protected Image quadPairEffect;
    protected Image quadTripleEffect;
    protected Image dragonStraightEffect;
    /**
     * Taken from the vip field of the current user or of playerData, then passed to
     * PlayerInfoPanel2.
     */
    protected int avatarId = 0;
    protected int rankId = 0;
    /**
     * Added as the last child so it draws on top; the BringMessageToFront runnables restore that
     * position after playEffect raises badges above it.
     */
    public Image messageButton;
    /**
     * The avatar picture of a player's seat; null for invite slots.
     */
    public PlayerInfoPanel2 avatar;

    /**
     * Builds a player seat. playerData must be non-null even for the local player, because its
     * avatar and isObserve are read in both cases.
     */
    public PlayerSeat(long userId, int seatIndex, String nickName, long coin, OrthographicCamera cam, Player playerData) {
        nickname = nickName;
        this.userId = userId;
        seatPosition = seatIndex;
        this.avatarView = new AvatarTimer(cam);
        this.avatarView.setDuration(GameState.turnTime);
        coins = coin;
        // For the local player, vip and level come from GameState.currentUser; for anyone else
        // they come from playerData.
        if (userId == GameState.currentUser.userId) {
            avatarId = GameState.currentUser.vip;
            rankId = GameState.currentUser.level;
        } else {
            avatarId = playerData.vip;
            rankId = playerData.level;
        }
        isSpecial = playerData.isObserve;
        final PlayerInfoPanel2 avatarPanel = new PlayerInfoPanel2(playerData.avatar, 200, 200, 1, avatarId, 1.0f, false, 0.0f, 0.0f, false);

        // getX() and getY() are still 0 here, so this offset and every later getX()/getY() offset
        // in the constructor are fixed positions inside the group.
        labelX = getX() + 2;
        labelY = getY() + 2;
        avatarPanel.setPosition(getX() + 90, getY() + 150);
        addActor(avatarPanel);
        avatar = avatarPanel;
        String tempName = nickname;
        String resultName;
        // A null or short name passes through unchanged. A 13-character name keeps its first 10
        // characters and gains "..", so it ends up 12 characters long.
        if ((tempName == null) || (tempName.length() <= 10)) {
            resultName = tempName;
        } else {
            resultName = tempName.substring(0, 10) + "..";
        }
        this.addActor(this.avatarView);
        Image autoFitBg = new Image(Assets.getDrawable("db-bg-ava"));
        autoFitBg.setWidth(174.0F);
        autoFitBg.setHeight(60.0F);
        autoFitBg.setPosition(3.0F, 35.0F);
        this.addActor(autoFitBg);
        Label nicknameLabel = new Label(resultName, Assets.SkinHolder.skin, "roboto-font", new Color(-589504769));
        String resultStr;
        // The second argument to formatShort is 1 only above one million. For example, 1,000,000
        // coins is formatted with 0 and 1,000,001 coins with 1.
        if (coins > 1000000) {
            resultStr = Formatter.formatShort(coins, 1);
        } else {
            resultStr = Formatter.formatShort(coins, 0);
        }
        coinsLabel = new Label(resultStr, Assets.SkinHolder.skin, "avobold-font", new Color(-1740545));
        coinsLabel.setFontScale(0.7f);
        coinsLabel.setWidth(138.0f);
        coinsLabel.setHeight(27.0f);
        coinsLabel.setPosition(44.0f, 37.0f);
        nicknameLabel.setWidth(164.0f);
        nicknameLabel.setHeight(28.0f);
        nicknameLabel.setFontScale(0.9f);
        nicknameLabel.setPosition(11.0F, 65.0f);
        Image b_coin_icon = new Image(Assets.SkinHolder.skin.getDrawable("db-coindb40x"));
        b_coin_icon.setScale(0.7f);
        b_coin_icon.setPosition(12.0F, 37.0f);
        winBadge = new Image(Assets.SkinHolder.skin, "db-thang-phom");
        winBadge.setOrigin(Align.center);
        winGlow = new Image(Assets.SkinHolder.skin, "mini/db-phom-thang-bg");
        winGlowSmall = new Image(Assets.SkinHolder.skin, "db-phom-thang-bg1");
        loseBadge = new Image(Assets.SkinHolder.skin, "thua-end-game");
        rankBadge = new Image(Assets.SkinHolder.skin, "db-rank-hang-bg");
        winBadge.setPosition(this.getX() - 55.0f, this.getY() + 10.0f);
        winGlow.setPosition(this.getX() - 93.0f, this.getY() - 22.0f);
        winGlow.setOrigin(Align.center);
        winGlowSmall.setPosition(this.getX() - 62.0f, this.getY() + 10.0f);
        winGlowSmall.setOrigin(Align.center);
        loseBadge.setPosition(this.getX() - 50.0f, this.getY() + 60.0f);
        // Centres rankBadge on (90, 150), the same point waitEffect uses, while bobaiEffect and
        // the combination effects below centre on (80, 160).
        rankBadge.setPosition(this.getX() - rankBadge.getWidth() / 2.0F + 90.0F, this.getY() - rankBadge.getHeight() / 2.0F + 150.0F);
        ownerIcon = new Image(Assets.SkinHolder.skin.getDrawable("icon-game-owner"));
        ownerIcon.setPosition(this.getX() + 120.0F, this.getY() + 180.0f);
        leaveIcon = new Image(Assets.SkinHolder.skin.getDrawable("register-out-game"));
        leaveIcon.setPosition(this.getX() + 60.0F, this.getY() + 200.0f);
        bobaiEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-xito-bobai"));
        bobaiEffect.setPosition(this.getX() - bobaiEffect.getWidth() / 2.0F + 80.0F, this.getY() - bobaiEffect.getHeight() / 2.0F + 160.0F);
        waitEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-cho-effect"));
        waitEffect.setPosition(this.getX() - waitEffect.getWidth() / 2.0F + 90.0F, this.getY() - waitEffect.getHeight() / 2.0F + 150.0F);
        pairEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-namdoi-effect"));
        pairEffect.setPosition(this.getX() - pairEffect.getWidth() / 2.0F + 80.0F, this.getY() - pairEffect.getHeight() / 2.0F + 160.0F);
        sixPairEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-saudoi-effect"));
        sixPairEffect.setPosition(this.getX() - sixPairEffect.getWidth() / 2.0F + 80.0F, this.getY() - sixPairEffect.getHeight() / 2.0F + 160.0F);
        quadPairEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-tuquyhai-effect"));
        quadPairEffect.setPosition(this.getX() - quadPairEffect.getWidth() / 2.0F + 80.0F, this.getY() - quadPairEffect.getHeight() / 2.0F + 160.0F);
        quadTripleEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-tuquyba-effect"));
        quadTripleEffect.setPosition(this.getX() - quadTripleEffect.getWidth() / 2.0F + 80.0F, this.getY() - quadTripleEffect.getHeight() / 2.0F + 160.0F);
        dragonStraightEffect = new Image(Assets.SkinHolder.skin.getDrawable("sanhrong"));
        dragonStraightEffect.setPosition(this.getX() - dragonStraightEffect.getWidth() / 2.0F + 80.0F, this.getY() - dragonStraightEffect.getHeight() / 2.0F + 160.0F);
        dragonStraightEffect.setVisible(false);
        quadPairEffect.setVisible(false);
        quadTripleEffect.setVisible(false);
        sixPairEffect.setVisible(false);
        pairEffect.setVisible(false);
        messageButton = ButtonFactory.create("btn-message");
        messageButton.setPosition(-50.0F, 230.0f);

        ownerIcon.setVisible(false);
        leaveIcon.setVisible(false);
        bobaiEffect.setVisible(false);
        waitEffect.setVisible(false);
        winBadge.setVisible(false);
        winGlow.setVisible(false);
        winGlowSmall.setVisible(false);
        loseBadge.setVisible(false);
        rankBadge.setOrigin(Align.center);
        rankBadge.setVisible(false);
        messageButton.setVisible(false);

        // addActor order sets the draw order, so later children draw over earlier ones. Effects
        // added after the coin label cover it, and messageButton, added last, covers everything.
        this.addActor(waitEffect);
        this.addActor(b_coin_icon);
        this.addActor(nicknameLabel);
        this.addActor(coinsLabel);
        this.addActor(bobaiEffect);
        this.addActor(rankBadge);
        this.addActor(winGlowSmall);
        this.addActor(winGlow);
        this.addActor(winBadge);
        this.addActor(loseBadge);
        this.addActor(dragonStraightEffect);
        this.addActor(quadPairEffect);
        this.addActor(quadTripleEffect);
        this.addActor(sixPairEffect);
        this.addActor(pairEffect);
        this.addActor(leaveIcon);
        this.addActor(ownerIcon);
        this.addActor(messageButton);
        // In game type 1 only the avatar panel reacts to clicks; in every other type the whole
        // seat does.
        if (GameState.gameType != 1) {
            addListener(createClickListener());
        } else {
            avatarPanel.addListener(createClickListener());
        }
    }

    /**
     * Builds an invite slot with just the invite picture and an InviteSentListener. Every other
     * child field stays null, and nickname and coins keep their defaults.
     */
    public PlayerSeat(int seatIndex, Stage stage) {
        Image invitBg = new Image(Assets.SkinHolder.skin.getDrawable("invite-friend"));
        invitBg.setPosition(this.getX(), this.getY());
        this.addActor(invitBg);
        this.seatPosition = seatIndex;
        this.isInviteSlot = true;
        this.addListener(new InviteSentListener(this, stage));
    }

    /**
     * Starts or stops the turn timer without restarting it. A stopped timer takes the requested
     * state, a running timer is stopped by false, and true on a running timer is ignored. Does
     * nothing on an invite slot.
     */
    public void setActive(boolean isActive) {
        if ((!this.isInviteSlot) && (this.avatarView != null)) {
            if (!this.avatarView.isRunning()) {
                this.avatarView.setRunning(isActive);
            } else if (!isActive) {
                this.avatarView.setRunning(isActive);
            }
        }
    }

    /**
     * Unlike setActive, this sets the new duration and the running flag even when the timer is
     * already running.
     */
    public void setAvatarState(boolean isRunning, int frame) {
        if ((!this.isInviteSlot) && (this.avatarView != null)) {
            this.avatarView.setDuration(frame);
            this.avatarView.setRunning(isRunning);
        }
    }

    /**
     * Stops the turn timer for any effectType, then plays type 0 (win badge and glows), type 1
     * (lose badge and rankBadge) or type 2 (rankBadge alone). Any other value only stops the
     * timer, and an invite slot is skipped entirely.
     */
    public void playEffect(int effectType) {
        if (!this.isInviteSlot) {
            setActive(false);
            if (effectType == 0) {
                // Alpha is reset to 0 only for a hidden badge, so a repeat call while the badge is
                // visible fades from its current alpha instead of jumping to 0.
                if (!this.winBadge.isVisible()) {
                    this.winBadge.getColor().a = 0;
                    this.winBadge.setVisible(true);
                    this.winGlow.getColor().a = 0;
                    this.winGlow.setVisible(true);
                    this.winGlowSmall.getColor().a = 0;
                    this.winGlowSmall.setVisible(true);

                    // Raising the three in this order leaves winBadge topmost, with all of them
                    // above messageButton until BringMessageToFront runs.
                    this.winGlowSmall.toFront();
                    this.winGlow.toFront();
                    this.winBadge.toFront();
                }
                // The badge and small glow take 1 + 6 + 1 = 8 s, and the glow takes 0.5 + 7 + 0.5
                // = 8 s. The glow's final run step therefore restores messageButton as all three
                // finish. The images stay visible at alpha 0 afterwards.
                this.winBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
                this.winGlowSmall.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
                this.winGlow.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new BringMessageToFront(this))));
            }
            if (effectType == 1) {
                if (!this.loseBadge.isVisible()) {
                    this.loseBadge.getColor().a = 0;
                    this.loseBadge.setVisible(true);
                    this.rankBadge.getColor().a = 0;
                    this.rankBadge.setVisible(true);
                    // loseBadge is raised last so it draws over rankBadge.
                    this.rankBadge.toFront();
                    this.loseBadge.toFront();
                }
                this.loseBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
                this.rankBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new BringMessageToFront2(this))));
            }
            if (effectType == 2) {
                // Type 2 calls no toFront, so rankBadge keeps its current draw order during the 8
                // s sequence.
                if (!this.rankBadge.isVisible()) {
                    this.rankBadge.getColor().a = 0;
                    this.rankBadge.setVisible(true);
                }
                this.rankBadge.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new BringMessageToFront3(this))));
            }
        }
    }

    /**
     * true fades bobaiEffect in over 1 s. false hides it at once, and its alpha also runs to 0
     * over 1 s, so the next fade-in starts from 0.
     */
    public void setBobaiVisible(boolean isVisible) {
        if (this.bobaiEffect != null) {
            if (isVisible) {
                if (!this.bobaiEffect.isVisible()) {
                    this.bobaiEffect.getColor().a = 0;
                    this.bobaiEffect.setVisible(true);
                }
                this.bobaiEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F)));
            } else {
                if (!this.bobaiEffect.isVisible()) {
                    this.bobaiEffect.getColor().a = 0;
                    this.bobaiEffect.setVisible(true);
                }
                this.bobaiEffect.setVisible(false);
                this.bobaiEffect.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
            }
        }
    }

    public void setWaitVisible(boolean isVisible) {
        if (this.waitEffect != null) {
            if (isVisible) {
                if (!this.waitEffect.isVisible()) {
                    this.waitEffect.getColor().a = 0;
                    this.waitEffect.setVisible(true);
                }
                this.waitEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F)));
            } else {
                if (!this.waitEffect.isVisible()) {
                    this.waitEffect.getColor().a = 0;
                    this.waitEffect.setVisible(true);
                }
                this.waitEffect.setVisible(false);
                this.waitEffect.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
            }
            // In both branches bobaiEffect is also faded to alpha 0 over 1 s, but its visibility
            // is left as it is.
            if (this.bobaiEffect != null) {
                this.bobaiEffect.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
            }
        }
    }

    public void setOwnerVisible(boolean isVisible) {
        if (ownerIcon != null) {
            ownerIcon.setVisible(isVisible);
        }
    }

    public void setLeaveVisible(boolean isVisible) {
        if (leaveIcon != null) {
            leaveIcon.setVisible(isVisible);
        }
    }

    /**
     * The coins field only changes when coinsLabel exists, so on an invite slot the amount is not
     * updated. For example, 999,500 plus 1,000 gives 1,000,500, which switches formatShort's
     * second argument from 0 to 1.
     */
    public void addCoins(long coinsToAdd) {
        if (coinsLabel != null) {
            coins += coinsToAdd;
            String coinsText = "";
            if (coins > 1000000) {
                coinsText = Formatter.formatShort(coins, 1);
            } else {
                coinsText = Formatter.formatShort(coins, 0);
            }
            coinsLabel.setText(coinsText);
        }
    }

    /**
     * Reformats the label from the coins field with the same one-million threshold as addCoins,
     * for when coins was written directly.
     */
    public void refreshCoins() {
        if (coinsLabel != null) {
            String coinsText = "";
            if (coins > 1000000) {
                coinsText = Formatter.formatShort(coins, 1);
            } else {
                coinsText = Formatter.formatShort(coins, 0);
            }
            coinsLabel.setText(coinsText);
        }
    }

    /**
     * The timer is placed at (x - 50, y - 10), using the same coordinates given to the seat, and
     * is re-placed on every call. An invite slot has no timer, hence the null check.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (avatarView != null) {
            avatarView.setPosition(x - 50, y - 10);
        }
    }

    public void hideBubble() {
        if (bubble != null) {
            this.bubble.setVisible(false);
        }
    }

    public void showChatBubble(String contentFrom, String contentTo, String message) {
        // A SnapshotArray copy is iterated because older bubbles leave through removeActor
        // actions. They disappear when the seat next acts, not inside this loop.
        for (Actor actor : new SnapshotArray<Actor>(this.getChildren())) {
            if (actor instanceof ChatBubble) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        ChatBubble chatMsg = new ChatBubble(contentFrom, contentTo, message);
        chatMsg.setOrigin(Align.center);
        this.addActor(chatMsg);
        // Seats below y 900 get the bubble beside them: above and to the right when x < 1000, for
        // example x 200 gives y 230, or shifted 300 left at y 150 when x > 1000. When x is exactly
        // 1000, neither branch sets a position. Seats at y 900 or higher get it below, at y -200.
        if (this.getY() < 900.0F) {
            if (this.getX() < 1000.0F) {
                chatMsg.setPosition(this.getWidth() - chatMsg.getWidth() / 2.0F + 80.0F, 230.0F);
            } else if (this.getX() > 1000.0F) {
                chatMsg.setPosition(this.getWidth() - chatMsg.getWidth() / 2.0F - 300.0F, 150.0F);
            }
        } else {
            chatMsg.setPosition(this.getWidth() - chatMsg.getWidth() / 2.0F + 80.0F, -200.0F);
        }
        // The two sequences run in parallel: one removes the bubble after 5 s, and the other fades
        // it in over 0.1 s, waits 5 s, then moves its alpha toward 0.7.
        chatMsg.addAction(Actions.sequence(Actions.delay(5.0F), Actions.removeActor()));
        chatMsg.addAction(Actions.sequence(Actions.alpha(1.0F, 0.1F), Actions.delay(5.0F), Actions.alpha(0.7F, 1.0F)));
        System.gc();
    }

    /**
     * Returns a new DeskClickListener bound to this seat on every call.
     */
    private ClickListener createClickListener() {
        return new DeskClickListener(this);
    }
}
