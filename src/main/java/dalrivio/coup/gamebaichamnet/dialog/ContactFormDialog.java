/*
 * Builds and shows a full-screen contact form whose name, phone and email fields feed a friend
 * request sent through NetworkClient. setDialogShown is the entry point: it clears any earlier
 * backdrop and window from the two stages, then either builds a fresh window and scales it in, or
 * disposes the current one. Small listener classes hold this object and call back into it for
 * closing, submitting, field clicks and taps on the window. The window, text fields and backdrop
 * are recreated on every show, so typed text does not survive a close and reopen.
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.AnimatedEffect;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.LightRayGroup;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class ContactFormDialog {
	private Window window;
	private StatusIcon2 backdrop;
	/**
	 * Package-visible and null until buildWindow creates them; clearFields needs them set.
	 */
	TextField nameField;
	TextField phoneField;
	TextField emailField;
	private AnimatedEffect starOne;
	private AnimatedEffect starTwo;
	private AnimatedEffect starThree;
	private TableBackground cardRow;

	int mode = 0;
	/**
	 * mainStage receives the backdrop and dialogStage the window; setDialogShown searches both
	 * stages to remove earlier copies.
	 */
	private Stage mainStage;
	private Stage dialogStage;
	BaseGameScreen listener;
	InputPanel presenter;

	public ContactFormDialog(Stage mainStage, Stage dialogStage, BaseGameScreen listener) {
		super();
		this.mainStage = mainStage;
		this.dialogStage = dialogStage;
		this.listener = listener;
		presenter = new InputPanel(mainStage, dialogStage);

	}

	/**
	 * Creates a new window on each call and places every child at absolute coordinates in a
	 * 1920x1080 space; children added later draw over earlier ones, so the form background goes in
	 * first and the star effects last.
	 */
	public Window buildWindow() {
		this.window = new Window("", Assets.SkinHolder.skin);
		window.setWidth(1920);
		window.setHeight(1080);

		// The backdrop is only created here; setDialogShown adds it to mainStage, outside the
		// window.
		backdrop = new StatusIcon2();
		backdrop.setPosition(-300, -100);

		// background
		window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.popupBackground));

		// background form
		cardRow = new TableBackground(4);
		cardRow.setPosition(199, 38);

		window.addActor(cardRow);

		Image closeButton = ButtonFactory.createButton("db-ic-close");
		closeButton.addListener(new CloseClickListener(this));
		closeButton.setPosition(1670, 850);

		window.addActor(closeButton);

		Label title = new Label(Assets.getString("lc-gico"), Assets.SkinHolder.skin, "avobold-font",
				new Color(0xedc137ff));
		title.setFontScale(1.6f);
		title.setWidth(308);
		title.setHeight(71);
		title.setAlignment(Align.center);
		title.setPosition(1110, 750);
		window.addActor(title);

		Label desc = new Label(Assets.getString("lc-txt"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0x8b7c9fff));
		desc.setWidth(574);
		desc.setHeight(46);
		desc.setAlignment(Align.center);
		desc.setPosition(978, 688);
		window.addActor(desc);

		LightRayGroup rayBlock = new LightRayGroup();
		rayBlock.setPosition(246, 49);
		window.addActor(rayBlock);

		Table group = new Table();
		group.setWidth(788);
		group.setHeight(110);
		group.setBackground(Assets.getDrawable("db-form-input"));
		group.add(new Image(Assets.SkinHolder.skin.getDrawable("db-nt-gc"))).width(63);

		// All three fields share this one style object, so a change to it reaches each of them.
		TextField.TextFieldStyle style = new TextField.TextFieldStyle();
		style.font = Assets.SkinHolder.getFont("roboto-font");
		style.fontColor = new Color(0xffffffff);
		style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
		style.cursor.setMinWidth(2);
		style.messageFont = Assets.SkinHolder.getFont("roboto-font");
		style.messageFontColor = new Color(0x7d7787ff);
		nameField = new TextField(null, style);
		nameField.setMessageText(Assets.getString("wdgc-mgc"));

		group.add(nameField).width(680).height(50).padLeft(10);
		group.setPosition(867, 547);
		window.addActor(group);

		group = new Table();
		group.setWidth(788);
		group.setHeight(110);
		group.setBackground(Assets.getDrawable("db-form-input"));
		group.add(new Image(Assets.SkinHolder.skin.getDrawable("db-nt-dt"))).width(63).height(63);

		phoneField = new TextField(null, style);
		phoneField.setMessageText(Assets.getString("wdgc-sdtkbb"));
		phoneField.setColor(new Color(0x7a7a7aff));
		group.add(phoneField).width(680).height(50).padLeft(10);
		group.setPosition(867, 414);
		window.addActor(group);

		group = new Table();
		group.setWidth(788);
		group.setHeight(110);
		group.setBackground(Assets.getDrawable("db-form-input"));
		group.add(new Image(Assets.SkinHolder.skin.getDrawable("db-nt-el"))).width(63).height(63);

		emailField = new TextField(null, style);
		emailField.setMessageText(Assets.getString("wdgc-em"));
		emailField.setColor(new Color(0x7a7a7aff));
		group.add(emailField).width(680).height(50).padLeft(10);
		group.setPosition(867, 282);
		window.addActor(group);

		LabeledButton button = new LabeledButton(Assets.getString("wdp-dy"), "db-button-ok", 1.4f, 0xffffffff);

		button.addListener(new SubmitClickListener(this));
		nameField.addListener(new NameFieldClickListener(this));
		phoneField.addListener(new SecondFieldClickListener(this));
		emailField.addListener(new ThirdFieldClickListener(this));

		// pack resizes the window to its preferred size, which can replace the 1920x1080 set
		// above; the centering on the next line uses that packed size.
		window.pack();
		window.setPosition((Screen2.width - window.getWidth()) / 2, (Screen2.height - window.getHeight()) / 2);

		window.setTouchable(Touchable.enabled);

		window.addListener(new KeyboardHideClickListener(this));
		button.setPosition(1070, 108);

		window.addActor(button);
		starOne = new AnimatedEffect("db-starlight", 1);

		starOne.setPosition(500, 450);
		starTwo = new AnimatedEffect("db-starlight", 2);

		starTwo.setPosition(350, 420);
		starThree = new AnimatedEffect("db-starlight", 1);
		starThree.setPosition(700, 320);
		window.addActor(starOne);
		window.addActor(starTwo);
		window.addActor(starThree);

		return window;
	}

	/**
	 * The same cleanup runs whether showing or hiding: every StatusIcon2 on mainStage is hidden
	 * and removed and every Window on dialogStage is removed, so repeated shows never stack
	 * copies; this also removes windows and icons that this dialog did not create.
	 */
	public void setDialogShown(boolean shown, boolean animated) {

		Array<Actor> actors = mainStage.getActors();
		for (Actor actor : actors) {
			if (actor instanceof StatusIcon2) {
				actor.setVisible(false);
				actors.removeValue(actor, true);
			}
		}
		actors = dialogStage.getActors();
		for (Actor actor : actors) {
			if (actor instanceof Window) {
				actors.removeValue(actor, true);
			}
		}
		if (shown) {
			window = buildWindow();
			mainStage.addActor(backdrop);
			dialogStage.addActor(window);

			// With animated set, the window grows from 80% to full size in 0.2 s with a swing-out
			// overshoot; without it, the zero-length action jumps straight to full size.
			float duration = animated ? 0.2f : 0f;
			Touchable touchable = shown ? Touchable.enabled : Touchable.disabled;
			Interpolation swingOut = Interpolation.swingOut;

			// The scale origin is the centre of the 1920x1080 layout, so the window grows outward
			// from its middle.
			window.setOrigin(960, 540);
			window.setScale(0.8f);
			ScaleToAction action = Actions.scaleTo(1f, 1f, duration, swingOut);
			window.addAction(Actions.sequence(Actions.touchable(touchable), action));

		} else {
			// Hiding ignores animated and tears the window down at once; the loop above has
			// already removed the backdrop.
			this.dispose();

		}
	}

	/**
	 * Group.clear drops children, actions and listeners. window is then null, so a second dispose,
	 * or a dispose before buildWindow, throws NullPointerException.
	 */
	public void dispose() {
		window.clear();
		window.clearChildren();

		window.clearActions();

		window = null;
		System.gc();

	}

	/**
	 * Phone and email that still equal their placeholder strings are sent as empty text, while
	 * name is passed as given; the request goes out through NetworkClient and no reply is handled
	 * here.
	 */
	public void submitInfo(String name, String phone, String email) {
		Message createFriendRequest = RequestFactory.buildFriendRequest(name,
				(phone.equals(Assets.getString("wdgc-sdtkbb"))) ? "" : phone,
				(email.equals(Assets.getString("wdgc-em"))) ? "" : email);
		NetworkClient.send(createFriendRequest);
	}

	/**
	 * Needs buildWindow to have run, because the fields are null before it.
	 */
	public void clearFields() {
		nameField.setText("");
		phoneField.setText("");
		emailField.setText("");
	}

}
