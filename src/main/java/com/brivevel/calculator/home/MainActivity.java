package com.brivevel.calculator.home;

import android.content.Intent;
import android.os.Bundle;

import com.brivevel.calculator.AppSettings;
import com.brivevel.calculator.base.BaseActivity;
import com.brivevel.calculator.history.RecordsActivity;
import com.laughland.android.calculator.R;

import unnamed.PanelController;

/**
 * The home screen.
 */
public final class MainActivity extends BaseActivity {
    public PanelController panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panel = new PanelController(this, R.layout.layout_input_view, findViewById(R.id.container));
        AppSettings.Companion.getInstance().setFirstLaunch(false);
        findViewById(R.id.iv_show_history).setOnClickListener(
                v -> startActivity(new Intent(this, RecordsActivity.class)));
    }

    @Override
    protected void onDestroy() {
        panel.destroy();
        super.onDestroy();
    }
}
