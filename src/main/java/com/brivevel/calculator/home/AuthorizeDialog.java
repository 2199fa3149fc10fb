/*
 * Non-cancelable dialog fragment that asks the user to authorize. It applies a no-title style at
 * creation and inflates a layout with HTML-formatted tips and two buttons. Once the activity
 * exists, it narrows its window to the display width less 44 dp. Either button reports the choice
 * to the optional AuthorizeCallback and then dismisses the dialog.
 */
package com.brivevel.calculator.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.laughland.android.calculator.R;

import unnamed.DensityUtils;

/**
 * 授权引导弹窗。
 */
public final class AuthorizeDialog extends DialogFragment implements View.OnClickListener {

    public AuthorizeCallback callback;

    /**
     * Chains to the no-arg constructor, which the system uses when it recreates the fragment; a
     * recreated instance has no callback, so every use of the field checks for null.
     */
    public AuthorizeDialog(@NonNull final AuthorizeCallback callback) {
        this();
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        WindowManager.LayoutParams params = null;
        // The width is set only when both the dialog window and the activity's WindowManager are
        // available; otherwise the layout's own width stands.
        if (dialog != null && dialog.getWindow() != null) {
            params = dialog.getWindow().getAttributes();
        }
        final Object activity = getActivity() == null ? null : getActivity().getSystemService(
            Context.WINDOW_SERVICE);
        if (activity instanceof WindowManager) {
            final DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager)activity).getDefaultDisplay().getMetrics(dm);
            if (params != null) {
                // If dpToPx returns 132.0 for 44 on a 1080-pixel-wide display, the dialog gets
                // 1080 - 132 = 948 pixels.
                params.width = dm.widthPixels - (int)DensityUtils.dpToPx(requireActivity(), 44f);
            }
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_authorize_overlay, container, false);
        // With cancel disabled, back press and outside touches do not close the dialog, so only
        // the two buttons below end it.
        this.setCancelable(false);
        view.findViewById(R.id.tv_abandon).setOnClickListener(this);
        view.findViewById(R.id.tv_authorize).setOnClickListener(this);
        final TextView tips = view.findViewById(R.id.tips);
        tips.setText(Html.fromHtml(getResources().getString(R.string.authorize_tips), Html.FROM_HTML_MODE_LEGACY));
        return view;
    }

    @Override
    public void onClick(final View v) {
        final Integer id = v != null ? v.getId() : null;
        if (id == null) {
            return;
        }
        if (id == R.id.tv_abandon) {
            if (callback != null) {
                callback.onAbandon();
            }
            // The callback runs before dismissal; dismissAllowingStateLoss avoids the exception a
            // plain dismiss throws once the host has saved its state.
            AuthorizeDialog.this.dismissAllowingStateLoss();
        } else if (id == R.id.tv_authorize) {
            if (callback != null) {
                callback.onAuthorize();
            }
            AuthorizeDialog.this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why it is applied in
        // onCreate.
        super.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Agreement_Dialog);
    }

    public AuthorizeDialog() {}

    public interface AuthorizeCallback {

        void onAbandon();

        void onAuthorize();
    }
}
