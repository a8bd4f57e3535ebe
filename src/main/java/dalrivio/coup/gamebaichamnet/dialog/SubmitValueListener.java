package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Lắng nghe nút xác nhận: gửi giá trị đã nhập (nếu có) rồi đóng cửa sổ.
 */
class SubmitValueListener extends ClickListener {
	final InputPanel panel;
	final int kind;
	final int slot;

	SubmitValueListener(InputPanel panel, int kind, int slot) {
		this.panel = panel;
		this.kind = kind;
		this.slot = slot;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A blank entry sends nothing, but the window still closes. The check uses the trimmed
		// text, while the untrimmed text is what gets sent.
		if (panel.inputField.getText().trim().toString().length() != 0) {
			// kind is widened to long for RequestFactory, and slot is passed through unchanged.
			NetworkClient.send(RequestFactory.buildRequest1300((long) kind, panel.inputField.getText(), slot));
		}
		panel.dismissOverlays(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
