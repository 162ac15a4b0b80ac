package utils;

public final class IntMath {
    /**
     * Returns an integer calculated from the value, multiplier, divisor and offset.
     * <br> The resulting value is (((speechProportion * factor1) / factor2) + factor3)
     * @param speechProportion value
     * @param factor1   multiplier
     * @param factor2   divisor
     * @param factor3   offset
     * @return result
     */
    public static int scaleAndOffset(int speechProportion, int factor1, int factor2, int factor3) {
        return (((speechProportion * factor1) / factor2) + factor3);
    }
}
