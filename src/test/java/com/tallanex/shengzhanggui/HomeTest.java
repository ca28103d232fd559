/*
 * Robolectric tests that drive the app's screens against a stub backend and its in-memory store.
 * Most tests sign in through the real login screen, build the home activity from the intent that
 * login starts, then check texts, menu and tab navigation, dialogs, and records the store keeps.
 * Tests that seed or alter store records undo those changes in a finally block. Started screens
 * are read from the shadow's queue of started intents, and each read consumes one entry.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tallanex.shengzhanggui.activity.AboutOursActivity;
import com.tallanex.shengzhanggui.activity.BindingCardActivity;
import com.tallanex.shengzhanggui.activity.FeedBackActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.MyAddressActivity;
import com.tallanex.shengzhanggui.activity.NewAuthenticatingResultActivity;
import com.tallanex.shengzhanggui.activity.NewMyBillActivity;
import com.tallanex.shengzhanggui.activity.PersonalInfoActivity;
import com.tallanex.shengzhanggui.activity.QRCodeActivity;
import com.tallanex.shengzhanggui.activity.RecommendationCardActivity;
import com.tallanex.shengzhanggui.jsondto.OtherMenuDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stub.backend.Store;

/** The home page, its menu and the person tab with the screens it opens. */
@RunWith(ApacheFirstRunner.class)
public class HomeTest {

    /**
     * The stub backend's data, taken fresh before each test; tests add, remove and edit its JSON
     * records in place.
     */
    private Store store;
    /**
     * Set only once a test reaches the home screen, so teardown skips it when sign-in never
     * finished.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void startBackend() throws Exception {
        store = Backend.start().store();
    }

    /**
     * ButterKnife re-enables clicks from the main looper, and FragmentFactory keeps its fragments for the
     * process: both are left as the app leaves them before the next test.
     */
    @After
    public void closeHome() {
        // Runs queued main-looper work first, then drives a built home activity through pause,
        // stop and destroy.
        shadowOf(Looper.getMainLooper()).idle();
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /**
     * Returns and removes the oldest intent this activity started, or null when none is queued.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Polls until an intent appears, using a one-element array because the lambda cannot assign a
     * local; the intent is kept in the same call that removes it from the queue, since a separate
     * later read would find it gone.
     */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        final Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills the login form and clicks, then waits for the backend answer to make login start its
     * next screen; home is built from that exact intent so its extras carry over, and the
     * controller is kept for teardown.
     */
    private HomeActivity signInToHome(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        home = Robolectric.buildActivity(HomeActivity.class, awaitNext(login)).setup();
        return home.get();
    }

    /** Taps the home menu's entry whose key is the screen's class name and starts the screen it opens. */
    static <T extends Activity> T openFromMenu(HomeActivity activity, Class<T> screen) throws InterruptedException {
        GridView grid = activity.findViewById(R.id.menu_grid);
        // Menu entries arrive from the backend after setup, so the grid stays empty until the
        // answer lands.
        Backend.await(() -> grid.getAdapter().getCount() > 0);
        // Every entry whose key equals the simple class name is clicked, with a null view and both
        // position and id set to i; if none matches, no intent is queued and the getComponent call
        // below throws.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (screen.getSimpleName().equals(((OtherMenuDTO.PosListBean) grid.getAdapter().getItem(i)).getKey())) {
                grid.performItemClick(null, i, i);
            }
        }
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes alternating names and values, so record("a", "1", "b", "2") gives {"a":"1","b":"2"};
     * an odd count throws on the last name, and every value is stored as a string.
     */
    private static JsonObject record(String... fieldsAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            o.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return o;
    }

    @Test
    public void homeShowsTheAgentsEarningsAndTerminalsAndItsMenuOpensScreens() throws Exception {
        // Two earnings for H10003, today's 8.80 and an older 100.00, should show day 8.80 and
        // accumulative 8.80 + 100.00 = 108.80; two terminals, one with status 1 and one with
        // status 0, should show gross 2 with activated and nonactivated at 1 each.
        JsonArray earnings = store.table("profitRecords");
        JsonArray terminals = store.table("terminals");
        JsonObject[] added = {
                record("agentNumber", "H10003", "profit", "8.80", "date", LocalDate.now().toString(), "kind", "tra"),
                record("agentNumber", "H10003", "profit", "100.00", "date", "2020-01-01", "kind", "act"),
                record("serialNo", "SNT1", "agentNumber", "H10003", "posType", "1", "status", "1", "activeDate", "2020-01-01"),
                record("serialNo", "SNT2", "agentNumber", "H10003", "posType", "1", "status", "0", "activeDate", "")};
        earnings.add(added[0]);
        earnings.add(added[1]);
        terminals.add(added[2]);
        terminals.add(added[3]);
        try {
            HomeActivity activity = signInToHome("13800000003", "888888");
            // Waits for the gross terminal count, then reads the remaining fields without waiting.
            Backend.await(() -> "2".equals(text(activity, R.id.machines_gross)));
            assertEquals("8.80", text(activity, R.id.day));
            assertEquals("108.80", text(activity, R.id.accumulative));
            assertEquals("1", text(activity, R.id.activated));
            assertEquals("1", text(activity, R.id.nonactivated));
            assertNotNull(openFromMenu(activity, FeedBackActivity.class));
        } finally {
            // Removes each added object from both tables; JsonArray.remove leaves a table
            // unchanged when it does not hold the object.
            for (JsonObject o : added) {
                earnings.remove(o);
                terminals.remove(o);
            }
        }
    }

