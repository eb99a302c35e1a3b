// Stand-in for the Tencent IM text element (com.tencent.imsdk.v2.V2TIMTextElem).
package com.tencent.imsdk.v2;

public class V2TIMTextElem {

    private String text;

    public String getText() {
        return text;
    }
}
