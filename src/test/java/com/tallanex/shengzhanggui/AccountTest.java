/*
 * Runs the account flows end to end against the local backend server from Backend, using
 * Robolectric screens and reading or editing the server's store directly. Each step builds the
 * next screen from the intent the previous one started. It waits through Backend.await for the
 * toast, dialog or started screen that the network answer produces. Backend keeps one server per
 * sandbox, so tests that change store rows (a version entry, a password, a new agent) put them
 * back in finally blocks. Clicks idle the main looper afterwards because the click guard re-arms
 * only there.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.shengzhanggui.activity.ForgetPasswordActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoadingActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.RePassWordActivity;
import com.tallanex.shengzhanggui.activity.RegisterActivity;
import com.tallanex.shengzhanggui.activity.UpdatePswActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.OtherMenuDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.backend.BackendServer;
import stub.backend.Store;

/** Update check, sign-up and the two ways to a new password. */
@RunWith(ApacheFirstRunner.class)
public class AccountTest {

    private BackendServer backend;
    private Store store;
    /**
     * Set only by the home-menu test. JUnit creates a new instance for each test, so in other
     * tests it stays null and idle() skips the teardown.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void startBackend() throws Exception {
        // Every call after the first returns the same server, so store changes persist from one
        // test to the next.
        backend = Backend.start();
        store = backend.store();
    }

    /** ButterKnife re-enables clicks from the main looper; a home screen is closed as the app closes it. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (home != null) {
            // Lifecycle order pause, stop, destroy, as when the app closes the screen.
            home.pause().stop().destroy();
        }
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns from the queue, so two calls never return the
        // same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        final Intent[] started = new Intent[1];
        // The assignment keeps each polled intent, and polling stops at the first non-null one, so
        // no intent is lost between polls.
        Backend.await(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view, then lets the main looper run so that ButterKnife takes the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity signIn(String phone, String password) {
        // A fresh login screen on every call. Callers wait on this returned screen's started
        // intent or on a toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.agenetNumEdit, phone);
        type(login, R.id.passwordEdit, password);
        click(login, R.id.loginBtn);
        return login;
    }

    /** Asks for an SMS code on the screen and reads it from the stand-in's store, where its log also shows it. */
    private String code(Activity activity, String phone) throws InterruptedException {
        // Clicking verifiedBtn asks the server to send a code. Once the verified_success toast
        // appears the request is done, and only then is the captcha row looked up by phone.
        click(activity, R.id.verifiedBtn);
        String sent = activity.getString(R.string.verified_success);
        Backend.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        return store.find("captchas", "mobilePhone", phone).get("code").getAsString();
    }

