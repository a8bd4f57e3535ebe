package dalrivio.coup.gamebaichamnet.minigame;

import java.util.Random;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.model.HuSession;

/**
 * Local 5x3 spin for trial play ("chơi thử"): random symbols 0..5, the selected paylines of
 * MinigameScene paid from the first reel on, three of a kind or more. Five of symbol 5 is the
 * jackpot. The session looks like this player's own 2048 result so handleResponse animates it.
 */
public class ResultBuilder {
    private static final Random random = new Random();
    /** Line pay per symbol for 3, 4 and 5 of a kind, times the amount per line. */
    private static final int[][] PAYOUT = {
            {2, 3, 5, 8, 12, 20},
            {5, 8, 12, 20, 40, 80},
            {15, 25, 40, 80, 150, 300}};
    private static final long TRIAL_JACKPOT = 50000L;

    public HuSession build(String lines) {
        int[][] view = new int[5][3];
        for (int reel = 0; reel < 5; reel++) {
            for (int row = 0; row < 3; row++) {
                view[reel][row] = random.nextInt(6);
            }
        }
        FiveReelResult result = new FiveReelResult();
        result.setView(view);
        long perLine = MiniGameView.getInstance().wallet.getSelectedAmount();
        String[] parts = lines.isEmpty() ? new String[0] : lines.split("#");
        int[] betLine = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            betLine[i] = Integer.parseInt(parts[i].trim());
            int[] rows = MinigameScene.PAYLINES[betLine[i] - 1];
            int symbol = view[0][rows[0]];
            int count = 1;
            while (count < 5 && view[count][rows[count]] == symbol)
                count++;
            if (count >= 3) {
                result.addWinLine(betLine[i]);
                result.addMoney(perLine * PAYOUT[count - 3][symbol]);
                if (count == 5 && symbol == 5) {
                    result.setWinJackpot(-1);
                    result.setType(-1);
                    result.addMoney(TRIAL_JACKPOT);
                }
            }
        }
        result.setBetLine(betLine);

        HuSession session = new HuSession();
        session.setCode(1);
        session.setResultCode(Menu.GameState.currentUser.resultCode);
        session.setOpcode(1);
        session.setJackpot(TRIAL_JACKPOT);
        session.setResult(result);
        return session;
    }
}
