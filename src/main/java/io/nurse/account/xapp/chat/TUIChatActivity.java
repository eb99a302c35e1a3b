/*
 * Uses a bare FrameLayout as the screen and, on first creation only, fills it with a
 * TUIChatFragment configured from the launching Intent.
 */
package io.nurse.account.xapp.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldenex.base.activity.XCompatActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * Hosts the chat fragment for a consultation. The caller passes a Bundle under "chatInfo"
 * (chatId, chatName, orderId, signType, chatType 1 one-to-one / 2 group); it becomes the
 * fragment's ChatInfo, and the fragment gets its presenter before it is shown.
 */
@Route(path = "/tuiChat/TUIChatActivity")
public class TUIChatActivity extends XCompatActivity {
    private FrameLayout container;

    @Override
    public Object getContentView() {
        // The container gets the fixed id android.R.id.custom so that the fragment manager can
        // find the fragment under that id again after the activity is recreated.
        container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        return container;
    }

    @Override
    public void bindViews() {
        // A restored fragment is a new instance built from its saved arguments, so it gets a fresh
        // presenter here, and returning early avoids adding a second fragment.
        TUIChatFragment restored = (TUIChatFragment) getSupportFragmentManager().findFragmentById(container.getId());
        if (restored != null) {
            restored.setPresenter(new C2CChatPresenter());
            return;
        }
        Bundle extra = getIntent().getBundleExtra("chatInfo");
        ChatInfo chatInfo = new ChatInfo();
        // With no Bundle the ChatInfo stays empty; with one, a missing signType becomes "" and a
        // missing chatType becomes TYPE_C2C.
        if (extra != null) {
            chatInfo.setId(extra.getString("chatId"));
            chatInfo.setChatName(extra.getString("chatName"));
            chatInfo.setOrderId(extra.getString("orderId"));
            chatInfo.setSignType(extra.getString("signType", ""));
            chatInfo.setType(extra.getInt("chatType", ChatInfo.TYPE_C2C));
        }
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        TUIChatFragment fragment = new TUIChatFragment();
        fragment.setArguments(args);
        // The presenter is attached before the transaction is committed, so it is in place before
        // the fragment is added to the container.
        fragment.setPresenter(new C2CChatPresenter());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }
}
