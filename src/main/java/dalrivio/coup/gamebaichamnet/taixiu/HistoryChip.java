package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * One dot of the results strip: "1" tai, "0" xiu, anything else an empty slot. A tap asks for the
 * detail of the session at its index; the detail panel opens on the popup stage, so a chip without
 * one does nothing.
 */
public class HistoryChip extends Image {
    private Stage popupStage;
    private int index = -1;
    private String value;

    public HistoryChip(String value) {
        setValue(value);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (popupStage == null || index < 0 || !("1".equals(HistoryChip.this.value) || "0".equals(HistoryChip.this.value)))
                    return;
                TaiXiuPanel.getInstance().roomId = index;
                TaiXiuPanel.getInstance().sendHistoryRequest(index);
            }
        });
    }

    public void setPopupStage(Stage stage) {
        this.popupStage = stage;
    }

    public void setResult(String result, int index) {
        this.index = index;
        setValue(result);
    }

    public void setValue(String value) {
        this.value = value;
        if ("1".equals(value)) {
            setDrawable(Assets.getDrawable("taixiu-chip-tai"));
        } else if ("0".equals(value)) {
            setDrawable(Assets.getDrawable("taixiu-chip-xiu"));
        } else {
            setDrawable(Assets.getDrawable("taixiu-chip-none"));
        }
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void reset() {
        clearActions();
        getColor().a = 1.0f;
        setValue("-1");
    }

    /** Flashes the newest result for a few seconds. */
    public void blink() {
        addAction(Actions.sequence(Actions.repeat(6, Actions.sequence(Actions.alpha(0.2f, 0.25f),
                Actions.alpha(1.0f, 0.25f))), Actions.alpha(1.0f)));
    }
}
