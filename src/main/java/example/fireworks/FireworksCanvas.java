package example.fireworks;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * FireworksCanvas melakukan dan menyimpan semua data yang diperlukan oleh partikel <br>
 * menggunakan sinus dan kosinus fixed point dari tabel.
 */
public final class FireworksCanvas
{
    private int clipX;
    private int clipY;
    private int clipWidth;
    private int clipHeight;
    private int originX;
    private int originY;
    private int maxBursts = -1;
    private int burstCount = 0;
    private int frameTick;
    private static final int[] palette = { 0xFF0000, 0x00FF00, 0xFFFF00, 0xFF00FF, 0x00FFFF };
    private final Random random = new Random();
    private final LinkedQueue particles = new LinkedQueue();
    private static final int[] sinTable = { 0, 44, 88, 128, 165, 196, 222, 241, 252, 256 };
    
    /**
     * Constructor membuat sistem partikel baru.
     * Area gambar (clip) diambil dari parameter x, y, width dan height.
     */
    public FireworksCanvas(final int x, final int y, final int width, final int height) {
        this.maxBursts = -1;
        this.clipX = x;
        this.clipY = y;
        this.clipWidth = width;
        this.clipHeight = height;
    }
    
    /**
     * param originX koordinat x pusat partikel
     * param originY koordinat y pusat dari partikel.
     */
    public final void setOrigin(final int originX, final int originY) {
        this.originX = originX;
        this.originY = originY;
    }
    
    /**
     * Menggambar partikel ke layar.
     * 
     * param graphics objek grafis untuk rendering.
     */
    public final void paint(final Graphics graphics) {
        graphics.setClip(this.clipX, this.clipY, this.clipWidth, this.clipHeight);
        this.drawParticles(graphics);
    }
    
    /**
     * Menghapus semua partikel; ledakan berikutnya dimulai dari titik pusat yang baru.
     */
    public final synchronized void remove() {
        this.particles.clear();
    }
    
    /**
     * Update particle system, without adding particles
     */
    public final void updateParticles() {
        Particle next;
        for (Particle particle = (Particle) this.particles.first(); particle != null; particle = next) {
            next = (Particle) LinkedQueue.next(particle);
            particle.advance();
        }
    }
    
    /**
     * Update status partikel setiap 6 tick, dan membuat ledakan baru saat semua partikel habis.
     */
    public final synchronized void tick() {
        // Particle state advances only every sixth call; a new burst starts only when the queue is
        // empty.
        if (++this.frameTick >= 6) {
            this.frameTick = 0;
            Particle next;
            for (Particle particle = (Particle) this.particles.first(); particle != null; particle = next) {
                next = (Particle) LinkedQueue.next(particle);
                particle.update();
            }
            if (this.particles.isEmpty() && (this.maxBursts == -1 || this.burstCount < this.maxBursts)) {
                ++this.burstCount;
                final int color = FireworksCanvas.palette[nextRandom(FireworksCanvas.palette.length)];
                
                // Positions are kept in 8-bit fixed point, so the origin is shifted left by 8.
                final int startX = this.originX << 8;
                final int startY = this.originY << 8;
                for (int i = 0; i < 10; ++i) {
                    for (int j = 0; j < 10; ++j) {
                        // Angles are in 10-degree units; i*3 plus 0..2 covers 0 to 29 units, just
                        // under a full turn.
                        final int angleA = i * 3 + nextRandom(3);
                        final int angleB = j * 3 + nextRandom(3);
                        final int speed = 2 * sin(angleB + 9);
                        // Speed is up to 512; the sin product is scaled back by 8 bits, e.g. sin
                        // 256 times speed 512 gives 512, two pixels per step.
                        final int velocityX = sin(angleA + 9) * speed << 8 >> 16;
                        final int velocityY = sin(angleA) * speed << 8 >> 16;
                        final int life = 20 + this.nextRandom(20);
                        final Particle spark = new Particle(startX, startY, velocityX, velocityY, color, life, this.clipY + this.clipHeight);
                        this.particles.add(spark);
                    }
                }
            }
        }
    }
    
    /**
     * Render partikel yang ada di sistem.
     * 
     * param graphics Objek grafis sebelum memproses.
     */
    private synchronized void drawParticles(final Graphics graphics) {
        Particle next;
        for (Particle particle = (Particle) this.particles.first(); particle != null; particle = next) {
            next = (Particle) LinkedQueue.next(particle);
            particle.paint(graphics);
        }
    }
    
    /**
     * Menghasilkan bilangan bulat pseudo-random positif kurang dari argumennya, tidak pernah mengembalikan bilangan negatif.
     * 
     * param bound Jangkauan bilangan pseudo-random yang diinginkan.
     * return Nomor acak, dalam kisaran 0 (termasuk) hingga nilai yang ditentukan (eksklusif).
     */
    private int nextRandom(final int bound) {
        // Clearing the sign bit makes the result non-negative before the modulo.
        return (this.random.nextInt() << 1 >>> 1) % bound;
    }
    
    /**
     * Mengembalikan sinus nilai sudut yang diberikan dengan menggunakan tabel
     * 
     * param angle sudut dalam satuan 10 derajat (36 satuan satu putaran) dari mana sinus akan dikembalikan.
     * return Angka dalam format angka tetap 8.8
     */
    private static int sin(final int angle) {
        final int step;
        // The table covers a quarter wave; the others mirror it, e.g. 20 units gives -sinTable[2]
        // = -88. Negative angles are not handled.
        if ((step = angle % 36) <= 9) {
            return FireworksCanvas.sinTable[step];
        }
        if (step <= 18) {
            return FireworksCanvas.sinTable[18 - step];
        }
        if (step <= 27) {
            return -FireworksCanvas.sinTable[step - 18];
        }
        return -FireworksCanvas.sinTable[36 - step];
    }
}
