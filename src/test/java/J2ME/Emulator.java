package J2ME;

import Game.MangeState;

import org.microemu.app.Headless;

/**
 * Starts J2ME.MyMIDlet once per test JVM in MicroEmulator's headless mode, with the record
 * store in memory and the MIDlet loaded by this class loader, and drives its canvas.
 */
public class Emulator {
	public interface Condition {
		boolean holds();
	}

	public static synchronized MangeState start() {
		if (MangeState.mangeState == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--resizableDevice", "240", "320", "J2ME.MyMIDlet" });
			waitFor(new Condition() {
				public boolean holds() {
					return MangeState.mangeState != null;
				}
			}, 10000);
		}
		return MangeState.mangeState;
	}

	public static State state() {
		return MangeState.mangeState.canvas.state;
	}

	/** Presses and releases a key, as the device does. */
	public static void press(int keyCode) {
		MyCanvas canvas = MangeState.mangeState.canvas;
		canvas.keyPressed(keyCode);
		frames(1);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	public static void frames(int n) {
		try {
			Thread.sleep(n * 45L);
		} catch (InterruptedException e) {
		}
	}

	public static void waitFor(Condition c, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			frames(1);
		}
	}

	public static void waitForState(final Class type, long millis) {
		waitFor(new Condition() {
			public boolean holds() {
				return type.isInstance(state());
			}
		}, millis);
	}
}
