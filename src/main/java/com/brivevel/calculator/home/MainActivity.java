/*
 * Builds the home screen around a PanelController inflated into the container and a
 * PermissionRequester. On the first launch only, it opens an authorization dialog chain that can
 * end in one request for fine location and phone state. Its two icons open the history list and
 * start FloatingService. The activity is registered with EventBus from onCreate until onDestroy,
 * posts a ShowWindowEvent on every resume, and puts its task in the background when a
 * PanelReadyEvent arrives.
 */
package com.brivevel.calculator.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.brivevel.calculator.AppSettings;
import com.brivevel.calculator.base.BaseActivity;
import com.brivevel.calculator.floating.FloatingService;
import com.brivevel.calculator.history.RecordsActivity;
import com.brivevel.calculator.permission.OnPermissionApplyCallback;
import com.brivevel.calculator.permission.PermissionRequester;
import com.laughland.android.calculator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PanelController;
import unnamed.PanelReadyEvent;
import unnamed.ShowWindowEvent;

/**
 * The home screen.
 */
public final class MainActivity extends BaseActivity implements OnPermissionApplyCallback {
    /** PermissionRequester's code for location and phone state together. */
    public static final int REQUEST_LOCATE_AND_PHONE = 999;

    /**
     * Built in onCreate and destroyed in onDestroy, so it is null before onCreate runs.
     */
    public PanelController panel;
    public PermissionRequester permissionRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panel = new PanelController(this, R.layout.layout_input_view, findViewById(R.id.container));
        permissionRequester = new PermissionRequester(this, this);
        if (AppSettings.Companion.getInstance().isFirstLaunch()) {
            // The flag is cleared before the dialog shows, so the dialog never returns on a later
            // launch, even if the user dismisses it unanswered.
            AppSettings.Companion.getInstance().setFirstLaunch(false);
            new AuthorizeDialog(authorizeCallback).show(getSupportFragmentManager(), "authorize");
        }
        findViewById(R.id.iv_show_history).setOnClickListener(
                v -> startActivity(new Intent(this, RecordsActivity.class)));
        findViewById(R.id.iv_floating_window).setOnClickListener(
                v -> startService(new Intent(this, FloatingService.class)));
        EventBus.getDefault().register(this);
    }

    /**
     * Declining the first dialog opens UnauthorizedDialog, and declining that one does nothing
     * more. Accepting either dialog requests the permissions.
     */
    private final AuthorizeDialog.AuthorizeCallback authorizeCallback = new AuthorizeDialog.AuthorizeCallback() {
        @Override
        public void onAbandon() {
            new UnauthorizedDialog(new AuthorizeDialog.AuthorizeCallback() {
                @Override
                public void onAbandon() {
                }

                @Override
                public void onAuthorize() {
                    requestLocationAndPhone();
                }
            }).show(getSupportFragmentManager(), "unauthorized");
        }

        @Override
        public void onAuthorize() {
            requestLocationAndPhone();
        }
    };

    private void requestLocationAndPhone() {
        // Both permissions go into a single system request under REQUEST_LOCATE_AND_PHONE (999).
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE}, REQUEST_LOCATE_AND_PHONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed to PermissionRequester as well as to the superclass.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionResult(PermissionType type, GrantSource source) {
        // The toast shows whenever any permission type is reported, whichever request it came
        // from. TYPE_NONE shows nothing.
        if (type != PermissionType.TYPE_NONE) {
            Toast.makeText(this, R.string.authorized, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including the first one right after onCreate.
        EventBus.getDefault().post(new ShowWindowEvent());
    }

    /** The floating panel is up: leave it floating over other apps. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelReady(PanelReadyEvent event) {
        // The true argument moves the task back even when this activity is not the task's root,
        // and the activity is not finished.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from delivering PanelReadyEvent while the panel is
        // being torn down.
        EventBus.getDefault().unregister(this);
        panel.destroy();
        super.onDestroy();
    }
}
