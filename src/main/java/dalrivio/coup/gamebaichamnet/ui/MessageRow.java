/*
 * Builds one row of a message list from a ServerInfo record: icon, sender, shortened text, read
 * status, date and time, a hidden checkbox and a click area. Whether the record is read decides
 * the colours and opacity of the row. Clicks on most of the row go through RowClickListener to the
 * dialog's openRecord with the row's index, while clicks on the checkbox go through
 * ToggleListener, which flips the public expanded flag. setCompact switches between the full
 * layout and a wider text card with the status and time columns hidden.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.model.table.ServerInfo;
import dalrivio.coup.gamebaichamnet.dialog.MatchHistoryDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageRow extends Group {



    /**
     * Copied from the record when the row is built; the row's colours are chosen from the record's
     * value and do not change if this field changes later.
     */
    public boolean read;
    /**
     * Holds the record's id.
     */
    public int type;
    private Label contentLabel;
    private Label prefixLabel;
    private Label senderLabel;
    private Label statusLabel;
    private Label dateLabel;
    private Label timeLabel;
    private Image cardBackground;
    private Image background;
    private Image icon;
    public SelectableItem checkbox;
    /**
     * Flipped by ToggleListener on each checkbox click and kept in step with the checkbox images.
     */
    public boolean expanded = false;


    /**
     * The listener dialog and index are only passed on to the row's click handler; the index is
     * what openRecord receives.
     */
    public MessageRow(final MatchHistoryDialog listener, ServerInfo historyMessageProperty, final int index) {

        this.read = historyMessageProperty.read;
        this.type = historyMessageProperty.id;

        background = new Image(Assets.getDrawable("db-ib-bg1"));
        background.setWidth(1379);
        background.setHeight(145);
        addActor(background);

        Image line = new Image(Assets.getDrawable("db-tx-line-ngang"));

        line.setWidth(1379);
        addActor(line);

        icon = new Image(Assets.SkinHolder.skin.getDrawable("db-ib-icthu"));
        icon.setPosition(30, 30);
        addActor(icon);



        // Sender and message text are shortened with "..." when too long
        String username;
        // With no sender, a fallback string from Assets is shown instead.
        if (historyMessageProperty.sender != null) {

            // Names over 12 characters keep their first 12 and get "..." added, so a 15-character
            // name is shown as 15 characters (12 plus three dots).
            if(historyMessageProperty.sender.length() > 12) {
                username = historyMessageProperty.sender.substring(0,12) + "...";
            }else
                username = historyMessageProperty.sender;
        } else {
            username = Assets.getString("wdim-ht");
        }

        String msg;
        if (historyMessageProperty.content != null) {

            // Same rule at 75 characters for the text, so a 100-character message is shown as 78
            // characters.
            if(historyMessageProperty.content.length() > 75) {
                msg = historyMessageProperty.content.substring(0,75) + "...";
            }else
                msg = historyMessageProperty.content;

        } else {
            msg = Assets.getString("in-m");
        }

        // createdAt is expected in this pattern; parse reads it in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Starts as the current time, so if parsing fails the row shows now instead of the
        // record's time.
        Date date = new Date();
        try {
            date = formatter.parse(historyMessageProperty.createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Unread rows get full opacity and brighter text colours; read rows below hide the
        // background and dim the icon and text.
        if (!historyMessageProperty.read) {

            background.getColor().a = 1.0f;
            icon.getColor().a = 1.0f;

            contentLabel = new Label(msg, Assets.SkinHolder.skin, "roboto-font", new Color(0xFFBA19FF));
            prefixLabel = new Label(Assets.getString("wdim-tnt") + " ", Assets.SkinHolder.skin, "avobold-font", new Color(0xD5C8E9FF));
            senderLabel = new Label(username, Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
            statusLabel = new Label("Đã nhận", Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
            dateLabel = new Label(Formatter.formatDate(date), Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
            timeLabel = new Label(Formatter.formatTime(date), Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));

        } else {

            // Already read: dimmed row
            background.getColor().a = 0.0f;
            icon.getColor().a = 0.3f;

            contentLabel = new Label(msg, Assets.SkinHolder.skin, "roboto-font", new Color(0x6A6474FF));
            prefixLabel = new Label(Assets.getString("wdim-tnt") + " ", Assets.SkinHolder.skin, "avobold-font", new Color(0x6A6474FF));
            senderLabel = new Label(username, Assets.SkinHolder.skin, "roboto-font", new Color(0x6A6474FF));
            statusLabel = new Label("Đã xem", Assets.SkinHolder.skin, "roboto-font", new Color(0x6A6474FF));
            dateLabel = new Label(Formatter.formatDate(date), Assets.SkinHolder.skin, "roboto-font", new Color(0x6A6474FF));
            timeLabel = new Label(Formatter.formatTime(date), Assets.SkinHolder.skin, "roboto-font", new Color(0x6A6474FF));
        }

        prefixLabel.setWidth(185);
        prefixLabel.setHeight(38);
        prefixLabel.setFontScale(0.80f);
        prefixLabel.setAlignment(Align.center);
        prefixLabel.setPosition(115, 73);
        addActor(prefixLabel);

        // Wrapping is turned on for the sender only, within its 185-wide box.
        senderLabel.setWrap(true);
        senderLabel.setWidth(185);
        senderLabel.setHeight(38);
        senderLabel.setFontScale(0.80f);
        senderLabel.setAlignment(Align.center);
        senderLabel.setPosition(115, 33);
        addActor(senderLabel);

        statusLabel.setWidth(126);
        statusLabel.setHeight(46);
        statusLabel.setFontScale(0.7f);
        statusLabel.setPosition(1278, 82);
        addActor(statusLabel);


        dateLabel.setWidth(124);
        dateLabel.setHeight(32);

        timeLabel.setWidth(124);
        timeLabel.setHeight(32);

        dateLabel.setFontScale(0.7f);
        timeLabel.setFontScale(0.7f);

        dateLabel.setAlignment(Align.right);
        timeLabel.setAlignment(Align.right);

        // The date sits above the time in the same right-aligned column.
        dateLabel.setPosition(1230, 50);
        timeLabel.setPosition(1230, 25);

        addActor(dateLabel);
        addActor(timeLabel);

        // Added after the date labels and before contentLabel, so the message text is drawn on top
        // of this card.
        cardBackground = new Image(Assets.getDrawable("db-ib-bg2"));
        cardBackground.setWidth(900);
        cardBackground.setHeight(95);
        cardBackground.setPosition(327, 27);
        addActor(cardBackground);

        contentLabel.setWidth(871);
        contentLabel.setHeight(64);
        contentLabel.setPosition(344, 43);
        addActor(contentLabel);

        // Starts hidden; this file only creates it, and ToggleListener swaps its images on click.
        checkbox = new SelectableItem("homthu-checkbox-false", "homthu-checkbox-true", true);
        checkbox.addListener(new ToggleListener(this));
        checkbox.setVisible(false);
        checkbox.setPosition(1270, 40);
        addActor(checkbox);

        // Transparent label covering the row to catch clicks
        Label label = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xFFFFFFFF));
        // It is added last, so it is on top of everything else, and it ends at x 1270 where the
        // checkbox starts; this leaves the checkbox free to get its own clicks.
        label.setWidth(1270);
        label.setHeight(145);
        label.addListener(new RowClickListener(this, listener, index));
        addActor(label);
    }

    /**
     * Compact mode widens the text card from 900 to 1025 and hides the status, date and time
     * labels; false puts back the layout the constructor built.
     */
    public void setCompact(boolean compact) {
        if (compact) {
            cardBackground.setWidth(1025);
            statusLabel.setVisible(false);
            dateLabel.setVisible(false);
            timeLabel.setVisible(false);
        } else {
            cardBackground.setWidth(900);
            statusLabel.setVisible(true);
            dateLabel.setVisible(true);
            timeLabel.setVisible(true);
        }
    }


}
