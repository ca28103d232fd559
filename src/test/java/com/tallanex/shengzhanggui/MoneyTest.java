/*
 * Checks the money screens (withdrawals, bills, the settlement card, development money, dividends,
 * coupons and invoices) against records in the Backend store after a real sign-in. Tests often set
 * a balance or card in the store first, drive the screen by its ids, and then read the store again
 * to confirm what the backend wrote. A withdrawal is sent only after the confirm dialog's negative
 * button is clicked. Where one screen returns a result to another, the test hands the result over
 * with receiveResult. Follow-up screens are built from the intent the previous screen started, so
 * their extras flow from screen to screen as they do in the app.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;
import com.tallanex.shengzhanggui.activity.AddCardActivity;
import com.tallanex.shengzhanggui.activity.BillDetailActivity;
import com.tallanex.shengzhanggui.activity.BillListActivity;
import com.tallanex.shengzhanggui.activity.BindingCardActivity;
import com.tallanex.shengzhanggui.activity.CardNameListActivity;
import com.tallanex.shengzhanggui.activity.CouponActivity;
import com.tallanex.shengzhanggui.activity.CouponDetailActivity;
import com.tallanex.shengzhanggui.activity.CreateInvoiceActivity;
import com.tallanex.shengzhanggui.activity.CreateInvoiceRecordActivity;
import com.tallanex.shengzhanggui.activity.DevelopmentMoneyActivity;
import com.tallanex.shengzhanggui.activity.DevelopmentMoneyCrashActivity;
import com.tallanex.shengzhanggui.activity.DevelopmentMoneyDetailActivity;
import com.tallanex.shengzhanggui.activity.DevelopmentMoneyDetailListActivity;
import com.tallanex.shengzhanggui.activity.DirectorsDividendsActivity;
import com.tallanex.shengzhanggui.activity.DirectorsMembersActivity;
import com.tallanex.shengzhanggui.activity.DividendDetailActivity;
import com.tallanex.shengzhanggui.activity.DividendRecordActivity;
import com.tallanex.shengzhanggui.activity.CarryCashActivity;
import com.tallanex.shengzhanggui.activity.CarryCashEarningsActivity;
import com.tallanex.shengzhanggui.activity.CrashDetailActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.RewardCrashSuccessfulActivity;
import com.tallanex.shengzhanggui.jsondto.CouponDTO;
import com.tallanex.shengzhanggui.jsondto.CrashDetailsDTO;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

/** Money: withdrawals and bills, the settlement card, development money, dividends, coupons, invoices. */
@RunWith(ApacheFirstRunner.class)
public class MoneyTest {

    /**
     * Holds the store of the backend started in signIn. Tests change wallets, cards and leaders in
     * it directly and read the backend's writes from it.
     */
    private Store store;

