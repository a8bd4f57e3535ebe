/*
 * Builds one purchase row for an in-app item: a 1044×87 frame holding the price, an arrow, the
 * quantity and a chip icon, with a buy button to its right. A description line with its own icon
 * sits above the frame. All positions are fixed pixel offsets within the row. The buy button's
 * IapPurchaseListener sends the purchase request for itemId.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class IapItemRow extends Group {
    private int itemId;
    private int price;
    private String itemName;
    private int quantity;
    private String currency;
    private Label priceLabel;
    private Label quantityLabel;
    private Image chipIcon;
    private Label descriptionLabel;

    public IapItemRow(int id, int price, String itemName, int quantity, String currency) {
        this.itemId = id;
        this.price = price;
        this.itemName = itemName;
        this.quantity = quantity;
        this.currency = currency;

        Image frame = new Image(Assets.getDrawable("db-form-input"));
        frame.setWidth(1044);
        frame.setHeight(87);
        addActor(frame);

        priceLabel = new Label(Formatter.format(price) + "$", Assets.SkinHolder.skin, "avobold-font",
                new Color(0x7E7092FF));
        // Align.right, so the price sits against the arrow side of its 86-pixel box.
        priceLabel.setAlignment(Align.right);
        priceLabel.setFontScale(1.3f);
        priceLabel.setWidth(86);
        priceLabel.setHeight(56);
        priceLabel.setPosition(12f, 12f);
        addActor(priceLabel);

        Image arrow = new Image(Assets.SkinHolder.skin.getDrawable("img-muiten"));
        arrow.setPosition(115f, 25f);
        addActor(arrow);

        quantityLabel = new Label(Formatter.format(quantity), Assets.SkinHolder.skin, "avobold-font",
                new Color(0x7E7092FF));
        quantityLabel.setHeight(56);
        quantityLabel.setFontScale(1.3f);
        // Width is estimated at 25 pixels per character; for example, a five-character text gives
        // 125.
        quantityLabel.setWidth(quantityLabel.getText().length * 25);
        // Align.left, which keeps the number next to the arrow.
        quantityLabel.setAlignment(Align.left);
        quantityLabel.setPosition(155f, 12f);
        addActor(quantityLabel);

        chipIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-iap-chip"));
        // The chip follows the estimated label width, so with a 125-pixel label it lands at 155 +
        // 125 + 13 = 293.
        chipIcon.setPosition(quantityLabel.getX() + quantityLabel.getWidth() + 13f, 25f);
        addActor(chipIcon);

        // The two buttons share the caption and the 233 width and differ only in background and
        // text color.
        SelectableItem btnSwitch = new SelectableItem(
                new LabeledButton(Assets.getString("wdlc-iap-nn"), "db-btn-2", 233, "helvet-font", 1.2f,
                        0x8C80A4FF, 0f),
                new LabeledButton(Assets.getString("wdlc-iap-nn"), "db-btn-1", 233, "helvet-font", 1.2f,
                        0xFFFFFFFF, 0f), true);
        btnSwitch.addListener(new IapPurchaseListener(this, itemId));
        btnSwitch.setSelected(true);
        btnSwitch.setPosition(1068f, 0f);
        addActor(btnSwitch);

        Image chip = new Image(Assets.SkinHolder.skin.getDrawable("db-img-cn"));
        chip.setPosition(5f, 105f);
        addActor(chip);
        // The description joins two localized fragments with the formatted price and quantity and
        // the lower-cased currency name from GameState, all separated by single spaces.
        descriptionLabel = new Label(
                Assets.getString("iap-a-str1") + " " + Formatter.format(price) + " "
                        + Assets.getString("iap-a-str2") + " " + Formatter.format(quantity) + " "
                        + GameState.currencyName.toLowerCase(),
                Assets.SkinHolder.skin, "roboto-font", new Color(0xFFB93AFF));
        descriptionLabel.setWidth(640);
        descriptionLabel.setHeight(43);
        descriptionLabel.setPosition(63f, 99f);
        addActor(descriptionLabel);
    }

    /**
     * Overrides Actor's name accessors, so the item name serves as this actor's name.
     */
    public String getName() {
        return itemName;
    }

    public void setName(String s) {
        itemName = s;
    }

}
