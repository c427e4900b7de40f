/*
 * split cuts at each two-character pattern or returns the text whole; getSubsection, which needs
 * the emulator's font, gives each character wider than a limit of 1 its own line.
 */
package Unit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Game.MyPam;

import J2ME.Emulator;

import org.junit.Test;

public class Unit1Test {
	@Test
	public void splitKeepsTheTailWholeAfterAPatternOfTwoCharacters() {
		assertArrayEquals(new String[] { "1", "2", "3" }, Unit1.split("1::2::3", "::"));
		assertArrayEquals(new String[] { "12" }, Unit1.split("12", "::"));
	}

	@Test(timeout = 20000)
	public void aCharacterWiderThanTheLineStandsOnALineOfItsOwn() {
		Emulator.start();
		assertEquals("[a, b]", Unit1.getSubsection("ab", MyPam.font, 1, "").toString());
	}
}
