package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class GameUtil {
    private static final GameUtil instance = new GameUtil();

    private GameUtil() {
    }

    /**
     * Returns "" when the resource is absent, since getResourceAsStream then yields null and the
     * NullPointerException is caught, and also when reading throws an IOException.
     */
    public static final String readResource(String resourceName) {
        try {
            InputStream is = instance.getClass().getResourceAsStream(resourceName);
            byte[] b = new byte[is.available()];
            is.read(b);
            is.close();
            return new String(b, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (NullPointerException e) {
            return "";
        }
    }

    public static final String stripComments(String text) {
        int endSubstring = 0;
        String stop = "*/";
        String start = "/*";
        if (text == null || text.length() == 0) {
            return null;
        }
        StringBuffer buff = new StringBuffer();
        int startIndex = text.indexOf(start, 0);
        if (startIndex < 0) {
            return text;
        }
        buff.append(text.substring(0, startIndex));
        while (startIndex < text.length() && startIndex >= 0) {
            endSubstring = text.indexOf(stop, startIndex + 2);
            if (endSubstring < 0) {
                // unterminated comment: drop the rest of the text
                break;
            }
            // A new opener is searched for after the closer, and the text between them is copied
            // only when one is found.
            startIndex = text.indexOf(start, endSubstring + 1);
            if (startIndex > endSubstring) {
                buff.append(text.substring(endSubstring + 2, startIndex));
            }
        }
        // The tail after the last closer is appended unless the text ends with that closer;
        // startIndex is still >= 0 only after the unterminated-comment break.
        if (startIndex >= 0 || endSubstring + 2 >= text.length()) {
            return buff.toString();
        }
        buff.append(text.substring(endSubstring + 2));
        return buff.toString();
    }

    // The second box is always treated as 24x24, whatever size is passed.
    public static final boolean overlaps(int src1x, int src1y, int src1w, int src1h, int src2x, int src2y, int src2w, int src2h) {
        // Edges are inclusive, so boxes that only touch count as overlapping: box 1 at x 0 width
        // 24 and box 2 at x 24 pass since 24 <= 0 + 24.
        if (src2y + 24 >= src1y && src2y <= src1y + src1h && src2x + 24 >= src1x && src2x <= src1x + src1w) {
            return true;
        }
        return false;
    }

    /**
     * Copies each state field and builds new AnimSprite objects from the source's three sprites,
     * so the copy does not hold the same sprite objects.
     */
    public static Actor copyState(Actor src) {
        Actor copy = new Actor();
        copy.kind = src.kind;
        copy.frameIndex = src.frameIndex;
        copy.tileX = src.tileX;
        copy.tileY = src.tileY;
        copy.posX = src.posX;
        copy.posY = src.posY;
        copy.direction = src.direction;
        copy.speed = src.speed;
        copy.state = src.state;
        copy.health = src.health;
        copy.sprite = new AnimSprite(src.sprite);
        copy.effectSprite = new AnimSprite(src.effectSprite);
        copy.shadowSprite = new AnimSprite(src.shadowSprite);
        // A frameIndex outside 0..frameCount-1 shows frame 0 instead; with 4 frames, index 4 falls
        // back to 0 while the copied frameIndex field keeps 4.
        if (copy.frameIndex < 0 || copy.frameIndex > copy.sprite.frameCount() - 1) {
            copy.sprite.setFrame(0);
        } else {
            copy.sprite.setFrame(copy.frameIndex);
        }
        copy.active = src.active;
        copy.label = src.label;
        copy.targetX = src.targetX;
        copy.targetY = src.targetY;
        copy.attack = src.attack;
        copy.defense = src.defense;
        copy.offsetX = src.offsetX;
        copy.offsetY = src.offsetY;
        copy.alive = src.alive;
        copy.facing = src.facing;
        copy.delay = src.delay;
        copy.timer = src.timer;
        return copy;
    }
}
