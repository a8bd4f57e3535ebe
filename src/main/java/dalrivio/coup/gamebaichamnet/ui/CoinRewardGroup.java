/*
 * Animates reward coins on a scene2d Stage. awardCoins and scatterCoins each spawn eight
 * CoinActors at a seat that placeCoin picks from GameState.layoutId and the player index, then
 * move them to the table centre. awardCoins leaves them there and scatterCoins removes them on
 * arrival. Both add to per-tier counters, and upgradeCoinTiers turns any counter above five into
 * one coin of the next tier and restacks the piles. The dismiss methods sweep all coins on the
 * stage to a seat and remove them, and resetCoins removes them outright.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

import java.util.Random;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class CoinRewardGroup extends Group {
    /**
     * Coins are added to this stage directly rather than to this group, so every lookup scans
     * stage.getActors() and acts on every CoinActor found there.
     */
    private Stage stage;
    /**
     * Per-tier counters: each counts coins of the tier below that have piled up toward one coin of
     * its own tier; upgradeCoinTiers converts a counter above five and sets it back to zero.
     */
    private int x2Count;
    private int x5Count;
    private int x10Count;
    private int x20Count;
    private int x50Count;
    /**
     * Running sum of every reward passed to awardCoins or scatterCoins; only resetCoins sets it
     * back to zero.
     */
    long totalCoins;

    public CoinRewardGroup(Stage stage) {
        this.stage = stage;
    }

    /**
     * Retires every coin of the given value. The first eleven matches (i from 0 to 10) wait 1 s,
     * slide into a column at startX rising 10 pixels per coin from startY, pause 0.5 s and are
     * removed; later matches are removed without animation. Removal runs as an action on a later
     * act, so this loop never changes the actor array it walks.
     */
    private void collectTierCoins(int value, float startX, float startY) {
        int i = 0;
        Array<Actor> toCollect2 = stage.getActors();
        for (int j = 0; j < toCollect2.size; j++) {
            Actor actor = toCollect2.get(j);
            if (actor instanceof CoinActor) {
                final CoinActor coinActor = (CoinActor) actor;
                if (coinActor.getValue() == value) {
                    if (i > 10) {
                        coinActor.addAction(Actions.removeActor(coinActor));
                        i++;
                    } else {
                        coinActor.addAction(sequence(delay(1f), moveTo(startX, startY + i * 10, 0.1f), delay(0.5f), Actions.removeActor(coinActor)));
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Restacks every coin of the given value into one column: after 0.5 s each slides in 0.1 s to
     * startX, startY + 10 × its order, so the fourth match lands at startY + 30.
     */
    private void arrangeTierCoins(int value, float startX, float startY) {
        int i = 0;
        Array<Actor> toCollect2 = stage.getActors();
        for (int j = 0; j < toCollect2.size; j++) {
            Actor actor = toCollect2.get(j);
            if (actor instanceof CoinActor) {
                final CoinActor coinActor = (CoinActor) actor;
                if (coinActor.getValue() == value) {
                    coinActor.addAction(sequence(delay(0.5f), moveTo(startX, startY + i * 10, 0.1f)));
                    i++;
                }
            }
        }
    }

    /**
     * Merges piles tier by tier from x2 up to x50, in order within one call, so merges can
     * cascade: if x5Count is already 5, turning ones into a new x2 raises it to 6 and the x5 block
     * fires in the same call. Each merge collects the lower-tier coins, adds one new coin at y
     * 400, bumps the next counter and restacks the new tier, including the coin just added.
     */
    public void upgradeCoinTiers() {
        if (x2Count > 5) {
            collectTierCoins(1, 870 - 110, 450);

            CoinActor coinActor = new CoinActor("coin-x2", 2);
            coinActor.setPosition(830, 400);
            stage.addActor(coinActor);

            x5Count++;
            x2Count = 0;

            arrangeTierCoins(2, 870 - 40, 450);

        }

        if (x5Count > 5) {

            collectTierCoins(2, 870 - 40, 450);

            CoinActor coinActor = new CoinActor("coin-x5", 5);
            coinActor.setPosition(900, 400);
            stage.addActor(coinActor);

            x10Count++;
            x5Count = 0;


            arrangeTierCoins(5, 870 + 30, 450);

        }

        if (x10Count > 5) {

            collectTierCoins(5, 870 + 30, 450);

            CoinActor coinActor = new CoinActor("coin-x10", 10);
            coinActor.setPosition(970, 400);
            stage.addActor(coinActor);

            x20Count++;
            x10Count = 0;

            arrangeTierCoins(10, 870 + 100, 450);


        }

        if (x20Count > 5) {

            collectTierCoins(10, 870 + 100, 450);

            CoinActor coinActor = new CoinActor("coin-x20", 20);
            coinActor.setPosition(1040, 400);
            stage.addActor(coinActor);

            x50Count++;
            x20Count = 0;

            // The x20 and x50 columns stack from y 400, the lower tiers from 450.
            arrangeTierCoins(20, 870 + 170, 400);

        }

        if (x50Count > 5) {

            collectTierCoins(20, 870 + 170, 400);

            CoinActor coinActor = new CoinActor("coin-x50", 50);
            coinActor.setPosition(1110, 400);
            stage.addActor(coinActor);

            // x50 is the top tier, so its counter is only cleared and no further coin is made.
            x50Count = 0;

            arrangeTierCoins(50, 870 + 240, 400);

        }
    }

    /**
     * Sets a coin's start point at a seat. Layout 2 knows seats 0–4, layout 13 seats 0–5 and
     * layout 3 seats 0–6; any other layout or seat leaves the coin's position unchanged.
     */
    public void placeCoin(int playerIndex, CoinActor coinActor) {
        if (GameState.layoutId == 2) {
            if (playerIndex == 0)
                coinActor.setPosition(690, 280);
            else if (playerIndex == 1)
                coinActor.setPosition(1635, 360);
            else if (playerIndex == 2)
                coinActor.setPosition(1422, 700);
            else if (playerIndex == 3)
                coinActor.setPosition(260, 700);
            else if (playerIndex == 4)
                coinActor.setPosition(82, 360);
        }

        if (GameState.layoutId == 13) {

            if (playerIndex == 0)
                coinActor.setPosition(660, 60);
            else if (playerIndex == 1)
                coinActor.setPosition(1718, 378);
            else if (playerIndex == 2)
                coinActor.setPosition(1718, 668);
            else if (playerIndex == 3)
                coinActor.setPosition(889, 900);
            else if (playerIndex == 4)
                coinActor.setPosition(63, 668);
            else if (playerIndex == 5)
                coinActor.setPosition(63, 378);
        }


        if (GameState.layoutId == 3) {
            if (playerIndex == 0)
                coinActor.setPosition(600, 130);
            else if (playerIndex == 1)
                coinActor.setPosition(130, 360);
            else if (playerIndex == 2)
                coinActor.setPosition(130, 610);
            else if (playerIndex == 3)
                coinActor.setPosition(340, 830);
            else if (playerIndex == 4)
                coinActor.setPosition(1570, 830);
            else if (playerIndex == 5)
                coinActor.setPosition(1790, 610);
            else if (playerIndex == 6)
                coinActor.setPosition(1790, 360);
        }
    }

    /**
     * Spawns eight coins that fly from the seat and stay on the table, then lets upgradeCoinTiers
     * merge. The tier comes from reward / iBet: above 100 gives x2 coins, above 50 x5, otherwise
     * x1. Example: reward 600 with iBet 5 gives 120, so eight x2 coins and x5Count rises by 8,
     * which triggers the x5 merge. iBet must not be zero, since long division by zero throws
     * ArithmeticException.
     */
    public void awardCoins(int playerIndex, long reward, long iBet) {
        totalCoins += reward;

        //use to determine amout of coin to spread and amout of each coin
        long amount = reward / iBet;
        long step = 8;
        // Values below one, from a reward smaller than iBet, fall to the x1 tier.
        if (amount <= 0) amount = 1;
        int value;

        String skinName;
        if (amount > 100) {
            skinName = "coin-x2";
            value = 2;
            x5Count += step;
        } else if (amount > 50) {
            skinName = "coin-x5";
            value = 5;

            x10Count += step;
        } else {
            skinName = "coin-x1";
            value = 1;
            x2Count += step;
        }

        // One random offset per call is shared by all eight coins, so they form a single column
        // with x in 800–1099 and a base y in 320–419, 10 pixels apart.
        Random r = new Random();
        int randomX = r.nextInt(300);
        int randomY = r.nextInt(100);

        for (int i = 0; i < step; i++) {
            final CoinActor coinActor = new CoinActor(skinName, value);
            placeCoin(playerIndex, coinActor);

            // Each coin starts 0.03 s after the previous one and flies for 0.2 s, so the last
            // lands after 0.41 s, before the merge's 0.5 s and 1 s delays run out.
            coinActor.addAction(Actions.sequence(Actions.delay((float) (i * 0.03)), Actions.moveTo(randomX + 800, randomY + 320 + i * 10, .2f)));
            stage.addActor(coinActor);
        }
        upgradeCoinTiers();
    }

    /**
     * Chooses the tier and updates counters and totalCoins like awardCoins, but the coins are
     * shrunk, fly to (845, 640) in 0.4 s and are removed. It does not call upgradeCoinTiers, so
     * the raised counters wait for a later call that does.
     */
    public void scatterCoins(int playerIndex, long reward, long iBet) {
        totalCoins += reward;
        //use to determine amout of coin to spread and amout of each coin
        long amount = reward / iBet;
        long step = 8;
        if (amount <= 0) amount = 1;
        int value;

        String skinName;
        if (amount > 100) {
            skinName = "coin-x2";
            value = 2;
            x5Count += step;
        } else if (amount > 50) {
            skinName = "coin-x5";
            value = 5;
            x10Count += step;
        } else {
            skinName = "coin-x1";
            value = 1;
            x2Count += step;
        }

        for (int i = 0; i < step; i++) {
            final CoinActor coinActor = new CoinActor(skinName, value);
            coinActor.setScale(0.7f);
            placeCoin(playerIndex, coinActor);

            coinActor.addAction(Actions.sequence(Actions.delay((float) (i * 0.015)), Actions.moveTo(800 + 45, 500 + 140, .4f), Actions.removeActor()));
            stage.addActor(coinActor);
        }

    }

    /**
     * Sends every CoinActor on the stage to a seat in 0.3 s, fades it in 0.1 s and removes it. The
     * totalCoins parameter, not the field, gates this: zero or less does nothing. Seats 0–6 map to
     * fixed points; any other index sends coins to (-100, -100).
     */
    public void dismissLeftCoins(int playerIndex, long totalCoins) {
        if (totalCoins > 0) {

            int y = -100;
            int x = -100;

            if (playerIndex == 0) {

                x = 600;
                y = 130;
            } else if (playerIndex == 1) {
                x = 130;
                y = 360;
            } else if (playerIndex == 2) {
                x = 130;
                y = 610;
            } else if (playerIndex == 3) {
                x = 340;
                y = 830;
            } else if (playerIndex == 4) {
                x = 1570;
                y = 750;
            } else if (playerIndex == 5) {
                x = 1790;
                y = 830;
            } else if (playerIndex == 6) {
                x = 1790;
                y = 360;
            }

            for (Actor actor : new SnapshotArray<Actor>(stage.getActors())) {
                if (actor instanceof CoinActor) {

                    final CoinActor coinActor = (CoinActor) actor;

                    coinActor.addAction(sequence(Actions.moveTo(x, y, .3f), Actions.alpha(0, 0.1f), Actions.removeActor(coinActor)));
                }
            }

        }
    }

    /**
     * Same sweep without the totalCoins check; seats 0–5 use the layout-13 points from placeCoin,
     * other indices go to (-100, -100).
     */
    public void dismissRightCoins(int playerIndex, long totalCoins) {

        int y = -100;
        int x = -100;

        if (playerIndex == 0) {
            x = 660;
            y = 60;
        } else if (playerIndex == 1) {
            x = 1718;
            y = 378;
        } else if (playerIndex == 2) {
            x = 1718;
            y = 668;
        } else if (playerIndex == 3) {
            x = 889;
            y = 900;
        } else if (playerIndex == 4) {
            x = 63;
            y = 668;
        } else if (playerIndex == 5) {
            x = 63;
            y = 378;
        } 

        for (Actor actor : new SnapshotArray<Actor>(stage.getActors())) {
            if (actor instanceof CoinActor) {

                final CoinActor coinActor = (CoinActor) actor;

                coinActor.addAction(sequence(Actions.moveTo(x, y, .3f), Actions.alpha(0, 0.1f), Actions.removeActor(coinActor)));
            }
        }

    }

    /**
     * Same sweep to a separate set of points for seats 0–4; other indices go to (-100, -100).
     */
    public void dismissTopCoins(int playerIndex, int i) {
        int y = -100;
        int x = -100;

        if (playerIndex == 0) {
            x = 720;
            y = 146;
        } else if (playerIndex == 1) {
            x = 1735;
            y = 460;
        } else if (playerIndex == 2) {
            x = 1735;
            y = 740;
        } else if (playerIndex == 3) {
            x = 130;
            y = 740;
        } else if (playerIndex == 4) {
            x = 130;
            y = 460;
        } 

        for (Actor actor : new SnapshotArray<Actor>(stage.getActors())) {
            if (actor instanceof CoinActor) {

                final CoinActor coinActor = (CoinActor) actor;

                coinActor.addAction(sequence(Actions.moveTo(x, y, .3f), Actions.alpha(0, 0.1f), Actions.removeActor(coinActor)));
            }
        }

    }

    /**
     * Clears totalCoins and queues removal of every CoinActor on the stage; the five tier counters
     * keep their values.
     */
    public void resetCoins() {
        totalCoins = 0;
        for (Actor actor : new SnapshotArray<Actor>(stage.getActors())) {
            if (actor instanceof CoinActor) {
                final CoinActor coinActor = (CoinActor) actor;

                coinActor.addAction(Actions.removeActor(coinActor));
            }
        }

    }


}
