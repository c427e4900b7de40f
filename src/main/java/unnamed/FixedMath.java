/*
 * Fixed-point math on ints with 12 fraction bits, so 4096 is 1.0. It converts both ways,
 * multiplies and divides while scaling operands down as magnitudes grow, and reads sine from a
 * table that cosine reuses.
 */
package unnamed;

public abstract class FixedMath {
    private static final int[] sinTable = new int[]{
            0, 71, 142, 214, 285, 357, 428, 499, 570, 641, 711, 781, 851, 921, 990, 1060, 1128,
            1197, 1265, 1333, 1400, 1468, 1534, 1600, 1665, 1730, 1795, 1859, 1922, 1985, 2048,
            2109, 2170, 2230, 2290, 2349, 2407, 2464, 2521, 2577, 2632, 2686, 2740, 2793, 2845,
            2896, 2946, 2995, 3043, 3091, 3137, 3183, 3227, 3271, 3313, 3355, 3395, 3434, 3473,
            3510, 3547, 3582, 3616, 3649, 3681, 3712, 3741, 3770, 3797, 3823, 3849, 3872, 3895,
            3917, 3937, 3956, 3974, 3991, 4006, 4020, 4033, 4045, 4056, 4065, 4073, 4080, 4086,
            4090, 4093, 4095, 4096};

    private FixedMath() {
    }

    // convert int to fixed 20.12
    public static int toFixed(int value) {
        return value << 12;
    }

    // convert fixed 20.12 to int
    public static int toInt(int fixedValue) {
        // Rounds half away from zero: 6144 (1.5) gives (6144 + 2048) >> 12 = 2, and -6144 gives
        // -2.
        return fixedValue >= 0 ? (fixedValue + 0x800) >> 12 : -((0x800 - fixedValue) >> 12);
    }

    // fixed / fixed = fixed
    public static int fixedDivide(int dividend, int divisor) {
        int negative = 0;

        if (divisor == 4096) return dividend;

        // Whole-number divisors divide by their integer part; a zero divisor also lands here and
        // throws ArithmeticException.
        if ((divisor & 0xFFF) == 0) return dividend / (divisor >> 12);

        // divide
        if (dividend < 0) {
            dividend = -dividend;
            negative = 1;
        }

        if (divisor < 0) {
            divisor = -divisor;
            if (negative != 0)
                negative = 0;
            else
                negative = 1;
        }

        // Larger dividends pick a larger d, so the dividend shifts left by 12 - d and the divisor
        // right by d. For 6144 / 2048 (1.5 / 0.5), d stays 0: (6144 << 12) / 2048 = 12288, which
        // is 3.0.
        int d = 0;

        if (dividend > 0x64FFF)
            d = 3;

        if (dividend > 0x3E8FFF)
            d = 4;

        if (dividend > 0x7DFFFF)
            d = 6;

        if (dividend > 0x1F4FFFF)
            d = 8;

        if (dividend > 0x7DFFFFF)
            d = 10;

        if (d > 0) {
            int half = (2 << (d - 1));
            dividend += half;
            divisor += half;
        }

        int result = (dividend << (12 - d)) / (divisor >> d);

        if (negative != 0)
            return -result;
        else
            return result;
    }

    // fixed * fixed = fixed
    public static int fixedMultiply(int i1, int i2) {
        int negative = 0;

        // A factor with no fraction bits is multiplied by its integer part directly; zero exits
        // here too, so the sign logic only sees non-zero factors.
        if ((i1 & 0xFFF) == 0)
            return (i1 >> 12) * i2;

        if ((i2 & 0xFFF) == 0)
            return i1 * (i2 >> 12);

        if ((i1 < 0) && (i2 > 0) || (i1 > 0) && (i2 < 0))
            negative = 1;

        // multiply
        if (i1 < 0)
            i1 = -i1;

        if (i2 < 0)
            i2 = -i2;

        int d = 0;

        if (i1 > 0x64FFF || i2 > 0x64FFF)
            d = 2;

        if (i1 > 0x3E8FFF || i2 > 0x3E8FFF)
            d = 4;

        if (i1 > 0x271FFFF || i2 > 0x271FFFF)
            d = 6;

        if (d > 0) {
            int half = (2 << (d - 1));
            i1 += half;
            i2 += half;
        }

        // Sums integer times integer, fraction times fraction and the two cross terms: for 1.5
        // times 1.5 (6144 each), 4096 + 1024 + 2048 + 2048 = 9216, which is 2.25.
        int result = ((i1 >> 12) * (i2 >> 12) << 12) +
                ((((i1 & 0xFFF) * (i2 & 0xFFF)) >> 12) +
                        ((((i1 & 0xFFFFF000) >> d) * ((i2 & 0xFFF) >> d)) >> (12 - (d << 1)))) +
                        ((((i1 & 0xFFF) >> d) * ((i2 & 0xFFFFF000) >> d)) >> (12 - (d << 1)));

        if (result < 0)
            throw new ArithmeticException("Overflow");

        if (negative != 0)
            return -result;
        else
            return result;
    }

    // lookup table sin(int)
    public static int sin(int angle) {
        // Angles are brought into 0 to 25736, the span the quadrant tests below treat as one full
        // turn.
        for (; angle < 0; angle += 25736) {
        }
        if (angle > 25736) {
            angle %= 25736;
        }
        // i is the table step (71.4 units) and j the tenths within it: angle 100 gives i = 1 and j
        // = 14 - 10 = 4.
        int i = angle * 10 / 714;
        int j = 0;
        if (angle != 0 && angle != 6434 && angle != 12868 && angle != 19302 && angle != 25736)
            j = (angle * 100) / 714 - i * 10;
        if (i <= 90)
            return sinInterpolate(i, j);
        if (i <= 180)
            return sinInterpolate(180 - i, j);
        if (i <= 270)
            return -sinInterpolate(i - 180, j);
        else
            return -sinInterpolate(360 - i, j);
    }

    private static int sinInterpolate(int x, int y) {
        // Adds y tenths of the gap to the next entry, dividing the gap by 10 first; entry 90 has
        // no neighbor, so it is returned as is.
        if (y > 0 && y < 10 && x < 90)
            return sinTable[x] + ((sinTable[x + 1] - sinTable[x]) / 10) * y;
        else
            return sinTable[x];
    }

    // lookup table cos(int)
    public static int cos(int angle) {
        return sin(angle + 6435);
    }
}
