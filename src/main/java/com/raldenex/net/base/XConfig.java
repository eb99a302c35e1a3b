package com.raldenex.net.base;

/**
 * Server addresses. The Application sets baseURL (host root, no trailing "/") from the app's
 * setting; the other URLs are pages on that host.
 */
public class XConfig {

    public static String baseURL;
    public static String loginapiVersion = "";
    public static String apiVersion = "";
    public static String userPrivacyURL;
    public static String privacyURL;
    /**
     * Callers append "token=..." directly, so it ends in "?".
     */
    public static String SubscribeServiceURL;

    public static String getBaseURL() {
        return baseURL;
    }

    /**
     * Retrofit's base URL: the host root, ending in "/".
     */
    public static String getAPIURL() {
        return baseURL + "/";
    }
}
