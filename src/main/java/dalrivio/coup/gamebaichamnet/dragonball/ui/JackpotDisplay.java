package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.common.GameConfig;

/**
 * Bảng hiển thị trị giá jackpot
 * 
 */

public class JackpotDisplay extends Group {
	private float rotation = 0;
	/**
	 * Hình ảnh ánh sáng
	 */
	private Image lightImage;

	/**
	 * Có đang hoạt đông
	 */
	private boolean active = true;

	/**
	 * Trị giá hiện tại của jackpot
	 */
	private long displayedValue = 0;

	/**
	 * Trị giá mục tiêu jackpot
	 */
	private long targetValue = 0;

	/**
	 * Hiển thị jackpot
	 */
	private Label valueLabel;

	/**
	 * Tạo bảng hiển thị jackpot
	 */
	public JackpotDisplay() {
		super();
		Image jackpotImage = Assets.loadImage("dragonball/fm-jackpot");
		jackpotImage.setPosition(180, 150);
		addActor(jackpotImage);

		valueLabel = new Label("", Assets.SkinHolder.skin, "avobold-font",
                new Color(0xF5C439FF));
		valueLabel.setWidth(217);
		valueLabel.setHeight(46);
		valueLabel.setFontScale(1);
		valueLabel.setAlignment(Align.center);
		valueLabel.setPosition(270, 162);
		addActor(valueLabel);

		lightImage = Assets.loadImage("mini/dragon-light-hu");
		lightImage.setPosition(96, 96);
		lightImage.setOrigin(Align.center);
		addActor(lightImage);

		Image dragonImage = Assets.loadImage("dragonball/dragon-hu");
		dragonImage.setScale(0.8f);
		dragonImage.setPosition(105, 105);
		addActor(dragonImage);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// When inactive only the stored angle returns to 0; the light jumps back on the next
		// active frame.
		if (GameConfig.bonusActive && this.isActive()) {
			rotation -= 2;
			lightImage.setRotation(rotation);
		} else {
			rotation = 0;
		}
		/**
		 * Chạy hiệu ứng giảm
		 */
		if (displayedValue > targetValue) {
			if (displayedValue - targetValue > 1000000) {
				displayedValue -= 100000;
			}  else if (displayedValue - targetValue > 300000) {
				displayedValue -= 30000;
			}  else if (displayedValue - targetValue > 30000) {
				displayedValue -= 3000;
			}  else if (displayedValue - targetValue > 3000) {
				displayedValue -= 300;
			} else if (displayedValue - targetValue > 300) {
				displayedValue -= 30;
			} else if (displayedValue - targetValue > 100) {
				displayedValue -= 3;
			} else {
				displayedValue -= 1;
			}

			// Also refreshes the label every frame while the value is moving.
			setDisplayedValue(displayedValue);
		} else if (displayedValue < targetValue) {
			/**
			 * Chạy hiệu ứng tăng
			 */
			if (targetValue - displayedValue > 1000000) {
				displayedValue += 100000;
			} else if (targetValue - displayedValue > 300000) {
				displayedValue += 30000;
			} else if (targetValue - displayedValue > 30000) {
				displayedValue += 3000;
			} else if (targetValue - displayedValue > 3000) {
				displayedValue += 300;
			} else if (targetValue - displayedValue > 300) {
				displayedValue += 30;
			} else if (targetValue - displayedValue > 100) {
				displayedValue += 3;
			} else {
				displayedValue += 1;
			}

			setDisplayedValue(displayedValue);
		}

		super.draw(batch, parentAlpha);
	}

	/**
	 * Trả về Label hiển thị jackpot
	 * 
	 * @return Label hiển thị jackpot
	 */
	public Label getValueLabel() {
		return valueLabel;
	}

	/**
	 * Kiểm tra có đang hoạt động không
	 * 
	 * @return boolean
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Đặt trạng thái hoạt động
	 * 
	 * @param active
	 *            Trạng thái cho phép
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Đặt trị giá jackpot hiển thị
	 * 
	 * @param value
	 *            Trị giá jackpot
	 */
	public void setDisplayedValue(long value) {
		// Jumps at once with no animation; use setTargetValue for a counted change.
		displayedValue = value;
		getValueLabel().setText(Formatter.format((long) value));
	}

	/**
	 * Đặt trị giá jackpot mục tiêu
	 * 
	 * @param value
	 *            Trị giá jackpot mục tiêu
	 */
	public void setTargetValue(long value) {
		// Only sets the goal; draw moves the shown value toward it frame by frame.
		targetValue = value;
	}
}
