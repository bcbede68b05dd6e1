/*
 * Drives a shipping-address screen: it loads the user, builds the province and city picker lists,
 * tracks the chosen ids and saves the address. getUserInfo fetches the user, and its observer
 * stores it, builds the city data, then tells the view to show either an empty form or the saved
 * address. City JSON comes from a string cached in shared preferences, or on first use from the
 * citydata.json asset, which is then cached. Picker taps arrive in onBaseOperationListener, which
 * updates the current province or city id that getData later sends along with the form fields.
 */
package com.renbezo.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.base.OnBaseOperationListener;
import com.renbezo.bean.CityBean;
import com.renbezo.bean.User;
import com.renbezo.callback.UserAddressView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAddressPresenter extends BasePresenter<UserAddressView> implements
		OnBaseOperationListener {
	private User user;
	/**
	 * provinceList comes from the msg.allcity array. cityList holds one province's cities, looked
	 * up in msg under that province id.
	 */
	private List<CityBean> cityList, provinceList;
	// 是否可编辑
	private boolean isEdit = false;
	private UserAddressView addressView;
	private Context mContext;
	// 当前选择的省
	private String currentProvinceId = "-1";
	// 当前选择的市
	private String currentCityId = "-1";

	/**
	 * The context is used for preferences, assets and dialogs, and exitView casts it to Activity,
	 * so it must be one.
	 */
	public UserAddressPresenter(Context context) {
		mContext = context;
	}

	/*
	 * 获取用户信息
	 */
	public void getUserInfo() {
		addressView = getView();
		observer.setContext(mContext);
		subscription = DataUtils.getUser(mContext, observer);
	}

	/**
	 * 获取省市信息
	 */
	private void getCityList() {

		// A non-empty cached string skips the asset read; it is the same JSON that getCity1List
		// stores.
		if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferences(
				"shouhuo_city", mContext))) {

			getCity1List(SharedPreferencesUtils.getSharedPreferences(
					"shouhuo_city", mContext));

		} else {
			// A Handler built with no arguments uses the current thread's looper, so the asset
			// read runs later on that same thread.
			Handler mHandler = new Handler();

			mHandler.post(new Runnable() {
				@Override
				public void run() {
					/**
					 * 从assets文件夹下读取城市数据文件
					 */
					ClassLoader cl = mContext.getClass().getClassLoader();
					InputStream in = cl
							.getResourceAsStream("assets/citydata.json");
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(in));
					StringBuilder builder = new StringBuilder();
					try {
						String line = null;
						while ((line = reader.readLine()) != null) {
							builder.append(line);
						}
						reader.close();

						// Read errors are caught and ignored here, so the lists stay unset and
						// both picker dialogs then show nothing.
						getCity1List(builder.toString());

					} catch (Exception e) {

					} finally {
						try {
							in.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

		}
	}

	/**
	 * Fills provinceList from msg.allcity. With a loaded user, it matches the saved province and
	 * city names to set the current ids; if several entries match, the last one wins. Without a
	 * user, it reads the city list under the key "-1". A res other than "1", or unparsable JSON,
	 * reports getCityListFail.
	 */
	private void getCity1List(String info) {
		try {
			JSONObject jsonObject = new JSONObject(info);
			// The text is cached as soon as it parses, before res is checked, so even a reply
			// whose res is not "1" is stored and reused next time.
			SharedPreferencesUtils.setSharedPreferences("shouhuo_city", info,
					mContext);
			if (jsonObject.has("res")) {
				if ("1".equals(jsonObject.getString("res"))) {
					if (jsonObject.has("msg")) {
						JSONObject msgJSON = jsonObject.getJSONObject("msg");
						JSONArray array = msgJSON.getJSONArray("allcity");
						provinceList = new Gson().fromJson(
								array.toString(),
								new TypeToken<LinkedList<CityBean>>() {
								}.getType());
					}
					if (provinceList != null && provinceList.size() != 0) {
						if (user != null) {
							for (int i = 0; i < provinceList.size(); i++) {
								if (user.getShouhuo_province() != null
										&& user.getShouhuo_province().equals(
												provinceList.get(i).getName())) {
									currentProvinceId = provinceList.get(i)
											.getId();
								}
							}
							// If no province name matched, currentProvinceId is still "-1" and the
							// cities are looked up under that key.
							cityList = getCity2List(
									SharedPreferencesUtils
											.getSharedPreferences(
													"shouhuo_city", mContext),
									currentProvinceId);
							for (int i = 0; i < cityList.size(); i++) {
								if (user.getShouhuo_city() != null
										&& user.getShouhuo_city().equals(
												cityList.get(i).getName())) {
									currentCityId = cityList.get(i).getId();
								}
							}
						} else {
							cityList = getCity2List(
									SharedPreferencesUtils
											.getSharedPreferences(
													"shouhuo_city", mContext),
									"-1");
						}
					}
				} else {
					addressView.getCityListFail();
				}
			}

		} catch (JSONException e) {
			addressView.getCityListFail();
		}
	}

	/**
	 * Returns the cities stored under msg[value]; for example, value "12" reads msg.12. A missing
	 * key or a res other than "1" gives an empty list. Bad JSON also gives an empty list and calls
	 * getCityListFail.
	 */
	private LinkedList<CityBean> getCity2List(String cityInfo, String value) {
		LinkedList<CityBean> list = new LinkedList<CityBean>();
		try {
			JSONObject jsonObject = new JSONObject(cityInfo);
			if (jsonObject.has("res")) {
				if ("1".equals(jsonObject.getString("res"))) {
					if (jsonObject.has("msg")) {
						JSONObject msgJSON = jsonObject.getJSONObject("msg");
						if (msgJSON.has(value)) {
							JSONArray array = msgJSON.getJSONArray(value);
							list = new Gson().fromJson(array.toString(),
									new TypeToken<LinkedList<CityBean>>() {
									}.getType());
						}
					}
				}
			}

		} catch (JSONException e) {
			addressView.getCityListFail();
		}
		return list;
	}

	/**
	 * Does nothing until getCityList has filled provinceList.
	 */
	public void getProvinceDialog() {
		addressView = getView();
		if (provinceList != null) {
			DisplayUtil.showCityBeanDialog(mContext, true, "选择省份",
					provinceList, this);
		}

	}

	public void getCityDialgo() {
		addressView = getView();
		if (cityList != null) {
			DisplayUtil.showCityBeanDialog(mContext, false, "选择城市", cityList,
					this);
		}

	}

	/*
	 * 保存收货地址
	 */
	public void getData(String name, String phone, String address, String num) {
		// Sends the chosen ids, not names. A choice the user never changed keeps the id matched
		// from the saved address, or "-1".
		addressView = getView();
		changeAddress(mContext, name, currentProvinceId, currentCityId, phone,
				address, num);
	}

	public void changeAddress(Context context, String realname,
			String shouhuo_province, String shouhuo_city, String mobile,
			String shouhuo_address, String zipcode) {
		ob.setContext(context);
		subscription = DataUtils.address(context, realname, shouhuo_province,
				shouhuo_city, mobile, shouhuo_address, zipcode, ob);
	}

	private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {

		@Override
		public void onNext(JsonBase t) {
			// A reply that is not ok is shown with the same network-failure call as a transport
			// error.
			if (t.isOk()) {
				addressView.updateSuccess();
			} else {
				addressView.onNetworkFail();
			}
		}

		@Override
		protected void completed() {
			addressView.networkFinish();

		}

		@Override
		protected void error(Throwable e) {
			addressView.onNetworkFail();

		}

	};
	private ObserverProgress<User> observer = new ObserverProgress<User>() {

		@Override
		protected void completed() {
			addressView.networkFinish();
		}

		@Override
		protected void error(Throwable e) {
			addressView.onNetworkFail();
		}

		@Override
		public void onNext(User t) {
			// The user is stored before getCityList so that getCity1List can match the saved
			// province and city names.
			user = t;
			if (user != null) {
				getCityList();

				// The form counts as new only when all six fields are empty; any single filled
				// field shows the saved info.
				if (TextUtils.isEmpty(user.getRealname())
						&& TextUtils.isEmpty(user.getShouhuo_province())
						&& TextUtils.isEmpty(user.getShouhuo_city())
						&& TextUtils.isEmpty(user.getShouhuo_address())
						&& TextUtils.isEmpty(user.getMobile())
						&& TextUtils.isEmpty(user.getZipcode())) {
					addressView.addUserInfo();
				} else {
					addressView.onUserInfo(user);
				}
			} else {
				getCityList();
				addressView.addUserInfo();
			}
		}
	};

	/*
	 * 参数说明 @param args[0] 点击item的position args[1]
	 * 是否是省份，true表示省份，false表示城市
	 */
	@Override
	public void onBaseOperationListener(Object... args) {
		boolean isProvinceBean = (Boolean) args[1];
		int position = (Integer) args[0];
		if (isProvinceBean) {
			// 省份被点击
			addressView.showProvinceName(provinceList.get(position).getName());
			// Picking a province rebuilds cityList for that province but leaves currentCityId as
			// it was.
			currentProvinceId = provinceList.get(position).getId();
			// 更新当前选择省份下的城市
			cityList = getCity2List(SharedPreferencesUtils.getSharedPreferences(
					"shouhuo_city", mContext), currentProvinceId);

		} else {
			addressView.showCityName(cityList.get(position).getName());
			currentCityId = cityList.get(position).getId();
		}
	}

	/*
	 * 切换编辑或者保存
	 */
	public void setData() {
		addressView = getView();
		// Each call flips isEdit: leaving edit mode asks the view to check the input, and entering
		// it unlocks the fields.
		if (isEdit) {
			isEdit = false;
			addressView.judgeData();
		} else {
			isEdit = true;
			addressView.editView();
		}
	}

	/*
	 * 退出界面
	 */
	public void exitView() {
		addressView = getView();
		// While editing, the view is asked to confirm leaving; otherwise the activity closes at
		// once.
		if (isEdit) {
			addressView.exitDialog();
		} else {
			((Activity) mContext).finish();
		}
	}

}
