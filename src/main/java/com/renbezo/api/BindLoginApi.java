/*
 * Binds an account by sending third-party identity fields, phone verification fields and passwords
 * in one GET, and returns the resulting AppUser.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.AppUser;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BindLoginApi {
    /**
     * Arguments bind by position to thirteen query names, and several of them look alike (password
     * and pwd, yzm and code). A swapped argument therefore still compiles and sends the wrong
     * field. Retrofit drops any query parameter whose argument is null, so callers can pass null
     * for fields they do not send.
     */
    @GET("bindof_account.php")
    Observable<JsonDataResponse<AppUser>> login(@Query("taouser") String taouser,
                                                @Query("headimgurl") String headimgurl,
                                                @Query("openId") String openId,
                                                @Query("openSid") String openSid,
                                                @Query("topAccessToken") String topAccessToken,
                                                @Query("topAuthCode") String topAuthCode,
                                                @Query("mobile") String mobile,
                                                @Query("yzm") String yzm,
                                                @Query("code") String code,
                                                @Query("password") String password,
                                                @Query("pwd") String pwd,
                                                @Query("regtype") String regtype,
                                                @Query("replace_account") String replace_account);
}
