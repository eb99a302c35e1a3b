package io.nurse.account.xapp.util;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Centered tip with the "content" argument, a 取消 button that closes it and a 确定 button
 * (field confirm) whose action the caller sets once the view exists.
 */
public class TipDialogFragment extends DialogFragment {
    public View confirm;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView content = new TextView(inflater.getContext());
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad, 0, pad);
        if (getArguments() != null) {
            content.setText(getArguments().getString("content"));
        }
        root.addView(content);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        TextView cancel = button(buttons, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm = button(buttons, "确定");
        root.addView(buttons);
        return root;
    }

    private TextView button(LinearLayout parent, String text) {
        TextView b = new TextView(parent.getContext());
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(Color.parseColor("#1CC8C9"));
        b.setPadding(0, 20, 0, 20);
        parent.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }
}
