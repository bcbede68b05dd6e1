/*
 * Loads the paged gift list and the user's gold balance for one screen and reports both to a
 * GoldView. judgeGoldPage is the entry point for list pages. It fetches the view and refuses pages
 * past the last page the server reported. Otherwise it sends a GET with the page number through
 * OkHttpManger and parses the JSON reply by hand into LiPinBean items. getUserInfo runs separately
 * through DataUtils and the observer field; goldView is assigned only in judgeGoldPage, so that
 * call must come before any callback that uses it.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.LiPinBean;
import com.renbezo.bean.User;
import com.renbezo.callback.GoldView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.OkHttpManger;
import com.renbezo.utils.OtherUtils;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldPresenter extends BasePresenter<GoldView> {

    private Context mContext;
    private GoldView goldView;
    //设置最底页数
    private int endpage = -1;

    /**
     * Receives the user record requested by getUserInfo. Completion and errors are ignored, so a
     * failed lookup leaves the view and the cached values untouched.
     */
    private ObserverProgress<User> observer = new ObserverProgress<User>() {

        @Override
        public void onNext(User user) {
            String jbnum = user.getJbnum();
            String inviteurl = user.getInviteurl();
            // Both values are cached before the view is refreshed, so later readers of these
            // preference keys see the values just received.
            SharedPreferencesUtils.setSharedPreferences("jbnum", jbnum, mContext);
            SharedPreferencesUtils.setSharedPreferences("inviteurl", inviteurl, mContext);
            goldView.reFreshGold(jbnum);
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
    };

    public GoldPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * endpage starts at -1, which means no last page is known yet, so the first request always
     * goes out. Once a reply has set it to, say, 3, asking for page 4 shows the bottom toast and
     * calls endPage instead of requesting. isFreash is passed on unchanged: 1 means the result
     * replaces the list and any other value appends.
     */
    public void judgeGoldPage(int page, int isFreash) {
        this.goldView = getView();
        //当要请求的页数大于底页
        if (endpage != -1 && page > endpage) {
            //弹出提示
            DisplayUtil.showShortToast(mContext, R.string.bottom);
            goldView.endPage();
        } else {
            goldLiPin(page, isFreash);
        }
    }

    /**
     * 礼品界面的礼品列表请求数据
     *
     * @param page     当前页码
     * @param isFreash 判断是否是刷新
     */
    private void goldLiPin(final int page, final int isFreash) {
        //传递请求的参数
        Map<String, String> map = new HashMap();
        // The page number is the only query parameter, handed to OkHttpManger as a map for the
        // GET.
        map.put("page", String.valueOf(page));
        //url地址
        final String url = "http://shop.example/api/v1/exchange_matter_list.php";
        // Decides which single view method a finished request reaches: onFresh or addSuccess for
        // items, bindQQ when the parse yields no items, and onNetworkFail for a non-"true" ok
        // value, a JSON error or a transport failure.
        OkHttpManger manger = new OkHttpManger(mContext, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject jsonObject) {
                LinkedList<LiPinBean> data = new LinkedList<>();
                try {
                    // A reply with no "ok" key triggers no view callback at all.
                    if (jsonObject.has("ok")) {
                        //判断返回结果是否成功
                        if ("true".equals(jsonObject.getString("ok"))) {

                            //获取返回的数据
                            if (jsonObject.has("data")) {
                                JSONObject dj = jsonObject.getJSONObject("data");
                                //拿到底页的页数
                                if (dj.has("endpage")) {
                                    // Kept from the latest reply and checked by judgeGoldPage on
                                    // the next call.
                                    endpage = dj.getInt("endpage");
                                }
                                //拿到数据结果
                                if (dj.has("list")) {
                                    //得到结果的JSONType
                                    int jsonType = OtherUtils.getJSONType(dj.getString("list"));
                                    Gson gson = new Gson();
                                    //判断结果是不是jsonObject
                                    if (1 == jsonType) {
                                        // The code treats type 1 as a single object, wrapped here
                                        // into a one-element list, and type 2 as an array. Any
                                        // other type leaves data empty, which ends in bindQQ.
                                        LiPinBean liPinBean = gson.fromJson(dj.getJSONObject("list").toString(), new TypeToken<LiPinBean>() {
                                        }.getType());
                                        data.add(liPinBean);
                                        //判断结果是不是JsonArray
                                    } else if (2 == jsonType) {
                                        // The parsed array replaces the empty list rather than
                                        // being added to it.
                                        data = gson.fromJson(dj.getJSONArray("list").toString(), new TypeToken<LinkedList<LiPinBean>>() {
                                        }.getType());

                                    }
                                }
                            }
                            //判断data集合里有没有数据
                            if (data != null && data.size() != 0) {
                                //判断是否是刷新集合数据来的
                                if (1 == isFreash) {
                                    //刷新适配器
                                    goldView.onFresh(data);
                                } else {
                                    //向集合中添加数据
                                    goldView.addSuccess(data);
                                }
                            } else {
                                //没有数据时
                                goldView.bindQQ();
                            }
                        } else {
                            // ok is compared as the exact string "true", so any other value is
                            // reported as a network failure.
                            goldView.onNetworkFail();
                        }
                    }
                } catch (JSONException e) {
                    // A field of the wrong type, such as data not being an object, throws
                    // JSONException and is reported the same way as a failed request.
                    goldView.onNetworkFail();
                }
            }

            @Override
            public void onLoadFailure(String errorResult) {
                goldView.onNetworkFail();
            }
        });
        manger.get(url, map);
    }

    /**
     * Binds the context to the shared observer before subscribing and keeps the returned
     * subscription in the base class field.
     */
    public void getUserInfo() {
        observer.setContext(mContext);
        subscription = DataUtils.getUser(mContext, observer);
    }
}
