/*
 * An unclosed block comment removes all the text after its opening.
 */
package RPG;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToolsTest {
	@Test(timeout = 10000)
	public void aCommentLeftOpenTakesTheRestOfTheText() {
		assertEquals("a c ", Tools.delMutilLineComment("a /*b*/c /*d"));
	}
}
