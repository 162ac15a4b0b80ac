/*
 * Formats the message with String.format and logs it at error level under the Vision tag,
 * returning the result of Log.e, or 0 when error logging for that tag is off.
 */
package vision.log;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

/**
 * Utility for logging exceptions under the "Vision" tag.
 */
public class VisionLogger {

    /** Logs the provided error message. */
    @SuppressLint("LogTagMismatch")
  public static int logError(@RecentlyNonNull Throwable tr, @RecentlyNonNull String errorMessageFormat,
                      @RecentlyNonNull Object... args) {
    if (Log.isLoggable("Vision", Log.ERROR)) {
      // With DEBUG also loggable, the throwable goes to Log.e with its stack trace; otherwise only
      // its toString follows a colon, e.g. "load failed: java.io.IOException: x", with the builder
      // sized for both parts plus the 2-character separator.
      if (Log.isLoggable("Vision", Log.DEBUG)) {
        errorMessageFormat = String.format(errorMessageFormat, args);
        return Log.e("Vision", errorMessageFormat, tr);
      }
      errorMessageFormat = String.format(errorMessageFormat, args);
      String err = String.valueOf(tr);
      StringBuilder builder = new StringBuilder(errorMessageFormat.length() + 2 + err.length());
      builder.append(errorMessageFormat).append(": ").append(err);
      return Log.e("Vision", builder.toString());
    }
    return 0;
  }
}
