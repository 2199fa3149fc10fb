/*
 * Declares the calls a history presenter makes on its screen: showing the empty state, listing
 * records, showing an Umeng ad and loading a floating-icon ad.
 */
package unnamed;

import com.umeng.union.UMFloatingIconAD;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

import java.util.List;

/**
 * The history screen, as its presenter drives it.
 */
public interface RecordView {
    void showEmptyState();

    void displayRecords(List<? extends RecordItem> records);

    void showAd(UMUnionApi.AdDisplay ad);

    void loadFloatingIconAd(UMAdConfig config, UMUnionApi.AdLoadListener<UMFloatingIconAD> callback);
}
