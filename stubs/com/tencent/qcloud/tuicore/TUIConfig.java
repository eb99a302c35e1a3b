// Stand-in for TUIKit's TUIConfig (com.tencent.qcloud.tuicore): no IM user is logged in, so there is no own nickname.
package com.tencent.qcloud.tuicore;

public class TUIConfig {

    public static String getSelfNickName() {
        return null;
    }
}
