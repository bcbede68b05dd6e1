/*
 * Receives broadcasts from the push service, logs each one with all its extras, and picks a branch
 * by the intent action. Only the notification-opened branch does more than log: it parses the
 * extra JSON into an ATanChuang model and hands it to Tiaozhuan.showDialog. The url, id and iid
 * fields carry values from that parse to the model build.
 */
package com.renbezo.plush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renbezo.base.ATanChuang;
import com.renbezo.utils.Tiaozhuan;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * These are instance fields, unlike type and item_id, so a key missing from a later
	 * notification leaves the value this receiver object stored before.
	 */
	private String url;
	private String id;
	private String iid;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs before the action check, so every broadcast, handled or not, is logged
		// in full.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + printBundle(bundle));

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle
					.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
				.getAction())) {
			Log.d(TAG,
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString("cn.jpush.android.MESSAGE"));
			processCustomMessage(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle
					.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			String type = "";
			String item_id = null;
			try {
				// type is read from the top level of the extra JSON, the other four values from
				// its nested map object; for {"type":"x","map":{"id":"7"}}, type becomes "x" and
				// id "7", while url, iid and item_id are not assigned.
				JSONObject jo = new JSONObject(bundle
						.getString("cn.jpush.android.EXTRA"));
				JSONObject json = null;
				try {
					json = jo.getJSONObject("map");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					type = jo.getString("type");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// When map is absent, json stays null, so this call throws a NullPointerException
				// that only the outer catch takes, and none of the four map values is read.
				try {
					url = json.getString("url");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					id = json.getString("id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					iid = json.getString("iid");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					item_id = json.getString("item_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
			}
			// The dialog is built even when parsing failed: an empty type (Tiaozhuan opens nothing for
			// it) and null for any other value not found.
			ATanChuang atantu = new ATanChuang();
			atantu.setType(type);
			ATanChuang.MapATanChuang map = new ATanChuang.MapATanChuang();
			map.setId(id);
			map.setIid(iid);
			map.setUrl(url);
			map.setItem_id(item_id);
			atantu.setMap(map);
			Tiaozhuan to = new Tiaozhuan();
			to.showDialog(atantu,context);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
				.getAction())) {
			boolean connected = intent.getBooleanExtra(
					"cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Reads each key with the getter for its type: the notification id as int, the connection
		// flag as boolean, the extra as JSON with one output line per top-level key, and
		// everything else as a string. Each entry starts with a newline, so an empty bundle gives
		// an empty string.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty extra is skipped with only an info log; text that is not JSON logs an
				// error and adds nothing for that key.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "
								+ json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void processCustomMessage(Context context, Bundle bundle) {

	}
}
