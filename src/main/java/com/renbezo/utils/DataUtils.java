/*
 * Static helpers that send the app's server requests and store the user data that comes back. Two
 * styles sit side by side. The older methods build a parameter map, parse the JSON by hand in an
 * OkHttpManger callback, and report to an Android Handler with Message.what 0 for success and 1
 * for failure, usually with the result in obj, the last page in arg1 and a refresh flag in arg2.
 * The newer methods take an Observable from the NetWork singleton, subscribe on the RxJava io
 * scheduler, deliver on the Android main thread and return the Subscription; many of them filter
 * on the reply's ok flag and, inside filter or map, write the last page or the server's info text
 * into public static fields of presenter and activity classes. Several requests carry a pwd or
 * sign that is the MD5 of joined arguments, often with a fixed suffix, and the saveUser overloads
 * copy login, global and sign-in data into shared preferences that getCode and other readers use
 * later.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbezo.application.MyApplication;
import com.renbezo.base.ATanChuang;
import com.renbezo.base.BaseData;
import com.renbezo.base.HeadImageBase;
import com.renbezo.base.JsonAdResponse;
import com.renbezo.base.JsonBase;
import com.renbezo.base.JsonDataBeanResponse;
import com.renbezo.base.JsonDataErrorListResponse;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataList2Response;
import com.renbezo.base.JsonDataList3Response;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonDataStringResponse;
import com.renbezo.base.JsonErrorResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.base.SearchBean;
import com.renbezo.bean.ABaicai;
import com.renbezo.bean.ABanList;
import com.renbezo.bean.ACommunityClass;
import com.renbezo.bean.ACommunityDaily;
import com.renbezo.bean.ADianpu;
import com.renbezo.bean.AGoodsInfo;
import com.renbezo.bean.APinPai;
import com.renbezo.bean.AQiangGou;
import com.renbezo.bean.ARexiao;
import com.renbezo.bean.ASyUserBean;
import com.renbezo.bean.ATouTiao;
import com.renbezo.bean.AXianshi;
import com.renbezo.bean.AYouxuan;
import com.renbezo.bean.AdBean;
import com.renbezo.bean.AppUser;
import com.renbezo.bean.BangGouListBean;
import com.renbezo.bean.BangGouListInfo;
import com.renbezo.bean.BangGouXiangBean;
import com.renbezo.bean.BeasHelp;
import com.renbezo.bean.BuyTimeBean;
import com.renbezo.bean.CardBean;
import com.renbezo.bean.CityBean;
import com.renbezo.bean.CourseBean;
import com.renbezo.bean.CreditBean;
import com.renbezo.bean.DailyData;
import com.renbezo.bean.DemandList;
import com.renbezo.bean.DingdanInfo;
import com.renbezo.bean.EwmTkl;
import com.renbezo.bean.ExchangGold;
import com.renbezo.bean.FensiInfo;
import com.renbezo.bean.FirstGolbar;
import com.renbezo.bean.FlauntDetailData;
import com.renbezo.bean.Focus;
import com.renbezo.bean.FriendsBean;
import com.renbezo.bean.GiftBean;
import com.renbezo.bean.Global;
import com.renbezo.bean.GoldDetailData;
import com.renbezo.bean.GoodsBean;
import com.renbezo.bean.GoodsInfo;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.bean.Image;
import com.renbezo.bean.Ind;
import com.renbezo.bean.InfoBase;
import com.renbezo.bean.InvitationBean;
import com.renbezo.bean.InviteCodeBean;
import com.renbezo.bean.IsPartnerApiBean;
import com.renbezo.bean.JifenExchangeResult;
import com.renbezo.bean.JifenGood;
import com.renbezo.bean.JifenGoodRecord;
import com.renbezo.bean.JsonBaseDateBean;
import com.renbezo.bean.KefuInfo;
import com.renbezo.bean.LiPinBean;
import com.renbezo.bean.ListBean;
import com.renbezo.bean.MSG;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.bean.MyRedPcketData;
import com.renbezo.bean.NewPrizeBean;
import com.renbezo.bean.OneShare;
import com.renbezo.bean.Order;
import com.renbezo.bean.OrderItemInfo;
import com.renbezo.bean.PartnerBean;
import com.renbezo.bean.PayBean;
import com.renbezo.bean.QQbean;
import com.renbezo.bean.RedBean;
import com.renbezo.bean.RedPacketResultData;
import com.renbezo.bean.Redeem;
import com.renbezo.bean.RemindBean;
import com.renbezo.bean.RequestData;
import com.renbezo.bean.ScanBean;
import com.renbezo.bean.Score;
import com.renbezo.bean.ShengJiBean;
import com.renbezo.bean.ShopInfo;
import com.renbezo.bean.ShouYeImage;
import com.renbezo.bean.ShouYeImage1;
import com.renbezo.bean.ShouYeImage2;
import com.renbezo.bean.Sign;
import com.renbezo.bean.SortDataDetailBean;
import com.renbezo.bean.SortDetailGoodsBean;
import com.renbezo.bean.SortGoods;
import com.renbezo.bean.Status;
import com.renbezo.bean.StatusList;
import com.renbezo.bean.StudioAdress;
import com.renbezo.bean.Tkl;
import com.renbezo.bean.TljInfo;
import com.renbezo.bean.User;
import com.renbezo.bean.UserData;
import com.renbezo.bean.UserShop;
import com.renbezo.bean.VerificationDataBean;
import com.renbezo.bean.WxLoginInfo;
import com.renbezo.bean.YaoqingInfo;
import com.renbezo.bean.ZTiBean;
import com.renbezo.fagment.BuyTimeFragment;
import com.renbezo.http.bese.LoadingBean;
import com.renbezo.presenter.BangGouPresenter;
import com.renbezo.presenter.BrandsBeanPresenter;
import com.renbezo.presenter.BuyLimitPresenter;
import com.renbezo.presenter.CollectionPresenter;
import com.renbezo.presenter.DemandPresenter;
import com.renbezo.presenter.FlauntDetailPresenter;
import com.renbezo.presenter.GoldDetailPresenter;
import com.renbezo.presenter.GoodsBeanPresenter;
import com.renbezo.presenter.HomeGoodsInfoPresenter;
import com.renbezo.presenter.MyRedPacketPresenter;
import com.renbezo.presenter.OrderPresenter;
import com.renbezo.presenter.PointPresenter;
import com.renbezo.presenter.PointsRPresenter;
import com.renbezo.presenter.PushPresenter;
import com.renbezo.presenter.RedPacketPresenter;
import com.renbezo.presenter.TrailerPresenter;
import com.renbezo.shoppingdiary.FriendsActivity;
import com.renbezo.shoppingdiary.MyJiFenShopRecordActivity;
import com.renbezo.shoppingdiary.MyRequestActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every member is static, so nothing here needs an instance; what the helpers change is kept in
 * handler messages, in shared preferences and in public static fields of presenter and activity
 * classes.
 */
public class DataUtils {
    private static final String TAG = "DataUtils";

