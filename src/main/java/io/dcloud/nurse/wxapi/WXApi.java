/*
 * Declares the two WeChat OAuth HTTP calls as a Retrofit interface: one exchanges an authorization
 * code for a token, and the other fetches the user's profile with that token.
 */
package io.dcloud.nurse.wxapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both endpoints use absolute URLs, so Retrofit ignores the base URL for them. The token call is
 * parsed into WXToken, while the profile call is typed as String and is parsed separately by its
 * caller.
 */
public interface WXApi {
    // https://api.weixin.qq.com/sns/oauth2/access_token?appid=xxxxxx&secret=xxxxxx&code=xxxxxx&grant_type=authorization_code

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<WXToken> getToken(@Query("appid") String appid,
                           @Query("secret") String secret,
                           @Query("code") String code,
                           @Query("grant_type") String grant_type);

    //https://api.weixin.qq.com/sns/userinfo?access_token=xxxxxx&openid=xxxxxx
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Call<String> getUserInfo(@Query("access_token") final String access_token,
                             @Query("openid") final String openid);
}
