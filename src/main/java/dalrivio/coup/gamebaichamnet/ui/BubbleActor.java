package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

/**
 * The floating tài xỉu bubble at the right edge of every screen: a dice cup that spins while a
 * round runs, with the seconds left of the round's step over it, and shows TÀI or XỈU for a while
 * when the round ends. It is one static actor (BaseGameScreen.bubble) moved from screen to screen.
 */
public class BubbleActor extends Group {
    /** Index of the round state the bubble follows; restored from GameState.bubbleState. */
    public int index;
    /** The cup spins while true; a result stops it. */
    public boolean spinning;

    private final Image cup;
    private final Image taiResult;
    private final Image xiuResult;
    private final Label timeLabel;

    public BubbleActor(Stage overlayStage, BaseGameScreen screen) {
        cup = new Image(Assets.getDrawable("db-tx-cup"));
        setSize(cup.getWidth(), cup.getHeight());
        cup.setOrigin(Align.center);
        addActor(cup);

        taiResult = resultImage("db-tx-tai");
        xiuResult = resultImage("db-tx-xiu");
        timeLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xF6DF4BFF));
        timeLabel.setSize(getWidth(), getHeight());
        timeLabel.setAlignment(Align.center);
        timeLabel.setTouchable(Touchable.disabled);
        addActor(timeLabel);
        attachTo(overlayStage);
    }

    private Image resultImage(String drawable) {
        Image image = new Image(Assets.getDrawable(drawable));
        image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getHeight() / 2);
        image.setTouchable(Touchable.disabled);
        image.setVisible(false);
        addActor(image);
        return image;
    }

    /** Moves the bubble onto the given stage (a new screen's overlay), on top. */
    public void attachTo(Stage stage) {
        stage.addActor(this);
        setVisible(true);
        toFront();
    }

    /** @param side 1 tài, 0 xỉu */
    public void showResult(int side) {
        spinning = false;
        Image shown = side == 1 ? taiResult : xiuResult;
        Image other = side == 1 ? xiuResult : taiResult;
        other.clearActions();
        other.setVisible(false);
        shown.clearActions();
        shown.setVisible(true);
        shown.getColor().a = 0;
        shown.addAction(Actions.sequence(Actions.fadeIn(0.3f), Actions.delay(5f), Actions.fadeOut(0.3f),
                Actions.visible(false)));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // TaiXiuPanel's countdown keeps remainingSeconds
        timeLabel.setVisible(spinning);
        timeLabel.setText(String.valueOf(Math.max(0, Menu.GameState.remainingSeconds)));
        if (spinning) {
            cup.rotateBy(-360 * delta);
        } else if (cup.getRotation() != 0) {
            cup.setRotation(0);
        }
    }
}
