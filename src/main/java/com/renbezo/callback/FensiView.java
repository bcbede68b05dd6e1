/*
 * Mosby view contract for FensiInfo lists and a count, with separate refresh and add callbacks for
 * each, plus status signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.FensiInfo;

import java.util.List;

public interface FensiView extends MvpView {

	void refreshList1(List<FensiInfo> list);
	void addList1(List<FensiInfo> list);
	void netWorkFail();

	void noData();

	void completed();

	void endPage();

	/**
	 * Counts arrive as String, not as a number.
	 */
	void addCount(String count);

	void refreshCount(String count);

}
