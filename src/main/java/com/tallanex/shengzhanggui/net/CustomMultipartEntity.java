/*
 * Multipart HTTP entity that reports upload progress: writeTo wraps the target stream in a
 * CountingOutputStream, which forwards each write and then tells the ProgressListener the running
 * byte total.
 */
package com.tallanex.shengzhanggui.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * 自定义的可以监听进度的实体
 */

public class CustomMultipartEntity extends MultipartEntity {

	private final ProgressListener listener;
	// 监听器接口
	public static interface ProgressListener {
		void transferred(long num);
	}

	/**
	 * The listener must be non-null, since every write calls it.
	 */
	public CustomMultipartEntity(final ProgressListener listener) {
		super();
		this.listener = listener;
	}

	public CustomMultipartEntity(final HttpMultipartMode mode, final ProgressListener listener) {
		super(mode);
		this.listener = listener;
	}

	public CustomMultipartEntity(HttpMultipartMode mode, final String boundary, final Charset charset, final ProgressListener listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// A fresh counter is made on each writeTo call, so each write of the entity counts from
		// zero.
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}

	/**
	 * 标示写入多少内容
	 */
	public static class CountingOutputStream extends FilterOutputStream {

		// 累计已写出的字节数，并在每次写入后通知监听器
		private final ProgressListener listener;
		/**
		 * Cumulative byte count, held as a long so large uploads do not overflow an int.
		 */
		private long transferred;

		public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		/**
		 * @param b
		 * @param off
		 * @param len
		 * @throws IOException
		 * @see java.io.FilterOutputStream#write(byte[], int, int)
		 * 每次写入后调用监听器，报告已写出的总字节数
		 */
		public void write(byte[] b, int off, int len) throws IOException {
			// The total is reported only after the underlying write succeeds; if that write
			// throws, the count stays as it was.
			out.write(b, off, len);
			// For example, a write of 4096 bytes followed by a single byte reports 4096 and then
			// 4097.
			this.transferred += len;
			this.listener.transferred(this.transferred);
		}

		/**
		 * 写出单个字节后同样通知监听器
		 * 
		 * @param b
		 * @throws IOException
		 * @see java.io.FilterOutputStream#write(int)
		 */
		public void write(int b) throws IOException {
			out.write(b);
			this.transferred++;
			this.listener.transferred(this.transferred);
		}
	}
}
