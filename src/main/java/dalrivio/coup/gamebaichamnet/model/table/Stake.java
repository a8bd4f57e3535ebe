/*
 * Plain bet record of multiplier, kind, amount, count, total and label.
 */
package dalrivio.coup.gamebaichamnet.model.table;

public class Stake {
	public int multiplier = 1;
	public int kind = 0;
	public long amount = 0;
	public int count = 0;
	public long total = 0;
	public String label = ""; 
}
