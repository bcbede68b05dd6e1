/*
 * Builds and shares a product share poster: the screen lists candidate images, fetches the share
 * text and an embedded code, and renders an off-screen layout into a bitmap. On start,
 * processLogic reads the login preferences and the launching intent, fills the image strip and
 * requests the share text. That response chains into a second request whose image is drawn onto
 * the poster. Picking an image in the strip stores its URL in urlold and preloads it into bitmap.
 * The poster button then renders the composite poster into bitmap, which the WeChat share and save
 * buttons use. Fields written by these callbacks are shared by all later clicks.
 */
package com.renbezo.shoppingdiary;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.renbezo.adapter.A2Adpter;
import com.renbezo.base.JsonDataBeanResponse;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AGoodsInfo;
import com.renbezo.bean.AJingxuanBean;
import com.renbezo.bean.EwmTkl;
import com.renbezo.bean.Tkl;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the adapter's check callbacks: the list of selection indicators, and the URL of the
 * image the user picked.
 */
public class AFenxiangActivity extends AppCompatActivity implements A2Adpter.isCheckBox {
	
	@Bind(R.id.iv_back)
	RelativeLayout ivBack;
	@Bind(R.id.wenan)
	EditText wenan;
	@Bind(R.id.btn_wenan)
	Button btn_wenan;
	@Bind(R.id.fuzhi)
	Button fuzhi;
	@Bind(R.id.fenxiang)
	Button fenxiang;
	/**
	 * Image view inside the off-screen poster that receives the code image loaded by goodOb2.
	 */
	private ImageView imagefen2;
	private TextView yaoqingma;
	@Bind(R.id.linefenxinag)
	RelativeLayout linefenxinag;
	/**
	 * Poster image slot, filled with the picked image just before the poster is rendered.
	 */
	private ImageView line2image2;
	@Bind(R.id.chengimage)
	ImageView chengimage;
	private TextView title_shop;
	private TextView tv_coupon_data;
	private TextView priceLast;
	@Bind(R.id.genxin_lv)
	GridView genxin_lv;
	private TextView xiaoliang;
	private TextView yuanjia;
	/**
	 * URL of the currently picked image; selectPic and the poster-area click both reset it to an
	 * empty string.
	 */
	private String urlold;
	/**
	 * Selection indicators supplied by the adapter through check(List); they are reset to the
	 * default icon after a poster is made or dismissed.
	 */
	private List<ImageView> imageViews;
	DisplayMetrics dm;
	private List<String> listNew = new ArrayList<String>();
	@Bind(R.id.rl_wechat)
	RelativeLayout rl_wechat;
	@Bind(R.id.lv_friend)
	RelativeLayout lv_friend;
	/**
	 * Platform for the next createShareCard call, set by the WeChat and Moments click handlers.
	 */
	private volatile SHARE_MEDIA shareMedia;
	private UMImage image;
	@Bind(R.id.rl_save_pic)
	RelativeLayout rl_save_pic;
	/**
	 * Holds the picked image after check(String) loads it, and the rendered poster after selectPic
	 * runs; both sharing and saving read it.
	 */
	private Bitmap bitmap;
	@Bind(R.id.wenan_overview)
    LinearLayout wenan_overview;
	private AGoodsInfo aGoodsInfo;
	private String juanprice;
	private String yuanprice;
	private String stringNew;
	/**
	 * Full share text from the share-text response; tkl is cut out of it.
	 */
	private String itemShareStr;
	private String price;
	@Bind(R.id.tv_jifen_title)
	TextView tvJifenTitle;
	private String title;
	private IWXAPI api;
	private String tkl;
	/**
	 * Intent mode: 0 shows the goods layout with the poster button, and any other value uses a
	 * plain URL list and hides that button.
	 */
	private int type;
	private AJingxuanBean goodsInfo;
	private String yqm;
	private String userid;
	private String iid;
	private ShareAction shareAction;
	private UMShareListener listener;
	/**
	 * Resource id of the last pressed share or save button; the Glide target switches on it.
	 */
	private int clickId = 0;
	private SharedPreferences mSharedPreferences;
	private String ewm;
	/**
	 * Formats sales counts with at most one decimal digit, for example 12.3456 becomes "12.3".
	 */
	DecimalFormat fnumData = new DecimalFormat("##0.#");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenxiang);
		ButterKnife.bind(this);
		// processLogic must run first, because it creates the shared listener and inflates the
		// poster view that the click handlers use.
		processLogic();
		addListener();
	}

	/**
	 * Off-screen poster layout that is never attached to the window; it is inflated once in
	 * processLogic.
	 */
	private View view;


	/**
	 * Fills the poster text fields from the intent data, renders the poster view to a PNG, and
	 * previews it. Runs from the Glide callback once the picked image is in line2image2.
	 */
	private void selectPic() {
		if (aGoodsInfo != null&&!aGoodsInfo.getVolume().equals("")) {

			try {
				// Prefixing with an empty string turns the volume into a string, so a non-numeric
				// value throws and falls through to the raw-text branch.
				float douX = Float.parseFloat("" + aGoodsInfo.getVolume());
				if(douX>=10000){
					// Example: a volume of 123456 gives 12.3456 here, which is shown as
					// "销量：12.3万".
					String volumeText = fnumData.format(douX / 10000);
					xiaoliang.setText("销量：" + volumeText+"万");
				}else{
					xiaoliang.setText("销量：" + aGoodsInfo.getVolume());
				}
			}catch (Exception e){
				xiaoliang.setText("销量：" + aGoodsInfo.getVolume());
			}
			
		}
		if (yuanprice != null && !yuanprice.equals("")) {
			yuanjia.setText("原价：¥" +  yuanprice);
		}
		if (juanprice != null && !juanprice.equals("")) {
			tv_coupon_data.setText( "¥" +  juanprice );
		}
		if(price!=null&&!price.equals("")){
			priceLast.setText("¥" + price);
		}
		if(title!=null&&!title.equals("")){
			title_shop.setText(aGoodsInfo.getTitle());
		}
		if(yqm!=null&&!yqm.equals("")){
			yaoqingma.setText("邀请码：" + yqm);
		}
		// The view has no parent, so it must be measured and laid out by hand before drawing;
		// otherwise its size would be zero.
		layoutView(view);
		bitmap = loadBitmapFromView(view);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// The rendered poster is encoded to PNG bytes so that Glide can load it into the preview
		// with caching turned off.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		byte[] b = outputStream.toByteArray();

		Glide.with(AFenxiangActivity.this).load(b).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_default).into(chengimage);
		linefenxinag.setVisibility(View.VISIBLE);
		if (imageViews != null) {
			for (ImageView imageView : imageViews) {
				imageView.setImageResource(R.mipmap.radio_reg_default);
			}
		}

		// Clears the selection, so the next poster needs a fresh pick.
		urlold = "";
	}

	protected void addListener() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		fuzhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies only the extracted code, not the whole share text.
				if (tkl != null && !tkl.equals("")) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(tkl);
					DisplayUtil.showLongToast(AFenxiangActivity.this, "复制成功");

				} else {
					DisplayUtil.showLongToast(AFenxiangActivity.this, "无淘口令");
				}

			}
		});
		btn_wenan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemShareStr != null && !itemShareStr.equals("")) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(itemShareStr);
					DisplayUtil.showLongToast(AFenxiangActivity.this, "复制成功");
				} else {
					DisplayUtil.showLongToast(AFenxiangActivity.this, "无文案");
				}
			}
		});
		fenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a picked image the poster is not built. The load is asynchronous, so
				// selectPic runs later in onResourceReady.
				if (urlold != null && !urlold.equals("")) {
					Glide.with(AFenxiangActivity.this).load(urlold).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GlideDrawable>() {

						@Override
						public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
							line2image2.setImageDrawable(glideDrawable);
							selectPic();
						}


					});
					api = WXAPIFactory.createWXAPI(AFenxiangActivity.this, "YOUR_WECHAT_APP_ID");
					api.registerApp("YOUR_WECHAT_APP_ID");


				} else {
					DisplayUtil.showLongToast(AFenxiangActivity.this, "请选择一张图片为海报");
				}

			}
		});
		linefenxinag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the poster area clears the selection and the stored URL. It assumes the
				// adapter has already passed its indicator list through check.
				for (ImageView imgv : imageViews) {
					imgv.setImageResource(R.mipmap.radio_reg_default);
				}
				urlold = "";
			}
		});
