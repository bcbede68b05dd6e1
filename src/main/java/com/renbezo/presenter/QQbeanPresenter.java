/*
 * Binds a QQ nickname to a user and reports the server's verdict to a QQbeanView, and can also
 * request the user record. bindQQ refuses an empty nickname with a toast and otherwise sends the
 * uid and nickname through DataUtils. obqq then branches on the response's ok text and the list
 * status. getUser requests only after goQQ has been called, because goQQ sets the flag it checks
 * and nothing in this class clears it.
 */
package com.renbezo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.QQbean;
import com.renbezo.bean.User;
import com.renbezo.callback.QQbeanView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

public class QQbeanPresenter extends BasePresenter<QQbeanView> {
    private ObserverProgress<QQbean> obqq = new ObserverProgress<QQbean>() {
        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
            beanView.onNetworkFail();
        }

        @Override
        public void onNext(QQbean qQbean) {
            if (beanView != null) {
                // ok is compared as text. "false" passes the server info to onValidationFail,
                // "true" is examined by status, and any other value counts as a network failure.
                if ("false".equals(qQbean.getOk())) {
                    String s = qQbean.getInfo();
                    //fail
                    beanView.onValidationFail(s);

                } else if ("true".equals(qQbean.getOk())) {
                    // Status 1 reports the binding with its info and qq, 2 calls onGroupMore, and
                    // 3 passes info, url and url_contents to onAddGroup. Any other status is
                    // treated as a network failure.
                    if ("1".equals(qQbean.getData().getList().getStatus())) {
                        //success
                        beanView.onBindSuccess(qQbean.getData().getList().getInfo(), qQbean.getData().getList().getQq());
                    } else if ("2".equals(qQbean.getData().getList().getStatus())) {
                        beanView.onGroupMore();
                    } else if ("3".equals(qQbean.getData().getList().getStatus())) {
                        beanView.onAddGroup(qQbean.getData().getList().getInfo(), qQbean.getData().getList().getUrl(),qQbean.getData().getList().getUrl_contents());
                    } else {
                        beanView.onNetworkFail();
                    }
                } else {
                    beanView.onNetworkFail();
                }
            }
        }
    };
    private ObserverProgress<User> ob = new ObserverProgress<User>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        public void onNext(User user) {
        }
    };

    private QQbeanView beanView;
    private boolean isRefresh = false;

    public void bindQQ(Context context, String uid, String qqNickname) {
        beanView = getView();
        // 检查qqNickname
        if (TextUtils.isEmpty(qqNickname)) {
            DisplayUtil.showShortToast(context, R.string.qq_connot_null);
            return;
        } else {
            obqq.setContext(context);
            subscription = DataUtils.bindQQ(context, uid, qqNickname, obqq);
        }
    }

    public void goQQ() {
        isRefresh = true;
    }

    public void getUser(Context context) {
        ob.setContext(context);
        if (isRefresh) {
            subscription = DataUtils.getUser(context, ob);
        }
    }
}
