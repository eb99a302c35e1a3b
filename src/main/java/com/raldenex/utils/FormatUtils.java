package com.raldenex.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatUtils {

    /**
     * A new formatter each call, since SimpleDateFormat is not thread-safe.
     */
    public static DateFormat getSDF(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }
}
