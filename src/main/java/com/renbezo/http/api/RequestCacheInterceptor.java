/*
 * Decides for each request whether it may use the network or must be answered from the cache,
 * asking IsNetUtils for connectivity on every call. It depends on ResponseCacheInterceptor, whose
 * rewritten headers make replies storable; only replies stored that way can answer offline.
 */
package com.renbezo.http.api;

import android.content.Context;

import com.renbezo.utils.IsNetUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor of NetWork's client: with no network, a request is answered from the
 * client's disk cache (whatever age the stored reply has) instead of going out. Online requests
 * pass unchanged.
 */
public class RequestCacheInterceptor implements Interceptor {

    private final Context context;

    public RequestCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Checked on every call, so a request made just after the network drops already goes to
        // the cache.
        if (!new IsNetUtils(context).IsNet()) {
            // FORCE_CACHE lets OkHttp answer only from the cache; with no stored reply it returns
            // a 504 instead of touching the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
