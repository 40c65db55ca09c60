/*
 * OkHttp interceptor that rewrites each outgoing request's URL to carry a timestamp, a sign value
 * computed from that timestamp, and an app key, keeping the method and body as they were.
 */
package com.syvitor.smartclass.api;

import com.syvitor.smartclass.utils.SignUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicDataInterceptor implements Interceptor {

    private Request addParam(Request oldRequest) {
        Request newRequest;
        // Local time in yyyyMMddHHmmss form, digits only, so it can go in as an already-encoded
        // parameter.
        String timestamp = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()));

        // 创建一个新的Builder
        HttpUrl.Builder builder = oldRequest.url().newBuilder()
                .setEncodedQueryParameter("timestamp", timestamp)
                .setEncodedQueryParameter("sign", SignUtils.sign(timestamp))
                .setEncodedQueryParameter("appkey", "YOUR_APP_KEY");
        // setEncodedQueryParameter replaces any parameter of the same name, so a URL that already
        // has these keys gets no duplicates.
        newRequest = oldRequest.newBuilder()
                .method(oldRequest.method(), oldRequest.body())
                .url(builder.build())
                .build();
        return newRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each pass through intercept computes a new timestamp and sign.
        Request request = addParam(chain.request());
        return chain.proceed(request);
    }
}
