package example.fireworks;

import javax.microedition.lcdui.Graphics;

/**
 * Satu partikel kembang api; posisi dan kecepatan dalam fixed point 8 bit.
 */
final class Particle
{
    Particle prev;
    Particle next;
    LinkedQueue queue;
    private int x;
    private int y;
    private final int velocityX;
    private final int velocityY;
    private final int color;
    private int life;
    private final int floorY;

    /**
     * param life jumlah langkah sebelum partikel habis.
     * param floorY batas bawah dalam piksel; partikel yang melewatinya habis.
     */
    Particle(final int x, final int y, final int velocityX, final int velocityY, final int color, final int life, final int floorY) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.color = color;
        this.life = life;
        this.floorY = floorY;
    }

    /**
     * Menggerakkan partikel satu langkah.
     */
    final void advance() {
        this.x += this.velocityX;
        this.y += this.velocityY;
    }

    /**
     * Menggerakkan partikel satu langkah dan melepaskannya dari antrian saat umurnya habis atau
     * melewati batas bawah.
     */
    final void update() {
        this.advance();
        if (--this.life <= 0 || (this.y >> 8) >= this.floorY) {
            if (this.queue != null) {
                this.queue.remove(this);
            }
        }
    }

    final void paint(final Graphics graphics) {
        graphics.setColor(this.color);
        graphics.fillRect(this.x >> 8, this.y >> 8, 2, 2);
    }
}