    /** The new password signs in, the old one no longer does. */
    private static void onlyTheNewPasswordSignsIn(String phone, String oldPassword, String newPassword) throws Exception {
        LoginActivity refused = signIn(phone, oldPassword);
        Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the refusal toast has arrived, so a screen started alongside the refusal
        // would still fail the test.
        assertNull(next(refused));
        LoginActivity login = signIn(phone, newPassword);
        assertEquals(HomeActivity.class.getName(), awaitNext(login).getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndDownloadsThroughDownloadInstall() throws Exception {
        // Copies the current entry for 100959 and publishes a newer version, 1.1, whose downUrl
        // points at the local server, so the download is served by the test's own HTTP server.
        JsonObject current = store.version("100959");
        JsonObject newer = current.deepCopy();
        newer.addProperty("versionId", "2");
        newer.addProperty("versionNo", "1.1");
        newer.addProperty("downUrl", "http://127.0.0.1:" + backend.port() + "/szg_partner/download/update.apk");
        store.version("100959", newer);
        try {
            // Lets the shadow package manager report that install requests are allowed before the
            // loading screen checks for updates.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog message must name the new versionNo, 1.1.
            assertTrue(shadowOf(dialog).getMessage().toString().contains("升级为1.1"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button starts the download. The test waits for the resulting intent,
            // expects the APK MIME type on it, and expects a non-empty update.apk in the external
            // cache.
            Intent install = awaitNext(loading);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(new File(loading.getExternalCacheDir(), "update.apk").length() > 0);
            assertNull(next(loading));
        } finally {
            // Restores the entry even when an assertion fails, because the store is shared with
            // later tests.
            store.version("100959", current);
        }
    }

    @Test
    public void registerWithTheSmsCodeThenSignInAsTheNewAgent() throws Exception {
        String phone = "13900000077";
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.registerBtn);
            // The registration screen is built from the intent the login screen started when its
            // register button was clicked.
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
            type(register, R.id.usernameEdit, phone);
            String code = code(register, phone);
            // A code that surely differs from the real one: 111111 if the sent code is 000000,
            // otherwise 000000.
            type(register, R.id.verifiedEdit, code.equals("000000") ? "111111" : "000000");
            type(register, R.id.passwordOneEdit, "abc123");
            type(register, R.id.passwordTwoEdit, "H10001");
            ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
            click(register, R.id.registerBtn);
            // With the wrong code the server answers with this toast, and no agent row may exist
            // for the phone.
            Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(store.find("agents", "creationName", phone));

            // Retyping the real code on the same screen; every other field keeps its earlier
            // value.
            type(register, R.id.verifiedEdit, code);
            click(register, R.id.registerBtn);
            assertEquals(LoginActivity.class.getName(), awaitNext(register).getComponent().getClassName());
            LoginActivity signIn = signIn(phone, "abc123");
            assertEquals(HomeActivity.class.getName(), awaitNext(signIn).getComponent().getClassName());
            // The number the app stores for the session must equal the agentNumber the server gave
            // the new row.
            assertEquals(store.find("agents", "creationName", phone).get("agentNumber").getAsString(), InitApplication.userNumber);
        } finally {
            // Removes the created agent so the same phone can register again later in the same
            // sandbox.
            store.table("agents").remove(store.find("agents", "creationName", phone));
        }
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() throws Exception {
        JsonObject agent = store.find("agents", "creationName", "13800000002");
        // The reset below changes this row's password in the shared store; finally writes the
        // saved value back.
        String saved = agent.get("password").getAsString();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.forgetPassword);
            ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login)).setup().get();
            type(forget, R.id.usernameEdit, "13800000002");
            type(forget, R.id.verifiedEdit, code(forget, "13800000002"));
            click(forget, R.id.nextBtn);
            // RePassWordActivity is built from the intent the forgotten-password screen started
            // once the code was accepted.
            RePassWordActivity reset = Robolectric.buildActivity(RePassWordActivity.class, awaitNext(forget)).setup().get();
            type(reset, R.id.user_newpassword, "new2024a");
            type(reset, R.id.user_password, "new2024a");
            click(reset, R.id.completeBtn);
            assertEquals(LoginActivity.class.getName(), awaitNext(reset).getComponent().getClassName());
            onlyTheNewPasswordSignsIn("13800000002", "654321", "new2024a");
        } finally {
            agent.addProperty("password", saved);
        }
    }

    @Test
    public void passwordIsChangedFromTheHomeMenu() throws Exception {
        JsonObject agent = store.find("agents", "creationName", "13800000001");
        String saved = agent.get("password").getAsString();
        try {
            // Signs in and builds the home screen from the intent the login started. The
            // controller is kept so idle() can destroy it.
            home = Robolectric.buildActivity(HomeActivity.class, awaitNext(signIn("13800000001", "123456"))).setup();
            GridView grid = home.get().findViewById(R.id.menu_grid);
            // The menu is filled from a network answer, so the test waits for at least one item.
            Backend.await(() -> grid.getAdapter().getCount() > 0);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Matches the item whose key is UpdatePswActivity and clicks it, passing its index
                // as both position and id with no view.
                if ("UpdatePswActivity".equals(((OtherMenuDTO.PosListBean) grid.getAdapter().getItem(i)).getKey())) {
                    grid.performItemClick(null, i, i);
                }
            }
            UpdatePswActivity update = Robolectric.buildActivity(UpdatePswActivity.class, next(home.get())).setup().get();
            // The update screen must show the signed-in agent's number, here the same as the login
            // phone.
            assertEquals("13800000001", ((TextView) update.findViewById(R.id.agent_num)).getText().toString());
            type(update, R.id.mobilephone, "13800000001");
            type(update, R.id.corporationId, "110101199001011234");
            type(update, R.id.verifiedEdit, code(update, "13800000001"));
            click(update, R.id.saveBtn);
            RePassWordActivity reset = Robolectric.buildActivity(RePassWordActivity.class, awaitNext(update)).setup().get();
            type(reset, R.id.user_newpassword, "abc789");
            type(reset, R.id.user_password, "abc789");
            click(reset, R.id.completeBtn);
            assertEquals(LoginActivity.class.getName(), awaitNext(reset).getComponent().getClassName());
            onlyTheNewPasswordSignsIn("13800000001", "123456", "abc789");
        } finally {
            agent.addProperty("password", saved);
        }
    }
}
