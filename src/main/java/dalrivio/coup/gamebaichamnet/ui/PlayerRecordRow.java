/*
 * Builds one 92-px row, 1408 px wide, of a player record table: rank, uid, name, prize and game
 * columns, separated by six vertical lines, with a link icon and an optional transfer button at
 * the right end. Every position is a fixed pixel offset: column edges at 87, 288, 528, 789, 1052
 * and 1191. Labels and dividers share these x values. Long names and game names are shortened
 * before their labels are made. Children are added dividers first, then labels, then buttons, so
 * the buttons are drawn on top.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class PlayerRecordRow extends Group
{
    private Image dividerA;
    private Image dividerB;
    private Image dividerC;
    private Image dividerD;
    private Image dividerE;
    private Image dividerF;

    public PlayerRecordRow(MainGame game, int rank, String name, String uid, String prize, String gameName, String transactionId)
    {
        Image topLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
        topLine.setWidth(1408);
        addActor(topLine);

        dividerA = new Image(Assets.getDrawable("db-tx-line-doc"));
        dividerB = new Image(Assets.getDrawable("db-tx-line-doc"));
        dividerC = new Image(Assets.getDrawable("db-tx-line-doc"));
        dividerD = new Image(Assets.getDrawable("db-tx-line-doc"));
        dividerE = new Image(Assets.getDrawable("db-tx-line-doc"));
        dividerF = new Image(Assets.getDrawable("db-tx-line-doc"));

        Label rankLabel = new Label(Formatter.format((long) rank), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
        
        // Names longer than 15 characters are cut to 13 plus "..", exactly 15. For example, a
        // 20-character name becomes its first 13 characters followed by "..". Null passes through
        // unchanged.
        if(name != null && name.length() > 15) {
            name = name.substring(0, 13) + "..";
        }
        
        Label uidLabel = new Label(uid, Assets.SkinHolder.skin, "roboto-font", new Color(0xe1cb51ff));
        Label nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
        Label prizeLabel = new Label(prize, Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
        
        // The same rule with a 13-character limit: 11 characters plus "..".
        if(gameName != null && gameName.length() > 13) {
            gameName = gameName.substring(0, 11) + "..";
        }
        
        Label gameLabel = new Label(gameName, Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
        
        LabeledButton xemGdGameBtn = new LabeledButton(Assets.getString("wddl-chuyen"), "bd-btn-6", 0.7f, -1);
        // The listener receives the row's uid. The link icon below receives the transactionId
        // instead.
        xemGdGameBtn.addListener(new MenuItemClickListener(this, game, uid));
        xemGdGameBtn.setPosition(1215, 24);
        // The button is shown only when the global transfer flag is exactly "1". Any other value
        // hides it, while its listener stays attached.
        if(GameState.transferFlag.equals("1")){
            xemGdGameBtn.setVisible(true);
        } else {
            xemGdGameBtn.setVisible(false);
        }

        Image linkGdGameBtn = ButtonFactory.createImage("db-icon-fb");
        linkGdGameBtn.setPosition(1110, 30);
        linkGdGameBtn.addListener(new UrlOpenListener(this, transactionId));

        rankLabel.setAlignment(Align.center);
        uidLabel.setAlignment(Align.center);
        nameLabel.setAlignment(Align.center);
        prizeLabel.setAlignment(Align.center);
        gameLabel.setAlignment(Align.center);


        rankLabel.setWidth(87);
        uidLabel.setWidth(201);
        nameLabel.setWidth(240);
        prizeLabel.setWidth(261);
        gameLabel.setWidth(263);

        rankLabel.setHeight(92);
        uidLabel.setHeight(92);
        nameLabel.setHeight(92);
        prizeLabel.setHeight(92);
        gameLabel.setHeight(92);

        // Each label starts at the previous label's x plus that label's width. For example, uid
        // starts at 87 and is 201 wide, so name starts at 288. The rank label keeps x = 0.
        uidLabel.setPosition(87, 0);
        nameLabel.setPosition(288, 0);
        prizeLabel.setPosition(528, 0);
        gameLabel.setPosition(789, 0);

        dividerA.setHeight(92);
        dividerB.setHeight(92);
        dividerC.setHeight(92);
        dividerD.setHeight(92);
        dividerE.setHeight(92);
        dividerF.setHeight(92);

        // Only the rank-1 row's first divider is made 150 px tall instead of 92, so it reaches
        // above its own row.
        if(rank == 1) {
            dividerA.setHeight(150);
        }

        dividerA.setPosition(87, 0);
        dividerB.setPosition(288, 0);
        dividerC.setPosition(528, 0);
        dividerD.setPosition(789, 0);
        dividerE.setPosition(1052, 0);
        dividerF.setPosition(1191, 0);

        addActor(dividerA);
        addActor(dividerB);
        addActor(dividerC);
        addActor(dividerD);
        addActor(dividerE);
        addActor(dividerF);
        addActor(rankLabel);
        addActor(uidLabel);
        addActor(nameLabel);
        addActor(prizeLabel);
        addActor(gameLabel);
        addActor(xemGdGameBtn);
        addActor(linkGdGameBtn);
    }
}
