/*
 * Shows a centred dialog fragment with a QR code built from the "serviceSn" string argument and
 * two text buttons. onViewCreated finds the views, draws the code if arguments are present and
 * wires the buttons, and onStart then sizes the window. Each button calls an optional
 * OnItemClickListener and then dismisses the dialog, so the caller must set the listener and the
 * arguments before showing it.
 */
package io.nurse.account.xapp.util;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.nurse.account.R;

public class WriteOffDialog extends DialogFragment {
    private ImageView ivCode;
    private TextView know;
    private TextView tvReturn;
    private View view;

    public static WriteOffDialog newInstance() {
        return new WriteOffDialog();
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Removing the title has to happen before the dialog's content view is set, so it is done
        // here rather than in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The root is kept in a field because initView looks up every child through it.
        view = inflater.inflate(R.layout.dialog_write_off, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        setListener();
    }

    private void initData() {
    }

    private void initView() {
        ivCode = view.findViewById(R.id.iv_code);
        know = view.findViewById(R.id.tv_know);
        tvReturn = view.findViewById(R.id.tv_return);
        // newInstance sets no arguments, so unless the caller adds a bundle carrying "serviceSn",
        // the image view keeps what the layout gives it.
        if (getArguments() != null) {
            // Encodes the string into a 300×300 bitmap, with the launcher icon passed as the logo.
            Bitmap bitmap = CodeUtils.createImage(getArguments().getString("serviceSn"), 300, 300, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher));
            ivCode.setImageBitmap(bitmap);
        }
    }

    private void setListener() {
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.knowClick();
                }
                // The dialog closes even with no listener set, and the listener runs first, while
                // the dialog is still attached.
                dismiss();
            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick();
                }
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // This leaves 200 pixels of total margin, 100 on each side once centred. On a
        // 1080-pixel-wide screen the dialog is 880 pixels wide.
        params.width = dm.widthPixels - 200;
        window.setAttributes(params);
    }


    public interface OnItemClickListener {
        void itemClick();

        void knowClick();
    }
}
