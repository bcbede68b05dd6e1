/*
 * Gathers static helpers for dp/px conversion, toasts, the soft keyboard, date and time pickers,
 * confirmation and promo dialogs, clipboard copying, search history, camera checks and opening
 * goods screens. No fields hold state between calls. Each method works only from its arguments,
 * system services and preference storage. The navigation helpers build an Intent that carries the
 * bean under the "good" extra and set FLAG_ACTIVITY_NEW_TASK before starting the screen. The
 * detail helpers first log analytics event "016" with the item id, and the share helpers for map
 * beans hand a one-picture list to FenxiangUtil.
 */
package com.renbezo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.CityAdapter;
import com.renbezo.base.OnBaseOperationListener;
import com.renbezo.bean.AdBean;
import com.renbezo.bean.CityBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortDataDetailBean;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.bean.TljInfo;
import com.renbezo.shoppingdiary.AJingxuanActivity;
import com.renbezo.shoppingdiary.GoodsDetailActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShareActivity;
import com.renbezo.shoppingdiary.SortDetailActivity;
import com.renbezo.shoppingdiary.WebTaoActivity;
import com.renbezo.shoppingdiary.WebTaoJingXuanActivity;
import com.renbezo.shoppingdiary.WebTaoNotJingXuanActivity;
import com.renbezo.view.ui.AdDialog;
import com.renbezo.view.ui.CodeDialog;
import com.renbezo.view.ui.JifenExchangeDialog;
import com.renbezo.view.ui.OpenRedDialog;
import com.renbezo.view.ui.RedBagDialog;
import com.renbezo.view.ui.RedDialog;
import com.renbezo.view.ui.RedPackDialog;
import com.renbezo.view.ui.ServesDialog;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 应用程序的工具类，包放一些零散代码实现的功能
 */
public class DisplayUtil {
	private static final String TAG = "DisplayUtil";

