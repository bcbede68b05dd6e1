/*
 * Mosby view contract for refreshed and added BrandsPLUData lists, a network-failure signal and an
 * endPull callback.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.BrandsPLUData;

import java.util.List;

public interface BrandsPLUView extends MvpView {
	
	void reFreshSuccess(List<BrandsPLUData> list);
	void addSuccess(List<BrandsPLUData> list);
	void onNetworkFail();
	void endPull();

}
