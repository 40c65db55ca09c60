/*
 * Builds the app's HTTP stack: createOkHttpClient makes the OkHttpClient, and createApi wraps a
 * given client in Retrofit to produce the Api interface; the two factory classes call these in
 * that order.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.BasicDataInterceptor;
import com.syvitor.smartclass.helper.LoggerHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class AppModule {

    /**
     * Both interceptors are application interceptors and run in the order added, so the logging
     * one sees each request after BasicDataInterceptor has handled it.
     */
    OkHttpClient createOkHttpClient() {
        // The logger discards every message
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
        });
        // BODY level covers request and response headers and bodies, not just the request line.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Reads and writes may take up to 300 seconds, ten times the 30-second connect limit.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(300, TimeUnit.SECONDS)//设置写的超时时间
                .addInterceptor(new BasicDataInterceptor())
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Each call builds a new Retrofit instance and a new Api proxy over the given client.
     */
    Api createApi(OkHttpClient okHttpClient) {

        // The server address is a setting (system property smartclass.baseUrl); the given URL is the default.
        String baseUrl = System.getProperty("smartclass.baseUrl", "http://smartclass.example/smart/");
        LoggerHelper.logMessage("接口地址---------------------" + baseUrl);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Retrofit rejects a base URL whose path does not end in "/", so any override through the
        // property must keep the trailing slash.
        builder.baseUrl(baseUrl);
        // Request and response bodies are converted with FastJson.
        builder.addConverterFactory(FastJsonConverterFactory.create());
        // Lets Api methods return RxJava 2 types instead of plain Call objects.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build()
                .create(Api.class);
    }
}
