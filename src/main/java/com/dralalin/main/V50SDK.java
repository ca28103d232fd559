/*
 * Drives a Bluetooth card terminal through static calls that send framed commands and report each
 * outcome as a message code posted to the caller's Handler. init must run first: it stores the
 * connection in the application singleton, then either fetches the terminal key or checks the
 * terminal firmware against a server. setPinKey unwraps the PIN key with that terminal key, and
 * the card-read paths later use the unwrapped key to encrypt PINs and track data. startPOS and
 * getCardNumber open the reader and poll the socket for one length-prefixed frame, then branch to
 * magnetic-stripe parsing or an IC-card command sequence. The static isRead flag is shared across
 * threads so that cancelWaitForCard can end a pending wait.
 */
package com.dralalin.main;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalin.app.CBApplication;
import com.dralalin.bean.BankCardMagneticInfo;
import com.dralalin.bean.Update;
import com.dralalin.bean.V50ICCardBean;
import com.dralalin.bean.V50MagneticCardBean;
import com.dralalin.connection.BluetoothConnection;
import com.dralalin.util.ByteUtils;
import com.dralalin.util.DESUtil;
import com.dralalin.util.HttpPostRepay;
import com.dralalin.util.MessageDataUtil;
import com.dralalin.util.NetRequestUtil;
import com.dralalin.util.OperationUtils;
import com.dralalin.util.Utils;
import com.dralalin.util.V50TLVUtils;
import com.dralalin.util.V50Tools;
import com.example.JniClient;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pos设备管理
 */
public class V50SDK {

    /** 更新URL, 可由系统属性 dralalin.update 改指 */
    private static final String mCheckVersionURL = System.getProperty("dralalin.update", "http://updates.example/PosUpdateVersion/posServlet");
    /**
     * Wraps every outgoing command frame built here and unwraps the replies, through
     * OperationUtils, DESUtil and MessageDataUtil; the terminal must use the same value or no
     * reply will decode.
     */
    private static final String SecretKey = "11111111";
    /** 解密密钥 */
    private static String mDecodeKey = "";
    /** 密文PinKey */
    private static String mPinKey;
    /** 是否继续读取刷卡数据：false时停止 */
    private static boolean isRead = true;
    /** 是否必须升级终端后才进行业务操作 */
    private static boolean mIsCheckUpdate = false;

    /**
     * 加载jni库
     */
    static {
        // Runs once when the class is first used, before any JniClient call; if the library cannot
        // be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("DralalinV90"); //数据加密
    }

    /**
     * 设置主动升级模式
     *
     * @param mode
     *            true：主动升级模式，false：有新版本不升级
     */
    public static void setUpdateMode(boolean mode) {
        // Only takes effect if called before init, because init reads the flag once to choose its
        // branch.
        mIsCheckUpdate = mode;
    }

    /**
     * 接收PinKey并校验
     *
     * @param key
     *            已加密过的PinKey
     */
    public static void setPinKey(String key, Handler mHandler) {
        // A null key is refused before any substring call; a non-null key shorter than 32
        // characters makes the substring below throw.
        if (key == null) {
            Utils.sendMessage(mHandler, Utils.SETPINKEY_FAIL);
            return;
        }
        // The first 32 hex characters are the encrypted key; whatever follows is a check value.
        // For a 40-character key the check value is the last 8 characters.
        String encode = key.substring(0, 32);
        String check = key.substring(32, key.length());
        // Decodes the cipher part with the terminal key from init, and stores the result as
        // spaceless hex before verification, so mPinKey is replaced even when the check then
        // fails.
        byte[] keyValue = JniClient.EncodeData(encode, mDecodeKey, "1", "1");
        mPinKey = ByteUtils.getHexStr(keyValue).replace(" ", "");

        /* 校验Pinkey */
        byte[] bytes = JniClient.EncodeData("00000000000000000000000000000000", mPinKey, "1", "0");// 校验
        if (ByteUtils.getHexStr(bytes).replace(" ", "").toLowerCase().startsWith(check.toLowerCase())) {
            Utils.sendMessage(mHandler, Utils.SETPINKEY_SUCCESS);
        } else {
            Utils.sendMessage(mHandler, Utils.SETPINKEY_FAIL, "pinKey校验失败");
        }
    }

