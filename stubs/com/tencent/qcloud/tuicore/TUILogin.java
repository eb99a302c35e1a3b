// Stand-in for TUIKit's TUILogin (com.tencent.qcloud.tuicore): the IM service is not rebuilt, so no user is logged in.
package com.tencent.qcloud.tuicore;

public class TUILogin {

    /** Null: nobody is logged in. */
    public static String getLoginUser() {
        return null;
    }
}
