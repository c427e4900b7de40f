package example.fireworks;

/**
 * Antrian partikel berantai ganda; setiap partikel menyimpan tautannya sendiri, sehingga next()
 * tidak memerlukan antriannya dan sebuah partikel dapat melepaskan dirinya saat iterasi.
 */
final class LinkedQueue
{
    private Particle head;
    private Particle tail;

    /**
     * Menambahkan partikel di akhir antrian.
     */
    final void add(final Particle particle) {
        particle.queue = this;
        particle.prev = this.tail;
        particle.next = null;
        if (this.tail == null) {
            this.head = particle;
        } else {
            this.tail.next = particle;
        }
        this.tail = particle;
    }

    /**
     * Melepaskan partikel dari antrian; tautan next miliknya tetap, agar iterasi dapat lanjut.
     */
    final void remove(final Particle particle) {
        if (particle.prev == null) {
            this.head = particle.next;
        } else {
            particle.prev.next = particle.next;
        }
        if (particle.next == null) {
            this.tail = particle.prev;
        } else {
            particle.next.prev = particle.prev;
        }
        particle.queue = null;
    }

    /**
     * Mengosongkan antrian.
     */
    final void clear() {
        for (Particle particle = this.head; particle != null; particle = particle.next) {
            particle.queue = null;
        }
        this.head = null;
        this.tail = null;
    }

    /**
     * return partikel pertama, atau null jika antrian kosong.
     */
    final Object first() {
        return this.head;
    }

    /**
     * return partikel sesudah particle, atau null di akhir antrian.
     */
    static Object next(final Object particle) {
        return ((Particle) particle).next;
    }

    final boolean isEmpty() {
        return this.head == null;
    }
}
