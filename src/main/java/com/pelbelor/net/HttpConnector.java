/*
 * Sends HTTP GET and POST requests off the calling thread and reports the outcome through a
 * Response callback. Each doGet or doPost builds the request (a query string for GET, a
 * form-encoded body for POST), creates a fresh DefaultHttpClient, and hands both to a Request
 * runnable started on a new thread. The callback therefore runs on that worker thread. onResponse
 * gets whatever response the client returned, whatever its status code, and onError fires when
 * execution threw. A null Response is accepted and just skips notification.
 */
package com.pelbelor.net;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class HttpConnector {

	private static final String TAG = "HttpConnector";

	public static interface Response {
		public void onResponse(HttpResponse response);

		public void onError();
	}

	public void doGet(String url, List<BasicNameValuePair> params, String encode, Response response) {
		Log.d(TAG, url);

		HttpGet getMethod = null;
		if (params != null) {
			// URLEncodedUtils.format joins the pairs as name=value joined by '&' in the given
			// charset, e.g. [("t","1"),("o","0")] becomes "t=1&o=0", giving url?t=1&o=0; an empty
			// list still appends a bare '?'.
			String paramsStr = URLEncodedUtils.format(params, encode);
			getMethod = new HttpGet(url + "?" + paramsStr);
		} else {
			getMethod = new HttpGet(url);
		}

		// Every call gets its own client, so requests share no connection state.
		HttpClient client = new DefaultHttpClient();
		// start Request thread
		new Thread(new Request(client, getMethod, response)).start();
	}

	public void doGet(String url, List<BasicNameValuePair> params, Response response) {
		doGet(url, params, HTTP.UTF_8, response);
	}

	public void doGet(String url, Response response) {
		doGet(url, null, HTTP.UTF_8, response);
	}

	public void doPost(String url, List<BasicNameValuePair> params, String encode, Response response) {
		Log.d(TAG, url);

		HttpPost postMethod = new HttpPost(url);
		if (params != null) {
			try {
				postMethod.setEntity(new UrlEncodedFormEntity(params, encode));
			} catch (UnsupportedEncodingException e) {
				Log.d(TAG, "Post Params Error", e);
				if (response != null) {
					response.onError();
				}
				return;
			}
		}
		HttpClient client = new DefaultHttpClient();
		// start Request thread
		new Thread(new Request(client, postMethod, response)).start();
	}

	public void doPost(String url, Response response) {
		// The null charset is never read, because null params skip the entity and the POST goes
		// out with no body.
		doPost(url, null, null, response);
	}

	private class Request implements Runnable {
		private HttpClient client;
		private Response response;
		private HttpUriRequest request;

		Request(HttpClient client, HttpUriRequest request, Response response) {
			this.client = client;
			this.response = response;
			this.request = request;
		}

		@Override
		public void run() {
			HttpResponse restmp = null;
			try {
				restmp = client.execute(request);
			} catch (ClientProtocolException e) {
				Log.e(TAG, "HTTP request Error", e);
			} catch (IOException e) {
				Log.e(TAG, "HTTP request Error", e);
			} finally {
				if (response != null) {
					if (restmp != null) {
						response.onResponse(restmp);
					} else {
						response.onError();
					}
				}
			}
		}
	}

}
