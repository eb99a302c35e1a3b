// Stand-in for the Tencent IM group member page (com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberInfoResult {

    /**
     * Never filled here, unlike Tencent's server-filled page.
     */
    private final List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();
    private long nextSeq;

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }
}
