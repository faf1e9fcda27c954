package com.pelbelor.calculate;

public class ServerInfo {
	public static final String SERVER_URL = "http://top0.calc-scores.example";
	/**
	 * Both endpoints are SERVER_URL plus a path, so changing SERVER_URL moves both.
	 */
	public static final String URL_QUERY = SERVER_URL + "/query";
	public static final String URL_SUBMIT = SERVER_URL + "/insert";
}
