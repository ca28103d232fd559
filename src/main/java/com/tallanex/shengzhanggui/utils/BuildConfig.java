package com.tallanex.shengzhanggui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MerchantLoginResponseDTO;

import java.io.File;
import java.util.List;

public class BuildConfig {

	
	public static final String LOGIN_AGENTNUM = "login_agentnum";
	public static final String LOGIN_PASSWORD = "login_pwd";
	public static final String LOGIN_GENTNAME = "agent_name";
	public static final String LOGIN_PREFERENCE = "ouda.preferences";
	public static final String OUDA_PREFERENCE = "ouda.preferences";//app应用默认值
	public static final String GUIDE_IS_FIRST = "is_first";//是否第一次使用应用
	public static final String LOGIN_IS_AUTO_LOGIN = "is_auto_login";//是否第一次启动应用调用自动登录接口
	public static final String REQUESE_DATA = "requestData";//接口请求数据缓存文件
	public static final String AUTH_STATUS = "authstatus";//商户认证状态
	public static final String PACKTIME = "20180116";//打包时间
	public static final String APP_TYPE = "1";//应用类型
	public static final String VERSION_TYPE = "100959";//打包类型
	public static final boolean DEBUG = false;//调试开关
	/**
	 * 扩展存储路径
	 */
	public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "OuDa";



	/**
	 * 内存数据
	 */
	public static String USER_NAME ="";//注册用户名
	public static String SHORT_NAME ="";//注册名称
	public static String BANK_NAME ="";//注册银行
	public static String MERC_ID ="";// 注册id
	public static String RCR_ID ="";// 注册id
	public static String AGENT_NUNBER ="";// 注册id
	public static String AGENT_NAME ="";
	public static List<String> activeStatusList;//营业执照资质
	public static List<String> standardStatusList;//唯一码资质
	public static String AGENT_TYPE ="";
	public static String AGENT_TELEPHONE ="";
	public static String CREATE_NAME ="";
	public static String AUTHENTICATION_STATE ="";
	public static int PRO_ID = 0;
	public static int CITY_ID = 0;
	public static String PRO_TEXT ="";
	public static String CITY_TEXT = "";
	public static Context CONTEXT = null;
	public static Context HOME_CONTEXT = null;
	public static boolean RESATRT_AGINE = false;
	public static String BACK_MASSAGE ;
	public static List<MerchantLoginResponseDTO.PmsList2Bean> homeAnBeans;
	public static List<MerchantLoginResponseDTO.HomePageNoticeBean> homePageList;
	public static boolean ISPUBLIC = false;
	public static String PUBLICNAME = "";
	public static String PUBLICID = "";
	public static String SHAREADDRESS = "";
	public static String PUBLICPERSON = "";
	public static String REASON = "";

	/**
	 * app的共享文件存取
	 */
	public static String getSharedPreferences(String key){
		SharedPreferences settings  = InitApplication.getInstance().getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
		String str = settings.getString(key, "");
		return str;
	}
	/**
	 * app的共享文件存取
	 */
	public static void setSharedPreferences(String key,String str){
		SharedPreferences settings  = InitApplication.getInstance().getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
		settings.edit().putString(key,str).commit();
	}
	/**
	 * app的共享文件存取
	 */
	public static boolean isBooleanPreferences(String key,Boolean is){
		SharedPreferences settings  = InitApplication.getInstance().getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
		boolean str = settings.getBoolean(key, is);
		return str;
	}
	/**
	 * app的共享文件存取
	 */
	public static void setBooleanPreferences(String key,Boolean str){
		SharedPreferences settings  = InitApplication.getInstance().getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
		settings.edit().putBoolean(key,str).commit();
	}
}
