/*
 * Declares the history presenter's context, creation and clearing calls.
 */
package unnamed;

import android.content.Context;

/**
 * The history screen's presenter.
 */
public interface RecordPresenter {
    void attachBaseContext(Context context);

    void onCreate();

    void clearRecords();
}
