/*
 * Fetches an address with a blocking GET and returns the body as one string. A bad address, a
 * non-200 status or an I/O error comes back as a fixed message string, never as an exception.
 */
package com.renbezo.net.str;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@Deprecated
public class GetUtils {

	public String GetStr(String path) {
		// Stays the result when an IOException is caught, whether it comes from connecting, the
		// status check or reading.
		String json = "没有连接";

		try {
			Log.e("", "LAO");
			URL url = new URL(path);
			Log.e("", "请求地址" + path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(60 * 1000);
			conn.setReadTimeout(60 * 1000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(false);


			if (conn.getResponseCode() == 200) {
				BufferedReader buffer = new BufferedReader(
						new InputStreamReader(conn.getInputStream()));

				StringBuffer sb = new StringBuffer();
				String tem = null;
				// readLine drops line terminators, so a body of two lines "a" and "b" comes back
				// as "ab".
				while ((tem = buffer.readLine()) != null) {
					sb.append(tem);
				}
				buffer.close();
				json = sb.toString();
				Log.e("", "查看返回值" + json);
				json.trim();
				// Removes every space character, including spaces inside JSON string values; tabs
				// and other whitespace stay.
				json = json.replaceAll(" ", "");
			} else {
				json = "请求失败";
			}
		} catch (MalformedURLException e) {
			json = "url地址错误";

		} catch (IOException e) {

		}
		return json;

	}
}
