/*
 * Checks that EZCAAPI.sign returns 0 for non-empty data and a non-zero value for an empty array.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EZCAAPITest {

	@Test
	public void signAnswersZeroForDataOnly() {
		assertEquals(0, EZCAAPI.sign("data".getBytes(), 1));
		assertNotEquals(0, EZCAAPI.sign(new byte[0], 1));
	}
}
