// Stand-in for TUIKit's ErrorMessageConverter (com.tencent.qcloud.tuicore.util): readable text for an IM error code.
package com.tencent.qcloud.tuicore.util;

import com.tencent.imsdk.v2.V2TIMManager;

public class ErrorMessageConverter {

    public static String convertIMError(int code, String msg) {
        if (code == V2TIMManager.ERR_SDK_NOT_LOGGED_IN) {
            return "未登录即时通信";
        }
        return msg;
    }
}
