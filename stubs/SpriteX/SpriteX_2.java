package SpriteX;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Stand-in for the animation runtime of an outside sprite tool. It has only the members the game
 * calls, and it does not read that tool's files: it reads a plain text format of its own, the
 * placeholder files under /spx, /zj, /npc and /map:
 *
 * <pre>
 * # a comment runs to the end of the line
 * &lt;number of actions&gt;
 * &lt;frames&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt; &lt;ax&gt; &lt;ay&gt;    one line per action, action 0 first
 * </pre>
 *
 * Frame k of an action is the rectangle (x + k*w, y, w, h) of the PNG named by the second
 * constructor argument: the frames of an action lie side by side in one row. (ax, ay) is the
 * point of the frame that is drawn at the sprite's position, e.g. the feet (w/2, h) of a
 * character. TRANS_MIRROR flips a frame about that point.
 *
 * Callers create sprites outside any try block, so the constructors throw nothing: a missing or
 * unreadable .sprite gives an empty sprite, one action of one frame that draws nothing, and a
 * missing PNG draws nothing.
 */
public class SpriteX_2 {
	/** Per action: frames, x, y, w, h, ax, ay. A copy shares them with its original. */
	private int[][] actions;
	private Image image;
	/** Transform per action: callers mirror a sprite by setting every action in turn. */
	private int[] transform;
	private int action;
	private int frame;
	private int x;
	private int y;

	public SpriteX_2(String spritePath, String pngPath) {
		actions = load(spritePath);
		try {
			image = Image.createImage(pngPath);
		} catch (Exception e) {
			image = null;
		}
		transform = new int[actions.length];
	}

	/** A copy with its own action, frame, transforms and position, taken from spx. */
	public SpriteX_2(SpriteX_2 spx) {
		actions = spx.actions;
		image = spx.image;
		transform = new int[actions.length];
		System.arraycopy(spx.transform, 0, transform, 0, transform.length);
		action = spx.action;
		frame = spx.frame;
		x = spx.x;
		y = spx.y;
	}

	private int[][] load(String path) {
		int[][] a = null;
		try {
			InputStream in = getClass().getResourceAsStream(path);
			if (in != null) {
				a = new int[readInt(in)][7];
				for (int i = 0; i < a.length; i++) {
					for (int j = 0; j < 7; j++) {
						a[i][j] = readInt(in);
					}
				}
				in.close();
			}
		} catch (Exception e) {
			a = null;
		}
		if (a == null || a.length == 0) {
			a = new int[][] { { 1, 0, 0, 0, 0, 0, 0 } };
		}
		return a;
	}

	private static int readInt(InputStream in) throws IOException {
		int c = in.read();
		while (c == '#' || c == ' ' || c == '\t' || c == '\r' || c == '\n') {
			if (c == '#') {
				while (c != '\n' && c != -1) {
					c = in.read();
				}
			}
			c = in.read();
		}
		StringBuffer sb = new StringBuffer();
		while (c == '-' || (c >= '0' && c <= '9')) {
			sb.append((char) c);
			c = in.read();
		}
		return Integer.parseInt(sb.toString());
	}

	/**
	 * Copies share their data and nothing is kept anywhere else, so there is nothing to free:
	 * sprites still in use go on working.
	 */
	public static void removeAllSpx() {
	}

	/** Nothing to release; the sprite is dropped right after. */
	public void releaseAllAction() {
	}

	public int getActionCount() {
		return actions.length;
	}

	/** The same action keeps its frame; another action starts at frame 0. */
	public void setAction(int action) {
		if (action != this.action) {
			this.action = action;
			frame = 0;
		}
	}

	public int getAction() {
		return action;
	}

	/** Level data can name an action the file lacks; its frames come from the nearest one. */
	private int index() {
		return action < 0 ? 0 : (action >= actions.length ? actions.length - 1 : action);
	}

	public int getSequenceLength() {
		return actions[index()][0];
	}

	public int getFrame() {
		return frame;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	/** One frame on, back to 0 after the last. Painting does not move the frame. */
	public void nextFrame() {
		if (++frame >= actions[index()][0]) {
			frame = 0;
		}
	}

	public void setTransform(int transform) {
		this.transform[index()] = transform;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
		paint(g, x, y);
	}

	/** Draws at (x, y); the stored position stays as it is. */
	public void paint(Graphics g, int x, int y) {
		int[] a = actions[index()];
		if (image == null || a[3] == 0) {
			return;
		}
		int t = transform[index()];
		int left = t == Sprite.TRANS_MIRROR ? x - (a[3] - a[5]) : x - a[5];
		g.drawRegion(image, a[1] + frame * a[3], a[2], a[3], a[4], t, left, y - a[6],
				Graphics.TOP | Graphics.LEFT);
	}
}
