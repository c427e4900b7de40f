/*
 * Saves a game, alters it, leaves to the title and continues the slot, then checks that place,
 * party, money, items and story step all come from the save, not from the later changes.
 */
package Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;
import RPG.Obj.MyPlayer;

import org.junit.Test;

public class SaveContinueTest {
	/** Save at the stone, leave to the title, continue that slot: same place, party, money, story. */
	@Test
	public void continueStandsWhereTheGameWasSaved() {
		MangeState m = Play.toTitle(false);
		GameState1 gs = Play.newGameAt(1, 0, 67, 8, 9, 0);
		MyPlayer p = m.myAppData.myPlayer;
		p.money = 4321;
		p.bianhuaoId[1] = 2;
		p.hp[0] = 1234;
		p.addSth(18, 3);
		m.myAppData.mainTaskId = 5;
		// The hero's map position is the scroll offset plus his place on screen, and both are
		// summed again after loading.
		int x = p.xOffSet + p.playerX, y = p.yOffSet + p.playerY;
		Play.openSavePanel(gs);
		Play.saveHere();
		assertTrue(m.isRmsdata(2));
		Play.closeSavePanel(gs);

		// What happens after the save is not kept.
		p.money = 1;
		// 70 replaces step 67, which the game began at, so the load must bring 67 back.
		m.myAppData.gunId = 70;
		Play.fieldToTitle(gs);
		Play.openLoadPanel();
		Emulator.press(-5);
		gs = Play.walkingAnsweringDialogues();

		MyPlayer q = m.myAppData.myPlayer;
		// Loading builds a new player, and the field state holds that same one.
		assertNotSame(p, q);
		assertSame(q, gs.myPlayer);
		assertEquals(1, GameState1.curLevelNo);
		assertEquals(0, GameState1.curMapNo);
		assertEquals(x, q.xOffSet + q.playerX);
		assertEquals(y, q.yOffSet + q.playerY);
		assertEquals(0, q.curDir);
		assertEquals(4321, q.money);
		assertArrayEquals(new int[] { 0, 2, -1 }, q.bianhuaoId);
		assertEquals(1234, q.hp[0]);
		assertEquals(0, q.isAdd(q.medicVec, 18));
		assertEquals("3", q.medicVecNum.elementAt(0).toString());
		assertEquals(67, m.myAppData.gunId);
		assertEquals(5, m.myAppData.mainTaskId);
	}
}
