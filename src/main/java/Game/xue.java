/*
 * Animates one white falling drop that moves diagonally down and to the right. When it passes its
 * own ground line, it records that point as a splash and respawns at a random spot above the
 * screen. The owner calls rainLogic to move the drop and advance the splash, then drawRain to
 * paint both. All randomness comes from a per-instance Random.
 */
package Game;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class xue {
    /**
     * Used as both the width and the height of the arc, so each drop is a 6-pixel circle.
     */
    private byte radius = 6;
    private byte speed;
    private int groundY;
    private int x;
    private int y;
    private boolean sparkling = false;
    private byte sparkFrame = 0;
    private int sparkX;
    private int sparkY;
    private int color = 0xffffff;
    private Random random = new Random();

    public xue() {
        reset();
    }

    private void reset() {
        // The shift clears the sign bit so the modulo is never negative; x spans -120 to 439 and y
        // spans -100 to -1.
        this.x = ((this.random.nextInt() >>> 1) % 560) - 120;
        this.y = ((this.random.nextInt() >>> 1) % 100) - 100;
        // r also sets the landing line at 320 to 379, so larger r lands lower and moves faster:
        // 0–19 gives 16, 20–39 gives 18 and 40–59 gives 20.
        int r = (this.random.nextInt() >>> 1) % 60;
        this.groundY = r + 320;
        if (r < 20) {
            this.speed = 16;
        } else if (r < 40) {
            this.speed = 18;
        } else if (r < 60) {
            this.speed = 20;
        }
    }

    public final void rainLogic() {
        this.x += this.speed;
        // y moves twice as far as x, which gives a 2:1 slope; at speed 16 a drop shifts 16 right
        // and 32 down per step.
        this.y += this.speed << 1;
        // After a landing, the next three steps give frames 1, 2 and 3, and the fourth step sets
        // the count back to 0 and ends the splash; frame 0 shows on the landing step itself.
        if (this.sparkling) {
            this.sparkFrame = (byte) (this.sparkFrame + 1);
            if (this.sparkFrame > 3) {
                this.sparkFrame = 0;
                this.sparkling = false;
            }
        }
        // The splash keeps the landing point, and reset moves the drop to its new start in the
        // same step.
        if (this.y > this.groundY) {
            this.sparkling = true;
            this.sparkX = this.x;
            this.sparkY = this.y;
            reset();
        }
    }

    public final void drawRain(Graphics g) {
        g.setColor(this.color);
        g.fillArc(this.x, this.y, this.radius, this.radius, 0, 360);
        if (this.sparkling) {
            // Frames 1 and 2 spread four single pixels outward around the landing point, and frame
            // 3 draws nothing.
            switch (this.sparkFrame) {
                case 0:
                    g.fillRect(this.sparkX, this.sparkY, 2, 2);
                    return;
                case 1:
                    g.fillRect(this.sparkX - 1, this.sparkY - 1, 1, 1);
                    g.fillRect(this.sparkX + 2, this.sparkY - 1, 1, 1);
                    g.fillRect(this.sparkX - 1, this.sparkY - 3, 1, 1);
                    g.fillRect(this.sparkX + 2, this.sparkY - 3, 1, 1);
                    return;
                case 2:
                    g.fillRect(this.sparkX - 2, this.sparkY - 3, 1, 1);
                    g.fillRect(this.sparkX + 3, this.sparkY - 3, 1, 1);
                    g.fillRect(this.sparkX - 3, this.sparkY + 1, 1, 1);
                    g.fillRect(this.sparkX + 4, this.sparkY + 1, 1, 1);
                    return;
                default:
                    return;
            }
        }
    }
}
