/*
 * Downloads an APK from a given URL and installs it. showDownloadDialog shows a non-cancelable
 * progress bar and starts a worker thread that streams the body to storage and reports through
 * mHandler. The handler updates the bar from the shared progress field. On success it closes the
 * dialog and launches the package installer, and on failure it only closes the dialog. Each
 * showDownloadDialog call starts a new thread and replaces updateUrl.
 */
package com.renbezo.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Subscription;

public class UpdateManager {

	private ProgressDialog pDialog;
	private static final int DOWN_UPDATE = 1; // 更新下载
	private static final int DOWN_OVER = 2; // 下载完毕
	private static final int DOWN_FAIL = 3; // 下载失败

	private static final String SAVE_PATH = "mnt/sdcard/renbezo/"; // 保存apk文件路径
	private static final String SAVE_FILENAME = "mnt/sdcard/renbezo/renbezo.apk";  // 保存的确切位置


	private static final String apkName = "renbezo.apk"; // 下载文件的名称

	/**
	 * Percent written, set by the download thread and read by mHandler.
	 */
	private int progress; // 目前进度

	private Context mContext;
	private boolean interceptFlag = false; //停止下载标记
	private String updateUrl;


	/**
	 * Built with no Looper, so it binds to the looper of the constructing thread, which must have
	 * one; creating UpdateManager on the main thread lets it touch pDialog.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWN_UPDATE:
						pDialog.setProgress(progress+1);
					break;
				case DOWN_OVER:
					// 结束进度条，安装apk
					pDialog.dismiss();
					installApk();
					break;
				case DOWN_FAIL:
					pDialog.dismiss();
					break;
				default:
					break;
			}
		};
	};

	private Subscription subscription;

	public UpdateManager(Context context) {
		this.mContext = context;
	}


	/**
	 * 描述:显示下载dialog
	 */
	public void showDownloadDialog(String updateUrl) {
		this.updateUrl = updateUrl;
		pDialog = new ProgressDialog(mContext);
		pDialog.setTitle("软件版本更新");
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setMax(100);
		pDialog.setCanceledOnTouchOutside(false);
		// Neither back nor an outside tap closes the dialog; only DOWN_OVER or DOWN_FAIL dismiss
		// it.
		pDialog.setCancelable(false);
		pDialog.setProgress(0);
		pDialog.show();
		downloadApk();
	}


	private void downloadApk() {
		// 启动新线程下载软件
		new Thread(mdownApkRunnable).start();
	}

	/**
	 * 描述:下载apk的runable
	 */
	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			URL url;
			try {
				url = new URL(updateUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				int responseCode = conn.getResponseCode();
				if (responseCode == 200) {
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					// 判断文件目录是否存在
					File file = new File(SAVE_PATH);
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = null;
					// 判断所需文件是否存在
					if (file.exists() && file.canWrite()) {
						apkFile = new File(SAVE_FILENAME);
					} else {
						File cacheDir = Environment.getDownloadCacheDirectory();
						if (cacheDir.exists() && cacheDir.canWrite()) {
							apkFile = new File(cacheDir, apkName);
						}
					}
					if (apkFile != null) {
						FileOutputStream fos = new FileOutputStream(apkFile);
						int count = 0;
						byte buf[] = new byte[1024];
						do {
							int numread = is.read(buf);
							count += numread;
							// 更新进度信息
							progress = (int) (((float) count / length) * 100);
							mHandler.sendEmptyMessage(DOWN_UPDATE);
							// A read of 0 or less ends the loop and signals DOWN_OVER; the loop
							// also stops once interceptFlag is set.
							if (numread <= 0) {
								mHandler.sendEmptyMessage(DOWN_OVER);
								break;
							}
							fos.write(buf, 0, numread);
						} while (!interceptFlag);
						conn.disconnect();
						fos.close();
						is.close();
					} else {
						mHandler.sendEmptyMessage(DOWN_FAIL);
					}
				} else {
					// Any status other than 200 fails without reading the body.
					mHandler.sendEmptyMessage(DOWN_FAIL);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_FAIL);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_FAIL);
			}
		}
	};

	/**
	 * 描述:安装apk
	 */
	private void installApk() {
		File apkFile = new File("mnt/sdcard/renbezo/renbezo.apk");
		// Installs only from the fixed path and returns silently when no file is there.
		if (!apkFile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}

}
