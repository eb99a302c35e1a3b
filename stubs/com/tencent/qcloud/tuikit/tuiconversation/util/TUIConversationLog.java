// Stand-in for TUIKit's TUIConversationLog (com.tencent.qcloud.tuikit.tuiconversation.util): writes to android.util.Log.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.util.Log;

public class TUIConversationLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