	/**
	 * Multiplies by the display density and adds 0.5 so the int cast rounds to the nearest pixel
	 * for positive values; for example, 11 dp at density 1.5 gives 16.5 + 0.5 = 17 px.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Inverse of dip2px with the same +0.5 rounding; for example, 17 px at density 1.5 gives 11.33
	 * + 0.5, which truncates to 11 dp.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static void showShortToast(Context mContext, String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showShortToast(Context mContext, int res) {
		Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context mContext, String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
	}

	public static void showLongToast(Context mContext, int res) {
		Toast.makeText(mContext, res, Toast.LENGTH_LONG).show();
	}

	/**
	 * 软键盘是否显示
	 * 
	 * @return
	 */
	public static boolean isInputMethodShowing(Activity mContext) {

		// Reports whether the currently focused view is the input method's active target; with no
		// input method manager the answer is false.
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (imm != null) {
			boolean active = imm.isActive(mContext.getCurrentFocus());
			return active;
		}
		return false;
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param context
	 */
	public static void hideInputMethod(Activity context) {
		try {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// A null focused view would throw on getWindowToken; the surrounding catch swallows
			// that, so the call is a no-op instead of a crash.
			if (imm != null && imm.isActive(context.getCurrentFocus())) {
				// 关闭软键盘
				imm.hideSoftInputFromWindow(context.getCurrentFocus()
						.getWindowToken(), 0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 直接弹出键盘. *
	 * 
	 * @param mEtSearch
	 */
	public static void displayInputMethod(EditText mEtSearch) {
		// The view must be focusable and hold focus before showSoftInput, because the input method
		// only attaches to the focused view.
		mEtSearch.setFocusable(true);
		mEtSearch.setFocusableInTouchMode(true);
		mEtSearch.requestFocus();
		InputMethodManager m = (InputMethodManager) mEtSearch.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		m.showSoftInput(mEtSearch, 0);
	}

	public static void showDatePickerDialog(Context context, String title,
			DatePickerDialog.OnDateSetListener callback) {
		// Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so the picker
		// opens on today without adjustment.
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(context,
				callback, calendar.get(Calendar.YEAR), calendar
						.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		datePickerDialog.setTitle(title);
		datePickerDialog.show();
	}

	public static void showTimePickerDialog(Context context, String title,
			TimePickerDialog.OnTimeSetListener callback) {

		// The final true selects the 24-hour layout; the picker starts at the current hour and
		// minute.
		TimePickerDialog timePickerDialog = new TimePickerDialog(context,
				callback, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
				Calendar.getInstance().get(Calendar.MINUTE), true);
		timePickerDialog.setTitle(title);
		timePickerDialog.show();
	}

	public static void spaceFiltering(EditText et, int number) {
		// 拒绝含有半角或全角空格的输入
		InputFilter filter_space = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				for (int i = 0; i < source.toString().length(); i++) {
					if (" ".endsWith(String.valueOf(source.charAt(i)))
							|| "　".endsWith(String.valueOf(source.charAt(i)))) {

						return "";
					}
				}
				return null;
			}
		};
		// Replaces any filters already on the EditText, so the length cap and the space filter are
		// the only ones left.
		et.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(number), filter_space });
	}

	public static void showExitDialog(final Context mContext) {

		new SweetAlertDialog.Builder(mContext)
				.setTitle("您还没有保存收获地址")
				.setMessage("是否保存？")
				.setCancelable(false)
				.setNegativeButton("去保存",
						new SweetAlertDialog.OnDialogClickListener() {
							@Override
							public void onClick(
									Dialog dialog,
									int which) {

							}
						})
				.setPositiveButton("继续退出",
						new SweetAlertDialog.OnDialogClickListener() {
							// The cast requires mContext to be an Activity; any other Context
							// throws ClassCastException when this button is pressed.
							@Override
							public void onClick(
									Dialog dialog,
									int which) {
								dialog.dismiss();
								((Activity) mContext).finish();

							}
						}).show();
	}

	/**
	 * 使用dialog展示listview
	 *
	 * @param context
	 * @param title
	 *            dialog标题
	 */
	public static void showCityBeanDialog(Context context,
			final Boolean isProvince, String title,
			final List<CityBean> cityBeanDatas,
			final OnBaseOperationListener listener) {
		// The dialog is themed through a ContextThemeWrapper, while the list layout is inflated
		// from the plain context.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
				R.style.MyDialog1));
		builder.setTitle(title);
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.addressdialog, null);
		ListView listView = (ListView) layout.findViewById(R.id.lv_address);
		CityAdapter categoryAdapter = new CityAdapter(context, cityBeanDatas);
		listView.setAdapter(categoryAdapter);
		final AlertDialog dialog = builder.create();
		// Zero spacing lets the list fill the dialog edge to edge.
		dialog.setView(layout, 0, 0, 0, 0);
		dialog.show();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The callback gets the clicked position together with isProvince, so one listener
				// can tell a province pick from a city pick before the dialog closes.
				listener.onBaseOperationListener(position, isProvince);
				dialog.dismiss();
			}
		});
	}

	public static void showiOSDialog(Context mContext, String title,
			String message) {
		new SweetAlertDialog.Builder(mContext)
				.setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("确定",
						new SweetAlertDialog.OnDialogClickListener() {
							@Override
							public void onClick(Dialog dialog, int which) {

							}
						}).show();
	}

	public static void showiOSCallBackDialog(Context mContext, String title,
			String message, SweetAlertDialog.OnDialogClickListener listener) {
		// The caller's listener handles the confirm button and decides whether to dismiss; only
		// the cancel button dismisses on its own.
		new SweetAlertDialog.Builder(mContext)
				.setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("确定", listener)
				.setNegativeButton("取消",
						new SweetAlertDialog.OnDialogClickListener() {
							@Override
							public void onClick(Dialog dialog, int which) {
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Same as the overload above, but the confirm button's label comes from msgtitle.
	 */
	public static void showiOSCallBackDialog(Context mContext, String title,
			String message, String msgtitle,
			SweetAlertDialog.OnDialogClickListener listener) {
		new SweetAlertDialog.Builder(mContext)
				.setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(msgtitle, listener)
				.setNegativeButton("取消",
						new SweetAlertDialog.OnDialogClickListener() {
							@Override
							public void onClick(Dialog dialog, int which) {
								dialog.dismiss();
							}
						}).show();
	}

	public static void showCode(final Context mContext) {
		new CodeDialog.Builder(mContext)
				.setPositiveButton("提交",
						new CodeDialog.OnDialogClickListener() {
							@Override
							public void onClick(Dialog dialog, int which,
									String message) {
								// The entered text is broadcast under the "data" extra for any
								// receiver registered for this action; the dialog itself is not
								// dismissed here.
								mContext.sendBroadcast(new Intent(
										"www.qiesouquan.code").putExtra("data",
										message));
							}
						}).show();
	}

	public static void showServes(final Context mContext) {
		new ServesDialog.Builder(mContext).show();
	}

	public static void showAdDialog(final Context mContext,
			final AdBean adBean) {
		new AdDialog.Builder(mContext, adBean).show();
	}

	public static void showExchange(final Context mContext,
			final String exchange, final String des) {
		new JifenExchangeDialog.Builder(mContext, exchange, des).show();
	}

	public static void showOpen(final Context mContext, final String result) {
		// Only the constructor runs and no show() is called here, so whether the dialog appears
		// depends on the dialog class.
		new OpenRedDialog(mContext, result);
	}

	public static void showRedOpen(final Context mContext, final String result) {
		new RedBagDialog(mContext, result);
	}

	public static void showRedPackDialog(final Context mContext,
			final int count, final String result) {
		new RedPackDialog.Builder(mContext, count, result).show();
	}

	public static void showRedDialog(Context mContext,
			RedDialog.CallBack callBack) {
		new RedDialog(mContext, callBack);
	}

	/**
	 * The dialog offers only the update button and is built non-cancelable; pressing the button
	 * hands downurl to UpdateManager, which shows the download dialog.
	 */
	public static void showdialog(final Context mContext, String message,
			final String downurl) {
		new SweetAlertDialog.Builder(mContext)
				.setTitle("购物日记有新版本可升级").setMessage(message)
				.setCancelable(false)
				.setPositiveButton("立即更新", new SweetAlertDialog.OnDialogClickListener() {
					@Override
					public void onClick(Dialog dialog, int which) {
						UpdateManager updateManager = new UpdateManager(mContext);
						updateManager.showDownloadDialog(downurl);

					}
				}).show();
	}

	public static boolean isCameraCanUse() {
		boolean canUse = true;
		Camera mCamera = null;
		// Opening the camera and writing its parameters back exercises real access. Any exception,
		// including one from a null camera, yields false.
		try {
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);

		} catch (Exception e) {
			canUse = false;
		}
		// The camera is released in both outcomes so this check never keeps the device locked.
		if (mCamera != null) {
			mCamera.release();
		}
		return canUse;
	}

	public static void copyText(Context context, String text) {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText("Label", text));

		DisplayUtil.showLongToast(context, "分享内容已复制");

		// The copied text is also stored under "qiesouquan_copy" in shared preferences, so it
		// persists after the clipboard changes.
		SharedPreferencesUtils.setSharedPreferences("qiesouquan_copy", text,
				context);
	}

	/**
	 * Same as copyText above, but the toast shows the caller's message.
	 */
	public static void copyText(Context context, String text,
			String showInfo) {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText("Label", text));

		DisplayUtil.showLongToast(context, showInfo);

		SharedPreferencesUtils.setSharedPreferences("qiesouquan_copy", text,
				context);
	}

	public static void saveData(Context context, String keyword) {
		boolean isTrue = true;
		SpUtils spUtils = new SpUtils(context);
		List<String> strings = spUtils.loadList();
		// A keyword that already appears anywhere in the list leaves storage untouched, so no
		// duplicates are added.
		for (int i = 0; i < strings.size(); i++) {
			if (keyword.equals(strings.get(i))) {
				isTrue = false;
			}
		}
		// 去重
		if (isTrue) {
			// The newest keyword goes first. At 6 or more entries the last one is dropped before
			// inserting, so the size stays fixed; below that the list grows by one. For example, 5
			// entries become 6, and 6 stay 6.
			if (strings.size() > 5) {
				strings.remove(strings.size() - 1);
				strings.add(0, keyword);
			} else {
				strings.add(0, keyword);
			}
			spUtils.saveList(strings);
		}

	}

	public static void gotoWebTao(Context context, HomeGoodsInfo data) {
		// putExtra needs a Serializable or Parcelable overload, so each bean passed as "good" must
		// implement one. NEW_TASK allows starting from a non-Activity context.
		Intent mIntent = new Intent(context, WebTaoActivity.class);
		mIntent.putExtra("good", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);

	}

	public static void gotoWebTaoJingXuan(Context context,
			HomeGoodsInfoJingXuan data) {
		Intent mIntent = new Intent(context, WebTaoJingXuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);

	}

	public static void gotoWebTaoNotJingXuan(Context context, MapDataBean data) {
		Intent mIntent = new Intent(context, WebTaoNotJingXuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);

	}

	/**
	 * Opens the same screen as gotoWebTaoNotJingXuan, but carries a SortMapDataBean under "good".
	 */
	public static void gotoWebTaoSortNotJingXuan(Context context,
			SortMapDataBean data) {
		Intent mIntent = new Intent(context, WebTaoNotJingXuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);

	}

	public static void gotoDetail(Context context, HomeGoodsInfo data) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The analytics map holds only strings, so ids from other bean types are turned into text
		// by concatenating an empty string.
		map.put("去详情页", data.getNum_iid());
		MobclickAgent.onEvent(context, "016", map);

		Intent mIntent = new Intent(context, GoodsDetailActivity.class);
		mIntent.putExtra("good", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	public static void gotoDetail1(Context context, MapDataBean data) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("去详情页", data.getNum_iid() + "");
		MobclickAgent.onEvent(context, "016", map);

		Intent mIntent = new Intent(context, GoodsDetailActivity.class);
		mIntent.putExtra("good", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	/**
	 * The "typechange" value tells AJingxuanActivity which bean type sits in "good": 0 for
	 * HomeGoodsInfoJingXuan, 1 for MapDataBean, 2 for SortMapDataBean and 3 for TljInfo. Each
	 * caller must keep that pairing.
	 */
	public static void gotoMianDanJingXuan(Context context, TljInfo data) {
		Intent mIntent = new Intent(context, AJingxuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.putExtra("typechange", 3);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	public static void gotoDetailJingXuan(Context context,
			HomeGoodsInfoJingXuan data) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("去详情页", data.getGoodsID());
		MobclickAgent.onEvent(context, "016", map);

		Intent mIntent = new Intent(context, AJingxuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.putExtra("typechange", 0);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	public static void gotoDetailNotJingXuan(Context context, MapDataBean data) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("去详情页", data.getNum_iid() + "");
		MobclickAgent.onEvent(context, "016", map);

		Intent mIntent = new Intent(context, AJingxuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.putExtra("typechange", 1);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	public static void gotoSortDetail(Context context, SortMapDataBean data) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("去详情页", data.getNum_iid() + "");
		MobclickAgent.onEvent(context, "016", map);
		Intent mIntent = new Intent(context, AJingxuanActivity.class);
		mIntent.putExtra("good", data);
		mIntent.putExtra("typechange", 2);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	/**
	 * Unlike the overload above, this one sends only the category id and name, not a bean.
	 */
	public static void gotoSortDetail(Context context, SortDataDetailBean.DataBean dataBean) {
		Intent mIntent = new Intent(context, SortDetailActivity.class);
		mIntent.putExtra("id", dataBean.getId());
		mIntent.putExtra("title", dataBean.getName());
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	public static void gotoShare(Context context, HomeGoodsInfo data) {
		Intent mIntent = new Intent(context, ShareActivity.class);
		mIntent.putExtra("data", data);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	public static void gotoShare1(Context context, MapDataBean data) {
		// The single picture URL is wrapped in a resizable one-element list, and the numeric id is
		// turned into a String for the share call.
		FenxiangUtil.fenShare(context, new ArrayList<>(Arrays.asList(data.getPict_url())), "" + data.getNum_iid(), data.getTitle());
	}

	public static void gotoShare2(Context context, SortMapDataBean data) {
		FenxiangUtil.fenShare(context, new ArrayList<>(Arrays.asList(data.getPict_url())), "" + data.getNum_iid(), data.getTitle());
	}

	public static void gotoShareJingXuan(Context context,
			HomeGoodsInfoJingXuan data) {
		FenxiangUtil.fenShare(context, new ArrayList<>(Arrays.asList(data.getPic())), data.getGoodsID(), data.getTitle());
	}

	public static void gotoShareNotJingXuan(Context context,
			MapDataBean data) {
		// Delegates to gotoShare1, so both share MapDataBean data the same way.
		gotoShare1(context, data);
	}

	public static void showntegral(Context context, String data) {
		Toast toast = new Toast(context);
		// Builds a toast from a custom layout; concatenating "" turns a null data into the text
		// "null" rather than throwing.
		View view = View.inflate(context, R.layout.toast_jifen, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_info);
		tv.setText(data + "");
		toast.setView(view);
		// The toast is centered and shifted 70 pixels downward.
		toast.setGravity(Gravity.CENTER, 0, 70);
		toast.show();
	}
}
