/*
 * Bottom-anchored dialog that asks the user to pick one reason from a radio group and reports the
 * chosen button's label. onCreate sets the layout, finds the group and the confirm button, wires
 * the click and then fixes the window to the bottom at full width. The confirm click never
 * dismisses the dialog, so the listener decides when to close it.
 */
package io.nurse.account.xapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;

public class ReasonSelectDialog extends Dialog {

    private RadioGroup radioGroup;

    private Button positiveBn;


    private SuperRecyclerView superRecyclerView;
    private boolean isSingle = false;

    public ReasonSelectDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reason);
        // Touches outside do not close it, but the back key still can, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Zero offsets keep the window flush with the bottom edge set by the gravity above.
        mParams.x = 0;
        mParams.y = 0;
        mWindow.setAttributes(mParams);
    }

    private void initEvent() {

        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing, not even read the selection.
                if (onClickBottomListener != null) {
                    int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    // The checked id is looked up across the whole content view, and the listener
                    // receives the button's label text rather than its id.
                    RadioButton radioButton = (RadioButton) findViewById(checkedRadioButtonId);
                    String text = radioButton.getText().toString();
                    onClickBottomListener.onPositiveClick(text);
                }
            }
        });

    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, so refreshView here runs after the views
        // exist.
        super.show();
        refreshView();
    }

    private void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.reason);
        positiveBn = (Button) findViewById(R.id.positive);
    }

    private void refreshView() {
    }

    public OnClickBottomListener onClickBottomListener;

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ReasonSelectDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public interface OnClickBottomListener {
        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick();

        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick(String data);
    }

}
