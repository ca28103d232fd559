/*
 * Drives the order and payment screens end to end under Robolectric against a stub backend, whose
 * Store the tests read and in one case change directly. Each test starts signed in and then starts
 * every later screen itself, from the intent the previous screen queued, because Robolectric
 * records started activities instead of launching them. The helpers find list rows by the text
 * they show, wait until a given screen is the next one started, and click with the main looper
 * idled so that posted work runs. Outcomes are checked both in on-screen text and in the store's
 * orders and addresses records.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.shengzhanggui.activity.EditMyAddressActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LineDownActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.MachineApplyActivity;
import com.tallanex.shengzhanggui.activity.MachineApplyHostActivity;
import com.tallanex.shengzhanggui.activity.MachineDetailActivity;
import com.tallanex.shengzhanggui.activity.MyAddressActivity;
import com.tallanex.shengzhanggui.activity.NewMyBillActivity;
import com.tallanex.shengzhanggui.activity.OrderEnsureActivity;
import com.tallanex.shengzhanggui.activity.PaySuccessActivity;
import com.tallanex.shengzhanggui.activity.QuickPaymentActivity;
import com.tallanex.shengzhanggui.activity.ScanPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.Store;

/** Orders and payments: applying for machines, offline payment, my orders, addresses, scan pay. */
@RunWith(ApacheFirstRunner.class)
public class OrdersTest {

    /**
     * Set again before every test. Tests read the orders and addresses the app sent, and one test
     * flips a stored field to change what the backend answers.
     */
    private Store store;

    @Before
    public void signIn() throws Exception {
        // A new Backend is started before each test and its Store is kept, so assertions can look
        // at what the app wrote.
        store = Backend.start().store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("123456");
        // The click only sends the request. The wait passes once HomeActivity is the next started
        // screen, so every test begins after a completed sign-in.
        login.findViewById(R.id.loginBtn).performClick();
        Backend.await(() -> opened(login, HomeActivity.class) != null);
    }

    /** The next screen the activity started, taken if it is of that class, else null. */
    private static Intent opened(Activity activity, Class<?> screen) {
        // Peeking first leaves an intent for another screen in the queue. Only a matching intent
        // is consumed. Since only the head of the queue is checked, an unrelated screen started
        // earlier would keep this returning null.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(screen.getName()) ? shadowOf(activity).getNextStartedActivity() : null;
    }

