/*
 * Lazily creates one shared instance on the first getInstance call; the method is synchronized so
 * two threads cannot each create one. The Bluetooth connection and the update file name are plain
 * fields that any caller can set and read without further locking.
 */
package com.dralalin.app;

import com.dralalin.connection.BluetoothConnection;

/**
 * SDK的全局状态: 当前的蓝牙连接和待升级的POS程序文件名
 */
public class CBApplication {

    private static CBApplication instance;
    private BluetoothConnection connection;
    private String fileNameForUpdate;

    public static synchronized CBApplication getInstance() {
        if (instance == null) {
            instance = new CBApplication();
        }
        return instance;
    }

    public BluetoothConnection getConnection() {
        return connection;
    }

    public void setConnection(BluetoothConnection connection) {
        this.connection = connection;
    }

    public String getFileNameForUpdate() {
        return fileNameForUpdate;
    }

    public void setFileNameForUpdate(String fileNameForUpdate) {
        this.fileNameForUpdate = fileNameForUpdate;
    }
}
