/*
 * Turns one Bluetooth socket into a pair of streams. Writes go straight to the socket, while reads
 * come from a queue that a background thread fills one byte at a time. setBluetoothSocket must be
 * called before either stream is used, because it stores the socket and starts that thread.
 */
package com.dralalin.connection;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 与POS的蓝牙连接: 指令写入 socket 的输出流; 一个读线程把 socket 收到的字节放进缓冲, 各业务线程从缓冲读应答
 */
public class BluetoothConnection {

    private BluetoothSocket socket;
    /**
     * Shared buffer between the reader thread and callers. It has no size limit, and each element
     * is one byte as a value from 0 to 255.
     */
    private final BlockingQueue<Integer> received = new LinkedBlockingQueue<Integer>();
    private final InputStream input = new InputStream() {
        @Override
        public int read() throws IOException {
            try {
                // Blocks until the reader thread queues a byte. An interrupt while waiting becomes
                // an InterruptedIOException, while available() lets pollers check the queue
                // without blocking.
                return received.take();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }

        @Override
        public int available() {
            return received.size();
        }
    };

    public void setBluetoothSocket(final BluetoothSocket socket) {
        this.socket = socket;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = socket.getInputStream();
                    int b;
                    // Copies bytes until the socket reports end of stream or throws; after that,
                    // nothing more enters the queue.
                    while ((b = is.read()) != -1) {
                        received.add(b);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Daemon, so this thread alone does not keep the process running.
        reader.setDaemon(true);
        reader.start();
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        try {
            return socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
