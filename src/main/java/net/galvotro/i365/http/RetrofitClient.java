/*
 * Builds one shared Retrofit instance over OkHttp and hands out API proxies from it. getInstance
 * creates the singleton lazily, the constructor builds the OkHttp client and then Retrofit, and
 * create asks Retrofit for an implementation of an interface such as ApiService.
 */
package net.galvotro.i365.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import net.galvotro.i365.config.Config;
import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.util.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {

    private static volatile RetrofitClient retrofitClient;
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        if (retrofitClient == null) {
            // Double-checked locking: the volatile field plus the second null check let only the
            // first caller construct the client. The lock is the monitor of Object.class.
            synchronized (Object.class) {
                if (retrofitClient == null) {
                    retrofitClient = new RetrofitClient();
                }
            }
        }
        return retrofitClient;
    }

    private RetrofitClient() {
        initRetrofitClient();
    }

    @NonNull
    private OkHttpClient getOkHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.w(message);
            }
        });
        // BODY level logs headers and full request and response bodies, each line through
        // LogUtils.w, but the interceptor is added only when Config.Debug is set.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (Config.Debug) {
            //设置Debug模式
            builder.addInterceptor(loggingInterceptor);
        }
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        //设置自动重连
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    private void initRetrofitClient() {
        OkHttpClient okHttpClient = getOkHttpClient();
        // Scalars is registered before Gson, so String return types such as those in ApiService
        // get the raw body text, and other types fall through to Gson.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(OtherConfig.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

}
