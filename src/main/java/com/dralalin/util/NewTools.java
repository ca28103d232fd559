/*
 * Static helpers for a card-handling Android app: timestamps, device and package info, dialogs,
 * HTTP posts that block the caller, money and masked-number formatting, an age check on identity
 * numbers, and hex-string builders for card data. The encoding methods share one path: a hex
 * string is built here, passed with a key and two flag strings to JniClient.EncodeData, and the
 * returned bytes are turned back into hex by ByteUtils.getHexStr. getC7Hex is assembled from the
 * three private hex helpers, and floor relies on formatMoney2's rounding. No state is shared;
 * every formatter is created per call.
 */
package com.dralalin.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.example.JniClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NewTools {

	/**
	 * Returns local time as 17 digits in the order year, month, day, hour (24-hour), minute,
	 * second, millisecond, so these strings sort in time order.
	 */
	public static String getCurrentDateTime() {
		Date dateThree = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmssSSS");
		return simpleDateFormat.format(dateThree);
	}

	public static String getCurrentTime() {
		Date dateThree = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		return simpleDateFormat.format(dateThree);
	}

	// 获得手机的imei号
	public static String getIMEI(Context context) {
		// getSystemService returns the telephony manager; getDeviceId needs the phone-state
		// permission on the platform.
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}


	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * chars, or null if any exception occurs, including a null input.
	 */
	public final static String getMD5(String s) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			byte[] strTemp = s.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// Each digest byte becomes two chars, high nibble first; >>> binds tighter than &,
				// so byte 0xA7 (-89, sign-extended to 0xFFFFFFA7) shifts to 0x0FFFFFFA, & 0xf
				// gives 'a', and the low nibble gives '7'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取随机码+伪数
	 * 
	 * @return
	 */
	public static int getRandom() {
		Random randomNO = new Random();
		// The modulo keeps at most six digits; the value is not zero-padded, so 42 stays "42" when
		// turned into text.
		int num = Math.abs(randomNO.nextInt()) % 1000000;
		return num;
	}

	/**
	 * 获得屏幕的高度
	 * 
	 * @return
	 */
	public static int getScreenHeight(Context c) {
		DisplayMetrics display = new DisplayMetrics();
		// Pixel height comes from the context's resources, not from the DisplayMetrics object made
		// on the line above.
		int height = c.getResources().getDisplayMetrics().heightPixels;
		return height;
	}

	/**
	 * 获得屏幕的宽度
	 * 
	 * @param c
	 * @return
	 */
	public static int getScreenWidth(Context c) {
		DisplayMetrics display = new DisplayMetrics();
		int height = c.getResources().getDisplayMetrics().widthPixels;
		return height;
	}

	public static long getSystemTime() {
		return System.currentTimeMillis();
	}

	/***
	 * 获取软件版本号的名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			// ComponentName(Context, String) takes its package from the context, so the lookup
			// below uses this app's own package and the class string plays no part in it.
			ComponentName comp = new ComponentName(context,
					"cn.com.mbook2.android");
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					comp.getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/***
	 * 获取软件版本号
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getVersionCode(Context ctx) {
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0);
			// versionCode is turned into text; "0" is returned when the package lookup fails.
			return pi.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "0";
	}

	public static void showDialog(String msg, Activity act) {

		// Shows a non-cancelable alert with a fixed title and one confirm button; the null
		// listener means the button only dismisses it. Call on the UI thread with a live activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setMessage(msg);

		builder.setTitle("提示");

		builder.setCancelable(false);
		builder.setPositiveButton("确认", null);
		builder.create().show();
	}


	/**
	 * 提交数据给服务器，参数封装成jsonobject,服务器返回的是jsonobject格式，
	 * 
	 * @param requestUrl
	 * @param param
	 * @return String
	 */
	public static String postJson(String requestUrl, JSONObject param) {
		// Posts the JSON object's text as a UTF-8 body with type application/json and returns the
		// raw response text, or null when the request could not be executed.
		HttpPost httpPost = new HttpPost(requestUrl);
		StringEntity reqentity = null;
		try {
			reqentity = new StringEntity(param.toString(), "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		reqentity.setContentType("application/json");
		reqentity.setContentEncoding("utf-8");

		final HttpParams httpParameters = httpPost.getParams();
		// 15 000 ms applies only to establishing the connection; no read timeout is set here.
		final int connectionTimeout = 1000 * 15;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectionTimeout);

		httpPost.setEntity(reqentity);

		HttpClient client = new DefaultHttpClient();
		HttpResponse execute = null;
		try {
			execute = client.execute(httpPost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (execute == null) {
			return null;
		}

		String response = null;
		try {
			response = EntityUtils.toString(execute.getEntity());
		} catch (ParseException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// response 为执行提交请求后返回的数据，是json格式的，
		JSONObject jsonObject = null;
		try {
			// The parsed object is not returned; the raw text goes back whether or not it is valid
			// JSON.
			jsonObject = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 提交数据，参数放在http的body中
	 * 
	 * @param requestUrl
	 * @param param
	 * @return
	 */
	public static String post(String requestUrl, String param) {

		// A null param sends the POST with no body; the body is otherwise sent as UTF-8
		// text/plain.
		HttpPost httpPost = new HttpPost(requestUrl);
		if (param != null) {

			StringEntity reqentity = null;
			try {
				reqentity = new StringEntity(param, "UTF-8");
				reqentity.setContentType("text/plain");
				reqentity.setContentEncoding("utf-8");
				httpPost.setEntity(reqentity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
		}
		final HttpParams httpParameters = httpPost.getParams();
		// 5 000 ms connect timeout, a third of postJson's.
		final int connectionTimeout = 1000 * 5;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectionTimeout);

		HttpClient client = new DefaultHttpClient();
		HttpResponse execute = null;
		try {
			execute = client.execute(httpPost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String response = null;
		try {
			// When execute failed it is still null, so getEntity throws NullPointerException and
			// the catch below returns "" instead of null.
			response = EntityUtils.toString(execute.getEntity());
		} catch (ParseException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (NullPointerException e) {
			response = "";
		}
		return response;
	}

	public static String sendPostRequest(String path,
			Map<String, String> params, String encode) throws Exception {
		// 封装post请求参数
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Each map entry becomes one form field; UrlEncodedFormEntity percent-encodes keys and
		// values in the given charset. No timeout is set, and every exception reaches the caller.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// 参数值由表单实体按 encode 编码
			String value = entry.getValue();
			paramList.add(new BasicNameValuePair(entry.getKey(), value));
		}
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramList, encode);
		HttpPost httpPost = new HttpPost(path);
		httpPost.setEntity(entity);
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(httpPost);
		return EntityUtils.toString(response.getEntity());
	}

	/**
	 * 将输入流读取成字节数组
	 * 
	 * @param inputStream
	 * @return
	 * @throws Exception
	 */
	public static byte[] getBytes(InputStream inputStream) throws Exception {
		// Copies the stream to its end in 1 KB chunks; the stream is not closed here.
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer)) != -1) {
			byteArrayOutputStream.write(buffer, 0, len);
		}

		byte[] data = byteArrayOutputStream.toByteArray();
		return data;
	}

	/**
	 * 判断网络是否可用.
	 * 
	 * @param mContext
	 */
	public static boolean goodNet(Context mContext) {

		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(mContext.CONNECTIVITY_SERVICE);

		// No active network returns false; otherwise the result is just isAvailable().
		NetworkInfo info = cm.getActiveNetworkInfo();

		if (info == null) {
			return false;
		} else {
			if (info.isAvailable()) {
				return true;
			} else {
				return false;
			}

		}
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive values: 11 dp at density
		// 1.5 is 16.5 + 0.5 = 17.0, giving 17.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 15 px at density 2 is 7.5 + 0.5 = 8.0, giving 8.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 将金额格式化为 ###,##0.00的形式
	 * 
	 * @param strMoney
	 * @return
	 */
	public static String formatMoney(String strMoney) {

		if (strMoney == null || strMoney.length() < 1) {
			return "";
		}
		// Non-numeric text throws NumberFormatException. "1234567.5" gives "1,234,567.50";
		// DecimalFormat rounds half-even by default, and its separators follow the default locale.
		double d = Double.parseDouble(strMoney);
		DecimalFormat df = new DecimalFormat("###,##0.00");
		String format = df.format(d);
		return format;
	}

	/**
	 * 将数字(int类型)不足6位的前面补0，比如 第二条则为 000002
	 * 
	 * @param number
	 * @return
	 */
	public static String formatNumCompleteBeforeByZero(int number) {
	
		// Width 6 includes a minus sign, so -2 gives "-00002"; values over six digits print in
		// full.
		String str = String.format("%06d", number);
		return str;
	}

	/**
	 * 银行卡号格式化，前6位保留，中间用******代替，后4位保留
	 * 
	 * @param cardNum
	 * @return
	 */
	public static String formatCardNo(String cardNum) {
		String splitCardNum = "";
		// Needs at least 6 chars: "1234567890123456" gives "123456******3456"; for fewer than 10
		// chars the kept ends overlap.
		splitCardNum += cardNum.substring(0, 6);
		splitCardNum += "******";
		splitCardNum += cardNum.substring(cardNum.length() - 4,
				cardNum.length());
		return splitCardNum;
	}

	/**
	 * 身份证号格式化，前面10位保留，中间4位用*代替，后面4位保留
	 * 
	 * @param idCardNum
	 * @return
	 */
	public static String formatIdCardNum(String idCardNum) {
		String splitIdCardNum = "";
		// Keeps chars 0-9 and 14 onward, so at least 14 chars are needed: "12345678901234567X"
		// gives "1234567890****567X".
		splitIdCardNum += idCardNum.substring(0, 10);
		splitIdCardNum += "****";
		splitIdCardNum += idCardNum.substring(14);
		return splitIdCardNum;
	}

	/**
	 * 手机号格式化,前三位保留，中间4位****，后面4位保留
	 * 
	 * @param mobileNum
	 * @return
	 */
	public static String formatPhoneNum(String mobileNum) {
		String splitMobileNum = "";
		// Keeps chars 0-2 and 7 onward: "13812345678" gives "138****5678"; fewer than 7 chars
		// throws.
		splitMobileNum += mobileNum.substring(0, 3);
		splitMobileNum += "****";
		splitMobileNum += mobileNum.substring(7);
		return splitMobileNum;
	}

	/**
	 * 获取百度的服务器的时间，格式为 yyyy/MM/dd HH:mm:ss
	 * 
	 * @return
	 */
	public static String getCurrentBaiDuTime() {

		// Time comes from the Date header of a plain HTTP connection to a fixed host, formatted in
		// the China locale; getDate returns 0 when that header is missing, which formats as the
		// epoch.
		String formatDate = "yyyy/MM/dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(formatDate, Locale.CHINA);
		try {
			URL url = new URL("http://www.baidu.com");
			URLConnection uc = url.openConnection();// 生成连接对象
			uc.connect(); // 发出连接
			long ld = uc.getDate(); // 取得网站日期时间

			Date date = new Date(ld);
			return sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the device clock is used; if its year is before 2015 only the year is
			// replaced by 2015, keeping month, day and time.
			int year = Integer.parseInt(sdf.format(new Date()).substring(0, 4));
			if (year < 2015) {
				String s = sdf.format(new Date());
				s = 2015
						+ sdf.format(new Date()).substring(4,
								sdf.format(new Date()).length());
				return s;
			}
		}
		// Reached only from the catch branch when the device year is 2015 or later.
		return sdf.format(new Date());
	}

	/**
	 * 这个方法就是判断当前卡是不是 成人的
	 * 
	 * @return true 成人 false 不是成人
	 */
	public static boolean isAdult(String idCard, String bdCreateTime) {
		// Compares the birth date in the ID number with a reference date written year/month/day,
		// optionally followed by a space and a time, the same shape the remote-time method
		// returns.
		if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(bdCreateTime)) {
			return false;
		}

		bdCreateTime = bdCreateTime.split(" ")[0];
		String[] split1 = bdCreateTime.split("/");

		String year = "";
		String month = "";
		String day = "";

		// 15-char numbers hold a two-digit year at 6-7, prefixed with "19"; 18-char numbers hold
		// the full date at 6-13; any other length counts as not adult.
		if (idCard.length() == 15) {
			year = "19" + idCard.substring(6, 8);
			month = idCard.substring(8, 10);
			day = idCard.substring(10, 12);
		} else if (idCard.length() == 18) {
			year = idCard.substring(6, 10);
			month = idCard.substring(10, 12);
			day = idCard.substring(12, 14);
		} else {
			return false;
		}

		// 身份证上的出生日期
		int yearNow, monthNow, dayNow;
		// 传入的当前日期
		int yearCard, monthCard, dayCard;
		// yearNow, monthNow and dayNow hold the birth date and the *Card variables the reference
		// date; non-numeric parts, or a reference with fewer than three slash parts, end in false.
		try {
			// 出生日期
			yearNow = Integer.parseInt(year);
			monthNow = Integer.parseInt(month);
			dayNow = Integer.parseInt(day);
			// 当前日期
			yearCard = Integer.parseInt(split1[0]);
			monthCard = Integer.parseInt(split1[1]);
			dayCard = Integer.parseInt(split1[2]);

		} catch (Exception e) {
			return false;
		}

		// Age by year, then month, then day, with the birthday itself counting as 18: born month 5
		// day 10, reference 18 years later month 5 day 10 gives true, day 9 gives false.
		int i = yearCard - yearNow;

		if (i > 18) {
			return true;
		} else if (i < 18) {
			return false;
		} else {
			if (monthCard > monthNow) {
				return true;
			} else if (monthCard < monthNow) {
				return false;
			} else {
				if (dayCard > dayNow) {
					return true;
				} else if (dayCard < dayNow) {
					return false;
				} else {
					return true;
				}
			}
		}
	}

	/**
	 * Builds 16 hex digits by XOR-ing two 8-byte blocks: "06" + cardNo + eight F's, and four zeros
	 * + 12 chars of trackData.
	 */
	public static String getEncodeData(String trackData, String cardNo) {
		StringBuilder sb = new StringBuilder();
		int length = trackData.length();
		String keyStr = ByteUtils.siplt2HexStr("06" + cardNo + "FFFFFFFF");
		// The 12 chars stop one char before the end: for a 20-char trackData they are indices 7 to
		// 18.
		String cardNumStr = ByteUtils.siplt2HexStr("0000"+trackData.substring(length-12-1, length-1));
		byte[] keyb = ByteUtils.getByte(keyStr);
		byte[] cardNumb = ByteUtils.getByte(cardNumStr);

		for (int i = 0; i < 8; i++) {
			// Bytes are signed, so a negative XOR sign-extends (0xA7 ^ 0x01 gives "ffffffa6") and
			// only the last two digits are kept; a one-digit result gets a leading 0.
			int yihuo = keyb[i] ^ cardNumb[i];
			String hexString = Integer.toHexString(yihuo);
			if (hexString.length() == 1) {
				sb.append("0");
				sb.append(hexString);
			}  else if (hexString.length() == 8) {
				sb.append(hexString.substring(6));
			} else {
				sb.append(hexString);
			}
		}
		return sb.toString();
	}

	public static String encodeData(String trackData, String cardNo, String key) {
		String data = getEncodeData(trackData, cardNo);
		// Same native call and flags as encode, with spaces removed from the hex result.
		byte[] encodeData = JniClient.EncodeData(data, key, "1", "0");
		return ByteUtils.getHexStr(encodeData).replace(" ", "").trim();
	}

	public static String getFileSize(int size) {
		// At least 1 048 576 shows MB, above 1024 shows KB, otherwise bytes; two decimals at most:
		// 1536 gives "1.5KB", 1048576 gives "1.0MB".
		if (size >= 1024 * 1024) {
			float count = (float) size / 1024f / 1024f;
			double childCount = (double) Math.round(count * 100.0f) / 100;
			return childCount + "MB";
		} else if (size > 1024) {
			float count = (float) size / 1024f;
			double childCount = (double) Math.round(count * 100.0f) / 100;
			return childCount + "KB";
		} else {
			return String.valueOf(size) + "byte";
		}
	}

	public static String formatSendData(String indata) {
		// 先去掉内容中的小数点
		String content = indata.replace(".", "");
		// Prefix is the char count after removing dots, as at least two hex digits: "12.34"
		// becomes "1234", length 4, so "04".
		String hexString = Integer.toHexString(content.length());
		String lenght = String.format("%2s", hexString).replace(" ", "0");

		// Hex of the default-charset bytes, after the length and one space.
		String hexStr = ByteUtils.getHexStr(content.getBytes());
		
		return lenght + " " + hexStr.trim();
	}

	public static String formatSendDataNotLength(String indata) {
		// 先去掉内容中的小数点
		String content = indata.replace(".", "");
		// Same as formatSendData without the length prefix.
		String hexStr = ByteUtils.getHexStr(content.getBytes());
		return hexStr.trim();
	}
	
	/**
	 * 获取C7十六进制数据
	 * 
	 * @param map
	 * @return
	 */
	public static String getC7Hex(Map<String, String> map) {
		String authData = map.get("authdata");
		String authCode = map.get("authcode");
		String respCode = map.get("respcode");
		String issuerScript = map.get("issuerscript");
		String emvResult = map.get("emvresult");
		// The map keys are lowercase, and the reverse flag is read from "reverflag".
		String reverseFlag = map.get("reverflag");

		// Layout: C7, the EMV result and reverse flag ("00" if empty), the space-token counts of
		// authdata, issuerscript, authcode and respcode, then those four values, with empty ones
		// left out.
		String dataStr = "C7" + " " + getHexByStringNotEmpty(emvResult) + getHexByStringNotEmpty(reverseFlag)
				+ getHexLenthByString(authData) + " " + getHexLenthByString(issuerScript) + " " + getHexLenthByString(authCode)
				+ " " + getHexLenthByString(respCode) + " " +getHexByString(authData) + getHexByString(issuerScript)
				+ getHexByString(authCode) + getHexByString(respCode);

		return dataStr;
	}
	/**
	 * Counts space-separated tokens: "9F 26 08" gives 3, "03"; empty or null gives "00"; 300
	 * tokens give "12c", with no padding beyond two digits.
	 */
	private static String getHexLenthByString(String value) {
		String temp = "00";
		if (!TextUtils.isEmpty(value)) {
			String[] split = value.split(" ");
			String hexString = Integer.toHexString(split.length);
			temp = hexString.length() == 1 ? ("0" + hexString) : ("" + hexString);
		}
		return temp;
	}

	/**
	 * Empty or null stands in as "00 "; otherwise the value plus a space.
	 */
	private static String getHexByStringNotEmpty(String value) {
		String temp = "00 ";
		if (!TextUtils.isEmpty(value)) {
			temp = value + " ";
		}
		return temp;
	}

	
	/**
	 * Empty or null adds nothing, so absent values leave no gap in the C7 data.
	 */
	private static String getHexByString(String value) {
		String temp = "";
		if (!TextUtils.isEmpty(value)) {
			temp = value + " ";
		}
		return temp;
	}

	/**
	 * Rounds down to two decimals: formatMoney2 rounds half-even, and if that went up, 0.01 is
	 * taken off: "2.567" gives 2.57, which is above 2.567, so "2.56"; "2.561" stays "2.56".
	 */
	public static String floor(String moneyStr){
		String afterFormat = formatMoney2(moneyStr);
	
		if("".equals(afterFormat) || afterFormat == null){
			return "0.00";
		}else{
			if(Double.parseDouble(afterFormat) > Double.parseDouble(moneyStr)){
				afterFormat = new BigDecimal(afterFormat).subtract(new BigDecimal("0.01")) + "";
			} 
		}
		return afterFormat;
	}
	
	/**
	 * 将金额格式化为 ####0.00的形式
	 * 
	 * @param strMoney
	 * @return
	 */
	public static String formatMoney2(String strMoney) {

		if (strMoney == null || strMoney.length() < 1) {
			return "";
		}
		double d = Double.parseDouble(strMoney);
		// Like formatMoney without grouping: "1234567.5" gives "1234567.50".
		DecimalFormat df = new DecimalFormat("######0.00");
		String format = df.format(d);
		return format;
	}

	/**
	 * 检测输入的金额包含几个点
	 * 
	 * @param content
	 *            输入的内容
	 * @return true 最多包含1个点 false 内容为空或包含多于1个点
	 */
	public static boolean checkPoint(String content) {
		if ("".equals(content) || content == null) {
			return false;
		}
		// Dot count is the length lost when dots are removed: "1.2.3" gives 5 - 3 = 2, so false;
		// "12" gives 0, so true.
		int i = content.trim().length()
				- content.trim().replace(".", "").length();
		if (i <= 1) {
			return true;
		} else {
			return false;
		}
	}

	public static void killAll(Context context) {
		
		ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppList = actManager.getRunningAppProcesses();
		// 防止自己死掉
		String packageName = context.getApplicationInfo().processName;
		
		// The substring test spares every process whose name contains this app's process name,
		// including its ":"-suffixed ones.
		for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo:runningAppList) {
			String processName = runningAppProcessInfo.processName;
			// 防止自己死掉
			if(processName.indexOf(packageName) == -1)
			actManager.killBackgroundProcesses(processName);
		}
		
	}

	/**
	 * 加密数据
	 * 
	 * @param str
	 *            原始数据
	 * @param key
	 *            加密时需要的秘钥
	 * @return 加密后的数据
	 */
	public static String encode(String str, String key) {
		// Empty or null input returns "" without calling native code.
		if(TextUtils.isEmpty(str)){
			return "";
		}
		byte[] encodeData = JniClient.EncodeData(str, key, "1", "0");
		return ByteUtils.getHexStr(encodeData).replace(" ", "").trim();
	}

	/**
	 * 解密数据
	 * 
	 * @param str
	 *            原始数据
	 * @param key
	 *            解密时需要的秘钥
	 * @return 解密后的数据
	 */
	public static String decode(String str, String key) {
		if(TextUtils.isEmpty(str)){
			return "";
		}
		// Differs from encode only in the last flag ("1") and in keeping the spaces in its hex
		// output.
		byte[] encodeData = JniClient.EncodeData(str, key, "1", "1");
		return ByteUtils.getHexStr(encodeData).trim();
	}
	
	/**
	 * 在数据后补 " 00" 直到长度为16的倍数，再加密
	 * 
	 * @param str
	 *            原始数据
	 * @param key
	 *            加密时需要的秘钥
	 * @return 加密后的数据
	 */
	public static String encodeAutoZero(String str, String key) {
		String casterStr = str;
		if(TextUtils.isEmpty(str)){
			return "";
		}else{
			// Adds 3-char " 00" tokens until the char count, not the byte count, is a multiple of
			// 16; since 3 and 16 share no factor this takes at most 15 tokens: 23 chars needs
			// three tokens to reach 32.
			while(casterStr.length() % 16 !=0 ){
				casterStr += " 00";
			}
		}
		
		return encode(casterStr, key);
	}
	
	
	
	/**
	 * 错误终止对话框
	 * 
	 * @param mes
	 * @param mActivity
	 */
	public static void showFinishDialogCancelable(String mes, final Activity mActivity) {
		// Returns silently when there is no activity or it is already finishing; confirm finishes
		// the activity, cancel only dismisses, and back cannot dismiss it.
		if (mActivity  ==null   || mActivity.isFinishing() ) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage(mes);

		builder.setTitle("提示");

		builder.setCancelable(false);

		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

				mActivity.finish();
			}
		}).setNegativeButton("取消", null).create().show();
	}
}
