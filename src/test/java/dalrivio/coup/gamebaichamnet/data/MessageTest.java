package dalrivio.coup.gamebaichamnet.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageTest {

	@Test
	public void readsRowsOfArrays() {
		Message m = new Message("{\"p4\":[1,5],\"rows\":[{\"b7\":12}]}");
		MessageArray lines = m.getArray("p4");
		assertEquals(2, lines.size());
		assertEquals(5, lines.getInt(1));
		assertEquals(12L, m.getArray("rows").getMessage(0).getValue("b7"));
	}

	@Test(expected = DataException.class)
	public void missingKeyIsADataException() {
		new Message("{\"mid\":1}").getString("d14");
	}
}
