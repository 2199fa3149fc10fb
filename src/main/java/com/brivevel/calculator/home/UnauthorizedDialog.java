/*
 * Works like AuthorizeDialog for the unauthorized case. It is a non-cancelable, no-title dialog
 * fragment that inflates its own layout but reuses the authorize tips string, button ids, style
 * and callback type. After the activity is created, its window is narrowed to the display width
 * minus 44 dp. Each button notifies the callback, if any, before dismissing.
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
 * 未授权提示弹窗。
 */
public final class UnauthorizedDialog extends DialogFragment implements View.OnClickListener {

    /**
     * This stays null when the system recreates the fragment through the no-arg constructor, so
     * every use is null-checked.
     */
    public AuthorizeDialog.AuthorizeCallback callback;

    /**
     * Unlike AuthorizeDialog this does not chain to the no-arg constructor. Both paths leave the
     * fragment without arguments, so the callback lives only in this instance.
     */
    public UnauthorizedDialog(@NonNull final AuthorizeDialog.AuthorizeCallback callback) {
        this.callback = callback;
    }

    public UnauthorizedDialog() {}

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        WindowManager.LayoutParams params = null;
        // Both the window attributes and the WindowManager must be present for the width to
        // change; if either is missing, the layout's width stays.
        if (dialog != null && dialog.getWindow() != null) {
            params = dialog.getWindow().getAttributes();
        }
        final Object activity = getActivity() == null ? null : getActivity().getSystemService(
            Context.WINDOW_SERVICE);
        if (activity instanceof WindowManager) {
            final DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager)activity).getDefaultDisplay().getMetrics(dm);
            if (params != null) {
                // For a 1080-pixel display and a dpToPx result of 132.0, the width becomes 948;
                // the float is truncated to int before subtracting.
                params.width = dm.widthPixels - (int)DensityUtils.dpToPx(requireActivity(), 44f);
            }
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_unauthorized_dialog, container, false);
        this.setCancelable(false);
        view.findViewById(R.id.tv_abandon).setOnClickListener(this);
        view.findViewById(R.id.tv_authorize).setOnClickListener(this);
        final TextView tips = view.findViewById(R.id.tips);
        // The tips text is parsed from HTML in legacy mode, so markup in the string resource is
        // rendered as styled text.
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
                this.callback.onAbandon();
            }
            // Dismissal follows the callback and tolerates an already-saved host state instead of
            // throwing.
            UnauthorizedDialog.this.dismissAllowingStateLoss();
        } else if (id == R.id.tv_authorize) {
            if (callback != null) {
                this.callback.onAuthorize();
            }
            UnauthorizedDialog.this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is built, which setStyle requires.
        super.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Agreement_Dialog);
    }
}
