/*
 * Each instance owns one OkHttpClient and one callback, so every request sent through the same
 * instance reports to the same LoadDataCallback; separate instances are needed to tell answers
 * apart. get and post build the request, and enqueue sends it on OkHttp's threads. Every outcome
 * is posted through mainHandler, and fail is the single path for every error, whether bad URL,
 * transport, status or parse.
 */
package com.renbezo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Direct GET and POST requests whose answer is one JSON object. A relative URL is taken under
 * BASE_URL. The answer reaches the LoadDataCallback on the main thread: onLoadSuccess with the
 * parsed object, or onLoadFailure with a message when the request fails, the status is not 2xx
 * or the body is no JSON object. Cookies are the persisted ones the Retrofit calls use.
 */
public class OkHttpManger {

    /** The service of the direct requests (DataUtils' global.php, bbg.php, login.php ...). */
    public static final String BASE_URL = "http://www.mall.example/api/v1/";

    /**
     * A new client per instance, each with its own connection pool; instances share cookies only
     * through the persisted store.
     */
    private final OkHttpClient client;
    /**
     * All callbacks are posted here, so callers may touch views inside them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LoadDataCallback callback;

    /** Receives the answer of one request, on the main thread. */
    public interface LoadDataCallback {
        void onLoadSuccess(JSONObject data);

        void onLoadFailure(String msg);
    }

    /**
     * context is used only by the cookie store.
     */
    public OkHttpManger(Context context, LoadDataCallback callback) {
        this.callback = callback;
        client = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(context)))
                .build();
    }

    /** GET url with params added to its query (params may be null). */
    public void get(String url, Map<String, String> params) {
        HttpUrl httpUrl = resolve(url);
        if (httpUrl == null) {
            // Even a bad URL is reported through a main-thread post, so the callback never fires
            // before get returns.
            fail("bad url: " + url);
            return;
        }
        // Query parameters already in url are kept, and params are appended after them.
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped, not sent empty: {a:"1", b:null} yields "?a=1"; OkHttp
                // encodes keys and values.
                if (e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build());
    }

    /** POST params as a form to url (params may be null). */
    public void post(String url, Map<String, String> params) {
        HttpUrl httpUrl = resolve(url);
        if (httpUrl == null) {
            fail("bad url: " + url);
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped here as well.
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        // A null or empty params still sends a POST, with an empty form body.
        enqueue(new Request.Builder().url(httpUrl).post(form.build()).build());
    }

    /**
     * An absolute URL is used as it is; anything else resolves against BASE_URL like a link in a
     * page. Null url gives null, and resolve returns null when the result is no valid URL.
     */
    private static HttpUrl resolve(String url) {
        if (url == null) {
            return null;
        }
        HttpUrl absolute = HttpUrl.parse(url);
        // "global.php" becomes BASE_URL plus "global.php", but "/global.php" replaces the whole
        // path and drops "api/v1/".
        return absolute != null ? absolute : HttpUrl.parse(BASE_URL).resolve(url);
    }

    private void enqueue(Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; fail moves the message to the main thread.
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any code outside 200-299 is a failure, and the body is not read then.
                    if (!response.isSuccessful()) {
                        fail("HTTP " + response.code());
                        return;
                    }
                    // Reads the whole body into memory on the OkHttp thread; JSON array text or
                    // plain text throws JSONException and becomes a failure.
                    final JSONObject json = new JSONObject(response.body().string());
                    // Parsing is finished before the post, so the main thread only delivers json.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoadSuccess(json);
                        }
                    });
                } catch (IOException | JSONException e) {
                    fail(e.toString());
                } finally {
                    // Closed on every path, the early return included, which releases the
                    // connection.
                    response.close();
                }
            }
        });
    }

    private void fail(final String msg) {
        // Per request exactly one of onLoadSuccess or onLoadFailure reaches the callback, since
        // the success post is the last step of the try.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailure(msg);
            }
        });
    }
}
