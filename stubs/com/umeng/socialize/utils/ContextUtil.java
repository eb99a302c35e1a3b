// Stand-in for Umeng's ContextUtil (com.umeng.socialize.utils): the context Umeng keeps once it is
// initialised. Umeng is never initialised here, so there is none (null).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    public static Context getContext() {
        return null;
    }
}
