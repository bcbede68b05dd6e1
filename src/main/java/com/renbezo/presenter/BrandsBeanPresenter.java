/*
 * Loads pages of brands through DataUtils.getBrands for a BrandsBeanView and refuses pages past
 * endpage with an end-of-list toast. The observer replaces the list when isRefresh is 1 and
 * appends otherwise; errors go to onNetworkFail, and completion does nothing.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ListBean;
import com.renbezo.callback.BrandsBeanView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

/**
 * 品牌列表页面，p层
 */
public class BrandsBeanPresenter extends BasePresenter<BrandsBeanView> {
	/**
	 * Static, so shared by all instances; -1 means the last page is not known and every page is
	 * requested.
	 */
	public static int endpage = -1;
	private int isRefresh;
	private BrandsBeanView brandsBeanView;

	public void getBrandsList(Context context, int isRefresh, int page) {
		brandsBeanView = getView();
		this.isRefresh = isRefresh;
		if (endpage!=-1) {
			if (page > endpage) {
				brandsBeanView.endLoad();
				DisplayUtil.showShortToast(context, R.string.bottom);
				return;
			} 
		}
		observer.setContext(context);
		subscription = DataUtils.getBrands(context, page, observer);
	}

	private ObserverProgress<List<ListBean>> observer = new ObserverProgress<List<ListBean>>() {

		@Override
		public void onNext(List<ListBean> t) {
			// 请求成功
			if (1 == isRefresh) {
				brandsBeanView.reFreshSuccess(t);
			} else {
				brandsBeanView.addSuccess(t);
			}
		}

		@Override
		protected void error(Throwable e) {
			brandsBeanView.onNetworkFail();
		}

		@Override
		protected void completed() {
			
		}
	};

}
