/*
 * Shares one HttpClient instance that sends blocking GET and POST requests through a lazily
 * created OkHttpClient and returns each response body as a string. When any exception is thrown,
 * both methods return a JSON string with code 404 and a fixed message instead, so callers parse
 * one string shape either way. downLoadFile uses a plain HttpURLConnection to copy a URL's body
 * into a file under external storage and reports the outcome as a boolean.
 */
package com.renbezo.http.api;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
	private static HttpClient mHttpClient;
	/**
	 * mContext 上下文环境
	 */
	private Context mContext; 

	/**
	 * Built on first use by whichever of httpGet or httpPost runs first, then reused by both.
	 */
	private OkHttpClient httpClient;
	private MediaType MEDIA_TYPE_MARKDOWN
	= MediaType.parse("text/x-markdown; charset=utf-8");

	private HttpClient(Context context){
		mContext = context;
	}

	/**
	 * The first call fixes the stored context; later calls with a different context get the same
	 * instance and their argument is dropped.
	 */
	public static HttpClient getInstance(Context context){
		if(mHttpClient == null){
			mHttpClient = new HttpClient(context);
		}
		return mHttpClient;
	}

	/**
	 * If this runs before the context overload, the single instance is created with a null
	 * context.
	 */
	public static HttpClient getInstance(){
		if(mHttpClient == null){
			mHttpClient = new HttpClient(null);
		}
		return mHttpClient;
	}

	// post方法
	public synchronized String httpPost(String url,String postContext) {
				// The method is synchronized on the instance, so GET and POST calls run one at a
				// time and each blocks its thread until execute() returns; a non-2xx response's
				// body is returned unchanged, and only exceptions yield the 404 JSON.
				try  {
					if(httpClient == null){
						httpClient = new OkHttpClient();
					}
					// The body is sent with the text/x-markdown media type held in
					// MEDIA_TYPE_MARKDOWN.
					RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,postContext);
					Request request = new Request.Builder()
							.url(url)
							.post(body)
							.build();
					Response response = httpClient.newCall(request).execute();
					return response.body().string();
				} catch (Exception e) {
					e.printStackTrace();
					JSONObject json = new JSONObject();
					json.put("code", 		404);
					json.put("message", 	"服务器访问超时了可能");
					return json.toString();
				} 


	}

	// get方法
	public synchronized String httpGet(String url) {
				// Same pattern as httpPost, without a request body.
				try {
					if(httpClient == null){
						httpClient = new OkHttpClient();
					}
					Request request = new Request.Builder()
							.url(url)
							.get()
							.build();
					Response response = httpClient.newCall(request).execute();
					return response.body().string();
				} catch (Exception e) {
					e.printStackTrace();
					JSONObject json = new JSONObject();
					json.put("code", 		404);
					json.put("message", 	"服务器访问超时了可能");
					return json.toString();
				} 
	}	
	
	
	
	/**
	 * 下载文件
	 *
	 */
	public boolean downLoadFile(String strUrl, String path) {
		// Stays false unless the response code is exactly 200 and the whole body has been copied
		// and both streams closed.
		boolean bReturn = false;
		try {
			URL url;
			url = new URL(strUrl);
	
			HttpURLConnection conn = null;
			conn = (HttpURLConnection) url.openConnection();
			// Waits up to 8 s to connect and up to 5 s between reads.
			conn.setConnectTimeout(8000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(false);
			conn.connect();
	
			if (conn.getResponseCode() == 200) {
				InputStream inStream = conn.getInputStream();
				byte buffer[] = new byte[100000];
				int temp = 0;
			
				// path is resolved against the external storage root, and an existing file there
				// is overwritten.
				FileOutputStream outStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), path));
				
				// read returns -1 at end of stream, which ends the loop; each chunk of up to
				// 100000 bytes is written and flushed.
				while ((temp = inStream.read(buffer)) > 0) {
					outStream.write(buffer, 0, temp);
					outStream.flush();
				}
				outStream.close();
				inStream.close();
				bReturn = true;
			}
		} catch (Exception ex) {
			// Any failure, including a malformed URL or an I/O error mid-copy, yields false; bytes
			// already written stay in the file.
			bReturn = false;
		}
	
		return bReturn;
	}

}
