/*
 * Holds helpers for the POS terminal: hex formatting of outgoing text, a connectivity check, a CPU
 * ID query, native encoding and building space-separated hex fields. beginDownloadPos fetches an
 * update file over HTTP into external storage, records its name in CBApplication and calls
 * beginUpgrade. beginUpgrade reads that name back and sends the A2 command over the Bluetooth
 * connection. It then sends the file as numbered, CRC-checked blocks, each of which must be
 * acknowledged. The result reaches the caller's Handler as UPDATE_COMPLETE or INIT_FAIL.
 */
package com.dralalin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalin.app.CBApplication;
import com.dralalin.connection.BluetoothConnection;
import com.example.JniClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * POS相关工具类
 * 
 */
public class V50Tools
{
	/**
	 * 格式化发送给POS的字符串
	 */
	public static String formatSendData(String str)
	{
		str = str.replace(".", "");

		// Dots are stripped first, so "12.50" becomes "1250" with length 4, formatted as " 4" and
		// padded to "04". The prefix is decimal and becomes three digits at 100 characters.
		String length = String.format("%2s", str.length());
		String sendData = length.replace(" ", "0") + " " + ByteUtils.getHexStr(str.getBytes());
		return sendData;
	}


    public static String formatSendDataNotLength(String str)
    {
        str = str.replace(".", "");

        return ByteUtils.getHexStr(str.getBytes());
    }
	
	/**
	 * 检测网络状态的方法
	 */
	public static boolean goodNet(Context c)
	{
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isAvailable();
	}

