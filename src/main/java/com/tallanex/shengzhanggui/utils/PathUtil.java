/*
 * Fixed directory constants, computed once at class load from the build-time storage path.
 */
package com.tallanex.shengzhanggui.utils;

import java.io.File;

/**
 * 程序在扩展存储上的目录(以分隔符结尾)：ROOT 为根目录，APP_LOG_PATH 为日志目录
 */
public class PathUtil {
	public static final String ROOT = BuildConfig.EXTERNAL_STORAGE_PATH + File.separator;
	public static final String APP_LOG_PATH = ROOT + "log" + File.separator;
}
