/*
 * Builds a sideways-scrolling row of selectable options from a '#'-separated text, each hooked to
 * an OptionClickListener that reports choices to the owning OptionScreen. Chunks are matched
 * against lowercased localized names and mapped to fixed indices 0, 1 and 2; anything else is
 * dropped.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.screens.OptionScreen;

import java.util.ArrayList;

public class OptionListPanel extends Group {

    /**
     * Package-private so OptionClickListener can walk the options and clear the ones not clicked.
     */
    ArrayList<SelectableOption> options = new ArrayList<SelectableOption>();
    private Table optionTable = new Table();
    OptionScreen owner;
    private Label titleLabel;
    private SelectableOption lastOption;
    private ScrollPane scrollPane;

    // '#' separated string with up to five values
    public OptionListPanel(OptionScreen parent, String text) {
        owner = parent;

        // The limit of 5 keeps any extra '#' inside the fifth chunk, which then matches no name
        // and is dropped.
        String[] chunks = text.split("#", 5);
        titleLabel = new Label(Assets.getString("wdlc-nm"), Assets.SkinHolder.skin, "roboto-font", new Color(0xb8a7d1ff));
        titleLabel.setPosition(13, 37);
        titleLabel.setAlignment(Align.center);
        titleLabel.setWrap(true);
        titleLabel.setWidth(272);
        titleLabel.setHeight(54);
        addActor(titleLabel);

        for (String str : chunks) {
            if (!str.equals("")) {
                // The comparison is case-sensitive against the lowercased name, so a chunk must
                // already be lower case; a repeated chunk adds a second option with the same
                // index.
                if (str.equals(Assets.getString("cpvt").toLowerCase())) {
                    lastOption = new SelectableOption(Assets.getString("cpvt"), 0);
                    options.add(lastOption);
                } else if (str.equals(Assets.getString("cpmb").toLowerCase()) || str.equals(Assets.getString("cpmbb").toLowerCase())) {
                    lastOption = new SelectableOption(Assets.getString("cpmb"), 1);
                    options.add(lastOption);
                } else if (str.equals(Assets.getString("cpvn").toLowerCase())) {
                    lastOption = new SelectableOption(Assets.getString("cpvn"), 2);
                    options.add(lastOption);
                }
            }
        }

        Table t = new Table();
        t.defaults().expandY();
        for (SelectableOption opt : options) {
            // All options share one table row, which is why the scroll pane moves them sideways.
            t.add(opt).width(352).height(84).padLeft(12).padRight(12).padTop(8).padBottom(8).align(Align.left);
            opt.addListener(new OptionClickListener(this, opt));
        }

        scrollPane = new ScrollPane(t, Assets.SkinHolder.skin);

        scrollPane.setWidth(1470);
        scrollPane.setHeight(130);

        optionTable.add(scrollPane).expand().align(Align.left);
        optionTable.setWidth(1200);
        optionTable.setHeight(100);
        optionTable.setPosition(250, 12);
        addActor(optionTable);
    }
}
