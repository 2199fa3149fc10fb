/*
 * Shows the calculation history list. The activity wires up its views, forwards its base context
 * and creation to the presenter built over itself, and implements RecordView methods that either
 * fill the list with a fresh adapter or swap it for an empty-state layout. Ad display and
 * floating-icon loading go to the ad SDK, and any failure there is swallowed. The clear button
 * goes to the presenter, and the return button finishes the activity.
 */
package com.brivevel.calculator.history;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.calculator.base.BaseActivity;
import com.brivevel.calculator.history.presenter.RecordPresenterImpl;
import com.laughland.android.calculator.R;
import com.umeng.union.UMFloatingIconAD;
import com.umeng.union.UMUnionSdk;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

import java.util.List;

import unnamed.RecordAdapter;
import unnamed.RecordItem;
import unnamed.RecordPresenter;
import unnamed.RecordView;

/**
 * 历史记录 - View 层
 *
 * 接收点击事件并交给 Presenter 处理，渲染 Presenter 返回的结果。
 */
public final class RecordsActivity extends BaseActivity implements RecordView, View.OnClickListener {

    public RecyclerView recyclerView;
    public View clearButton;

    /**
     * Created by the field initializer, before the activity has a context, which is why
     * attachBaseContext forwards the context to it separately.
     */
    public final RecordPresenter presenter = new RecordPresenterImpl(this);

    // ---- 生命周期 ----

    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);
        presenter.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);

        recyclerView = findViewById(R.id.rv_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is attached before the presenter starts, so the list can accept an
        // adapter from then on.
        presenter.onCreate();

        clearButton = findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);
        findViewById(R.id.return_btn).setOnClickListener(this);
    }

    // ---- RecordView ----

    @Override
    public void showEmptyState() {
        // Calls that arrive after finish() are dropped so views of a closing screen are not
        // touched. A ViewStub inflates only once, since inflating replaces it in the layout, so
        // this path expects a single call per activity.
        if (isFinishing()) return;
        recyclerView.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        final ViewStub stubImport = findViewById(R.id.stub_import);
        stubImport.inflate();
    }

    @Override
    public void displayRecords(final List<? extends RecordItem> records) {
        if (isFinishing()) return;
        clearButton.setVisibility(View.VISIBLE);
        // Each call builds a new adapter over the given list and replaces any previous one.
        recyclerView.setAdapter(new RecordAdapter(this, records));
    }

    @Override
    public void showAd(final UMUnionApi.AdDisplay ad) {
        // Any Throwable from the ad SDK, including errors, is swallowed so an ad problem cannot
        // crash the history screen.
        try {
            ad.show(this);
        } catch (final Throwable ignored) { }
    }

    @Override
    public void loadFloatingIconAd(@NonNull final UMAdConfig config,
                                   @NonNull final UMUnionApi.AdLoadListener<UMFloatingIconAD> callback) {
        // The load request gets the same guard as showAd.
        try {
            UMUnionSdk.getApi().loadFloatingIconAd(this, config, callback);
        } catch (final Throwable ignored) { }
    }

    // ---- 事件处理 ----

    @Override
    public void onClick(final View v) {
        // A null view yields a null id and the click is ignored; otherwise the boxed id is unboxed
        // for the comparisons below.
        final Integer id = v != null ? v.getId() : null;
        if (id == null) return;

        if (id == R.id.clear_btn) {
            presenter.clearRecords();
        } else if (id == R.id.return_btn) {
            this.finish();
        }
    }
}
