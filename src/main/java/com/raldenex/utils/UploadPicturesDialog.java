/*
 * Bottom-anchored dialog for choosing a picture source, built from the dialog_upload_pictures
 * layout with the custom_dialog2 style. onCreate sets the layout, looks up the three option views
 * and wires the cancel view to dismiss. onStart restyles the window each time the dialog starts,
 * giving it a transparent background, bottom gravity and the full display width from DisplayUtils.
 */
package com.raldenex.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldenex.library.base.R;

/**
 * 上传图片-弹框
 */
public class UploadPicturesDialog extends Dialog {
    private Context mContext;
    private TextView avatarPhoto;
    private TextView avatarPhotograph;
    private TextView avatarCancel;
    private OnItemClickListener onItemClickListener;

    public UploadPicturesDialog(Context context) {
        super(context, R.style.custom_dialog2);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_pictures);
        // Touches outside the dialog do not dismiss it; the cancel view dismisses it.
        setCanceledOnTouchOutside(false);
        initView();
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here rather than in onCreate, so they are reapplied whenever
        // the dialog starts.
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = DisplayUtils.getDisplayMetrics().widthPixels;
        window.setAttributes(wl);
    }

    private void initView() {
        avatarPhoto = (TextView) findViewById(R.id.tv_avatar_photo);
        avatarPhotograph = (TextView) findViewById(R.id.tv_avatar_photograph);
        avatarCancel = (TextView) findViewById(R.id.tv_avatar_cancel);
        avatarCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void setListener() {
    }

    /**
     * Callback for the two picture-source choices, registered through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onPhoto();

        void onPhotograph();
    }
}
