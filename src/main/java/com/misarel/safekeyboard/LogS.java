package com.misarel.safekeyboard;

import android.util.Log;

/**
 * 键盘的调试日志
 */
public class LogS {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
