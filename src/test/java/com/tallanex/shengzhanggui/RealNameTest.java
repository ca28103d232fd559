/*
 * Drives the real-name verification screens end to end with Robolectric, against a backend started
 * before each test. Setup saves the agents table, grants camera and storage permissions, points
 * the szg.ocr property at the backend's port, gives the camera shadow one back camera and
 * registers MediaProvider as the media store. The helpers chain into one flow: signIn returns a
 * live home screen, photo writes an image and can register it as a known ID card, pick and
 * bankCard answer the intents a screen starts, and agent reads the stored row to check what a
 * submit changed. Two @After methods close every home screen and write the saved agent rows back.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.tallanex.shengzhanggui.activity.AuthenticationAfterActivity;
import com.tallanex.shengzhanggui.activity.AuthenticationBeforeActivity;
import com.tallanex.shengzhanggui.activity.CameraActivity;
import com.tallanex.shengzhanggui.activity.CardAuthenticatingActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.NewAuthenticatingResultActivity;
import com.tallanex.shengzhanggui.activity.PublicAuthenticatingActivity;
import com.tallanex.shengzhanggui.activity.PublicAuthenticatingResultActivity;
import com.tallanex.shengzhanggui.activity.PublicBankCardAuthenticatingActivity;
import com.wintone.smartvision_bankCard.ScanCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;

/** The real-name check: personal and corporate checks, the bank-card step, photos and OCR. */
@RunWith(ApacheFirstRunner.class)
public class RealNameTest {

