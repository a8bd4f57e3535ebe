/*
 * Handles a click on one news row. It marks the row active and replaces the panel's detail dialog
 * with a new NotificationDialog built from the row's ProductInfo. It then deactivates every other
 * row in the panel's itemButtons.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.ProductInfo;

class DetailClickListener extends ClickListener {
    final NewsPanel panel;
    final ChoiceRow row;
    final ProductInfo product;

    DetailClickListener(NewsPanel newsPanel, ChoiceRow customImageButton, ProductInfo productInfo) {
        this.panel = newsPanel;
        this.row = customImageButton;
        this.product = productInfo;
    }

    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        this.row.setActive(true);
        if (this.panel.detailPanel != null) {
            // The old dialog is removed through an action, so it leaves its parent when the panel
            // next acts rather than at once.
            this.panel.detailPanel.addAction(Actions.removeActor());
        }
        try {
            // If the dialog constructor throws, detailPanel still points at the old dialog, which
            // is already queued for removal.
            this.panel.detailPanel = new NotificationDialog(this.product.getTitle(), this.product.getDate(), this.product.getContent(), this.product.getImageUrl());
            this.panel.detailPanel.setPosition(833.0f, 5.0f);
            this.panel.addActor(this.panel.detailPanel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Raises the sparkle effect above the dialog that was just added.
        this.panel.sparkleEffect.toFront();
        for (ChoiceRow customImageButton : this.panel.itemButtons) {
            if (customImageButton != this.row) {
                customImageButton.setActive(false);
            }
        }
    }
}
