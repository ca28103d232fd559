/*
 * Drives the merchant, customer, partner, team trade, team promotion and assist screens through
 * Robolectric after a real sign-in, and checks what they show against records in the Backend
 * store. Each test builds a screen, follows navigation by taking the next intent the application
 * started and opening it, and waits with Backend.await wherever a screen fills itself from a
 * backend answer. The helpers find a view by its exact text, climb from that view to its list row
 * to click it, and drain the main looper after each click so the work the click queued has run
 * before the screen is read. A record a test adds to the store is removed again in a finally
 * block.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.activity.AssistActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.MemberDetailActivity;
import com.tallanex.shengzhanggui.activity.MerchantDetailActivity;
import com.tallanex.shengzhanggui.activity.MyMerchantActivity;
import com.tallanex.shengzhanggui.activity.PartnerDetailActivity;
import com.tallanex.shengzhanggui.activity.PartnerActivity;
import com.tallanex.shengzhanggui.jsondto.TeamTradeDetailDTO;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

/** My merchants, customers, partners and team, team promotion and the assistant web page, against the backend stand-in. */
@RunWith(ApacheFirstRunner.class)
@Config(qualifiers = "h1000dp")
public class MerchantsAndTeamTest {

    /**
     * Every test starts signed in. Waiting for a started intent also takes the intent that login
     * started off the queue, so next() inside a test returns only intents that the test itself
     * caused.
     */
    @Before
    public void signIn() throws Exception {
        // The backend is started before any screen is built, because the login click sends its
        // request to it.
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        Backend.await(() -> next() != null);
    }

    /**
     * Takes the oldest intent the application has started since the last call, or null when none
     * is waiting. Each call consumes that intent, so calls must come in the same order as the
     * clicks that started the screens.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the last started intent names, as the app starts it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The intent must name its component explicitly. The class is loaded by that name, and the
        // same intent is handed to buildActivity so the new screen receives its extras.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen of a home page menu entry (key = class name) with the intent NewHomeFragment builds. */
    private static Activity openFromMenu(String key) throws Exception {
        // The check fails unless at least one homeMenu record in the store carries this key. With
        // |= the flag stays true once any record matches, and duplicate keys do no harm.
        boolean listed = false;
        for (com.google.gson.JsonElement e : Backend.start().store().list("homeMenu")) {
            listed |= key.equals(e.getAsJsonObject().get("key").getAsString());
        }
        assertTrue(listed);
        // The intent carries no extras, and the screen class is looked up in the activity package
        // under the key.
        return open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.tallanex.shengzhanggui.activity." + key));
    }

