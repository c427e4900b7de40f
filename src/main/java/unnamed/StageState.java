/*
 * Tracks the active level. objects maps Integer keys to LevelData; apply switches current to a
 * hotspot's target level and sets the unit's offsets and layout mode, but only for hotspots whose
 * mapIndex equals activeKey.
 */
package unnamed;

import java.util.Hashtable;

public final class StageState {
    public Hashtable byName;
    public Hashtable byKey;
    public Hashtable objects;
    public LevelData current;
    public int currentId;
    public int activeKey;

    /**
     * Applies the hotspot if its map index matches the active key.
     */
    public final boolean apply(Hotspot hotspot, UnitStats unit) {
        if (this.activeKey == hotspot.mapIndex) {
            this.currentId = hotspot.key;
            this.current = (LevelData) this.objects.get(new Integer(this.currentId));
            unit.setOffsetY(hotspot.offsetY);
            unit.setOffsetX(hotspot.offsetX);
            unit.setLayoutMode(hotspot.layoutMode);
            // The start offsets are stored on the level too, so current records the entry point
            // used.
            this.current.startY = hotspot.offsetY;
            this.current.startX = hotspot.offsetX;
            return true;
        }
        return false;
    }
}
