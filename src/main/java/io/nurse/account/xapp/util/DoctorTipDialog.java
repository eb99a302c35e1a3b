/*
 * Shows a centered confirm dialog. onCreateView inflates the layout, onViewCreated fills in the
 * "content" text and wires the two buttons, and onStart sizes the window. The listener may be set
 * at any time before a button is tapped, because the click handlers read the field when they fire.
 */
package io.nurse.account.xapp.util;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.nurse.account.R;

/**
 * Centered confirm dialog: shows the "content" argument with a confirm and a cancel button. Each
 * button notifies the listener, if one is set, and then dismisses the dialog.
 */
public class DoctorTipDialog extends DialogFragment {

    /**
     * Optional. When it is null, both buttons only dismiss the dialog.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be dropped before the dialog gets the inflated content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_doctor_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView content = view.findViewById(R.id.tv_tip_content);
        // Without arguments, the content text keeps whatever the layout gives it.
        if (getArguments() != null) {
            content.setText(getArguments().getString("content"));
        }
        view.findViewById(R.id.tv_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener runs before dismiss, so it still sees the dialog attached.
                    onItemClickListener.itemClick();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemCancelClick();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog starts, so its size and position are set here
        // rather than in onCreateView.
        Window window = getDialog().getWindow();
        // The transparent background lets the layout's own shape show, instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is the screen width minus 200 px, not dp, so the side gap varies with density;
        // for example, 1080 px wide gives 880 px.
        params.width = dm.widthPixels - 200;
        window.setAttributes(params);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * itemClick fires for the confirm button, itemCancelClick for the cancel button.
     */
    public interface OnItemClickListener {
        void itemClick();

        void itemCancelClick();
    }
}
