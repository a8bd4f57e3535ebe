package dalrivio.coup.gamebaichamnet.game.cardscreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.ui.EndGameEffects;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Card helpers shared by the Sâm and Tiến lên tables: the key string of a play, hand sorting, the
 * floating money amounts and the centre effects.
 */
public class CardEffects {

    /**
     * Size of the box the EndGameEffects layouts are drawn in; an effect is centred on its point.
     */
    private static final float EFFECT_WIDTH = 760;
    private static final float EFFECT_HEIGHT = 560;

    /** Place of a card within its suit, in deck order: 0 for the first card of a suit, 12 for the last. */
    private static int order(Card card) {
        return (card.getCardIndex() + 12) % 13;
    }

    /**
     * Deck numbers of the selected cards, joined with "#", e.g. "3#16#29"; "" when none is
     * selected.
     */
    public static String joinCardKeys(List<Card> cards) {
        StringBuilder keys = new StringBuilder();
        for (Card card : cards) {
            if (card != null && card.faceUp) {
                if (keys.length() > 0) {
                    keys.append('#');
                }
                keys.append(card.getCardIndex());
            }
        }
        return keys.toString();
    }

    /**
     * Sorts the list in place and returns it. Mode 1 orders by value and then suit; mode 2 (and
     * any other) groups by suit, ordered by value inside each suit.
     */
    public static List<Card> rotateCards(List<Card> cards, int mode) {
        Comparator<Card> byValue = Comparator.comparingInt(CardEffects::order);
        Comparator<Card> bySuit = Comparator.comparingInt(Card::getSuit);
        if (mode == 1) {
            Collections.sort(cards, byValue.thenComparing(bySuit));
        } else {
            Collections.sort(cards, bySuit.thenComparing(byValue));
        }
        return cards;
    }

    /**
     * A money amount at (x, y) that fades in, then drifts by (dx, dy) while fading out. win picks
     * the gain or the loss digits.
     */
    public static void showAmount(Stage stage, long amount, boolean win, int x, int y, int dx, int dy) {
        ScoreDisplay display = new ScoreDisplay(Math.abs(amount), win, x, y);
        display.getColor().a = 0;
        display.addAction(Actions.sequence(Actions.alpha(1, 0.5f), Actions.delay(1.5f),
                Actions.parallel(Actions.alpha(0, 1), Actions.moveBy(dx, dy, 2f, Interpolation.swingIn)),
                Actions.removeActor()));
        stage.addActor(display);
    }

    /**
     * Plays effect id centred on (x, y), drifting by (dx, dy): 0 win, 1 lose, 2 draw, 5 to 13
     * the special hands and results, 129 to 133 the cuts (chặt) made during play. The cut effects
     * go away after 2.5 s; the others stay until the table clears its EndGameEffects.
     */
    public static void playEffect(Stage stage, int x, int y, int dx, int dy, int id) {
        EndGameEffects factory = new EndGameEffects();
        EndGameEffects effect;
        switch (id) {
            case 0:
                effect = factory.createWinEffect();
                break;
            case 1:
                effect = factory.createLoseEffect();
                break;
            case 2:
                effect = factory.createDrawEffect();
                break;
            case 5:
            case 6:
                effect = factory.createWinKhanEffect();
                break;
            case 7:
            case 8:
                effect = factory.createWinUEffect();
                break;
            case 9:
                effect = factory.createSamMauThauEffect();
                break;
            case 10:
                effect = factory.createSamNamDoiEffect();
                break;
            case 11:
                effect = factory.createSamBaSamCoEffect();
                break;
            case 12:
                effect = factory.createTuQuyHaiEffect();
                break;
            case 13:
                effect = factory.createSanhRongEffect();
                break;
            case 130:
                effect = factory.createChatTuQuyEffect();
                break;
            case 131:
                effect = factory.createBonDoiThongEffect();
                break;
            case 132:
                effect = factory.createBaDoiThongEffect();
                break;
            case 129:
            case 133:
                effect = factory.createChatHaiEffect();
                break;
            default:
                effect = factory.createEmpty();
                break;
        }
        effect.setPosition(x - EFFECT_WIDTH / 2, y - EFFECT_HEIGHT / 2);
        if (dx != 0 || dy != 0) {
            effect.addAction(Actions.moveBy(dx, dy, 1f));
        }
        if (id >= 129) {
            effect.addAction(Actions.sequence(Actions.delay(2.5f), Actions.alpha(0, 0.3f), Actions.removeActor()));
        }
        stage.addActor(effect);
    }
}
