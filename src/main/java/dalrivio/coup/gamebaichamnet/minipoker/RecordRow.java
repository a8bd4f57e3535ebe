/*
 * Draws one 1219-wide leaderboard row as a Group of five labels and five line images. Every label
 * and vertical line is 89 high, so a row fits the 90-high cell LeaderboardPanel gives it. Columns
 * line up across rows only because every row uses the same fixed x offsets. The type argument
 * decides which of two localized strings fills the last label.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

// كلاس: một hàng trong bảng của LeaderboardPanel.
public class RecordRow extends Group {
  /**
   * Spans the full 1219 row width at y 0 and is added first, so the labels draw over it.
   */
  private Image horizontalLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
  private Image verticalLine1 = new Image(Assets.getDrawable("db-tx-line-doc"));
  private Image verticalLine2 = new Image(Assets.getDrawable("db-tx-line-doc"));
  private Image verticalLine3 = new Image(Assets.getDrawable("db-tx-line-doc"));
  private Image verticalLine4 = new Image(Assets.getDrawable("db-tx-line-doc"));
  private Label column1Label;
  private Label column2Label;
  private Label column3Label;
  private Label column4Label;
  /**
   * Holds one of two localized strings chosen by type, not the row's start or end time.
   */
  private Label timeLabel;

  // Dựng một hàng: bốn cột chữ và một nhãn chọn theo type.
  public RecordRow(String name, String startTime, String endTime, String amount, int type) {
    // Columns 1 and 2 share one text color; columns 3 and 4 and the type label share another.
    this.column1Label = new Label(name, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
    this.column2Label = new Label(startTime, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
    // Gets the amount parameter, which LeaderboardPanel fills with getUserName().
    this.column3Label = new Label(amount, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-34448641));
    this.column4Label = new Label(endTime, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-34448641));
    // Any other value, including 0 or a negative number, takes the else branch.
    if (type == 61) {
      this.timeLabel = new Label(Assets.getString("tx-lsp-nh"), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-34448641));
    } else {
      this.timeLabel = new Label(Assets.getString("tx-lsp-tl"), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-34448641));
    }
    this.column2Label.setWidth(248.0f);
    this.column3Label.setWidth(247.0f);
    this.timeLabel.setWidth(100.0f);
    this.column1Label.setHeight(89.0f);
    this.column2Label.setHeight(89.0f);
    this.column3Label.setHeight(89.0f);
    this.timeLabel.setHeight(89.0f);
    this.column4Label.setHeight(89.0f);
    // From left to right the text runs column1 (x 10), column3 (220), column2 (460), column4
    // (700), then the type label (1050). On-screen order therefore differs from the argument
    // order.
    this.column1Label.setPosition(10.0f, 0.0f);
    this.column3Label.setPosition(220.0f, 0.0f);
    this.column2Label.setPosition(460.0f, 0.0f);
    this.column4Label.setPosition(700.0f, 0.0f);
    // Centered in its 100-wide box, the type label spans x 1050 to 1150.
    this.timeLabel.setAlignment(Align.center);
    this.timeLabel.setPosition(1050.0f, 0.0f);
    // Separators sit at x 200, 500, 670 and 970 and run the full 89-unit label height.
    this.verticalLine1.setPosition(200.0f, 0.0f);
    this.verticalLine2.setPosition(500.0f, 0.0f);
    this.verticalLine3.setPosition(670.0f, 0.0f);
    this.verticalLine4.setPosition(970.0f, 0.0f);
    this.verticalLine1.setHeight(89.0f);
    this.verticalLine2.setHeight(89.0f);
    this.verticalLine3.setHeight(89.0f);
    this.verticalLine4.setHeight(89.0f);
    this.column1Label.setFontScale(0.7f);
    this.column2Label.setFontScale(0.9f);
    this.column2Label.setAlignment(Align.center);
    this.horizontalLine.setWidth(1219.0f);
    addActor(this.horizontalLine);
    addActor(this.column1Label);
    addActor(this.column2Label);
    addActor(this.column3Label);
    addActor(this.timeLabel);
    addActor(this.column4Label);
    addActor(this.verticalLine1);
    addActor(this.verticalLine2);
    addActor(this.verticalLine3);
    addActor(this.verticalLine4);
  }
}