	public static void beginDownloadPos(Handler handler, String uploadUrl, String param)
	{
		HttpURLConnection openConnection = null;
		InputStream is = null;
		BufferedOutputStream bos = null;
		try
		{
			URL url = new URL(uploadUrl);
			openConnection = (HttpURLConnection) url.openConnection();
			openConnection.setConnectTimeout(5000);
			openConnection.setDoInput(true);
			if (openConnection.getResponseCode() == 200)
			{
				is = openConnection.getInputStream();
				if (is != null)
				{
					// The file is named after the last URL path segment. The name is stored in
					// CBApplication because beginUpgrade reads it from there, and an existing file
					// is replaced.
					File file = new File(Environment.getExternalStorageDirectory(), uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1));
					CBApplication.getInstance().setFileNameForUpdate(uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1));
					if (file.exists())
					{
						file.delete();
					}
					file.createNewFile();
					BufferedInputStream bis = new BufferedInputStream(is);
					FileOutputStream fos = new FileOutputStream(file);
					bos = new BufferedOutputStream(fos);
					int read = 0;
					byte[] buff = new byte[1024];
					while ((read = bis.read(buff)) != -1)
					{
						bos.write(buff, 0, read);
					}
					bos.flush();
					bos.close();
					fos.flush();
					fos.close();
					is.close();
					bis.close();
					// The upgrade runs inside this try, so any exception during the Bluetooth
					// transfer is also reported as INIT_FAIL.
					beginUpgrade(handler, param);
					return;
				}
			}
			Utils.sendMessage(handler, Utils.INIT_FAIL, "POS更新失败");
		} catch (Exception e)
		{
			e.printStackTrace();
			Utils.sendMessage(handler, Utils.INIT_FAIL, "POS更新失败");
		} finally
		{
			closeQuietly(bos);
			closeQuietly(is);
			if (openConnection != null)
			{
				openConnection.disconnect();
			}
		}
	}

	private static void closeQuietly(Closeable c)
	{
		if (c == null)
		{
			return;
		}
		try
		{
			c.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 开始升级
	 */
	private static void beginUpgrade(final Handler handler, String param)
	{
		byte[] tempData = OperationUtils.generate("A2", param);
		NetRequestUtil util = new NetRequestUtil();
		BluetoothConnection conn = CBApplication.getInstance().getConnection();
		byte[] returnData = util.sendData(tempData, conn);
		if (returnData == null || TextUtils.isEmpty(ByteUtils.getHexStr(returnData)))
		{
			Utils.sendMessage(handler, Utils.INIT_FAIL, "POS更新失败");
			return;
		}

		// 等待POS进入升级状态，回应须以43结尾
		NetRequestUtil conn1 = new NetRequestUtil();

		byte[] endData = conn1.receiveDataAndOpenDownload(CBApplication.getInstance().getConnection());

		String returnString = ByteUtils.getHexStr(endData);
		returnString = returnString.replace(" ", "");
		// Only the reply's last byte is checked. An empty reply throws here, which
		// beginDownloadPos reports as a failure.
		if (!TextUtils.equals(returnString.substring(returnString.length() - 2), "43"))
		{
			Utils.sendMessage(handler, Utils.INIT_FAIL, "POS更新失败");
			return;
		}

		String filePath = CBApplication.getInstance().getFileNameForUpdate();

		// 将文件转换成字节流
		byte[] fileBytes = ByteUtils.getStreamByFile(Environment.getExternalStorageDirectory().getPath(), filePath);
		// 整理出数据 将文件分包
		Map<Integer, byte[]> sendData = new HashMap<Integer, byte[]>();

		// Block 0 holds the file name, a zero byte and the size bytes, zero-filled to 128. If the
		// name and size don't fit, arraycopy throws.
		byte[] blockk_00 = new byte[128];

		byte[] fileNameBytes = filePath.getBytes();
		int nameLength = fileNameBytes.length;

		// 文件大小
		File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + filePath);
		long fileSize = file.length();

		byte[] fileSizeBytes = ByteUtils.converLongToBytes(fileSize);

		System.arraycopy(fileNameBytes, 0, blockk_00, 0, nameLength);
		System.arraycopy(fileSizeBytes, 0, blockk_00, nameLength + 1, fileSizeBytes.length);

		sendData.put(0, blockk_00);

		// A 600-byte file gives cycleNumber 2, full blocks 1 and 2, and block 3 with 104 bytes
		// plus 144 zeros, so the map has keys 0 to 3.
		int cycleNumber = fileBytes.length / 248;
		for (int i = 0; i < cycleNumber; i++)
		{
			byte[] blockk_XX = new byte[248];
			System.arraycopy(fileBytes, i * 248, blockk_XX, 0, 248);
			sendData.put(i + 1, blockk_XX);
		}
		if (fileBytes.length > cycleNumber * 248)
		{
			byte[] blockk_XX = new byte[248];
			System.arraycopy(fileBytes, cycleNumber * 248, blockk_XX, 0, fileBytes.length - cycleNumber * 248);
			sendData.put(cycleNumber + 1, blockk_XX);
		}
		// 开始组包
		int blockkNum = 0;
		boolean flag = true;

		byte[] sendbyte1 = null;

		while (true)
		{
			if (blockkNum >= sendData.size())
			{
				break;
			}
			if (blockkNum == 0)
			{
				sendbyte1 = new byte[128 + 5];
			}
			else
			{
				sendbyte1 = new byte[248 + 5];
			}

			// Each frame carries the block number modulo 256 and its complement: block 300 gives
			// 0x2C and 0xD3.
			byte blockkNum00 = (byte) formatSendData(blockkNum);
			byte blockkNum00_ = (byte) ~blockkNum00;
			byte[] blockkBytes = { blockkNum00, blockkNum00_ };

			// A frame is header 0x01 (block 0) or 0x02, then the number bytes, the payload from
			// offset 3, and a 2-byte payload CRC. That makes 133 or 253 bytes.
			byte[] byte_crc = ByteUtils.intToByte(ByteUtils.getCRC(sendData.get(blockkNum)), 2);
			if (blockkNum == 0)
			{
				sendbyte1[0] = 0x01;
				System.arraycopy(blockkBytes, 0, sendbyte1, 1, blockkBytes.length);
				System.arraycopy(sendData.get(blockkNum), 0, sendbyte1, 3, sendData.get(blockkNum).length);
				System.arraycopy(byte_crc, 0, sendbyte1, 131, byte_crc.length);
			}
			else
			{
				sendbyte1[0] = 0x02;
				System.arraycopy(blockkBytes, 0, sendbyte1, 1, blockkBytes.length);
				System.arraycopy(sendData.get(blockkNum), 0, sendbyte1, 3, sendData.get(blockkNum).length);
				System.arraycopy(byte_crc, 0, sendbyte1, 251, byte_crc.length);
			}

			String returnData1 = ByteUtils.getHexStr(new NetRequestUtil().sendDataForDownload(sendbyte1, CBApplication.getInstance().getConnection()));
			returnData1 = returnData1.replace(" ", "");

			// Any reply not ending in 06 stops sending and fails the update.
			if (!TextUtils.equals(returnData1.substring(returnData1.length() - 2), "06"))
			{
				flag = false;
				break;
			}
			blockkNum += 1;
		}

		boolean flag1 = false;
		if (flag)
		{
			// 通信结束后，TMS发送结束符，格式： EOT
			byte[] endStr = { 0x04 };

			// 如果收到POS回应ACK；
			String returnData1 = ByteUtils.getHexStr(new NetRequestUtil().sendDataForDownload(endStr, CBApplication.getInstance().getConnection()));
			returnData1 = returnData1.replace(" ", "");

			if (TextUtils.equals(returnData1.substring(returnData1.length() - 2), "06"))
			{
				// After EOT is acknowledged, a 133-byte frame with header 0x01, block 00 and
				// complement FF is sent, with every other byte zero. A 06 reply completes the
				// update.
				byte[] sendbyte = new byte[133];
				sendbyte[0] = 0x01;
				sendbyte[1] = 0x00;
				sendbyte[2] = ~(0x00);

				String returnData2 = ByteUtils.getHexStr(new NetRequestUtil().sendDataForDownload(sendbyte, CBApplication.getInstance().getConnection()));
				returnData2 = returnData2.replace(" ", "");
				if (TextUtils.equals(returnData2.substring(returnData2.length() - 2), "06"))
				{
					flag1 = true;
				}
			}
		}
		if (flag && flag1)
		{
			Utils.sendMessage(handler, Utils.UPDATE_COMPLETE);
		}
		else
		{
			Utils.sendMessage(handler, Utils.INIT_FAIL, "POS更新失败");
		}

	}

	private static int formatSendData(int blockkNum)
	{

		// Equals blockkNum % 256 for non-negative input, so 257 gives 1.
		return blockkNum - (blockkNum / 256) * 256;
	}

	public static String getCpuID(String param)
	{

		byte[] tempData = OperationUtils.generate(ByteUtils.getHexStr(ByteUtils.getByteByNoSpli("B5")), param);

		BluetoothConnection conn = CBApplication.getInstance().getConnection();
		NetRequestUtil util = new NetRequestUtil();

		byte[] returnData = util.sendData(tempData, conn);

		if (returnData == null)
		{
			return null;
		}

		String cpuID = MessageDataUtil.getPosCpuID(returnData, param);
		return cpuID;
	}

	public static String encode(String data, String slt)
	{
		if (TextUtils.isEmpty(data))
		{
			return "";
		}
		else
		{
			// Empty or null data returns "" without calling native code.
			return ByteUtils.getHexStr(JniClient.EncodeData(data, slt, "1", "0")).replace(" ", "").trim();
		}
	}


    public static String getHexLenthByString(String string)
    {
        if(TextUtils.isEmpty(string))
        {
            return "00";
        }
        // Counts space-separated tokens and returns the count in hex, padded to two digits: "31 32
        // 33" gives "03" and 20 tokens give "14". Above 255 the result has three digits.
        String lengthString = Integer.toHexString(string.split(" ").length);
        if(lengthString.length() == 1)
        {
            lengthString = "0" + lengthString;
        }
        return lengthString;
    }


    public static String getHexByStringNotEmpty(String string)
    {
        if(TextUtils.isEmpty(string))
        {
            // An empty field becomes "00 " so its slot is kept. Each result ends in a space so
            // results join into one space-separated string.
            return "00" + " ";
        }
        else
        {
            return string + " ";
        }
    }


    public static String getHexByString(String string)
    {
        if(TextUtils.isEmpty(string))
        {
            // Unlike getHexByStringNotEmpty, an empty field is dropped entirely.
            return "";
        }
        else
        {
            return string + " ";
        }
    }

}
