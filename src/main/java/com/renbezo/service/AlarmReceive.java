/*
 * Turns an alarm broadcast into one status-bar reminder that a saved goods item is about to go on
 * sale. onReceive stores the context and the serialized goods in fields and, for flag 1, calls
 * showNotification, which reads those fields, so it works only after onReceive has set them. Id 0
 * is cancelled first and reused when posting, so a new reminder replaces the previous one. Tapping
 * opens the coupon page when the goods carries public coupons, otherwise the shopping page.
 */
package com.renbezo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;

import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShoppingActivity;
import com.renbezo.shoppingdiary.YouHuiActivity;

public class AlarmReceive extends BroadcastReceiver {
	private final static String TAG = "AlarmReceive";
	private Context mContext;
	private HomeGoodsInfo goods;
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		NotificationManager notificationManager  = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(0);
		// A missing flag reads as 0, which matches no case, so nothing is shown.
		int flag = intent.getIntExtra("flag", 0);
		goods = (HomeGoodsInfo) intent.getSerializableExtra("goods");
		String title = goods.getTitle();
		switch (flag) {
			case 1:
				showNotification("娜姐帮", "娜姐帮提醒：您设置的商品即将开卖", title, flag);
				break;
		}
	}
	private void showNotification(String ticker, String title, String content, int flag) {
		NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification.Builder(mContext)
						.setSmallIcon(R.mipmap.ic_najiebang)
						.setTicker(ticker)
						.setWhen(System.currentTimeMillis())
						.setContentTitle(title)
						.setContentText(content)
						.getNotification();
		// FLAG_AUTO_CANCEL 该通知能被状态栏的清除按钮给清除掉
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// FLAG_SHOW_LIGHTS 使用LED灯提醒
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		PendingIntent resultPendingIntent = null;

		AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		int ringerMode = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
		if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
			notification.defaults = Notification.DEFAULT_LIGHTS;
			// Android reads this as a 100 ms pause followed by 250 ms of vibration.
			notification.vibrate = new long[]{100, 250};
		} else {
			notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
		}

		notification.ledARGB = Color.BLUE;
		// 闪光时间，毫秒
		notification.ledOnMS = 5000;

		switch (flag) {
			case 1://跳转至对应平台购买
				Intent firstIntent;
				if(goods.getPublicCoupons() != null){
					firstIntent = new Intent(mContext, YouHuiActivity.class);
					firstIntent.putExtra("wapurl", goods.getPublicCoupons().getWapurl());
					firstIntent.putExtra("is_speciallink", goods.getIs_speciallink());
				}else{
					firstIntent = new Intent(mContext, ShoppingActivity.class);
				}
				// Needed because the activity is started from outside any activity task.
				firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				firstIntent.putExtra("clickurl", goods.getClickurl());
				firstIntent.putExtra("imagurl", goods.getImgurl());
				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
				// its extras, so a tap opens the goods of the latest alarm.
				resultPendingIntent = PendingIntent.getActivity(mContext, 0, firstIntent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				break;
		}
		notification.contentIntent = resultPendingIntent;
		notificationManager.notify(0, notification);
	}
}
