package com.pelbelor.calculate;

public class ServerInfo {
	/**
	 * The system property calculate.server points the app at another server, e.g. the stubs/ one
	 * on this machine: -Dcalculate.server=http://127.0.0.1:8080
	 */
	public static final String SERVER_URL = System.getProperty("calculate.server", "http://top0.calc-scores.example");
	/**
	 * Both endpoints are SERVER_URL plus a path, so changing SERVER_URL moves both.
	 */
	public static final String URL_QUERY = SERVER_URL + "/query";
	public static final String URL_SUBMIT = SERVER_URL + "/insert";
}
