package unnamed;

import javax.microedition.lcdui.Font;

public final class TextMetrics {
    public static int defaultSize = 40;
    /**
     * Face, style and size constants 0, 0 and 8 give the system, plain, medium font.
     */
    public static final Font font = Font.getFont(0, 0, 8);
    /**
     * Read once when the class loads and shared by the text layout code.
     */
    public static int lineHeight = font.getHeight();
}
