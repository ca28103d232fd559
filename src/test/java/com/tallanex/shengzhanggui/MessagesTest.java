/*
 * Covers the message centre, message lists and details, hot activities, promotion material, the
 * business school and the training plan, each run against records in the Backend store after a
 * real sign-in. Lists are read through their adapters and clicked with performItemClick, and the
 * intent each click starts is taken from the activity's shadow and, where needed, opened as the
 * next screen. Tests that change a store record, such as a read flag or added rows, restore it
 * afterwards. Home screens opened through openHome are kept in a field so that closeHome can
 * destroy them after each test.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.activity.BusinessSchoolListActivity;
import com.tallanex.shengzhanggui.activity.BusinessSchoolPicActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.HotActivityActivity;
import com.tallanex.shengzhanggui.activity.HotSpreadActivity;
import com.tallanex.shengzhanggui.activity.InstantMessageActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.ManagerTrainingPlanActivity;
import com.tallanex.shengzhanggui.activity.MaterialDetailActivity;
import com.tallanex.shengzhanggui.activity.MessageDetailActivity;
import com.tallanex.shengzhanggui.activity.MessageListActivity;
import com.tallanex.shengzhanggui.activity.NewMessageActivity;
import com.tallanex.shengzhanggui.activity.OrderMessageActivity;
import com.tallanex.shengzhanggui.activity.PicDetailActivity;
import com.tallanex.shengzhanggui.activity.SuperiorAnnouncementActivity;
import com.tallanex.shengzhanggui.activity.SystemBulletinActivity;
import com.tallanex.shengzhanggui.activity.VideoActivity;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.widget.CommentTipDialog;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

/** Messages, announcements, hot activities, promotion material, the business school and the training plan. */
@RunWith(ApacheFirstRunner.class)
public class MessagesTest {
    /**
     * Holds the store of the backend started in signIn. It lets tests read records and change them
     * directly, without going through a screen.
     */
    private Store store;
    /** HomeActivity's tabs come from FragmentFactory's process-wide cache, so each home screen is closed after its test. */
    private ActivityController<HomeActivity> home;

    /**
     * Signs in through the login screen. The wait ends when the login answer has saved agent
     * number H10001 under agent_name. Later requests use that saved number, as the signed-out test
     * shows by overwriting it.
     */
    @Before
    public void signIn() throws Exception {
        store = Backend.start().store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        Backend.await(() -> "H10001".equals(BuildConfig.getSharedPreferences("agent_name")));
    }

    /** Also lets ButterKnife's click debouncing, which is static, clear before the next test signs in. */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The controller is kept in home so that closeHome can take the screen through pause, stop and
     * destroy. setCurrentItem picks the tab before the test reads it.
     */
    private HomeActivity openHome(int tab) {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((ViewPager) home.get().findViewById(R.id.myViewPager)).setCurrentItem(tab);
        return home.get();
    }

