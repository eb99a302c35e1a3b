// Stand-in for TUIKit's ChatView (com.tencent.qcloud.tuikit.tuichat.ui.view): title bar, message
// list and input box of a chat. The IM service is not rebuilt and nobody is logged in, so the
// list stays empty.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

import java.util.List;

public class ChatView extends LinearLayout {

    public interface ForwardSelectActivityListener {
        void onStartForwardSelectActivity(int mode, List<TUIMessageBean> msgIds);
    }

    private final TitleBarLayout titleBar;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private ChatPresenter presenter;
    private ForwardSelectActivityListener forwardSelectActivityListener;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageRecyclerView(context);
        inputLayout = new InputView(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The parts are made in the constructor; nothing more to set up. */
    public void initDefault() {
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setForwardSelectActivityListener(ForwardSelectActivityListener listener) {
        this.forwardSelectActivityListener = listener;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName() == null ? chatInfo.getId() : chatInfo.getChatName());
        inputLayout.setChatInfo(chatInfo);
    }

    /** Nothing was opened on the IM service, so there is nothing to leave. */
    public void exitChat() {
    }
}
