package dalrivio.coup.gamebaichamnet.minigame;

/**
 * Plain public layout values. scaleK holds the int 3 widened to 3.0f.
 */
public class LayoutConfig {
    public int marginA = 30;
    public int marginB = 40;
    public int offsetC = 20;
    public int offsetD = 70;
    public int gapE = 1;
    public int shiftF = -0x4;
    public int shiftG = -0xb;
    public int sizeH = 0x65;
    public int gapI = 0x5;
    public int sizeJ = 0x9a;
    public float scaleK = 0x3;
}
