/*
 * A chat popup for the dice table: a panel holding a message list, a text field, an emoji picker
 * and a close button, which flies out along a parabolic arc while growing from a tiny scale. The
 * constructor builds the panel, callers fill messages and call refreshMessages to rebuild the
 * list, and setOpen or setHidden choose the direction. Each draw call then runs one animate step,
 * so the slide and scale change by a fixed amount per rendered frame rather than per second.
 * slideX, speed and scale carry the animation between frames and are reset when a close finishes.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.ChatMessage;
import dalrivio.coup.gamebaichamnet.ui.ChatScroll;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;

import java.util.LinkedList;

public class ChatBadge extends Group {
    Image emoBackdrop;
    ScrollPane emoScroll;
    private ScrollPane messageScroll;
    private Table messageTable;
    private boolean open = false;
    private float speed = 8;
    /**
     * Integer division gives 2; while opening, speed grows by this much each frame before peakX
     * and shrinks by it after.
     */
    private float acceleration = 4 / 2;
    private boolean animating = false;
    private float scale = 0.2f;
    /**
     * Together with arcHeight this shapes the curve y = -h·x²/p² + 2h·x/p: y is 0 at x = 0,
     * reaches 300 at x = 45 and is back to 0 at x = 90.
     */
    private float peakX = 45;
    private float arcHeight = 300;
    /**
     * Shown in list order; refreshMessages must be called after a change for the visible list to
     * update.
     */
    public LinkedList<ChatMessage> messages = new LinkedList<>();
    public String[] emoNames;
    private Table panel;
    private TableBackground emoGrid;
    /**
     * Current x along the arc; it starts at the panel's x, which is 0 for a freshly built Table.
     */
    private float slideX;

    public ChatBadge() {
        Image tranferentPad = new Image(Assets.getNinePatch("tranferent"));
        tranferentPad.setWidth(540);
        tranferentPad.setHeight(750);
        tranferentPad.setPosition(90, -420);
        addActor(tranferentPad);

        // Seven emoji names, each a localized prefix with suffix 1 to 7; buildEmojiPanel needs
        // this array filled before it runs.
        emoNames = new String[7];
        for (int i = 1; i <= emoNames.length; i++) {
            emoNames[(i - 1)] = (Assets.getString("wdc-emo")+ i);
        }

        this.panel = new Table();

        this.emoGrid = new TableBackground(this.emoNames.length);
        this.emoGrid.debug();
        this.panel.addActor(this.emoGrid);

        Image frankButton = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-close"));
        frankButton.addListener(new CloseChatListener(this));
        frankButton.setPosition(423, 646);
        this.panel.addActor(frankButton);

        Image redBackdrop = new Image(Assets.getNinePatch("db-tx-bgchat1"));
        redBackdrop.setWidth(450);
        redBackdrop.setHeight(86);
        redBackdrop.setPosition(6, 6);
        this.panel.addActor(redBackdrop);

        Image iconChat = new Image(Assets.SkinHolder.skin.getDrawable("db-chat-emo"));
        iconChat.addListener(new EmojiToggleListener(this, iconChat));
        iconChat.setScale(0.66f);
        iconChat.setOrigin(28, 23);
        iconChat.setPosition(375, 16);
        this.panel.addActor(iconChat);

        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
        fieldStyle.font = Assets.SkinHolder.getFont("roboto-font");
        fieldStyle.fontColor = new Color(0xFFFFFFFF);
        fieldStyle.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        fieldStyle.cursor.setMinWidth(2);
        fieldStyle.messageFont = Assets.SkinHolder.getFont("roboto-font");
        fieldStyle.messageFontColor = new Color(2104985599);
        final TextField messageField = new TextField(null, fieldStyle);
        messageField.setMessageText(Assets.getString("wdc-nndc"));
        messageField.addListener(new MessageFieldListener(this, messageField));
        messageField.setOnscreenKeyboard(new ChatKeyboard(this));
        messageField.setWidth(357);
        messageField.setHeight(74);
        messageField.setPosition(23, 12);
        this.panel.addActor(messageField);

        // Creates emoBackdrop and emoScroll, which refreshMessages later hides, so it must run
        // before any refresh.
        buildEmojiPanel(this.panel);
        this.emoScroll.setVisible(false);

        addActor(this.panel);

        this.setOrigin(Align.center);
        // Starts collapsed at 5% size around its centre; animate enlarges it once opened.
        super.setScale(0.05f);

        this.slideX = panel.getX();
    }

    public void refreshMessages() {
        if (this.messageTable == null) {
            this.messageTable = new Table();
        }

        // Dropping the old cells and children keeps each refresh from adding every message a
        // second time.
        this.messageTable.clear();
        this.messageTable.clearChildren();
        for (ChatMessage message : this.messages) {
            // Row height is the content height plus 20, but at least 60: content 30 high gives 60,
            // content 55 high gives 75.
            this.messageTable.add(message)
                    .height(message.getContent().getHeight() + 20 > 60 ? message.getContent().getHeight() + 20 : 60)
                    .width(423)
                    .padTop(10);
            this.messageTable.row();
        }
        // These two empty 60-high rows leave 120 of blank space under the last message.
        this.messageTable.add(new Label("",Assets.SkinHolder.skin,"roboto-font", new Color(0xFFFFFFFF))).height(60).width(423);
        this.messageTable.row();
        this.messageTable.add(new Label("",Assets.SkinHolder.skin,"roboto-font", new Color(0xFFFFFFFF))).height(60).width(423);
        this.messageTable.row();


        // The scroll pane is created and added to the panel only on the first refresh; later
        // refreshes reuse it.
        if (this.messageScroll == null) {
            this.messageScroll = new ChatScroll(this.messageTable, Assets.SkinHolder.skin);

            this.messageScroll.setZIndex(1);
            this.messageScroll.setWidth(423);
            this.messageScroll.setHeight(568);
            this.messageScroll.setPosition(18, 93);
            this.panel.addActor(this.messageScroll);
        }
        // Layout first so the pane knows the new content height; scroll percent 1 then jumps to
        // the newest message at the bottom.
        this.messageScroll.layout();
        this.messageScroll.setScrollPercentY(1);
        // A refresh also closes the emoji picker.
        this.emoBackdrop.setVisible(false);
        this.emoScroll.setVisible(false);
    }

    private void buildEmojiPanel(Table panel) {
        this.emoBackdrop = new Image(Assets.getNinePatch("db-chat-bg3"));
        this.emoBackdrop.setWidth(450);
        this.emoBackdrop.setHeight(125);
        this.emoBackdrop.setPosition(6, 87);
        this.emoBackdrop.setVisible(false);
        panel.addActor(this.emoBackdrop);

        Table emoList = new Table();
        emoList.padLeft(20).padRight(20).padBottom(20);

        for (int i = 0; i < this.emoNames.length; i++) {
            Image emoButton = new Image(Assets.SkinHolder.skin.getDrawable(this.emoNames[i]));
            emoButton.setName(this.emoNames[i]);
            emoButton.setScale(0.8f);
            emoButton.addListener(new EmojiClickListener(this, emoButton));

            emoList.add(emoButton).width(110).height(85).padLeft(10).padRight(10);
        }

        // Placed exactly over emoBackdrop, with the same size.
        this.emoScroll = new ScrollPane(emoList, Assets.SkinHolder.skin);
        this.emoScroll.setWidth(450);
        this.emoScroll.setHeight(125);
        this.emoScroll.setPosition(6, 87);

        panel.addActor(this.emoScroll);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Running after super.draw gives one animation step per rendered frame; the moved position
        // appears on the next frame.
        animate();
    }

    public void animate() {
        if (this.animating) {
            // Panel follows a parabola through the origin that peaks at peakX
            this.panel.setPosition(this.slideX, -this.arcHeight * (this.slideX * this.slideX) / (this.peakX * this.peakX) + 2 * this.arcHeight * this.slideX / this.peakX);
            // Opening trace from slideX 0 and speed 8: the panel is placed at x = 0, 8, 18, 30,
            // 44, 60, 74, 86, 96, 104, 110, 114; at x = 114, y is about -405, below -360, so the
            // animation stops on the 12th frame.
            if (isOpen()) {
                this.slideX += this.speed;
                if (this.slideX < this.peakX) {
                    this.speed += this.acceleration;
                } else {
                    this.speed -= this.acceleration;
                }
                // Grows by 0.07 per frame from 0.2 and passes 1 after 12 frames; only the actor
                // scale is clamped to 1.
                this.scale = (this.scale + 0.07f);
                super.setScale(this.scale);
                if (this.scale >= 1.0f) {
                    super.setScale(1.0f);
                }
                if (this.panel.getY() < -360.0f) {
                    super.setScale(1.0f);
                    this.animating = false;
                }
            } else {
                // Closing runs the arc backwards with the speed left over from opening: speed
                // rises while slideX is at or past peakX and falls once it is below.
                this.slideX -= this.speed;
                if (this.slideX < this.peakX) {
                    this.speed -= this.acceleration;
                } else {
                    this.speed += this.acceleration;
                }
                this.scale = (this.scale - 0.07f);
                super.setScale(this.scale);
                // Below 0.21 the badge snaps to its collapsed 0.05 size instead of shrinking
                // further.
                if (this.scale < 0.21f) {
                    super.setScale(0.05f);
                }
                // Ends once the panel is placed left of 0, restoring slideX, speed and scale to
                // their starting values so the next open replays the same arc.
                if (this.panel.getX() < 0) {
                    super.setScale(0.05f);

                    this.slideX = 0;
                    this.speed = 8;
                    this.scale = 0.2f;
                    this.animating = false;
                }
            }
        }
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public boolean isOpen() {
        return this.open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        // Any call, even one repeating the current state, restarts the animation in that direction
        // from the current slideX.
        setAnimating(true);
    }

    /**
     * true puts the badge straight into its closed, collapsed state without the arc; false opens
     * it as setOpen does.
     */
    public void setHidden(boolean hidden) {
        if (!hidden) {
            setOpen(true);
            return;
        }
        this.open = false;
        this.animating = false;
        this.slideX = 0;
        this.speed = 8;
        this.scale = 0.2f;
        // Puts the panel back at the start of the arc, matching slideX 0.
        this.panel.setPosition(0, 0);
        super.setScale(0.05f);
    }
}
