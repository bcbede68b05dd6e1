/*
 * Routes a tapped popup or banner item to the matching screen. showDialog reads the item's type
 * code and its optional id, iid, item_id and title, then does one of three things: it starts
 * SortDetailActivity with a fixed or given id, opens a web, order or trade page, or first fetches
 * data over the network. The two observers finish those network cases by handing the result to
 * AJingXuan. They rely on the activity field that showDialog sets before it starts a request.
 * Login state, member level, user id and relation id all come from the "login" shared preferences,
 * and tiaotmail is the shared static entry for opening a URL through AlibcTrade.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.renbezo.base.ATanChuang;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ABanList;
import com.renbezo.bean.SortGoods;
import com.renbezo.shoppingdiary.ADetailActivity;
import com.renbezo.shoppingdiary.AWebActivity;
import com.renbezo.shoppingdiary.DingdanActivity;
import com.renbezo.shoppingdiary.SortDetailActivity;
import com.renbezo.shoppingdiary.TaolijiActivity;
import com.renbezo.shoppingdiary.WebActivity;
import com.renbezo.utils.util.AJingXuan;

import java.util.HashMap;
import java.util.List;

public class Tiaozhuan {
    /**
     * Context of the most recent showDialog call; the observers read it when a response arrives,
     * so a later call redirects any reply still pending.
     */
    private Context activity;
    /**
     * Handles the banner-list reply requested for type 17: only the first entry is passed on, so
     * the list must hold at least one element, while completion and errors are ignored.
     */
    protected ObserverProgress<JsonDataListResponse<ABanList>> observerBanner = new ObserverProgress<JsonDataListResponse<ABanList>>() {
        @Override
        public void onNext(JsonDataListResponse<ABanList> lun2DataListResponse) {
            List<ABanList> lun2List = lun2DataListResponse.getData();
            AJingXuan.to4(activity,lun2List.get(0));
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
    };
    /**
     * Loaded from the "login" file on each showDialog call; mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Handles the type 12 reply; the data goes on only when error_code is the string "200", and
     * any other code is dropped without a message.
     */
    private ObserverProgress<JsonDataResponse<SortGoods>> sortGoodsObserver = new ObserverProgress<JsonDataResponse<SortGoods>>() {
        @Override
        public void onNext(JsonDataResponse<SortGoods> response) {
            if (response.getError_code().equals("200")) {
                AJingXuan.to1(activity, response.getData());
            }
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
    };

    /**
     * Dispatches on chuang.getType(), which must be non-null because switching on a null String
     * throws; a code with no case, such as "19", does nothing.
     */
    public void showDialog(final ATanChuang chuang, Context activity) {
        this.activity = activity;
        mSharedPreferences = activity.getSharedPreferences("login", 0);
        String item_id = null;
        String id = null;
        String iid = null;
        String title = null;
        String type = chuang.getType();
        // Each optional field is read in its own try, so a missing map or a failing getter leaves
        // only that variable null and the others still load; the map-based values matter only to
        // cases 2, 17 and 18.
        try {
            id = chuang.getMap().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            iid = chuang.getMap().getIid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            item_id = chuang.getMap().getItem_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            title = chuang.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored level as text, defaulting to "1" when no level is saved; a saved 3 gives "3".
        // Only the network cases 12 and 17 send it.
        String memberLevel = "" + mSharedPreferences.getInt("level", 1);
        switch (type) {
            case "1":
                //专题
                Intent intent = new Intent(activity, SortDetailActivity.class);
                intent.putExtra("id", Integer.valueOf(-5));
                intent.putExtra("title", "专题");
                // NEW_TASK is needed because activity may be a non-Activity Context, from which
                // Android will not start an activity without this flag; every intent built here
                // sets it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case "2":
                //分类
                Intent intent1 = new Intent(activity, SortDetailActivity.class);
                // id must be a numeric string here; Integer.valueOf throws NumberFormatException
                // when it is null, as after a failed read above, or not a number.
                intent1.putExtra("id", Integer.valueOf(id));
                intent1.putExtra("title", "分类");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent1);
                break;
            case "3":
                //网页，有用户id时带上user_id参数
                int user_id_renbezo = mSharedPreferences.getInt("user_id_renbezo", 0);
                String url = chuang.getMap().getUrl();
                if (user_id_renbezo != 0) {
                    url = url + "?user_id=" + user_id_renbezo;
                }
                WebActivity.newInstence(activity, url, "");
                break;
            case "4":
                //9.9包邮
                Intent intent5 = new Intent(activity, SortDetailActivity.class);
                intent5.putExtra("id", Integer.valueOf(-1));
                intent5.putExtra("title", "9.9包邮");
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent5);
                break;
            case "5":
                //淘抢购
                Intent intent2 = new Intent(activity, SortDetailActivity.class);
                intent2.putExtra("id", Integer.valueOf(-1));
                intent2.putExtra("title", "淘抢购");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
                break;
            case "6":
                //聚划算
                Intent intent3 = new Intent(activity, SortDetailActivity.class);
                intent3.putExtra("id", Integer.valueOf(-1));
                intent3.putExtra("title", "聚划算");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent3);
                break;
            case "7":
                //排行榜
                Intent intent4 = new Intent(activity, SortDetailActivity.class);
                intent4.putExtra("id", Integer.valueOf(-1));
                intent4.putExtra("title", "排行榜");
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent4);
                break;
            case "8":
                //检查有没有登录
                if (mSharedPreferences.getBoolean("isLogin", false)) {
                    String ascnUrl = chuang.getMap().getUrl();
                    String relation_id = "" + mSharedPreferences.getString("relation_id", "");
                    if (relation_id == null || relation_id.equals("") || relation_id.equals("0")) {
                        Intent intent6 = new Intent(activity, AWebActivity.class);
                        intent6.putExtra("type_id", 2);
                        intent6.putExtra("a_url", ascnUrl);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent6);
                    } else {
                        ascnUrl = ascnUrl + "?relation_id=" + relation_id;
                        tiaotmail(activity, ascnUrl);
                    }
                } else {
                    DisplayUtil.showLongToast(activity, "未登录");
                }
                break;
            case "9":
                //检查有没有登录
                if (mSharedPreferences.getBoolean("isLogin", false)) {
                    String ascnUrl = chuang.getMap().getUrl();
                    String relation_id = "" + mSharedPreferences.getString("relation_id", "");
                    if (relation_id == null || relation_id.equals("") || relation_id.equals("0")) {
                        Intent intent6 = new Intent(activity, AWebActivity.class);
                        intent6.putExtra("type_id", 2);
                        intent6.putExtra("a_url", ascnUrl);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent6);
                    } else {
                        ascnUrl = ascnUrl + "?relation_id=" + relation_id;
                        tiaotmail(activity, ascnUrl);
                    }
                } else {
                    DisplayUtil.showLongToast(activity, "未登录");
                }
                break;
            case "10":
                //检查有没有登录
                if (mSharedPreferences.getBoolean("isLogin", false)) {
                    String ascnUrl = chuang.getMap().getUrl();
                    String relation_id = "" + mSharedPreferences.getString("relation_id", "");
                    if (relation_id == null || relation_id.equals("") || relation_id.equals("0")) {
                        Intent intent6 = new Intent(activity, AWebActivity.class);
                        intent6.putExtra("type_id", 2);
                        intent6.putExtra("a_url", ascnUrl);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent6);
                    } else {
                        ascnUrl = ascnUrl + "?relation_id=" + relation_id;
                        tiaotmail(activity, ascnUrl);
                    }
                } else {
                    DisplayUtil.showLongToast(activity, "未登录");
                }
                break;
            case "11":
                // Opens TaolijiActivity with no extras.
                activity.startActivity(new Intent(activity, TaolijiActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "13":
                //品牌闪购
                Intent intent11 = new Intent(activity, SortDetailActivity.class);
                intent11.putExtra("id", Integer.valueOf(-4));
                intent11.putExtra("title", "品牌闪购");
                intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent11);
                break;
            case "14":
                // Opens ADetailActivity with no extras.
                activity.startActivity(new Intent(activity, ADetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "15":
                //好货优选
                Intent intent10 = new Intent(activity, SortDetailActivity.class);
                intent10.putExtra("id", Integer.valueOf(-2));
                intent10.putExtra("title", "好货优选");
                intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent10);
                break;
            case "16":
                //热销榜单
                Intent intent12 = new Intent(activity, SortDetailActivity.class);
                intent12.putExtra("id", Integer.valueOf(-3));
                intent12.putExtra("title", "热销榜单");
                intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent12);
                break;
            case "12":
                // Starts a request instead of a screen; sortGoodsObserver opens the result later,
                // so nothing is shown until the reply arrives.
                DataUtils.getSortGoods2(activity, memberLevel, sortGoodsObserver);
                break;
            case "17":
                // Requests banners for the item's iid at the current level; observerBanner then
                // opens the first one.
                DataUtils.getABannerList(activity, memberLevel, iid, observerBanner);
                break;
            case "18":
                // Unlike the fixed-id cases, this one passes the item's own title and iid with id
                // -7, so either may be null if its read failed above.
                Intent intent7 = new Intent(activity, SortDetailActivity.class);
                intent7.putExtra("id", Integer.valueOf(-7));
                intent7.putExtra("title", title);
                intent7.putExtra("iid", iid);
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent7);
                break;
            case "20":
                //我的订单
                if (mSharedPreferences.getBoolean("isLogin", false)) {
                    Intent intent9 = new Intent(activity, DingdanActivity.class);
                    intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent9);
                } else {
                    DisplayUtil.showLongToast(activity, "未登录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens url as an H5 page through AlibcTrade.show with empty taoke parameters and an empty
     * extras map; both callbacks are empty, so the caller learns nothing of the outcome.
     */
    public static void tiaotmail(Context thiscontext, String url) {
        AlibcPage alibcPage = new AlibcPage(url);
        HashMap<String, String> exParams = new HashMap<>();
        AlibcTrade.show(thiscontext, alibcPage, new AlibcShowParams(OpenType.H5, false), new AlibcTaokeParams(null, null, null), exParams, new AlibcTradeCallback() {

            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

}
