/*
 * A map trigger on a tile; hitTest checks a unit's 24x24 box against a w-by-h box centred on the
 * tile coordinates times 24.
 */
package unnamed;

public final class Hotspot {
    public int type;
    public String label;
    public int spriteIndex;
    public int tileY;
    public int tileX;
    public int mapIndex;
    public int key;
    public int offsetX;
    public int offsetY;
    public int layoutMode;

    public final boolean hitTest(UnitStats stats, int w, int h) {
        int x = (stats.posX + stats.stepX) - 12;
        int y = (stats.posY + stats.stepY) - 12;
        int x2 = (this.tileX * 24) - (w / 2);
        int y2 = (this.tileY * 24) - (h / 2);
        // Layout mode 0 makes the box three times as tall and raises it, spanning 2.5h above the
        // point to 0.5h below.
        if (this.layoutMode == 0) {
            y2 = (this.tileY * 24) - ((h * 5) / 2);
            h *= 3;
        }
        return GameUtil.overlaps(x2, y2, w, h, x, y, 24, 24);
    }
}
