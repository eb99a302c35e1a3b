// Stand-in for TUIKit's ChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): the IM service
// is not rebuilt and nobody is logged in, so forwarding fails through the callback.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class ChatPresenter {

    private boolean chatFragmentShow;

    public void setChatFragmentShow(boolean show) {
        this.chatFragmentShow = show;
    }

    public void forwardMessage(List<TUIMessageBean> messages, boolean isGroup, String id, String offlineTitle,
                               int forwardMode, boolean selfConversation, final IUIKitCallback<Object> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("TUIChat", V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }
}
