/*
 * Shows and edits the signed-in user's profile: avatar, gender, nickname, address, password, the
 * rows that open BindPayActivity and BindQQActivity, and logout. Views are found by hand, and the
 * clickable rows, together with the gender popup's buttons, send their clicks to the one onClick
 * switch. An avatar change is a chain of activity results: the photo popup starts the camera or
 * the gallery, and the picked image goes to a square crop of 150 by 150. The cropped bitmap is
 * then rounded, saved to a file and uploaded as multipart form data, and observer stores the
 * returned image address under "logo_big" and shows it. Runtime permission results go through
 * PermissionUtils back into mPermissionGrant, which opens the camera or the photo popup.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.renbezo.application.MyApplication;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.HeadImageBase;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;
import com.renbezo.view.ui.GenderChoicePopupWindow;
import com.renbezo.view.ui.PhotoChoicePopupWindow;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料已废弃
 */
@Deprecated
public class MyInformationActivity extends BaseActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback {

	/****** 控件定义 ******/
	private Button backBtn;// 返回按钮控件
	private TextView titleTv;// 抬头标题控件
	private RelativeLayout rl_MyPhoto, rl_recode, rl_bindalipay, rl_bindQQ,
			rl_shouhuodizhi,rl_changname,rl_shenfeng;// 头像所在的RelativeLayout、重置密码
													// 、绑定支付宝 和 QQ号
	private ImageView mPhotoImg;// 头像控件
	private TextView tZhiFuBao;// 支付宝支付
	private Button btnLogout;// 退出登录
	 //性别和修改头像
	private GenderChoicePopupWindow genderPop;
	private PhotoChoicePopupWindow photoWindow;
	//支付宝的账号
	private String bindpay;

	/****** 常量定义 ******/
	protected static final int CHOOSE_PICTURE = 0;
	/**
	 * CHOOSE_PICTURE, TAKE_PICTURE and CROP_SMALL_PICTURE are the request codes onActivityResult
	 * switches on, one for each step of the avatar chain.
	 */
	protected static final int TAKE_PICTURE = 1;
	/* 裁减图片的请求代码 */
	private static final int CROP_SMALL_PICTURE = 2;
	// 绑定支付宝的请求码
	private static final int REQUESTCODE_ALI = 1;
	private static final int REQUESTCODE_QQ = 4;



	/****** 数据定义 ******/
	protected static Uri tempUri; // 图像的 URI
	private Bitmap photo;// 图片
	//修改头像的回调
	private ObserverProgress<HeadImageBase> observer = new ObserverProgress<HeadImageBase>() {
		@Override
		protected void completed() {
		}

		@Override
		protected void error(Throwable e) {
			DisplayUtil.showShortToast(MyInformationActivity.this,
					R.string.net_error);
		}

		@Override
		public void onNext(HeadImageBase headImageBase) {
			// On success the returned address is saved under "logo_big", the key onStart loads the
			// avatar from, so the new picture still shows after the page is left and reopened. A
			// null or not-ok reply only shows the failure toast.
			if (headImageBase != null && headImageBase.isOk()) {
				String data = headImageBase.getData();
				SharedPreferencesUtils.setSharedPreferences("logo_big", data,
						MyInformationActivity.this);
				Glide.with(MyInformationActivity.this)
						.load(data).diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(mPhotoImg);
				DisplayUtil.showShortToast(MyInformationActivity.this,
						R.string.upate_success);
			} else {
				DisplayUtil.showShortToast(MyInformationActivity.this,
						R.string.upate_faile);
			}
		}
	};
	// 修改性别的回调
	private ObserverProgress<JsonBase> sexObserver = new ObserverProgress<JsonBase>() {
		@Override
		protected void completed() {
		}

		@Override
		protected void error(Throwable e) {
			DisplayUtil.showShortToast(MyInformationActivity.this,
					R.string.net_error);
		}

		@Override
		public void onNext(JsonBase base) {
			// Shows whatever info text the server sent, on success or failure alike; a null reply
			// shows nothing.
			if (base != null) {
				DisplayUtil.showShortToast(MyInformationActivity.this,
						base.getInfo());
			}
		}
	};

