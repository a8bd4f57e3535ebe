/*
 * Builds one history row once from its constructor arguments. It has five labels, drawn left to
 * right as name, stake, room, time and profit, plus four vertical dividers at x 227, 411, 551 and
 * 734 and a horizontal line. Stake and profit are formatted numbers in orange; the other three are
 * shown as given, in white, with the name scaled to 0.8.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/*
 * Dòng lịch sử trong Panel "MinigameRecordsPanel"
 */
public class RecordRow extends Group {
    private Label nameLabel;
    private Label stakeLabel;
    private Label roomLabel;
    private Label timeLabel;
    private Label profitLabel;

    /**
     * The argument order differs from the screen order: profit is the second argument but is drawn
     * last, at x 770.
     */
    public RecordRow(String name, long profit, long stake, String room, String time) {
        Image line1 = Assets.loadImage("minigame/top-line-1");
        Image line2 = Assets.loadImage("minigame/top-line-1");
        Image line3 = Assets.loadImage("minigame/top-line-1");
        Image line4 = Assets.loadImage("minigame/top-line-1");

        line1.setPosition(227, 0);
        line2.setPosition(411, 0);
        line3.setPosition(551, 0);
        line4.setPosition(734, 0);

        nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        nameLabel.setFontScale(0.8F);

        stakeLabel = new Label(Formatter.format(stake), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        roomLabel = new Label(room, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        timeLabel = new Label(time, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        profitLabel = new Label(Formatter.format(profit), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);

        nameLabel.setPosition(10, 12);
        stakeLabel.setPosition(286, 12);
        roomLabel.setPosition(468, 12);
        timeLabel.setPosition(628, 12);
        profitLabel.setPosition(770, 12);

        addActor(nameLabel);
        addActor(stakeLabel);
        addActor(roomLabel);
        addActor(timeLabel);
        addActor(profitLabel);

        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);

        // Added after everything else, so this line draws on top, along the row's bottom edge at y
        // 0, below the labels at y 12.
        Image lineXng = Assets.loadImage("minigame/line-ngang");
        lineXng.setPosition(0, 0);

        addActor(lineXng);
    }
}
