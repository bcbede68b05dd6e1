/*
 * Loads the time list for a zid through DataUtils.getTimeList and passes the result, network
 * failures and completion straight to the BuyLimitView.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.BuyTimeBean;
import com.renbezo.callback.BuyLimitView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class BuyLimitPresenter extends BasePresenter<BuyLimitView> {
	public static   boolean isOK = true;
	private Context mContex;
	public BuyLimitPresenter(Context context) {
		this.mContex = context;
	}

	public void getData(String zid) {
		mvpView = getView();
		// Both the observer and the request use the context given to the constructor.
		observer.setContext(mContex);
		subscription = DataUtils.getTimeList(mContex, zid, observer);
	}

	private ObserverProgress<List<BuyTimeBean>> observer = new ObserverProgress<List<BuyTimeBean>>() {

		@Override
		public void onNext(List<BuyTimeBean> t) {
			mvpView.addTimes(t);
		}

		@Override
		protected void error(Throwable e) {
			mvpView.networkFail();
		}

		@Override
		protected void completed() {
			mvpView.completed();
		}
	};

}
