/*
 * Pages a list for a ShouyiView: getData records the page and the refresh mode, and the shared
 * observer later gives replies to the view as a replacement or an appended list. isOK and endpage
 * are static, so every instance sees the same values.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.AShouyi;
import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.callback.ShouyiView;

public class AShouyiPresenter extends BasePresenter<ShouyiView> {
	public static   boolean isOK = false;
	private boolean refresh;
	public static int endpage = -1;
	private int page;
	private ObserverProgress<JsonDataListResponse<AShouyi>> observer = new ObserverProgress<JsonDataListResponse<AShouyi>>() {
		

		@Override
		public void onNext(JsonDataListResponse<AShouyi> t) {
			if (refresh) {
				mvpView.refreshList1(t.getData());
			} else {
				mvpView.addList1(t.getData());
			}
		}

		@Override
		protected void error(Throwable e) {
			// With isOK false, only a first-page failure reaches the view; errors on later pages
			// produce no view call.
			if (isOK) {
				mvpView.noData();
			}else{
				if(page == 1){
					mvpView.netWorkFail();
				}
			}
		}

		@Override
		protected void completed() {
			if (mvpView!=null) {
				mvpView.completed();
			}else{
				mvpView = getView();
				mvpView.completed();
			}
		}
	};
	
	public void getData(Context mContext, int zid, String accesstoken, String time, int page, boolean refresh) {
		mvpView = getView();
		this.refresh = refresh;
		this.page = page;
		// -1 means no last page is known; with endpage 3, page 4 calls endPage and leaves the
		// observer untouched.
		if (endpage != -1) {
			if (page<=endpage) {
				observer.setContext(mContext);
			}else{
				mvpView.endPage();
			}
		}else{
			observer.setContext(mContext);
		}
	}
}
