/*
 * Holds a two-state toggle built in one of several forms, each set up by its own constructor: a
 * pair of LabeledButtons, three image-pair variants that differ in layout and listeners, or an
 * ImageButton with a number label. All forms share the selected flag. Clicks flip or set the flag,
 * then updateButtonVisibility or updateImageVisibility shows one actor of the pair. Methods that
 * touch a form's actors need the constructor that created those actors: setText and setActive need
 * the button pair, and the image methods need an image pair. setChecked serves both the
 * check-button form and the image forms. index and level are plain storage for callers.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class SelectableItem extends Group {
    private int index;

    /**
     * Starts false in every form except the check-button form, which sets it true at the end of
     * its constructor.
     */
    private boolean selected;
    LabeledButton primaryButton;

    LabeledButton secondaryButton;

    Image firstImage;
    Image secondImage;
    ImageButton checkButton;
    /**
     * Stays -1 until set. The check-button constructor stores number minus 1, so number 3 gives
     * level 2.
     */
    private int level = -1;
    private Label badgeLabel;



    /**
     * Starts with the primary button shown and the secondary hidden. initiallySELECTED only
     * changes draw order, putting the secondary on top when true.
     */
    public SelectableItem(LabeledButton primaryButton, LabeledButton secondaryButton,
                                         boolean initiallySELECTED) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;

        primaryButton.setOrigin(Align.center);
        this.secondaryButton.setOrigin(Align.center);

        // Both buttons run the same flip, so a click on whichever is visible toggles the pair.
        // Starting from false, a click gives selected true, hides the primary and shows the
        // secondary.
        secondaryButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boolean newState = !selected;
                selected = newState;
                updateButtonVisibility();

                if (selected) {
                    setActive(false);
                }
            }
        });

        // setActive(true) only runs when the flip leaves selected false, and then it shows the
        // primary again.
        primaryButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boolean newState = !selected;
                selected = newState;
                updateButtonVisibility();

                if (!selected) {
                    setActive(true);
                }
            }
        });

        if (!selected) {
            this.secondaryButton.setVisible(false);
        } else {
            this.secondaryButton.setVisible(true);
        }
        if (initiallySELECTED) {
            addActor(primaryButton);
            addActor(secondaryButton);
        } else {
            addActor(secondaryButton);
            addActor(primaryButton);
        }
        this.secondaryButton.setVisible(false);

        primaryButton.setOrigin(Align.center);
        secondaryButton.setOrigin(Align.center);
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LabeledButton getPrimaryButton() {
        return primaryButton;
    }

    public LabeledButton getSecondaryButton() {
        return secondaryButton;
    }

    /**
     * true shows both buttons and false shows only the primary. Unlike a click, selecting here
     * leaves the primary visible too.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            primaryButton.setVisible(selected);
            secondaryButton.setVisible(selected);
        }else {
            primaryButton.setVisible(!selected);
            secondaryButton.setVisible(selected);
        }
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * With showBackground, a 265 x 172 background is added at (4, 9), and the second image is
     * taken from the skin at secondaryScale. Without it, bgHero is still created, because the
     * listeners read its size, but it is not added; the second image then comes from
     * Assets.getDrawable at 290 x 160. In that case the listeners see the background drawable's
     * own size.
     */
    public SelectableItem(String primaryDrawable, float scale , String secondaryDrawable, float secondaryScale,
                          boolean initiallyPrimaryVisible, boolean showBackground) {
        final Image bgHero = new Image(Assets.getDrawable("ct-bg2"));
        if(showBackground){

            bgHero.setWidth(265);
            bgHero.setHeight(172);
            bgHero.setOrigin(Align.center);
            bgHero.setPosition(4, 9);
            addActor(bgHero);

        }
        firstImage = new Image(Assets.SkinHolder.skin.getDrawable(primaryDrawable));
        firstImage.setScale(scale);
        firstImage.setOrigin(Align.center);
        if(showBackground){
            secondImage = new Image(Assets.SkinHolder.skin.getDrawable(secondaryDrawable));
            secondImage.setScale(secondaryScale);
        }else{
            secondImage = new Image(Assets.getDrawable(secondaryDrawable));
            secondImage.setWidth(290);
            secondImage.setHeight(160);
        }
        secondImage.setOrigin(Align.center);
        secondImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click always leaves selected false: the first image shows again, the second keeps
                // secondaryScale, and firstImage moves 15 px below the centre of bgHero. With the
                // 265x172 background that is (132.5, 71).
                boolean newState = !selected;
                selected = newState;
                selected = false;
                updateImageVisibility();
                if (SelectableItem.this.isFirstVisible()) {
                    secondImage.setScale(secondaryScale);
                } else {
                    secondImage.setScale(secondaryScale - 0.01f);
                }

                if (!selected) {

                    firstImage.setPosition(bgHero.getWidth() / 2F + 0, bgHero.getHeight() / 2F
                            - 10-5f );
                } else {
                    firstImage.setPosition(bgHero.getWidth() / 2F + 0, bgHero.getHeight() / 2F
                            - 10);
                }
            }
        });

        firstImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click always leaves selected true: the second image shows, firstImage shrinks
                // by 0.01 and moves 10 px below bgHero's centre, e.g. (132.5, 76).
                boolean newState = !selected;
                selected = newState;
                selected = true;
                updateImageVisibility();
                if (!SelectableItem.this.isFirstVisible()) {
                    firstImage.setScale(scale - 0.01f);
                } else {
                    firstImage.setScale(scale);
                }
                if (!selected) {

                    firstImage.setPosition(bgHero.getWidth() / 2F + 0, bgHero.getHeight() / 2F
                            - 10-5f );
                } else {
                    firstImage.setPosition(bgHero.getWidth() / 2F + 0, bgHero.getHeight() / 2F
                            - 10);
                }
            }
        });

        // selected is still false here, so the second image starts hidden, and it is hidden again
        // below either way. initiallyPrimaryVisible only chooses which image draws on top.
        if (!selected) {
            secondImage.setVisible(false);
        } else {
            secondImage.setVisible(true);
        }
        if (initiallyPrimaryVisible) {
            addActor(firstImage);
            addActor(secondImage);
        } else {
            addActor(secondImage);
            addActor(firstImage);
        }
        secondImage.setVisible(false);

        firstImage.setOrigin(Align.center);
        secondImage.setOrigin(Align.center);
    }

    /**
     * Follows the pattern of setSelected for the image pair: true shows both images and false
     * shows only the first. Position and scale stay unchanged.
     */
    public void setImagesState(boolean secondaryDrawable) {
        if (secondaryDrawable) {
            firstImage.setVisible(secondaryDrawable);
            secondImage.setVisible(secondaryDrawable);
        }else {
            firstImage.setVisible(!secondaryDrawable);
            secondImage.setVisible(secondaryDrawable);
        }
        this.selected = secondaryDrawable;

    }

    /**
     * Both images start hidden, and hidden actors receive no clicks. Nothing shows until a caller
     * makes one visible, for example with setFirstImageActive or setChecked.
     */
    public SelectableItem(String primaryDrawable, String secondaryDrawable) {
        firstImage = new Image(Assets.SkinHolder.skin.getDrawable(primaryDrawable));
        secondImage = new Image(Assets.SkinHolder.skin.getDrawable(secondaryDrawable));
        firstImage.setOrigin(Align.center);
        secondImage.setOrigin(Align.center);

        secondImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boolean newState = !selected;
                selected = newState;
                selected = false;
                updateImageVisibility();
            }
        });

        firstImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boolean newState = !selected;
                selected = newState;
                selected = true;
                updateImageVisibility();
            }
        });

        addActor(firstImage);
        addActor(secondImage);

        firstImage.setVisible(false);
        secondImage.setVisible(false);

    }

    /**
     * Works like the variants above, but the listeners set selected directly, and the first image
     * starts visible.
     */
    public SelectableItem(String primaryDrawable, String secondaryDrawable, boolean initiallyPrimaryVisible) {
        firstImage = new Image(Assets.SkinHolder.skin.getDrawable(primaryDrawable));
        secondImage = new Image(Assets.SkinHolder.skin.getDrawable(secondaryDrawable));
        firstImage.setOrigin(Align.center);
        secondImage.setOrigin(Align.center);

        secondImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selected = false;
                updateImageVisibility();
            }
        });

        firstImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selected = true;
                updateImageVisibility();
            }
        });

        if (!selected) {
            secondImage.setVisible(false);
        } else {
            secondImage.setVisible(true);
        }
        if (initiallyPrimaryVisible) {
            addActor(firstImage);
            addActor(secondImage);
        } else {
            addActor(secondImage);
            addActor(firstImage);
        }
        secondImage.setVisible(false);

        firstImage.setOrigin(Align.center);
        secondImage.setOrigin(Align.center);
    }

    public Image getFirstImage() {
        return firstImage;
    }

    /**
     * The offset is measured from the group's centre, so it depends on the group size set before
     * the call. At the default 0 x 0 size, x and y are used as given. The point set is the image's
     * bottom-left corner.
     */
    public void setFirstImagePosition(float x, float y) {
        firstImage.setPosition(getWidth() / 2F + x, getHeight() / 2F + y);
    }

    public void setSecondImagePosition(float x, float y) {
        secondImage.setPosition(getWidth() / 2F + x, getHeight() / 2F + y);
    }


    public boolean isActive() {
        return selected;
    }

    /**
     * Changes visibility only. selected is not touched, so isActive and isSelected can disagree
     * with what is shown.
     */
    public void setFirstImageActive(boolean enabled) {

        if (enabled) {
            firstImage.setVisible(true);
            secondImage.setVisible(false);

        }else {
            firstImage.setVisible(false);
            secondImage.setVisible(true);
        }
    }

    public boolean isFirstVisible() {
        return firstImage.isVisible();
    }

    /**
     * Both buttons get the same text, so the label stays the same when the pair switches.
     */
    public void setText(String label) {
        this.primaryButton.setText(label);
        this.secondaryButton.setText(label);
    }

    /**
     * The checked drawable is used for both the checked and the checked-over states. The number is
     * centred over the button using both actors' widths at this moment and placed at height
     * labelY. The constructor ends with selected true and the number goldenrod, but the
     * ImageButton's own checked state is not set.
     */
    public SelectableItem(String textureUp, String textureChecked, int number, float labelSize, float labelPosition, float labelY) {
        this.level = number - 1;
        Drawable textureUp1 = Assets.SkinHolder.skin.getDrawable(textureUp);
        Drawable textureChecked1 = Assets.SkinHolder.skin.getDrawable(textureChecked);
        Drawable textureCheckedOver = Assets.SkinHolder.skin.getDrawable(textureChecked);
        checkButton = new ImageButton(textureUp1, textureChecked1, textureCheckedOver);
        checkButton.getImage().setOrigin(Align.center);
        // Flips selected on each click: becoming true hides the number, and becoming false shows
        // it again.
        checkButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boolean newState = !selected;
                selected = newState;

                if (selected) {
                    SelectableItem.this.badgeLabel.setVisible(false);
                } else {
                    SelectableItem.this.badgeLabel.setVisible(true);
                }
            }
        });
        this.badgeLabel = new Label("" + number, Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
        this.badgeLabel.setFontScale(labelSize);
        this.badgeLabel.setAlignment(Align.center);
        this.badgeLabel.setWrap(true);
        // For example, a 100 px button and a 20 px label give x 40.
        badgeLabel.setPosition( checkButton.getWidth()/2f - badgeLabel.getWidth()/2f, labelY);

        this.badgeLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            }
        });
        this.badgeLabel.setColor(Color.GOLDENROD);

        selected = true;
        addActor(checkButton);
        addActor(this.badgeLabel);
    }

    /**
     * Touches only the primary button, so it works only in the button-pair form.
     */
    private void setActive(boolean active) {
        primaryButton.setVisible(active);
    }

    private void updateButtonVisibility() {
        primaryButton.setVisible(!selected);
        secondaryButton.setVisible(selected);
    }

    private void updateImageVisibility() {
        firstImage.setVisible(!selected);
        secondImage.setVisible(selected);
    }

    /**
     * Button.setChecked fires a change event, not a click, so the click listener above does not
     * run and the number keeps its visibility. Only its colour changes: goldenrod for true, white
     * for false.
     */
    public void setChecked(boolean newState) {
        selected = newState;
        // The image-pair variants have no check button: the state shows by which image is up.
        if (checkButton == null) {
            updateImageVisibility();
            return;
        }
        if (newState) {
            checkButton.setChecked(true);
            badgeLabel.setColor(Color.GOLDENROD);
        }else{
            checkButton.setChecked(false);
            badgeLabel.setColor(Color.WHITE);

        }
    }

    public void setLevel(int level) {
        this.level = level;
    }
    public int getLevel() {
        return this.level;
    }
}
