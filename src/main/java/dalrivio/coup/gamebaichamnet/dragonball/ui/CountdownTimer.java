package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Thời gian đếm lùi
 *
 */

public class CountdownTimer extends Group {

	/**
	 * Stored in act so that draw, which gets no frame time, can advance the countdown by it.
	 */
	private float delta;

	private TurnInfoPanel callback;
	/**
	 * Thời gian đã trôi qua
	 */
	private float elapsed = 0;
	/**
	 * Thời gian sẽ đếm lùi
	 */
	private float duration = 15;
	/**
	 * Giây vừa trôi qua gần nhất
	 */
	private int lastSecond = 0;
	/**
	 * Label hiển thị thời gian
	 */
	private Label label;



	/**
	 * Called at most once per whole second, and only on the frame where the truncated remaining
	 * time first drops to a new value.
	 */
	private void onTick(int timeRemaining) {
		label.setVisible(true);
		label.setText(timeRemaining + "s");

		// Fires once per reset, since lastSecond then stays 0 and no later frame passes the check
		// in draw.
		if (timeRemaining == 0) {
			if(getCallback().getTurns() != 0)
				NetworkClient.send(RequestFactory.buildRequest2070(5 , -1));
			// The callback is closed 5 seconds after zero, whether or not the request above was
			// sent.
			addAction(Actions.sequence(Actions.delay(5), Actions.run(new CallbackRunner(this))));
			
		}
	}

	public CountdownTimer(int time, OrthographicCamera camera, TurnInfoPanel turnInfoPanel) {
		super();
		setCallback(turnInfoPanel);
		label = new Label("", Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
		label.setAlignment(Align.center);
		label.setWidth(148);
		label.setHeight(78);
		label.setFontScale(0.9f);
		label.setVisible(false);
		// getX() and getY() are still 0 here, so the label sits 30 below the group's own origin.
		label.setPosition(getX(), getY() - 30);
		addActor(label);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
	}

	/**
	 * Must be called before the countdown starts: with lastSecond left at 0, no frame passes the
	 * tick check.
	 */
	public void reset(int t) {
		duration = t;
		lastSecond = t;
		elapsed = 0;
	}

	@Override
	public void act(float delta) {
		this.delta = delta;
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Time only advances on frames where this group is drawn, so a hidden timer does not count
		// down.
		elapsed += delta;
		// Truncation means the starting value is never shown: with t = 15, the first frame gives
		// (int) 14.98 = 14.
		int timeRemain = (int) (duration - elapsed);
    		if (lastSecond > timeRemain && timeRemain >= 0) {
			onTick(timeRemain);
			lastSecond = timeRemain;
		}
	}

	/**
	 * Trả về đối tượng nhận callback
	 * 
	 * @return đối tượng nhận callback
	 */
    public TurnInfoPanel getCallback() {
        return callback;
    }

    /**
     * Cập nhật đối tượng nhận callback
     * 
     * @param callback
     *            đối tượng nhận callback
     */
    public void setCallback(TurnInfoPanel callback) {
        this.callback = callback;
    }

}
