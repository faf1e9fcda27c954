/*
 * Submits and fetches scoreboard entries through HttpConnector. send POSTs the name and score as
 * form fields n and s. query GETs with type, offset and size as t, o and s. Both return at once,
 * and results arrive on the worker thread through resp.
 */
package com.pelbelor.top;

import com.pelbelor.net.HttpConnector;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ServerTop {
	public void send(String url, String name, int score, HttpConnector.Response resp) {
		HttpConnector conn = new HttpConnector();
		BasicNameValuePair n = new BasicNameValuePair("n", name);
		// The score travels as its decimal text, e.g. 1500 becomes "1500".
		BasicNameValuePair s = new BasicNameValuePair("s", score + "");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(2);
		params.add(n);
		params.add(s);
		conn.doPost(url, params, "UTF-8", resp);
	}

	public void query(String url, int type, int offset, int size, HttpConnector.Response resp) {
		BasicNameValuePair t = new BasicNameValuePair("t", type + "");
		BasicNameValuePair o = new BasicNameValuePair("o", offset + "");
		BasicNameValuePair s = new BasicNameValuePair("s", size + "");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(3);
		params.add(t);
		params.add(o);
		params.add(s);
		HttpConnector conn = new HttpConnector();
		// E.g. type 1, offset 0, size 10 requests url?t=1&o=0&s=10.
		conn.doGet(url, params, "UTF-8", resp);
	}

}