    private static Intent await(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand back the intent. It is stored while being
        // tested because opened consumes the intent, and a second call would then return null.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = opened(activity, screen)) != null);
        return next[0];
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so views and any loading
        // started there exist when the test gets it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The position of the list's row that shows the text, -1 if none. */
    private static int position(ListView list, int textId, String text) {
        // getView is given a null convertView, so each step builds a fresh row. Matching uses
        // exact string equality on the shown text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** A row of the list as its adapter makes it, found by a text it shows. */
    private static View row(ListView list, int textId, String text) {
        // The row is built again from its position. It is not attached to the list, so clicks on
        // its children run the adapter's own listeners, not the list's item click.
        int i = position(list, textId, text);
        return i < 0 ? null : list.getAdapter().getView(i, null, list);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper, such as toasts, dialogs and
        // result handling, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a picture file through the offline payment screen's album choice. */
    private static void addProof(LineDownActivity lineDown) throws Exception {
        // A real 8×8 PNG is written so that code decoding the picked image gets valid data. The
        // file is removed when the JVM exits.
        File picture = File.createTempFile("proof", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView pics = lineDown.findViewById(R.id.pic_grid_view);
        // Clicking grid position 0 opens a popup, and its select_pic entry sends the album request
        // checked below.
        pics.performItemClick(pics, 0, 0);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_pic));
        Intent album = shadowOf(lineDown).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The result is fed back as if the album had returned the file's URI. After this one
        // picture the grid holds two entries.
        shadowOf(lineDown).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, pics.getAdapter().getCount());
    }

    @Test
    public void applyForMachinesSubmitsTheOrderWithTheTotalOfItsItems() throws Exception {
        // 首页菜单打开机具申请; 暂停申请的机具只提示
        MachineApplyActivity apply = start(MachineApplyActivity.class, new Intent());
        ListView products = apply.findViewById(R.id.grid_pos);
        Backend.await(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2);
        // Position 1 is the product whose application is paused, so the click only shows the toast
        // checked next.
        products.performItemClick(null, 1, 1);
        assertEquals("该机具暂停申请", ShadowToast.getTextOfLatestToast());

        // 长按看详情, 详情里立即申请
        products.getOnItemLongClickListener().onItemLongClick(products, null, 0, 0);
        // The long press on position 0 queued the detail screen, which is started here from that
        // intent.
        MachineDetailActivity detail = start(MachineDetailActivity.class, await(apply, MachineDetailActivity.class));
        click(detail.findViewById(R.id.tv_requestnow));
        // The order intent sent from the detail screen is only checked. The order screen used
        // below comes from clicking the product in the list.
        assertNotNull(await(detail, OrderEnsureActivity.class));

        products.performItemClick(null, 0, 0);
        OrderEnsureActivity ensure = start(OrderEnsureActivity.class, await(apply, OrderEnsureActivity.class));
        // Waits until the order screen has loaded a receiver into its address area.
        Backend.await(() -> !text(ensure, R.id.tv_receiver_name_text).isEmpty());

        // 换一个收货地址
        click(ensure.findViewById(R.id.rlayout_area_show));
        // The address chooser was started for a result. Starting MyAddressActivity with that same
        // intent and handing its result intent back to the order screen stands in for the return
        // trip.
        Intent pick = shadowOf(ensure).getNextStartedActivityForResult().intent;
        MyAddressActivity addresses = start(MyAddressActivity.class, pick);
        ListView list = addresses.findViewById(R.id.common_listview_show);
        Backend.await(() -> row(list, R.id.tvew_personal_show, "李四") != null);
        list.performItemClick(null, position(list, R.id.tvew_personal_show, "李四"), 0);
        shadowOf(ensure).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(ensure, R.id.tv_receiver_name_text));

        // One plus click takes the count to 11 and the total to 1100.0, which is 100.0 per
        // machine.
        click(ensure.findViewById(R.id.plus));
        assertEquals("11", text(ensure, R.id.number));
        assertEquals("1100.0", text(ensure, R.id.tvew_total_money_show));
        click(ensure.findViewById(R.id.tv_pay_show));

        // 线下转账: 收款账户, 上传凭证, 提交订单
        LineDownActivity lineDown = start(LineDownActivity.class, await(ensure, LineDownActivity.class));
        // The wait ends when the receiving account name has loaded. The amount is then shown with
        // two decimals, 1100.00.
        Backend.await(() -> "盛掌柜科技有限公司".equals(text(lineDown, R.id.tv_amount_txt)));
        assertEquals("1100.00", text(lineDown, R.id.amount));
        addProof(lineDown);
        click(lineDown.findViewById(R.id.btn_confirm));
        // Confirming finishes both the offline payment screen and the order screen that opened it.
        Backend.await(lineDown::isFinishing);
        assertTrue(ensure.isFinishing());

        JsonObject order = null;
        // Every order for that receiver is walked and the last one is kept, so with several
        // matches the last in iteration order is checked.
        for (JsonElement e : store.where("orders", "tgName", "李四")) {
            order = e.getAsJsonObject();
        }
        assertNotNull(order);
        assertEquals("H10001", order.get("agentNo").getAsString());
        assertEquals("1100.00", order.get("factAmount").getAsString());
        // Status 6 is also what a re-uploaded proof gives in the next test.
        assertEquals("6", order.get("status").getAsString());
        assertEquals("11台", order.getAsJsonArray("detail").get(0).getAsJsonObject().get("unit").getAsString());
        // The stored order carries the path of the uploaded proof picture.
        assertTrue(order.getAsJsonArray("urlList").get(0).getAsString().contains("/zyb_pic/"));
    }

    @Test
    public void aRejectedProofIsUploadedAgainFromMyOrders() throws Exception {
        // The orderType extra selects the orders loaded. Value 0 lists both SZG000002 and the
        // rejected SZG000003.
        NewMyBillActivity bills = start(NewMyBillActivity.class, new Intent().putExtra("orderType", 0));
        ListView list = bills.findViewById(R.id.common_listview_show);
        Backend.await(() -> row(list, R.id.tv_order_num, "SZG000003") != null);
        // Each order row holds its own nested list of product rows.
        ListView products = row(list, R.id.tv_order_num, "SZG000002").findViewById(R.id.lv_detail);
        View rejected = row(list, R.id.tv_order_num, "SZG000003");
        TextView product = products.getAdapter().getView(0, null, products).findViewById(R.id.tv_pos_name);
        assertEquals("WM31 大POS", product.getText().toString());
        assertEquals("凭证已驳回", ((TextView) rejected.findViewById(R.id.tv_order_type)).getText().toString());
        // On a rejected order this button opens offline payment to upload the proof again.
        click(rejected.findViewById(R.id.tv_delete_order));

        LineDownActivity lineDown = start(LineDownActivity.class, await(bills, LineDownActivity.class));
        Backend.await(() -> "6222020200000009999".equals(text(lineDown, R.id.tv_bank_txt)));
        assertEquals("2000.00", text(lineDown, R.id.amount));
        click(lineDown.findViewById(R.id.btn_confirm));
        // Confirming without a picture only shows a toast and submits nothing.
        assertEquals(lineDown.getString(R.string.info_complete_photo1), ShadowToast.getTextOfLatestToast());
        addProof(lineDown);
        click(lineDown.findViewById(R.id.btn_confirm));
        // After the upload the app goes back to the order list.
        assertNotNull(await(lineDown, NewMyBillActivity.class));
        JsonObject order = store.find("orders", "orderId", "SZG000003");
        assertEquals("6", order.get("status").getAsString());
        assertTrue(order.getAsJsonArray("urlList").get(0).getAsString().contains("/zyb_pic/"));
    }