//        分享到微信
		rl_wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The platform is set before the install check, so it keeps its value even when
				// sharing is aborted.
				shareMedia = SHARE_MEDIA.WEIXIN;
				clickId = R.id.btn_wechat;
				// Checks for the WeChat package by name; sharing needs the app to be installed.
				if (!IsAvilibleUtils.isAvilible(AFenxiangActivity.this, "com.tencent.mm")) {
//				未安装微信
					DisplayUtil.showShortToast(AFenxiangActivity.this, "请先下载微信");
					return;
				}

				createShareCard(itemShareStr);
			}
		});

//        分享到朋友圈
		lv_friend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
				clickId = R.id.btn_friend;
				if (!IsAvilibleUtils.isAvilible(AFenxiangActivity.this, "com.tencent.mm")) {
//				未安装微信
					DisplayUtil.showShortToast(AFenxiangActivity.this, "请先下载微信");
					return;
				}

				createShareCard(itemShareStr);
			}
		});
//        保存图片
		rl_save_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickId = R.id.btn_save_pic;

				// Saves only when the permission helper reports that access is already granted;
				// request code 8 identifies this request.
				if (PermissionUtils.requestPermission(AFenxiangActivity.this, 8)) {
					if (bitmap == null) {
						DisplayUtil.showLongToast(AFenxiangActivity.this, "请选择一张图片为海报");
					} else {
						// The file name is the MD5 of urlold, so the name depends on whether a
						// poster was made after the last pick.
						Utils.savePhoto(AFenxiangActivity.this, bitmap, Utils.stringToMD5(urlold));
					}
				}
			}
		});
	}


	/**
	 * Glide target that wraps a loaded bitmap and dispatches on clickId to a WeChat share, a
	 * Moments share or a save. Other clickId values do nothing.
	 */
	private SimpleTarget target = new SimpleTarget<Bitmap>() {
		@Override
		public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
			if (bitmap != null) {
				image = new UMImage(AFenxiangActivity.this, (Bitmap) bitmap);
				shareAction = new ShareAction(AFenxiangActivity.this)
						.setCallback(listener)
						.withMedia(image);
				switch (clickId) {
					case R.id.btn_wechat:
						shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();

						break;
					case R.id.btn_friend:
						shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
						break;
					case R.id.btn_save_pic:
						savePic(bitmap);
						break;
				}
			}

		}

		private void savePic(Bitmap bitmap) {
			Utils.savePhoto(AFenxiangActivity.this, bitmap, Utils.stringToMD5(urlold));
		}

		@Override
		public void onLoadFailed(Exception e, Drawable errorDrawable) {
			super.onLoadFailed(e, errorDrawable);
			DisplayUtil.showLongToast(AFenxiangActivity.this, "网络开小差了，请稍后再试~");
		}
	};

	/**
	 * Shares text and image to shareMedia. When bitmap is null, the image from an earlier call is
	 * reused, or null if there was none.
	 */
	private void createShareCard(String text) {

		if (bitmap != null) {
			image = new UMImage(AFenxiangActivity.this, (Bitmap) bitmap);
		}

		new ShareAction(this).setPlatform(shareMedia)//传入平台
				.withText(text)
				.withMedia(image)
				.setCallback(listener)//回调监听器
				.share();
	}

	/**
	 * Reads the saved invite code and user id from the "login" preferences, then loads either
	 * goods data or a URL list depending on the intent type.
	 */
	protected void processLogic() {
		getScreenDen();
		if (view == null)
			view = LayoutInflater.from(this).inflate(R.layout.item_fenxiang, null);
		line2image2 = (ImageView) view.findViewById(R.id.line2image2);
		imagefen2 = (ImageView) view.findViewById(R.id.imagefen2);
		title_shop = (TextView) view.findViewById(R.id.title_shop);
		yuanjia = (TextView) view.findViewById(R.id.yuanjia);
		xiaoliang = (TextView) view.findViewById(R.id.xiaoliang);
		tv_coupon_data = (TextView) view.findViewById(R.id.tv_coupon_data);
		priceLast = (TextView) view.findViewById(R.id.price);
		yaoqingma = (TextView) view.findViewById(R.id.yaoqingma);
		mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
		yqm = mSharedPreferences.getString("yqm", "");
		// A missing user id becomes the string "0".
		userid = mSharedPreferences.getInt("user_id_renbezo", 0) + "";
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getIntExtra("type", 0);

			if (type == 0) {
				fenxiang.setVisibility(View.VISIBLE);
				// Goods mode reads the goods beans and three price strings; share text is
				// requested only when the image bean is present.
				goodsInfo = (AJingxuanBean) intent.getSerializableExtra("fenxiang_goods");
				aGoodsInfo = (AGoodsInfo) intent.getSerializableExtra("fenxiang_image");
				juanprice = intent.getStringExtra("juanprice");
				price = intent.getStringExtra("price");
				yuanprice = intent.getStringExtra("yuanprice");
				if (aGoodsInfo != null) {
//					直接获取图片
					setImageList(aGoodsInfo.getSmall_images().getString());
					title = aGoodsInfo.getTitle();
					iid = intent.getStringExtra("itemid");
					intent.getStringExtra("coupon_share_url");

					setFenxiang();


				}

			} else {
				fenxiang.setVisibility(View.GONE);
				List<String> listUrl = (List<String>) intent.getStringArrayListExtra("fenxiang_image");
				iid = intent.getStringExtra("iid");
				// An iid of "-1" marks text supplied by the caller: it goes straight to the
				// clipboard and the text panel is hidden.
				if(iid.equals("-1")){
					String wenan = intent.getStringExtra("wenan");
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(wenan);
					wenan_overview.setVisibility(View.GONE);
				}else{
					wenan_overview.setVisibility(View.VISIBLE);
				}
				// The share-text request starts before the strip is filled; its response arrives
				// asynchronously.
				setFenxiang();
				setImageList(listUrl);
			}
		}

		// The listener is created after the requests start; the share actions that use it only run
		// on later clicks.
		listener = new MyShareListener();
	}

	/**
	 * Copies the URLs into listNew and lays the grid out as one row, one column per image.
	 */
	private void setImageList(List<String> list) {
		if (list != null && list.size() > 0) {
			listNew.clear();
			listNew.addAll(list);
			if (listNew != null && listNew.size() > 0) {
				A2Adpter a16Adpter = new A2Adpter(listNew, type, this);
				genxin_lv.setAdapter(a16Adpter);
				// Each item is a third of the screen wide. Example: with a 1080-pixel screen and 4
				// images, items are 360 wide and the grid is 4 × 360 + 33 = 1473 pixels.
				int itemWidth = dm.widthPixels / 3;
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(itemWidth * a16Adpter.getCount() + 33, LinearLayout.LayoutParams.WRAP_CONTENT);
				genxin_lv.setLayoutParams(lParams);
				genxin_lv.setColumnWidth(dm.widthPixels / 3);// 设置列表项宽
				genxin_lv.setStretchMode(GridView.NO_STRETCH);
				int num = a16Adpter.getCount(); // 计算共有多少项

				// The column count equals the item count, so all images stay in a single row.
				genxin_lv.setNumColumns(num); // 设置列数量=列表集合数
			}
			if (stringNew != null && !stringNew.equals("")) {
				Glide.with(this).load(stringNew).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(line2image2);
			}
		}
	}

	/**
	 * Caches the screen metrics in dm; setImageList needs them for item widths.
	 */
	private void getScreenDen() {
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	/**
	 * Requests share text for the current user and item, sending the goods content or an empty
	 * string; goodOb3 handles the reply.
	 */
	private void setFenxiang() {
		if (goodsInfo != null) {
            String content = goodsInfo.getContent();
			if(content == null)
				content = "";
			DataUtils.getWenan(this, "" + userid, iid, ""+content, goodOb3);
		}else{
			DataUtils.getWenan(this, "" + userid, iid, "", goodOb3);
		}
	}


	/**
	 * Share-text handler: on code "200" it stores and shows the text, copies it to the clipboard,
	 * and chains the code-image request.
	 */
	private ObserverProgress<JsonDataBeanResponse> goodOb3 = new ObserverProgress<JsonDataBeanResponse>() {
		@Override
		protected void error(Throwable e) {

		}

		@Override
		public void onNext(JsonDataBeanResponse t) {
			if (t.getError_code().equals("200")) {

				itemShareStr = t.getData();
				// Keeps the text from the "(￥" marker through the closing ￥. Example: "x(￥ab1￥)y"
				// gives "￥ab1￥".
				tkl = itemShareStr.substring(itemShareStr.indexOf("(￥") + 1, itemShareStr.indexOf("￥)") + 1);
				wenan.setVisibility(View.VISIBLE);
				wenan.setText(itemShareStr);
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(itemShareStr);
				// The code-image request needs tkl, so it can only start after the share text
				// arrives.
				DataUtils.getFenxiang2(AFenxiangActivity.this, userid, tkl, iid, goodOb2);
			}
		}

		@Override
		protected void completed() {

		}
	};
	/**
	 * On code "200", stores the returned code and re-requests the share text.
	 */
	private ObserverProgress<JsonDataErrorResponse<Tkl>> goodOb = new ObserverProgress<JsonDataErrorResponse<Tkl>>() {
		@Override
		protected void error(Throwable e) {

		}

		@Override
		public void onNext(JsonDataErrorResponse<Tkl> t) {
			if (t.getError_code().equals("200")) {
				tkl = t.getData().getTkl();
				setFenxiang();


			}
		}

		@Override
		protected void completed() {

		}
	};
	//	二维码
	private ObserverProgress<JsonDataErrorResponse<EwmTkl>> goodOb2 = new ObserverProgress<JsonDataErrorResponse<EwmTkl>>() {
		@Override
		protected void error(Throwable e) {

		}

		// On code "200", loads the returned image URL into the poster's code slot.
		@Override
		public void onNext(JsonDataErrorResponse<EwmTkl> t) {
			if (t.getError_code().equals("200")) {
				ewm = t.getData().getEwm();
				Glide.with(AFenxiangActivity.this).load(ewm).asBitmap().into(imagefen2);
			}
		}

		@Override
		protected void completed() {

		}
	};

	/**
	 * Keeps the adapter's indicator list; null input leaves the earlier list in place.
	 */
	@Override
	public void check(List<ImageView> imageviews) {
		if (imageviews != null) {
			imageViews = imageviews;
		}
	}

	/**
	 * Records a picked image: hides any previous poster preview, stores the URL, and preloads the
	 * image as a bitmap.
	 */
	@Override
	public void check(String string) {
		if (string != null && !string.equals("")) {
			linefenxinag.setVisibility(View.GONE);
			urlold = string;
			// The bitmap arrives later, so saving right after a pick can still find bitmap empty
			// or holding an older image.
			Glide.with(AFenxiangActivity.this).load(urlold).asBitmap().into(new SimpleTarget<Bitmap>() {

				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
					bitmap = resource;
				}
			});
		}
	}

	/**
	 * Lays the view out to the screen size, measures it at exactly the screen width and at most
	 * 10000 pixels high, then lays it out at its measured size.
	 */
	private void layoutView(View v) {
		// 通过将 View 测量并且其进行重新布局，这会给View分配一个尺寸！
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);//用于获取手机分辨率
		int deviceWidth = dm.widthPixels;
		int deviceHeight = dm.heightPixels;
		v.layout(0, 0, deviceWidth, deviceHeight);
		v.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	}

