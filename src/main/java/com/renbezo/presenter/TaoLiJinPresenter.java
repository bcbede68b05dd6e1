/*
 * Loads pages of TljInfo items for a list view, replacing or appending them. getData saves the
 * page and refresh flag in fields, then requests that page through DataUtils unless a known last
 * page has been passed, in which case the view gets endPage. The one shared observer reads those
 * fields when the reply arrives. endpage and isOK are static, so every instance shares them.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.TljInfo;
import com.renbezo.callback.TaoLiJinView;
import com.renbezo.utils.DataUtils;

public class TaoLiJinPresenter extends BasePresenter<TaoLiJinView> {
	private boolean refresh;
	private int page;
	public static int endpage = -1;
	public static boolean isOK;
public void getData(Context context,int page,boolean refresh){
	mvpView = getView();
	this.refresh=refresh;
	this.page=page;
	// endpage -1 means no limit. With endpage 5, pages 1 to 5 are fetched and page 6 only calls
	// endPage.
	if (endpage != -1) {
		if (page<=endpage) {
			ob.setContext(context);
			subscription = DataUtils.getTaolijiinfo(context, page+"", ob);
		}else {
			mvpView.endPage();
		}
	}else{
		ob.setContext(context);
		subscription = DataUtils.getTaolijiinfo(context, page+"", ob);
	}
}
	private ObserverProgress<JsonDataResponse<JsonDataListResponse<TljInfo>>> ob=new ObserverProgress<JsonDataResponse<JsonDataListResponse<TljInfo>>>() {

		@Override
		public void onNext(JsonDataResponse<JsonDataListResponse<TljInfo>> t) {
			if (refresh) {
				mvpView.refreshList1(t.getData().getData());
			}else{
				mvpView.addList1(t.getData().getData());
			}
		}

		@Override
		protected void completed() {
			if (mvpView != null) {
				mvpView.completed();
			}else{
				mvpView = getView();
				mvpView.completed();
			}
		
		}

		@Override
		protected void error(Throwable e) {
			// isOK takes priority, so any failure then shows the no-data state. Otherwise only a
			// failed first page shows a network failure, and later pages fail quietly.
			if (isOK) {
				mvpView.noData();
			}else
			if (page==1) {
				mvpView.netWorkFail();
			}
			
		}
	};
}
