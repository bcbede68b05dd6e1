/*
 * Rewrites the caching headers of each network reply before OkHttp's cache sees it. It must sit
 * among the network interceptors, because only there does the rewritten header reach the cache
 * store.
 */
package com.renbezo.http.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of NetWork's client: marks every reply as storable with a max-age of 0, so
 * the disk cache keeps it for RequestCacheInterceptor's offline reads while an online request
 * always goes to the server (many calls, such as collect or check-in, are GETs that change
 * state). The server's own Pragma and Cache-Control headers are replaced.
 */
public class ResponseCacheInterceptor implements Interceptor {

    /** Seconds a stored reply counts as fresh. */
    private static final int MAX_AGE = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .build();
    }
}
