package com.brivevel.calculator.home;

import android.os.Bundle;

import com.brivevel.calculator.AppSettings;
import com.brivevel.calculator.base.BaseActivity;
import com.laughland.android.calculator.R;

/**
 * The home screen.
 */
public final class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppSettings.Companion.getInstance().setFirstLaunch(false);
    }
}
