/*
 * Hashes text with MD5 and writes the digest in hex, so the resulting name depends only on the
 * text.
 */
package com.by.utils;

import java.security.MessageDigest;

public class MD5Utility {
	/**
	 * The MD5 of the text as 32 lower-case hex digits; an apk is saved under the one of its URL.
	 */
	public static String md5Appkey(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask turns byte -1 into 255, written ff, and %02x pads 10 to 0a, so each of
				// the 16 bytes gives exactly two digits.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
