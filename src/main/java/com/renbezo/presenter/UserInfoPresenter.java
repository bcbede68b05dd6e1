/*
 * Fetches a member's profile by id and saves it to the "login" shared preferences, marking the
 * user as logged in. getInfoUser must run first, because it sets the view and opens the
 * preferences that the observer writes to. On a reply, the observer copies the account, level,
 * invite code, earnings and relation fields, commits them, then passes the reply's error code to
 * the view.
 */
package com.renbezo.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.callback.UserInfoView;
import com.renbezo.utils.DataUtils;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    private Context activity;
    private SharedPreferences mSharedPreferences;

    public UserInfoPresenter(Context activity) {
        this.activity = activity;
    }

    private UserInfoView userInfoView;

    public void getInfoUser(int id) {
        userInfoView = getView();
        mSharedPreferences = activity.getSharedPreferences("login",
                Context.MODE_PRIVATE);
       DataUtils.queryUserInfo(activity, id,queryUserInfoOb);
    }

    /**
     * This public observer is reused by every call on this presenter. It reads the userInfoView
     * and mSharedPreferences set by the latest getInfoUser.
     */
    public ObserverProgress<JsonDataResponse<MemberInfoDataBean>> queryUserInfoOb = new ObserverProgress<JsonDataResponse<MemberInfoDataBean>>() {
        @Override
        public void onNext(JsonDataResponse<MemberInfoDataBean> t) {
            if (t != null) {
                MemberInfoDataBean dataBean = t.getData();
                SharedPreferences.Editor edit = mSharedPreferences.edit();
                edit.putBoolean("isLogin", true);
                edit.putString("zfbnumber", dataBean.getAlipay());
                edit.putString("zfbname", dataBean.getRealname());
                edit.putString("phone_u", dataBean.getMobile());
                // The same member id is stored under both "user_id_renbezo" and "id".
                edit.putInt("user_id_renbezo", dataBean.getId());
                edit.putString("phone", dataBean.getPhone());
                edit.putInt("id", dataBean.getId());
                edit.putInt("level", dataBean.getLevel());
                edit.putString("level_name", dataBean.getLevel_name());
                edit.putString("yqm", dataBean.getYqm()); // 邀请码
                edit.putString("today_earnings", dataBean.getToday_earnings());
                edit.putString("month_earnings", dataBean.getMonth_earnings());
                edit.putString("relation_id",dataBean.getRelation_id());
                // commit writes synchronously before returning, so the view's success handler can
                // read the new values straight away.
                edit.commit();
                userInfoView.success(t.getError_code());
            } else {
                userInfoView.error(t.getError_code());
            }
        }

        @Override
        protected void completed() {
            userInfoView.completed();
        }

        @Override
        protected void error(Throwable e) {
            userInfoView.onNetworkFail();
        }
    };
}
