package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.bacay.card.CardInfo;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * One 370 x 65 row of CardListView: the card's name on the left, the value on the right. The actor
 * is named after the card, which is how the list finds the row to remove.
 */
public class CardInfoView extends Group {

    public CardInfoView(CardInfo card, long level) {
        setName(card.getName());
        setSize(370, 65);

        Image background = new Image(Assets.getDrawable("db-chat-bg4"));
        background.setSize(370, 65);
        addActor(background);

        Label nameLabel = new Label(card.getName(), Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        nameLabel.setAlignment(Align.left);
        nameLabel.setSize(210, 65);
        nameLabel.setPosition(20, 0);
        addActor(nameLabel);

        Label levelLabel = new Label(Formatter.format(level), Assets.SkinHolder.skin, "helvet-font", new Color(0xffda44ff));
        levelLabel.setAlignment(Align.right);
        levelLabel.setSize(120, 65);
        levelLabel.setPosition(230, 0);
        addActor(levelLabel);
    }
}
