/*
 * Binds hot-sale goods rows in a list: title, image, sales count, struck-through old price, source
 * icon, an optional rank badge, and a price reduced by a public coupon when one exists. Three
 * buttons per row send the user to login when no uid is stored. Otherwise one opens sharing and
 * the other two call DataUtils.addCollect with the shared observer ob. A button is disabled before
 * its request, and ob turns view1 and view2 back on, so those fields must point at the clicked
 * buttons. del reuses the same observer for deletions.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShareActivity;
import com.renbezo.shoppingdiary.WebTaoActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.text.DecimalFormat;
import java.util.List;

import rx.Subscription;

public class HotSaleAdapter extends CommonAdapter<HomeGoodsInfo> {

	/**
	 * Static, so it holds the context of the most recently built adapter; ob and every click
	 * handler use it.
	 */
	private static Context ctx;
	/**
	 * Reloaded from shared preferences on each convert call; the click handlers test it at click
	 * time to choose between the login screen and the request.
	 */
	private String uid;
	protected Subscription subscription;
	/**
	 * The r1 and r2 views last bound or clicked; ob and del enable or disable only these two
	 * views.
	 */
	private RelativeLayout view1, view2;
	/**
	 * Passed unchanged to DataUtils.addCollect; r1 sends it with status "collect" and r2 with
	 * status2 "praise".
	 */
	private String type = "2";
	private String status2 = "praise";// 点赞
	private String num_iid;
	private String status = "collect";
	private boolean isShouYe;

	/**
	 * One observer shared by every row: a network error shows a toast and re-enables view1 and
	 * view2, completion re-enables them, and each result shows the server's info text.
	 */
	private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {

		@Override
		protected void error(Throwable e) {
			DisplayUtil.showShortToast(ctx, R.string.no_network);
			view1.setEnabled(true);
			view2.setEnabled(true);
		}

		@Override
		protected void completed() {
			view1.setEnabled(true);
			view2.setEnabled(true);
		}

		@Override
		public void onNext(JsonBase base) {
			DisplayUtil.showShortToast(ctx, base.getInfo());
		}
	};
	private String price;

	public HotSaleAdapter(Context context, List<HomeGoodsInfo> datas, boolean isShouYe) {
		super(context, datas, R.layout.hf_item);
		ctx = context;

		this.isShouYe = isShouYe;
	}

	@Override
	public void convert(ViewHolder holder, final HomeGoodsInfo data) {
		uid = SharedPreferencesUtils.getSharedPreferences("uid", ctx);
		holder.setText(R.id.hf_item_name_tv, data.getTitle());
		// The default image is set first, so the row starts from it before the goods URL is
		// applied.
		holder.setImageView(R.id.hf_item_goods_imag, R.mipmap.ic_default);
		holder.setImageView(R.id.hf_item_goods_imag, data.getImgurl());
		ProgressBar mProgressBar = (ProgressBar) holder.getView(R.id.hf_progessBar);
		holder.setText(R.id.hf_item_volume_tv, "已有" + data.getDay_volume() + "人购买");
		TextView old = (TextView) holder.getView(R.id.hf_oldPrice_tv);
		// Marks the original price as struck through; setFlags replaces the paint's other flags.
		old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		old.setText("￥" + data.getOldprice());
		// Values other than "1" and "2" set no source icon here.
		if ("1".equals(data.getIstmall())) {
			holder.setImageView(R.id.hf_item_resource_img, R.mipmap.tao);
		} else if ("2".equals(data.getIstmall())) {
			holder.setImageView(R.id.hf_item_resource_img, R.mipmap.tmall);
		}
		int position = holder.getPosition();
		TextView topTv = (TextView) holder.getView(R.id.tv_top);
		// Rank badge for the first 50 rows of the home list: position 0 shows "1" and position 49
		// shows "50"; later rows and other lists hide it.
		if (isShouYe && position < 50) {
			topTv.setText(Integer.valueOf(position + 1).toString());
			topTv.setVisibility(View.VISIBLE);
		} else {
			topTv.setVisibility(View.GONE);
		}

		// Share button: with no uid it opens login, otherwise it passes the goods object to
		// ShareActivity; NEW_TASK lets the start work from a non-Activity context.
		holder.setOnClickListener(R.id.hf_item_r3, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(uid)) {
					// 没有登录
					Intent intent1 = new Intent(ctx, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent1);
				} else {
					// 已经登录
					Intent intent = new Intent(ctx, ShareActivity.class);
					intent.putExtra("data", data);
					// 以新的任务栈启动此Activity
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent);
				}
			}

		});
		view2 = (RelativeLayout) holder.getView(R.id.hf_item_r2);
		holder.setOnClickListener(R.id.hf_item_r2, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(uid)) {
					// 没有登录
					Intent intent1 = new Intent(ctx, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent1);
				} else {
					// 已经登录
					num_iid = data.getNum_iid();
					// Rebinds view2 to the clicked view, so ob re-enables this exact button when
					// the request ends.
					view2 = (RelativeLayout) v;
					view2.setEnabled(false);
					subscription = DataUtils.addCollect(ctx, type, num_iid, status2, ob);

				}

			}
		});
		view1 = (RelativeLayout) holder.getView(R.id.hf_item_r1);
		holder.setOnClickListener(R.id.hf_item_r1, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(uid)) {
					// 没有登录
					Intent intent1 = new Intent(ctx, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent1);
				} else {
					// 已经登录
					num_iid = data.getNum_iid();

					// Same pattern as r2 but with the "collect" status; the button stays disabled
					// until ob's completed or error runs.
					view1 = (RelativeLayout) v;
					view1.setEnabled(false);
					subscription = DataUtils.addCollect(ctx, type, num_iid, status, ob);

				}

			}
		});

		TextView priceView = (TextView) holder.getView(R.id.hf_price_tv);
		// Coupon branch: shows the price minus the coupon, the coupon panel and its claim
		// progress; without a coupon only the plain price is shown.
		if (data.getPublicCoupons() != null) {

			float price = Float.valueOf(data.getPrice());
			float coupons = Float.valueOf(data.getPublicCoupons().getPrice());// 优惠券额度
			DecimalFormat decimalFormat = new DecimalFormat("##0.0");// 构造方法的字符格式这里如果小数不足1位,会以0补足.
			// E.g. price 39.9 and coupon 10 give 29.9 and the text "￥29.9"; the one-decimal format
			// hides float rounding noise.
			String p = decimalFormat.format(price - coupons);// format 返回的是字符串
			String currentPriceText = "￥" + p;
			SpannableString priceString = new SpannableString(currentPriceText);
			// Only the first character, the currency sign, gets the 18 px size.
			priceString.setSpan(new AbsoluteSizeSpan(18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字号

			priceView.setText(priceString);

			holder.setVisibility(R.id.hf_item_phoneYouHui, true);
			int total = Integer.parseInt(data.getPublicCoupons().getTotal());
			int remain = Integer.parseInt(data.getPublicCoupons().getRemain());
			// Computed in integer arithmetic before widening, e.g. total 200 and remain 50 give
			// 150*100/200 = 75; a total of 0 throws ArithmeticException.
			float percent = (total - remain) * 100 / total;
			int percent1 = Math.round(percent);// 四舍五入
			String percent2 = Integer.toString(Math.round(percent)) + "%";

			mProgressBar.setProgress(percent1);
			holder.setText(R.id.hf_qianggou_num, "已抢购" + percent2);

			String spanText = "剩余" + data.getPublicCoupons().getRemain() + "张";
			int spanlength = spanText.length();
			SpannableStringBuilder builder = new SpannableStringBuilder(spanText);
			ForegroundColorSpan goldSpan1 = new ForegroundColorSpan(Color.RED);
			// Indices 2 to length-1 cover just the remaining count, e.g. in "剩余35张" the span
			// covers "35".
			builder.setSpan(goldSpan1, 2, spanlength - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.setText(R.id.hf_shenyu, spanText);

			// Tapping the row opens WebTaoActivity with the goods object under "good".
			holder.setOnClickListener(R.id.hf_item_rl1, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ctx, WebTaoActivity.class);
					intent.putExtra("good", data);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent);
				}
			});
		} else {
			holder.setVisibility(R.id.hf_item_phoneYouHui, false);
			price = "￥" + data.getPrice();
			SpannableString priceSpannableString = new SpannableString(price);
			priceSpannableString.setSpan(new AbsoluteSizeSpan(18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字号

			priceView.setText(priceSpannableString);
			holder.setOnClickListener(R.id.hf_item_rl1, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ctx, WebTaoActivity.class);
					intent.putExtra("good", data);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent);
				}
			});
		}

	}

	/**
	 * Disables both tracked buttons, then sends the delete through DataUtils with the shared
	 * observer, which re-enables them when the call finishes or fails.
	 */
	public void del(String uid, String type, String aid) {
		view1.setEnabled(false);
		view2.setEnabled(false);
		subscription = DataUtils.delete(ctx, uid, type, aid, ob);

	}

}
