/*
 * Shared small plain system font and its pixel line height, used for wrapping and spacing text.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TextMetrics {
    public static int defaultSize = 40;
    public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int lineHeight = font.getHeight();
}
