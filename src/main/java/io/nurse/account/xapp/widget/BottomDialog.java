/*
 * Bottom sheet built on the framework DialogFragment that collects a text entry and sends it out
 * on the default EventBus. onCreate applies the BottomFragmentDialog style, and onCreateView pins
 * the window to the bottom at full width and inflates the layout. onStart fixes the final size and
 * clears the window background. Commit posts a CommitContentEvent and dismisses, while cancel
 * clears the field and dismisses.
 */
package io.nurse.account.xapp.widget;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.utils.ToastUtils;

import io.nurse.account.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：底部弹出的Dialog
 */
public class BottomDialog extends DialogFragment {

    private View inflate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomFragmentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        Window mWindow = getDialog().getWindow();// 对话框窗口. 在window上调属性, 改样式.
        WindowManager.LayoutParams windowParams = mWindow.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;//底部
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT; //全屏
        mWindow.setAttributes(windowParams);
        return createView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies full width with content height once the dialog starts. The null background
        // removes the window's default drawable, so only the layout's own background shows.
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(null);
    }


    protected View createView(LayoutInflater inflater, ViewGroup container) {
        inflate = inflater.inflate(R.layout.dialog_commit_popu_layout, container);
        initView();
        return inflate;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment from the manager before showing it again. Any exception from
            // the transaction or from show is printed and swallowed, so the caller gets no error.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void initView() {
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView commit = inflate.findViewById(R.id.commit);
        final EditText content = inflate.findViewById(R.id.content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setText("");
                dismiss();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and returns early, which keeps the dialog open for
                // typing.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.show("请先填写指导意见");
                    return;
                }
                CommitContentEvent event = new CommitContentEvent();
                // The text is sent as typed, not trimmed, so input of only spaces passes the empty
                // check above.
                event.inputStr = content.getText().toString();
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
    }

    /**
     * This is an inner, non-static class, so each event is tied to a BottomDialog instance, and
     * subscribers only receive it, never build one.
     */
    public class CommitContentEvent {
        public String inputStr;
    }
}