    @Test
    public void anUnpaidOrderIsPaidOnlyOnceThePaymentServiceSaysSo() throws Exception {
        // With orderType 1 the list shows exactly two orders, both unpaid.
        NewMyBillActivity bills = start(NewMyBillActivity.class, new Intent().putExtra("orderType", 1));
        ListView list = bills.findViewById(R.id.common_listview_show);
        Backend.await(() -> row(list, R.id.tv_order_num, "SZG000004") != null);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_type)).getText().toString());
        }
        click(row(list, R.id.tv_order_num, "SZG000004").findViewById(R.id.tv_see_transport));
        // The payment method sheet is a dialog. Alipay is chosen before pressing next.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.rl_zhifubao));
        click(sheet.findViewById(R.id.btn_next));

        Intent[] alipay = new Intent[1];
        // The browser intent has no component, so opened cannot match it. Any next started intent
        // is taken instead.
        Backend.await(() -> (alipay[0] = shadowOf(bills).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, alipay[0].getAction());
        assertEquals("https://pay.stub/alipay?orderNum=SZG000004&amount=1200.00", alipay[0].getDataString());
        // 支付服务的替身答未支付: 第一次查询(1 秒后)不打开支付成功
        for (int i = 0; i < 100; i++) {
            // A hundred rounds of 20 ms give about two seconds of wall time, with the main looper
            // idled each round so delayed status checks get to run. None of them may open a screen
            // yet.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(bills).getNextStartedActivity());
        // Marking the stored order paid changes what the next status query returns. The await then
        // waits for a later check to open PaySuccessActivity.
        store.find("orders", "orderId", "SZG000004").addProperty("paid", true);
        PaySuccessActivity success = start(PaySuccessActivity.class, await(bills, PaySuccessActivity.class));
        assertEquals("1200.00元", text(success, R.id.pay_money));
        assertEquals("SZG000004", text(success, R.id.order_num));
        // Payment moves the stored order to status 2.
        assertEquals("2", store.find("orders", "orderId", "SZG000004").get("status").getAsString());
    }

    @Test
    public void receiptIsConfirmedFromTheOrdersAwaitingIt() throws Exception {
        // With orderType 3 only SZG000002 is listed. On this row tv_see_transport confirms
        // receipt, which empties the list and sets status 4.
        NewMyBillActivity bills = start(NewMyBillActivity.class, new Intent().putExtra("orderType", 3));
        ListView list = bills.findViewById(R.id.common_listview_show);
        Backend.await(() -> row(list, R.id.tv_order_num, "SZG000002") != null);
        assertEquals(1, list.getAdapter().getCount());
        View shipped = row(list, R.id.tv_order_num, "SZG000002");
        assertEquals("待收货", ((TextView) shipped.findViewById(R.id.tv_order_type)).getText().toString());
        click(shipped.findViewById(R.id.tv_see_transport));
        Backend.await(() -> list.getAdapter().getCount() == 0);
        assertEquals("4", store.find("orders", "orderId", "SZG000002").get("status").getAsString());
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        MyAddressActivity addresses = start(MyAddressActivity.class, new Intent());
        ListView list = addresses.findViewById(R.id.common_listview_show);
        Backend.await(() -> row(list, R.id.tvew_personal_show, "张三") != null);
        click(addresses.findViewById(R.id.add_address));
        Intent add = shadowOf(addresses).getNextStartedActivityForResult().intent;
        EditMyAddressActivity edit = start(EditMyAddressActivity.class, add);
        // Validation runs in order: first the empty name, then the phone number, where seven
        // digits are rejected, and only then is the address saved.
        click(edit.findViewById(R.id.finished_text));
        assertEquals("发货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tv_receiver_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.tv_receiver_phone)).setText("1370000");
        click(edit.findViewById(R.id.finished_text));
        assertEquals(edit.getString(R.string.correct_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tv_receiver_phone)).setText("13700000003");
        click(edit.findViewById(R.id.rl_province_city));
        // The area dialog is confirmed with its default choice. The province and city it fills in
        // are joined to match the stored city field.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.area_sure));
        String city = text(edit, R.id.marea_province) + text(edit, R.id.marea_city);
        ((EditText) edit.findViewById(R.id.tv_area_detail)).setText("人民路3号");
        click(edit.findViewById(R.id.finished_text));
        Backend.await(edit::isFinishing);
        JsonObject added = store.find("addresses", "address", "人民路3号");
        assertEquals(city, added.get("city").getAsString());
        assertEquals("H10001", added.get("agentNo").getAsString());
        // The editor's result code is passed back with no data, and the list reloads to show the
        // new entry.
        shadowOf(addresses).receiveResult(add, shadowOf(edit).getResultCode(), null);
        Backend.await(() -> row(list, R.id.tvew_personal_show, "王五") != null);

        click(row(list, R.id.tvew_personal_show, "王五").findViewById(R.id.tv_edit));
        Intent change = shadowOf(addresses).getNextStartedActivityForResult().intent;
        // The controller is kept so the editor can be paused and resumed with typed text in place.
        ActivityController<EditMyAddressActivity> editor = Robolectric.buildActivity(EditMyAddressActivity.class, change).setup();
        EditMyAddressActivity editing = editor.get();
        assertEquals("人民路3号", text(editing, R.id.tv_area_detail));
        ((EditText) editing.findViewById(R.id.tv_area_detail)).setText("人民路5号");
        // The text is typed before a pause and resume, and the save afterwards must still send
        // 人民路5号.
        editor.pause().resume();
        click(editing.findViewById(R.id.finished_text));
        Backend.await(editing::isFinishing);
        // added is the record found earlier. Its changed field shows the stub updated that same
        // stored object.
        assertEquals("人民路5号", added.get("address").getAsString());
        shadowOf(addresses).receiveResult(change, shadowOf(editing).getResultCode(), null);
        // The address column shows the city followed by the detail, so the row is found by that
        // joined text.
        Backend.await(() -> row(list, R.id.tvew_address_show, city + "人民路5号") != null);

        click(row(list, R.id.tvew_personal_show, "王五").findViewById(R.id.tv_delete));
        // Deleting asks for confirmation first. Only the ok button removes the stored record.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Backend.await(() -> row(list, R.id.tvew_personal_show, "王五") == null);
        assertNull(store.find("addresses", "address", "人民路5号"));
    }

    @Test
    public void scanPayShowsTheOrdersPaymentCodeAndQuickPaymentItsAmount() throws Exception {
        NewMyBillActivity bills = start(NewMyBillActivity.class, new Intent().putExtra("orderType", 1));
        ListView list = bills.findViewById(R.id.common_listview_show);
        Backend.await(() -> row(list, R.id.tv_order_num, "SZG000001") != null);
        click(row(list, R.id.tv_order_num, "SZG000001").findViewById(R.id.tv_see_transport));
        // Pressing next without picking a method opens the WeChat scan screen, with a code URL
        // built from the order number and amount.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_next));
        Intent wechat = await(bills, ScanPayActivity.class);
        assertEquals("https://pay.stub/weixin?orderNum=SZG000001&amount=1000.00", wechat.getStringExtra("codeUrl"));
        ScanPayActivity scan = start(ScanPayActivity.class, wechat);
        assertEquals("¥1000.00", text(scan, R.id.wxprice));
        // The QR image must hold a bitmap drawn from the code URL.
        assertNotNull(((BitmapDrawable) ((ImageView) scan.findViewById(R.id.iv_QrCode)).getDrawable()).getBitmap());
        scan.finish();

        click(row(list, R.id.tv_order_num, "SZG000001").findViewById(R.id.tv_see_transport));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing rl_yinlian opens QuickPaymentActivity, whose WebView loads a URL ending with
        // the amount and order number.
        click(sheet.findViewById(R.id.rl_yinlian));
        click(sheet.findViewById(R.id.btn_next));
        QuickPaymentActivity quick = start(QuickPaymentActivity.class, await(bills, QuickPaymentActivity.class));
        String url = shadowOf((WebView) quick.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("?amount=1000.00&orderNum=SZG000001"));
    }

    @Test
    public void theMachineApplyPageOrdersTheProductsOfItsTab() throws Exception {
        // The host screen's first tab lists one product. Ordering it sends posType 3 and num 5.
        // Tapping POS_text switches to a tab with two products.
        MachineApplyHostActivity host = start(MachineApplyHostActivity.class, new Intent());
        ListView products = host.findViewById(R.id.grid_pos);
        Backend.await(() -> products.getAdapter() != null && products.getAdapter().getCount() == 1);
        products.performItemClick(null, 0, 0);
        Intent order = await(host, OrderEnsureActivity.class);
        assertEquals("3", order.getStringExtra("posType"));
        assertEquals("5", order.getStringExtra("num"));
        click(host.findViewById(R.id.POS_text));
        Backend.await(() -> products.getAdapter().getCount() == 2);
    }
}
