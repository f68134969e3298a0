/*
 * Holds one shared OkHttp logging interceptor at BODY level, so the headers and full bodies of
 * requests and responses are logged by every client it is added to.
 */
package com.lantemex.wajm.utils;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志
 */
public class HttpLoggingInterceptorUtils {

    private static final HttpLoggingInterceptorUtils instance = new HttpLoggingInterceptorUtils();

    private final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    private HttpLoggingInterceptorUtils() {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static HttpLoggingInterceptorUtils getInstance() {
        return instance;
    }

    public Interceptor getLoggingInterceptor() {
        return loggingInterceptor;
    }
}
