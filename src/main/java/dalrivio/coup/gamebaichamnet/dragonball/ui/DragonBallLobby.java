/*
 * Builds the Dragon Ball lobby scene and applies server room data to it. The constructor stacks
 * the background, logo, back and settings buttons, three looping fighter animations, clouds, a
 * BetSelector and three JackpotDisplays. It then adds transparent hit areas over the three fighter
 * columns, and each one picks a jackpot option. applyRoomState loads a full room snapshot, while
 * applySlotUpdate changes only one display's target amount. Getters expose the displays and the
 * fighter animations.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.message.MoneyRecord;
import dalrivio.coup.gamebaichamnet.ui.AnimatedImage;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

public class DragonBallLobby extends Group {
    private AnimatedImage mabuActor;
    private AnimatedImage beerusActor;
    private AnimatedImage gokuActor;
    private BetSelector logoEffect;
    private JackpotDisplay slotLeft;
    private JackpotDisplay slotMid;
    private JackpotDisplay slotRight;

    public DragonBallLobby(final DragonBallScreen screen, final MainGame game) {
        Image background = Assets.loadImage("mini/backgroundDball");
        background.setPosition(-1280, 0);
        background.setScale(3.2f);
        this.addActor(background);

        Image logo = Assets.loadImage("dragonball/logo");
        logo.setPosition(782, 913);
        this.addActor(logo);

        Image backButton = Assets.loadImage("dragonball/back");
        backButton.addListener(new BackClickListener(this, game));
        backButton.setPosition(27, 973);
        this.addActor(backButton);

        Image menu = ButtonFactory.createButton("dragonball/setting", 0.9f, 0.05f);
        menu.addListener(new SettingClickListener(this, screen));
        menu.setPosition(1815, 973);
        this.addActor(menu);

        // All three fighters loop with the same animation parameters; only the frames and the
        // position differ.
        mabuActor = new AnimatedImage("dragonball/mabu", 2.0f, 2.04f, 0.001f);
        mabuActor.setLooping(true);
        mabuActor.setPosition(158, 292);
        this.addActor(mabuActor);

        beerusActor = new AnimatedImage("dragonball/beerus", 2.0f, 2.04f, 0.001f);
        beerusActor.setLooping(true);
        beerusActor.setPosition(730, 240);
        this.addActor(beerusActor);

        gokuActor = new AnimatedImage("dragonball/goku", 2.0f, 2.04f, 0.001f);
        gokuActor.setLooping(true);
        gokuActor.setPosition(1363, 338);
        this.addActor(gokuActor);

        Image cloud1 = Assets.loadImage("dragonball/cloud");
        cloud1.setPosition(198, 105);
        cloud1.setScale(2.2f);
        this.addActor(cloud1);

        Image cloud2 = Assets.loadImage("dragonball/cloud");
        cloud2.setPosition(744, 105);
        cloud2.setScale(2.2f);
        this.addActor(cloud2);

        Image cloud3 = Assets.loadImage("dragonball/cloud");
        cloud3.setPosition(1313, 105);
        cloud3.setScale(2.2f);
        this.addActor(cloud3);

        logoEffect = new BetSelector(true);
        logoEffect.setPosition(285, 774);
        this.addActor(logoEffect);

        // The displays are placed at y -100, partly below the lobby's bottom edge.
        slotLeft = new JackpotDisplay();
        slotLeft.setPosition(77, -100);
        this.addActor(slotLeft);

        slotMid = new JackpotDisplay();
        slotMid.setPosition(623, -100);
        this.addActor(slotMid);

        slotRight = new JackpotDisplay();
        slotRight.setPosition(1192, -100);
        this.addActor(slotRight);

        // Invisible hit areas over the three fighters
        Image slot1 = Assets.loadImage("tranferent");
        // The columns run from x 97 to 667, from 667 to 1235 and from 1234 to 1804. The third
        // overlaps the second by one pixel, and in that pixel the third wins because it was added
        // later.
        slot1.setWidth(570);
        slot1.setHeight(890);
        slot1.setPosition(97, 0);
        this.addActor(slot1);

        Image slot2 = Assets.loadImage("tranferent");
        slot2.setWidth(568);
        slot2.setHeight(890);
        slot2.setPosition(667, 0);
        this.addActor(slot2);

        Image slot3 = Assets.loadImage("tranferent");
        slot3.setWidth(570);
        slot3.setHeight(890);
        slot3.setPosition(1234, 0);
        this.addActor(slot3);

        // The hit areas are added after every visible actor, so they lie on top and receive
        // touches before the fighters beneath them. From left to right they select options 1, 2
        // and 3.
        slot1.addListener(new FirstFighterClickListener(this, screen));
        slot2.addListener(new SecondFighterClickListener(this, screen));
        slot3.addListener(new ThirdFighterClickListener(this, screen));
    }

    /**
     * Applies a snapshot only when status is 0 and a round is present; otherwise nothing changes.
     * Each display gets the same slot value as both its displayed and its target value. The
     * amounts are parsed with Long.parseLong, so a non-numeric or empty amount throws
     * NumberFormatException after the displays have already been set but before the bet selector
     * is updated.
     */
    public void applyRoomState(MoneyRecord roomState) {
        if (roomState.getStatus() == 0 && roomState.getRound() != null) {
            getSlotLeft().setDisplayedValue(roomState.getRound().getSlot(0));
            getSlotLeft().setTargetValue(roomState.getRound().getSlot(0));
            getSlotMid().setDisplayedValue(roomState.getRound().getSlot(1));
            getSlotMid().setTargetValue(roomState.getRound().getSlot(1));
            getSlotRight().setDisplayedValue(roomState.getRound().getSlot(2));
            getSlotRight().setTargetValue(roomState.getRound().getSlot(2));

            getLogoEffect().setValues(
                    Formatter.format(Long.parseLong(roomState.getFirstAmount())),
                    Formatter.format(Long.parseLong(roomState.getSecondAmount())),
                    Formatter.format(Long.parseLong(roomState.getThirdAmount())));
        }
    }

    /**
     * Routes an update by slot id: 14 goes to the left display, 15 to the middle and 16 to the
     * right, and any other id is ignored. Only the target value changes, not the displayed one.
     */
    public void applySlotUpdate(MoneyRecord stats) {
        // The id is cast to int before matching, so only its low 32 bits count; an id of 15
        // selects the middle display.
        switch ((int) stats.getSlotId()) {
            case 14:
                getSlotLeft().setTargetValue(stats.getAmount());
                break;
            case 15:
                getSlotMid().setTargetValue(stats.getAmount());
                break;
            case 16:
                getSlotRight().setTargetValue(stats.getAmount());
                break;
        }
    }

    public JackpotDisplay getSlotLeft() {
        return slotLeft;
    }

    public JackpotDisplay getSlotMid() {
        return slotMid;
    }

    public JackpotDisplay getSlotRight() {
        return slotRight;
    }

    public BetSelector getLogoEffect() {
        return logoEffect;
    }

    public AnimatedImage getMabuActor() {
        return mabuActor;
    }

    public AnimatedImage getBeerusActor() {
        return beerusActor;
    }

    public AnimatedImage getGokuActor() {
        return gokuActor;
    }
}
