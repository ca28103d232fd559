/*
 * Turns a command into a frame for the device: a 2-byte length, the body and one check byte,
 * padded by MessageDataUtil.append and DES-encrypted with the key's bytes, then wrapped again as
 * length, ciphertext and check byte. The two overloads differ only in the body: the String form
 * takes space-separated hex tokens through ByteUtils.getByte, while the byte[] form writes the
 * bytes as given.
 */
package com.dralalin.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 链路指令格式封装类
 * 
 */
public class OperationUtils {
	/**
	 * 生成指令
	 * 
	 * @param command
	 * @return 16进制数据
	 */
	public static byte[] generate(String command, String key) {
		// 获取指令单元
		ByteArrayOutputStream commandData = new ByteArrayOutputStream();
		// 获取指令单元长度
		int temp = command.split(" ").length;
		// Counts tokens plus one for the check byte: "A1 B2 C3" gives 3 + 1 = 4.
		int intLength = temp + 1;
		try {
			// 指令长度
			commandData.write(ByteUtils.intToByte(intLength, 2));
			// 指令内容
			commandData.write(ByteUtils.getByte(command));
			// 指令校验
			commandData.write(MessageDataUtil.getByteEffect(commandData
					.toByteArray()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 指令填充
		byte[] commandDataPackaging = MessageDataUtil.append(commandData
				.toByteArray());
		// 指令加密
		byte[] byteEncryption = null;
		try {
			byteEncryption = DESUtil.encrypt(commandDataPackaging,
					key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密后指令单元
		ByteArrayOutputStream encryption = new ByteArrayOutputStream();
		// 加密后指令长度
		int encryptionLength = byteEncryption.length + 1;
		try {
			// 加密后指令长度
			encryption.write(ByteUtils.intToByte(encryptionLength, 2));
			// 加密指令内容
			encryption.write(byteEncryption);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 指令校验
		encryption.write(MessageDataUtil.getByteEffect(encryption
				.toByteArray()));

		return encryption.toByteArray();
	}

	/**
	 * 生成指令
	 * 
	 * @param command
	 * @return 16进制数据
	 */
	public static byte[] generate(byte[] command, String key) {
		// 获取指令单元
		ByteArrayOutputStream commandData = new ByteArrayOutputStream();
		// 获取指令单元长度
		int intLength = command.length + 1;
		// The length counts raw bytes plus the check byte; the rest matches the String overload.
		try {
			// 指令长度
			commandData.write(ByteUtils.intToByte(intLength, 2));
			// 指令内容
			commandData.write(command);
			// 指令校验
			commandData.write(MessageDataUtil.getByteEffect(commandData
					.toByteArray()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 指令填充
		byte[] commandDataPackaging = MessageDataUtil.append(commandData
				.toByteArray());
		// 指令加密
		byte[] byteEncryption = null;
		try {
			byteEncryption = DESUtil.encrypt(commandDataPackaging,
					key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密后指令单元
		ByteArrayOutputStream encryption = new ByteArrayOutputStream();
		// 加密后指令长度
		int encryptionLength = byteEncryption.length + 1;
		try {
			// 加密后指令长度
			encryption.write(ByteUtils.intToByte(encryptionLength, 2));
			// 加密指令内容
			encryption.write(byteEncryption);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 指令校验
		encryption.write(MessageDataUtil.getByteEffect(encryption
				.toByteArray()));
		return encryption.toByteArray();
	}

}
