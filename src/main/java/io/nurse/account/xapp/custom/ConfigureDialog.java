/*
 * Builds its whole layout in code: a title, four checkboxes and a button, stacked in a white
 * vertical column that is pinned to the bottom of the screen at full width. The checkboxes are
 * created in onCreate, so the button callback reads their states only after the dialog has been
 * shown.
 */
package io.nurse.account.xapp.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog that chooses what the poster shows: name, avatar, phone, company (all ticked at
 * first). 确定 hands the choice to the listener and closes the dialog.
 */
public class ConfigureDialog extends Dialog {
    /**
     * Null until onCreate runs, which Dialog does when the dialog is first shown.
     */
    private CheckBox cbName, cbAvatar, cbPhone, cbCompany;
    /**
     * May be set before or after showing, since it is read only when the button is clicked.
     */
    private OnItemClickListener onItemClickListener;

    public ConfigureDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItem(boolean name, boolean avatar, boolean phone, boolean company);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // Converts 16 dp to pixels; on a screen of density 2.0 that is 16 * 2.0 = 32 px of padding
        // on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("配置信息");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        cbName = box(root, "姓名");
        cbAvatar = box(root, "头像");
        cbPhone = box(root, "电话");
        cbCompany = box(root, "公司");
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, pressing 确定 only closes the dialog and the choice is dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(cbName.isChecked(), cbAvatar.isChecked(), cbPhone.isChecked(), cbCompany.isChecked());
                }
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
        // Places the window at the bottom, spanning the full width and only as tall as its
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private CheckBox box(LinearLayout root, String text) {
        CheckBox box = new CheckBox(getContext());
        box.setText(text);
        // Each box starts ticked, so confirming without changes reports all four as true.
        box.setChecked(true);
        root.addView(box);
        return box;
    }
}
