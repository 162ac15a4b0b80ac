package utils;

public final class IntMath {
    /**
     * Returns an integer calculated from the value, multiplier, divisor and offset.
     * <br> The resulting value is (((value * multiplier) / divisor) + offset)
     * @param value      value
     * @param multiplier multiplier
     * @param divisor    divisor
     * @param offset     offset
     * @return result
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (((value * multiplier) / divisor) + offset);
    }
}
