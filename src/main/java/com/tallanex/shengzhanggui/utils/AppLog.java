/*
 * Sends app log messages to logcat and, when switched on, to dated text files on external storage,
 * and reports errors and events through MobclickAgent. The four level methods print to logcat only
 * when LOG_OPEN_DEBUG and that level's flag are both true, and hand the message to point when
 * LOG_OPEN_POINT is true. point builds a path of the form folder/yyyy/MM/dd.log, creates the file
 * through createDipPath if it is absent, and appends one timestamped line. getLog, when
 * LOG_OTHER_TMP is set, copies logcat output line by line into the all/ folder on a background
 * thread.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class AppLog {

	
 	public static final boolean ENABLE_DEBUG = false;
	public static boolean LOG_OPEN_DEBUG = true;//调试开关
	public static boolean LOG_OTHER_TMP = false;//抓日志文件
	public static boolean LOG_OPEN_POINT = false;//打点开关
	private static boolean logOpend = true;
	private static boolean logOpeni = true;
	private static boolean logOpenw = true;
	private static boolean logOpene = true;
	private static final String AUTHOR = "DEV ";
	private static final String PATH_LOG_INFO = PathUtil.APP_LOG_PATH+"info/";//I级别日志文件存放文件夹
	private static final String PATH_LOG_WARNING = PathUtil.APP_LOG_PATH+"warning/";//W级别
	public static final String PATH_LOG_ERROR = PathUtil.APP_LOG_PATH+"error/";//E级别
	public static final String PATH_LOG_All = PathUtil.APP_LOG_PATH+"all/";//全部日志


	/**
	 * A null msg is dropped with no output, and debug lines are written to the info folder because
	 * there is no separate debug folder.
	 */
	public static void d(String tag, String msg) {
		if (msg != null) {
			if (null != msg) {
				if (LOG_OPEN_DEBUG && logOpend) {
					Log.d(tag, AUTHOR + msg);
				}
				// 开启写日志到本地才打印
				if (LOG_OPEN_POINT) {
					point(PATH_LOG_INFO, tag, msg);
				}
			}
		}
	}
	
	public static void i(String tag, String msg) {
		if (msg != null) {
			if (null != msg) {
				if (LOG_OPEN_DEBUG && logOpeni) {
					Log.i(tag, AUTHOR  + msg);
				}
				// 开启写日志到本地才打印
				if (LOG_OPEN_POINT) {
					point(PATH_LOG_INFO, tag, msg);
				}
			}
		}
	}
	
	public static void w(String tag, String msg) {
		if (msg != null) {
			if (null != msg) {
				if (LOG_OPEN_DEBUG && logOpenw) {
					Log.w(tag, AUTHOR  + msg);
				}
				// 开启写日志到本地才打印
				if (LOG_OPEN_POINT) {
					point(PATH_LOG_WARNING, tag, msg);
				}
			}
		}
	}
	
	public static void e(String tag, String msg) {
		if (msg != null) {
			if (null != msg) {
				if (LOG_OPEN_DEBUG && logOpene) {
					Log.e(tag, AUTHOR  + msg);
				}
				// 开启写日志到本地才打印
				if (LOG_OPEN_POINT) {
					point(PATH_LOG_ERROR, tag, msg);
				}
			}
		}
	}

	/**
	 * umeng日志
	 * @param msg  message
	 */
	public static void umeng(Context context,String msg) {
		// The preference key is whatever AGENT_NUNBER holds at call time, so the brackets stay
		// empty when that field is unset or nothing is stored under it.
		SharedPreferences settings  = context.getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
		String loginName = settings.getString(BuildConfig.AGENT_NUNBER, "");
		msg="["+loginName+"]："+msg;
		MobclickAgent.reportError(context, msg);
	}

	/**
	 * umeng点击事件
	 * @param eventId  事件标识
	 */
	public static void umengOnEvent(Context context,String eventId){
		MobclickAgent.onEvent(context,eventId);
	}




	/**
	 * 日志点
	 * @param filePath 文件存储路径
	 * @param tag 标签
	 * @param msg 日志内容
	 */
	public static void point(String filePath, String tag, String msg){
		// Nothing is written when LPhone.sdcard() returns false.
		if(LPhone.sdcard()){
			//获取手机时间
			Date date = new Date();
			SimpleDateFormat dateLogFromat = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
			dateLogFromat.applyPattern("yyyy");
			// Changing the pattern three times on the same formatter turns the folder into
			// folder/yyyy/MM/dd.log, giving one file per day grouped under year and month folders.
			filePath = filePath+dateLogFromat.format(date)+"/";
			dateLogFromat.applyPattern("MM");
			filePath = filePath+dateLogFromat.format(date)+"/";
			dateLogFromat.applyPattern("dd");
			filePath = filePath+dateLogFromat.format(date)+".log";
			// The timestamp comes from the same Date object, so a line's time always matches the
			// day file it is written to.
			dateLogFromat.applyPattern("[yyyy-MM-dd HH:mm:ss]");
			String datetime = dateLogFromat.format(date);
			File log = new File(filePath);
			if(!log.exists()){
				//文件不存在先创建一个
				createDipPath(filePath);
			}
			//创建输出流，并且允许在末尾添加内容
			BufferedWriter bw = null;  
			try {
				// The true flag opens the file in append mode, so each call adds a line instead of
				// replacing the day's file. Closing the writer on every call flushes the line to
				// disk.
				bw = new BufferedWriter(new OutputStreamWriter(
				        new FileOutputStream(log, true)));
				bw.write(datetime+" "+tag+" "+msg+"\r\n");
			} catch (Exception e) {
				// Write failures are only printed and not rethrown to the caller.
				e.printStackTrace();
			}finally{
	            if (bw != null) {
	                try {
	                	bw.close();
	                } catch (IOException e) {
	                	e.printStackTrace();
	                }
	            }
			}
		}
	}
	/**
	 * 创建目录及文件
	 */
	public static void createDipPath(String absolutePath){
		//截取字符串，获得当前文件的父目录
		String fatherPath = absolutePath.substring(0, absolutePath.lastIndexOf("/"));
		
		// fatherPath is everything before the last slash, so ".../info/yyyy/MM/dd.log" gives
		// ".../info/yyyy/MM". mkdirs must run first because createNewFile fails when the parent
		// folders are missing.
		File file = new File(absolutePath);
		File fatherFile = new File(fatherPath);
		
		if(!file.exists()) {
			//先创建上级目录，再创建下级目录
			fatherFile.mkdirs();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 重利用Formatter, 避免频繁创建Formatter对象
	 */
	private static class ReusableFormatter {
		private Formatter formatter;
		private StringBuilder builder;
		public ReusableFormatter() {
			builder = new StringBuilder();
			formatter = new Formatter(builder);
		}
		public String format(String format, Object... args) {
			formatter.format(format, args);
			String s = builder.toString();
			// The builder is cleared after its text is copied out, so the next call returns only
			// its own output.
			builder.setLength(0);
			return s;
		}
	}

	/**
	 * Each thread gets its own instance, so format calls running at the same time never share a
	 * builder.
	 */
	private static final ThreadLocal<ReusableFormatter> thread_local_formatter = new ThreadLocal<ReusableFormatter>() {
		@Override
		protected ReusableFormatter initialValue() {
			return new ReusableFormatter();
		}
	};

	public static String format(String format, Object... args) {
		return thread_local_formatter.get().format(format, args);
	}

	/**
	 * 收日志并打印到文本
	 */
	public static void getLog(){
		if(LOG_OTHER_TMP){
			System.out.println("开始收集日志。。。");
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						  ArrayList<String> commandLine = new ArrayList<>();
						  commandLine.add("logcat");//程序执行命令
						  commandLine.add("-v");
						  commandLine.add("time");
						  // The -d flag makes logcat print the current buffer and exit, which lets
						  // readLine reach null and end the loop.
						  commandLine.add("-d");  //输出后程序结束
						  ArrayList<String> clearCommandLine = new ArrayList<>();
						  clearCommandLine.add("logcat");//程序执行命令
						  clearCommandLine.add("-c");//清除日志缓冲，防止重复写入
						  Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
						  BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
						  try {
						  String chars;
						  // 读取当前日志所有内容
						  while ((chars = bufferedReader.readLine()) != null) {
							Process clearProcess = Runtime.getRuntime().exec(clearCommandLine.toArray(new String[clearCommandLine.size()]));
							try {
								clearProcess.waitFor();
							} finally {
								clearProcess.destroy();
							}
							// point is called directly here, so these lines are written whether or
							// not LOG_OPEN_POINT is set.
							point(PATH_LOG_All, "", chars);
						  }
						  } finally {
							  // The nested finally destroys the process even if closing the reader
							  // throws.
							  try {
								  bufferedReader.close();
							  } finally {
								  process.destroy();
							  }
						  }
					  } catch (Exception e) {
						  e.printStackTrace();
					  }
				}
			}).start();
		}
	}
}
