/*
 * A player seat that overlays result badge images on the inherited PlayerSeat visuals. The player
 * constructor builds eight badge images, all hidden. The toggle methods and playEffect reveal them
 * with fade, hold and spin action sequences run by scene2d, and playEffect also animates inherited
 * images such as rankBadge and winGlow. Each playEffect sequence ends by running a ToFrontTask,
 * which puts messageButton back above the image that toFront had raised to the top.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;

import java.util.Vector;

public class ResultPanel extends PlayerSeat
{
    public Vector<Card> cardStack;
    public Image baoSam;
    public Image baoMot;
    protected Image endGameBg;
    public Image denLang;
    public Image thoiHai;
    protected Image baSamCo;
    protected Image namDoi;
    protected Image mauThau;

    /**
     * With this seat-only constructor the badge images stay null, which the toggle methods check
     * before touching them.
     */
    public ResultPanel(int seatState, Stage stage)
    {
        super(seatState, stage);
        cardStack = new Vector<Card>();
    }

    public ResultPanel(long playerId, int seatState, String name, long coins, OrthographicCamera camera, Player player)
    {
        super(playerId, seatState, name, coins, camera, player);
        cardStack = new Vector<Card>();
        // Each badge's lower-left corner is the seat position, minus half the badge size, plus
        // (80, 160), which centres the badge at getX()+80, getY()+160. For example, a 100 by 40
        // badge at seat (0, 0) sits at (30, 140).
        baoSam = new Image(Assets.SkinHolder.skin.getDrawable("sam-baosam"));
        baoSam.setPosition((getX() - baoSam.getWidth() / 2.0F) + 80F, (getY() - baoSam.getHeight() / 2.0F) + 160F);
        baoMot = new Image(Assets.SkinHolder.skin.getDrawable("sam-baomot"));
        baoMot.setPosition((getX() - baoMot.getWidth() / 2.0F) + 80F, (getY() - baoMot.getHeight() / 2.0F) + 160F);
        endGameBg = new Image(Assets.SkinHolder.skin.getDrawable("thang-end-game-bg"));
        // The centred origin lets the endless rotateBy in toggleBaoMot spin the image about its
        // middle.
        endGameBg.setOrigin(Align.center);
        // This position is offset from baoMot's size rather than its own, using (50, 60) instead
        // of (80, 160).
        endGameBg.setPosition((getX() - baoMot.getWidth() / 2.0F) + 50F, (getY() - baoMot.getHeight() / 2.0F) + 60F);
        denLang = new Image(Assets.SkinHolder.skin.getDrawable("sam-denlang"));
        denLang.setPosition((getX() - denLang.getWidth() / 2.0F) + 80F, (getY() - denLang.getHeight() / 2.0F) + 160F);
        thoiHai = new Image(Assets.SkinHolder.skin.getDrawable("sam-thoihai"));
        thoiHai.setPosition((getX() - thoiHai.getWidth() / 2.0F) + 80F, (getY() - thoiHai.getHeight() / 2.0F) + 160F);
        baSamCo = new Image(Assets.SkinHolder.skin.getDrawable("sam-basamco"));
        baSamCo.setPosition((getX() - baSamCo.getWidth() / 2.0F) + 80F, (getY() - baSamCo.getHeight() / 2.0F) + 160F);
        namDoi = new Image(Assets.SkinHolder.skin.getDrawable("sam-namdoi"));
        namDoi.setPosition((getX() - namDoi.getWidth() / 2.0F) + 80F, (getY() - namDoi.getHeight() / 2.0F) + 160F);
        mauThau = new Image(Assets.SkinHolder.skin.getDrawable("sam-mauthau"));
        mauThau.setPosition((getX() - mauThau.getWidth() / 2.0F) + 80F, (getY() - mauThau.getHeight() / 2.0F) + 160F);
        // All eight images start hidden. Images added later draw above earlier ones until a
        // toFront call reorders them.
        mauThau.setVisible(false);
        baSamCo.setVisible(false);
        addActor(mauThau);
        addActor(baSamCo);
        baoMot.setVisible(false);
        endGameBg.setVisible(false);
        baoSam.setVisible(false);
        denLang.setVisible(false);
        thoiHai.setVisible(false);
        namDoi.setVisible(false);
        addActor(thoiHai);
        addActor(namDoi);
        addActor(baoSam);
        addActor(baoMot);
        addActor(endGameBg);
        addActor(denLang);
    }


    /**
     * Alpha is reset to 0 only when the image is hidden, so a call on a visible badge just queues
     * another one-second fade to full alpha.
     */
    public void toggleBaoSam(boolean isVisible)
    {
        if(baoSam != null)
        {
            if(isVisible)
            {
                if(!baoSam.isVisible())
                {
                    baoSam.getColor().a = 0.0F;
                    baoSam.setVisible(true);
                    baoSam.toFront();
                }
                SequenceAction q1 = Actions.sequence(new Action[] {
                    Actions.alpha(1.0F, 1.0F)
                });
                baoSam.addAction(q1);
            } else
            {
                // A hidden badge gets alpha 0 before the unconditional hide below. Either way the
                // badge ends invisible, with a one-second fade to alpha 0 queued.
                if(!baoSam.isVisible())
                {
                    baoSam.getColor().a = 0.0F;
                    baoSam.setVisible(true);
                }
                baoSam.setVisible(false);
                SequenceAction q2 = Actions.sequence(new Action[] {
                    Actions.alpha(0.0F, 1.0F)
                });
                baoSam.addAction(q2);
            }
        }
    }

    public void toggleBaoMot(boolean isVisible)
    {
        if(baoMot != null)
        {
            if(isVisible)
            {
                // Nothing happens unless baoMot and baoSam are both hidden, so an already shown
                // baoMot is not restarted and a visible baoSam blocks it.
                if(!baoMot.isVisible())
                if(!baoSam.isVisible())
                {
                    baoMot.getColor().a = 0.0F;
                    baoMot.setVisible(true);
                    endGameBg.getColor().a = 0.0F;
                    endGameBg.setVisible(true);
                    endGameBg.toFront();
                    baoMot.toFront();
                    // baoMot and endGameBg both fade in over 0.5 seconds, and endGameBg starts
                    // spinning only after its fade.
                    SequenceAction qs1 = Actions.sequence(new Action[] {
                        Actions.alpha(1.0F, 0.5F)
                    });
                    baoMot.addAction(qs1);
                    // Turns -360 degrees every 15 seconds, repeated without end.
                    RepeatAction qs2 = Actions.forever(Actions.rotateBy(-360F, 15F));
                    SequenceAction qs3 = Actions.sequence(new Action[] {
                        Actions.alpha(1.0F, 0.5F), qs2
                    });
                    // Clearing first drops any earlier fade-out or rotation on endGameBg, so only
                    // one rotation runs at a time.
                    endGameBg.clearActions();
                    endGameBg.addAction(qs3);
                }
            } else
            {
                if(!baoMot.isVisible())
                {
                    baoMot.getColor().a = 0.0F;
                    baoMot.setVisible(true);
                    endGameBg.getColor().a = 0.0F;
                    endGameBg.setVisible(true);
                }
                baoMot.setVisible(false);
                SequenceAction qs4 = Actions.sequence(new Action[] {
                    Actions.alpha(0.0F, 1.0F)
                });
                baoMot.addAction(qs4);
                // The endless rotation from an earlier show is not cleared here. It keeps running
                // on the hidden image until the next show clears endGameBg's actions.
                endGameBg.setVisible(false);
                SequenceAction qs5 = Actions.sequence(new Action[] {
                    Actions.alpha(0.0F, 1.0F)
                });
                endGameBg.addAction(qs5);
            }
        }
    }

    /**
     * Each call reveals denLang and the inherited rankBadge. denLang fades in over 1 second, holds
     * for 6 and fades out over 1. rankBadge fades in over 0.5, turns to 1000 degrees over 7 and
     * fades out over 0.5, so both finish together after 8 seconds.
     */
    public void toggleDenLang(boolean isVisible)
    {
        if(denLang != null)
        {
            // Alpha is reset only for a hidden badge. After a full run both stay flagged visible
            // at alpha 0, so later calls skip this block but still fade up from 0.
            if(!denLang.isVisible())
            {
                denLang.getColor().a = 0.0F;
                denLang.setVisible(true);
                rankBadge.getColor().a = 0.0F;
                rankBadge.setVisible(true);
                rankBadge.toFront();
                denLang.toFront();
            }
            SequenceAction srs1 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            denLang.addAction(srs1);
            SequenceAction srs2 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F)
            });
            // rotateTo targets an absolute 1000 degrees, about 2.78 turns from 0, so a badge
            // already at 1000 degrees does not turn again.
            rankBadge.addAction(srs2);
        }
    }

    @Override
    public void playEffect(int effectValue)
    {
        // Invite slots show no effect. Otherwise the seat is deactivated and baoMot and baoSam are
        // hidden before the inherited effect plays.
        if(isInviteSlot)
        {
            return;
        }
        setActive(false);
        baoMot.setVisible(false);
        baoSam.setVisible(false);
        super.playEffect(effectValue);
        // Each handled value runs one block. An effect image fades in over 1 second, holds for 6
        // and fades out over 1. Meanwhile a badge fades in over 0.5, turns to 1000 degrees over 7
        // and fades out over 0.5, then a ToFrontTask raises messageButton. Values 5 and 6 run
        // identical blocks, and any value not tested here only gets super.playEffect.
        if(effectValue == 5)
        {
            if(!thoiHai.isVisible())
            {
                thoiHai.getColor().a = 0.0F;
                thoiHai.setVisible(true);
                // rankBadge is brought to front before thoiHai, so thoiHai draws above it.
                rankBadge.getColor().a = 0.0F;
                rankBadge.setVisible(true);
                rankBadge.toFront();
                thoiHai.toFront();
            }
            SequenceAction qq1 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            thoiHai.addAction(qq1);
            RunnableAction rq1 = Actions.run(new ToFrontTask1(this));
            SequenceAction qq2 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq1
            });
            // The runnable fires after 8 seconds and puts messageButton back above rankBadge,
            // which toFront had raised.
            rankBadge.addAction(qq2);
        }
        if(effectValue == 6)
        {
            if(!thoiHai.isVisible())
            {
                thoiHai.getColor().a = 0.0F;
                thoiHai.setVisible(true);
                rankBadge.getColor().a = 0.0F;
                rankBadge.setVisible(true);
                rankBadge.toFront();
                thoiHai.toFront();
            }
            SequenceAction qq3 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            thoiHai.addAction(qq3);
            RunnableAction rq2 = Actions.run(new ToFrontTask2(this));
            SequenceAction qq4 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq2
            });
            rankBadge.addAction(qq4);
        }
        if(effectValue == 7)
        {
            // quadTripleEffect, winGlow, quadPairEffect and dragonStraightEffect are inherited.
            // The blocks for values 7, 12 and 13 pair them with winGlow rather than rankBadge.
            if(!quadTripleEffect.isVisible())
            {
                quadTripleEffect.getColor().a = 0.0F;
                quadTripleEffect.setVisible(true);
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                winGlow.toFront();
                quadTripleEffect.toFront();
            }
            SequenceAction qq5 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            quadTripleEffect.addAction(qq5);
            RunnableAction rq3 = Actions.run(new ToFrontTask3(this));
            SequenceAction qq6 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq3
            });
            winGlow.addAction(qq6);
        }
        if(effectValue == 12)
        {
            if(!quadPairEffect.isVisible())
            {
                quadPairEffect.getColor().a = 0.0F;
                quadPairEffect.setVisible(true);
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                winGlow.toFront();
                quadPairEffect.toFront();
            }
            SequenceAction qq7 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            quadPairEffect.addAction(qq7);
            // addAction adds the new sequence alongside any sequence winGlow still holds from an
            // earlier effect; it does not replace it.
            RunnableAction rq4 = Actions.run(new ToFrontTask4(this));
            SequenceAction qq8 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq4
            });
            winGlow.addAction(qq8);
        }
        if(effectValue == 11)
        {
            // The guard tests baSamCo, so if baSamCo is already showing, winGlow keeps its current
            // alpha and visibility.
            if(!baSamCo.isVisible())
            {
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                baSamCo.getColor().a = 0.0F;
                baSamCo.setVisible(true);
                winGlow.toFront();
                baSamCo.toFront();
            }
            SequenceAction qq9 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            baSamCo.addAction(qq9);
            RunnableAction rq5 = Actions.run(new ToFrontTask5(this));
            SequenceAction qq10 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq5
            });
            winGlow.addAction(qq10);
        }
        if(effectValue == 10)
        {
            // As with value 11, the guard tests namDoi, so winGlow is reset and shown only when
            // namDoi is hidden.
            if(!namDoi.isVisible())
            {
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                namDoi.getColor().a = 0.0F;
                namDoi.setVisible(true);
                winGlow.toFront();
                namDoi.toFront();
            }
            SequenceAction qq11 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            namDoi.addAction(qq11);
            RunnableAction rq6 = Actions.run(new ToFrontTask6(this));
            SequenceAction qq12 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq6
            });
            winGlow.addAction(qq12);
        }
        if(effectValue == 9)
        {
            // The same holds for value 9: winGlow's alpha reset depends on mauThau being hidden.
            if(!mauThau.isVisible())
            {
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                mauThau.getColor().a = 0.0F;
                mauThau.setVisible(true);
                winGlow.toFront();
                mauThau.toFront();
            }
            SequenceAction qq13 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            mauThau.addAction(qq13);
            RunnableAction rq7 = Actions.run(new ToFrontTask7(this));
            SequenceAction qq14 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq7
            });
            winGlow.addAction(qq14);
        }
        if(effectValue == 13)
        {
            if(!dragonStraightEffect.isVisible())
            {
                dragonStraightEffect.getColor().a = 0.0F;
                dragonStraightEffect.setVisible(true);
                winGlow.getColor().a = 0.0F;
                winGlow.setVisible(true);
                winGlow.toFront();
                dragonStraightEffect.toFront();
            }
            SequenceAction qq15 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 1.0F), Actions.delay(6F), Actions.alpha(0.0F, 1.0F)
            });
            dragonStraightEffect.addAction(qq15);
            RunnableAction rq8 = Actions.run(new ToFrontTask8(this));
            SequenceAction qq16 = Actions.sequence(new Action[] {
                Actions.alpha(1.0F, 0.5F),
                Actions.rotateTo(1000F, 7F),
                Actions.alpha(0.0F, 0.5F), rq8
            });
            winGlow.addAction(qq16);
        }
    }

    @Override
    public void setPosition(float x, float y)
    {
        // Beyond the superclass move, only avatarView is repositioned, 50 to the left of and 10
        // below the new position. The null check covers a seat without an avatarView.
        super.setPosition(x, y);
        if(avatarView != null)
        {
            avatarView.setPosition(x - 50F, y - 10F);
        }
    }

}
