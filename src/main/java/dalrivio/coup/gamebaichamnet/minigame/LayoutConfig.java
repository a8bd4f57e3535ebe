package dalrivio.coup.gamebaichamnet.minigame;

/**
 * Plain public layout values. fastSpeed holds the int 3 widened to 3.0f.
 */
public class LayoutConfig {
    public int marginA = 30;
    public int fastStartOffset = 40;
    public int startOffset = 20;
    public int pauseTicks = 70;
    public int speed = 1;
    public int resetOffset = -0x4;
    public int fastResetOffset = -0xb;
    public int targetOffset = 0x65;
    public int fastPauseTicks = 0x5;
    public int fastTargetOffset = 0x9a;
    public float fastSpeed = 0x3;
}
