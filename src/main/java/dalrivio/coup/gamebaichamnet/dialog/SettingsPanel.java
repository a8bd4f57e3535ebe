/*
 * Builds and runs a full-screen settings window with four on/off rows (music, notifications,
 * sound, animation) and an optional hotline label. showPanel removes any old window and backdrop,
 * calls buildWindow, then syncToggles to load AppState and place each knob, and plays a scale-in.
 * Each row has two tap targets, the switch (Toggle*Listener) and the knob image (*CheckListener).
 * Both flip the matching boolean here, call saveSettings to write AppState, and call animateToggle
 * to slide the knob between x 1221 and 1273. hidePanel empties and drops the window.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;

public class SettingsPanel {

    /**
     * Rebuilt on each showPanel(true); it is null before the first build and after hidePanel.
     */
    public Window    window;
    /**
     * Lives on stage rather than in the window, so showPanel removes it by type on the next show
     * or hide.
     */
    private StatusIcon2 backdrop;
    /**
     * One switch per setting. Its active state decides where syncToggles places the knob.
     */
    SelectableItem   musicToggle;
    SelectableItem   soundToggle;
    SelectableItem   notificationToggle;
    SelectableItem   animToggle;
    /**
     * Knob images that slide on their row between x 1221 (off) and 1273 (on). They stay hidden
     * until syncToggles places them.
     */
    Image            musicCheck;
    Image            notificationCheck;
    Image            soundCheck;
    Image            animCheck;
    /**
     * Local copies of the AppState settings, false until syncToggles loads them. Listeners flip
     * these and saveSettings writes all four back.
     */
    boolean          musicOn;
    boolean          notificationOn;
    boolean          soundOn;
    boolean          animOn;
    /**
     * stage holds the backdrop; windowStage holds the window.
     */
    private Stage    stage;
    private Stage    windowStage;
    /**
     * LinkListener uses it to open the tel: link.
     */
    MainGame platform;

    public SettingsPanel(final Stage mainStage, final Stage ws, final MainGame g, final BaseGameScreen screen) {
        // Stored settings are read only when showPanel calls syncToggles, not here.
        musicOn = false;
        notificationOn = false;
        soundOn = false;
        animOn = false;
        stage = mainStage;
        windowStage = ws;
        platform = g;
    }

    /**
     * Creates and fills a fresh 1920x1080 window but does not add it to windowStage; showPanel
     * does that after syncToggles. Each call also adds a new backdrop to stage.
     */
    public Window buildWindow() {
        window = new Window("", Assets.SkinHolder.skin);
        backdrop = new StatusIcon2();
        backdrop.addListener(new HideKeyboardListener4(this));
        stage.addActor(backdrop);
        window.setWidth(1920.0f);
        window.setHeight(1080.0f);
        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.backgroundRegion));
        final TableBackground tableBackground = new TableBackground(2);
        tableBackground.setPosition(479.0f, 180.0f);
        window.addActor(tableBackground);
        final Image standardInit = new Image(Assets.SkinHolder.skin.getDrawable("db-caidat-title"));
        standardInit.setPosition(829.0f, 716.0f);
        window.addActor(standardInit);
        final Image closeImage = ButtonFactory.create("db-ic-close");
        closeImage.addListener(new CloseListener2(this));
        closeImage.setPosition(1325.0f, 773.0f);
        window.addActor(closeImage);
        // Rows share y positions across icons, labels, switches and knobs: music near 630,
        // notification near 541 to 550, sound near 455 to 465, animation near 369 to 382.
        final Image musicIcon = new Image(Assets.SkinHolder.skin.getDrawable("music-icon"));
        final Image notificationIcon = new Image(Assets.SkinHolder.skin.getDrawable("notification-icon"));
        final Image soundIcon = new Image(Assets.SkinHolder.skin.getDrawable("sound-icon"));
        final Image animIcon = new Image(Assets.SkinHolder.skin.getDrawable("ani-icon"));
        musicIcon.setPosition(554.0f, 630.0f);
        notificationIcon.setPosition(554.0f, 541.0f);
        soundIcon.setPosition(554.0f, 455.0f);
        animIcon.setPosition(554.0f, 369.0f);
        window.addActor(musicIcon);
        window.addActor(notificationIcon);
        window.addActor(soundIcon);
        window.addActor(animIcon);
        final Label label = new Label(Assets.getString("ps-nn"), Assets.SkinHolder.skin, "avobold-font", new Color(-691475457));
        final Label label2 = new Label(Assets.getString("ps-at"), Assets.SkinHolder.skin, "avobold-font", new Color(-691475457));
        final Label label3 = new Label(Assets.getString("ps-tbmc"), Assets.SkinHolder.skin, "avobold-font", new Color(-691475457));
        final Label label4 = new Label(Assets.getString("ps-tthu"), Assets.SkinHolder.skin, "avobold-font", new Color(-691475457));
        label.setFontScale(1.0f);
        label2.setFontScale(1.0f);
        label3.setFontScale(1.0f);
        label4.setFontScale(1.0f);
        // Labels are placed by row, not by declaration order. label3 sits on the notification row
        // and label2 on the sound row.
        label.setPosition(640.0f, 640.0f);
        label3.setPosition(640.0f, 550.0f);
        label2.setPosition(640.0f, 465.0f);
        label4.setPosition(640.0f, 380.0f);
        window.addActor(label);
        window.addActor(label2);
        window.addActor(label3);
        window.addActor(label4);
        // The switch and its knob image both change the same setting, through different listeners.
        musicToggle = new SelectableItem("btn-off", "btn-on", true);
        musicToggle.addListener(new ToggleMusicListener(this));
        notificationToggle = new SelectableItem("btn-off", "btn-on", true);
        notificationToggle.addListener(new ToggleNotificationListener(this));
        soundToggle = new SelectableItem("btn-off", "btn-on", true);
        soundToggle.addListener(new ToggleSoundListener(this));
        animToggle = new SelectableItem("btn-off", "btn-on", true);
        animToggle.addListener(new ToggleAnimListener(this));
        musicToggle.setPosition(1218.0f, 631.0f);
        notificationToggle.setPosition(1218.0f, 548.0f);
        soundToggle.setPosition(1218.0f, 465.0f);
        animToggle.setPosition(1218.0f, 382.0f);
        window.addActor(musicToggle);
        window.addActor(soundToggle);
        window.addActor(notificationToggle);
        window.addActor(animToggle);
        // Knobs start hidden and unpositioned. syncToggles sets x and makes them visible, so it
        // must run after this method.
        musicCheck = new Image(Assets.SkinHolder.skin.getDrawable("setting-on"));
        musicCheck.setVisible(false);
        musicCheck.addListener(new MusicCheckListener(this));
        window.addActor(musicCheck);
        notificationCheck = new Image(Assets.SkinHolder.skin.getDrawable("setting-on"));
        notificationCheck.setVisible(false);
        notificationCheck.addListener(new NotificationCheckListener(this));
        window.addActor(notificationCheck);
        soundCheck = new Image(Assets.SkinHolder.skin.getDrawable("setting-on"));
        soundCheck.setVisible(false);
        soundCheck.addListener(new SoundCheckListener(this));
        window.addActor(soundCheck);
        animCheck = new Image(Assets.SkinHolder.skin.getDrawable("setting-on"));
        animCheck.setVisible(false);
        animCheck.addListener(new AnimCheckListener(this));
        window.addActor(animCheck);
        // A null or empty contactText leaves the hotline row out entirely.
        if (Menu.GameState.contactText != null && !Menu.GameState.contactText.equals("")) {
            final Label label5 = new Label(Assets.getString("lg-hl") + " " + Menu.GameState.contactText, Assets.SkinHolder.skin, "roboto-font", new Color(-1263747841));
            label5.addListener(new LinkListener(this));
            label5.setFontScale(1.1f);
            label5.setWidth(420.0f);
            label5.setHeight(74.0f);
            // Align.center centres the text in the 420x74 box.
            label5.setAlignment(Align.center);
            label5.setPosition(750.0f, 258.0f);
            window.addActor(label5);
        }
        return window;
    }

    /**
     * b true opens a new window and b false hides it. b2 chooses a 0.2 s scale-in over an instant
     * one. Both paths first clear old backdrops and windows so repeated opens do not stack.
     */
    public void showPanel(final boolean b, final boolean b2) {
        // Removal is queued as an action, so this actor list is not changed while it is iterated.
        // setVisible(false) hides the backdrop until the action runs.
        for (final Actor actor : stage.getActors()) {
            if (actor instanceof StatusIcon2) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // Iterates a copied array because remove() changes windowStage's actor list. Every Window
        // there is removed, not only this panel's.
        for (final Actor actor2 : windowStage.getActors().toArray(Actor.class)) {
            if (actor2 instanceof Window) {
                actor2.remove();
            }
        }
        if (b) {
            window = buildWindow();
            // Must follow buildWindow, which creates the switches and knobs this method uses.
            syncToggles();
            window.setVisible(true);
            windowStage.addActor(window);
            // Example: showPanel(true, true) scales from 0.8 to 1.0 over 0.2 s; showPanel(true,
            // false) uses duration 0 and jumps to full size.
            float duration = 0.0f;
            if (b2) {
                duration = 0.2f;
            }
            Touchable touchable;
            if (b) {
                touchable = Touchable.enabled;
            }
            else {
                touchable = Touchable.disabled;
            }
            final Interpolation.SwingOut swingOut = Interpolation.swingOut;
            // 960,540 is the centre of the 1920x1080 window, so the scale grows from the middle.
            window.setOrigin(960.0f, 540.0f);
            window.setScale(0.8f);
            final ScaleToAction scaleTo = Actions.scaleTo(1.0f, 1.0f, duration, swingOut);
            // The touchable action runs first in the sequence, then the scale.
            window.addAction(Actions.sequence(Actions.touchable(touchable), scaleTo));
        }
        else {
            // hidePanel dereferences window, so this path needs a window from an earlier
            // showPanel(true).
            hidePanel();
        }
    }

    /**
     * Empties the window and drops the reference. It does not detach the window from windowStage;
     * showPanel has already done that before calling here. After this, window is null, so a second
     * call throws NullPointerException.
     */
    public void hidePanel() {
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        // Only requests a garbage collection; the JVM may ignore it.
        System.gc();
    }

    /**
     * Copies all four local flags into AppState, saves, and applies the sound settings. The
     * notification flag also sets the invite switch in Menu.GameState. Every listener calls this
     * after one flip, so all four values are written each time.
     */
    public void saveSettings() {
        final AppState instance = AppState.instance;
        instance.notificationOn = notificationOn;
        Menu.GameState.setInvitesEnabled(instance.notificationOn);
        instance.soundOn = soundOn;
        instance.musicOn = musicOn;
        instance.animOn = animOn;
        // Runs after all four assignments so the saved state includes every change.
        instance.save();
        // Runs after AppState holds the new values.
        SoundManager.applySettings();
    }

    // When b is set the switch state is flipped as well; the knob slides to "to" when active, to x otherwise
    public void animateToggle(final SelectableItem selectableItem, final Image image, final boolean b, final float x, final float to, final float y) {
        final Interpolation.SwingOut swingOut = Interpolation.swingOut;
        // Example with x 1221 and to 1273: with b true and the switch active, the knob slides to
        // 1221 and the switch turns off. With b false and the switch active, the knob slides to
        // 1273 and the switch is left alone.
        if (b) {
            // With b true the switch state is read before it is flipped, so the knob moves to the
            // end that matches the new state.
            if (selectableItem.isActive()) {
                image.addAction(Actions.moveTo(x, y, 0.1f, swingOut));
                selectableItem.setImagesState(false);
            }
            else {
                image.addAction(Actions.moveTo(to, y, 0.1f, swingOut));
                selectableItem.setImagesState(true);
            }
        }
        else if (selectableItem.isActive()) {
            image.addAction(Actions.moveTo(to, y, 0.1f, swingOut));
        }
        else {
            image.addAction(Actions.moveTo(x, y, 0.1f, swingOut));
        }
    }

    /**
     * Reloads AppState, then for each setting copies the value into the local flag and sets the
     * switch images. It places the knob at x 1273 if the switch reports active, otherwise 1221, on
     * that row's y. Knobs become visible in both cases.
     */
    public void syncToggles() {
        final AppState instance = AppState.instance;
        // load() runs first so the values read below come from storage.
        instance.load();
        notificationOn = instance.notificationOn;
        notificationToggle.setImagesState(notificationOn);
        if (notificationToggle.isActive()) {
            notificationCheck.setPosition(1273.0f, 546.0f);
            notificationCheck.setVisible(true);
        }
        else {
            notificationCheck.setPosition(1221.0f, 546.0f);
            notificationCheck.setVisible(true);
        }
        // Invites follow the stored notification value every time the panel opens, not only when
        // it is changed.
        Menu.GameState.setInvitesEnabled(instance.notificationOn);
        soundOn = instance.soundOn;
        soundToggle.setImagesState(soundOn);
        if (soundToggle.isActive()) {
            // Each row's y here must agree with its two listeners: 630 music, 546 notification,
            // 463 sound, 380 animation.
            soundCheck.setPosition(1273.0f, 463.0f);
            soundCheck.setVisible(true);
        }
        else {
            soundCheck.setPosition(1221.0f, 463.0f);
            soundCheck.setVisible(true);
        }
        musicOn = instance.musicOn;
        musicToggle.setImagesState(musicOn);
        if (musicToggle.isActive()) {
            musicCheck.setPosition(1273.0f, 630.0f);
            musicCheck.setVisible(true);
        }
        else {
            musicCheck.setPosition(1221.0f, 630.0f);
            musicCheck.setVisible(true);
        }
        animOn = instance.animOn;
        animToggle.setImagesState(animOn);
        if (animToggle.isActive()) {
            animCheck.setPosition(1273.0f, 380.0f);
            animCheck.setVisible(true);
        }
        else {
            animCheck.setPosition(1221.0f, 380.0f);
            animCheck.setVisible(true);
        }
    }
}