//	把自定义布局转化为bitmap
	private Bitmap loadBitmapFromView(View view) {
		// Expects a laid-out view, because Bitmap.createBitmap rejects a zero width or height.
		int w = view.getWidth();
		int h = view.getHeight();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		// Fills the background with white, so transparent areas of the layout come out white in
		// the PNG.
		c.drawColor(Color.WHITE);
		view.layout(0, 0, w, h);
		view.draw(c);
		return bmp;

	}

	/**
	 * Writes the bitmap as path/photoName.png, but only when external storage is mounted;
	 * otherwise it does nothing.
	 */
	public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
		if (checkSDCardAvailable()) {
			File photoFile = new File(path, photoName + ".png");// 在指定路径下创建文件
			// Creates the parent directory and the file only when the file does not exist yet;
			// mkdir creates just one directory level.
			if (!photoFile.exists()) {
				photoFile.getParentFile().mkdir();
				try {
					photoFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(photoFile);
				if (photoBitmap != null) {
					if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
						fileOutputStream.flush();
					}
				}
			} catch (FileNotFoundException e) {
				// Deletes the partial file when opening or writing fails; the stream is closed in
				// finally either way.
				photoFile.delete();
				e.printStackTrace();
			} catch (IOException e) {
				photoFile.delete();
				e.printStackTrace();
			}finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 检查是否存在SDCard
	 */
	public static boolean checkSDCardAvailable() {
		// True only when the external storage state is MEDIA_MOUNTED.
		return android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}


	/**
	 * 微信分享
	 */
	class MyShareListener implements UMShareListener {


		/**
		 * Every callback is empty, so share results, errors and cancels have no effect on the
		 * screen.
		 */
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			//  分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {

		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}
	}

}
