/*
 * Builds a new Retrofit instance on every call, backed by a fresh OkHttpClient that writes each
 * request and response line to LogUtil, converts JSON with a Gson that uses a fixed date format
 * and keeps nulls, and lets service methods return RxJava 3 types. Nothing is cached between
 * calls, so each call yields its own client.
 */
package com.bravotor.plat.communication.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.util.log.LogUtil;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 默认的Retrofit工具类
 *
 */
public class DefaultRetrofit {


    /**
     * Uses the given baseUrl when it is non-null, otherwise the one held by the Constants
     * singleton; timeouts and logging are fixed here and cannot be changed by the caller.
     */
    public static Retrofit getRetrofit(String baseUrl) {

        // 创建 OKHttpClient
        //创建日志拦截事件
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every line the interceptor produces is sent to the debug log under the HTTP
                // handler tag, so what appears depends on how LogUtil filters debug output.
                LogUtil.d(LogUtil.getHttpHandlerTag(), message);
            }
        });

        //打印头的信息或者比较小的参数
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);


        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        // 此 SSLContext 与下面的 HostnameVerifier 都未设置到 OkHttpClient 上
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            //验证主机名和服务器验证方案是否匹配
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };

        //打印全部内容的信息
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 创建 Gson
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss") //设置Gson中的日期类型数据
                .serializeNulls() //设置 null 值也要解析
                .create();


        //设置Okhttp的内容
        OkHttpClient.Builder okHttp = new OkHttpClient()
                .newBuilder()
                .addInterceptor(loggingInterceptor);

        // By this point the interceptor's level has been changed from HEADERS to BODY, so full
        // bodies are logged. Connecting may take up to 5 seconds and each read up to 10, while the
        // write timeout keeps OkHttp's default. retryOnConnectionFailure lets OkHttp retry a
        // failed connection on its own before the caller sees an error.
        OkHttpClient client = okHttp
                .connectTimeout(5, TimeUnit.SECONDS) //连接超时
                .readTimeout(10, TimeUnit.SECONDS) //读取超时
                .retryOnConnectionFailure(true)
                .build();

        // 创建 Retrofit
        //默认的baseURL 从constants 里面获取
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl != null ? baseUrl : Constants.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson)) //json 适配 gson
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) //RxJava 适配器，配合 Rxjava使用，不写则还是 call<>
                .build();
    }

}
