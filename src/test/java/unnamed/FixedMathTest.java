/*
 * toInt rounds negative values to the nearest whole number rather than down, so -1 gives 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedMathTest {
	@Test
	public void negativeValuesRoundToTheNearestWholeNumber() {
		assertEquals(0, FixedMath.toInt(-1));
		assertEquals(-1, FixedMath.toInt(-4915));
		assertEquals(-2, FixedMath.toInt(-6144));
	}
}
