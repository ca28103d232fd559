/*
 * Builds and parses framed device messages. A received frame is a two-byte signed big-endian
 * length, a body, and a final XOR checksum byte, where the length counts the body plus the
 * checksum. Most parsers first check the outer checksum with effectData. They then decrypt the
 * length-1 bytes after the header with DESUtil and check the same framing again on the plaintext.
 * Byte 2 of the plaintext is a status code, and 0x00 means success. The file also holds helpers
 * for checksums, zero padding to a multiple of 8 and building print frames.
 */
package com.dralalin.util;

import com.dralalin.bean.BankCardMagneticInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class MessageDataUtil {
	/**
	 * 
	 * 打印消息的生成
	 *
	 * @param data
	 * @return
	 */
	public static byte[] generatePrintMessage(String data) {
		byte[] bt;
		try {
			bt = data.getBytes("GB2312");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Print frame layout: 0xAA, a big-endian length equal to the GB2312 text length plus
			// one, the text, then CR LF. "AB" gives AA 00 03 41 42 0D 0A. Any exception yields
			// null.
			baos.write(ByteUtils.getByte("AA"));
			baos.write(ByteUtils.intToByte((bt.length + 1) / 256, 1));
			baos.write(ByteUtils.intToByte((bt.length + 1) % 256, 1));
			baos.write(bt);
			baos.write('\r');
			baos.write('\n');
			return baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 
	 * 解析输入的信息，返回16进制字符串
	 *
	 * @param newInfo
	 * @param key
	 * @return
	 */
	public static String getInput2(byte[] newInfo, String key) {
		boolean tag;
		tag = effectData(newInfo);
		if (tag == false) {
			return null;
		}
		byte[] bt;
		try {
			// getMessageLength returns -1 for short input, and the signed header can be negative
			// (0x80 0x00 reads as -32768). Either way the array size is negative, and the caught
			// exception returns null.
			bt = new byte[getMessageLength(newInfo) - 1];
		} catch (Exception e1) {
			return null;
		}
		System.arraycopy(newInfo, 2, bt, 0, bt.length);
		byte[] secret = null;
		try {
			secret = DESUtil.decrypt(bt, key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		tag = effectData(secret);
		if (tag == false) {
			return null;
		}
		// Status 0xFF maps to "cancel", and any other non-zero status gives null.
		if (secret[2] != 0x00) {
			if (secret[2] == (byte) 0xFF) {
				return "cancel";
			} else {
				return null;
			}
		} else {
			byte[] data = new byte[getMessageLength(secret) - 1];
			System.arraycopy(secret, 2, data, 0, data.length);
			byte[] lenh = new byte[2];
			System.arraycopy(data, 0, lenh, 0, 2);
			// Because data[0] is the 0x00 status byte, this two-byte read equals secret[3]. That
			// many bytes from secret[4] are returned as lowercase hex with no spaces.
			int len = ByteUtils.bytesToInt2B(lenh);
			byte[] result = new byte[len];
			System.arraycopy(data, 2, result, 0, len);
			return ByteUtils.getHexStr(result).replaceAll(" ", "");
		}
	}
	/**
	 * 
	 * 获得PSAM的信息
	 *
	 * @param message
	 * @param key
	 * @return
	 */
	public static byte[] getPsam(byte[] message, String key) {
		byte[] bt = null;
		try {
			// No checksum is checked here. Null comes back when the header is unusable or
			// decryption throws.
			bt = new byte[getMessageLength(message) - 1];
		} catch (Exception e1) {
			return bt;
		}
		System.arraycopy(message, 2, bt, 0, bt.length);
		byte[] secret = null;
		try {
			secret = DESUtil.decrypt(bt, key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return secret;
	}
	/**
	 * 
	 * 解密信息，并验证它的有效性
	 *
	 * @param message
	 * @param key
	 * @return
	 */
	public static byte[] getReviceMessage(byte[] message, String key) {
		boolean tag;
		// Outer checksum, decrypt with the caller's key, then inner checksum. The whole plaintext
		// is returned, header and checksum included.
		tag = effectData(message);
		if (tag == false) {
			return null;
		}
		byte[] bt;
		try {
			bt = new byte[getMessageLength(message) - 1];
		} catch (Exception e1) {
			return null;
		}
		System.arraycopy(message, 2, bt, 0, bt.length);
		byte[] secret = null;
		try {
			secret = DESUtil.decrypt(bt, key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		tag = effectData(secret);
		if (tag == false) {
			return null;
		}
		return secret;
	}
	/**
	 * 
	 * 获取POS的版本信息
	 *
	 * @param message
	 * @param key
	 * @return
	 */
	public static String getPosVersion(byte[] message, String key) {
		byte[] data = getReviceMessage(message, key);
		if (data == null) {
			return null;
		}
		if (!"00".equals(getStatusWord(data))) {
			return null;
		}
		// The payload starts at byte 3 and is decoded with the platform default charset.
		byte[] result = getMessageInfo(data);
		return new String(result);
	}
	/**
	 * 
	 * 获得返回信息码
	 *
	 * @param message
	 * @return
	 */
	public static String getStatusWord(byte[] message) {
		byte[] zg = new byte[1];
		// Byte 2 as two lowercase hex digits, e.g. "ff". trim drops getHexStr's trailing space.
		System.arraycopy(message, 2, zg, 0, 1);
		return ByteUtils.getHexStr(zg).trim();
	}
	/**
	 * 
	 * 未加密状态，获得返回信息码
	 *
	 * @param message
	 * @return
	 */
	public static String getStatusWordBeforeEncode(byte[] message) {
		message = getDecodeMessage(message);
		if (message == null) {
			return null;
		}
		return getStatusWord(message);
	}
	/**
	 * 
	 * 对加密的信息进行解密
	 *
	 * @param message
	 * @return
	 */
	public static byte[] getDecodeMessage(byte[] message) {
		boolean tag;
		tag = effectData(message);
		if (tag == false) {
			return null;
		}
		byte[] bt;
		try {
			bt = new byte[getMessageLength(message) - 1];
		} catch (Exception e1) {
			return null;
		}
		System.arraycopy(message, 2, bt, 0, bt.length);
		byte[] secret = null;
		try {
			// Uses a fixed key literal instead of a caller key and skips the inner checksum. A
			// decrypt failure leaves secret null.
			secret = DESUtil.decrypt(bt, "11111111".getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return secret;
	}
	/**
	 * 
	 * 获取消息信息
	 *
	 * @param descrypt
	 * @return
	 */
	public static byte[] getMessageInfo(byte[] descrypt) {
		// The header length counts status, payload and checksum, so the payload is length-2 bytes
		// starting at index 3.
		byte[] returnBt = new byte[getMessageLength(descrypt) - 2];
		System.arraycopy(descrypt, 3, returnBt, 0, returnBt.length);
		return returnBt;
	}
	/**
	 * 
	 * 解析输入的信息，返回字符串
	 *
	 * @param newInfo
	 * @param key
	 * @return
	 */
	public static String getInput(byte[] newInfo, String key) {
		boolean tag;
		tag = effectData(newInfo);
		if (tag == false) {
			return null;
		}
		byte[] bt;
		try {
			bt = new byte[getMessageLength(newInfo) - 1];
		} catch (Exception e1) {
			return null;
		}
		System.arraycopy(newInfo, 2, bt, 0, bt.length);
		byte[] secret = null;
		try {
			secret = DESUtil.decrypt(bt, key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		tag = effectData(secret);
		if (tag == false) {
			return null;
		}
		if (secret[2] != 0x00) {
			if (secret[2] == (byte) 0xFF) {
				return "cancel";
			} else {
				return null;
			}
		} else {
			byte[] data = new byte[getMessageLength(secret) - 1];
			System.arraycopy(secret, 2, data, 0, data.length);
			byte[] lenh = new byte[2];
			// Guards the two-byte read. Unlike getInput2, the result is decoded as text.
			if (data.length < 2) {
				return null;
			}
			System.arraycopy(data, 0, lenh, 0, 2);
			int len = ByteUtils.bytesToInt2B(lenh);
			byte[] result = new byte[len];
			System.arraycopy(data, 2, result, 0, len);
			return new String(result);
		}
	}
	/**
	 * 
	 * 获得银行卡的磁道信息，并转化为1,2,3磁道值
	 *
	 * @param newInfo
	 * @param key
	 * @return
	 */
	public static BankCardMagneticInfo getCardMangeticInfo(byte[] newInfo, String key) {
		boolean tag;
		tag = effectData(newInfo);
		if (tag == false) {
			return null;
		}
		byte[] bt;
		try {
			bt = new byte[getMessageLength(newInfo) - 1];
		} catch (Exception e1) {
			return null;
		}
		System.arraycopy(newInfo, 2, bt, 0, bt.length);
		byte[] secret = null;
		try {
			secret = DESUtil.decrypt(bt, key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		BankCardMagneticInfo temp;
		tag = effectData(secret);
		if (tag == true) {
			temp = null;
		} else {
			return null;
		}
		// data starts at the status byte, which must be 0x00. The next byte's bits 0x10, 0x20 and
		// 0x40 mark tracks 1, 2 and 3.
		byte[] data = new byte[getMessageLength(secret) - 1];
		System.arraycopy(secret, 2, data, 0, data.length);
		int i;
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		i = bais.read();
		if (i == 0x00) {
			ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
			ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
			ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
			int checkNum = 0;
			int check = bais.read();
			boolean tag1 = ((check & 0x10) > 0);
			boolean tag2 = ((check & 0x20) > 0);
			boolean tag3 = ((check & 0x40) > 0);
			if (tag1) {
				checkNum++;
				// Flagged tracks are read in order 1, 2, 3 from one stream, each up to a '?'.
				// Track 1 drops '%' and tracks 2 and 3 drop ';'. Running out of bytes before '?'
				// yields null.
				while (true) {
					int ts = bais.read();
					if (ts == '%') {
						continue;
					} else if (ts == '?') {
						break;
					} else if (ts == -1) {
						return null;
					} else
						baos1.write(ts);
				}
			}
			if (tag2) {
				checkNum++;
				while (true) {
					int ts = bais.read();
					if (ts == ';') {
						continue;
					} else if (ts == '?') {
						break;
					} else if (ts == -1) {
						return null;
					} else
						baos2.write(ts);
				}
			}
			if (tag3) {
				checkNum++;
				while (true) {
					int ts = bais.read();
					if (ts == ';') {
						continue;
					} else if (ts == '?') {
						break;
					} else if (ts == -1) {
						return null;
					} else
						baos3.write(ts);
				}
			}
			// No flags means no track, so the result is null. Unflagged tracks become empty
			// arrays.
			if (checkNum == 0) {
				return null;
			}
			temp = new BankCardMagneticInfo(baos1.toByteArray(), baos2.toByteArray(), baos3.toByteArray());
			return temp;
		} else {
			return null;
		}
	}
	/**
	 * 得到累计的校验码
	 */
	public static byte getByteEffect(byte[] message) {
		byte by = 0;
		// An empty array gives 0.
		for (byte byt : message) {
			by ^= byt;
		}
		return by;
	}
	/**
	 * 增加校验的校验码
	 */
	public static byte[] addEffect(byte[] message) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			baos.write(message);
			// The appended XOR byte makes effectData accept the result. write(int) keeps the low 8
			// bits.
			int b = 0;
			for (byte byt : message) {
				b ^= byt;
			}
			baos.write(b);
			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 
	 * DES的规则，填充为8的倍数
	 *
	 * @param msgData
	 * @return
	 */
	public static byte[] append(byte[] msgData) {
		byte[] temp = null;
		// add ranges from 1 to 8, so a length that is already a multiple of 8 still gains eight
		// zero bytes: 5 grows to 8, and 16 grows to 24.
		int add = 8 - (msgData.length % 8);
		if (add != 0) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				baos.write(msgData);
				for (int i = 0; i < add; i++) {
					baos.write(0x00);
				}
				temp = baos.toByteArray();
				baos.close();
				return temp;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return msgData;
	}
	/**
	 * 
	 * 报文是否结束
	 *
	 * @param msgData
	 * @return
	 */
	public static Boolean isEnd(byte[] msgData) {
		Boolean result = false;
		if ((msgData == null) || (msgData.length < 2)) {
			return result;
		}
		byte[] by = new byte[2];
		System.arraycopy(msgData, 0, by, 0, 2);
		byte b1 = by[0];
		byte b2 = by[1];
		// Signed big-endian read, so 00 03 followed by exactly three bytes returns true.
		BigInteger bi = new BigInteger(by);
		if (bi.intValue() == (msgData.length - 2)) {
			return true;
		}
		return result;
	}
	/**
	 * 
	 * 获得表示的长度
	 *
	 * @param msgData
	 * @return
	 */
	public static int getInt(byte[] msgData) {
		if ((msgData == null) || (msgData.length < 2)) {
			return 0;
		}
		byte[] by = new byte[2];
		System.arraycopy(msgData, 0, by, 0, 2);
		byte b1 = by[0];
		byte b2 = by[1];
		// Same signed read as isEnd, but null or short input gives 0, where getMessageLength gives
		// -1.
		BigInteger bi = new BigInteger(by);
		return bi.intValue();
	}
	/**
	 * 
	 * 获得消息的长度
	 *
	 * @param newInfo
	 * @return
	 */
	public static int getMessageLength(byte[] newInfo) {
		if ((newInfo == null) || (newInfo.length < 2)) {
			return -1;
		}
		byte[] by = new byte[2];
		System.arraycopy(newInfo, 0, by, 0, 2);
		byte b1 = by[0];
		byte b2 = by[1];
		BigInteger bi = new BigInteger(by);
		return bi.intValue();
	}
	/**
	 * 
	 * 验证信息的有效性
	 *
	 * @param text
	 * @return
	 */
	public static Boolean effectData(byte[] text) {
		// Null or empty input throws. Sign-extended bytes XOR to the sign-extended checksum, so
		// the int comparison holds for any byte values.
		byte[] jy = new byte[text.length - 1];
		System.arraycopy(text, 0, jy, 0, text.length - 1);
		int effect = 0x00;
		for (int i = 0; i < jy.length; i++) {
			effect = effect ^ jy[i];
		}
		if (effect == text[text.length - 1]) {
			return true;
		} else
			return false;
	}
	/**
	 * 
	 * 确保信息的有效性
	 *
	 * @param text
	 * @return
	 */
	public static Boolean effectData(String text) {
		String[] jy = text.split(" ");
		int effect = 0x00;
		// All tokens but the last are XORed and compared with the last one: "01 02 03" passes
		// because 01^02 = 03.
		for (int i = 0; i < jy.length - 1; i++) {
			effect = effect ^ Integer.parseInt(jy[i], 16);
		}
		if (effect == Integer.parseInt(jy[jy.length - 1], 16)) {
			return true;
		} else
			return false;
	}
	/**
	 * 
	 * 生成信息的校验码
	 *
	 * @param text
	 * @return
	 */
	public static String generateMessageEffect(String text) {
		String[] jy = text.split(" ");
		int effect = 0x00;
		for (String temp : jy) {
			effect = effect ^ Integer.parseInt(temp, 16);
		}
		// Left-pads to two digits with zero: "01 02" gives "03".
		String returnStr = String.format("%2s", Integer.toHexString(effect));
		returnStr = returnStr.replace(" ", "0");
		return returnStr;
	}
	/**
	 * 
	 * 获得POS的ID，并通过CPU读取
	 *
	 * @param message
	 * @param key
	 * @return
	 */
	public static String getPosCpuID(byte[] message, String key) {
		byte[] data = getReviceMessage(message, key);
		if (data == null) {
			return null;
		}
		if (!"00".equals(getStatusWord(data))) {
			return null;
		}
		String returnStr = "";
		// Characters 6–8 of the hex string are byte 3, read as an unsigned count. With 0x05 there,
		// five bytes from index 4 are decoded as text.
		String temp = ByteUtils.getHexStr(data).replaceAll(" ", "").substring(6, 8);
		int length = Integer.parseInt(temp, 16);
		byte[] result = new byte[length];
		System.arraycopy(data, 4, result, 0, result.length);
		returnStr = new String(result);
		return returnStr;
	}
}
