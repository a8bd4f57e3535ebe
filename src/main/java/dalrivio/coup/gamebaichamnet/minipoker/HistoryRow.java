/*
 * Draws one history entry as a 1219-wide group: labels for index, text, code and value, four
 * vertical dividers, a horizontal line across the width, and up to five small cards parsed from a
 * '#'-separated string. With the table placed at x 342 in HistoryPanel, the dividers at 140, 399,
 * 646 and 951 fall on the header line bars at 482, 741, 988 and 1293.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class HistoryRow extends Group {
    private Image horizontalLine;
    private Image line2;
    private Image line4;
    private Image line3;
    private Image line1;
    private Label valueLabel;
    private Label codeLabel;
    private Label textLabel;
    private Label indexLabel;

    public HistoryRow(int index, String text, String code, String cards, String value) {
        horizontalLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
        line1 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line2 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line3 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line4 = new Image(Assets.getDrawable("db-tx-line-doc"));
        indexLabel = new Label(
                "" + index,
                Assets.SkinHolder.skin,
                "roboto-lightfont",
                new Color(0x998DADFF));

        textLabel = new Label(
                text,
                Assets.SkinHolder.skin,
                "roboto-lightfont",
                new Color(0x998DADFF));
        codeLabel = new Label(
                code,
                Assets.SkinHolder.skin,
                "roboto-lightfont",
                new Color(0x998DADFF));
        valueLabel = new Label(
                value,
                Assets.SkinHolder.skin,
                "roboto-lightfont",
                new Color(0xFDF25AFF));
        indexLabel.setWidth(140);
        textLabel.setWidth(260);
        codeLabel.setWidth(248);
        valueLabel.setWidth(247);
        indexLabel.setHeight(89);
        textLabel.setHeight(89);
        codeLabel.setHeight(89);
        valueLabel.setHeight(89);
        indexLabel.setPosition(0, 0);
        textLabel.setPosition(140, 0);
        codeLabel.setPosition(399, 0);
        // The value column starts at 951; the span from 646 to 951, between line3 and line4, holds
        // the cards instead of a label.
        valueLabel.setPosition(951, 0);
        line1.setPosition(140, 0);
        line2.setPosition(399, 0);
        line3.setPosition(646, 0);
        line4.setPosition(951, 0);
        line1.setHeight(89);
        line2.setHeight(89);
        line3.setHeight(89);
        line4.setHeight(89);
        indexLabel.setFontScale(0.9f);
        textLabel.setFontScale(0.7f);
        codeLabel.setFontScale(0.9f);
        indexLabel.setAlignment(Align.center);
        textLabel.setAlignment(Align.center);
        codeLabel.setAlignment(Align.center);
        valueLabel.setAlignment(Align.center);
        horizontalLine.setWidth(1219);
        addActor(horizontalLine);
        addActor(textLabel);
        addActor(codeLabel);
        addActor(indexLabel);
        addActor(valueLabel);
        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);
        try {
            // Null or empty cards draws no cards. split with limit 5 gives at most five parts; for
            // example, 3#17#25#40#52 places five cards at x 655, 715, 775, 835 and 895.
            if (cards != null && !cards.equals("")) {
                String[] listCards = cards.split("#", 5);
                for (int i = 0; i < 5; i++) {
                    // Fewer than five parts, or a part that is not a number, throws inside the
                    // loop. The catch prints the error and keeps the cards already added, so 3#17
                    // shows two cards.
                    CardActor card = createCard(Integer.parseInt(listCards[i]));
                    card.setPosition(i * 60 + 655, 10);
                    addActor(card);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same image naming as CardReel.createCard, but a 52 by 69 card at 0.25 scale.
     */
    public CardActor createCard(int index) {
        Image front = Assets.loadImage("card_" + index);
        CardActor card = new CardActor(front, 52, 69, index);
        card.setVisible(true);
        card.setScale(0.25f);

        return card;
    }

}
