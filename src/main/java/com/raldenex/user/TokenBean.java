/*
 * Token response fields; UserManager requires a non-empty access_token before treating a session
 * as logged in.
 */
package com.raldenex.user;

public class TokenBean {

    public String token_type;
    public String access_token;
    public int expires_in;
    public String refresh_token;
}