    /** Signs in as 13800000001 through the login screen, as the app starts. */
    @Before
    public void signIn() throws Exception {
        store = Backend.start().store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        // The one-element array lets the await lambda keep the intent it finds. A local variable
        // would have to be effectively final. The same holder is used wherever an intent is
        // awaited.
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(login)) != null);
        // The login must lead to the home screen, so a failed login shows up here and not as an
        // error later in a test.
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the click and then drains the main looper. A check made without Backend.await right
     * after it therefore sees only effects that happen on the screen itself, with no backend
     * answer involved.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Compares against the latest toast only, so an earlier toast with the same text would
        // also satisfy the wait.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawProfitToTheBoundCard() throws Exception {
        // This is the wallet record the backend returns and changes. Setting the profit balance
        // here decides both what the screen shows and what the withdrawal takes from.
        JsonObject wallet = store.find("wallets", "agentNumber", "H10001");
        wallet.addProperty("profitBalance", "3560.50");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarryCashActivity.class).putExtra("type", "1");
        CarryCashActivity cash = Robolectric.buildActivity(CarryCashActivity.class, open).setup().get();
        // The screen formats the balance with a thousands separator, so 3560.50 is shown as
        // 3,560.50.
        Backend.await(() -> "3,560.50".equals(text(cash, R.id.available_money)));
        String number = store.find("bankCards", "agentNumber", "H10001").get("bankCardNumber").getAsString();
        // The card label ends with the last four digits of the bound card number followed by a
        // closing parenthesis.
        assertTrue(text(cash, R.id.tv_bank_name).endsWith(number.substring(number.length() - 4) + ")"));

        ((EditText) cash.findViewById(R.id.cashout)).setText("100");
        click(cash, R.id.btn_cash);
        // With no code entered, the screen refuses the withdrawal before any request is sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(cash, R.id.get_code);
        awaitToast("验证码已发送");
        ((EditText) cash.findViewById(R.id.code)).setText("000000x");
        click(cash, R.id.btn_cash);
        // The wrong code 000000x is sent only when the confirm dialog's negative button is
        // clicked. The backend refuses it, and no result screen starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitToast("验证码错误");
        assertNull(next(cash));

        // The code the backend issued is read back from its captchas record for the signed-in
        // phone number.
        String code = store.find("captchas", "mobilePhone", "13800000001").get("code").getAsString();
        ((EditText) cash.findViewById(R.id.code)).setText(code);
        click(cash, R.id.btn_cash);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(cash)) != null);
        assertEquals(RewardCrashSuccessfulActivity.class.getName(), started[0].getComponent().getClassName());
        // The backend subtracted the amount from the profit balance: 3560.50 − 100 = 3460.50.
        assertEquals("3460.50", wallet.get("profitBalance").getAsString());
        RewardCrashSuccessfulActivity done = Robolectric.buildActivity(RewardCrashSuccessfulActivity.class, started[0]).setup().get();
        assertEquals("¥100", text(done, R.id.money));
    }

    @Test
    public void withdrawalRecordsOfTheSignedInAgentOpenTheirDetail() throws Exception {
        CarryCashEarningsActivity records = Robolectric.buildActivity(CarryCashEarningsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.list_details);
        Backend.await(() -> list.getAdapter() != null);
        int row = -1;
        // Scans every record and keeps the index of the last one with this order number. The row
        // is passed to performItemClick both as a view and as a position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("T2026112010000001".equals(((CrashDetailsDTO.DrawingBean) list.getAdapter().getItem(i)).getOrderNum())) {
                row = i;
            }
        }
        list.performItemClick(list.getChildAt(row), row, row);
        Intent detail = next(records);
        assertEquals(CrashDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T2026112010000001", detail.getStringExtra("ordernum"));
    }

    @Test
    public void billsOfAMonthByTypeAndOneWithdrawalsDetail() throws Exception {
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class).setup().get();
        ListView list = bills.findViewById(R.id.common_listView_show);
        // The current month may have no bills, so the first load counts as finished once either
        // the empty view or an adapter appears.
        Backend.await(() -> bills.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE || list.getAdapter() != null);

        // The year wheel index is the year minus the wheel's first year. Month index 10 is the
        // eleventh month, the one the title confirms below, since the wheel counts from zero.
        click(bills, R.id.time_layout);
        AlertDialog months = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelDataView) months.findViewById(R.id.year)).setCurrentItem(2026 - 1950);
        ((WheelDataView) months.findViewById(R.id.month)).setCurrentItem(10);
        months.findViewById(R.id.set).performClick();
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("2026年11月", text(bills, R.id.time_text));
        assertEquals("556.20", text(bills, R.id.cash_money));

        ((SmartRefreshLayout) bills.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Loading past the last page brings the no-more-data toast and keeps all three bills.
        awaitToast("没有更多数据了");
        assertEquals(3, list.getAdapter().getCount());

        click(bills, R.id.choice_type);
        // The type chooser is a PopupWindow. Its item 2 filters the bills to withdrawals, which
        // leaves a single 500.00 entry.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView typeList = types.getContentView().findViewById(R.id.listview);
        typeList.performItemClick(null, 2, 2);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("提现明细", text(bills, R.id.choice_type));
        assertEquals("500.00", text(bills, R.id.cash_money));

        list.performItemClick(null, 0, 0);
        Intent detail = next(bills);
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The withdrawal detail shows the amount as a negative figure, the card by its last four
        // digits, and the amount actually paid out.
        BillDetailActivity shown = Robolectric.buildActivity(BillDetailActivity.class, detail).setup().get();
        assertEquals("-500.00元", text(shown, R.id.crash_money));
        assertEquals("尾号0001", text(shown, R.id.bank_number));
        assertEquals("500.00", text(shown, R.id.fact_amount));
        assertEquals("交易成功", text(shown, R.id.state));
        assertTrue(shown.findViewById(R.id.bill_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void changeTheSettlementCardPickingTheBankFromTheList() throws Exception {
        // Sets the bound card so that the label is predictable. Number 6222020200000000001 ends in
        // 0001, so the label reads the bank name followed by tail number 0001.
        JsonObject bound = store.find("bankCards", "agentNumber", "H10001");
        bound.addProperty("bankName", "中国工商银行");
        bound.addProperty("bankCardNumber", "6222020200000000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BindingCardActivity.class).putExtra("type", "1");
        BindingCardActivity card = Robolectric.buildActivity(BindingCardActivity.class, open).setup().get();
        Backend.await(() -> "中国工商银行(尾号0001)".equals(text(card, R.id.card_name)));
        assertEquals("张三", text(card, R.id.user_name));

        click(card, R.id.rl_change_card);
        Intent change = next(card);
        assertEquals("张三", change.getStringExtra("realName"));
        // The change intent carries the holder's real name to the add-card screen.
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, change).setup().get();
        ((EditText) add.findViewById(R.id.cardNumOne)).setText("6217000010000000128");
        click(add, R.id.layout_area);
        // Confirming the area dialog with its default choice fills the area field, and the bank
        // picker is opened next.
        Dialog area = ShadowDialog.getLatestDialog();
        area.findViewById(R.id.area_sure).performClick();
        click(add, R.id.layout_cardname);

        Intent pick = next(add);
        CardNameListActivity banks = Robolectric.buildActivity(CardNameListActivity.class, pick).setup().get();
        ListView bankList = banks.findViewById(R.id.card_lv);
        Backend.await(() -> bankList.getAdapter().getCount() == 6);
        ((EditText) banks.findViewById(R.id.title_bar_common_et_search)).setText("建设");
        click(banks, R.id.title_bar_common_tv_search);
        Backend.await(() -> bankList.getAdapter().getCount() == 1);
        // Choosing the single search result ends the bank list with result code 200. Robolectric
        // does not pass that result between separately built screens, so the test passes it to the
        // add screen itself.
        bankList.performItemClick(null, 0, 0);
        assertEquals(200, shadowOf(banks).getResultCode());
        shadowOf(add).receiveResult(pick, 200, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(add, R.id.bank_name));

        click(add, R.id.saveBtn);
        // Saving finishes the add screen once the backend has stored the new card and its bank
        // code 105.
        Backend.await(add::isFinishing);
        JsonObject saved = store.find("bankCards", "agentNumber", "H10001");
        assertEquals("6217000010000000128", saved.get("bankCardNumber").getAsString());
        assertEquals("105", saved.get("bankCode").getAsString());
        // Saving also set the agent's contract type to 2 in the store. The test puts it back to 1
        // so later tests see the original value.
        assertEquals("2", store.find("agents", "agentNumber", "H10001").get("contracttype").getAsString());
        store.find("agents", "agentNumber", "H10001").addProperty("contracttype", "1");
        // The add screen's result goes back to the binding screen, which reloads and now shows the
        // new card's last four digits, 0128.
        shadowOf(card).receiveResult(change, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Backend.await(() -> "中国建设银行(尾号0128)".equals(text(card, R.id.card_name)));
    }

    @Test
    public void developmentMoneyWithdrawnAndItsRecordsAndOneRecordsDetail() throws Exception {
        JsonObject leader = store.find("leaders", "leaderno", "H10001");
        // The leader record holds the withdrawable development money. Setting it here gives the
        // 3,000.00 shown below, next to a development total of 8,000.00.
        leader.addProperty("drawmoney", "3000.00");
        DevelopmentMoneyActivity money = Robolectric.buildActivity(DevelopmentMoneyActivity.class).setup().get();
        Backend.await(() -> "3,000.00元".equals(text(money, R.id.crash_money)));
        assertEquals("8,000.00元", text(money, R.id.development_money));
        assertEquals(2, ((ListView) money.findViewById(R.id.listView)).getAdapter().getCount());

        click(money, R.id.crash_money_layout);
        Intent open = next(money);
        // The screen passes the withdrawable amount on unformatted, without the thousands
        // separator it displays.
        assertEquals("3000.00", open.getStringExtra("money"));
        DevelopmentMoneyCrashActivity cash = Robolectric.buildActivity(DevelopmentMoneyCrashActivity.class, open).setup().get();
        Backend.await(() -> text(cash, R.id.tv_bank_name).endsWith(")"));
        ((EditText) cash.findViewById(R.id.cashout)).setText("500");
        click(cash, R.id.btn_cash);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(cash)) != null);
        assertEquals(RewardCrashSuccessfulActivity.class.getName(), started[0].getComponent().getClassName());
        // The backend took the 500 from the leader's balance: 3000.00 − 500 = 2500.00.
        assertEquals("2500.00", leader.get("drawmoney").getAsString());

        DevelopmentMoneyDetailListActivity records = Robolectric.buildActivity(DevelopmentMoneyDetailListActivity.class).setup().get();
        ListView list = records.findViewById(R.id.common_listView_show);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // After a click on the month header, the list's last row holds the 500.00 withdrawal just
        // made.
        click(records, R.id.tv_trade_mounth);
        int last = list.getAdapter().getCount() - 1;
        assertEquals("500.00", ((TextView) list.getAdapter().getView(last, null, list).findViewById(R.id.get_money_number)).getText().toString());
        list.performItemClick(null, 0, 0);
        Intent detail = next(records);
        assertEquals(DevelopmentMoneyDetailActivity.class.getName(), detail.getComponent().getClassName());
        DevelopmentMoneyDetailActivity shown = Robolectric.buildActivity(DevelopmentMoneyDetailActivity.class, detail).setup().get();
        // The detail of the first record shows 2000.00, a successful state and four breakdown
        // lines.
        Backend.await(() -> "2000.00".equals(text(shown, R.id.get_money)));
        assertEquals("交易成功", text(shown, R.id.trade_state));
        assertEquals(4, ((ListView) shown.findViewById(R.id.bill_detail_list)).getAdapter().getCount());
    }

    @Test
    public void directorsDividendsMembersRecordsAndOneMonthsDetail() throws Exception {
        DirectorsDividendsActivity dividends = Robolectric.buildActivity(DirectorsDividendsActivity.class).setup().get();
        RecyclerView rows = dividends.findViewById(R.id.recyclerView);
        // A total of 186.00 shows that the summary has loaded. The first page then holds 10 rows,
        // and one load-more call brings the count to 12.
        Backend.await(() -> "186.00".equals(text(dividends, R.id.total_money)));
        assertEquals("2", text(dividends, R.id.directors_number));
        assertEquals(10, rows.getAdapter().getItemCount());
        SmartRefreshLayout refresh = dividends.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        Backend.await(() -> rows.getAdapter().getItemCount() == 12);
        // A second load-more finds nothing further and shows the no-more-data toast.
        refresh.autoLoadMore();
        awaitToast("没有更多数据了");
        click(dividends, R.id.crash);
        // next(dividends) is called once for each click, in click order, so each call returns the
        // screen that the click just before it started.
        Intent cash = next(dividends);
        assertEquals(CarryCashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("1", cash.getStringExtra("type"));

        click(dividends, R.id.directors_member);
        DirectorsMembersActivity members = Robolectric.buildActivity(DirectorsMembersActivity.class, next(dividends)).setup().get();
        Backend.await(() -> "5".equals(text(members, R.id.star_number)));
        assertEquals("生效日期", text(members, R.id.title2));
        assertEquals(2, ((ListView) members.findViewById(R.id.listView)).getAdapter().getCount());

        click(dividends, R.id.dividend_record);
        DividendRecordActivity records = Robolectric.buildActivity(DividendRecordActivity.class, next(dividends)).setup().get();
        RecyclerView months = records.findViewById(R.id.recyclerView);
        Backend.await(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 2);
        // The months recycler is not laid out here, so the test creates and binds a holder for
        // position 0 itself. It then clicks that holder's father_layout, which starts the detail
        // for that month.
        RecyclerView.ViewHolder first = months.getAdapter().createViewHolder(months, 0);
        months.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.father_layout).performClick();
        Intent detail = next(records);
        assertEquals("2026-10", detail.getStringExtra("month"));
        DividendDetailActivity shown = Robolectric.buildActivity(DividendDetailActivity.class, detail).setup().get();
        RecyclerView people = shown.findViewById(R.id.recyclerView);
        Backend.await(() -> "95.00".equals(text(shown, R.id.total_money)));
        assertEquals(2, people.getAdapter().getItemCount());
    }

    @Test
    public void couponsByMachineAndStateAndOneCouponsDetail() throws Exception {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ListView list = coupons.findViewById(R.id.listView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The coupon screen opens an explanation dialog on entry. Its dismiss button is clicked
        // before the filters are used.
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.dialog_dismiss).performClick();

        // The dpos filter leaves one coupon. Then epos together with the used state shows coupon 4
        // first, and coupon 4's id is passed to the detail.
        click(coupons, R.id.dpos_text);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        click(coupons, R.id.epos_text);
        click(coupons, R.id.had_used_text);
        Backend.await(() -> "EP0000000003".equals(((CouponDTO.TicketinfoListBean) list.getAdapter().getItem(0)).getPosSn()));
        list.performItemClick(null, 0, 0);
        Intent detail = next(coupons);
        assertEquals("4", detail.getStringExtra("id"));
        CouponDetailActivity shown = Robolectric.buildActivity(CouponDetailActivity.class, detail).setup().get();
        Backend.await(() -> "已使用".equals(text(shown, R.id.coupon_state)));
        assertEquals("O2026092001", text(shown, R.id.coupon_order));
        assertEquals("2026-09-01至2026-11-30", text(shown, R.id.coupon_time));
    }

    @Test
    public void requestAnInvoiceWithItsPictureThenChangeIt() throws Exception {
        CreateInvoiceRecordActivity records = Robolectric.buildActivity(CreateInvoiceRecordActivity.class).setup().get();
        click(records, R.id.top_right_tv);
        CreateInvoiceActivity invoice = Robolectric.buildActivity(CreateInvoiceActivity.class, next(records)).setup().get();
        Backend.await(() -> "盛掌柜网络科技有限公司".equals(text(invoice, R.id.company_name)));
        ((EditText) invoice.findViewById(R.id.money)).setText("120");
        ((EditText) invoice.findViewById(R.id.send_name)).setText("张三");
        ((EditText) invoice.findViewById(R.id.send_phone)).setText("13800000001");
        ((EditText) invoice.findViewById(R.id.send_company)).setText("顺丰速运");
        click(invoice, R.id.sure);
        // Every other field is filled, so the missing tracking number is the only thing the screen
        // refuses before sending.
        assertEquals("快递单号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.send_id)).setText("SF1000000001");

        // Writes a small PNG image to invoice.jpg at the root of external storage before the
        // camera result arrives. The result intent is empty and carries no picture, so this file
        // is there when the screen handles RESULT_OK.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "invoice.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(invoice, R.id.take_photo_image);
        // The photo popup's take_pic entry starts the camera intent. The test then answers that
        // intent with RESULT_OK itself.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_pic).performClick();
        Intent camera = next(invoice);
        shadowOf(invoice).receiveResult(camera, Activity.RESULT_OK, new Intent());
        click(invoice, R.id.sure);
        Backend.await(invoice::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = store.where("invoices", "agentNumber", "H10001").get(0).getAsJsonObject();
        // The backend stores the amount with two decimals, so an entry of 120 is saved as 120.00.
        // The image address points into the invoice upload folder.
        assertEquals("120.00", saved.get("billAmount").getAsString());
        assertTrue(saved.get("imageUrl").getAsString().contains("/hk_upload/invoice/"));

        // With type 1 and the record's creation time, the same screen opens the saved invoice for
        // changes. It loads the stored tracking number, which the test then replaces.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateInvoiceActivity.class)
                .putExtra("type", "1").putExtra("time", saved.get("createTime").getAsString());
        CreateInvoiceActivity detail = Robolectric.buildActivity(CreateInvoiceActivity.class, open).setup().get();
        Backend.await(() -> "SF1000000001".equals(text(detail, R.id.send_id)));
        ((EditText) detail.findViewById(R.id.send_id)).setText("SF1000000002");
        click(detail, R.id.sure);
        Backend.await(detail::isFinishing);
        assertEquals("SF1000000002", store.find("invoices", "createTime", saved.get("createTime").getAsString()).get("trackingNumber").getAsString());
    }

    @Test
    public void withdrawalsOverTheBalanceAndWrongCardsAreRefused() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarryCashActivity.class).putExtra("type", "0");
        CarryCashActivity cash = Robolectric.buildActivity(CarryCashActivity.class, open).setup().get();
        // Type 0 opens the reward tab. The balance text is empty until the wallet has loaded.
        Backend.await(() -> !text(cash, R.id.available_money).isEmpty());
        ((EditText) cash.findViewById(R.id.cashout)).setText("99999");
        ((EditText) cash.findViewById(R.id.code)).setText("123456");
        click(cash, R.id.btn_cash);
        // 99999 is more than the reward balance. The screen refuses it before any request, which
        // is why the toast is checked right after the click.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // the profit tab checks the profit balance, not the reward balance
        click(cash, R.id.profit);
        ((EditText) cash.findViewById(R.id.cashout)).setText("2000");
        ((EditText) cash.findViewById(R.id.code)).setText("");
        click(cash, R.id.btn_cash);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        DevelopmentMoneyCrashActivity leader = Robolectric.buildActivity(DevelopmentMoneyCrashActivity.class).setup().get();
        Backend.await(() -> text(leader, R.id.tv_bank_name).endsWith(")"));
        ((EditText) leader.findViewById(R.id.cashout)).setText("99999");
        // Clearing the toasts makes sure the balance message checked below comes from this
        // development money request and not from the reward tab above.
        ShadowToast.reset();
        click(leader, R.id.btn_cash);
        // Here the over-balance withdrawal passes the screen's own checks and is refused only
        // after it is sent. The screen then finishes without starting a result screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.await(leader::isFinishing);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(next(leader));

        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.cardNumOne)).setText("6217000010000000129");
        click(add, R.id.saveBtn);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
    }
}
