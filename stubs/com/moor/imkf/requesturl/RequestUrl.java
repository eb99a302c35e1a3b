// Stand-in for the 7moor SDK's RequestUrl (com.moor.imkf.requesturl): which 7moor server the SDK
// talks to. The 7moor service is not rebuilt; the choice is only kept.
package com.moor.imkf.requesturl;

public class RequestUrl {

    public static final int Tencent_REQUEST = 1;

    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
