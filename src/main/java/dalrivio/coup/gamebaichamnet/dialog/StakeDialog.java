/*
 * Builds and animates a full-screen stake picker and sends the chosen stake to the server.
 * createWindow lays out a room info panel, player info, a slider with minus and plus icons and an
 * OK button. Listener classes in this package read and write the package-private fields stake,
 * minStake, maxStake, dragEnabled, touchStartX and autoLogin. Slider position 0..650 maps linearly
 * onto minStake..maxStake, and the icons step both the stake and the knob. show rebuilds the
 * window on each open and animates it on close; sendBet builds the request and hands it to
 * NetworkClient.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MoneyLabel;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;
import dalrivio.coup.gamebaichamnet.ui.SeatView;
import dalrivio.coup.gamebaichamnet.ui.SliderKnob;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;

public class StakeDialog {
    private Window window;
    /**
     * Draggable knob whose x runs from 0 to 650 inside the scroll pane's table; syncSliderToStake
     * turns that x into a stake.
     */
    SliderKnob slider;
    /**
     * Pointer x within the knob at touch-down, set by DragStartListener; dragSlider moves the knob
     * by the pointer's offset from it.
     */
    float touchStartX;
    /**
     * Used only by KeyboardHideListener, which resets it to zero after each click.
     */
    int clickCount = 0;
    /**
     * Outlives each window, so createWindow copies it into the checkbox to start the flag and the
     * button in step.
     */
    boolean autoLogin = true;
    /**
     * Cleared by dragSlider when the knob is clamped at either end. It is set again by
     * DragStartListener on touch-down, or by SliderDragListener when dragging back inward.
     */
    boolean dragEnabled = true;
    /**
     * Written only through setStake so the amount label always matches; ConfirmListener sends this
     * value.
     */
    long stake;
    /**
     * Upper bound, set in createWindow from the player's gold and capped by the room limit.
     */
    long maxStake = 0L;
    /**
     * Lower bound and also the size of one plus or minus step.
     */
    long minStake = 0L;
    private StatusIcon2 overlay;
    private Image changeCoinIcon;
    private Image subtractIcon;
    private Image plusIcon;
    private Image moneyBar;
    private Image moneyBarBg;
    private Image leftCoinBg;
    private Stage stage;
    private Stage windowStage;
    private DeskInfo room;
    private LabeledButton okButton;
    private ImageButton autoLoginButton;
    private TableBackground chipStack;

    public StakeDialog(Stage stage, Stage windowStage) {
        this.stage = stage;
        this.windowStage = windowStage;
    }

    /**
     * Static flag that CloseListener clears when the close icon is used.
     */
    public static boolean dialogOpen = false;
    /**
     * Created in chooseGameIcon and read in createWindow, so buildLeftPanel must run before it is
     * used.
     */
    private SeatView coinIcon;

    private Label nameLabel;
    private Label betCaptionLabel;
    private Label betAmountLabel;

    private MoneyLabel coinCounter;
    private Label hintLabel;
    private Label potLabel;
    private String gameIconName;

    /**
     * Creates a fresh 1920x1080 window for the room, derives the stake range, lays out every
     * widget and resets the stake to minStake. show calls it on each open, so widgets from an
     * earlier window are replaced rather than reused. room may be null.
     */
    public Window createWindow(DeskInfo room) {
        this.room = room;
        this.window = new Window("", Assets.SkinHolder.skin);
        this.window.setWidth(1920);
        this.window.setHeight(1080);
        this.window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.background));
        chipStack = new TableBackground(8);
        window.addActor(chipStack);
        Image close = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-close"));
        close.addListener(new CloseListener(this));

        this.window.setWidth(1920);
        this.window.setHeight(1080);
        this.window.pack();
        this.window.setPosition((Screen2.width - this.window.getWidth()) / 2.0F, (Screen2.height - this.window.getHeight()) / 2.0F);
        // Example: gold 5000, minBet 100 and maxMultiplier 20 cap maxStake at 2000, and
        // minMultiplier 2 gives minStake 200. With gold 1500 the cap is not hit and maxStake stays
        // 1500.
        this.maxStake = GameState.currentUser.gold;
        // Without a room the range ignores gold: defaultBet 100 and maxMultiplier 20 give
        // 100..2000.
        if (null == room) {
            this.minStake = GameState.defaultBet;
            this.maxStake = this.minStake * GameState.maxMultiplier;
        } else {
            if (this.maxStake > room.minBet * GameState.maxMultiplier) {
                this.maxStake = room.minBet * GameState.maxMultiplier;
            }

            this.minStake = room.minBet * GameState.minMultiplier;
        }

        // A click anywhere on the window hides the on-screen keyboard.
        this.window.addListener(new KeyboardHideListener(this));
        Label titleLabel = new Label(Assets.getString("wdpkj-bcmv"), Assets.SkinHolder.skin,
                "avobold-font", new Color(-323013121));
        titleLabel.setFontScale(1.4F);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(Screen2.width / 2.0F - titleLabel.getWidth() / 2.0F, 770.0F);
        this.window.addActor(titleLabel);
        Image bar = new Image(Assets.getDrawable("db-ung-bg3"));
        bar.setWidth(1257.0F);
        bar.setHeight(372.0F);
        bar.setPosition(Screen2.width / 2.0F - bar.getWidth() / 2.0F, 358.0F);
        this.window.addActor(bar);
        // Creates leftCoinBg and, through chooseGameIcon, coinIcon, so it must run before
        // rightStart is read and coinIcon is placed.
        this.buildLeftPanel(room);
        // Right edge of the left panel, 334 + 336 = 670, used as the x origin of the slider row.
        float rightStart = this.leftCoinBg.getX() + this.leftCoinBg.getWidth();

        this.avatar = new PlayerInfoPanel2(GameState.currentUser.avatar, 108, 108, 1, GameState.currentUser.vip,
                1.0F, false, 0.0F, 0.0F, false);
        this.avatar.setPosition(780.0F, 646.0F);
        this.window.addActor(this.avatar);
        this.nameLabel = new Label(GameState.currentUser.nickname, Assets.SkinHolder.skin,
                "roboto-font", new Color(-4637953));
        this.nameLabel.setAlignment(Align.left);
        this.nameLabel.setPosition(this.avatar.getX() + 84.0F, this.avatar.getY() + 10.0F);
        this.window.addActor(this.nameLabel);

        this.coinCounter = new MoneyLabel();
        this.coinCounter.setAmount(Formatter.format(GameState.currentUser.gold));
        this.coinCounter.setPosition(this.avatar.getX() + 84.0F, 590.0F);
        this.window.addActor(this.coinCounter);
        this.changeCoinIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-change-coin"));
        this.changeCoinIcon.setPosition(1145.0F, 624.0F);
        this.window.addActor(this.changeCoinIcon);
        this.coinIcon.setScale(0.7F);
        this.coinIcon.setPosition(1270.0F, 545.0F);
        this.window.addActor(this.coinIcon);

        this.addMoneyBar(rightStart);
        this.betCaptionLabel = new Label(Assets.getString("wdpkj-scmv") + " ", Assets.SkinHolder.skin,
                "roboto-font", new Color(1935642623));
        // Placed directly after the caption, so its x depends on the caption's measured width.
        this.betAmountLabel = new Label(Formatter.format(this.minStake),
                Assets.SkinHolder.skin, "avobold-font", new Color(-2540545));
        this.betCaptionLabel.setPosition(873.0F, 398.0F);
        this.betAmountLabel.setPosition(this.betCaptionLabel.getX() + this.betCaptionLabel.getWidth(), 398.0F);
        this.window.addActor(this.betCaptionLabel);
        this.window.addActor(this.betAmountLabel);
        this.autoLoginButton = new ImageButton(Assets.SkinHolder.skin,
                "check-autologin");
        // The button toggles its own checked state while AutoLoginToggleListener flips the field,
        // so both must start equal.
        this.autoLoginButton.setChecked(this.autoLogin);
        this.autoLoginButton.addListener(new AutoLoginToggleListener(this));
        this.hintLabel = new Label(Assets.getString("wdpkj-tdmtc"),
                Assets.SkinHolder.skin, "roboto-font", new Color(1734310399));
        this.hintLabel.setPosition(390.0F, 290.0F);
        this.window.addActor(this.hintLabel);
        this.okButton = new LabeledButton("OK",
                "db-btn-5", 1.1F, -1);
        this.okButton.setPosition(1350.0F, 275.0F);
        this.okButton.addListener(new ConfirmListener(this));
        this.window.addActor(this.okButton);

        close.setPosition(1600.0F, 830.0F);
        this.autoLoginButton.setPosition(335.0F, 288.0F);

        this.window.addActor(close);
        this.window.addActor(this.autoLoginButton);

        // Each new window starts at the bottom of the range, matching the label text set above.
        this.setStake(this.minStake);
        return this.window;
    }

    private PlayerInfoPanel2 avatar;

    /**
     * Lays out the slider row relative to rightStart: minus icon, bar, highlight background, the
     * knob inside a 709-wide scroll pane, and plus icon. With rightStart 670 the minus icon sits
     * at x 705, the scroll pane at 774 and the plus icon at 1518.
     */
    private void addMoneyBar(float rightStart) {
        this.subtractIcon = new Image(Assets.SkinHolder.skin.getDrawable("subtract-icon"));
        this.subtractIcon.addListener(new DecreaseListener(this));
        this.subtractIcon.setPosition(35.0F + rightStart, 476.0F);
        this.window.addActor(this.subtractIcon);
        this.moneyBar = new Image(Assets.getDrawable("db-xito-money-bar"));
        this.moneyBar.setWidth(727.0F);
        this.moneyBar.setHeight(55.0F);
        this.moneyBar.setPosition(94.0F + rightStart, 464.0F);
        this.window.addActor(this.moneyBar);
        // Added after moneyBar so it draws on top; dragSlider and moveSliderBy toggle its
        // visibility.
        this.moneyBarBg = new Image(Assets.SkinHolder.skin.getDrawable("db-phongcho-money-bgbar"));
        this.moneyBarBg.setPosition(90.0F + rightStart, 460.0F);
        this.window.addActor(this.moneyBarBg);
        Table sliderTable = new Table();
        this.slider = new SliderKnob(this);
        this.slider.init();
        // Both listeners share dragEnabled and touchStartX: touch-down records the grab point, and
        // drag events then move the knob from it.
        this.slider.addListener(new DragStartListener(this));
        this.slider.addListener(new SliderDragListener(this));
        sliderTable.addActor(this.slider);
        ScrollPane sliderScrollPane = new ScrollPane(sliderTable, Assets.SkinHolder.skin);
        sliderScrollPane.setWidth(709.0F);
        sliderScrollPane.setHeight(52.0F);
        sliderScrollPane.setPosition(104.0F + rightStart, 467.0F);
        this.window.addActor(sliderScrollPane);
        this.plusIcon = new Image(Assets.SkinHolder.skin.getDrawable("plus-icon"));
        this.plusIcon.addListener(new IncreaseListener(this));
        this.plusIcon.setPosition(848.0F + rightStart, 476.0F);
        this.window.addActor(this.plusIcon);
    }

    // Maps the slider position (0..650) linearly onto the range minStake..maxStake.
    final void syncSliderToStake() {
        int stepWidth;
        // Positions at or past the ends snap to the exact bounds, so a knob left slightly outside
        // 0..650 by a drag still gives minStake or maxStake.
        if (this.slider.getX() <= 0.0F) {
            this.setStake(this.minStake);
        } else if (this.slider.getX() >= 650.0F) {
            this.setStake(this.maxStake);
        } else if (this.slider.getX() > 0.0F && this.slider.getX() < 650.0F) {
            // The fraction of x is dropped, and the multiplication comes before the division so
            // small steps are not lost. For example, min 100, max 1000 and x 325.7 give 325 * 900
            // / 650 + 100 = 550.
            stepWidth = (int) this.slider.getX();
            this.setStake(stepWidth * (this.maxStake - this.minStake) / 650L + this.minStake);
        }

    }

    /**
     * Moves the knob while it is inside 0..650, otherwise clamps it back to the nearer end; the
     * caller recomputes the stake afterwards.
     */
    void dragSlider(float x, float y) {
        this.slider.setOrigin(Align.center);
        // x is relative to the knob, so x - touchStartX is how far the pointer has moved from the
        // grab point. A move can push the knob past 0 or 650, and the next call then takes a clamp
        // branch.
        if (this.slider.getX() >= 0.0F && this.slider.getX() <= 650.0F) {
            this.slider.moveBy(x - this.touchStartX, 0.0F);
            // The highlight background appears once the knob is more than 5 px from the left end.
            if (this.slider.getX() > 5.0F) {
                this.moneyBarBg.setVisible(true);
            } else {
                this.moneyBarBg.setVisible(false);
            }
        } else if (this.slider.getX() < 0.0F) {
            this.dragEnabled = false;
            this.slider.setPosition(0.0F, 0.0F);
        } else if (this.slider.getX() > 650.0F) {
            this.slider.setPosition(650.0F, 0.0F);
            this.slider.toFront();
            this.dragEnabled = false;
        }

    }

    public long getStake() {
        return this.stake;
    }

    /**
     * The only path that writes stake. It also updates betAmountLabel, which exists only after
     * createWindow has run.
     */
    public void setStake(long amount) {
        this.stake = amount;
        this.updateAmountLabel(amount);
    }

    public void updateAmountLabel(long newStake) {
        this.betAmountLabel.setText(Formatter.format(newStake));
    }

    /**
     * Moves the knob 16.2 px without clamping or recomputing the stake; the button listeners set
     * the stake themselves first. Direction 1 is right, 2 is left, and any other value does
     * nothing.
     */
    public void moveSliderStep(int direction) {
        if (direction == 1) {
            this.slider.setPosition(this.slider.getX() + 16.2F, 0.0F);
        } else if (direction == 2) {
            this.slider.setPosition(this.slider.getX() - 16.2F, 0.0F);
        }

    }

    /**
     * Direction 1 moves right by deltaX, capped at 650. Direction 2 moves left by 650 - deltaX,
     * stopping at 5; for example, x 400 with deltaX 600 gives 350. Any other direction only
     * recomputes the stake.
     */
    public void moveSliderBy(float deltaX, int direction) {
        switch (direction) {
            case 1:
                if (this.slider.getX() + deltaX > 650.0F) {
                    this.slider.setPosition(650.0F, 0.0F);
                    this.moneyBarBg.setVisible(true);
                } else {
                    this.slider.setPosition(this.slider.getX() + deltaX, 0.0F);
                    this.moneyBarBg.setVisible(true);
                }
                break;
            case 2:
                if (this.slider.getX() - (650.0F - deltaX) < 5.0F) {
                    this.slider.setPosition(5.0F, 0.0F);
                    this.moneyBarBg.setVisible(true);
                } else {
                    this.slider.setPosition(this.slider.getX() - (650.0F - deltaX), 0.0F);
                    this.moneyBarBg.setVisible(true);
                }
        }

        this.syncSliderToStake();
    }

    /**
     * Builds the left card: game icon, room-bet caption and a framed pot label, each centred on
     * leftCoinBg's middle at x 334 + 168 = 502.
     */
    private void buildLeftPanel(DeskInfo room) {
        this.leftCoinBg = new Image(Assets.getDrawable("db-left-coin-bg"));
        this.leftCoinBg.setWidth(336.0F);
        this.leftCoinBg.setHeight(364.0F);
        this.leftCoinBg.setPosition(334.0F, 363.0F);
        this.window.addActor(this.leftCoinBg);
        this.chooseGameIcon(room);
        Image gameIcon = new Image(Assets.SkinHolder.skin.getDrawable(this.gameIconName));
        gameIcon.setWidth(269.0F);
        gameIcon.setHeight(171.0F);
        gameIcon.setPosition(this.leftCoinBg.getX() + this.leftCoinBg.getWidth() / 2.0F - gameIcon.getWidth() / 2.0F, 530.0F);
        this.window.addActor(gameIcon);
        Label potTitleLabel = new Label("Mức cược phòng", Assets.SkinHolder.skin,
                "helvet-font", new Color(-2540545));
        potTitleLabel.setPosition(this.leftCoinBg.getX() + this.leftCoinBg.getWidth() / 2.0F - potTitleLabel.getWidth() / 2.0F, 465.0F);
        this.window.addActor(potTitleLabel);
        Image potFrame = new Image(Assets.SkinHolder.skin.getDrawable("home-pot-frame"));
        potFrame.setHeight(62.0F);
        potFrame.setPosition(this.leftCoinBg.getX() + this.leftCoinBg.getWidth() / 2.0F - potFrame.getWidth() / 2.0F, 387.0F);
        this.window.addActor(potFrame);
        // Pot text is 0 with no room. For game type 3 it shows half the minimum bet and the bet
        // itself, so minBet 100 shows 50/100. For other types it shows just minBet.
        if (null == room) {
            this.potLabel = new Label("0", Assets.SkinHolder.skin,
                    "helvet-font", new Color(-20160257));
        } else if (GameState.gameType == 3) {
            this.potLabel = new Label(room.minBet / 2 + "/" + room.minBet,
                    Assets.SkinHolder.skin, "helvet-font", new Color(-20160257));
        } else {
            this.potLabel = new Label("" + room.minBet,
                    Assets.SkinHolder.skin, "helvet-font", new Color(-20160257));
        }

        // Centred both ways inside the frame, using the label's size after its text is set.
        this.potLabel.setPosition(potFrame.getX() + potFrame.getWidth() / 2.0F - this.potLabel.getWidth() / 2.0F, potFrame.getY() + potFrame.getHeight() / 2.0F - this.potLabel.getHeight() / 2.0F);
        this.window.addActor(this.potLabel);
    }

    /**
     * Picks the icon drawable name and the SeatView for game types 2, 3 and 13; any other type
     * leaves both fields unchanged.
     */
    private void chooseGameIcon(DeskInfo room) {
        switch (GameState.gameType) {
            case 2:
                this.gameIconName = "xito-game";
                this.coinIcon = new SeatView(room, 5, 0);
                break;
            case 3:
                this.gameIconName = "poker";
                this.coinIcon = new SeatView(room, 7, 0);
                break;
            case 13:
                this.gameIconName = "lieng-game";
                this.coinIcon = new SeatView(room, 6, 0);
        }

    }

    /**
     * Opens or closes the dialog. room is stored first, so a close that passes null clears it, and
     * sendBet must run before such a close.
     */
    public void show(boolean show, boolean fadeIn, DeskInfo room) {
        this.room = room;

        float startDelay;
        // Runs on both open and close. Every StatusIcon2 on the main stage and every Window on the
        // window stage is removed, so an open never stacks on an earlier one. Iterating over the
        // toArray copy lets actors be removed inside the loop.
        for (Actor next : this.stage.getActors().toArray(Actor.class)) {
            if (next instanceof StatusIcon2) {
                next.setVisible(false);
                next.remove();
            }
        }

        for (Actor next : this.windowStage.getActors().toArray(Actor.class)) {
            if (next instanceof Window) {
                next.remove();
            }
        }

        if (show) {
            this.window = this.createWindow(room);
            this.overlay = new StatusIcon2();
            this.overlay.setPosition(-300.0F, -100.0F);
            this.stage.addActor(this.overlay);
            this.windowStage.addActor(this.window);
            // startDelay serves as the duration of the scale-up: 0.2 s with fadeIn, instant
            // otherwise.
            startDelay = fadeIn ? 0.2F : 0.0F;
            Touchable targetTouchState = Touchable.enabled;
            Interpolation interpolation = Interpolation.swingOut;
            // Scales up from 0.8 around the centre of the 1920x1080 window; swingOut overshoots
            // slightly before settling at 1.
            this.window.setOrigin(960.0F, 540.0F);
            this.window.setScale(0.8F);
            ScaleToAction action = Actions.scaleTo(1.0F, 1.0F, startDelay, interpolation);
            // Touchable comes first in the sequence, so the window accepts input as soon as the
            // scale-up starts.
            this.window.addAction(Actions.sequence(Actions.touchable(targetTouchState), action));
        } else {
            // Closing disables touch before the 0.3 s fade so clicks cannot land on a fading
            // window. this.window must come from an earlier open.
            startDelay = fadeIn ? 0.3F : 0.0F;
            Touchable targetTouchState = Touchable.disabled;
            this.window.addAction(Actions.sequence(Actions.touchable(targetTouchState), Actions.alpha(0.0F, startDelay)));
        }

    }

    /**
     * Stores the stake in GameState.lastBetIndex, then sends a request from buildRequest1105. The
     * request carries the game type, the current user id, the room's minBet (0 when room is null),
     * the stake and the auto-login flag.
     */
    public void sendBet(int stakeAmount, boolean autoLogin) {
        GameState.lastBetIndex = stakeAmount;
        Message request = null;
        if (this.room == null) {
            request = RequestFactory.buildRequest1105(GameState.gameType,
                    GameState.currentUser.userId, 0, stakeAmount, autoLogin);
        } else {
            request = RequestFactory.buildRequest1105(GameState.gameType,
                    GameState.currentUser.userId, room.minBet, stakeAmount, autoLogin);
        }

        NetworkClient.send(request);
    }


}
