/*
 * Signs a user in with WEIXIN through UMShareAPI, then sends them on to LoginActivity1 according
 * to the server's reply. A click on btn_login marks the "login" preferences and runs OAuth
 * verification. On success it asks for the platform profile. getUserInfo turns that profile into a
 * JSON string, and sendWxInfo sends it as a URL-encoded GET query. The response handler stores
 * user data in the same preferences and starts LoginActivity1 with an isType extra that marks
 * which case applies. mSharedPreferences is opened in processLogic and used by both the click
 * handler and the network callback.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    /**
     * Backed by the private "login" preferences file; it is null until processLogic runs.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    protected void findViews() {

    }

    @OnClick({R.id.btn_login, R.id.iv_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:


                // commit writes synchronously, so the value is on disk before the login flow
                // starts.
                mSharedPreferences.edit().putInt("catapult_is", -1).commit();
                login(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 第三方登陆
     */
    private void login(final SHARE_MEDIA platform) {

        // The start, error and cancel callbacks only show a toast; only onComplete moves on to the
        // next step.
        UMShareAPI.get(this).doOauthVerify(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
                DisplayUtil.showLongToast(WeixinActivity.this, "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, final Map<String, String> data) {
                //授权成功的回调
                //获取用户信息
                getUserInfo(platform);

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                DisplayUtil.showLongToast(WeixinActivity.this, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                DisplayUtil.showLongToast(WeixinActivity.this, "授权取消");
            }
        });
    }

    private void getUserInfo(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                try {
                    // A key the platform does not return comes back as null from the map.
                    // JSONObject.put with a null value leaves that key out, so the JSON that is
                    // sent simply lacks it.
                    String openid = data.get("openid");
                    String nickname = data.get("name");
                    String language = data.get("language");
                    String city = data.get("city");
                    String province = data.get("province");
                    String country = data.get("country");
                    String iconurl = data.get("iconurl");
                    String unionid = data.get("unionid");

                    // Keys are renamed for the server: "name" is sent as "nickname" and "iconurl"
                    // as "headimgurl"; the rest keep their names.
                    JSONObject json = new JSONObject();
                    json.put("openid", openid);
                    json.put("nickname", nickname);
                    json.put("language", language);
                    json.put("city", city);
                    json.put("province", province);
                    json.put("country", country);
                    json.put("headimgurl", iconurl);
                    json.put("unionid", unionid);

                    // This runs only if every put succeeds. A JSONException is caught below, and
                    // then nothing is sent.
                    sendWxInfo(json.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    private void sendWxInfo(String userinfo) {
        OkHttpClient client = new OkHttpClient();
        // Uri.encode escapes the braces, quotes and other JSON characters, so the whole object
        // fits in one query parameter.
        String url = "https://www.login-service.example/applogin/unionid?userinfo=" + Uri.encode(userinfo);
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, not on the main
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("savedInstanceState", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status other than 200 is ignored, and the user gets no message.
                if (response.code() == 200) {
                    String mResult = response.body().string();
                    if (mResult != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(mResult);
                            // The body's own error_code must be the string "200". getString throws
                            // if the key is absent, and that exception lands in the outer catch.
                            if (jsonObject.getString("error_code").equals("200")) {
                                JSONObject mJSONObject = jsonObject.getJSONObject("data");
                                try {
                                    // If is_phone exists and equals "1", LoginActivity1 opens with
                                    // isType -2 and this screen closes. If is_phone is absent,
                                    // getString throws, and the catch below handles the account
                                    // data instead. If it is present with any other value, nothing
                                    // happens.
                                    String yqm = mJSONObject.getString("is_phone");
                                    if (yqm != null && yqm.equals("1")) {
                                        Intent intent = new Intent(WeixinActivity.this, LoginActivity1.class);
                                        intent.putExtra("isType", -2);
                                        startActivity(intent);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    try {
                                        // The result is discarded, but the call throws when "yqm"
                                        // is missing. In that case no preference below is written
                                        // and no screen opens.
                                        mJSONObject.getString("yqm");
                                        int user_id = mJSONObject.getInt("user_id");
                                        int mNew = mJSONObject.getInt("new");
                                        int invitation = mJSONObject.getInt("invitation");
                                        String wx = mJSONObject.getString("wx");
                                        String phone = mJSONObject.getString("phone");
                                        // user_id is committed before the branches below, so it is
                                        // stored even when invitation is neither 0 nor 1.
                                        SharedPreferences.Editor editorUserId = mSharedPreferences.edit();
                                        editorUserId.putInt("user_id_renbezo", user_id);
                                        editorUserId.commit();
                                        // For example, "new": 0 stores shouquan as true; any other
                                        // value, such as 1, stores false.
                                        if (mNew == 0) {
                                            mSharedPreferences.edit().putBoolean("shouquan", true).commit();

                                        } else {
                                            mSharedPreferences.edit().putBoolean("shouquan", false).commit();

                                        }
                                        // When invitation is 1, LoginActivity1 opens with the wx
                                        // value and isType -1, and the user is not marked as
                                        // logged in.
                                        if (1 == invitation) {
                                            Intent intent = new Intent(WeixinActivity.this, LoginActivity1.class);
                                            intent.putExtra("wxType", wx);
                                            intent.putExtra("isType", -1);
                                            startActivity(intent);
                                            finish();
                                        } else if (invitation == 0) {
                                            // When invitation is 0, the phone is stored and
                                            // isLogin is set to true on the same editor used for
                                            // user_id, which is committed again. Then
                                            // LoginActivity1 opens with isType -3.
                                            mSharedPreferences.edit().putString("phone_u", phone).commit();
                                            editorUserId.putBoolean("isLogin", true);
                                            editorUserId.commit();
                                            Intent intent = new Intent(WeixinActivity.this, LoginActivity1.class);
                                            intent.putExtra("wxType", wx);
                                            intent.putExtra("isType", -3);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_weixin);
        setStatusBar(R.color.bg_main);
    }

    @Override
    protected void processLogic() {
        // This must run before onclick or the network callback, because both call edit on this
        // field.
        mSharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
    }

    @Override
    protected void addListener() {

    }
}
