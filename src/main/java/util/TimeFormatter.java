package util;

public final class TimeFormatter {
    /** Two digits at least: 5 gives "05", 42 gives "42". */
    public static String pad(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
