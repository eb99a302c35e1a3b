// Stand-in for TUICallingImpl (com.tencent.liteav.trtccalling): the calling service is not rebuilt
// and no IM user is logged in, so a call fails at once and the listener hears CALL_FAILED.
package com.tencent.liteav.trtccalling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TUICallingImpl implements TUICalling {

    private static TUICallingImpl instance;
    private TUICallingListener listener;

    public static TUICalling sharedInstance(Context context) {
        if (instance == null) {
            instance = new TUICallingImpl();
        }
        return instance;
    }

    @Override
    public void call(final String[] userIDs, final Type type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCallEvent(Event.CALL_FAILED, type, Role.CALL, "not logged in");
                }
            }
        });
    }

    @Override
    public void setCallingListener(TUICallingListener listener) {
        this.listener = listener;
    }
}