    /**
     * 今日更新界面的网络请求
     * @param context
     * @param type 标识
     * @param page 页码
     * @param limit 每页条目数
     * @param handler
     * @param isFreash 是否是顶部刷新
     */
    public static void getJinRiGenXinList(Context context, String type, int page, int limit, final Handler handler, final int isFreash){
        // Builds the query for the today-update list. A page or limit of -1 leaves that key out of
        // the map, so the request carries only what the caller set: page 2 with limit -1 sends
        // type plus page "2", and page -1 with limit -1 sends type alone.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (-1 != page)
            map.put("page", String.valueOf(page));
        if (-1 != limit)
            map.put("limit", String.valueOf(limit));
        // The callback answers through handler. On success, what is 0, obj holds the parsed list,
        // arg1 the last page and arg2 the caller's isFreash. Any failure, whether a non-true ok, a
        // parse error or a transport error, sends what 1 with nothing attached.
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                // Starts empty, so a success reply without data or without list still sends what
                // 0, with an empty list in obj and arg1 of 1.
                List list = new ArrayList();
                try {
                    // A reply with no ok key skips both branches and sends no message at all, so
                    // the handler gets neither a success nor a failure for that case.
                    if (data.has("ok")) {
                        if ("true".equals(data.getString("ok"))) {
                            // Default last page when the reply omits endpage, so a caller that
                            // pages by arg1 treats the result as a single page and stops asking
                            // for more.
                            int endpage = 1;
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("endpage"))
                                    endpage = temp.getInt("endpage");
                                if (temp.has("list")) {
                                    // getJSONType classifies the raw text under list. The branches
                                    // below read type 1 as one object, wrapped into a one-item
                                    // list, and type 2 as an array that replaces the list; any
                                    // other value leaves the list empty but still reports success.
                                    int type = OtherUtils.getJSONType(temp.getString("list"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        HomeGoodsInfo info = gson.fromJson(temp.getJSONObject("list").toString(),new TypeToken<HomeGoodsInfo>() {}.getType());
                                        list.add(info);
                                    } else if (2 == type) {
                                        // The anonymous TypeToken subclass keeps the generic
                                        // List<HomeGoodsInfo> type at runtime so Gson can build
                                        // HomeGoodsInfo items; for a List target Gson produces an
                                        // ArrayList, which replaces the empty list made above.
                                        list = (List)gson.fromJson(temp.getJSONArray("list").toString(),new TypeToken<List<HomeGoodsInfo>>() {}.getType());
                                    }
                                }
                            }
                            Message msg = handler.obtainMessage();
                            msg.what = 0;
                            // arg2 returns isFreash unchanged, so the handler can tell which kind
                            // of load, top refresh or next page, this reply answers without
                            // keeping that state itself.
                            msg.arg2 = isFreash;
                            msg.obj = list;
                            msg.arg1 = endpage;
                            handler.sendMessage(msg);

                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        // Same endpoint and the same query layout as getSearchList; the two differ only in the
        // handler they answer and in arg2.
        okHttpManger.get("http://app.mall.example/api/v1/njb.php", map);
    }

    //扫一扫的识别
    public static void getScanData(Context context, String url, final Handler desHandler){
        // Requests the scanned code's URL as given, with no parameter map, and hands the mapped
        // ScanData to desHandler.
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {

            // Field of the anonymous callback. In onLoadSuccess, this.data means this field, while
            // a bare data there is the JSONObject parameter, which shadows it.
            private ScanBean.ScanData data;

            @Override
            public void onLoadSuccess(JSONObject data) {
                try {
                    if(data.has("ok")){
                        // When ok is true but the reply has no data key, the field keeps its
                        // starting null and what 0 goes out with a null obj, so the handler must
                        // allow for that.
                        if("true".equals(data.getString("ok"))){
                            if(data.has("data")){
                                JSONObject temp = data.getJSONObject("data");
                                this.data = new Gson().fromJson(temp.toString(), ScanBean.ScanData.class);
                            }

                            Message message = desHandler.obtainMessage();
                            message.what = 0;
                            message.obj = this.data;
                            desHandler.sendMessage(message);
                        }else{
                            // A non-true ok shows the server's info text as a short toast through
                            // the application context and sends no message to desHandler; if info
                            // is missing, getString throws and the catch below sends what 1.
                            DisplayUtil.showShortToast(MyApplication.ctx, data.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    Logger.e("wangyubo", "网络访问出异常了");
                    e.printStackTrace();
                    Message message = desHandler.obtainMessage();
                    message.what = 1;
                    desHandler.sendMessage(message);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = desHandler.obtainMessage();
                message.what = 1;
                desHandler.sendMessage(message);
            }
        });
        okHttpManger.get(url, null);
    }
    //搜索界面
    public static void getSearchList(Context context, String type, int page, int limit, final Handler desHandler){
        // Search list request. Page and limit follow the same -1 rule as getJinRiGenXinList: a
        // value of -1 keeps that key out of the query.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (-1 != page)
            map.put("page", String.valueOf(page));
        if (-1 != limit)
            map.put("limit", String.valueOf(limit));
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {

                List list = new ArrayList();
                try {
                    Log.e("","搜索界面数据"+data);
                    // A reply with no ok key sends nothing to desHandler, as in the today-update
                    // request.
                    if (data.has("ok")) {
                        if ("true".equals(data.getString("ok"))) {
                            // Falls back to 1 when endpage is absent, the same default the
                            // today-update list uses, so paging stops after one page.
                            int endpage = 1;
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("endpage"))
                                    endpage = temp.getInt("endpage");
                                if (temp.has("list")) {
                                    int type = OtherUtils.getJSONType(temp.getString("list"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        HomeGoodsInfo info = gson.fromJson(temp.getJSONObject("list").toString(),new TypeToken<HomeGoodsInfo>() {}.getType());
                                        list.add(info);
                                    } else if (2 == type) {
                                         list = (List)gson.fromJson(temp.getJSONArray("list").toString(),new TypeToken<List<HomeGoodsInfo>>() {}.getType());
                                    }
                                    Log.e("","Searchgoodeslist.size()="+list.size());
                                }
                            }
                            // Unlike getJinRiGenXinList, the success message has no arg2; obj
                            // holds the list and arg1 the last page.
                            Message msg = desHandler.obtainMessage();
                            msg.what = 0;
                            msg.obj = list;
                            msg.arg1 = endpage;
                            desHandler.sendMessage(msg);

                        } else {
                            Message msg = desHandler.obtainMessage();
                            msg.what = 1;
                            desHandler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = desHandler.obtainMessage();
                    msg.what = 1;
                    desHandler.sendMessage(msg);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = desHandler.obtainMessage();
                message.what = 1;
                desHandler.sendMessage(message);
            }
        });
        okHttpManger.get("http://app.mall.example/api/v1/njb.php", map);

    }

    //加载手气帮帮购界面
    public static void getBangGou(Context context, String type, int page, int limit, final Handler handler2){
        // Help-buy list request. Page and limit use the -1 omission rule, and the reply's arg1 is
        // fixed at 1 because this parser never reads endpage.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (-1 != page)
            map.put("page", String.valueOf(page));
        if (-1 != limit)
            map.put("limit", String.valueOf(limit));
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {

                List banggouList = new ArrayList();
                try {
                    Log.e("", "帮帮购数据data" + data);
                    if (data.has("ok")) {
                        if ("true".equals(data.getString("ok"))) {
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("list")) {
                                    int type = OtherUtils.getJSONType(temp.getString("list"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        // A lone object becomes a one-item list, so on the success
                                        // path obj is a List whether the server sent one item or
                                        // many.
                                        BangGouListInfo info = gson.fromJson(temp.getJSONObject("list").toString(), new TypeToken<BangGouListInfo>() {
                                        }.getType());
                                        banggouList.add(info);
                                    } else if (2 == type) {
                                        banggouList = (List) gson.fromJson(temp.getJSONArray("list").toString(), new TypeToken<List<BangGouListInfo>>() {
                                        }.getType());
                                    }
                                    Log.e("", " banggouList.size()======" + banggouList.size());
                                }
                            }
                            Message msg = handler2.obtainMessage();
                            msg.what = 0;
                            msg.obj = banggouList;
                            msg.arg1 = 1;
                            handler2.sendMessage(msg);

                        } else {
                            Message msg = handler2.obtainMessage();
                            // A non-true ok still sends what 0, but with obj null and arg1 0, so
                            // the handler has to read a null obj under what 0 as an empty result,
                            // not as a list.
                            msg.what = 0;
                            handler2.sendMessage(msg);
                            Log.e("","返回空值msg====="+msg.obj);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON access error does report what 1, unlike the non-true ok case above.
                    e.printStackTrace();
                    Message msg = handler2.obtainMessage();
                    msg.what = 1;
                    handler2.sendMessage(msg);
                }
            }


            @Override
            public void onLoadFailure(String msg) {
                Message message = handler2.obtainMessage();
                message.what = 1;
                handler2.sendMessage(message);
            }
        });
        // getAnswer sends the same query to the same endpoint.
        okHttpManger.get("http://www.mall.example/api/v1/bbg.php", map);
    }

    //答疑界面
    public static void getAnswer(Context context, String type, int page, int limit, final Handler handler3) {
        // Same query, parsing and message layout as getBangGou, but answering handler3; when
        // either method changes, keep the other in step.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (-1 != page)
            map.put("page", String.valueOf(page));
        if (-1 != limit)
            map.put("limit", String.valueOf(limit));
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
        @Override
        public void onLoadSuccess(JSONObject data) {

            // Named like the help-buy list and parsed into BangGouListInfo items, the same bean
            // getBangGou uses.
            List banggouList = new ArrayList();
            try {
                if (data.has("ok")) {
                    if ("true".equals(data.getString("ok"))) {
                        if (data.has("data")) {
                            JSONObject temp = data.getJSONObject("data");
                            if (temp.has("list")) {
                                int type = OtherUtils.getJSONType(temp.getString("list"));
                                Gson gson = new Gson();
                                if (1 == type) {
                                    BangGouListInfo info = gson.fromJson(temp.getJSONObject("list").toString(),new TypeToken<BangGouListInfo>() {}.getType());
                                    banggouList.add(info);
                                } else if (2 == type) {
                                    banggouList = (List)gson.fromJson(temp.getJSONArray("list").toString(),new TypeToken<List<BangGouListInfo>>() {}.getType());
                                }
                                Log.e("", " banggouList.size()======" + banggouList.size());
                            }
                        }
                        Message msg = handler3.obtainMessage();
                        msg.what = 0;
                        msg.obj = banggouList;
                        msg.arg1 = 1;
                        handler3.sendMessage(msg);

                    } else {
                        // As in getBangGou, a non-true ok sends what 0 with a null obj and arg1 0.
                        Message msg = handler3.obtainMessage();
                        msg.what = 0;
                        handler3.sendMessage(msg);
                        Log.e("","返回空值msg====="+msg.obj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Message msg = handler3.obtainMessage();
                msg.what = 1;
                handler3.sendMessage(msg);
            }
        }

        @Override
        public void onLoadFailure(String msg) {
            Message message = handler3.obtainMessage();
            message.what = 1;
            handler3.sendMessage(message);
        }
    });
        okHttpManger.get("http://www.mall.example/api/v1/bbg.php", map);
}

    //注册界面验证码
    public static void sendMessage(Context context, String mobile, String type, final Handler handler4){
        // Signs the verification-code request: pwd is the MD5 of mobile followed by a fixed
        // suffix, the same value the Rx getCode overload builds as sign, so a change to the scheme
        // must be made in both places.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        String pwdStr = mobile + "qiesouquan_sendmessage";
        map.put("pwd", OtherUtils.md5(pwdStr));

        OkHttpManger okHttpManger = new OkHttpManger(context,new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                try {
                    Log.e("", "注册返回数据：" + data);
                    // info is read before ok is checked, so a reply without info throws into the
                    // catch and reports what 1 even when ok is true.
                    Message msg = handler4.obtainMessage();
                    msg.obj = data.getString("info");
                    // Success needs ok to be present and equal to true. On that path arg1 always
                    // comes out 0, because the ternary only runs after the same test passed; obj
                    // holds the server's info text in both branches.
                    if(data.has("ok")&&data.getString("ok").equals("true")){
                        msg.arg1 = data.getString("ok").equals("true") ? 0 : 1;
                        msg.what = 0;
                        handler4.sendMessage(msg);
                    }else{
                        // The failure message keeps the server's info in obj, so the caller can
                        // show why the code was not sent.
                        msg.what = 1;
                        handler4.sendMessage(msg);
                    }


                } catch (JSONException e) {
                    // A missing info or ok key ends here and reports what 1 with no obj.
                    e.printStackTrace();
                    Message msg = handler4.obtainMessage();
                    msg.what = 1;
                    handler4.sendMessage(msg);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                // Transport failure sends what 1 with no text, which the handler cannot tell apart
                // from a reply without info.
                Message message = handler4.obtainMessage();
                message.what = 1;
                handler4.sendMessage(message);
            }
        });
        okHttpManger.post("http://www.mall.example/api/v1/sendmessage.php",map);
    }

    //保存提醒信息
    public static String saveRemindData(ArrayList<HomeGoodsInfo> list){
        // Turns the remind list into a JSON string for storage; readRemindData reads it back.
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    //获取提醒信息List
    public static ArrayList<HomeGoodsInfo> readRemindData(String remindSaveData){
        Gson gson = new Gson();
        // The TypeToken keeps ArrayList<HomeGoodsInfo>, so Gson builds an ArrayList and the cast
        // below holds; Gson returns null for a null input string, so a missing saved value gives
        // null, not an empty list.
        Type type = new TypeToken<ArrayList<HomeGoodsInfo>>(){}.getType();
        return (ArrayList<HomeGoodsInfo>)gson.fromJson(remindSaveData, type);
    }
    /**登陆*/
    public static void login(Context context,String uname,String pwd,final Handler handler8){
        // Sends uname in clear, market fixed to android, and pwd as MD5(uname + MD5(password) +
        // fixed suffix); the map holds only the hash, not the password itself. Example: uname u1
        // and password p send pwd = MD5("u1" + MD5("p") + suffix).
        Map<String, String> params = new HashMap<>();
        params.put("uname", uname);
        String pwd_flag = OtherUtils.md5(pwd);
        params.put("market", "android");
        String str = uname + pwd_flag + "qiesouquan_login";
        params.put("pwd", OtherUtils.md5(str));

        OkHttpManger okHttpManger = new OkHttpManger(context,new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                // LinkedList default, so a success reply without a user key still sends what 0
                // with an empty list in obj.
                List<User> userList = new LinkedList<>();
                try {
                    if(data.has("ok")){
                        if ("true".equals(data.getString("ok"))) {
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("user")) {
                                    // The user entry may be a single object or an array, and both
                                    // end as a list in obj: type 1 adds one User, type 2 replaces
                                    // the list.
                                    int type = OtherUtils.getJSONType(temp.getString("user"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        User info = gson.fromJson(temp.getJSONObject("user").toString(),new TypeToken<User>() {}.getType());
                                        userList.add(info);
                                    } else if (2 == type) {
                                        // An array replaces the default with a LinkedList built by
                                        // Gson, as the TypeToken names LinkedList.
                                        userList = (List)gson.fromJson(temp.getJSONArray("user").toString(),new TypeToken<LinkedList<User>>() {}.getType());
                                    }
                                }
                            }

                            Message message = handler8.obtainMessage();
                            message.what = 0;
                            message.obj = userList;
                            handler8.sendMessage(message);
                        } else {

                            Message message = handler8.obtainMessage();
                            message.what = 1;
                            // Failure carries the server's info text in obj when there is one;
                            // otherwise obj stays null and the handler only learns that the login
                            // failed.
                            if (data.has("info")) {
                                message.obj = data.getString("info");
                            }
                            handler8.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON access error reports what 1 without any text.
                    Message msg = handler8.obtainMessage();
                    msg.what = 1;
                    handler8.sendMessage(msg);
                }

            }

            @Override
            public void onLoadFailure(String msg) {
                // Transport failure looks the same to the handler as a JSON error: what 1 and no
                // obj.
                Message msg1 = handler8.obtainMessage();
                msg1.what = 1;
                handler8.sendMessage(msg1);
            }
        });
        okHttpManger.post("http://www.mall.example/api/v1/login.php", params);
    }
    /**
     *重置密码
     */
    public static void resetPWD(Context context,String mobile,String yzm,String newpwd,final Handler handler9){
        // The new password goes in the map as entered, and pwd is the MD5 of mobile, code and new
        // password joined with no suffix. The Rx resetPWD overload builds the same value as sign.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("yzm", yzm);
        params.put("newpwd", newpwd);
        String pwdStr = mobile + yzm + newpwd;
        String sign = OtherUtils.md5(pwdStr);
        params.put("pwd", sign);


        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {

                try {
                    if(data.has("ok")){
                        // Success sends what 0 with no obj; the handler only needs to know that
                        // the reset went through.
                        if ("true".equals(data.getString("ok"))) {
                            Message msg2 = handler9.obtainMessage();
                            msg2.what = 0;
                            handler9.sendMessage(msg2);
                        } else {
                            Message msg3 = handler9.obtainMessage();
                            msg3.what = 1;
                            // The failure reason is read from data, not from info, and put in obj;
                            // a reply without data throws into the catch and gives what 1 with no
                            // obj.
                            msg3.obj = data.getString("data");
                            handler9.sendMessage(msg3);
                        }
                    }

                } catch (JSONException e) {
                    Message message = handler9.obtainMessage();
                    message.what = 1;
                    handler9.sendMessage(message);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler9.obtainMessage();
                message.what = 1;
                handler9.sendMessage(message);
            }
        });
        okHttpManger.post("http://www.mall.example/api/v1/resetpwd.php",params);
    }
    /**
     * 我的收藏
     * type:shoucangnum
     * pwd:md5(type . "qiesouquan_shoucang")
     */
    public static void doFavoriteGoods(Context context,String type,String numid,final Handler handler10){
        // pwd is the MD5 of type followed by a fixed suffix, as the comment above gives. numid is
        // added only when TextUtils.isEmpty is false, so the request carries it only when the
        // caller set one.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        String pwdstr = type + "qiesouquan_shoucang";
        params.put("pwd", OtherUtils.md5(pwdstr));

        if(!TextUtils.isEmpty(numid))
            params.put("numid", numid);

        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {

                // The catch at the end of this block is empty, so any exception here, parse or
                // mapping, sends no message and the handler hears nothing.
                try {
                    List<GoodsInfo> goodsinfoList = new LinkedList<>();
                    if(data.has("ok")) {
                        if ("true".equals(data.getString("ok"))) {
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("list")) {
                                    // Same object-or-array rule as the other list parsers: type 1
                                    // wraps one GoodsInfo, type 2 replaces the list.
                                    int type = OtherUtils.getJSONType(temp.getString("list"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        GoodsInfo info = gson.fromJson(temp.getJSONObject("list").toString(), new TypeToken<GoodsInfo>() {
                                        }.getType());
                                        goodsinfoList.add(info);
                                    } else if (2 == type) {
                                        // Gson builds a LinkedList here because the TypeToken
                                        // names LinkedList, which matches the declared default.
                                        goodsinfoList = gson.fromJson(temp.getJSONArray("list").toString(), new TypeToken<LinkedList<GoodsInfo>>() {
                                        }.getType());
                                    }
                                }
                            }
                            Message message = handler10.obtainMessage();
                            message.what = 0;
                            message.obj = goodsinfoList;
                            handler10.sendMessage(message);
                        } else {

                            // A non-true ok sends what 1 with nothing attached.
                            Message message = handler10.obtainMessage();
                            message.what = 1;
                            handler10.sendMessage(message);
                        }
                    }
                } catch(Exception e) {}
            }

            @Override
            public void onLoadFailure(String msg) {
                Message msg1 = handler10.obtainMessage();
                msg1.what = 1;
                handler10.sendMessage(msg1);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/personalpro.php", params);
    }
    /**
     * 向服务器请求获取全局配置
     */
    public static void getWenHouYu(Context context,final Handler handler11){
        // Fetches the global configuration. On success obj is a Global and arg1 is set to 2; the
        // handler tells this reply apart by those fields.
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {

                try {
                    // Default, so obj is never null on the success path, even when the reply has
                    // no data or no global key.
                    Global global = new Global();
                    if(data.has("ok")){
                        // A non-true ok sends what 1; a reply with no ok key sends nothing.
                        if ("true".equals(data.getString("ok"))) {
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("global")) {
                                    Gson gson = new Gson();
                                    global = (Global)gson.fromJson(temp.getJSONObject("global").toString(),new TypeToken<Global>() {}.getType());
                                }
                            }
                            Message msg = handler11.obtainMessage();
                            msg.obj = global;
                            msg.what = 0;
                            msg.arg1 = 2;
                            handler11.sendMessage(msg);
                        }else{
                            Message msg = handler11.obtainMessage();
                            msg.what = 1;
                            handler11.sendMessage(msg);
                        }
                    }


                } catch (Exception e) {
                    // Exceptions are only logged, so a malformed reply produces no message at all.
                    e.printStackTrace();
                }
            }

            // Transport failures are ignored in this callback, so the handler receives nothing
            // when the request cannot be made.
            @Override
            public void onLoadFailure(String msg) {

            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/global.php", null);
    }
    /*
     * 获取检查更新
     */
    public static void shengji(Context context,final Handler handler12){
        // Update check: requests the update resource with no parameters and maps the whole reply
        // into MSG; any exception, including a Gson mapping error, gives what 1.
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {

            @Override
            public void onLoadSuccess(JSONObject data) {
                try {
                    Gson gson = new Gson();
                    // The full top-level object is mapped, not a data child, so MSG has to mirror
                    // the reply's root fields.
                    MSG monthlist = gson.fromJson(data.toString(),new TypeToken<MSG>() {}.getType());
                    Message msg = handler12.obtainMessage();
                    msg.what = 0;
                    msg.obj = monthlist;
                    handler12.sendMessage(msg);
                } catch (Exception e) {
                    Message msg = handler12.obtainMessage();
                    msg.what = 1;
                    handler12.sendMessage(msg);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message msg2 = handler12.obtainMessage();
                msg2.what = 1;
                handler12.sendMessage(msg2);
            }
        });
        okHttpManger.get("http://www.update.example/app.apk", null);
    }
    /*
     * 渠道获取
     */
    public static String getChannelName(Context ctx){
        if(ctx == null) return null;
        try {
            PackageManager packageManager =ctx.getPackageManager();
            if(packageManager != null)
                packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取code
     * @param context
     * @return
     */
    public static String getCode(Context context){
        // Reads the value stored under the sign group and the qiesouquan_code_flag key, which
        // every saveUser overload fills with the activation code; a null or zero-length stored
        // value leaves the starting value in place.
        String code = "";
        String spVersion = "www.qiesouquan.code.sign";
        String spKey = "qiesouquan_code_flag";
        String value = SharedPreferencesUtils.getSharedPreferences(spVersion, spKey, context);
        if(value != null && value.length()>0){
            code = value;
        }
        return code;
    }

    /**
     * 获取并保存收获城市
     * @param result
     * @param handler
     */
    public static void getCity1List(String result, final Handler handler, Context context) {
        // Parses a city reply the caller already fetched instead of making a request, and answers
        // the handler with a list of CityBean under what 0 or with what 1.
        List<CityBean> userList = new LinkedList<>();
        try {
            JSONObject data = new JSONObject(result);
            // The raw text is cached under shouhuo_city as soon as it parses as JSON, before res
            // is checked, so a reply with a failing res is stored too; text that is not JSON
            // throws first and is not stored.
            SharedPreferencesUtils.setSharedPreferences("shouhuo_city", result, context);
            // This reply uses res and msg keys instead of ok and data. Success needs res to be the
            // string 1, and a reply without res sends no message.
            if(data.has("res")){
                if("1".equals(data.getString("res"))){
                    if(data.has("msg")){
                        JSONObject temp = data.getJSONObject("msg");
                        if(temp.has("allcity")){
                            // Cities come from msg.allcity, which may be one object, wrapped into
                            // a one-item list, or an array that replaces the list.
                            int type = OtherUtils.getJSONType(temp.getString("allcity"));
                            Gson gson = new Gson();
                            if(1 == type){
                                CityBean info = gson.fromJson(temp.getJSONObject("allcity").toString(), new TypeToken<CityBean>(){}.getType());
                                userList.add(info);
                            }else if (2 == type) {
                                // The TypeToken names LinkedList, so Gson returns a LinkedList
                                // that matches the declared default.
                                userList = gson.fromJson(temp.getJSONArray("allcity").toString(),new TypeToken<LinkedList<CityBean>>() {}.getType());
                            }
                            Log.e("-----getCity1List-----",""+userList.size());
                        }
                    }
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = userList;
                    handler.sendMessage(message);
                }else{
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that is not JSON, or a missing key read by getString, ends here as what 1.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }
    }
    /**
     * 获取首页焦点图等信息
     * @param context
     * @param handler
     */
    public static void getShouyeImage(Context context, final Handler handler, String url){
        // The query holds the device IMEI from InformationUtil, and AddNameAndVersion then adds
        // version, appname and market to the same map.
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", InformationUtil.getImei(context));

        DataUtils.AddNameAndVersion(context, map);
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                // Each section list starts as an empty LinkedList, so a missing section still
                // gives ShouYeImage an empty list instead of null.
                ShouYeImage shouYeImage = new ShouYeImage();
                List<Image> top_viewList = new LinkedList<>();
                List<Focus> top_focusList = new LinkedList<>();
                List<HomeGoodsInfo> top_yugaoList = new LinkedList<>();
                try {
                    if(data.has("ok")){
                        if ("true".equals(data.getString("ok"))) {
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
					        	/*top_focus*/
                                if (temp.has("top_focus")) {
                                    // top_focus, top_view and top_yugao are each parsed the same
                                    // way: type 1 wraps one object into the list, type 2 replaces
                                    // the list with the mapped array.
                                    int type = OtherUtils.getJSONType(temp.getString("top_focus"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        Focus focus = gson.fromJson(temp.getJSONObject("top_focus").toString(),new TypeToken<Focus>() {
                                        }.getType());
                                        top_focusList.add(focus);
                                    } else if (2 == type) {
                                        // Gson is told LinkedList here so the casts before the
                                        // setters hold; a TypeToken for List would make Gson
                                        // return an ArrayList and those casts would throw
                                        // ClassCastException.
                                        top_focusList = (List<Focus>) gson.fromJson(temp.getJSONArray("top_focus").toString(), new TypeToken<LinkedList<Focus>>() {
                                        }.getType());
                                    }
                                }
					        	/*top_view*/
                                if (temp.has("top_view")) {
                                    int type = OtherUtils.getJSONType(temp.getString("top_view"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        Image image1 = gson.fromJson(temp.getJSONObject("top_view").toString(),new TypeToken<Image>() {
                                        }.getType());
                                        top_viewList.add(image1);
                                    } else if (2 == type) {
                                        top_viewList = gson.fromJson(temp.getJSONArray("top_view").toString(),new TypeToken<LinkedList<Image>>() {
                                        }.getType());
                                    }
                                }
                                if (temp.has("top_yugao")) {
                                    int type = OtherUtils.getJSONType(temp.getString("top_yugao"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        HomeGoodsInfo temp2 = gson.fromJson(temp.getJSONObject("top_yugao").toString(),new TypeToken<HomeGoodsInfo>() {}.getType());
                                        top_yugaoList.add(temp2);
                                    } else if (2 == type) {
                                        top_yugaoList = gson.fromJson(temp.getJSONArray("top_yugao").toString(),new TypeToken<LinkedList<HomeGoodsInfo>>() {}.getType());
                                    }
                                }
                            }
                            // These casts depend on every path above leaving a LinkedList: the
                            // starting values and the LinkedList TypeTokens in each array branch.
                            shouYeImage.setTop_focus((LinkedList<Focus>) top_focusList);
                            shouYeImage.setTop_view((LinkedList<Image>) top_viewList);
                            shouYeImage.setTop_yugao((LinkedList<HomeGoodsInfo>) top_yugaoList);

                            // On success obj is the filled ShouYeImage; the handler reads its
                            // three lists from it, not from separate messages.
                            Message msg = handler.obtainMessage();
                            msg.what = 0;
                            msg.obj = shouYeImage;
                            handler.sendMessage(msg);
                        }else{
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        okHttpManger.get("focusPic.php?version=1.5.0",map);
    }
    /**
     * 规格
     * @param context
     * @param handler
     */
    public static void goldLiPin(Context context, int page, int isFreash, final Handler handler){
        // Only page goes in the query; isFreash is not sent and only comes back to the handler in
        // arg2.
        Map<String,String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                List<LiPinBean> middleList = new LinkedList<LiPinBean>();
                try
                {
                    if(data.has("ok")){
                        if ("true".equals(data.getString("ok"))) {

                            // endpage defaults to 1 when missing, the same fallback the list
                            // requests above use.
                            int endpage = 1;
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");

                                if (temp.has("endpage"))
                                    endpage = temp.getInt("endpage");
                                if (temp.has("list")) {
                                    // The list may be a single gift object, added as one item, or
                                    // an array that replaces the list.
                                    int type = OtherUtils.getJSONType(temp.getString("list"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        LiPinBean info = gson.fromJson(temp.getJSONObject("list").toString(),new TypeToken<LiPinBean>() {}.getType());
                                        middleList.add(info);
                                    } else if (2 == type) {
                                        middleList = gson.fromJson(temp.getJSONArray("list").toString(),new TypeToken<LinkedList<LiPinBean>>() {}.getType());
                                        Log.e("","礼品size"+middleList.size());
                                    }
                                }

                            }

                            Message message = handler.obtainMessage();
                            message.what = 0;
                            message.arg1 = endpage;
                            // arg2 returns isFreash unchanged, as in getJinRiGenXinList, so one
                            // handler can serve both refresh and load-more.
                            message.arg2 = isFreash;
                            message.obj = middleList;
                            handler.sendMessage(message);
                        } else {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }catch(JSONException jsone)
                {
                    jsone.printStackTrace();
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/exchange_matter_list.php",map);
    }
    //详情界面（答疑界面里面）
    public static void helpDetails(Context context, int type,int page, int freash_flag,String demid, final Handler handler){
        // type and page go out as decimal strings, demid names the demand to show and market is
        // fixed to android.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("demid",demid);
        map.put("market","android");
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                Logger.e("wangyubo", "已回复后出查询到数据:"+data);
                Gson gson = new Gson();
                // Maps the entire reply into BangGouXiangBean with no ok check, so any reply that
                // reaches this callback sends what 0 with arg1 fixed at 1.
                BangGouXiangBean list = gson.fromJson(data.toString(), BangGouXiangBean.class);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.arg1 = 1;
                msg.obj = list;
                handler.sendMessage(msg);
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/demandlist.php",map);
    }

    /**
     * 我还要帮
     * @param context
     * @param handler
     */
    public static void addHelp(Context context, String demid, String type, String demands, final Handler handler){
        // Sends the extra demands for a demand. The handler receives the server's info text in obj
        // under what 0 whenever info is present, whether ok is true or not.
        Map<String, String> map = new HashMap<>();
        map.put("demid", demid);
        map.put("type", type);
        map.put("demands", demands);
        map.put("market","android");

        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {

            @Override
            public void onLoadSuccess(JSONObject data) {
                try {
                    // A reply without info sends nothing, so the handler cannot tell it apart from
                    // a request still under way.
                    if(data.has("info")){
                        String info = data.getString("info");
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        message.obj = info;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/demand_accept.php",map);
    }
    /**
     * 同意帮我
     *
     */
    public static void agreedHelp(Context context, String demid, String type, final Handler handler14){
        // Same endpoint as addHelp, without demands. optString does not throw, so no catch is
        // needed, and a present info always gives what 0.
        Map<String,String> map = new HashMap<>();
        map.put("demid", demid);
        map.put("type", type);
        map.put("market","android");

        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                if(data.has("info")){
                    String info = data.optString("info");
                    Message message = handler14.obtainMessage();
                    message.what = 0;
                    message.obj = info;
                    handler14.sendMessage(message);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler14.obtainMessage();
                message.what = 1;
                handler14.sendMessage(message);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/demand_accept.php",map);
    }
    /**
     * 点击推荐(想要)界面,更多数据
     * @param context
     * @param type
     * @param demid_str
     * @param page
     * @param handler15
     */
    public static void getPushBang(Context context, String type,String demid_str, int page, final Handler handler15){
        // Load-more request for a demand's recommendations. page is always sent, unlike the -1
        // rule of the list requests, and market is fixed to android.
        Map<String,String> params = new HashMap<>();
        params.put("type", type);
        params.put("demid", demid_str);
        params.put("page", String.valueOf(page));
        params.put("market", "android");

        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                Logger.e("wangyubo", "点击更多后的数据:"+data.toString());
                List<HomeGoodsInfo> list = new ArrayList<>();
                try {
                    if(data.has("ok")){
                        if ("true".equals(data.getString("ok"))) {
                            // Last page defaults to 1 when the reply leaves it out.
                            int endpage = 1;
                            if (data.has("data")) {
                                JSONObject temp = data.getJSONObject("data");
                                if (temp.has("endpage"))
                                    endpage = temp.getInt("endpage");
                                if (temp.has("list")) {
                                    int type = OtherUtils.getJSONType(temp.getString("list"));
                                    Gson gson = new Gson();
                                    if (1 == type) {
                                        // A single list object is read for its goods array and is
                                        // not wrapped itself; without a goods key the list stays
                                        // empty and what 0 still goes out.
                                        JSONObject temp2 = temp.getJSONObject("list");
                                        if(temp2.has("goods")){
                                            list = gson.fromJson(temp2.getJSONArray("goods").toString(),new TypeToken<List<HomeGoodsInfo>>() {}.getType());
                                        }
                                    }
                                    else if (2 == type) {
                                        // An array under list is mapped straight into
                                        // HomeGoodsInfo items, with no goods level in between.
                                        list = gson.fromJson(temp.getJSONArray("list").toString(),new TypeToken<List<HomeGoodsInfo>>() {}.getType());
                                    }
                                }
                            }

                            Message message = handler15.obtainMessage();
                            message.what = 0;
                            message.obj = list;
                            message.arg1 = endpage;
                            handler15.sendMessage(message);
                        } else {
                            Message message = handler15.obtainMessage();
                            message.what = 1;
                            handler15.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = handler15.obtainMessage();
                    message.what = 1;
                    handler15.sendMessage(message);
                }
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler15.obtainMessage();
                message.what = 1;
                handler15.sendMessage(message);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/demandlist.php",params);
    }
    /**
     *自己让人买的东西的展示
     */
    public static void getData(final Context context,String url,final Handler data){

        final Map<String,String> map = new HashMap<>();
        // market set to android is the only parameter added to the request.
        map.put("market", "android");
        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data1) {
                // Passes the raw JSONObject as obj with no parsing and no ok check; here the
                // handler parameter is named data and the callback's reply is data1.
                Message message = data.obtainMessage();
                message.what = 0;
                message.obj = data1;
                data.sendMessage(message);
            }

            @Override
            public void onLoadFailure(String msg) {

            }
        });
        okHttpManger.get(url,map);
    }
    /**
     * 查询宝贝是否提醒购买
     */
    public static void queryGoodsStatus(Context context, String numId, final Handler handler13){
        Map<String, String> map = new HashMap<>();
        // The query key is numiid, spelled with a double i, while the method parameter is numId.
        map.put("numiid", numId);

        OkHttpManger okHttpManger = new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
            @Override
            public void onLoadSuccess(JSONObject data) {
                RemindBean remindBean = new RemindBean();
                Gson gson = new Gson();
                // Maps the entire reply into RemindBean and sends it as what 0 without checking
                // ok; the caller reads the status from the bean.
                remindBean = gson.fromJson(data.toString(), RemindBean.class);
                Message message = handler13.obtainMessage();
                message.what = 0;
                message.obj = remindBean;
                handler13.sendMessage(message);
            }

            @Override
            public void onLoadFailure(String msg) {
                Message message = handler13.obtainMessage();
                message.what = 1;
                handler13.sendMessage(message);
            }
        });
        okHttpManger.get("http://www.mall.example/api/v1/yugao_check_status.php", map);
    }
    //今日更新界面
    public static Subscription getHomeGoods2(Context context, String type, String page_str, int type3, String str,
                                             ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> subscriber) {
        // The chain subscribes on the io scheduler and observes on the Android main thread, so
        // ObserverProgress callbacks run on the UI thread; the returned Subscription lets the
        // caller unsubscribe when its screen goes away. The raw response reaches the subscriber
        // unfiltered.
        return NetWork.getInstance(context).getHomeGoodsApi().getData(type, page_str, type3, str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    //订单信息
    public static Subscription getDingdaninfo(Context context, int page, String token, String time_flag, String fanxian,ObserverProgress<JsonDataListResponse<DingdanInfo>> progress) {
        // page, token, time_flag and fanxian are forwarded in that order; the subscriber gets the
        // whole JsonDataListResponse, so checking ok is its job.
        return NetWork.getInstance(context).getDingdanInfoApi().getData(page, token, time_flag, fanxian)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //粉丝信息
    public static Subscription getFensiinfo(Context context, int page,int level, String token,ObserverProgress<JsonDataResponse<JsonDataListResponse<FensiInfo>>> progress) {
        // Same API object as getDingdaninfo but the three-argument getData with page, level and
        // token, and a nested response type.
        return NetWork.getInstance(context).getDingdanInfoApi().getData(page, level, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //邀请码
    public static Subscription getYaoqinginfo(Context context, String token, ObserverProgress<JsonDataErrorResponse<YaoqingInfo>> progress) {
        // The one-argument getData on the same order API; the error-style wrapper reaches the
        // subscriber as the server sent it.
        return NetWork.getInstance(context).getDingdanInfoApi().getData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //淘礼金
    public static Subscription getTaolijiinfo(Context context, String token, ObserverProgress<JsonDataResponse<JsonDataListResponse<TljInfo>>> progress) {
        // getData2 on the order API with only the token.
        return NetWork.getInstance(context).getDingdanInfoApi().getData2(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //full sortDetail goods
    public static Subscription getSortDetailGoods(Context context, int index, String type, int pageNO, String market, ObserverProgress<JsonDataResponse<SortDetailGoodsBean>> progress) {
        // index is turned into a string with + "", so 3 goes out as "3"; type, page number and
        // market are forwarded as given.
        return NetWork.getInstance(context).getSortDetailGoodsApi().getData(index + "", type, pageNO, market)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSortGoods2(Context context, String token, ObserverProgress<JsonDataResponse<SortGoods>> progress) {
        // Calls getData2 on the sort-detail API with the token; the reply is not unwrapped.
        return NetWork.getInstance(context).getSortDetailGoodsApi().getData2(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSortGoods(Context context, String token, ObserverProgress<JsonDataResponse<List<SortDataDetailBean>>> progress) {
        return NetWork.getInstance(context).getSortGoodsApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSortGoods(Context context, ObserverProgress<JsonDataResponse<List<SortDataDetailBean>>> progress) {
        // Sends no parameters; the list of categories comes back wrapped in JsonDataResponse and
        // the subscriber checks ok.
        return NetWork.getInstance(context).getSortGoodsApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getCommunityDailyExplosions(Context context,int pageNo, String token, ObserverProgress<JsonDataResponse<List<ACommunityDaily>>> progress) {
        // pageNo goes out as a string, with the token after it.
        return NetWork.getInstance(context).getCommunityDailyExplosionsApi().getData(pageNo + "", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getCommunityClassOrMatter(Context context,int id, int pageNo, ObserverProgress<JsonDataResponse<List<ACommunityClass>>> progress) {
        // Both id and pageNo are turned into strings before the call.
        return NetWork.getInstance(context).getCommunityClassOrMatterApi().getData(id + "", pageNo + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    public static Subscription getTimeGoods(Context context, String token, String type, int page, ObserverProgress<List<HomeGoodsInfo>> progress) {
        // Unlike the pass-through methods, this chain unwraps the reply: ok-false replies are
        // dropped, the second filter records the last page, and only the inner list reaches the
        // subscriber. A dropped reply means the subscriber sees completion without onNext.
        return NetWork.getInstance(context).getTimeGoodsApi().getData(token, type, page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {

                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        // Writes BuyTimeFragment.endpage inside filter, on the io thread and
                        // before observeOn, so the value is set before the main-thread onNext. A
                        // non-numeric endpage is caught here and leaves the old value.
                        if(jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            try {
                                BuyTimeFragment.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Passes only when data and its list are both present; a reply with data
                        // but no list is dropped after its endpage has been recorded.
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, List<HomeGoodsInfo>>() {
                    @Override
                    public List<HomeGoodsInfo> call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        return jsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    //金券兑换界面
    public static Subscription getHomeGoods(Context context, int page, ObserverProgress<List<HomeGoodsInfo>> progress) {
        // Same unwrap as getTimeGoods, but the last page goes to TrailerPresenter.endpage and
        // parseInt has no try, so a non-numeric endpage becomes the subscriber's onError.
        return NetWork.getInstance(context).getTrailerApi().getData(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {

                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        if(jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            TrailerPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, List<HomeGoodsInfo>>() {
                    @Override
                    public List<HomeGoodsInfo> call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        return jsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
//我的收藏
    public static Subscription getCollect(Context context, String token, int page, ObserverProgress<List<HomeGoodsInfo>> progress) {
        // Differs from the other list chains. The second filter only requires a response, so an ok
        // reply with no data reaches map, which returns an empty ArrayList; the subscriber then
        // gets onNext with an empty list instead of no emission.
        return NetWork.getInstance(context).getCollectApi().getData(token, page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        if(jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            // CollectionPresenter.endpage is updated only when data is present;
                            // otherwise it keeps the value from the last page that had one.
                            CollectionPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null;
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, List<HomeGoodsInfo>>() {
                    @Override
                    public List<HomeGoodsInfo> call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        if(jsonDataResponse.getData()!=null) {
                            return jsonDataResponse.getData().getLists();
                        }
                        List list=new ArrayList();
                        return list;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //删除（我的收藏界面）
    public static Subscription deleteCollect(Context context, String type,String numid, String token, ObserverProgress<String> progress) {
        // Keeps only ok replies and emits the server's info text, so the subscriber gets a message
        // to show after a delete; a failed delete gives no onNext.
        return NetWork.getInstance(context).getDeleteApi().getData(type, numid, token)
                .filter(new Func1<JsonBase, Boolean>() {
                    @Override
                    public Boolean call(JsonBase jsonBase) {
                        return jsonBase.isOk();
                    }
                }).map(new Func1<JsonBase, String>() {
            @Override
            public String call(JsonBase s) {
                return s.getInfo();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    public static Subscription getBrands(Context context,int page, ObserverProgress<List<ListBean>> progress) {
        // Same unwrap pattern as getTimeGoods; the last page goes to BrandsBeanPresenter.endpage
        // and a non-numeric value turns into onError.
        return NetWork.getInstance(context).getBrandsApi().getBrands(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<ListBean>>, Boolean>() {

                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<ListBean>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<ListBean>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<ListBean>> jsonDataResponse) {
                        if(jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            BrandsBeanPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<ListBean>>, List<ListBean>>() {
                    @Override
                    public List<ListBean> call(JsonDataResponse<JsonListResponse<ListBean>> jsonDataResponse) {
                        return jsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getUser(Context context,ObserverProgress<User> progress) {
        // Sends a fixed app name, the device IMEI and android, drops non-ok replies, and on the
        // way copies the user's profile into shared preferences before emitting the User.
        return NetWork.getInstance(context).getUserApi().getUser("qiesouquan", InformationUtil.getImei(context),"android")
                .filter(new Func1<JsonDataResponse<UserData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<UserData> userDataJsonDataResponse) {
                        return userDataJsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<UserData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<UserData> userDataJsonDataResponse) {
                        // The preference writes run inside filter on the io thread, before map and
                        // before the subscriber is called, and only when both data and user are
                        // present.
                        if(userDataJsonDataResponse.getData() != null && userDataJsonDataResponse.getData().getUser() != null) {
                            User user = userDataJsonDataResponse.getData().getUser();
                            // Each profile field goes under its own key in the default
                            // preferences; uid, mobile and credit are among them, and address
                            // later reads uid back for its sign.
                            SharedPreferencesUtils.setSharedPreferences("uid",user.getUid(),context);
                            SharedPreferencesUtils.setSharedPreferences("mobile",user.getUsermobile(),context);
                            SharedPreferencesUtils.setSharedPreferences("shouhuo_province",user.getShouhuo_province(),context);
                            SharedPreferencesUtils.setSharedPreferences("shouhuo_address",user.getShouhuo_address(),context);
                            SharedPreferencesUtils.setSharedPreferences("realname",user.getRealname(),context);
                            SharedPreferencesUtils.setSharedPreferences("nick",user.getNick(),context);
                            SharedPreferencesUtils.setSharedPreferences("userlevel",user.getUserlevel(),context);
                            SharedPreferencesUtils.setSharedPreferences("jbnum",user.getJbnum(),context);
                            SharedPreferencesUtils.setSharedPreferences("levelstr",user.getLevelstr(),context);
                            SharedPreferencesUtils.setSharedPreferences("credit",user.getCredit(),context);
                            SharedPreferencesUtils.setSharedPreferences("isqiandao",user.getIsqiandao(),context);
                            SharedPreferencesUtils.setSharedPreferences("taouser",user.getTaouser(),context);
                            SharedPreferencesUtils.setSharedPreferences("email",user.getEmail(),context);
                            SharedPreferencesUtils.setSharedPreferences("invitecode",user.getInvitecode(),context);
                            SharedPreferencesUtils.setSharedPreferences("gender",user.getGender(),context);
                            SharedPreferencesUtils.setSharedPreferences("logo_big",user.getLogo_big(),context);
                            SharedPreferencesUtils.setSharedPreferences("logo_normal",user.getLogo_normal(),context);
                            SharedPreferencesUtils.setSharedPreferences("logo_small",user.getLogo_small(),context);
                            SharedPreferencesUtils.setSharedPreferences("um_check",user.getUm_check(),context);
                            SharedPreferencesUtils.setSharedPreferences("zhifubao",user.getZhifubao(),context);
                            // islingqu is stored under lingqu, a key name that differs from the
                            // getter.
                            SharedPreferencesUtils.setSharedPreferences("lingqu",user.getIslingqu(),context);
                            SharedPreferencesUtils.setSharedPreferences("my_QQ" , user.getQqnum(),context);
                        }
                        // A reply whose data has no user still passes, so map can emit a null
                        // User.
                        return userDataJsonDataResponse.getData() != null;
                    }
                }).map(new Func1<JsonDataResponse<UserData>, User>() {
                    @Override
                    public User call(JsonDataResponse<UserData> userDataJsonDataResponse) {
                        return userDataJsonDataResponse.getData().getUser();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getGift(Context context,String type,ObserverProgress<JsonDataResponse<GiftBean>> progress){
        // Forwards type and leaves the reply unwrapped for the subscriber.
        return NetWork.getInstance(context).getGiftApi().getGift(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    public static Subscription getOrder(Context context, int page, ObserverProgress<List<Order>> progress) {
        // Non-ok replies store their trimmed info text in OrderPresenter.info and are dropped. A
        // reply without data sets OrderPresenter.dataEmpty and is dropped; otherwise the last page
        // is stored.
        return NetWork.getInstance(context).getOrderApi().getOrderApi(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<Order>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<Order>> jsonDataResponse) {
                        if (!jsonDataResponse.isOk()) {
                            OrderPresenter.info = jsonDataResponse.getInfo().trim();
                        }
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<Order>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<Order>> jsonDataResponse) {
                        if(jsonDataResponse.getData() != null) {
                            OrderPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        } else {
                            // This chain only ever sets dataEmpty to true; nothing here sets it
                            // back.
                            OrderPresenter.dataEmpty = true;
                        }
                        // A reply with data but no list is dropped after endpage is recorded, so
                        // the subscriber sees completion with no onNext.
                        return jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<Order>>, List<Order>>() {
                    @Override
                    public List<Order> call(JsonDataResponse<JsonListResponse<Order>> jsonDataResponse) {
                        return jsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }



    /**
     * Puts the installed package's version name, a fixed app name and android under version,
     * appname and market, overwriting any values already under those keys in the caller's map.
     */
    public static void AddNameAndVersion(Context context, Map<String,String> map){
        map.put("version", OtherUtils.getVersionName(context));
        map.put("appname", "qiesouquan");
        map.put("market", "android");
    }


    //获取渠道信息
    public static String getInfomation(){
        // Returns a query fragment with a leading &, so it can be added after parameters already
        // in a URL. A device with brand B on release R gives "&brand=B&version.release=R".
        String info = "&brand="+Build.BRAND;
        info += "&version.release="+Build.VERSION.RELEASE;
        return info;
    }

    public static Subscription getBangGouData(Context context, int page, ObserverProgress<List<BangGouListBean>> progress) {
        // Same unwrap pattern; the last page goes to BangGouPresenter.endpage.
        return NetWork.getInstance(context).getBangGouDataApi().getBangGouData(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<BangGouListBean>>, Boolean>() {

                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<BangGouListBean>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<BangGouListBean>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<BangGouListBean>> jsonDataResponse) {
                        if(jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            BangGouPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<BangGouListBean>>, List<BangGouListBean>>() {
                    @Override
                    public List<BangGouListBean> call(JsonDataResponse<JsonListResponse<BangGouListBean>> jsonDataResponse) {
                        return jsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //点击更多推荐界面的其他集
    public static Subscription getGoodsBean(Context context, String type, String token, int page, ObserverProgress<List<GoodsBean>> progress) {
        // The first filter stores the trimmed info text in GoodsBeanPresenter.info for every
        // reply, ok or not, then keeps the ok ones; the emitted list is the goods array inside
        // data's list object.
        return NetWork.getInstance(context).getGoodsBeanApi().getData(type, token, page)
                .filter(new Func1<JsonDataResponse<BeasHelp>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<BeasHelp> jsonDataResponse) {
                        GoodsBeanPresenter.info = jsonDataResponse.getInfo().trim();
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<BeasHelp>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<BeasHelp> jsonDataResponse) {
                        if(jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            GoodsBeanPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        // Checks data and its list object; map then reads getGoods from that
                        // object.
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getList() != null;
                    }
                }).map(new Func1<JsonDataResponse<BeasHelp>, List<GoodsBean>>() {
                    @Override
                    public List<GoodsBean> call(JsonDataResponse<BeasHelp> jsonDataResponse) {
                        return jsonDataResponse.getData().getList().getGoods();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    public static Subscription getHelpList(Context context, int page, String type, ObserverProgress<List<DemandList>> progress) {
        // Same unwrap pattern for demand lists; the last page goes to DemandPresenter.endpage.
        return NetWork.getInstance(context).getDemandsApi().getDemandList(page, type)
                .filter(new Func1<JsonDataResponse<JsonListResponse<DemandList>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<DemandList>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<DemandList>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<DemandList>> jsonDataResponse) {
                        if (jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            DemandPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                })
                .map(new Func1<JsonDataResponse<JsonListResponse<DemandList>>, List<DemandList>>() {
                    @Override
                    public List<DemandList> call(JsonDataResponse<JsonListResponse<DemandList>> jsonListResponseJsonDataResponse) {
                        return jsonListResponseJsonDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /**
     * 点击更多逛一逛(详情查看)
     */
    public static Subscription getPushData(Context context, String type, String token, int id, int banggou_page, String banggou_limit, String deviceIdentifier, String shoucangnum, String demid, ObserverProgress<List<HomeGoodsInfo>> progress) {
        // Forwards all eight request values in the order the API method takes them. The last page
        // is stored on HomeGoodsInfoPresenter and copied to PushPresenter, so both presenters page
        // from the same value.
        return NetWork.getInstance(context).getPushApi().getData(type, token, id, banggou_page, banggou_limit,deviceIdentifier,shoucangnum,demid)
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        return jsonDataResponse.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonDataResponse) {
                        if (jsonDataResponse != null && jsonDataResponse.getData() != null) {
                            HomeGoodsInfoPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                            // The copy is made only when data is present; on other replies both
                            // fields keep their previous values.
                            PushPresenter.endpage = HomeGoodsInfoPresenter.endpage;
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                })
                .map(new Func1<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>, List<HomeGoodsInfo>>() {
                    @Override
                    public List<HomeGoodsInfo> call(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> jsonListResponseJsonDataResponse) {
                        return jsonListResponseJsonDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }



    //上传图片&answer信息
    public static Subscription uploadPhoto(Context context, MultipartBody data, ObserverProgress<JsonDataResponse<BaseData>> progress) {
        // Posts the multipart body exactly as the caller built it; the subscriber gets the raw
        // response.
        return NetWork.getInstance(context).getReportUpApi().postData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //获取红包金额
    public static Subscription getRedPacket(Context context, String type, ObserverProgress<String> progress) {
        // On failure the reply's data object is kept in RedPacketPresenter.mRedPacketResultData
        // and nothing is emitted; on success only the trimmed info text is emitted.
        return NetWork.getInstance(context).getRedPacketApi().getData(type)
                .filter(new Func1<JsonDataResponse<RedPacketResultData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<RedPacketResultData> stringJsonDataResponse) {
                        if (!stringJsonDataResponse.isOk()) {
                            RedPacketPresenter.mRedPacketResultData = stringJsonDataResponse.getData();
                        }
                        return stringJsonDataResponse.isOk();
                    }
                }).map(new Func1<JsonDataResponse<RedPacketResultData>, String>() {
            @Override
            public String call(JsonDataResponse<RedPacketResultData> stringJsonDataResponse) {
                return stringJsonDataResponse.getInfo().trim();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //使用红包列表

     public static Subscription getMyRedPacketList(Context context, int page, ObserverProgress<MyRedPcketData> progress) {
        // endpage is parsed only when present, and a reply with data but no endpage still emits;
        // the subscriber gets the whole MyRedPcketData, not a list.
        return NetWork.getInstance(context).getMyRedPacketApi().getList(page)
                .filter(new Func1<JsonDataResponse<MyRedPcketData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<MyRedPcketData> ds) {
                        return ds.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<MyRedPcketData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<MyRedPcketData> jsonDataResponse) {
                        if (jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getEndpage() != null) {
                            MyRedPacketPresenter.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null;
                    }
                })
                .map(new Func1<JsonDataResponse<MyRedPcketData>, MyRedPcketData>() {
                    @Override
                    public MyRedPcketData call(JsonDataResponse<MyRedPcketData> stringJsonDataResponse) {
                        return stringJsonDataResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getGoldList(Context context, int page, ObserverProgress<List<GoldDetailData>> progress) {
        // The trimmed info text goes to GoldDetailPresenter.info for every reply, before the ok
        // check, so it also holds failure messages.
        return NetWork.getInstance(context).getGoldDetailApi().getData(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<GoldDetailData>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<GoldDetailData>> goldDetailDatas) {
                        GoldDetailPresenter.info = goldDetailDatas.getInfo().trim();
                        return goldDetailDatas.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<GoldDetailData>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<GoldDetailData>> goldDetailDatas) {
                        // endpage is parsed only when data and endpage exist; the chain passes on
                        // only when the list is present too.
                        if (goldDetailDatas != null && goldDetailDatas.getData() != null && goldDetailDatas.getData().getEndpage() != null) {
                            GoldDetailPresenter.endpage = Integer.parseInt(goldDetailDatas.getData().getEndpage());
                        }
                        return goldDetailDatas != null && goldDetailDatas.getData() != null && goldDetailDatas.getData().getLists() != null;
                    }
                })
                .map(new Func1<JsonDataResponse<JsonListResponse<GoldDetailData>>, List<GoldDetailData>>() {
                    @Override
                    public List<GoldDetailData> call(JsonDataResponse<JsonListResponse<GoldDetailData>> jsonListResponseJsonDataResponse) {
                        return jsonListResponseJsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getFlauntList(Context context, int page, ObserverProgress<List<FlauntDetailData>> progress) {
        // Same pattern as getGoldList, writing info and endpage to FlauntDetailPresenter.
        return NetWork.getInstance(context).getFlauntDetailApi().getData(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<FlauntDetailData>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<FlauntDetailData>> flauntDetailDatas) {
                        FlauntDetailPresenter.info = flauntDetailDatas.getInfo().trim();
                        return flauntDetailDatas.isOk();
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<FlauntDetailData>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<FlauntDetailData>> flauntDetailDatas) {
                        if (flauntDetailDatas != null && flauntDetailDatas.getData() != null && flauntDetailDatas.getData().getEndpage() != null) {
                            FlauntDetailPresenter.endpage = Integer.parseInt(flauntDetailDatas.getData().getEndpage());
                        }
                        return flauntDetailDatas != null && flauntDetailDatas.getData() != null && flauntDetailDatas.getData().getLists() != null;
                    }
                })
                .map(new Func1<JsonDataResponse<JsonListResponse<FlauntDetailData>>, List<FlauntDetailData>>() {
                    @Override
                    public List<FlauntDetailData> call(JsonDataResponse<JsonListResponse<FlauntDetailData>> stringJsonDataResponse) {
                        return stringJsonDataResponse.getData().getLists();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //个人中心的验证码获取
    public static Subscription getCode(Context context, String mobile, String type, ObserverProgress<JsonBase> progress) {
        // sign is the MD5 of mobile plus the same fixed suffix sendMessage uses for pwd, so both
        // paths must change together if the scheme changes.
        String sign = OtherUtils.md5(mobile + "qiesouquan_sendmessage");
        return NetWork.getInstance(context).getCodeApi().getData(mobile, type, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //具体的记录
    public static Subscription track(Context context, String url, ObserverProgress<JsonBase> progress) {
        // Passes url straight to the track API; the subscriber gets the plain JsonBase.
        return NetWork.getInstance(context).getTrackApi().track(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /**重置密码*/
    public static Subscription resetPWD(Context context, String mobile,String yzm,String newPwd,ObserverProgress<JsonBase> progress) {
        // sign is the MD5 of mobile, code and new password joined, exactly as the Handler-based
        // resetPWD builds pwd.
        String sign = OtherUtils.md5(mobile + yzm + newPwd);
        return NetWork.getInstance(context).getResetApi().getData(mobile,yzm,newPwd,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //新人红包
    public static Subscription getNewPeople(Context context,String token,ObserverProgress<JsonBase> progress){
        // Sends only the token; the plain JsonBase reply tells whether the new-user reward was
        // granted.
        return NetWork.getInstance(context).getShareRedApi().getData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心的绑定支付宝
    public static Subscription bindpay(Context context, String alipay, String rName, String name, String mobile, String code, ObserverProgress<JsonDataListResponse> progress){
        // Forwards name ahead of rName, the reverse of this method's own parameter order, then
        // mobile and code.
        return NetWork.getInstance(context).getBindPayApi().bindPay(alipay, name, rName, mobile,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //绑定支付宝获取验证码的接口
    public static Subscription sendpay(Context context, String mobile, ObserverProgress<JsonDataErrorResponse<PayBean>> progress){
        // Requests a code for the payment binding; the reply stays in its error-style wrapper for
        // the subscriber.
        return NetWork.getInstance(context).getBindPayApi().sendCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription answer(Context context, ObserverProgress<JsonDataResponse<PayBean>> progress){
        // Sends no parameters and leaves the reply unwrapped.
        return NetWork.getInstance(context).getAnswerApi().answer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //绑定邀请码的接口
    public static Subscription bindCode(Context context, String code, ObserverProgress<JsonDataResponse<PayBean>> progress){
        // Forwards the invitation code alone.
        return NetWork.getInstance(context).getBindCodeApi().bindCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    //积分兑换
    public static Subscription jiFenExchange(Context context, String sign, ObserverProgress<JsonDataResponse<PayBean>> progress){
        // The sign argument is passed through as given; this method computes no hash.
        return NetWork.getInstance(context).getJiFenExApi().getData(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //修改地址
    public static Subscription address(Context context, String name, String sign, String address, String province, String province1, String city, ObserverProgress<JsonBase> progress){
        // The request sign is the MD5 of the stored uid, the sign argument, the address and a
        // fixed suffix. uid is read from preferences, so it has to be saved, as getUser does,
        // before this call or the hash is built without it.
        String val = SharedPreferencesUtils.getSharedPreferences("uid",context) + sign + address + "qiesouquan_changeaddress";
        String sign1 = OtherUtils.md5(val);
        return NetWork.getInstance(context).getAddressApi().changgeAddress(name, sign, address, province, province1, city,sign1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    public static Subscription bindPhoneNum(Context context, String mobile, String code
            ,ObserverProgress<JsonDataResponse<PayBean>> progress){
        // Forwards mobile and code only.
        return NetWork.getInstance(context).getBindPhoneApi().bindPhone(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription bindPhoneNum(Context context, String mobile, String code,String sign
            ,ObserverProgress<JsonDataResponse<PayBean>> progress){
        return NetWork.getInstance(context).getBindPhoneApi().bindPhone(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //注册
    public static Subscription register(Context context, String mobile, String yzm, String invitecode, String pid,String app,ObserverProgress<User> progress){
        // The sign is the MD5 of mobile, code and invitation code plus a fixed suffix; pid and app
        // are sent but are not part of the sign. Non-ok replies are dropped and the subscriber
        // gets only the User from data.
        String str = mobile + yzm + invitecode + "qiesouquan_reg";
        String sign = OtherUtils.md5(str);
        return NetWork.getInstance(context).getRegisterApi().getData(mobile, yzm, invitecode, pid,app, sign)
                .filter(new Func1<JsonDataResponse<UserData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<UserData> userDataJsonDataResponse) {
                        userDataJsonDataResponse.isOk();
                        return userDataJsonDataResponse.isOk();
                    }
                }).map(new Func1<JsonDataResponse<UserData>, User>() {
                    @Override
                    public User call(JsonDataResponse<UserData> userDataJsonDataResponse) {
                        return userDataJsonDataResponse.getData().getUser();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //添加收藏
    public static Subscription addCollect(Context context,String shoucangnum, String numid, String addjd,ObserverProgress<JsonBase> progress){
        // String.valueOf turns a null stored mobile into the text null, so the request always
        // carries some mobile value.
        String  mobile=String.valueOf(SharedPreferencesUtils.getSharedPreferences("mobile",context));
        return NetWork.getInstance(context).getShowCangApi().showCang(shoucangnum,numid,addjd,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);

    }
    public static Subscription delete(Context context,String type,String numid, String token, ObserverProgress<JsonBase> progress) {
        // Same API as deleteCollect but returns the raw JsonBase, leaving the ok check to the
        // subscriber.
        return NetWork.getInstance(context).getDeleteApi().getData(type, numid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getFriends(Context context, int page, ObserverProgress<List<FriendsBean>> progress) {
        // The first filter tests the trimmed info text, not ok: a reply whose info is exactly
        // "data is empty" is recorded in FriendsActivity.info and dropped, and every other reply
        // moves on.
        return NetWork.getInstance(context).getFriendsApi().getFriends(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<FriendsBean>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<FriendsBean>> dp) {
                        if ("data is empty".equals(dp.getInfo().trim())) {
                            FriendsActivity.info = dp.getInfo().trim();
                        }
                        return !"data is empty".equals(dp.getInfo().trim());
                    }
                })
                .filter(new Func1<JsonDataResponse<JsonListResponse<FriendsBean>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<FriendsBean>> jsonDataResponse) {
                        // endpage is parsed only when present and stored on
                        // FriendsActivity.endpage; a reply without a list is dropped after that.
                        if (jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getEndpage() != null) {
                            FriendsActivity.endpage = Integer.parseInt(jsonDataResponse.getData().getEndpage());
                        }
                        return jsonDataResponse != null && jsonDataResponse.getData() != null && jsonDataResponse.getData().getLists() != null;
                    }
                })
                .map(new Func1<JsonDataResponse<JsonListResponse<FriendsBean>>, List<FriendsBean>>() {
                    @Override
                    public List<FriendsBean> call(JsonDataResponse<JsonListResponse<FriendsBean>> jsonListResponseJsonDataResponse) {
                        return jsonListResponseJsonDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /*发布心愿*/
    public static Subscription submit(Context context,String type, String demid,ObserverProgress<DemandList> progress) {
        // Non-ok replies leave their trimmed info in MyRequestActivity.info and emit nothing; ok
        // replies emit the single DemandList held in data's list.
        return NetWork.getInstance(context).getRequestApi().submit(type, demid)
                .filter(new Func1<JsonDataResponse<RequestData>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<RequestData> demandListJsonDataResponse) {
                        if (!demandListJsonDataResponse.isOk()) {
                            MyRequestActivity.info = demandListJsonDataResponse.getInfo().trim();
                        }
                        return demandListJsonDataResponse.isOk();
                    }
                })
                .map(new Func1<JsonDataResponse<RequestData>, DemandList>() {
                    @Override
                    public DemandList call(JsonDataResponse<RequestData> demandListJsonDataResponse) {
                        return demandListJsonDataResponse.getData().getList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    /*金币兑换*/
    public static Subscription conversionGold(Context context, ObserverProgress<ExchangGold> progress) {
        // Sends no parameters; the subscriber receives ExchangGold directly, without a
        // JsonDataResponse wrapper.
        return NetWork.getInstance(context).getConversionApi().conversion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /*提交邀请码*/
    public static Subscription getCommit(Context context, String token,String code, ObserverProgress<InviteCodeBean> progress) {
        // Forwards token and code; the reply comes back as InviteCodeBean.
        return NetWork.getInstance(context).getInviteCodeApi().submit(token,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription bindQQ(Context context, String token, String qqNum, ObserverProgress<QQbean> progress) {
        // Forwards token and the number to bind, in that order.
        return NetWork.getInstance(context).getBindQQApi().bindQQ(token,qqNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //修改昵称
    public static Subscription changeNickName(Context context, String name,ObserverProgress<JsonBase> progress) {
        // Sends only the new name; the subscriber checks ok on the JsonBase.
        return NetWork.getInstance(context).getChangeNameApi().changeName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //客户性别设置接口（0女性1男性2未知）
    public static Subscription setSex(Context context,String data, ObserverProgress<JsonBase> progress) {
        // data is passed through unchanged, so the caller must supply one of the three codes in
        // the comment above.
        return NetWork.getInstance(context).getGenderApi().setSex(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /*信用浏览记录*/
    public static Subscription getCredit(Context context, String token,String market,ObserverProgress<JsonDataResponse<CreditBean>> progress) {
        // token and market are forwarded; the CreditBean reply stays wrapped.
        return NetWork.getInstance(context).getBrowsApi().getData(token,market)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //首页之爆款宝贝
    public static Subscription getGoods(Context context,String market,ObserverProgress<JsonDataListResponse<AGoodsInfo>> progress){
        // Only market is sent; the subscriber gets the full list response.
        return NetWork.getInstance(context).getGoodsApi().getGoods(market)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //首页之热卖店铺 数据请求
    public static Subscription getDianpu(Context context,String market,ObserverProgress<JsonDataResponse<JsonDataResponse<ADianpu>>> progress) {
        // The reply type nests one JsonDataResponse inside another, so the subscriber unwraps
        // twice to reach ADianpu.
        return NetWork.getInstance(context).getGoodsApi().getDianpu(market)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
//首页中奖播报
    public static Subscription getNewPrize(Context context,ObserverProgress<NewPrizeBean> progress){
        // Takes no parameters; NewPrizeBean reaches the subscriber directly.
        return NetWork.getInstance(context).getNewPrizeApi().getPrize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心之判断是否是合伙人
    public static Subscription isParent(Context context,ObserverProgress<JsonDataResponse<IsPartnerApiBean>> progress) {
        // Partner-status check with no parameters; join uses the same response type.
        return NetWork.getInstance(context).getIsPartnerApi().init()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //合伙人 加入事件
    public static Subscription join(Context context,ObserverProgress<JsonDataResponse<IsPartnerApiBean>> progress) {
        // Join request, answered with the same IsPartnerApiBean wrapper as isParent.
        return NetWork.getInstance(context).getJoinApi().init()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心之我的积分中的每日签到
    public static Subscription checkDaily(Context context, String mobile, ObserverProgress<JsonDataResponse<DailyData>> progress) {
        // mobile is the only value sent with the check-in request.
        return NetWork.getInstance(context).getDailyApi().getData(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //积分兑换接口
    public static Subscription JifenExchange(Context context, String token, String exchangeCount, String exchangeType,ObserverProgress<JsonDataResponse<JifenExchangeResult>> progress) {
        // token, count and type are forwarded as strings in that order.
        return NetWork.getInstance(context).getJifenExchangeApi().getData(token,exchangeCount,exchangeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //红包兑换接口
    public static Subscription redExchange(Context context, String type, String token, String chongzhiPhoneNumber, String exchangeCount, ObserverProgress<JsonDataResponse<JifenExchangeResult>> progress) {
        // Forwards type, token, phone number and count in that order; the result type is the same
        // as JifenExchange's.
        return NetWork.getInstance(context).getRedExchangeApi().getData(type, token, chongzhiPhoneNumber, exchangeCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //得到AdInfo
    public static Subscription getAdInfo(Context context,ObserverProgress<JsonDataResponse<JsonAdResponse<AdBean>>> progress) {
        // No parameters; the ad list arrives inside a JsonAdResponse inside JsonDataResponse.
        return NetWork.getInstance(context).getAdInfoApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心之我的积分中的积分商城兑换记录
    public static Subscription getJifenGoodRecord(Context context, String type, int pageNo, ObserverProgress<List<JifenGoodRecord>> progress) {
        // No filter: every reply reaches map, which records isOk in MyJiFenShopRecordActivity.isOK
        // and, when data exists, the last page, silently skipping a non-numeric endpage; the
        // subscriber gets the inner list even for a non-ok reply.
        return NetWork.getInstance(context).getJifenGoodRecordApi().getData(type, pageNo)
                .map(new Func1<JsonDataResponse<JsonListResponse<JifenGoodRecord>>, List<JifenGoodRecord>>() {
                    @Override
                    public List<JifenGoodRecord> call(JsonDataResponse<JsonListResponse<JifenGoodRecord>> goodDataResponse) {
                        MyJiFenShopRecordActivity.isOK = goodDataResponse.isOk();
                        if (goodDataResponse.getData() != null) {
                            try {
                                MyJiFenShopRecordActivity.endpage = Integer.parseInt(goodDataResponse.getData().getEndpage());
                            } catch (Exception e) {
                            }
                        }
                        return goodDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心之我的积分中的积分商城兑换礼品列表
    public static Subscription getJifenGoodList(Context context,int pageNo,int id,ObserverProgress<JsonDataResponse<JsonListResponse<JifenGood>>> progress){
        // pageNo and id are forwarded; the reply is not unwrapped.
        return NetWork.getInstance(context).getJifenGoodListApi().getData(pageNo, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心之我的积分中的积分明细
    public static Subscription getScore(Context context, String token, String sign, String market, ObserverProgress<List<Score>> progress) {
        // Same map-only pattern as getJifenGoodRecord, recording ok in PointPresenter.isOK and the
        // last page in PointPresenter.endpage; sign and market are forwarded as given.
        return NetWork.getInstance(context).getJiFenMingXiApi().getData(token, sign, market)
                .map(new Func1<JsonDataResponse<JsonListResponse<Score>>, List<Score>>() {
                    @Override
                    public List<Score> call(JsonDataResponse<JsonListResponse<Score>> scoreGoodDataResponse) {
                        PointPresenter.isOK = scoreGoodDataResponse.isOk();
                        if (scoreGoodDataResponse.getData() != null) {
                            try {
                                PointPresenter.endpage = Integer.parseInt(scoreGoodDataResponse.getData().getEndpage());
                            } catch (Exception e) {
                            }
                        }
                        return scoreGoodDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //个人中心之我的积分中的我的红包中的红包明细
    public static Subscription getRedBean(Context context,String type,ObserverProgress<JsonDataResponse<JsonListResponse<RedBean>>> progress) {
        // Only type is sent; the red-packet detail list stays wrapped.
        return NetWork.getInstance(context).getRedDetaileApi().getData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //上传头像
    public static Subscription postHeadImg(Context context,MultipartBody data,ObserverProgress<HeadImageBase> progress) {
        // Posts the multipart body built by the caller and returns HeadImageBase directly.
        return NetWork.getInstance(context).getSubmitPhotoApi().submit(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getAdress(Context context, ObserverProgress<JsonDataResponse<StudioAdress>> progress) {
        // No parameters; the address arrives wrapped in JsonDataResponse.
        return NetWork.getInstance(context).getStudioApi().getAdress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getUserShop(Context context, ObserverProgress<JsonDataResponse<JsonListResponse<UserShop>>> progress) {
        // Calls getUser on the object getUserShop returns; the shop list stays wrapped.
        return NetWork.getInstance(context).getUserShop().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getCodeResult(Context context, String content,ObserverProgress<InfoBase> progress) {
        // Sends the content as given and returns InfoBase directly.
        return NetWork.getInstance(context).getLoadCodeApi().getCodeResult(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //seach result
    public static Subscription getSearchResult(Context context, boolean isLodeNormal,String type, String market, int pageNo, String deviceIdentifier, ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> progress) {
        // Forwards isLodeNormal first, then type, market, page number and device identifier.
        return NetWork.getInstance(context).getSearchApi().getSearchResult(isLodeNormal,type, market, pageNo, deviceIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSearchResultDel(Context context, String shoucancnum,ObserverProgress<JsonDataErrorListResponse> progress) {
        // Sends the value to delete from search history; the reply has no element type.
        return NetWork.getInstance(context).getSearchApi().getSearchResultDel(shoucancnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSearchResultSearch(Context context ,String shoucangnum,ObserverProgress<JsonDataErrorListResponse<SearchBean>> progress) {
        // Search-history lookup; the reply is typed with SearchBean items.
        return NetWork.getInstance(context).getSearchApi().getSearchResultSearch(shoucangnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSearchResultGet(Context context, String type,String token,String market,ObserverProgress<JsonDataErrorListResponse> progress) {
        // Three-argument history fetch with type, token and market.
        return NetWork.getInstance(context).getSearchApi().getSearchResultGet(type,token,market)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSearchResultGet2(Context context, String type,String market,ObserverProgress<JsonDataErrorListResponse> progress) {
        // The same fetch without a token, through getSearchResultGet2.
        return NetWork.getInstance(context).getSearchApi().getSearchResultGet2(type,market)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getSearchResultGet(Context context,ObserverProgress<JsonDataErrorListResponse<SearchBean>> progress) {
        // Takes no parameters and returns SearchBean items, unlike the three-argument overload
        // above.
        return NetWork.getInstance(context).getSearchApi().getSearchResultGet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getAppLogin(Context context, String token, String regphone,
                                           String regemail, String nick,
                                           String credit, String UserLevel,ObserverProgress<JsonDataResponse<AppUser>> progress) {
        // The sign is MD5 applied twice to a fixed string, so it is the same on every call and
        // depends on no argument.
        return NetWork.getInstance(context).getTaoLoginApi().login(token, regphone, regemail, nick, credit, UserLevel, OtherUtils.md5(OtherUtils.md5("qiesouquan_taobao_login")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //合伙人--订单()
    public static Subscription getPartnerOrder(Context context,int pageno,int limit,ObserverProgress<JsonDataResponse<PartnerBean<OrderItemInfo>>> progress) {
        // pageno and limit are forwarded as ints.
        return NetWork.getInstance(context).getPartnerOrderApi().getData(pageno,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //合伙人搜索 - 订单
    public static Subscription searchPartnerOrder(Context context, int pageNo, int perPage, String goodId,ObserverProgress<JsonDataResponse<PartnerBean<OrderItemInfo>>> progress) {
        // Forwards page number, page size and goods id in that order.
        return NetWork.getInstance(context).getSearchPartnerOrderApi().getData(pageNo, perPage, goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //兑换金牌会员
    public static Subscription redeemCode(Context context, ObserverProgress<JsonDataResponse<JsonBaseDateBean>> progress) {
        // No parameters; the reply holds a JsonBaseDateBean.
        return NetWork.getInstance(context).getRedeemApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /**商品列表的分享按钮的点击接口*/
    public static Subscription getFenxiang(Context context, String type, String imei,ObserverProgress<JsonDataErrorResponse<Tkl>> progress) {
        // type and imei are forwarded as given.
        return NetWork.getInstance(context).getaFenxiangApi().getData(type,imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou(Context context,ObserverProgress<JsonDataListResponse<AQiangGou>> progress) {
        // getQiangGou through getQiangGou13 all use the same API object and differ only in which
        // getDataN they call, the arguments they pass and the response type.
        return NetWork.getInstance(context).getQiangGouApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou2(Context context,String type,ObserverProgress<JsonDataErrorResponse<JsonDataList2Response<ATouTiao>>> progress) {
        // Only type is sent; the reply nests a list response inside an error-style wrapper.
        return NetWork.getInstance(context).getQiangGouApi().getData2(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou3(Context context,String type, String inDays, String token,ObserverProgress<JsonDataListResponse<AXianshi>> progress) {
        // Forwards type, inDays and token in that order.
        return NetWork.getInstance(context).getQiangGouApi().getData3(type, inDays, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou4(Context context,String type, String token,ObserverProgress<JsonDataListResponse<APinPai>> progress) {
        // type then token, answered with APinPai items.
        return NetWork.getInstance(context).getQiangGouApi().getData4(type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou5(Context context,String type, String token,ObserverProgress<JsonDataListResponse<ARexiao>> progress) {
        // type then token, answered with ARexiao items.
        return NetWork.getInstance(context).getQiangGouApi().getData5(type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou6(Context context,String type, String token,ObserverProgress<JsonDataListResponse<AYouxuan>> progress) {
        // type then token, answered with AYouxuan items.
        return NetWork.getInstance(context).getQiangGouApi().getData6(type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou7(Context context,String type, String token,ObserverProgress<JsonDataErrorResponse<JsonDataList3Response<ZTiBean>>> progress) {
        // type then token; the reply nests a list response in an error-style wrapper.
        return NetWork.getInstance(context).getQiangGouApi().getData7(type,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou8(Context context,ObserverProgress<JsonDataErrorResponse<ATanChuang>> progress) {
        // getData8 takes no arguments.
        return NetWork.getInstance(context).getQiangGouApi().getData8()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou9(Context context,String token,ObserverProgress<JsonDataErrorResponse<ShengJiBean>> progress) {
        // Only the token is sent.
        return NetWork.getInstance(context).getQiangGouApi().getData9(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou10(Context context,String type, String token,ObserverProgress<JsonDataErrorResponse<Status>> progress){
        // getQiangGou10 and getQiangGou11 share the Status response type but call getData10 and
        // getData11.
        return NetWork.getInstance(context).getQiangGouApi().getData10(type,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
      public static Subscription getQiangGou11(Context context,String type, String token,ObserverProgress<JsonDataErrorResponse<Status>> progress){
        // Same arguments as getQiangGou10, routed to getData11.
        return NetWork.getInstance(context).getQiangGouApi().getData11(type,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou12(Context context,String token,ObserverProgress<JsonDataListResponse<StatusList>> progress) {
        // Only the token; the reply is a list of StatusList.
        return NetWork.getInstance(context).getQiangGouApi().getData12(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getQiangGou13(Context context,String type,String token,String pageNo,ObserverProgress<JsonDataListResponse<ABaicai>> progress) {
        // pageNo is already a String; "" + pageNo keeps a value as it is but turns null into the
        // text null.
        return NetWork.getInstance(context).getQiangGouApi().getData13(type, token, "" + pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getFenxiang2(Context context,String deviceIdentifier,String token,String type,ObserverProgress<JsonDataErrorResponse<EwmTkl>> progress) {
        // Calls getData2 with type, token and deviceIdentifier, a different order from this
        // method's own parameters.
        return NetWork.getInstance(context).getaFenxiangApi().getData2(type, token, deviceIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getFenxiang3(Context context,String token,String deviceIdentifier,ObserverProgress<JsonDataErrorResponse<ShopInfo>> progress) {
        // Passes deviceIdentifier before token, the reverse of the parameter order.
        return NetWork.getInstance(context).getaFenxiangApi().getData3(deviceIdentifier, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getKefu(Context context,String type,ObserverProgress<JsonDataErrorResponse<KefuInfo>> progress) {
        // Only type is sent; KefuInfo comes back in an error-style wrapper.
        return NetWork.getInstance(context).getaFenxiangApi().getData4(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getWenan(Context context,String token,String deviceIdentifier,String type,ObserverProgress<JsonDataBeanResponse> progress) {
        // Forwards token, deviceIdentifier and type in that order; the reply type has no element
        // type.
        return NetWork.getInstance(context).getaFenxiangApi().getData5(token, deviceIdentifier, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //    Get the exchange history
    public static Subscription getPointsList(Context context, int page,ObserverProgress<List<Redeem>> progress) {
        // Records isOk in PointsRPresenter.isOK before non-ok replies are dropped; map then stores
        // the last page, skipping a non-numeric endpage, and emits the inner list.
        return NetWork.getInstance(context).getPointsRApi().getList(page)
                .filter(new Func1<JsonDataResponse<JsonListResponse<Redeem>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<Redeem>> userDataJsonDataResponse) {
                        PointsRPresenter.isOK = userDataJsonDataResponse.isOk();
                        return userDataJsonDataResponse.isOk();
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<Redeem>>, List<Redeem>>() {
                    @Override
                    public List<Redeem> call(JsonDataResponse<JsonListResponse<Redeem>> userDataJsonDataResponse) {
                        if (userDataJsonDataResponse.getData() != null) {
                            try {
                                PointsRPresenter.endpage = Integer.parseInt(userDataJsonDataResponse.getData().getEndpage());
                            } catch (Exception e) {

                            }
                        }
                        return userDataJsonDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //get a timer
    public static Subscription getTimeList(Context context,String type,ObserverProgress<List<BuyTimeBean>> progress){
        // Records isOk in BuyLimitPresenter.isOK, drops non-ok replies and emits the inner list of
        // time slots; no endpage is read.
        return NetWork.getInstance(context).getBuyTimeApi().getTimes(type)
                .filter(new Func1<JsonDataResponse<JsonListResponse<BuyTimeBean>>, Boolean>() {
                    @Override
                    public Boolean call(JsonDataResponse<JsonListResponse<BuyTimeBean>> userDataJsonDataResponse) {
                        BuyLimitPresenter.isOK = userDataJsonDataResponse.isOk();
                        return userDataJsonDataResponse.isOk();
                    }
                }).map(new Func1<JsonDataResponse<JsonListResponse<BuyTimeBean>>, List<BuyTimeBean>>() {
                    @Override
                    public List<BuyTimeBean> call(JsonDataResponse<JsonListResponse<BuyTimeBean>> userDataJsonDataResponse) {
                        return userDataJsonDataResponse.getData().getLists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getDetail(Context context,String type,String token,ObserverProgress<JsonBase> progress) {
        // type and token are forwarded; the subscriber checks the JsonBase.
        return NetWork.getInstance(context).getDetailApi().getData(type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //the user's invitation list
    public static Subscription getHistory(Context context,int page,ObserverProgress<JsonDataResponse<InvitationBean>> progress) {
        // Only page is sent; InvitationBean stays wrapped.
        return NetWork.getInstance(context).getInvitionApi().getData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //复制口令
    public static Subscription getCopyTao(Context context,String type,String id,String deviceIdentifier,ObserverProgress<JsonDataResponse<CardBean>> progress) {
        // Forwards type, id and deviceIdentifier in that order.
        return NetWork.getInstance(context).getCopyTaoApi().getData(type,id,deviceIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getOneShare(Context context,int pageNo,ObserverProgress<JsonDataResponse<JsonListResponse<OneShare>>> progress) {
        // pageNo is forwarded as an int; the list stays wrapped.
        return NetWork.getInstance(context).getOneShareApi().getData(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getFirstImg(Context context,String id,ObserverProgress<JsonDataResponse<ShouYeImage2>> progress) {
        // Uses getData2 with the given id. The overload without id calls getData with a fixed "2"
        // and gets a different response type.
        return NetWork.getInstance(context).getFirstImageApi().getData2(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getFirstImg(Context context,ObserverProgress<JsonDataResponse<ShouYeImage1>> progress) {
        // The fixed argument and the ShouYeImage1 type set this overload apart from the one taking
        // an id.
        return NetWork.getInstance(context).getFirstImageApi().getData("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getABanner(Context context,String type,ObserverProgress<JsonDataListResponse<ATanChuang>> progress) {
        // getData3 with type; the reply is a list of ATanChuang.
        return NetWork.getInstance(context).getFirstImageApi().getData3(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }

    public static Subscription getABannerList(Context context,String token,String id,ObserverProgress<JsonDataListResponse<ABanList>> progress){
        // Forwards token and id to getData4.
        return NetWork.getInstance(context).getFirstImageApi().getData4(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getGlobar(Context context,ObserverProgress<JsonDataResponse<FirstGolbar>> progress) {
        // Global settings through the Rx API, returned wrapped; unlike getWenHouYu, nothing is
        // parsed or stored here.
        return NetWork.getInstance(context).getGlobalApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }


    public static Subscription getEndGoods(Context context,int pageNo,String token,ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>> progress) {
        // pageNo and token are forwarded to the two-argument getData.
        return NetWork.getInstance(context).getHomeJingXuanGoodsApi().getData(pageNo, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getEndGoods(Context context, String end, String token, int mobile_market, String type, String begin, String retype, String supportType, int index, ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>> progress) {
        return NetWork.getInstance(context).getHomeJingXuanGoodsApi().getData(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription registerTao(Context context, String token, String regphone, String regemail, String appkey, String nick, String credit, String UserLevel, String username, String mobile, String inviteCode, String pid, String deviceIdentifier,ObserverProgress<JsonDataResponse<AppUser>> progress) {
        // The sign is the MD5 of user level, invitation code and mobile plus the same fixed suffix
        // register uses, but over different fields.
        String md5String = OtherUtils.md5(UserLevel + inviteCode + mobile + "qiesouquan_reg");
        return NetWork.getInstance(context).getBindLoginApi().login(token, regphone, regemail, appkey, nick, credit, UserLevel, inviteCode, username, mobile, md5String, pid, deviceIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //login
    public static Subscription login(Context context, String username, String password, ObserverProgress<JsonDataResponse<AppUser>> progress) {
       // Same password hash as the Handler login: MD5 of username, MD5 of password and a fixed
       // suffix. Only username and that hash are sent; market is not.
       String str = OtherUtils.md5(username + OtherUtils.md5(password) + "qiesouquan_login");
        return NetWork.getInstance(context).getLoginPassApi().login(username,str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //login and get verification code
    public static Subscription getVerification(Context context,String mobile,ObserverProgress<JsonDataErrorResponse<String>> progress) {
        // Only mobile is sent; the reply carries a String in an error-style wrapper.
        return NetWork.getInstance(context).getVerificationApi().getData(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getClipent(Context context, String token, String content, ObserverProgress<JsonErrorResponse> progress) {
          // The same verification API, calling getData2 with token and content.
          return NetWork.getInstance(context).getVerificationApi().getData2(token,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //logining and obtaining authentication codes via an SMS
    public static Subscription loginBySendVerification(Context context, String mobile, String code, ObserverProgress<JsonDataResponse<VerificationDataBean>> progress) {
        // Forwards mobile and the code the user typed.
        return NetWork.getInstance(context).getSendVerificationApi().getData(mobile,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //login by Wechat
    public static Subscription LoginWxVerification(Context context, String code, String token, ObserverProgress<JsonDataResponse<WxLoginInfo>> progress) {
        // Forwards code then token to the social-login API.
        return NetWork.getInstance(context).getSendWxApi().getData(code, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //login by Wechat
    public static Subscription LoginWxVerification2(Context context, String phone, String code, String token, String deviceIdentifier, ObserverProgress<JsonDataStringResponse<String>> progress) {
        // Forwards phone, code, token and device identifier, in that order, to a second API
        // object.
        return NetWork.getInstance(context).getSendWxApi2().getData2(phone, code, token, deviceIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /* login app Information */
    public static Subscription getLoadingInfoApi(Context context,ObserverProgress<JsonDataResponse<List<LoadingBean>>> progress) {
        // No parameters; the loading entries come back as a wrapped list.
        return NetWork.getInstance(context).getLoadingInfoApi().getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /* query users information */
    public static Subscription queryUserInfo(Context context,int userId,ObserverProgress<JsonDataResponse<MemberInfoDataBean>> progress) {
        // userId is turned into a string with + "" before the call.
        return NetWork.getInstance(context).getQueryUserInfoApi().getData(userId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription queryUserSyInfo(Context context,int userId,ObserverProgress<JsonDataResponse<ASyUserBean>> progress) {
        // Same API as queryUserInfo, using getData2 with the id as a string.
        return NetWork.getInstance(context).getQueryUserInfoApi().getData2(userId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /*query access tokens*/
    public static Subscription queryToken(Context context,int userId, String str, String token,ObserverProgress<JsonErrorResponse> progress){
       // userId is forwarded as an int here, unlike queryUserInfo which turns it into a string.
       return NetWork.getInstance(context).getQueryUserInfoApi().getData3(userId, str, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /*user binding invitation coders*/
    public static Subscription getInviteCodeBind(Context context, String token, String code,ObserverProgress<JsonDataListResponse<String>> progress) {
        // Forwards token and code; the reply is a list of strings.
        return NetWork.getInstance(context).getInviteCodeApi1().getData(token,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    public static Subscription getUserCode(Context context,String token,ObserverProgress<JsonDataErrorResponse<Ind>> progress) {
        // getData2 with only the token.
        return NetWork.getInstance(context).getInviteCodeApi1().getData2(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    /*course*/
    public static Subscription getCourse(Context context,int pageNo,ObserverProgress<JsonDataResponse<JsonListResponse<CourseBean>>> progress) {
        // pageNo is forwarded as an int; the course list stays wrapped.
        return NetWork.getInstance(context).getCourseApi().getData(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress);
    }
    //    Set the user's status
    public static void saveUser(Context context,AppUser user){
        // Writes the logged-in user's fields to three stores: SpUtils for partner and link, the
        // default and grouped preferences through SharedPreferencesUtils, and the login
        // preferences file directly.
        SpUtils spUtils = new SpUtils(context);
        // The four-argument form names a preferences group first, the way getCode reads the sign
        // group back.
        SharedPreferencesUtils.setSharedPreferences("sign_in", "wechat_code_flag", user.getUser().getUserqrcode(),context);
        spUtils.setValue("partner", user.getUser().getIspartner());
        spUtils.setValue("link", user.getUser().getIncomelink());
        SharedPreferencesUtils.setSharedPreferences("shouhuo_address", user.getUser().getAvatarUrl(), context);
        SharedPreferencesUtils.setSharedPreferences("nick", user.getUser().getNick(),context);
        // In the next statement commit writes the login file synchronously, and Integer.parseInt
        // throws NumberFormatException for a non-numeric uid, which stops the method there so none
        // of the writes after it happen.
        SharedPreferencesUtils.setSharedPreferences("isLogin","true",context);
        // The Me tab (MainActivity, A4Fragment) reads the log-in from the "login" preferences.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putInt("user_id_renbezo", Integer.parseInt(user.getUser().getUid()))
                .putString("phone", user.getUser().getUsermobile()).commit();
        SharedPreferencesUtils.setSharedPreferences("answer",user.getUser().getNewanswer(),context);
        SharedPreferencesUtils.setSharedPreferences("sign_in", "qqnum_flag", user.getUser().getQqNum(),context);
        SharedPreferencesUtils.setSharedPreferences("sign_in","wechat_flag",user.getUser().getWeChatNum(),context);
        SharedPreferencesUtils.setSharedPreferences("phone", user.getUser().getUsermobile(),context);
        SharedPreferencesUtils.setSharedPreferences("pay", user.getUser().getZhifubao(),context);
        SharedPreferencesUtils.setSharedPreferences("name", user.getUser().getRealname(),context);
        SharedPreferencesUtils.setSharedPreferences("isLogin","true",context);
        SharedPreferencesUtils.setSharedPreferences("isNEW",user.getUser().getNewcomeraward(), context);
        SharedPreferencesUtils.setSharedPreferences("jifenzhuanpan",user.getUser().getDrawhref(),context);
        SharedPreferencesUtils.setSharedPreferences("redbag",user.getUser().getRedpacketbalance(),context);
        SharedPreferencesUtils.setSharedPreferences("credit",user.getUser().getCredit(),context);
        SharedPreferencesUtils.setSharedPreferences("newwork",user.getUser().getNeworder(),context);

        // Under the sign group, qiesouquan_code_flag receives the activation code that getCode
        // returns later.
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", user.getUser().getMm_pid(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", user.getUser().getActivationcode(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", user.getUser().getInvitationcode(), context);

        //invite a friend activity
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_img_flag", user.getUser().getInvitationActivityimg(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_time_flag", user.getUser().getInvitationActivitytime(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", user.getUser().getMm_pid(), context);
    }
    //set global
    public static void saveUser(Context context,Global global){
        // Only the first eight fields are null-checked; a null one is skipped, so the value stored
        // earlier stays.
        if(global.getQqNum() != null){
            SharedPreferencesUtils.setSharedPreferences("sign_in","qqnum_flag",global.getQqNum(),context);
        }
        if(global.getWeChatNum() != null){
            SharedPreferencesUtils.setSharedPreferences("sign_in","wechat_flag",global.getWeChatNum(),context);
        }
        if(global.getAppUseDetailsAndroidKey() != null){
            SharedPreferencesUtils.setSharedPreferences("sign_in","baidu_flah",global.getAppUseDetailsAndroidKey(),context);
        }
        if(global.getInviteurl() != null){
            SharedPreferencesUtils.setSharedPreferences("sign_in", "invite_flag", global.getInviteurl(),context);
        }
        if(global.getSignrule() != null){
            SharedPreferencesUtils.setSharedPreferences("sign_in", "qiandao_flag", global.getSignrule(), context);
        }
        if(global.getUseupdateport() != null){
            SharedPreferencesUtils.setSharedPreferences("useupdateport", global.getUseupdateport(), context);
        }
        if(global.getPersonalposter() != null){
            SharedPreferencesUtils.setSharedPreferences("personalposter", global.getPersonalposter(), context);
        }
        if(global.getMm_pid() != null){
            SharedPreferencesUtils.setSharedPreferences( "www.qiesouquan.code.sign", "qiesouquan_pid_flag", global.getMm_pid(), context);
        }
        // From here on the writes run even when the value is null, unlike the guarded fields
        // above.
        SharedPreferencesUtils.setSharedPreferences("redbag",global.getRedpacketbalance(),context);
        SharedPreferencesUtils.setSharedPreferences("credit",global.getCredit(),context);


        // These overwrite what saveUser(AppUser) stored under the same sign-group keys, so
        // whichever save runs last decides what getCode returns.
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", global.getActivationcode(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", global.getInvitationcode(), context);
        //邀请好友图片

        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_img_flag", global.getInvitationActivityimg(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_time_flag", global.getInvitationActivitytime(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", global.getMm_pid(), context);

    }
    //set sign
    public static void saveUser(Context context,Sign sign){
        // Stores the sign-in reply. Every key it writes is also written by saveUser(AppUser), so
        // these values replace the ones stored at login.
        SpUtils spUtils = new SpUtils(context);
        spUtils.setValue("partner", sign.getIspartner());
        spUtils.setValue("link", sign.getIncomelink());
        SharedPreferencesUtils.setSharedPreferences("credit",sign.getCredit(),context);
        SharedPreferencesUtils.setSharedPreferences("sign_in", "wechat_flag", sign.getWeChatNum(), context);
        SharedPreferencesUtils.setSharedPreferences("sign_in", "wechat_code_flag", sign.getUserqrcode(), context);

        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", sign.getActivationcode(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", sign.getInvitationcode(), context);

        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_img_flag", sign.getInvitationActivityimg(), context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "najeibang_time_flag", sign.getInvitationActivitytime(),context);
        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", sign.getMm_pid(), context);
        // Sets isLogin in the default preferences only; the boolean in the login file that
        // saveUser(AppUser) writes is left as it was.
        SharedPreferencesUtils.setSharedPreferences("isLogin","true",context);
        SharedPreferencesUtils.setSharedPreferences("phone", sign.getUsermobile(),context);
        SharedPreferencesUtils.setSharedPreferences("pay",sign.getZhifubao(),context);
        SharedPreferencesUtils.setSharedPreferences("name",sign.getRealname(),context);
        SharedPreferencesUtils.setSharedPreferences("isNEW",sign.getNewcomeraward(), context);
        SharedPreferencesUtils.setSharedPreferences("jifenzhuanpan",sign.getDrawhref(),context);
        SharedPreferencesUtils.setSharedPreferences("redbag",sign.getRedpacketbalance(),context);
        SharedPreferencesUtils.setSharedPreferences("answer",sign.getNewanswer(),context);
        SharedPreferencesUtils.setSharedPreferences("newwork", sign.getNeworder(),context);
    }

    public static Subscription bindpay(Context context, String alipay, String name, ObserverProgress<JsonDataResponse<PayBean>> progress) {
        return null;
    }

    /**
     * A home-page entry's goods (ShopActivity, SpecialActivity): detail.php, the request
     * getPushData sends for HomeGoodsInfoPresenter, with the entry's type, name, sort and the four
     * filter toggles.
     */
    public static Subscription getHomeGoods(Context context, String type, String token, int id, String deviceIdentifier, String shoucangnum, String demid, String market, int page, ObserverProgress<List<HomeGoodsInfo>> progress) {
        return getPushData(context, type, token, page, id, deviceIdentifier, shoucangnum, demid, market, progress);
    }

}