    /**
     * Handle to the backend started for this test; its store holds the tables the screens read and
     * the assertions check.
     */
    private BackendServer backend;
    /**
     * Every home-screen controller that signIn builds, kept so signOut can take each through
     * pause, stop and destroy.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();
    /**
     * Rows of the agents table as read right after the backend starts; restoreAgents writes them
     * back by index.
     */
    private JsonArray agents;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        agents = backend.store().list("agents");
        // Granted up front so the screens' permission checks pass without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before any activity is built, so OCR requests go to the local backend on its port.
        System.setProperty("szg.ocr", "http://127.0.0.1:" + backend.port());
        // Registered as camera 0 facing back, for the camera screen the corporate test opens.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // From here on, media-store URIs resolve to MediaProvider, so photo inserts and lookups
        // stay in this test.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities, so a second call
     * returns the next one, or null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idling the main looper runs posted work such as toasts and handler callbacks before the
     * caller reads any state.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The device's media store, where the camera screen files the photos it takes. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Row IDs are 1-based positions in this list: the first insert returns ID 1, and query
         * maps ID 1 back to paths.get(0).
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the _data column is kept; any other values in the insert are dropped.
            paths.add(values.getAsString("_data"));
            // The ID is the list size after the add, so two inserts return IDs 1 and 2.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // Projection, selection and order are ignored; the cursor always has one _data row. An
            // ID that insert never returned makes paths.get throw IndexOutOfBoundsException.
            cursor.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG, whatever it points to.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed; zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are never changed; zero rows are reported.
            return 0;
        }
    }

    /**
     * Fails fast if the intent targets another screen, then runs the activity through create,
     * start, resume and visible via setup.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private HomeActivity signIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        Intent[] started = new Intent[1];
        // The condition stores each polled intent in a one-element array, since a lambda cannot
        // assign a local variable; the wait ends once the login screen has started something.
        Backend.await(() -> (started[0] = next(login)) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        // The home screen is built from the login's own intent, so it sees any extras the login
        // passed on.
        homes.add(Robolectric.buildActivity(HomeActivity.class, started[0]).setup());
        return homes.get(homes.size() - 1).get();
    }

    /** Closes the home screens, as signing out does: the next sign-in builds its tabs again. */
    @After
    public void signOut() {
        // Tests that sign in twice call this directly first; homes is then cleared, so the @After
        // call only closes the later home screen.
        for (ActivityController<HomeActivity> home : homes) {
            home.pause().stop().destroy();
        }
        homes.clear();
    }

    /** Gives the agents back their seeded state, for the tests that share the backend stand-in. */
    @After
    public void restoreAgents() {
        // Rows are written back by position, so seeded order and row count must match the table as
        // it was at setup.
        for (int i = 0; i < agents.size(); i++) {
            backend.store().table("agents").set(i, agents.get(i));
        }
    }

    /** A photo file the test makes; an ID card photo is known to the OCR stand-in by its bytes. */
    private File photo(int colour, String name, String number) throws Exception {
        // Only pixel (0,0) gets the colour, so different colours give different PNG bytes and so
        // different digests.
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        File file = File.createTempFile("photo", ".png");
        // The file holds exactly the bytes hashed below, so the digest of the picked file matches
        // the stored row.
        Files.write(file.toPath(), bytes.toByteArray());
        if (name != null) {
            StringBuilder digest = new StringBuilder();
            // Each byte becomes two lowercase hex digits, giving a 64-character SHA-256 string.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes.toByteArray())) {
                digest.append(String.format("%02x", b));
            }
            // The idCards row links the digest to a name and number; a null name adds no row, so
            // that photo is not known as an ID card.
            JsonObject card = new JsonObject();
            card.addProperty("digest", digest.toString());
            card.addProperty("name", name);
            card.addProperty("num", number);
            backend.store().table("idCards").add(card);
        }
        return file;
    }

    /** Taps a photo slot and picks the file from the gallery. */
    private static void pick(Activity activity, int slot, File file) {
        click(activity, slot);
        // The slot's tap opens a popup whose select_pic view starts the gallery intent that the
        // next line answers.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_pic).performClick();
        // The gallery's reply is RESULT_OK with the file URI as data, delivered against the intent
        // the slot started.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Reads the card number through the bank-card camera, then picks the bank and the city. */
    private static void bankCard(Activity activity, String number, int bankRow, int cityRow) {
        // A null number skips the scan step, for screens where the test types the card number
        // itself.
        if (number != null) {
            click(activity, R.id.takePhoto2);
            Intent scan = next(activity);
            ScanCamera camera = open(ScanCamera.class, scan);
            // The scan screen's content root is a form: child 0 takes the card number and child 1
            // is clicked to finish.
            ViewGroup form = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(number);
            form.getChildAt(1).performClick();
            // The scan screen's own result code and intent are passed back to the caller as the
            // answer to the scan intent.
            shadowOf(activity).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        }
        click(activity, bankRow);
        // The bank list is answered with result code 200 and the cardName and bankCode extras.
        shadowOf(activity).receiveResult(next(activity), 200,
                new Intent().putExtra("cardName", "中国工商银行").putExtra("bankCode", "102"));
        click(activity, cityRow);
        // The city row opens a dialog; area_sure accepts its current choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.area_sure).performClick();
    }

    /** The business button of the home page's floating menu. */
    private static View businessButton(HomeActivity home) {
        // The floating menu is a private field, read by reflection; sub-item 1 holds the business
        // button as its first child.
        FloatingActionMenu menu = ReflectionHelpers.getField(home, "bottomCenterLowerMenu");
        return ((ViewGroup) menu.getSubActionItems().get(1).view).getChildAt(0);
    }

    private JsonObject agent(String agentNumber) {
        return backend.store().find("agents", "agentNumber", agentNumber);
    }

    @Test
    public void personalCheckFromTheBusinessButtonThenTheResultAndTheSettlementCard() throws Exception {
        HomeActivity home = signIn("13800000002", "654321");
        businessButton(home).performClick();
        AuthenticationBeforeActivity before = open(AuthenticationBeforeActivity.class, next(home));

        // The empty form's first complaint is the missing ID-card name.
        click(before, R.id.bt_complete);
        assertEquals("身份证姓名不能为空！", ShadowToast.getTextOfLatestToast());

        pick(before, R.id.photo_image2, photo(0x336699, "李四", "110101198503070021"));
        // OCR fills the number after the photo's digest is looked up, so the test waits for it
        // before reading the name.
        Backend.await(() -> "110101198503070021".equals(text(before, R.id.tv_scannumber)));
        assertEquals("李四", text(before, R.id.tv_scanname));
        bankCard(before, "6222020200000000022", R.id.rl_bank_select, R.id.rl_bank_city);
        assertEquals("6222020200000000022", text(before, R.id.tv_cardnum));
        click(before, R.id.bt_complete);
        // With the ID photo and bank card set but slot photo_image3 still empty, submit asks for
        // the first photo.
        assertEquals(getString(R.string.info_complete_photo1), ShadowToast.getTextOfLatestToast());

        pick(before, R.id.photo_image3, photo(0x993366, null, null));
        ((EditText) before.findViewById(R.id.tv_scanname)).setText("李思");
        click(before, R.id.bt_complete);
        Backend.await(() -> "姓名或身份证号与身份证照片不符".equals(ShadowToast.getTextOfLatestToast()));
        // A name that differs from the card's record is refused, and mercSts stays "0".
        assertEquals("0", agent("H10002").get("mercSts").getAsString());

        ((EditText) before.findViewById(R.id.tv_scanname)).setText("李四");
        click(before, R.id.bt_complete);
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(before)) != null);
        // With the matching name, the check passes and mercSts becomes "1".
        assertEquals("1", agent("H10002").get("mercSts").getAsString());
        AuthenticationAfterActivity after = open(AuthenticationAfterActivity.class, started[0]);
        assertEquals("认证成功", text(after, R.id.state));
        Backend.await(() -> "身份证".equals(text(after, R.id.tv_idcardtype)));
        // The 18-digit number keeps its first six and last four digits; the eight in between
        // become stars.
        assertEquals("110101********0021", text(after, R.id.tv_useridcard));

        signOut();
        HomeActivity again = signIn("13800000002", "654321");
        businessButton(again).performClick();
        // Once checked, the business button starts no screen and instead moves the pager to page
        // 1.
        assertNull(next(again));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.myViewPager)).getCurrentItem());

        click(again, R.id.tv_real_auth);
        NewAuthenticatingResultActivity result = open(NewAuthenticatingResultActivity.class, next(again));
        Backend.await(() -> "认证成功".equals(text(result, R.id.state)));
        assertEquals("110101198503070021", text(result, R.id.id_number));
        click(result, R.id.add_card);
        CardAuthenticatingActivity card = open(CardAuthenticatingActivity.class, next(result));
        ((EditText) card.findViewById(R.id.et_card_number)).setText("6228480000000000034");
        bankCard(card, null, R.id.rl_which_bank, R.id.rl_bank_city);
        click(card, R.id.btn_submit);
        Backend.await(card::isFinishing);
        // Adding a settlement card stores contracttype "2" and the typed card number.
        assertEquals("2", agent("H10002").get("contracttype").getAsString());
        assertEquals("6228480000000000034", agent("H10002").get("contractBankNo").getAsString());
    }

    @Test
    public void refusedCorporateCheckShowsTheReasonThenIsSentAgainWithItsBankCardStep() throws Exception {
        HomeActivity home = signIn("13800000003", "888888");
        click(home, R.id.tv_real_auth);
        PublicAuthenticatingActivity check = open(PublicAuthenticatingActivity.class, next(home));
        // A refused agent's screen opens filled in with the refusal reason and the stored company
        // name.
        assertEquals("驳回原因：营业执照照片不清晰", text(check, R.id.reason));
        assertEquals("王五商贸有限公司", text(check, R.id.company_name));

        ((EditText) check.findViewById(R.id.company_id)).setText("91310000MA1K000001");
        pick(check, R.id.photo_image2, photo(0x669933, "王五", "310101198001010034"));
        Backend.await(() -> "310101198001010034".equals(text(check, R.id.tv_scannumber)));
        bankCard(check, "6222020200000000022", R.id.rl_bank_select, R.id.rl_bank_city);
        pick(check, R.id.photo_image3, photo(0x123456, null, null));
        pick(check, R.id.photo_image, photo(0x654321, null, null));
        click(check, R.id.bt_complete);
        // With every other photo picked, photo_image4 is the one still missing, and submit asks
        // for the business licence.
        assertEquals("请拍摄营业执照", ShadowToast.getTextOfLatestToast());
        pick(check, R.id.photo_image4, photo(0x111111, null, null));
        click(check, R.id.bt_complete);
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(check)) != null);
        // A corporate submit sets mercSts to "2", which the result screen shows as under review.
        assertEquals("2", agent("H10003").get("mercSts").getAsString());

        PublicAuthenticatingResultActivity result = open(PublicAuthenticatingResultActivity.class, started[0]);
        Backend.await(() -> "审核中".equals(text(result, R.id.state)));
        assertEquals("91310000MA1K000001", text(result, R.id.company_id));
        assertEquals("310101198001010034", text(result, R.id.id_number));

        // 审核通过(后台人员, 不经应用)后, 我的: 已认证打开对公认证结果, 申请变更打开对公结算卡;
        // 对公登录(userNo 2)不显示申请变更, 所以这里是对公认证而登录不是对公的代理商
        agent("H10003").addProperty("mercSts", "1");
        agent("H10003").addProperty("userNo", "1");
        signOut();
        HomeActivity approved = signIn("13800000003", "888888");
        // The personal tab shows the checked state, and tapping it then opens the corporate result
        // rather than the form.
        click(approved, R.id.layout_personal);
        Backend.await(() -> "已认证".equals(text(approved, R.id.tv_real_auth)));
        click(approved, R.id.tv_real_auth);
        open(PublicAuthenticatingResultActivity.class, next(approved));
        // The change-bank row is visible for this agent, which has userNo "1".
        assertEquals(View.VISIBLE, approved.findViewById(R.id.ll_change_bank).getVisibility());
        click(approved, R.id.ll_change_bank);
        PublicBankCardAuthenticatingActivity card = open(PublicBankCardAuthenticatingActivity.class, next(approved));
        ((EditText) card.findViewById(R.id.et_card_number)).setText("1001200300400500");
        ((EditText) card.findViewById(R.id.et_card_number_again)).setText("1001200300400500");
        bankCard(card, null, R.id.rl_which_bank, R.id.rl_bank_city);
        click(card, R.id.btn_submit);
        // Card details alone are not enough; submit first asks for the account-permit photo.
        assertEquals("请拍摄开户许可证", ShadowToast.getTextOfLatestToast());
        click(card, R.id.permission_image);
        Intent shot = next(card);
        CameraActivity camera = open(CameraActivity.class, shot);
        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.camera_surfaceView);
        // Robolectric never creates a real surface, so each registered callback is told
        // surfaceCreated by hand before the shutter is tapped.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        click(camera, R.id.take_pictureIv);
        // The camera screen's own result is handed back to the card screen as the answer to its
        // camera intent.
        shadowOf(card).receiveResult(shot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        click(card, R.id.btn_submit);
        Backend.await(card::isFinishing);
        assertEquals("1001200300400500", agent("H10003").get("contractBankNo").getAsString());
        // The account photo is stored under the agent's pic folder and recorded as accounturl.
        assertEquals("pic/H10003/idcardUrl.jpg", agent("H10003").get("accounturl").getAsString());
    }

    /**
     * Reads an app string resource, so assertions match whatever text the resources hold.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
