/*
 * Requests one page of a brand list for a zid with an HTTP GET through OkHttpManger. It parses the
 * JSON reply with Gson into BrandsPLUData items and gives them to the view as a replacement or an
 * appended page. The reply's endpage is stored per instance and stops later requests past it.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbezo.base.BasePresenter;
import com.renbezo.bean.BrandsPLUData;
import com.renbezo.callback.BrandsPLUView;
import com.renbezo.utils.OkHttpManger;
import com.renbezo.utils.OtherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BrandsPLUPresenter extends BasePresenter<BrandsPLUView> {
	private BrandsPLUView brandsPLUView;
	/**
	 * Per instance, unlike the static endpage of the other presenters; updated from each
	 * successful reply.
	 */
	private int endpage = -1;

	public void getBrandsPULList(Context context, final int isRefresh, int page, String zid) {
		brandsPLUView = getView();
		if (endpage!=-1) {
			if (page>endpage) {
				brandsPLUView.endPull();
				return;
			}
		}
		Map<String, String> params = new HashMap<>();
		// 第几页
		if (-1 != page) {
			// A page of -1 leaves the page parameter out of the query.
			params.put("page", String.valueOf(page));
		}
		params.put("zid", String.valueOf(zid));
		new OkHttpManger(context, new OkHttpManger.LoadDataCallback() {
			@Override
			public void onLoadSuccess(JSONObject json) {
				if (brandsPLUView != null) {
					List<BrandsPLUData> data = new ArrayList<>();
					if (json.has("ok")) {
						// optString turns a JSON boolean true into "true", so both true and "true"
						// pass; any other value, or no ok key at all, reports a network failure.
						if ("true".equals(json.optString("ok"))) {
							if (json.has("data")) {
								JSONObject jsonData = json.optJSONObject("data");
								if (jsonData != null) {
								     if (jsonData.has("endpage")) {
										 endpage = jsonData.optInt("endpage");
									}
									if (jsonData.has("list")) {
										int jsonType = OtherUtils.getJSONType(jsonData.optString("list"));
										Gson gson = new Gson();
										// A getJSONType result of 1 wraps the single list object
										// in a one-item list and 2 parses the array; any other
										// result delivers an empty list. An ok reply with no data
										// object or no list key calls no view method.
										if (1 == jsonType) {
											BrandsPLUData d = gson.fromJson(jsonData.optJSONObject("list").toString(), new TypeToken<BrandsPLUData>() {
											}.getType());
											data.add(d);
										} else if (2 == jsonType) {
											data = gson.fromJson(jsonData.optJSONArray("list").toString(), new TypeToken<List<BrandsPLUData>>() {
											}.getType());
										}
										if (1 == isRefresh) {
											brandsPLUView.reFreshSuccess(data);
										} else {
											brandsPLUView.addSuccess(data);
										}
									}
								}
							}
						} else {
							brandsPLUView.onNetworkFail();
						}
					} else {
						brandsPLUView.onNetworkFail();
					}
				}
			}

			@Override
			public void onLoadFailure(String str) {
				if (brandsPLUView != null) {
					brandsPLUView.onNetworkFail();
				}
			}
		}).get("http://www.shop.example/api/v1/brandlist.php", params);

	}

}
