// Stand-in for TUIKit's InputView (com.tencent.qcloud.tuikit.tuichat.ui.view.input): the text box of
// the chat. Typing "@" in a group chat asks for the member picker. Drafts and sending need the IM
// service, which is not rebuilt (nobody is logged in), so setDraft stores nothing.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;

public class InputView extends LinearLayout {

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    private final EditText editText;
    private OnStartActivityListener startActivityListener;
    private ChatInfo chatInfo;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && chatInfo != null
                        && TUIChatUtils.isGroupChat(chatInfo.getType()) && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    public void appendText(String text) {
        editText.append(text);
        editText.setSelection(editText.getText().length());
    }

    /** Puts the picked members' names after the "@" just typed, each followed by a space. */
    public void updateInputText(ArrayList<String> names, ArrayList<String> ids) {
        if (names == null || names.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                text.append('@');
            }
            text.append(names.get(i)).append(' ');
        }
        editText.getText().insert(editText.getSelectionStart(), text);
    }

    /** Drafts are kept by the IM service, which is not logged in. */
    public void setDraft() {
    }
}
