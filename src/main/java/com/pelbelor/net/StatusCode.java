/*
 * Parses a numeric status code out of a status-line string.
 */
package com.pelbelor.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatusCode {
	public static final int OK = 200;

	public static final Pattern CODE_PATTERN = Pattern.compile("\\d{3}");

	public static int statusCode(String statusLine) {
		Matcher matcher = CODE_PATTERN.matcher(statusLine);
		// "HTTP/1.1 404 Not Found" yields 404, since "1.1" has no three adjacent digits.
		return matcher.find() ? Integer.parseInt(matcher.group()) : -1;
	}
}
