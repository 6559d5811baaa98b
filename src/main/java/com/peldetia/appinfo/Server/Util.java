/*
 * Collects stateless helpers: current time and date strings, a Basic Authorization header, an
 * error dialog, and an AES round trip whose ciphertext travels as Arrays.toString text. It also
 * has two date-string reformatters that return the input unchanged when it cannot be parsed.
 */
package com.peldetia.appinfo.Server;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Util {

	/**
	 * Has a void return type, so this is a plain no-op method, not a constructor; instances use
	 * the default constructor.
	 */
	public void Util() {

	}

	public String gotoCurrentTime() {
		// Uses the device's default locale for the AM/PM marker, so 14:05 gives "02:05 PM" in
		// English.
		String time = (String) DateFormat.format("hh:mm aaa",
				Calendar.getInstance().getTime());
		return time;
	}

	public String gotoCurrentDate() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String date = df.format(new Date());
		return date;
	}

	/**
	 * Worked case: name "a" and password "b" give "a:b", whose Base64 is "YTpi", so the result is
	 * "Basic YTpi". NO_WRAP keeps the header on one line, and an encoding failure leaves the
	 * result empty.
	 */
	public String authorize(String name, String password) {
		String authorize = "";
		try {
			String auth = name + ":" + password;
			byte[] data = auth.getBytes("UTF-8");
			String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
			authorize = "Basic " + base64;
		} catch (UnsupportedEncodingException e) {

		}
		return authorize;
	}

	/**
	 * Worked case: signature "S" and authHeader "k1=v1&k2=v2" give Basic Sk1="v1",k2="v2", with no
	 * separator after the signature. Only the first '=' splits a component, so a value keeps any
	 * later '='. A component without '=' makes substring throw.
	 */
	public static String prepareOAuthHeader(String signature, String authHeader) {

		String[] headerComps = authHeader.split("&");
		StringBuilder oAuth = new StringBuilder("Basic " + signature);

		for (int i = 0; i < headerComps.length; i++) {
			if (i > 0)
				oAuth.append(",");

			String key = headerComps[i].substring(0,
					headerComps[i].indexOf("="));
			String value = headerComps[i].substring(headerComps[i].indexOf("=") + 1);
			oAuth.append(key + "=" + "\"" + value + "\"");
		}

		return oAuth.toString();
	}

	public void showDailog(Context mactivity, String msg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mactivity);
		dialog.setTitle("Error").setMessage(msg);
		dialog.setPositiveButton("Ok", null).show();
	}

	/**
	 * Encrypts the platform-default bytes of value with AES and returns the ciphertext as
	 * Arrays.toString text, the format gotoDecrypted parses. If any step throws, raw stays null
	 * and the result is the text "null".
	 */
	public static String gotoEncrypted(String value) {

		byte[] raw = null;
		try {
			SecretKeySpec skeySpec = new SecretKeySpec("".getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			raw = cipher.doFinal(value.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] decryptedBytes = cipher.doFinal(raw);

			String decrypt = new String(decryptedBytes);
		} catch (Exception ex) {
		}
		return Arrays.toString(raw);
	}

	public static String gotoDecrypted(String str) {
		byte[] raw = null;

		// input is the output of Arrays.toString(byte[]), e.g. "[1, -2, 3]"
		if (str != null) {
			// Drops the first and last characters and splits on ", ". An element that is not a
			// byte value, as with the text "null" or "[]", makes parseByte throw outside the try,
			// so that exception reaches the caller.
			String[] strarr = str.substring(1, str.length() - 1).split(", ");
			raw = new byte[strarr.length];

			for (int i = 0; i < strarr.length; i++) {
				raw[i] = Byte.parseByte(strarr[i]);
			}
		}

		String decrypt = null;

		try {
			SecretKeySpec skeySpec = new SecretKeySpec("".getBytes(), "AES");

			Cipher cipher = Cipher.getInstance("AES");

			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			// A null or bad ciphertext throws here and is caught, so the method returns null.
			byte[] decryptedBytes = cipher.doFinal(raw);

			decrypt = new String(decryptedBytes);
		} catch (Exception ex) {
		}

		return decrypt;
	}


	/**
	 * Only the time of day survives: a time part of 14:30:00 becomes "02:30 PM" in an English
	 * locale. Unparseable input is returned as given.
	 */
	public static String gotoDateChange(String source) {
		java.text.DateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.text.DateFormat to = new SimpleDateFormat("hh:mm a");
		Date date = null;

		try {
			date = from.parse(source);
		} catch (ParseException e) {
			e.printStackTrace();
			return source;
		}
		return to.format(date);
	}

	/**
	 * Turns a numeric year-month-day into day, abbreviated month name and year. parse reads from
	 * the start and ignores trailing text, so a value that also carries a time still converts.
	 */
	public static String gotoDateBirth(String source) {
		java.text.DateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		java.text.DateFormat to = new SimpleDateFormat("dd MMM yyyy");
		Date date = null;

		try {
			date = from.parse(source);
		} catch (ParseException e) {
			e.printStackTrace();
			return source;
		}
		return to.format(date);
	}

}
