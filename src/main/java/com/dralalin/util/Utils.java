/*
 * Sends framed device commands over the app's Bluetooth connection and reads their replies, posts
 * status codes to Handlers, and builds an encrypted PIN block. getReturnValue and getStatusValue
 * follow one sequence: OperationUtils.generate frames and encrypts the command with a fixed key,
 * NetRequestUtil.sendData sends it on the connection held by CBApplication,
 * MessageDataUtil.getReviceMessage unpacks the reply with the same key, and the status word
 * decides the result.
 */
package com.dralalin.util;

import android.os.Handler;
import android.os.Message;

import com.dralalin.app.CBApplication;
import com.dralalin.connection.BluetoothConnection;
import com.example.JniClient;

public class Utils {

	public static byte[] getReturnValue(String command) {

		// 通过蓝牙连接发送指令并解析返回数据
		byte[] instructions = OperationUtils.generate(command, "11111111");
		BluetoothConnection connection = CBApplication.getInstance()
				.getConnection();
		byte[] info = new NetRequestUtil().sendData(instructions, connection);
		if (info != null) {
			byte[] reviceMessage = MessageDataUtil.getReviceMessage(info,
					"11111111");
			if (reviceMessage == null)
				return null;
			String statusWord = MessageDataUtil.getStatusWord(reviceMessage);

			// Only status "00" with a non-empty payload returns data; any other status, an empty
			// payload or no reply gives null.
			if ("00".equals(statusWord)) {
				byte[] messageInfo = MessageDataUtil
						.getMessageInfo(reviceMessage);
				if (messageInfo.length != 0) {
					return messageInfo;
				} else {
					return null;
				}
			}

		}
		return null;
	}

	public static boolean getStatusValue(String command) {
		// 通过蓝牙连接发送指令并判断返回状态
		byte[] instructions = OperationUtils.generate(command, "11111111");
		BluetoothConnection connection = CBApplication.getInstance()
				.getConnection();
		byte[] info = new NetRequestUtil().sendData(instructions, connection);
		if (info != null) {
			byte[] reviceMessage = MessageDataUtil.getReviceMessage(info,
					"11111111");
			if (reviceMessage == null)
				return false;
			String statusWord = MessageDataUtil.getStatusWord(reviceMessage);
			// Only "00" yields true; every other outcome returns false.
			if ("00".equals(statusWord)) {
				return true;
			} else if ("ff".equals(MessageDataUtil.getStatusWord(reviceMessage)
					.toLowerCase())) {
			}
		}
		return false;
	}

	public static byte[] getInfoByte(byte[] info) {
		// Drops the first byte; an empty array throws NegativeArraySizeException.
		byte[] newInfo = new byte[info.length - 1];
		System.arraycopy(info, 1, newInfo, 0, newInfo.length);
		return newInfo;
	}

	public static String formatReturnInfo(String info) {
		// Removes every space, then the first two chars: "00 12 34" gives "1234".
		String replace = info.replace(" ", "");
		return replace.substring(2);
	}

	// 消息状态码
	public static final int INIT_SUCCESS = 1000; // 初始化成功
	public static final int INIT_FAIL = 1001; // 初始化失败
	public static final int UPDATING = 1002; // 正在更新

	public static final int UPDATE_COMPLETE = 1003; // 更新完成

	public static final int START_MAGNETIC_SUCCESS = 1004; // 准备刷卡
	public static final int START_IC_SUCCESS = 1005; // 启动（准备刷IC卡）成功
	public static final int START_POS_FAIL = 1006; // 启动（准备刷卡）失败
	public static final int WAITING_FOR_CARD = 1007; // 等待刷卡
	public static final int WAITING_FOR_PASSWORD = 1008; // 等待输入密码

	public static final int CANCEL_POS_SUCCESS = 1009; // 取消pos机成功
	public static final int CANCEL_POS_FAIL = 1010; // 取消pos机失败

	public static final int GET_SN_SUCCESS = 1011; // 获取SN成功
	public static final int GET_SN_FAIL = 1012; // 获取SN失败

	public static final int GET_CARDNUM_SUCCESS = 1013; // 获取卡号成功
	public static final int GET_CARDNUM_FAIL = 1014;// 获取卡号失败
	public static final int GET_CARDNUM_WAIT = 1015; // 获取卡号—>等待刷卡

	public static final int WRITE_IC_FAIL = 1016; // 写IC卡失败

	public static final int IC_PAY_SUCCESS = 1017; // IC卡支付成功
	public static final int IC_PAY_FAIL = 1018; // IC卡支付失败
	public static final int IC_PAY_FLUSHES = 1019; // IC卡支付->冲正

	public static final int GET_FLUSHES_SUCCESS = 1020; // IC卡支付->获取冲正上抛数据，冲正成功
	public static final int GET_FLUSHES_FAIL = 1021; // IC卡支付->获取冲正上抛数据，冲正失败

	public static final int SETPINKEY_SUCCESS = 10000;
	public static final int SETPINKEY_FAIL = 10001;

	public static void sendMessage(Handler handler, int what, Object object) {
		// Message.obtain takes a message from the pool; the handler must not be null.
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = object;
		handler.sendMessage(msg);
	}

	public static void sendMessage(Handler handler, int what) {
		Message msg = Message.obtain();
		msg.what = what;
		handler.sendMessage(msg);
	}

	public static String getEncodePin(String pinStr, String cardNo, String key) {
		// Takes the 12 chars before cardNo's last char (indices 6-17 for 19 chars), pads to 16
		// with four zeros, and XORs via ByteUtils.yihuo with "06" + pinStr + eight F's, which is
		// 16 chars for a six-digit pinStr.
		String afterModifyCardNo = cardNo.substring(cardNo.length() - 12
				- 1, cardNo.length() - 1);
		String afterModifyCardNoHex = "0000" + afterModifyCardNo;
		String pin = "06" + pinStr + "FFFFFFFF";
		
		String cardnumHex = ByteUtils.yihuo(afterModifyCardNoHex, pin);
		byte[] encodePinBytes = JniClient.EncodeData(cardnumHex, key, "1", "0");
		String encodePin = ByteUtils.getHexStr(encodePinBytes).replace(" ",
				"").trim();
		return encodePin;
	}

}
