/*
 * Receives a dialog's yes or no choice: ResultClickListener passes true for mode 0 and false for
 * every other mode.
 */
package belnobex;

public interface ResultCallback {
    void onResult(boolean keep);
}
