// Stand-in for TUICalling (com.tencent.liteav.trtccalling.TUICalling): audio/video calls between IM users.
package com.tencent.liteav.trtccalling;

import android.view.View;

public interface TUICalling {

    enum Type { AUDIO, VIDEO }

    enum Role { CALL, CALLED }

    enum Event { CALL_SUCCEED, CALL_END, CALL_FAILED }

    interface TUICallingListener {
        boolean shouldShowOnCallView();

        void onCallStart(String[] userIDs, Type type, Role role, View tuiCallingView);

        void onCallEnd(String[] userIDs, Type type, Role role, long totalTime);

        void onCallEvent(Event event, Type type, Role role, String message);
    }

    void call(String[] userIDs, Type type);

    void setCallingListener(TUICallingListener listener);
}
