/*
 * Runs request and reply exchanges over a BluetoothConnection: each method writes bytes, then
 * polls the connection's input every 20 ms. sendData reads one length-prefixed reply within a
 * fixed 5-second window, while the download methods collect bytes until the line falls quiet. No
 * public method throws; failures come back as null or an empty array.
 */
package com.dralalin.util;

import com.dralalin.connection.BluetoothConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 经蓝牙连接向POS发送指令并读取应答
 */
public class NetRequestUtil {

    /** 等待应答的最长时间(毫秒) */
    private static final int TIMEOUT = 5000;

    /**
     * 发送一条链路指令, 返回POS的应答报文(前两个字节为其后的长度); 失败或超时返回 null
     */
    public byte[] sendData(byte[] instructions, BluetoothConnection connection) {
        // Drops bytes left over from an earlier exchange so they are not taken as the start of
        // this reply.
        discardPending(connection);
        if (!write(instructions, connection)) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Integer length = null;
        InputStream is = connection.getInputStream();
        long end = System.currentTimeMillis() + TIMEOUT;
        try {
            // Reads until the two header bytes plus the length they encode are in hand. If the
            // header decodes to 10, the loop stops at 12 bytes and returns them all, header
            // included.
            while (length == null || os.size() < length + 2) {
                if (is.available() == 0) {
                    // The deadline is counted from the write and is not extended as bytes arrive.
                    if (System.currentTimeMillis() > end) {
                        return null;
                    }
                    Thread.sleep(20);
                    continue;
                }
                os.write(is.read());
                if (os.size() == 2) {
                    length = MessageDataUtil.getInt(os.toByteArray());
                }
            }
            return os.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 升级时发送一个数据块, 返回POS的应答(ACK 为 06)
     */
    public byte[] sendDataForDownload(byte[] data, BluetoothConnection connection) {
        if (!write(data, connection)) {
            // A failed write gives an empty array, unlike sendData, which returns null.
            return new byte[0];
        }
        return receiveDataAndOpenDownload(connection);
    }

    /**
     * 读取POS在升级状态下的应答字节, 直到一段时间内不再有数据
     */
    public byte[] receiveDataAndOpenDownload(BluetoothConnection connection) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        InputStream is = connection.getInputStream();
        long end = System.currentTimeMillis() + TIMEOUT;
        try {
            while (System.currentTimeMillis() < end) {
                if (is.available() > 0) {
                    os.write(is.read());
                    // After each byte only 200 ms more are allowed, so the reply ends at the first
                    // quiet gap. If no byte comes at all, the method waits the full 5 seconds and
                    // returns an empty array.
                    end = System.currentTimeMillis() + 200;
                } else {
                    Thread.sleep(20);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return os.toByteArray();
    }

    private void discardPending(BluetoothConnection connection) {
        try {
            InputStream is = connection.getInputStream();
            while (is.available() > 0) {
                is.read();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean write(byte[] data, BluetoothConnection connection) {
        try {
            OutputStream out = connection.getOutputStream();
            // A null output stream from the connection also throws here and is reported as false.
            out.write(data);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