    /**
     * A null intent is allowed. Robolectric then starts the screen with a default intent that
     * carries no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns 0 while the adapter is still unset, so a wait on a row count can poll before the
     * first load has finished.
     */
    private static int rows(Activity activity, int id) {
        AbsListView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static void clickRow(Activity activity, int id, int row) {
        AbsListView list = activity.findViewById(id);
        // No row view is passed, and the row index is used as both the position and the id, so
        // only the item listener decides what the click does.
        list.performItemClick(null, row, row);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static File savedPicture() {
        // Only the root of external storage is searched, and the first .jpg that listFiles returns
        // is used. If listFiles returns null or finds no match, the result is null.
        File[] files = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        return files == null || files.length == 0 ? null : files[0];
    }

    private String field(String table, String id, String name) {
        // Looks up a store record by its id field. If no record has that id, reading the field
        // throws.
        JsonObject record = store.find(table, "id", id);
        return record.get(name).getAsString();
    }

    @Test
    public void messageCentreOpensItsListsAndABulletinIsReadInItsDetail() throws Exception {
        NewMessageActivity centre = open(NewMessageActivity.class, null);
        // The rows and lists arrays pair up by index. Each click must start the list screen at the
        // same position.
        int[] rows = {R.id.message_layout, R.id.order_layout, R.id.notice_layout, R.id.systemNotice_layout};
        Class<?>[] lists = {InstantMessageActivity.class, OrderMessageActivity.class,
                SuperiorAnnouncementActivity.class, SystemBulletinActivity.class};
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            assertEquals(lists[i].getName(), next(centre).getComponent().getClassName());
        }

        SystemBulletinActivity bulletins = open(SystemBulletinActivity.class, null);
        // The system bulletin list shows two notices. The first is unread and uses the app_title
        // colour; the second is already read and uses gray.
        Backend.await(() -> rows(bulletins, R.id.common_listview_show) == 2);
        AbsListView list = bulletins.findViewById(R.id.common_listview_show);
        TextView unread = list.getAdapter().getView(0, null, list).findViewById(R.id.title);
        TextView read = list.getAdapter().getView(1, null, list).findViewById(R.id.title);
        assertEquals("系统升级通知", unread.getText().toString());
        assertEquals(bulletins.getResources().getColor(R.color.app_title), unread.getCurrentTextColor());
        assertEquals(bulletins.getResources().getColor(R.color.gray), read.getCurrentTextColor());
        // Clicking a bulletin passes its title to the detail screen and marks notice n1 read in
        // the store. The read flag is set by a backend call, so the test waits for it.
        clickRow(bulletins, R.id.common_listview_show, 0);
        Intent detail = next(bulletins);
        assertEquals("系统升级通知", detail.getStringExtra("msgTitle"));
        Backend.await(() -> "1".equals(field("agentNotices", "n1", "readStatus")));

        MessageDetailActivity shown = open(MessageDetailActivity.class, detail);
        assertEquals("系统升级通知", text(shown, R.id.detail_title));
        // The detail content begins with five spaces of indentation that the detail screen adds
        // before the notice text.
        assertEquals("     本周日凌晨2点至4点系统升级维护，期间暂停服务", text(shown, R.id.detail_content));

        SuperiorAnnouncementActivity superior = open(SuperiorAnnouncementActivity.class, null);
        // The superior notice list shares its layout with the other lists, so its top bar title is
        // the only thing that tells it apart.
        assertEquals("上级公告", ((TopBarView) superior.findViewById(R.id.topBarView)).mTvTitle.getText().toString());
        Backend.await(() -> rows(superior, R.id.common_listview_show) == 1);
        clickRow(superior, R.id.common_listview_show, 0);
        assertEquals("本月冲刺活动", next(superior).getStringExtra("msgTitle"));
        Backend.await(() -> "1".equals(field("agentNotices", "n3", "readStatus")));
    }

    @Test
    public void instantAndOrderMessagesAreListedAndTheOpenedOneIsMarkedRead() throws Exception {
        // Both screens are built before the loop. Each one loads its own list of two messages.
        Activity[] screens = {open(InstantMessageActivity.class, null), open(OrderMessageActivity.class, null)};
        String[][] first = {{"n4", "您的提现已到账"}, {"n5", "订单已发货"}};
        for (int i = 0; i < screens.length; i++) {
            // The loop values are copied into local variables because the await lambdas can only
            // capture variables that are effectively final.
            Activity screen = screens[i];
            String id = first[i][0];
            Backend.await(() -> rows(screen, R.id.common_listview_show) == 2);
            clickRow(screen, R.id.common_listview_show, 0);
            Intent detail = next(screen);
            assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(first[i][1], detail.getStringExtra("msgTitle"));
            Backend.await(() -> "1".equals(field("agentNotices", id, "readStatus")));
            // The read flag is set back to 0 after each check, so the notice is unread again for
            // the other tests.
            store.find("agentNotices", "id", id).addProperty("readStatus", "0");
        }
    }

    @Test
    public void orderMessagesLoadedPastTheFirstPageAreListedOnceOnReturn() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Adds ten deep copies of order notice n5, with ids m0 to m9, leaving n5 itself unchanged.
        // With the two order messages already in the store that makes 12. The first page shows 10
        // of them, and a load-more call adds the last 2.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = store.find("agentNotices", "id", "n5").deepCopy();
            copy.addProperty("id", "m" + i);
            added.add(copy);
            store.table("agentNotices").add(copy);
        }
        try {
            ActivityController<OrderMessageActivity> orders = Robolectric.buildActivity(OrderMessageActivity.class).setup();
            Backend.await(() -> rows(orders.get(), R.id.common_listview_show) == 10);
            ((SmartRefreshLayout) orders.get().findViewById(R.id.smart_refresh_layout)).autoLoadMore();
            Backend.await(() -> rows(orders.get(), R.id.common_listview_show) == 12);
            // Pausing and resuming reloads the list. Waiting until the count is no longer 12 and
            // then finding 10 shows that the reload replaces the rows with the first page instead
            // of adding to them.
            orders.pause().resume();
            Backend.await(() -> rows(orders.get(), R.id.common_listview_show) != 12);
            assertEquals(10, rows(orders.get(), R.id.common_listview_show));
        } finally {
            // The ten copies are removed even when an assertion fails, so other tests see only the
            // original notices.
            added.forEach(store.table("agentNotices")::remove);
        }
    }

    @Test
    public void orderMessagesAskASignedOutAgentToSignInAgain() throws Exception {
        // Overwrites the saved agent number with one the backend does not know. The order request
        // is then answered as signed out, which brings up a CommentTipDialog and leaves the empty
        // view showing.
        BuildConfig.setSharedPreferences("agent_name", "A99999");
        OrderMessageActivity orders = open(OrderMessageActivity.class, null);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CommentTipDialog);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void newsListsTheFirstKindPagesOnAndOpensTextOrVideo() throws Exception {
        MessageListActivity news = open(MessageListActivity.class, null);
        // The news list first shows the two articles of the first kind. The first article opens as
        // a text detail.
        Backend.await(() -> rows(news, R.id.msg_list) == 2);
        clickRow(news, R.id.msg_list, 0);
        Intent detail = next(news);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("支付行业新规解读", detail.getStringExtra("msgTitle"));

        ((SmartRefreshLayout) news.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Loading past the last page brings the no-more-data toast and keeps the two rows.
        Backend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(news, R.id.msg_list));

        RecyclerView kinds = news.findViewById(R.id.recyclerView);
        // The kind recycler is measured and laid out by hand, because a RecyclerView creates its
        // row views only during layout, and getChildAt(1) needs the second kind's view to exist.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 480, 100);
        kinds.getChildAt(1).performClick();
        Backend.await(() -> rows(news, R.id.msg_list) == 1);
        clickRow(news, R.id.msg_list, 0);
        // The second kind holds a single video article. It opens the video screen with the video
        // address under the key extra.
        Intent video = next(news);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://video.example/activate.mp4", video.getStringExtra("key"));
    }

    /** The host's gallery: keeps the files handed to it (the host decodes no saved file in its default graphics mode). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static, so it keeps the paths of every test that uses the shadow, and nothing clears it
         * between tests.
         */
        static final List<String> pictures = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            pictures.add(path);
            return null;
        }
    }

    @Test
    @Config(shadows = Gallery.class)
    public void hotActivityPictureIsShownSavedAndOfferedToTheShareBoard() throws Exception {
        HotActivityActivity hot = open(HotActivityActivity.class, null);
        Backend.await(() -> rows(hot, R.id.listView) == 2);
        // The second hot activity opens the picture detail. Its targetUrl carries the banner image
        // name.
        clickRow(hot, R.id.listView, 1);
        Intent intent = next(hot);
        assertTrue(intent.getStringExtra("targetUrl").endsWith("name=banner"));

        PicDetailActivity pic = open(PicDetailActivity.class, intent);
        // The picture becomes visible only after the image has loaded, so saving waits for it.
        Backend.await(() -> pic.findViewById(R.id.iv_pic_detail).getVisibility() == View.VISIBLE);
        pic.findViewById(R.id.save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The save passed the real path of a file it had written to insertImage, and the shadow
        // recorded that path.
        assertTrue(new File(Gallery.pictures.get(0)).isFile());

        // Queued main-looper work from the save runs before share is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pic.findViewById(R.id.share).performClick();
        // The share board is a list dialog, and WEIXIN is its first entry. Clicking that entry
        // must run without throwing.
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("WEIXIN", board.getItems()[0].toString());
        board.clickOnItem(0);
    }

    @Test
    public void promotionMaterialOpensItsPosterWhichSavesToTheGallery() throws Exception {
        HotSpreadActivity spread = open(HotSpreadActivity.class, null);
        Backend.await(() -> rows(spread, R.id.gridView) == 2);
        // The first grid cell opens the poster's detail, with its image address in the url extra.
        clickRow(spread, R.id.gridView, 0);
        Intent intent = next(spread);
        assertTrue(intent.getStringExtra("url").endsWith("name=poster"));

        MaterialDetailActivity poster = open(MaterialDetailActivity.class, intent);
        ((TopBarView) poster.findViewById(R.id.topBarView)).getmTvRightLeft().performClick();
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(savedPicture());
    }

    @Test
    public void businessTabShowsTheFirstKindsArticlesAndAnotherKindCopiesItsText() throws Exception {
        // Tab 1 of the home screen shows the first kind's two articles. The second article is a
        // video.
        HomeActivity home = openHome(1);
        Backend.await(() -> ((AbsListView) home.findViewById(R.id.msg_list)).getAdapter() != null);
        assertEquals(2, ((AbsListView) home.findViewById(R.id.msg_list)).getAdapter().getCount());
        clickRow(home, R.id.msg_list, 1);
        assertEquals(VideoActivity.class.getName(), next(home).getComponent().getClassName());

        RecyclerView kinds = home.findViewById(R.id.recyclerView);
        // On this tab, a kind is chosen through its father_layout view, not through the row
        // itself. The second kind holds one article.
        kinds.getChildAt(1).findViewById(R.id.father_layout).performClick();
        Backend.await(() -> ((AbsListView) home.findViewById(R.id.msg_list)).getAdapter().getCount() == 1);
        AbsListView articles = home.findViewById(R.id.msg_list);
        // The copy button puts the article's text on the system clipboard, and the test reads it
        // from there as the first clip item.
        articles.getAdapter().getView(0, null, articles).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("朋友圈推广文案：刷卡费率低，到账快", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void schoolListOpensAnArticlesPicturesCountsTheReadPlaysAVideoAndSwitchesKind() throws Exception {
        // In this screen, the msg_list and recyclerView ids both belong to AbsListView widgets,
        // because rows and clickRow cast them that way.
        BusinessSchoolListActivity school = open(BusinessSchoolListActivity.class, null);
        Backend.await(() -> rows(school, R.id.msg_list) == 2);
        // Opening the first article raises the read count, extends2, of college record 1 to 1 in
        // the store.
        clickRow(school, R.id.msg_list, 0);
        Intent article = next(school);
        assertEquals(BusinessSchoolPicActivity.class.getName(), article.getComponent().getClassName());
        Backend.await(() -> "1".equals(field("college", "1", "extends2")));

        BusinessSchoolPicActivity pictures = open(BusinessSchoolPicActivity.class, article);
        assertEquals("三分钟了解展业流程", text(pictures, R.id.title));
        // The picture article builds HTML that holds both image addresses and loads it as data, so
        // the test checks the last loaded data rather than a URL.
        Backend.await(() -> shadowOf((android.webkit.WebView) pictures.findViewById(R.id.webView)).getLastLoadData() != null);
        String html = shadowOf((android.webkit.WebView) pictures.findViewById(R.id.webView)).getLastLoadData().data;
        assertTrue(html.contains("name=poster") && html.contains("name=banner"));

        clickRow(school, R.id.msg_list, 1);
        Intent video = next(school);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity player = open(VideoActivity.class, video);
        assertEquals("机具激活演示", text(player, R.id.title));

        // The list under the recyclerView id shows two kinds. The second kind leaves one article.
        assertEquals(2, rows(school, R.id.recyclerView));
        clickRow(school, R.id.recyclerView, 1);
        Backend.await(() -> rows(school, R.id.msg_list) == 1);
    }

    @Test
    public void trainingPlanOpensFromStatisticsAndSignsUpOnce() throws Exception {
        // Tab 2 of the home screen holds the statistics page. The training plan entry appears
        // there once the page has loaded.
        HomeActivity home = openHome(2);
        Backend.await(() -> home.findViewById(R.id.training_plan) != null);
        home.findViewById(R.id.training_plan).performClick();
        Intent intent = next(home);
        assertEquals(ManagerTrainingPlanActivity.class.getName(), intent.getComponent().getClassName());

        ManagerTrainingPlanActivity plan = open(ManagerTrainingPlanActivity.class, intent);
        // The submit button reads as a sign-up button until the agent has signed up. After the
        // click it turns into the signed-up label, the success toast shows, and the agent's plan
        // record gets status 1.
        Backend.await(() -> "我要报名".equals(text(plan, R.id.submit)));
        plan.findViewById(R.id.submit).performClick();
        Backend.await(() -> "已报名".equals(text(plan, R.id.submit)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", store.find("trainingPlans", "agentNumber", "H10001").get("status").getAsString());
    }
}
