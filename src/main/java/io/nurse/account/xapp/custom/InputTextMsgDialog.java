/*
 * Collects a typed reason in a centered dialog and, on submit, posts it as a SignCheckEvent on the
 * default EventBus before closing. The constructor inflates the layout and wires every handler in
 * init, then sizes the window in setLayout, so setMaxNumber and setHint only work once
 * construction is done. Submit runs from the submit view or from the keyboard's done action.
 * Cancel, back, keyboard hiding and a successful submit all close through the overridden dismiss,
 * which resets the keyboard tracking and tells the optional listener.
 */
package io.nurse.account.xapp.custom;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.raldenex.utils.ToastUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.SignCheckEvent;

import org.greenrobot.eventbus.EventBus;

public class InputTextMsgDialog extends AppCompatDialog {

    private InputMethodManager imm;
    private TextView tvCancel;
    private TextView tvSubmit;
    private EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;
    private Context mContext;
    /**
     * Last measured gap between the root view height and the visible frame bottom; positive while
     * the keyboard is up, and reset to 0 on dismiss.
     */
    private int mLastDiff = 0;
    /**
     * Until setMaxNumber runs no length filter is installed, so only the submit checks enforce
     * this default of 999.
     */
    private int maxNumber = 999;//最多可输入多少字

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
        setLayout();
    }

    /**
     * The length filter replaces any filters already on the input, so typing stops at maxNumber;
     * the same value also drives the submit and done-action checks.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        InputFilter[] filters = {new InputFilter.LengthFilter(maxNumber)};
        messageTextView.setFilters(filters);
    }

    public void setHint(String message) {
        messageTextView.setHint(message);
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);

        messageTextView = findViewById(R.id.et_input_message);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit = findViewById(R.id.tv_submit);

        LinearLayout rlInputDialog = findViewById(R.id.rl_inputdlg_view);

        messageTextView.requestFocus();
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        TextView mTestSendBtn = (TextView) findViewById(R.id.tv_submit);
        // Trimmed length decides validity, but the event carries the untrimmed text: "  ok  "
        // passes as "ok" and is posted with its spaces. Over-limit input keeps its text, while
        // both other branches clear the field.
        mTestSendBtn.setOnClickListener((v) -> {
            String msg = messageTextView.getText().toString().trim();
            if (msg.length() > maxNumber) {
                Toast.makeText(mContext, "超过最大字数限制" + maxNumber, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtils.isEmpty(msg)) {
                SignCheckEvent event = new SignCheckEvent();
                event.rejectReason = (messageTextView.getText().toString());
                EventBus.getDefault().post(event);
                InputTextMsgDialog.this.dismiss();
            } else {
                ToastUtils.show("请输入驳回内容");
            }
            messageTextView.setText(null);
        });
        // Action id 4 closes without submitting and returns false so the event is not consumed;
        // the done action and id 66 validate first, then reuse the submit handler.
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case 4:
                    dismiss();
                    return false;
                case EditorInfo.IME_ACTION_DONE:
                case 66:
                    // This check uses the untrimmed length, so whitespace-only text gets through
                    // here and is then rejected by the submit handler's trimmed check.
                    if (messageTextView.getText().length() > maxNumber) {
                        Toast.makeText(mContext, "超过最大字数限制", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    if (messageTextView.getText().length() > 0) {
                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        tvSubmit.performClick();
                    } else {
                        Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                    }
                    return true;
            }
            return false;
        });

        messageTextView.setOnKeyListener((v, keyCode, event) -> {
            // Only logs; returning false lets the key reach the input as usual.
            Log.d("My test", "onKey " + event.getCharacters());
            return false;
        });

        // Example: a root height of 2000 and a visible bottom of 1200 give 800, stored while the
        // keyboard shows. When it hides, the bottom returns to 2000, the gap drops to 0 with 800
        // stored, and the dialog closes.
        rlInputDialog.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //判断窗口可见区域大小
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //屏幕高度与Window可见区域底部的差值，大于0表示软键盘显示中
            int heightDifference = getWindow().getDecorView().getRootView().getHeight() - r.bottom;

            //如果之前软件盘是显示状态，现在隐藏了，则关闭界面
            if (heightDifference <= 0 && mLastDiff > 0) {
                dismiss();
            }
            //记录本次的高度差
            mLastDiff = heightDifference;
        });

        //点击返回
        setOnKeyListener((dialog, keyCode, event) -> {
            // Only a non-repeated back event closes; returning false still leaves the event to the
            // dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dismiss();
            }
            return false;
        });
    }

    /**
     * Centers the dialog at content size, fully opaque, and asks for the soft keyboard to be shown
     * when the window opens.
     */
    private void setLayout() {
        this.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;

        this.getWindow().setAttributes(lp);
        setCancelable(true); // 用户可以点击后退键关闭Dialog
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); //默认显示键盘
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    /**
     * Resetting the gap makes the next show start as if no keyboard had been seen, so its first
     * layout pass cannot close it; the listener's dismiss runs on every close path.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLastDiff = 0;
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
