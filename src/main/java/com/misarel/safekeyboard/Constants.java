package com.misarel.safekeyboard;

/**
 * 键盘所在应用的包名: 键盘的布局、样式、图片都按名字在这个包的资源里查找
 */
public class Constants {
	public static final String MOTHER_PKGNAME = "com.tallanex.shengzhanggui";
}
