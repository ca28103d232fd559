/*
 * Converts DTOs to and from the encrypted HTTP payloads. toJson serializes with Gson, logs the
 * plain JSON and returns it encoded by HttpEncode. The two fromJson overloads decode with
 * HttpEncode, log the result and bind the JSON leniently to a type the caller gives. Decoding also
 * reads retCode from the raw JSON, and on 13 it shows a re-login dialog whose button finishes the
 * activities and opens LoginActivity. Crypto failures come back as an empty string from toJson and
 * as a toast plus null from fromJson.
 */
package com.tallanex.shengzhanggui.jsondto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HttpEncode;
import com.tallanex.shengzhanggui.widget.CommentTipDialog;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http解析Gson公共方法
 *
 *
 */

public class MyGson {

    static String TAG = "MyGson";

    /**
     * Gson leaves null fields out and turns a null object into the text null before encoding. Each
     * crypto exception is printed and the method falls through to return an empty string, so
     * callers must treat an empty result as an encoding failure.
     */
    public static String toJson(Object object) {

        Gson gson = new Gson();
        String reqJson = gson.toJson(object);
        AppLog.i(TAG, "请求：" + reqJson);
        HttpEncode httpEncode = new HttpEncode();
        try {
            reqJson = httpEncode.createEncode(reqJson);
            return reqJson;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * o must be a java.lang.reflect.Type such as a Class, because it is cast before Gson uses it.
     * The method returns null on an empty decode, when context is a finishing Activity, or when
     * retCode is 13.
     */
    public static Object fromJson(final Context context, String str, Object o) {

        // Stays empty when any decode exception is caught, which trips the empty check below.
        String json = "";
        HttpEncode httpEncode = new HttpEncode();
        try {
            json = httpEncode.parseDecode(str);

        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if ("".equals(json)) {
            AppToast.showLongText(context, context.getResources().getString(R.string.exception_parse));
            return null;
        }
        AppLog.i(TAG, "返回：" + json);
        Gson gson = new Gson();
        Object obj = null;

        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead
            // of throwing.
            reader.setLenient(true);
            obj = gson.fromJson(reader, (Type) o);
            //处理重复登录问题
            final JSONObject requestObject = new JSONObject(json);
            // Binding has already run at this point; this check only keeps a dialog off an
            // Activity that is closing, and returns null in that case.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return null;
                }
            }
            // getInt throws JSONException when retCode is absent or not numeric; on 13 the caller
            // gets null instead of the bound object.
            if (requestObject.getInt("retCode") == 13) {
                CommentTipDialog commentTipDialog = new CommentTipDialog(context,
                        R.style.mydialog);
                commentTipDialog.show();
                commentTipDialog.setTipInfo("提示", "为了您的资金安全,请重新登录",
                        "确定");
                commentTipDialog
                        .setClicklistener(new CommentTipDialog.ClickListenerInterface() {

                            @Override
                            public void doClickListener() {
                                // Both casts need Activity instances: the activity stored in
                                // BuildConfig.HOME_CONTEXT is finished when one is set, then
                                // context is finished after LoginActivity starts.
                                if (BuildConfig.HOME_CONTEXT != null) {
                                    ((Activity) BuildConfig.HOME_CONTEXT).finish();
                                }
                                BuildConfig.RESATRT_AGINE = true;
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        });

                return null;
            }

        } catch (JSONException e) {
            // Reached after obj was already bound when only the retCode lookup fails, so the toast
            // shows and the bound obj is still returned below.
            AppToast.showLongText(context, context.getResources().getString(R.string.exception_parse));
        } catch (JsonParseException e) {
            AppToast.showLongText(context, context.getResources().getString(R.string.exception_parse));
        }

        return obj;
    }

    /**
     * Follows the same decode, bind and retCode flow as the Object overload, but o is already a
     * Type and the result is cast unchecked to T. Double quotes are stripped from str first, and
     * any Exception during binding or dialog setup ends in the same toast.
     */
    public static <T> T fromJson(final Context context, String str, Type o) {

        String json = "";
        HttpEncode httpEncode = new HttpEncode();
        try {
            // Removes every double quote, e.g. "ABC" becomes ABC, before the cipher text reaches
            // parseDecode.
            str = str.replace("\"", "");
            json = httpEncode.parseDecode(str);

        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if ("".equals(json)) {
            AppToast.showLongText(context, context.getResources().getString(R.string.exception_parse));
            return null;
        }
        AppLog.i(TAG, "返回：" + json);
        Gson gson = new Gson();
        Object obj = null;

        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            obj = gson.fromJson(reader, o);
            //处理重复登录问题
            final JSONObject requestObject = new JSONObject(json);
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return null;
                }
            }
            if (requestObject.getInt("retCode") == 13) {
                CommentTipDialog commentTipDialog = new CommentTipDialog(context,
                        R.style.mydialog);
                commentTipDialog.show();
                commentTipDialog.setTipInfo("提示", "为了您的资金安全,请重新登录",
                        "确定");
                commentTipDialog
                        .setClicklistener(new CommentTipDialog.ClickListenerInterface() {

                            @Override
                            public void doClickListener() {
                                if (BuildConfig.HOME_CONTEXT != null) {
                                    ((Activity) BuildConfig.HOME_CONTEXT).finish();
                                }
                                BuildConfig.RESATRT_AGINE = true;
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        });

                return null;
            }

        } catch (JSONException e) {
            AppToast.showLongText(context, context.getResources().getString(R.string.exception_parse));
        } catch (Exception e) {
            AppToast.showLongText(context, context.getResources().getString(R.string.exception_parse));
        }

        return (T) obj;
    }
}