    /** The view that shows this text, or null. */
    private static TextView find(View view, String text) {
        // Searches depth-first, each parent before its children, and matches the whole text
        // exactly. The first match in child order wins. Rows that a ListView has not laid out are
        // not children, so the search never sees them; the tall h1000dp screen set on the class
        // keeps more rows laid out.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void awaitText(Activity activity, String text) throws InterruptedException {
        // On each poll the whole window is scanned from its decor view, so the wait ends as soon
        // as any view anywhere on the screen shows exactly this text.
        Backend.await(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the list or recycler row that shows this text. */
    private static void clickRow(Activity activity, String text) {
        // The text has to be on screen. If it is not, find returns null and the loop below fails
        // with a NullPointerException.
        View row = find(activity.getWindow().getDecorView(), text);
        // Climbs from the text view up to the child that sits directly inside a list or recycler;
        // that child is the row. The text must lie inside such a container, because above the
        // window root the parent is no longer a View.
        while (!(row.getParent() instanceof AdapterView) && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // An adapter view reaches its item listener only through performItemClick. The row's own
        // click listener, which recycler rows depend on, is fired by the click below for both
        // kinds of list.
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, position);
        }
        click(activity, row);
    }

    private static void click(Activity activity, View view) {
        // After the click, the main looper is drained, so handlers and tasks the click posted run
        // before the test reads the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myMerchantsFilterAndSearchThenOneMerchantsDetailAndTrades() throws Exception {
        // The trade is for merchant 1001 and is dated the first day of the current month at 08:00,
        // so it falls in the current month whenever the test runs. It is removed again in the
        // finally block.
        JsonObject trade = new JsonObject();
        trade.addProperty("merchant", "1001");
        trade.addProperty("amount", "88.00");
        trade.addProperty("transDate", YearMonth.now() + "-01 08:00:00");
        Backend.start().store().table("trades").add(trade);
        try {
            MyMerchantActivity merchants = Robolectric.buildActivity(MyMerchantActivity.class).setup().get();
            // The agent has three merchants, and the total line reflects the 88.00 trade added
            // above.
            awaitText(merchants, "共3个商户");
            assertEquals("全部商户", text(merchants, R.id.trade_type));
            assertEquals("交易额88元", text(merchants, R.id.total_trade));
            awaitText(merchants, "好又多便利店");

            // The merchant row opens the merchant's detail, which shows the trade amount and a
            // terminal serial. The more button then opens the trade list, where the added trade's
            // timestamp appears and the empty view stays hidden.
            clickRow(merchants, "好又多便利店");
            Activity detail = open(next());
            awaitText(detail, "88.00元");
            assertNotNull(find(detail.getWindow().getDecorView(), "EP00010001"));
            click(detail, detail.findViewById(R.id.more));
            Activity trades = open(next());
            awaitText(trades, YearMonth.now() + "-01 08:00:00");
            assertEquals(View.GONE, trades.findViewById(R.id.rl_empty).getVisibility());

            // Back on the list screen, which is still alive, the epos_text filter cuts three
            // merchants down to two. A name search then leaves one, and the other merchant's name
            // is gone from the view tree.
            click(merchants, merchants.findViewById(R.id.epos_text));
            awaitText(merchants, "共2个商户");
            click(merchants, merchants.findViewById(R.id.search_icon));
            ((EditText) merchants.findViewById(R.id.name_edit)).setText("早餐");
            click(merchants, merchants.findViewById(R.id.search_icon_image));
            awaitText(merchants, "共1个商户");
            awaitText(merchants, "城东早餐店");
            assertNull(find(merchants.getWindow().getDecorView(), "好又多便利店"));
        } finally {
            Backend.start().store().table("trades").remove(trade);
        }
    }

    @Test
    public void customerManagementListsTheAgentsCustomersAndSearchesThem() throws Exception {
        Activity customers = openFromMenu("CustomerManagementActivity");
        awaitText(customers, "陈一");
        // The agent's two customers fill the list once the first name appears.
        ListView list = customers.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) customers.findViewById(R.id.search_key)).setText("13600000002");
        click(customers, customers.findViewById(R.id.search));
        Backend.await(() -> list.getAdapter().getCount() == 1);
        awaitText(customers, "周二");

        // layout2 switches to another customer set. The first row is built with getView and no
        // view to reuse, so its time label can be read whether or not the row is on screen.
        click(customers, customers.findViewById(R.id.layout2));
        awaitText(customers, "吴三");
        assertEquals("成功办卡时间：2026.11.20", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void partnersShowTheTeamsSumsMembersAndTradeDetail() throws Exception {
        PartnerActivity partners = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        // The new-partner count reaching 4 shows that the summary has loaded. The remaining
        // counters are compared only after that.
        Backend.await(() -> "4".equals(text(partners, R.id.tv_new_partner_num)));
        assertEquals("3", text(partners, R.id.tv_partner_direct));
        assertEquals("3", text(partners, R.id.all_title));
        assertEquals("1", text(partners, R.id.direct_title));

        // The member layout opens the member list, which shows the direct count and a verification
        // state. A member row then opens that member's detail, which shows the phone number with
        // its middle digits masked.
        click(partners, partners.findViewById(R.id.member_layout));
        Activity members = open(next());
        awaitText(members, "赵六");
        assertEquals("3", text(members, R.id.direct_number));
        assertEquals("已实名认证", text(members, R.id.state_text));
        clickRow(members, "李四");
        Activity member = open(next());
        awaitText(member, "1个");
        assertNotNull(find(member.getWindow().getDecorView(), "138****0002"));

        // In the trade detail, figure reads the nested rows under a period heading. The first
        // headings are whole months. After choice_time_type they are single days. Picking one
        // agent in the agentName chooser then drops one day's group while another day keeps its
        // value.
        click(partners, partners.findViewById(R.id.trade_layout));
        Activity trades = open(next());
        Backend.await(() -> "5150.50".equals(figure(trades, "2026-11", 0)));
        assertEquals("2", figure(trades, "2026-11", 2));
        click(trades, trades.findViewById(R.id.choice_time_type));
        Backend.await(() -> "800.00".equals(figure(trades, "2026-11-07", 0)));
        click(trades, trades.findViewById(R.id.agentName));
        click(trades, find(trades.getWindow().getDecorView(), "李四"));
        Backend.await(() -> figure(trades, "2026-11-03", 0) == null);
        assertEquals("800.00", figure(trades, "2026-11-07", 0));
    }

    /** The value of row `row` under the date `date` in the team trade detail, or null. */
    private static String figure(Activity trades, String date, int row) {
        // getView is given no view to reuse, so each call builds a fresh row, and values come from
        // the adapter whether or not the row is on screen. The adapter is checked for null on
        // every pass, which returns null before the first load, so Backend.await can poll from the
        // start.
        ListView list = trades.findViewById(R.id.common_listView_show);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (date.equals(((TextView) item.findViewById(R.id.time)).getText().toString())) {
                ListView rows = item.findViewById(R.id.customlist);
                // row indexes the nested list under the matching heading, and its item is read as
                // a dictionary entry to get its value.
                return ((TeamTradeDetailDTO.PmsDictionaryListDTO.PmsDictionariesDTO) rows.getAdapter().getItem(row)).getValue();
            }
        }
        return null;
    }

