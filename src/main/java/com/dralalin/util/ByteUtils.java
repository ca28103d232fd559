/*
 * Static helpers that convert between ints, byte arrays and hex text, and compute XOR and CRC-16
 * checks for binary messages. Hex text takes three forms: packed pairs (hex2Byte,
 * getByteByNoSpli), space-separated tokens (getByte, which reads the output of siplt2HexStr), and
 * getHexStr's lowercase pairs, each followed by a space. yihuo chains siplt2HexStr into getByte.
 * Byte order differs: intToByte, intToBytes and bytesToInt2B are big-endian, while bytesToInt4B is
 * little-endian. No state is kept between calls.
 */
package com.dralalin.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ByteUtils {
	/**
	 * 
	 * 将大整数转换为字节数组
	 *
	 * @param data
	 * @param size
	 * @return
	 */
	public static byte[] intToByte(int data, int size) {
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			// Writes the low size bytes of data, most significant first: data=300, size=2 gives
			// 300>>8 = 0x01, then 0x2C.
			bytes[i] = (byte) (data >> ((size - 1) * 8 - i * 8));
		}
		return bytes;
	}
	/**
	 * 
	 * long转换为字节数组
	 *
	 * @param data
	 * @return
	 */
	public static byte[] converLongToBytes(long data) {
		// Yields the decimal digits as text bytes in the platform default charset, not the binary
		// value: 1234 becomes the bytes of "1234".
		String string = Long.toString(data);
		return string.getBytes();
	}
	/**
	 * 
	 * 分割16进制字符串
	 *
	 * @param hex
	 * @param len
	 * @return
	 */
	public static List<String> sipltHexStr(String hex, int len) {
		List<String> strS = new ArrayList<String>();
		int i = 0;
		// Only whole chunks are kept and a shorter tail is dropped: "abcde" with len 2 gives
		// ["ab","cd"]. len must be positive.
		while ((i + 1) * len <= hex.length()) {
			strS.add(hex.substring(i * len, (i + 1) * len));
			i++;
		}
		return strS;
	}
	/**
	 * 
	 * 按两位分割16进制字符串，以空格连接
	 *
	 * @param hex
	 * @return
	 */
	public static String siplt2HexStr(String hex) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while ((i + 1) * 2 <= hex.length()) {
			sb.append(hex.substring(i * 2, (i + 1) * 2).concat(" "));
			i++;
		}
		if (sb.length() > 0) {
			// Removes the space after the last pair. An odd final character is ignored, so "a1b2c"
			// gives "a1 b2".
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}
	/**
	 * 
	 * 分割16进制的字符串，转化为字节数组
	 *
	 * @param hex
	 * @return
	 */
	public static byte[] getByte(String hex) {
		String[] str = hex.split(" ");
		Integer hexInt;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (String string2 : str) {
			// Skips empty tokens produced by repeated spaces. write(int) keeps only the low 8 bits
			// of each parsed value.
			if (!"".equals(string2)) {
				hexInt = Integer.valueOf(string2, 16);
				baos.write(hexInt);
			}
		}
		return baos.toByteArray();
	}
	/**
	 * 
	 * 不分割16进制的字符串，转化为字节数组
	 *
	 * @param hex
	 * @return
	 */
	public static byte[] getByteByNoSpli(String hex) {
		byte[] originBytes = hex.getBytes();
		// hex must have an even length. Each character pair becomes one byte, so "0aff" gives
		// 0x0A, 0xFF.
		byte[] results = new byte[originBytes.length / 2];
		int i = 0;
		while (i < originBytes.length) {
			String subString = new String(originBytes, i, 2);
			results[i / 2] = (byte) (Integer.parseInt(subString, 16));
			i = i + 2;
		}
		return results;
	}
	/**
	 * 
	 * 字节数组转化为16进制字符串
	 *
	 * @param bytes
	 * @return
	 */
	public static String getHexStr(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		while (true) {
			int c = bais.read();
			if (c == -1) {
				break;
			}
			// Pads single digits with "0" (0 + String concatenates), so {0x0A, 0xFF} gives "0a ff
			// ", with a space after every byte.
			sb.append(Integer.toHexString(c).length() == 2 ? Integer.toHexString(c) : 0 + Integer.toHexString(c));
			sb.append(" ");
		}
		return sb.toString();
	}
	/**
	 * 
	 * 判断字节数组是否结束
	 *
	 * @param bytes
	 * @return
	 */
	private static boolean isBEnd(byte[] bytes) {
		if (bytes == null) {
			return false;
		}
		if (bytes.length < 4) {
			return false;
		}
		// The frame counts as complete when the first four bytes, read little-endian, equal the
		// number of bytes after them.
		return bytesToInt4B(bytes) == bytes.length - 4;
	}
	/**
	 * 
	 * 字节数组转化为4B的整数
	 *
	 * @param bytes
	 * @return
	 */
	public static int bytesToInt4B(byte[] bytes) {
		// Little-endian, so {0x01,0,0,0} gives 1. Needs at least four bytes.
		return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
	}
	/**
	 * 
	 * 字节数组转化为2B的整数
	 *
	 * @param bytes
	 * @return
	 */
	public static int bytesToInt2B(byte[] bytes) {
		// Big-endian and unsigned: {0x01,0x2C} gives 300.
		return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
	}
	/**
	 * 
	 * 获得字节数组，转化为字符串
	 *
	 * @param bytes
	 * @return
	 */
	public static String getShi(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		while (true) {
			int c = bais.read();
			if (c == -1) {
				break;
			}
			// Appends unsigned decimal values with no separator, so {1, 0xFF} gives "1255".
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * 
	 * 读取文件文件，转化为字节数组
	 *
	 * @param path
	 * @param name
	 * @return
	 */
	public static byte[] getStreamByFile(String path, String name) {
		byte[] data = null;
		File file = null;
		InputStream input = null;
		try {
			file = new File(path + File.separator + name);
			input = new FileInputStream(file);
			// Sizes the buffer from available() and fills it with one read. Returns null when the
			// file cannot be opened.
			data = new byte[input.available()];
			input.read(data);
			input.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}
	/**
	 * 
	 * 获得CRC16的校验码
	 *
	 * @param bytes
	 * @return
	 */
	public static int getCRC(byte[] bytes) {
		// CRC-16 with polynomial 0x1021 and an initial value of 0, processed most significant bit
		// first. Bits above 16 build up in the int, but only the 0x8000 bit steers each step, and
		// the final mask keeps the low 16 bits.
		int CRC = 0x00;
		int polynomial = 0x1021;
		for (int j = 0; j < bytes.length; j++) {
			CRC ^= ((int) bytes[j] << 8);
			for (int i = 0; i < 8; i++) {
				if ((CRC & 0x8000) != 0) {
					CRC = (CRC << 1) ^ polynomial;
				} else {
					CRC <<= 1;
				}
			}
		}
		return 0xFFFF & CRC;
	}
	/**
	 * 
	 * 4字节的整数转化为字节数组
	 *
	 * @param src
	 * @return
	 */
	public static byte[] intToBytes(int src) {
		byte[] byteNum = new byte[4];
		for (int i = 0; i < 4; i++) {
			int offset = (byteNum.length - 1 - i) * 8;
			// Big-endian: 0x01020304 gives {01,02,03,04}.
			byteNum[i] = (byte) ((src >>> offset) & 0xFF);
		}
		return byteNum;
	}
	/**
	 * 
	 * 十六进制转字节码
	 *
	 * @param hex
	 * @return
	 */
	public static byte[] hex2Byte(String hex) {
		char[] chars = hex.toCharArray();
		byte[] bytes = new byte[hex.length() / 2];
		// Digits are looked up case-insensitively, so "1a" gives 1*16+10 = 26. A trailing odd
		// character is ignored.
		for (int i = 0; i < bytes.length; i++) {
			// 高位字符乘16后与低位字符相加
			bytes[i] = (byte) (("0123456789ABCDEF".indexOf(Character.toUpperCase(chars[i * 2])) * 16) + ("0123456789ABCDEF".indexOf(Character.toUpperCase(chars[i * 2 + 1]))) & 0xFF);
		}
		return bytes;
	}
	/**
	 * 
	 * 16进制转字符串
	 *
	 * @param hex
	 * @return
	 */
	public static String hexStr2Str(String hex) {
		char[] chars = hex.toCharArray();
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (("0123456789ABCDEF".indexOf(Character.toUpperCase(chars[i * 2])) * 16) + ("0123456789ABCDEF".indexOf(Character.toUpperCase(chars[i * 2 + 1]))) & 0xFF);
		}
		// Decodes with the platform default charset, so "4142" becomes "AB".
		return new String(bytes);
	}
	/**
	 * 
	 * 进行异或操作
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static String yihuo(String str1, String str2) {
		StringBuilder sb = new StringBuilder();
		// Both inputs are packed hex. str1's length drives the loop, so str2 must yield at least
		// as many bytes.
		byte[] b1 = getByte(ByteUtils.siplt2HexStr(str1));
		byte[] b2 = getByte(ByteUtils.siplt2HexStr(str2));
		for (int i = 0; i < b1.length; i++) {
			// The bytes are XORed as sign-extended ints. When exactly one byte has its top bit
			// set, the result has eight digits: 0x80^0x01 gives "ffffff81", which is trimmed to
			// "81".
			String hexStr = Integer.toHexString(b1[i] ^ b2[i]);
			if (hexStr.length() == 1) {
				sb.append("0");
				sb.append(hexStr);
			} else if (hexStr.length() == 8) {
				sb.append(hexStr.substring(6));
			} else {
				sb.append(hexStr);
			}
		}
		return sb.toString();
	}
}
