/*
 * Submits an address change as a form-encoded POST and returns only the base status envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddressApi {
    /**
     * FormUrlEncoded is required for the Field parameters, because Retrofit rejects Field
     * annotations on a method without it.
     */
    @FormUrlEncoded
    @POST("change_address.php")
    Observable<JsonBase> changgeAddress(
            @Field("uname") String uname,
            @Field("province") String province,
            @Field("city") String city,
            @Field("detail") String detail,
            @Field("mobile") String mobile,
            @Field("zipcode") String zipcode,
            @Field("pwd") String pwd);

}
