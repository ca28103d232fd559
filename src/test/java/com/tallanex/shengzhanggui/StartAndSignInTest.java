/*
 * Checks the launch path with Robolectric against a backend started before each test. The guide
 * test builds GuideActivity twice: the first time it shows three pages and starts LoadingActivity
 * only after the last page is clicked, and the second time it starts LoadingActivity at once. The
 * loading tests set the install-package permission each way and expect the login screen either
 * way, after the update dialog is cancelled when the permission is refused. The sign-in tests type
 * a phone number and password, then check either the home intent and the stored agent number or
 * the backend's error toast.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tallanex.shengzhanggui.activity.GuideActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoadingActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.BuildConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's path: guide pages, version check, sign-in. */
@RunWith(ApacheFirstRunner.class)
public class StartAndSignInTest {

    @Before
    public void startBackend() throws Exception {
        // The returned server is not kept; these tests never read the store.
        Backend.start();
    }

    /**
     * Each call takes one started intent off the queue; null means nothing more was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideAndItsLastPageOpensLoading() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager is the first child of the guide's root layout.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.guide_rootlayout)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Nothing starts before the last page is reached.
        assertNull(next(guide));
        // The jump to index 2 skips animation; every child is then clicked, because the test does
        // not know which child view is the last page.
        pager.setCurrentItem(2, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals(LoadingActivity.class.getName(), next(guide).getComponent().getClassName());

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A second guide screen starts loading at once, so the first run must have recorded that
        // the guide was seen.
        assertEquals(LoadingActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void loadingAsksTheBackendForTheVersionThenOpensSignIn() throws Exception {
        // With install requests allowed, no dialog blocks the way to the login screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        final Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(loading)) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void decliningTheInstallPermissionStillOpensSignIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // With install requests refused, a dialog appears, and its cancel button must still lead
        // to sign-in.
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_cancel).performClick();
        final Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(loading)) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /**
     * Returns the login screen right after the tap without waiting; each test waits for its own
     * outcome.
     */
    private LoginActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void rightPasswordSignsInAndOpensHome() throws Exception {
        LoginActivity login = signIn("13800000001", "123456");
        final Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next(login)) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        // Sign-in stores the agent number in two static fields and saves the typed phone under
        // login_agentnum.
        assertEquals("H10001", InitApplication.userNumber);
        assertEquals("H10001", BuildConfig.AGENT_NUNBER);
        assertEquals("13800000001", BuildConfig.getSharedPreferences("login_agentnum"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        LoginActivity login = signIn("13800000001", "000000");
        Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(login));
        // On failure no screen starts and the login screen stays open.
        assertFalse(login.isFinishing());
    }
}
