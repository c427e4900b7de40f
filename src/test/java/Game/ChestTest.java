/*
 * Opens the forest's first chest with key 53 and checks it adds 50 money, checks further presses
 * add nothing, then walks through the east link to map 5 and checks the chest's state has moved
 * from 1 to 2, money unchanged.
 */
package Game;

import static org.junit.Assert.assertEquals;

import J2ME.Emulator;

import org.junit.Test;

public class ChestTest {
	@Test
	public void aChestGivesItsContentOnceAndIsGoneAfterTheMapChanges() {
		Play.toTitle(true);
		final MyAppData app = Play.app;
		// The chest of the forest's first map (level 1, map 0, at 22,8, chest 0: 50 money).
		final GameState1 gs = Play.newGameAtScene(1, 0, 57, 22, 7, 1);
		int money = app.myPlayer.money;
		Emulator.press(53);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.baoxiaoState[0] == 1;
			}
		}, 2000);
		assertEquals(money + 50, app.myPlayer.money);
		Emulator.press(53);
		// Five frames after each press let it be handled, so a second opening would show in the
		// money.
		Emulator.frames(5);
		Emulator.press(53);
		Emulator.frames(5);
		assertEquals(money + 50, app.myPlayer.money);
		// Through the link east (28,15) to map 5: the opened chest is gone.
		Play.hold(-4, new Emulator.Condition() {
			public boolean holds() {
				return gs.myPlayer.xOffSet + gs.myPlayer.playerX > 26 * 24;
			}
		});
		Play.hold(-2, new Emulator.Condition() {
			public boolean holds() {
				return gs.myPlayer.yOffSet + gs.myPlayer.playerY > 13 * 24;
			}
		});
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				Emulator.press(53);
				return GameState1.curMapNo == 5;
			}
		}, 10000);
		assertEquals(2, app.baoxiaoState[0]);
		assertEquals(money + 50, app.myPlayer.money);
	}
}
