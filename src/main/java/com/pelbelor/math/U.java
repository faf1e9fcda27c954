/*
 * Helpers for blank-string checks and for counting decimal digits.
 */
package com.pelbelor.math;

public class U {
	public static boolean validate(String str){
		return str!=null && !str.trim().equals("");
	}
	
	public static int getLength(int i){
		if(i==0)
			return 1;
		if(i<=0)
			i = -i;
		// Counts divisions by 10 until zero, e.g. -305 gives 3.
		int c = 0;
		while(i > 0){
			i = i/10;
			c++;
		}
		return c;
	}
}
