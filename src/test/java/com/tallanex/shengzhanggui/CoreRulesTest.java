/*
 * Checks the shared building blocks without screens. It covers HttpEncode's round trip and its
 * refusal of foreign input, and MyGson decoding of an encoded answer, unparseable text and retCode
 * 13. It also covers the handler messages NetAsyncTask posts around a failed POST, and the
 * FormatTools rules for amounts, phones, cards and identity numbers. Only the network test starts
 * the local backend. The decoding test builds an activity because a failure shows a toast or a
 * dialog.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PmsVersionUpgradeResponse;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HttpEncode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The rules every screen rests on: the request encoding, the answer decoding, the network task, formatting. */
@RunWith(ApacheFirstRunner.class)
public class CoreRulesTest {

    @Test
    public void encodingRoundTripsAndRejectsForeignText() throws Exception {
        HttpEncode encode = new HttpEncode();
        String json = "{\"shortName\":\"张三\",\"retCode\":0}";
        String wire = encode.createEncode(json);
        // The encoded wire form must not carry the Chinese text in clear.
        assertFalse(wire.contains("张三"));
        assertEquals(json, encode.parseDecode(wire));
        // One string with characters outside Base64 and one short string that createEncode did not
        // produce; parseDecode must throw on both.
        for (String bad : new String[]{"not base64!", "QUJD"}) {
            try {
                encode.parseDecode(bad);
                fail("decoded " + bad);
            } catch (Exception expected) {
                // a body this encoding did not make: callers treat it as nothing
            }
        }
    }

    @Test
    public void answerDecodingHandlesSuccessGarbageAndForcedRelogin() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpEncode encode = new HttpEncode();
        // The encoded body is passed wrapped in double quotes and must still decode to retCode 0
        // and versionId "7".
        PmsVersionUpgradeResponse ok = MyGson.fromJson(activity,
                "\"" + encode.createEncode("{\"retCode\":0,\"versionId\":\"7\"}") + "\"", PmsVersionUpgradeResponse.class);
        assertEquals(0, ok.getRetCode().intValue());
        assertEquals("7", ok.getVersionId());

        // Text that does not decode yields null and the exception_parse toast.
        assertNull(MyGson.fromJson(activity, "garbage", PmsVersionUpgradeResponse.class));
        assertEquals(activity.getString(R.string.exception_parse), ShadowToast.getTextOfLatestToast());

        // retCode 13 yields null and leaves a dialog showing; this body is passed without quotes.
        assertNull(MyGson.fromJson(activity, encode.createEncode("{\"retCode\":13}"), PmsVersionUpgradeResponse.class));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestTellsTheScreenAndStillHandsOnTheResult() throws Exception {
        // Starts the backend so requests reach the local server, where the unknown action below
        // fails.
        Backend.start();
        final List<Integer> messages = new ArrayList<>();
        final boolean[] handled = new boolean[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // For ui_show_text messages the test keeps arg1, the string resource, and for
                // others the what code, so all three land in one list.
                messages.add(msg.what == R.id.ui_show_text ? msg.arg1 : msg.what);
            }
        };
        NetAsyncTask task = new NetAsyncTask(handler) {
            String result;

            @Override
            protected void handlePreExecute() {
            }

            @Override
            protected String handleNetworkProcess(String... params) throws Exception {
                // httptask is inherited from NetAsyncTask. For the unknown action the test expects
                // null here, and handleResult checks exactly that.
                result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], new HashMap<String, String>());
                return result != null ? "0" : "1";
            }

            @Override
            protected void handleResult() {
                handled[0] = result == null;
            }
        };
        // With a dialog id set, the expected sequence is show dialog, dismiss dialog, then the
        // exception_net text.
        task.setDialogId(1);
        task.execute("noSuchAction/none.action");
        // Waits for both the three messages and handleResult, showing that the result is handed on
        // even though the request failed.
        Backend.await(() -> handled[0] && messages.size() == 3);
        assertEquals(R.id.ui_show_dialog, (int) messages.get(0));
        assertEquals(R.id.ui_dismiss_dialog, (int) messages.get(1));
        assertEquals(R.string.exception_net, (int) messages.get(2));
    }

    @Test
    public void moneyAndIdentityFormats() {
        // The integer part gets commas every three digits (1234567 becomes 1,234,567) and the
        // decimals stay; non-numeric "--" passes through unchanged.
        assertEquals("1,234,567.50", FormatTools.addComma("1234567.50"));
        assertEquals("--", FormatTools.addComma("--"));
        // Pads to two decimal places: 12.5 becomes 12.50.
        assertEquals("12.50", FormatTools.formatDecimal("12.5"));
        assertTrue(FormatTools.checkPhone("13800000001"));
        assertFalse(FormatTools.checkPhone("2380000000"));
        // The two card numbers differ only in the last digit: 8 passes and 3 fails.
        assertTrue(FormatTools.checkBankCard("6222021234567890128"));
        assertFalse(FormatTools.checkBankCard("6222021234567890123"));
        // The two identity numbers differ only in the final character: X passes and 1 fails.
        assertTrue(FormatTools.checkIdCard("11010519491231002X"));
        assertFalse(FormatTools.checkIdCard("110105194912310021"));
        // Keeps the first 6 and last 4 of the 16 characters and masks the 6 between:
        // 622202******0128.
        assertEquals("622202******0128", FormatTools.getHideStr("6222021234560128", 6, 4));
    }
}