    @Test
    public void loadMorePastTheLastPageKeepsTheRowsAndUnknownRecordsShowTheBackendsMessage() throws Exception {
        // Opened with no extras, the member list shows the agent's three partners.
        Activity members = open(new Intent(RuntimeEnvironment.getApplication(), PartnerDetailActivity.class));
        awaitText(members, "赵六");
        ((SmartRefreshLayout) members.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        Backend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, ((ListView) members.findViewById(R.id.common_listView_show)).getAdapter().getCount());

        // A merchant id and an agent number the store does not hold each end in a toast carrying
        // the backend's message.
        open(new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("id", "9999"));
        Backend.await(() -> "未找到该商户".equals(ShadowToast.getTextOfLatestToast()));
        open(new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("agentNumber", "A99999"));
        Backend.await(() -> "未找到该伙伴".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teamPromotionRecordsCountTheTeamsEffectivePromotionsOfTheChosenMonth() throws Exception {
        Activity records = openFromMenu("TeamPromotionRecordActivity");
        // The count gets its unit suffix only after the first load has filled it, so the month is
        // picked after that load and does not race it.
        Backend.await(() -> text(records, R.id.person_count).endsWith("人"));
        click(records, records.findViewById(R.id.date_picker));
        // The year wheel index is the year minus the wheel's first year. Month index 10 shows as
        // the eleventh month in the title checked below, so the month wheel counts from zero. The
        // set button applies both wheels.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(2026 - 1950);
        ((WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(10);
        click(records, dialog.findViewById(R.id.set));
        // The test waits for the title and the count together, because the title changes before
        // the new month's count arrives.
        Backend.await(() -> "2026年11月".equals(text(records, R.id.date_text_value)) && "2人".equals(text(records, R.id.person_count)));
        ListView list = records.findViewById(R.id.record_list);
        // Four team members are listed. The first row shows its name, a direct count of 1 and a
        // count of 2.
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.directNumber)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void assistPageLoadsTheBackendsLinkAndATargetAddress() throws Exception {
        // With display 5 and no target URL, the page loads a link that it first requests from the
        // backend, so the test waits for that link.
        Intent plane = new Intent(RuntimeEnvironment.getApplication(), AssistActivity.class).putExtra("display", 5);
        AssistActivity page = Robolectric.buildActivity(AssistActivity.class, plane).setup().get();
        WebView web = page.findViewById(R.id.home_web);
        Backend.await(() -> "http://partner.example/szg_partner/ticket.html".equals(shadowOf(web).getLastLoadedUrl()));

        // With a targetUrl extra, the page loads that address during setup. That is why it is
        // asserted straight away, without waiting.
        Intent target = new Intent(RuntimeEnvironment.getApplication(), AssistActivity.class)
                .putExtra("display", 25).putExtra("targetUrl", "http://partner.example/notice.html");
        AssistActivity notice = Robolectric.buildActivity(AssistActivity.class, target).setup().get();
        assertEquals("http://partner.example/notice.html", shadowOf((WebView) notice.findViewById(R.id.home_web)).getLastLoadedUrl());
    }
}
