/*
 * Declares the Retrofit endpoints the app calls; each method returns a Call that the caller runs
 * itself, and every path resolves against the base URL of the Retrofit instance that creates the
 * proxy.
 */
package net.galvotro.i365.http;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 接口封装
 * <p>
 */

public interface ApiService {

    @GET("oauth2.0/me")
    Call<ResponseBody> getData(@Query("access_token") String access_token,
                               @Query("unionid") String unionid);

    /**
     * Declared as Call<String>, so the raw body text comes back and the caller does its own
     * parsing.
     */
    @POST("api/index/getSystemInfo")
    Call<String> getSysData(@HeaderMap Map<String, String> headers);

    /**
     * Sends the file and a "dir" text field as two parts of one multipart body.
     */
    @Multipart
    @POST("api/Upload/upLoadHead")
    Call<String> upload(
            @Part MultipartBody.Part file,
            @Part("dir") RequestBody description);

    @POST("api/index/app")
    Call<String> getBaseData(@HeaderMap Map<String, String> headers,
                                   @Body RequestBody body);

    /**
     * Both fixed headers are sent together with the entries of the passed map.
     */
    @Headers({"ixToken: xxxxx", "opratorId: xxxxxxxx"})
    @POST("ix-api/v1/payment/upgrade")
    Call<ResponseBody> updateRole(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("ix-api/v1/login/token")
    Call<ResponseBody> getToken(@Body RequestBody body);

}
