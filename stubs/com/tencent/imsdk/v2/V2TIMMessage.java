// Stand-in for the Tencent IM message (com.tencent.imsdk.v2.V2TIMMessage): only its text part is read.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private V2TIMTextElem textElem;

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
