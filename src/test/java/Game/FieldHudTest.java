package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.EmulatorContext;
import org.microemu.device.DeviceFactory;

/**
 * The field's HUD (money, the ticker at a link, tips), the field menu's frame, the cinematic bars
 * and Options opened from the field, each returning to the same field.
 */
public class FieldHudTest {
	static MangeState m;

	/**
	 * Starts the MIDlet on the first call and enters the field at the market of level 2, past the
	 * prologue, the way the title menu's "new game" enters it; then waits for walking.
	 */
	private static GameState1 toField() {
		if (m == null) {
			m = Play.toTitle(false);
			m.myAppData = new MyAppData();
			m.myAppData.loadCreatImage();
			m.myAppData.gunId = 57;
			m.myAppData.myPlayer.money = 1234;
			GameState1.curLevelNo = 2;
			GameState1.curMapNo = 0;
			m.setState(MangeState.GAME1_STATE);
		}
		Emulator.waitForState(GameState1.class, 3000);
		final GameState1 gs = (GameState1) Emulator.state();
		// The hero stands at the top of the map, where the panels slide out once the curtain has
		// opened: only the first walking frame shows them in, so it is watched for closely.
		Emulator.waitClosely(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1 && !m.myAppData.isZhuanghuan && !m.myAppData.drawTs;
			}
		}, 10000);
		return gs;
	}

	/** Counts the pixels of colour rgb on the emulator's screen in a rectangle. */
	private static int count(int colour, int x, int y, int w, int h) {
		try {
			Object display = DeviceFactory.getDevice().getDeviceDisplay();
			Field f = display.getClass().getDeclaredField("context");
			f.setAccessible(true);
			int[] rgb = new int[w * h];
			((EmulatorContext) f.get(display)).getDisplayComponent().getDisplayImage()
					.getRGB(rgb, 0, w, x, y, w, h);
			int n = 0;
			for (int i = 0; i < rgb.length; i++)
				if ((rgb[i] & 0xffffff) == colour)
					n++;
			return n;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void theHudShowsMoneyTheTickerAtALinkAndATip() {
		final GameState1 gs = toField();
		// Loading closed the curtain and opened it again.
		assertEquals(0, m.myAppData.changeY);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.zw1 == 131;
			}
		}, 2000);
		// The money ends at x 128 in the bottom panel.
		assertTrue(count(0xffffff, 88, 300, 41, 18) > 0);
		m.myAppData.myPlayer.money = 0;
		Emulator.frames(2);
		assertEquals(0, count(0xffffff, 88, 300, 32, 18));
		// The hero starts below the link to the forest; one step up reaches it. The ticker is set
		// again every frame there, and scrolls all the same.
		assertEquals(null, m.myAppData.strTip);
		Emulator.press(MyPam.PHONE_UP);
		Emulator.frames(10);
		assertEquals("前往大森林", m.myAppData.strTip);
		int x = m.myAppData.tishiX;
		Emulator.frames(5);
		assertTrue(m.myAppData.tishiX > x);
		// Key 7 off the airship's levels shows tip 51, which closes by itself.
		Emulator.press(MyPam.PHONE_NUM7);
		assertTrue(m.myAppData.drawTs);
		assertEquals(51, m.myAppData.tishiID);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !m.myAppData.drawTs;
			}
		}, 4000);
		// Shown again, and closed early with OK once it is open.
		Emulator.press(MyPam.PHONE_NUM7);
		Emulator.frames(12);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.frames(12);
		assertFalse(m.myAppData.drawTs);
	}

	@Test
	public void aTipClearedByItsCallerStartsAfreshNextTime() {
		toField();
		Emulator.press(MyPam.PHONE_NUM7);
		Emulator.frames(15);
		// The battle closes a tip this way.
		m.myAppData.drawTs = false;
		Emulator.frames(2);
		assertEquals(0, m.myAppData.tishiTime);
		// So OK does not cut the next tip short before it is open.
		Emulator.press(MyPam.PHONE_NUM7);
		Emulator.press(MyPam.PHONE_FIRE);
		assertTrue(m.myAppData.tishiTime < 50);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !m.myAppData.drawTs;
			}
		}, 4000);
	}

	@Test
	public void theFieldMenuFrameOpensAndClosesBackToWalking() {
		final GameState1 gs = toField();
		Emulator.press(MyPam.PHONE_SOFT2);
		assertEquals(2, gs.gameStatus);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return m.myAppData.getKuangziState() == 1;
			}
		}, 2000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1;
			}
		}, 2000);
		assertEquals(3, m.myAppData.getKuangziState());
	}

	@Test
	public void theCinematicBarsCloseInAndOpenOut() {
		final GameState1 gs = toField();
		// A scripted pan asks for the bars this way, and waits for state 2.
		m.myAppData.setJuqingState(1);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return m.myAppData.getJuqingState() == 2;
			}
		}, 2000);
		// Once the side panels have made way, the bars cover 60 rows at the top and bottom.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.zw1 == 0;
			}
		}, 2000);
		Emulator.frames(2);
		assertEquals(240 * 60, count(0, 0, 0, 240, 60));
		assertEquals(240 * 60, count(0, 0, 260, 240, 60));
		m.myAppData.setJuqingState(3);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return m.myAppData.getJuqingState() == 0;
			}
		}, 2000);
	}

	@Test
	public void optionsFromTheFieldReturnToTheSameField() {
		GameState1 gs = toField();
		// The system page's first row does this.
		m.myAppData.setKuangziState(0);
		m.setState(MangeState.OPTION_STATE);
		Emulator.waitForState(OptionState.class, 2000);
		assertEquals(1, m.isGotoMainType);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(GameState1.class, 2000);
		assertSame(gs, Emulator.state());
	}
}
