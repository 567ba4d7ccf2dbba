/*
 * String helpers: lenient number parsing that falls back to 0, an emptiness check, and lookup of
 * one parameter in a Uri's encoded query.
 */
package com.taobao.av.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 
 * Description: 字符串工具类
 */
public class StringUtil {
	/**
	 * 
	 * Description: String转int
	 */
	public static int parserInt(String text) {
		// Null and unparsable text, such as "12a" or "3000000000", both yield 0.
		if ( ( text == null ) ) {
			return 0 ;
		}
		int parserInt = 0 ;
		try {
			parserInt = Integer.parseInt( text ) ;
		}
		catch ( NumberFormatException e ) {

		}
		return parserInt ;
	}

	/**
	 * 
	 * Description:String转long
	 */
	public static long parserLong(String longStr) {
		if ( ( longStr == null ) ) {
			return 0l ;
		}
		long parserLong = 0L ;
		try {
			parserLong = Long.parseLong( longStr ) ;
		}
		catch ( NumberFormatException e ) {

		}
		return parserLong ;

	}

	/**
	 * 
	 * Description:判断字符串是否为空
	 */
	public static boolean isEmpty(String text) {
		if ( ( text == null ) || "".equals( text ) ) {
			return true ;
		}
		return false ;
	}
	
	public static String getQueryValue(Uri uri,String key){
		if(uri == null ||TextUtils.isEmpty(key))
			return "";
		key = key.trim();
		String query = uri.getEncodedQuery();
		if(TextUtils.isEmpty(query))
			return "";
		// Pairs are scanned in order and the first non-empty decoded value wins, so "a=1&b=x%20y"
		// with key "b" gives "x y".
		String [] values = query.split("&");
		if(values == null) {
			getQueryValue(query, key);
		} else {
			for(String value:values){
				String return_value = getQueryValue(value, key);
				if(!TextUtils.isEmpty(return_value)){
					return return_value;
				}
			}
		}
		
		return "";
	}
	private static String getQueryValue(String query,String key){
		String [] values = query.split("=");
		// "k=" splits to one element and gives "", while for "k=a=b" only "a" is returned.
		if(values == null || values.length < 2){
			return "";
		}else{
			if(values[0].equals(key)){
				return Uri.decode(values[1]);
			}
		}
		return "";
	}

}