    /**
     * 初始化SDK需要蓝牙socket
     */
    public static void init(Handler mHandler, Activity context, BluetoothSocket socket) {
        // Runs on the caller's thread. When update mode is off, the D3 02 exchange below also
        // blocks that thread.
        BluetoothConnection connection = new BluetoothConnection();
        connection.setBluetoothSocket(socket);
        // Every later call fetches the connection from this singleton, so init must come before
        // any other operation.
        CBApplication.getInstance().setConnection(connection);

        // In update mode the terminal key is not fetched here, so mDecodeKey keeps its previous
        // value, which is empty on first use.
        if (mIsCheckUpdate)
            checkVersion(mHandler, context);
        else
            // 获取终端密钥
            try {
                byte[] bt = Utils.getReturnValue("D3 02");
                if (bt == null) {
                    Utils.sendMessage(mHandler, Utils.INIT_FAIL, "蓝牙传输失败");
                    return;
                }
                String strValue = new String(bt);
                // Drops the first character of the reply text and keeps the remainder as the
                // terminal key.
                mDecodeKey = strValue.substring(1, strValue.length());
                Utils.sendMessage(mHandler, Utils.INIT_SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.sendMessage(mHandler, Utils.INIT_FAIL, "获取终端密钥失败，请重试");
            }
    }

    /**
     * 开始刷卡
     */
    public static void startPOS(final Handler mHandler, final String cash) {
        // The card wait can last until a card is presented or a cancel arrives, so it runs on its
        // own thread and reports only through the Handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Resets the flag so that an earlier cancel does not stop this new read
                // immediately.
                isRead = true;
                byte[] instructions = OperationUtils.generate("A3 01", SecretKey); // A301
                BluetoothConnection connection = CBApplication.getInstance().getConnection();
                byte[] message = new NetRequestUtil().sendData(instructions, connection);
                if (message == null) {
                    Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "POS开启刷卡失败");
                    return;
                }
                if (!MessageDataUtil.effectData(message)) {
                    Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "打开刷卡器返回信息错误");
                    return;
                }
                // Drops the first two bytes and the last byte of the reply before decryption. A
                // 20-byte reply yields 17 bytes, copied from index 2 through index 18.
                byte[] mData = new byte[message.length - 3];
                System.arraycopy(message, 2, mData, 0, mData.length);
                byte[] resultData = DESUtil.decrypt(mData, SecretKey.getBytes());
                // Byte 2 of the decrypted reply must be zero for the reader to have started; any
                // other value ends the read here.
                if (resultData[2] != 0x00) {
                    Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "启动刷卡程序失败");
                    return;
                }
                try {
                    // The wait gives the reader time to start before the stream is polled.
                    Thread.sleep(500);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                // From here on the frame is read straight from the socket stream, not through
                // sendData, because it arrives only after the card is presented.
                InputStream is = connection.getInputStream();
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ByteArrayOutputStream length_os = new ByteArrayOutputStream();

                Utils.sendMessage(mHandler, Utils.WAITING_FOR_CARD);

                int index = 0;
                Integer _length = null;

                // Reads one byte per pass, and sleeps 200 ms whenever nothing is available, so a
                // cancel is noticed within about one sleep.
                while (isRead) {
                    try {
                        if (is.available() == 0) {
                            Thread.sleep(200);
                            continue;
                        }
                        int length_single = is.read();
                        length_os.write(length_single);
                        os.write(length_single);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        _length = null;
                        break;
                    }
                    // index counts all bytes read, the two length bytes included.
                    index++;

                    // 前两个字节为报文长度
                    if (index == 2) {
                        byte[] length_bytes = length_os.toByteArray();
                        // getInt turns the first two bytes into the body length. length_os keeps
                        // receiving bytes after this, but it is read only at this point.
                        _length = MessageDataUtil.getInt(length_bytes);
                    }

                    // Stops once the body is complete. If getInt returns 16, the loop ends at
                    // index 18, with os holding 2 length bytes and 16 body bytes.
                    if (_length != null && _length == index - 2) {
                        break;
                    }
                }

                // A null length means a cancel, a read error, or fewer than two bytes. Only the
                // error and short cases are reported, because a cancel has already cleared isRead.
                if (_length == null) {
                    if (isRead) {
                        Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "没读到卡数据");
                    }
                } else {
                    byte[] accNum_bytes = os.toByteArray();
                    // The status is checked on the raw frame before any decoding.
                    String mStatus = MessageDataUtil.getStatusWordBeforeEncode(accNum_bytes);

                    if ("00".equals(mStatus)) {

                        byte[] result_bytes = MessageDataUtil.getDecodeMessage(accNum_bytes);
                        byte[] iccReadData = MessageDataUtil.getMessageInfo(result_bytes);
                        String iccString = ByteUtils.getHexStr(iccReadData);
                        if (TextUtils.isEmpty(iccString)) {
                            Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "没读到卡数据");
                        } else if ("00".equals(iccString.trim())) {
                            onHandleICcard(mHandler, cash);
                        } else {// 磁卡
                            BankCardMagneticInfo bankCardMagneticInfo = MessageDataUtil.getCardMangeticInfo(accNum_bytes, SecretKey);
                            String accNum_string = new String(bankCardMagneticInfo.getTwo());
                            String noCardExpireDate = new String(bankCardMagneticInfo.getThree());
                            // Track two, with sentinels removed, is split on '='. For
                            // ";6222000011112222=2512101?", part 0 is the card number
                            // "6222000011112222" and the first 4 characters of part 1, "2512",
                            // become the expiry.
                            String[] trackTwoParts = accNum_string.replace(";", "").replace("?", "").split("=");

                            // 获取明文密码
                            String mPin = getPassword(mHandler, cash);
                            if (mPin == null) {
                                Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "没有获取到密码");
                                return;
                            }
                            // 第二音轨数据
                            accNum_string = accNum_string.replace(";", "").replace("?", "").replace("=", "D");
                            while (!(accNum_string.length() >= 48)) {
                                accNum_string += "F";
                            }
                            // 第三音轨数据，补齐为16的倍数
                            if (!TextUtils.isEmpty(noCardExpireDate)) {
                                // Pads track three to a multiple of 16 characters, and adds a full
                                // block of 16 F when it is already aligned. 104 characters become
                                // 112, and 96 also become 112. An empty track three stays empty.
                                if (noCardExpireDate.length() % 16 != 0) {
                                    while (noCardExpireDate.length() % 16 != 0) {
                                        noCardExpireDate += "F";
                                    }
                                } else {
                                    noCardExpireDate += "FFFFFFFFFFFFFFFF";
                                }
                            }

                            V50MagneticCardBean mBean = new V50MagneticCardBean();
                            mBean.setCardNo(trackTwoParts[0]);
                            mBean.setExpireDate(trackTwoParts[1].substring(0, 4));
                            // An empty PIN is passed on as is; any other PIN is encrypted together
                            // with the card number using mPinKey.
                            if ("".equals(mPin)) {// 不加密
                                mBean.setPin(mPin);
                            } else {
                                mBean.setPin(Utils.getEncodePin(mPin, trackTwoParts[0], mPinKey));
                            }
                            // Both tracks are encrypted with mPinKey, so setPinKey must have
                            // succeeded before a swipe.
                            mBean.setTrackTwo(V50Tools.encode(accNum_string, mPinKey));
                            String encryptString = V50Tools.encode(noCardExpireDate, mPinKey);
                            mBean.setTrackThree(encryptString);
                            Utils.sendMessage(mHandler, Utils.START_MAGNETIC_SUCCESS, mBean);
                        }
                    } else {
                        Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "刷卡失败");
                    }

                }

            }
        }).start();
    }

    /**
     * 取消等待刷卡指令
     */
    public static void cancelWaitForCard(Handler mHandler) {
        // Cleared on the calling thread before the cancel command is sent, so a polling loop in
        // progress stops at its next check without reporting a failure.
        isRead = false;
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A3 00 asks the terminal to leave the card-wait state; the cancel succeeds only
                // if a reply arrives, decodes, and carries status "00".
                byte[] instructions = OperationUtils.generate("A3 00", SecretKey);

                boolean result = false;// 取消刷卡结果
                BluetoothConnection connection = CBApplication.getInstance().getConnection();
                byte[] message = new NetRequestUtil().sendData(instructions, connection);
                if (message != null) {
                    byte[] bytes = MessageDataUtil.getReviceMessage(message, SecretKey);
                    if ((bytes != null) && ("00".equals(MessageDataUtil.getStatusWord(bytes)))) {
                        result = true;
                    }
                }
                if (result) {
                    Utils.sendMessage(mHandler, Utils.CANCEL_POS_SUCCESS);
                } else {
                    Utils.sendMessage(mHandler, Utils.CANCEL_POS_FAIL);
                }

            }
        }).start();
    }

    /**
     * 获取终端sn
     */
    public static void getSN(final Handler mHandler) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                byte[] byteReturn = Utils.getReturnValue("D6 01");

                if (byteReturn == null) {
                    Utils.sendMessage(mHandler, Utils.GET_SN_FAIL, "获取SN失败");
                    return;
                }

                String result = new String(byteReturn);
                // Drops the first character of the reply and reports the rest as the serial
                // number.
                String sn = result.substring(1, result.length());
                Utils.sendMessage(mHandler, Utils.GET_SN_SUCCESS, sn);
            }
        }).start();
    }

    /**
     * 获取卡号
     */
    public static void getCardNumber(final Handler mHandler) {
        // Uses the same open, poll and frame sequence as startPOS, but reports only the card
        // number and collects no PIN.
        new Thread(new Runnable() {

            @Override
            public void run() {
                isRead = true;
                byte[] instructions = OperationUtils.generate("A3 01", SecretKey);
                BluetoothConnection connection = CBApplication.getInstance().getConnection();
                byte[] message = new NetRequestUtil().sendData(instructions, connection);
                if (message == null) {
                    Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "开启刷卡器失败");
                    return;
                }
                if (!MessageDataUtil.effectData(message)) {
                    Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "打开刷卡器返回信息错误");
                    return;
                }
                byte[] mData = new byte[message.length - 3];
                System.arraycopy(message, 2, mData, 0, mData.length);
                byte[] resultData = DESUtil.decrypt(mData, SecretKey.getBytes());
                if (resultData[2] != 0x00) {
                    Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "启动刷卡程序失败");
                    return;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                InputStream is = connection.getInputStream();
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ByteArrayOutputStream length_os = new ByteArrayOutputStream();

                Utils.sendMessage(mHandler, Utils.GET_CARDNUM_WAIT);

                int index = 0;
                Integer _length = null;

                while (isRead) {
                    try {
                        if (is.available() == 0) {
                            Thread.sleep(200);
                            continue;
                        }
                        int length_single = is.read();
                        length_os.write(length_single);
                        os.write(length_single);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        _length = null;
                        break;
                    }
                    index++;

                    // 前两个字节为报文长度
                    if (index == 2) {
                        byte[] length_bytes = length_os.toByteArray();
                        _length = MessageDataUtil.getInt(length_bytes);
                    }

                    if (_length != null && _length == index - 2) {
                        break;
                    }
                }

                if (_length == null) {
                    // As in startPOS, a cancelled wait ends without sending a message.
                    if (isRead)
                        Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "没读到卡数据");
                } else {
                    byte[] accNum_bytes = os.toByteArray();
                    String mStatus = MessageDataUtil.getStatusWordBeforeEncode(accNum_bytes);

                    if ("00".equals(mStatus)) {
                        byte[] result_bytes = MessageDataUtil.getDecodeMessage(accNum_bytes);
                        byte[] iccReadData = MessageDataUtil.getMessageInfo(result_bytes);
                        String iccString = ByteUtils.getHexStr(iccReadData);
                        if (TextUtils.isEmpty(iccString)) {
                            Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "没读到卡数据");
                        } else if ("00".equals(iccString.trim())) {
                            // For an IC card the number is read through a separate terminal
                            // sequence.
                            getIcCardNum(mHandler);
                        } else {// 磁卡
                            BankCardMagneticInfo bankCardMagneticInfo = MessageDataUtil.getCardMangeticInfo(accNum_bytes, SecretKey);
                            String accNum_string = new String(bankCardMagneticInfo.getTwo());
                            accNum_string = accNum_string.replace(";", "").replace("?", "");
                            // The card number is the part of track two before '='.
                            String cardNo = accNum_string.split("=")[0];
                            Utils.sendMessage(mHandler, Utils.GET_CARDNUM_SUCCESS, cardNo);
                        }
                    } else {
                        Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "刷卡失败");
                    }
                }
            }
        }).start();
    }

    /**
     * 构造发送命令TLV，把IC卡交易结果写入终端
     */
    public static void sendICPayResult(final Handler mHandler, final String authdata, final String authcode, final String respcode, final String issuerscript, final String emvresult,
                                       final String reverflag) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                StringBuilder builder = new StringBuilder();
                // The C7 command carries emvresult and reverflag, then the lengths of authdata,
                // issuerscript, authcode and respcode, then those four values in the same order.
                // The lengths and values must stay in matching order.
                builder.append("C7").append(" ").append(V50Tools.getHexByStringNotEmpty(emvresult)).append(V50Tools.getHexByStringNotEmpty(reverflag)).append(V50Tools.getHexLenthByString(authdata))
                        .append(" ").append(V50Tools.getHexLenthByString(issuerscript)).append(" ").append(V50Tools.getHexLenthByString(authcode)).append(" ").append(V50Tools.getHexLenthByString(respcode))
                        .append(" ").append(V50Tools.getHexByString(authdata)).append(V50Tools.getHexByString(issuerscript)).append(V50Tools.getHexByString(authcode)).append(V50Tools.getHexByString(respcode));

                byte[] instructions = OperationUtils.generate(builder.toString(), SecretKey);
                BluetoothConnection connection = CBApplication.getInstance().getConnection();
                byte[] message = new NetRequestUtil().sendData(instructions, connection);
                if (message != null) {
                    byte[] bytes = MessageDataUtil.getReviceMessage(message, SecretKey);
                    if (bytes == null) {
                        Utils.sendMessage(mHandler, Utils.WRITE_IC_FAIL, "写入IC卡失败");
                        return;
                    }
                    if (!"00".equals(MessageDataUtil.getStatusWord(bytes))) {
                        Utils.sendMessage(mHandler, Utils.WRITE_IC_FAIL, "写入IC卡失败");
                        return;
                    }
                    // An empty payload counts as a write failure, just like a null reply or a
                    // non-"00" status.
                    byte[] resultbyte = MessageDataUtil.getMessageInfo(bytes);
                    if (resultbyte.length == 0) {
                        Utils.sendMessage(mHandler, Utils.WRITE_IC_FAIL, "写入IC卡失败");
                        return;
                    }
                    String staust = ByteUtils.getHexStr(resultbyte);
                    // The first payload byte gives the length of the result code, and that many
                    // following bytes are read as its text.
                    int length = Integer.parseInt(staust.split(" ")[0], 16);
                    String code = V50TLVUtils.getStringFromHex(V50TLVUtils.substringByIndex(staust, 1, length));
                    // "00" reports payment success, "10" payment failure and "11" that a reversal
                    // is needed; any other code falls through to the generic write failure below.
                    if ("00".equals(code)) {
                        Utils.sendMessage(mHandler, Utils.IC_PAY_SUCCESS);
                        return;
                    } else if ("10".equals(code)) {
                        Utils.sendMessage(mHandler, Utils.IC_PAY_FAIL);
                        return;
                    } else if ("11".equals(code)) {
                        Utils.sendMessage(mHandler, Utils.IC_PAY_FLUSHES);
                        return;
                    }
                }
                // Reached on a null reply or an unrecognised result code.
                Utils.sendMessage(mHandler, Utils.WRITE_IC_FAIL, "写入IC卡失败");

            }
        }).start();
    }

    /**
     * 获取冲正信息
     */
    public static void getFlushesInfo(final Handler mHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The C6 reply is passed to the caller unparsed, as spaceless hex; a null or empty
                // reply reports failure.
                byte[] byteReturn = Utils.getReturnValue("C6");

                if (byteReturn == null || byteReturn.length == 0) {
                    Utils.sendMessage(mHandler, Utils.GET_FLUSHES_FAIL);
                } else {
                    String result = ByteUtils.getHexStr(byteReturn).replace(" ", "");
                    Utils.sendMessage(mHandler, Utils.GET_FLUSHES_SUCCESS, result);
                }
            }
        }).start();
    }

    // ===========内部方法======================

    /**
     * 检测是否更新版本
     */
    private static void checkVersion(final Handler mHandler, final Context context) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Fails early without network, so neither the server request nor the terminal
                    // query is made.
                    if (!V50Tools.goodNet(context)) {
                        Utils.sendMessage(mHandler, Utils.INIT_FAIL, "没有网络连接");
                        return;
                    }

                    String doPostKeyUrl = new HttpPostRepay().submitDataByDoPost(mCheckVersionURL, null);
                    // The server response is URL-decoded before Gson parses it as an Update.
                    String requestString = URLDecoder.decode(doPostKeyUrl, "UTF-8");
                    Update mUpdateBean = new Gson().fromJson(requestString, Update.class);
                    // 获取POS当前版本号
                    byte[] byteReturn = Utils.getReturnValue("A1");
                    if (byteReturn == null) {
                        Utils.sendMessage(mHandler, Utils.INIT_FAIL, "蓝牙传输数据失败");
                        return;
                    }
                    String mPosVersion = new String(byteReturn);
                    // Takes the text after the first '=' in the A1 reply and removes the dots, so
                    // "x=1.2.3" gives 123. The server version goes through the same step.
                    String mPosNewVersion = mPosVersion.split("=")[1].replace(".", "");
                    int _mPosVersion = Integer.parseInt(mPosNewVersion);
                    int _mUpdateVeriosn = Integer.parseInt(mUpdateBean.getSdkPosVersion().replace(".", ""));
                    // Only a strictly lower terminal number starts the download; equal or higher
                    // numbers finish init. This branch never fetches the terminal key.
                    if (_mPosVersion < _mUpdateVeriosn) {
                        Utils.sendMessage(mHandler, Utils.UPDATING);
                        V50Tools.beginDownloadPos(mHandler, mUpdateBean.getSdkPosUrl(), SecretKey);
                    } else {
                        Utils.sendMessage(mHandler, Utils.INIT_SUCCESS);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Utils.sendMessage(mHandler, Utils.INIT_FAIL, "打开POS失败");
                }
            }
        }).start();
    }

    /**
     * 处理IC卡
     */
    private static void onHandleICcard(final Handler mHandler, final String cash) {
        // Runs on a new thread, so the startPOS read thread can finish while the PIN, amount and
        // C3 exchanges go on.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 获取明文密码
                String mPin = getPassword(mHandler, cash);

                if (mPin == null) {
                    Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "没有获取到密码");
                    return;
                }

                // 输入密码
                StringBuilder order = new StringBuilder();
                // The PIN goes to the terminal with D2 and the amount with D1; both must succeed
                // before card data is requested.
                order.append("D2 ").append(V50Tools.formatSendData(mPin));

                if (!Utils.getStatusValue(order.toString())) {
                    Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "发送密码错误");
                    return;
                }

                // 输入金额
                StringBuilder order2 = new StringBuilder();
                order2.append("D1 ").append(V50Tools.formatSendData(cash));
                if (!Utils.getStatusValue(order2.toString())) {
                    Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "发送金额错误");
                    return;
                }

                // 获取ic卡信息
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                StringBuilder order3 = new StringBuilder();
                // C3 sends a fixed field value followed by the current local time formatted as
                // yyyyMMddHHmmss.
                order3.append("C3 ").append(V50Tools.formatSendData("100001")).append(" ").append(V50Tools.formatSendDataNotLength(sdf.format(new Date())));
                String sendData = order3.toString();
                byte[] byteReturn = Utils.getReturnValue(sendData);

                // Makes one call plus up to three retries, 200 ms apart. With i at 1, 2 and 3 the
                // code sleeps and retries; when i reaches 4 and the reply is still null, it
                // reports failure.
                int i = 1;
                while (byteReturn == null) {
                    if (i < 4) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.sendMessage(mHandler, Utils.START_POS_FAIL, "没有获取到IC卡信息");
                        return;
                    }
                    i++;
                    byteReturn = Utils.getReturnValue(sendData);
                }
                // The formatted C3 reply is stored as data55 on the result bean.
                String status = Utils.formatReturnInfo(ByteUtils.getHexStr(byteReturn));

                // C8 returns the track text. The first two characters of the decoded string are
                // skipped, and the card number is the part before '='.
                String trackHex = ByteUtils.getHexStr(Utils.getReturnValue("C8"));

                String ic_cardNo = V50TLVUtils.getStringFromHex(trackHex).substring(2);
                ic_cardNo = ic_cardNo.split("=")[0];

                String accNum_string = V50TLVUtils.getStringFromHex(trackHex).substring(2);
                // Only the text before the first '|' is kept as track two; its part after '='
                // supplies the 4-character expiry.
                accNum_string = accNum_string.split("\\|")[0];
                String[] accNumParts = accNum_string.split("=");

                // The C5 reply minus its first character becomes data23.
                String exString = new String(Utils.getReturnValue("C5"));
                exString = exString.substring(1);
                accNum_string = accNum_string.replace(";", "").replace("?", "").replace("=", "D");
                // Uses the same 'D' substitution and 48-character F padding as the magnetic path.
                while (!(accNum_string.length() >= 48)) {
                    accNum_string += "F";
                }
                String cardNum = ic_cardNo;
                V50ICCardBean bean = new V50ICCardBean();
                bean.setCardNo(ic_cardNo);
                bean.setData23(exString);
                bean.setData55(status);
                bean.setExpireDate(accNumParts[1].substring(0, 4));
                // An empty PIN is stored unencrypted, as in the magnetic path; other PINs are
                // encrypted with the card number and mPinKey.
                if ("".equals(mPin)) {// 不加密
                    bean.setPin(mPin);
                } else {
                    bean.setPin(Utils.getEncodePin(mPin, cardNum, mPinKey));
                }
                bean.setTrackTwo(V50Tools.encode(accNum_string, mPinKey));
                Utils.sendMessage(mHandler, Utils.START_IC_SUCCESS, bean);

            }
        }).start();
    }

    /**
     * 获取IC卡卡号
     */
    private static void getIcCardNum(final Handler mHandler) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 输入密码
                StringBuilder order = new StringBuilder();
                // Sends a fixed PIN and amount so the terminal can proceed to C3; they serve only
                // to get the card number, which is all this path reports.
                order.append("D2 ").append(V50Tools.formatSendData("123456"));

                if (!Utils.getStatusValue(order.toString())) {
                    Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "获取IC卡数据错误");

                    return;
                }

                // 输入金额
                StringBuilder order2 = new StringBuilder();
                order2.append("D1 ").append(V50Tools.formatSendData("0.01"));
                if (!Utils.getStatusValue(order2.toString())) {
                    Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "获取IC卡数据错误");

                    return;
                }

                // 获取ic卡信息
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                StringBuilder order3 = new StringBuilder();
                // Differs from the payment C3 only in its fixed first field.
                order3.append("C3 ").append(V50Tools.formatSendData("000001")).append(" ").append(V50Tools.formatSendDataNotLength(sdf.format(new Date())));
                String sendData = order3.toString();
                byte[] byteReturn = Utils.getReturnValue(sendData);

                int i = 1;
                // Uses the same retry rule as the payment path: one call plus up to three retries,
                // 200 ms apart.
                while (byteReturn == null) {
                    if (i < 4) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.sendMessage(mHandler, Utils.GET_CARDNUM_FAIL, "没有获取到IC卡信息");
                        return;
                    }
                    i++;
                    byteReturn = Utils.getReturnValue(sendData);
                }
                // The card number is taken as in onHandleICcard: decode the C8 reply, skip two
                // characters, keep the text before '='.
                String ic_cardNo = ByteUtils.getHexStr(Utils.getReturnValue("C8"));
                ic_cardNo = V50TLVUtils.getStringFromHex(ic_cardNo).substring(2);
                ic_cardNo = ic_cardNo.split("=")[0];
                Utils.sendMessage(mHandler, Utils.GET_CARDNUM_SUCCESS, ic_cardNo);
            }
        }).start();
    }

    /**
     * 获取密码
     */
    private static String getPassword(Handler handler, String cash) {
        // Runs on the caller's thread and blocks it until the terminal replies or sendData gives
        // up.
        Utils.sendMessage(handler, Utils.WAITING_FOR_PASSWORD);

        // 终端输入明文密码
        String data = "B1 06 " + String.format("%2s", cash.length()).replace(" ", "0") + " " + ByteUtils.getHexStr(cash.getBytes());
        byte[] instructions = OperationUtils.generate(data, SecretKey);

        BluetoothConnection connection = CBApplication.getInstance().getConnection();
        byte[] message = new NetRequestUtil().sendData(instructions, connection);
        if (message == null) {
            // Null means no reply and callers report it as a failure. An empty string is returned
            // when no PIN was entered, and callers store that unencrypted.
            return null;
        }
        return MessageDataUtil.getInput(message, SecretKey);
    }
}
