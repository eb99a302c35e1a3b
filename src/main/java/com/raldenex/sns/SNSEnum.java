/*
 * One constant, WEIXIN, which SNSConfig maps to the wechat keys.
 */
package com.raldenex.sns;

public enum SNSEnum {
    WEIXIN
}
