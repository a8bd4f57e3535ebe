/*
 * Radio-style toggle for the options of an OptionListPanel, reporting each change of choice to the
 * panel's OptionScreen.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OptionClickListener extends ClickListener {
    final OptionListPanel list;
    final SelectableOption option;

    OptionClickListener(OptionListPanel owner, SelectableOption selectableOption) {
        this.list = owner;
        this.option = selectableOption;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        for (SelectableOption opt : list.options) {
            if (opt == option) {
                // Clicking the selected option deselects it and reports -1; clicking another
                // selects it, reports its index such as 2, and clears every other option.
                opt.setSelected(!opt.isSelected());
                if (opt.isSelected()) {
                    list.owner.selectOption(false, opt.getIndex());
                } else {
                    list.owner.selectOption(false, -1);
                }
            } else {
                opt.setSelected(false);
            }
        }
    }
}
