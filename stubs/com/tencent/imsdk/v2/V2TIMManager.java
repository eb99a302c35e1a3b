// Stand-in for the Tencent IM SDK entry (com.tencent.imsdk.v2.V2TIMManager): the IM service is not
// rebuilt and no user is ever logged in, so every call answers "not logged in".
package com.tencent.imsdk.v2;

public class V2TIMManager {

    /** Error code of calls made while no IM user is logged in. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final String NOT_LOGGED_IN = "not logged in";

    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }
}
