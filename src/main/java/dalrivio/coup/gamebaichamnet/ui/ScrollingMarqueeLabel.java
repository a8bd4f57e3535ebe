/*
 * Scrolls a message from right to left across a banner. The constructor turns simple colour tags
 * into font markup, turns on markup for the skin's default font, and puts the label in a
 * non-touchable ScrollPane whose width depends on scrollType. Each draw moves the label 5 px left,
 * so the speed follows the frame rate. When x drops below minus the label width minus 100, the
 * label jumps back to x 1800.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalrivio.coup.gamebaichamnet.Assets;

public class ScrollingMarqueeLabel extends Group {
    private Label label;

    private ScrollPane marqueeScrollPane;
    private int scrollX = 5;
    private HashMap<String, String> rich = new HashMap<>();
    private String MSG_TEXT = "";

    public ScrollingMarqueeLabel(String message, int scrollType){

        final Image background = new Image(Assets.getDrawable("nhiemvu-background"));
        background.setHeight(50);
        background.setPosition(33, 0);
        addActor(background);

        Skin skin = Assets.SkinHolder.skin;
        BitmapFont font = skin.get("default-font", BitmapFont.class);
        // The flag is set on the font object the skin holds. Every other label using
        // "default-font" parses markup from then on.
        font.getData().markupEnabled = true;
        label = new Label(this.parseMarkup(message), skin);
        label.setAlignment(Align.center);
        // x 1800 is past the widest pane (1700 px), so the text can start outside the visible
        // area.
        label.setPosition(1800, 0);
        label.setFontScale(0.9f);

        Table scrollTable = new Table();
        // The cell is fixed at the label's preferred width at construction, which keeps the
        // message on a single line.
        scrollTable.add(label).width(label.getPrefWidth());
        marqueeScrollPane = new ScrollPane(scrollTable, Assets.SkinHolder.skin);
        marqueeScrollPane.setTouchable(Touchable.disabled);
        marqueeScrollPane.setHeight(40);
        marqueeScrollPane.setPosition(57, 5);
        addActor(marqueeScrollPane);

        final Image icon = new Image(Assets.SkinHolder.skin.getDrawable("nhiemvu1"));
        icon.setPosition(0, 0);
        addActor(icon);

        // Other values leave both widths unset here. The pane is always 40 px high at x 57. The
        // background, at x 33, is 40 to 50 px wider than the pane; for case 0 that is 1750 against
        // 1700.
        switch (scrollType) {
            case 0:
                background.setWidth(1750);
                this.marqueeScrollPane.setWidth(1700);
                break;
            case 1:
                background.setWidth(940);
                this.marqueeScrollPane.setWidth(900);
                break;
            case 2:
                background.setWidth(1272);
                this.marqueeScrollPane.setWidth(1230);
                break;
            case 3:
                background.setWidth(1450);
                this.marqueeScrollPane.setWidth(1408);
                break;
        }
    }
    /**
     * For each "[tag]text[/]" match, appends "[" + tag + "ff]" + text to MSG_TEXT. Text outside
     * the tags and the closing tags are dropped, so "[#123456]Hi[/] there" becomes
     * "[#123456ff]Hi". If nothing matches, the whole message gets a default colour prefix.
     * MSG_TEXT is a field that is not reset here, so a later call appends to the earlier result.
     */
    public String parseMarkup(String MSG){
        Matcher matcher;
        String rangeColorMatch = "\\[([^\\]]+)\\](.+?)\\[\\/\\]";
        boolean isParse = true;
        try {
            Pattern p = Pattern.compile(rangeColorMatch);
            matcher = p.matcher(MSG);
            while(matcher.find()) {
                // The "ff" turns a six-digit hex colour into an eight-digit, fully opaque one for
                // libGDX markup.
                MSG_TEXT = MSG_TEXT + "["+matcher.group(1)+"ff]"+matcher.group(2);
                isParse = false;
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
        if(isParse) {
            MSG_TEXT = "[#d0bcf1ff]"+MSG;
        }

        return MSG_TEXT;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Runs after super.draw, so the new position shows on the next frame.
        scroll();
    }

    public void scroll() {
        // For example, with a preferred width of 400 the reset happens once x < -500.
        if (label.getX() < (-label.getPrefWidth() - 100)) {
            label.setPosition(1800, 0);
        } else {
            label.setPosition((label.getX() - scrollX), 0);
        }
    }

}
