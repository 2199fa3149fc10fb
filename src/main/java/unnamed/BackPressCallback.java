/*
 * Receives each stage of a back gesture: start, progress, cancellation and completion.
 */
package unnamed;

import androidx.activity.BackEventCompat;

public interface BackPressCallback {
    void onBackStarted(BackEventCompat data);
    void onBackProgressed(BackEventCompat data);
    void onBackCancelled();
    void onBackInvoked();
}