    @Test
    public void anAnswerWithRetCode13ReturnsToSignIn() throws Exception {
        // Renames the agent only after login has produced the home intent and before home is
        // built, so sign-in succeeds but home's own requests find no agent with the original
        // number.
        JsonObject agent = store.find("agents", "agentNumber", "H10003");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.agenetNumEdit)).setText("13800000003");
            ((EditText) login.findViewById(R.id.passwordEdit)).setText("888888");
            login.findViewById(R.id.loginBtn).performClick();
            Intent toHome = awaitNext(login);
            agent.addProperty("agentNumber", "H10003-closed");
            home = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
            final Dialog[] tip = new Dialog[1];
            // Scans all shown dialogs and keeps the last one that contains the tip button, waiting
            // until one appears.
            Backend.await(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    tip[0] = d.findViewById(R.id.tip_button) != null ? d : tip[0];
                }
                return tip[0] != null;
            });
            // Tapping the tip must both finish home and start the login screen.
            tip[0].findViewById(R.id.tip_button).performClick();
            assertTrue(home.get().isFinishing());
            assertEquals(LoginActivity.class.getName(), next(home.get()).getComponent().getClassName());
        } finally {
            // Restores the number even when an assertion fails, so later tests can still sign in
            // as this agent.
            agent.addProperty("agentNumber", "H10003");
        }
    }

    @Test
    public void personTabShowsTheAgentAndOpensItsScreensThenSignsOut() throws Exception {
        HomeActivity activity = signInToHome("13800000001", "123456");
        activity.findViewById(R.id.layout_personal).performClick();
        // The account field shows the phone with its middle digits masked, which proves the person
        // data has loaded.
        Backend.await(() -> "138****0001".equals(text(activity, R.id.tv_zhanghao)));
        assertEquals("H10001", text(activity, R.id.tv_tuijian));
        assertEquals("已认证", text(activity, R.id.tv_real_auth));
        // entries[i] must open screens[i]; the main looper is idled before each click so a
        // previous click's pending work runs before the next one.
        int[] entries = {R.id.ll_about_us, R.id.all_order_layout, R.id.address_layout, R.id.tv_real_auth, R.id.ll_change_bank};
        Class<?>[] screens = {AboutOursActivity.class, NewMyBillActivity.class, MyAddressActivity.class,
                NewAuthenticatingResultActivity.class, BindingCardActivity.class};
        Intent about = null;
        for (int i = 0; i < entries.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(entries[i]).performClick();
            Intent intent = next(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Keeps only the first intent, the about-us one, for building that screen below.
            about = i == 0 ? intent : about;
        }
        AboutOursActivity aboutUs = Robolectric.buildActivity(AboutOursActivity.class, about).setup().get();
        assertTrue(text(aboutUs, R.id.tv_info).contains("(1.0)"));
        // Built from a bare intent with display set to 3 rather than one started from the tab,
        // then waits for the counselor name to load.
        AboutOursActivity counselor = Robolectric.buildActivity(AboutOursActivity.class,
                new Intent().putExtra("display", 3)).setup().get();
        Backend.await(() -> text(counselor, R.id.tv_counselor_name).contains("赵六"));

        shadowOf(Looper.getMainLooper()).idle();
        // Exit opens a popup window, and its quit button does the actual sign-out.
        activity.findViewById(R.id.exitBtn).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.quitBtn).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personalInfoShowsTheAgentFromTheBackend() throws Exception {
        // Waiting on the agent number shows the backend answer has filled the screen before the
        // other fields are read.
        PersonalInfoActivity info = openFromMenu(signInToHome("13800000001", "123456"), PersonalInfoActivity.class);
        Backend.await(() -> "H10001".equals(text(info, R.id.agent_num)));
        assertEquals("13800000001", text(info, R.id.mobilephone));
        assertEquals("110101199001011234", text(info, R.id.corporation_id));
        assertEquals("6222020200000000001", text(info, R.id.bankcard));
    }

    @Test
    public void feedbackIsKeptAndAnEmptyOneIsRefusedByTheScreen() throws Exception {
        FeedBackActivity feedback = openFromMenu(signInToHome("13800000001", "123456"), FeedBackActivity.class);
        // The count is taken before any click, so the final before + 1 check also proves the empty
        // send stored nothing.
        int before = store.where("feedbacks", "agentNumber", "H10001").size();
        feedback.findViewById(R.id.sendBtn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Lets the first click's queued main-looper work run before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.feedbackEdit)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.sendBtn).performClick();
        // The screen finishes once the backend accepts the feedback, which marks when the store
        // can be read.
        Backend.await(feedback::isFinishing);
        JsonArray kept = store.where("feedbacks", "agentNumber", "H10001");
        assertEquals(before + 1, kept.size());
        // New feedback is appended, so it sits at index before; the stored field name is opinon.
        assertEquals("希望增加夜间模式", kept.get(before).getAsJsonObject().get("opinon").getAsString());
    }

    @Test
    public void invitationQrCodeHoldsTheAgentsAddressAndOpensTheRecommendationCard() throws Exception {
        QRCodeActivity qr = openFromMenu(signInToHome("13800000001", "123456"), QRCodeActivity.class);
        // Reads the shown QR image's pixels and decodes them with ZXing to get the encoded text.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.QR_card)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must equal this agent's fixed invitation address.
        assertEquals("http://mwxpay.paygate.example/pms_new/stepall.html?mid=106282&qcode=-910001", content);

        qr.findViewById(R.id.share_icon).performClick();
        // Sharing opens an alert dialog whose list holds exactly three choices.
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        qr.findViewById(R.id.intent_to_card).performClick();
        Intent card = next(qr);
        assertEquals(RecommendationCardActivity.class.getName(), card.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(RecommendationCardActivity.class, card).setup().get());
    }
}
