package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.base.AShouyi;

import java.util.List;

/**
 * The element type AShouyi comes from com.renbezo.base, not from the bean package.
 */
public interface ShouyiView extends MvpView {

	void refreshList1(List<AShouyi> list);
	void addList1(List<AShouyi> list);
	void netWorkFail();

	void noData();

	void completed();

	void endPage();

}