	/**
	 * Gets the request code of each granted permission request from PermissionUtils:
	 * REQUESTCODE_QQ opens the camera and 7 opens the photo popup. Any other code does nothing.
	 */
	private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
			case REQUESTCODE_QQ:// 打开照相机
				Intent intentFromCapture = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes its full image to image.jpg at the root of external storage,
				// and tempUri keeps that address so the TAKE_PICTURE result can pass it to the
				// crop.
				tempUri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(),
						"image.jpg"));
				// 指定调用相机拍照后照片的储存路径
				intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
				startActivityForResult(intentFromCapture, TAKE_PICTURE);
				break;
			case 7:
				photoWindow.showAtLocation(findViewById(R.id.ll_root),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// uid is read on every click but used only by the address row. There, an empty or null uid
		// sends the user to LoginActivity with flag "chakanshouhuodizhi" instead of the address
		// list.
		String uid = SharedPreferencesUtils.getSharedPreferences("uid", this);
		switch (v.getId()) {
		case R.id.btn_header_left:
			this.finish();
			break;
			
		case R.id.rl_shengfen://点击弹出性别选择框
			// genderPop is built in onStart, so it exists by the time the page can be clicked.
			genderPop.showAtLocation(findViewById(R.id.ll_root),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.rl_username_r://点击进入修改昵称的界面
			Intent changeName = new Intent(this, ChangeNameActivity.class);
			startActivity(changeName);
			break;
		case R.id.rl_shouhuodizhi:// 转到收货地址界面
			if (TextUtils.isEmpty(uid)) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("flag", "chakanshouhuodizhi");
				startActivity(intent);
			} else {
				Intent intentAdress = new Intent(this, MyAddressActivity.class);
				startActivity(intentAdress);
			}
			break;
		case R.id.button_logout1:// 退出登录
			// finish only schedules the close, so clearCatche below still runs within this call.
			this.finish();
			// 清除用户的所用数据
			clearCatche();
			
			break;
		case R.id.rl_photo_r:// 点击弹出修改头像选择框
			// On SDK 23 and lower the popup waits for permission request 7, and its grant opens
			// the popup in mPermissionGrant; on newer versions it opens straight away.
			if (Build.VERSION.SDK_INT <= 23) {
				PermissionUtils.requestPermission(this,
						7, mPermissionGrant);
			} else {
				photoWindow.showAtLocation(findViewById(R.id.ll_root),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}

			break;

		case R.id.rl_resetcode:// 重置密码
			Intent intentcode = new Intent(this, ResetActivity.class);
			startActivity(intentcode);
			break;
		case R.id.rl_bindalipay:
			Intent intentZhifubao = new Intent(this, BindPayActivity.class);
			startActivityForResult(intentZhifubao, REQUESTCODE_ALI);
			break;
		case R.id.rl_bind_qq:
			Intent qqIntent = new Intent(this, BindQQActivity.class);
			startActivityForResult(qqIntent, REQUESTCODE_QQ);
			break;
			/******性别选择框*******/
		case R.id.tv_male://点击选择男性
			// The choice is sent as "1" for male and "2" for female. The request is kept in the
			// inherited subscription field, and sexObserver shows the reply.
			subscription = DataUtils.setSex(this, "1", sexObserver);
			genderPop.dismiss();
			break;
			
			
		case R.id.tv_female://点击选择女性
			subscription = DataUtils.setSex(this, "2", sexObserver);
			genderPop.dismiss();
			break;
			
		}
	}
	/**
	 * 清除用户的一切数据
	 */
	private void clearCatche() {
		//清除SharedPreference存储的数据
		SharedPreferencesUtils.clear(this);
		
		// clear() empties both this jar's in-memory cache and the cookies its persistor keeps in
		// SharedPreferences.
		PersistentCookieJar cookieJar =  new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
		//清除Cookie
	   cookieJar.clear();
		
		MyApplication.COOKIE_MANGER = false;
		
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_information);
	}

	@Override
	protected void findViews() {
		titleTv = (TextView) findViewById(R.id.header_title_tv);
		backBtn = (Button) findViewById(R.id.btn_header_left);
		rl_MyPhoto = (RelativeLayout) findViewById(R.id.rl_photo_r);
		rl_shouhuodizhi = (RelativeLayout) findViewById(R.id.rl_shouhuodizhi);
		rl_recode = (RelativeLayout) findViewById(R.id.rl_resetcode);
		rl_bindalipay = (RelativeLayout) findViewById(R.id.rl_bindalipay);
		rl_bindQQ = (RelativeLayout) findViewById(R.id.rl_bind_qq);
		tZhiFuBao = (TextView) findViewById(R.id.textView_zhifubao);
		rl_changname = (RelativeLayout)findViewById(R.id.rl_username_r);//修改昵称的局部布局
		rl_shenfeng = (RelativeLayout)findViewById(R.id.rl_shengfen);//性别布局
		
		// 获取头像控件
		mPhotoImg = (ImageView) findViewById(R.id.phtoto_img);

		btnLogout = (Button) findViewById(R.id.button_logout1);

		backBtn.setVisibility(View.VISIBLE);

	}

	@Override
	protected void addListener() {
		// Only these nine views get this listener here; the gender popup's listener is set in
		// onStart.
		backBtn.setOnClickListener(this);
		rl_MyPhoto.setOnClickListener(this);
		rl_shouhuodizhi.setOnClickListener(this);
		rl_recode.setOnClickListener(this);
		rl_bindalipay.setOnClickListener(this);
		rl_bindQQ.setOnClickListener(this);
		rl_changname.setOnClickListener(this);
		rl_shenfeng.setOnClickListener(this);
		btnLogout.setOnClickListener(this);

	}

	@Override
	protected void processLogic() {
		// 初始化选择拍照或者从相册选择头像弹框
		initPictureWindow();
	}

	@Override
	protected void onStart() {
		super.onStart();
		//设置抬头标题
		titleTv.setText("个人资料");

		// Read again on every onStart, so an avatar uploaded earlier shows whenever the user comes
		// back; a null value leaves the image view as it is.
		String logoPath = SharedPreferencesUtils.getSharedPreferences(
				"logo_big", this);
		if (logoPath != null) {
			// 利用Glide加载图片
			Glide.with(this).load(logoPath)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(mPhotoImg);
		}

		// 设置支付宝
		bindpay = SharedPreferencesUtils.getSharedPreferences("zhifubao", this);
		if (!TextUtils.isEmpty(bindpay)) {
			tZhiFuBao.setText(bindpay);
		} else {
			tZhiFuBao.setText("未绑定");
		}
		/**初始化性别选择框*/
		genderPop = new GenderChoicePopupWindow(this);
		genderPop.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) { // 如果返回码是可以用的
			switch (requestCode) {

			case CHOOSE_PICTURE: // 相册
				// The address of the picked gallery image goes to the crop unchanged.
				Uri uri = data.getData();
				// 裁剪图片
				startPhotoZoom(uri);
				break;
			case TAKE_PICTURE: // 相机
				// tempUri was set just before the camera started; because it is static, one value
				// is shared by every instance of this activity.
				startPhotoZoom(tempUri); // 开始对图片进行裁减处理
				break;
			case CROP_SMALL_PICTURE:
				// The crop returns its bitmap inside the result's extras because the crop intent
				// set return-data.
				if (data != null) {
					setImageToView(data); // 让刚才选择裁剪得到的图片显示在界面上
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 */
	protected void startPhotoZoom(Uri uri1) {
		// A null uri is only logged; the crop intent is still sent with it.
		if (uri1 == null) {
			Log.i("tag", "The uri is not exist.");
		}
		// tempUri now points at the source image, which setImageToView later passes to
		// Utils.toRoundBitmap.
		tempUri = uri1;
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri1, "image/*");
		intent.putExtra("crop", "true");
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 图片输出大小
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_SMALL_PICTURE);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * */
	protected void setImageToView(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			photo = extras.getParcelable("data");
			// 设置圆角
			photo = Utils.toRoundBitmap(photo, tempUri);
			// Any exception from saving or uploading is printed and dropped, so the user sees no
			// message.
			try {
				uploadPic(photo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/***
	 * 上传图片
	 */
	private void uploadPic(Bitmap photo) throws Exception {
		String uid = SharedPreferencesUtils.getSharedPreferences("uid", this);
		// The file is named after the current time in milliseconds, so each upload gets a new
		// name. A null path skips the upload without any message.
		String filePath = Utils.savePhoto(this, photo, String.valueOf(System
				.currentTimeMillis()));
		if (filePath != null) {
			MultipartBody.Builder builder = new MultipartBody.Builder();
			builder.setType(MultipartBody.FORM);
			// The form has two parts: the user's uid, and the image file under "img", sent with
			// its file name.
			builder.addFormDataPart("uid", uid);
			File file = new File(filePath);
			MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
			RequestBody requestFile = RequestBody.create(MEDIA_TYPE_PNG, file);
			builder.addFormDataPart("img", file.getName(), requestFile);
			MultipartBody requestBody = builder.build();
			DisplayUtil.showShortToast(this, "正在修改");
			// The toast appears before the request is sent; observer reports success or failure
			// later.
			subscription = DataUtils.postHeadImg(this, requestBody, observer);
		}
	}
	/**
	 * 初始化选择拍照或者从相册选择头像的pop
	 */
	private void initPictureWindow() {
		photoWindow = new PhotoChoicePopupWindow(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.tv_photo:
					// When the camera check passes, the capture starts at once with the same
					// image.jpg target that mPermissionGrant uses.
					boolean isCameraCanUse = DisplayUtil.isCameraCanUse();
					if (isCameraCanUse) {
						Intent intentFromCapture = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						tempUri = Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(),
								"image.jpg"));
						// 指定调用相机拍照后照片的储存路径
						intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
								tempUri);
						startActivityForResult(intentFromCapture, TAKE_PICTURE);
					} else {
						// The camera can't be used here. From SDK 23, which grants permissions at
						// run time, permission is requested again under REQUESTCODE_QQ. Older
						// versions only get a toast pointing to settings.
						if (Build.VERSION.SDK_INT >= 23) {
							PermissionUtils
									.requestPermission(
											MyInformationActivity.this,
											REQUESTCODE_QQ, mPermissionGrant);
						} else {
							DisplayUtil
									.showShortToast(
											MyInformationActivity.this,
											"照相机权限已被禁用,请在设置--应用管理中打开");
						}

					}

					break;
				case R.id.tv_select:
					Intent intentFromGallery = new Intent(
							Intent.ACTION_GET_CONTENT);
					intentFromGallery.setType("image/*"); // 设置文件类型
					startActivityForResult(intentFromGallery, CHOOSE_PICTURE);
					break;
				default:
					break;
				}
				// The popup closes after every click, including ids the switch does not handle.
				photoWindow.dismiss();
			}
		});
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// mPermissionGrant is passed along so that a granted request reaches its switch above.
		PermissionUtils.requestPermissionsResult(this, requestCode,
				permissions, grantResults, mPermissionGrant);
	}

}
