/*
 * Sends a bind-pay request through DataUtils and reports the outcome to a BindPayView. On success
 * it also stores the user's credit in shared preferences under the key credit, using the context
 * given to the constructor rather than the one passed to bindPay.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.PayBean;
import com.renbezo.callback.BindPayView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.SharedPreferencesUtils;

public class BindPayPresenter extends BasePresenter<BindPayView> {
	private Context mContext;
	private int sign = 0;
	private BindPayView mView;

	public BindPayPresenter(Context context) {
		this.mContext = context;
	}

	public void bindPay(Context context, String zid, String key) {
		sign = 1;
		mView = getView();
		observer.setContext(context);
		subscription = DataUtils.bindpay(context, zid, key, observer);
	}

	private ObserverProgress<JsonDataResponse<PayBean>> observer = new ObserverProgress<JsonDataResponse<PayBean>>() {

		@Override
		public void onNext(JsonDataResponse<PayBean> t) {
			if (t.isOk()) {
				// 请求成功
				if (t.getData() != null && t.getData().getUser() != null) {
					// 存储金币数
					SharedPreferencesUtils.setSharedPreferences("credit", t.getData().getUser().getCredit(), mContext);
					mView.bindSuccess(t.getInfo());
				}

			} else {
				// 请求失败，弹出t.getInfo()内容提示用户请求异常
				mView.error(t.getInfo());
			}

		}

		@Override
		protected void error(Throwable e) {
			mView.onNetworkFail();
		}

		@Override
		protected void completed() {
			mView.completed();
		}

	};

}
