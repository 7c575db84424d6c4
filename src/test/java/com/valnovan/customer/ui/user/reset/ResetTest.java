/*
 * Robolectric tests that drive the password-reset screen end to end against the test backend of
 * BackendTestBase. ResetActivity first shows a verify step, found under the fragment tag
 * "register", where a phone is sent a code. A correct code adds the ResetFragment step, whose
 * submit finishes the activity and starts LoginActivity with the phone. A phone the backend does
 * not know instead opens a "user_not_exist" dialog in the verify step's child fragment manager,
 * and its positive button starts RegisterActivity. Backend replies arrive asynchronously, so the
 * tests poll with waitFor or idle the main looper before they read results.
 */
package com.valnovan.customer.ui.user.reset;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.valnovan.common.binding.FragmentResetBinding;
import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.user.login.LoginActivity;
import com.valnovan.customer.ui.user.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.valnovan.customer.ui.user.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResetTest extends BackendTestBase {

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Gives null while the layout shows no error, which is what the assertNull checks rely on.
     */
    private static CharSequence error(View root, int layoutId) {
        return ((TextInputLayout) root.findViewById(layoutId)).getError();
    }

    /**
     * Gives null until that step's fragment has been added, so waitFor on it detects a step
     * change.
     */
    private static Fragment step(ResetActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static ResetActivity verified(String phone) {
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();
        View verify = step(activity, "register").getView();
        type(verify, R.id.phone, phone);
        // The toast count is cumulative over the whole test, so it is read before the click.
        // Waiting for it to grow means this request has been answered, and lastCode then gives the
        // new code rather than one from an earlier call for the same phone, as happens when
        // 13800000003 is verified twice.
        int toasts = ShadowToast.shownToastCount();
        verify.findViewById(R.id.btn_code).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        type(verify, R.id.code, server.lastCode(phone));
        verify.findViewById(R.id.btn_next).performClick();
        waitFor(() -> step(activity, ResetFragment.TAG) != null);
        return activity;
    }

    @Test
    public void resetWithTheCodeOpensLoginWithThePhone() {
        ResetActivity activity = verified("13800000002");
        View reset = step(activity, ResetFragment.TAG).getView();
        // For this phone the name field must end up hidden; waitFor polls until it is.
        waitFor(() -> !reset.findViewById(R.id.name).isShown());
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.password_confirm, "newpass1");
        click(reset, "提交");
        waitFor(activity::isFinishing);

        // The phone extra lets login open with the number already filled in.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000002", login.getStringExtra("phone"));
        // Logging in with the new password shows that the backend stored it.
        logIn("13800000002", "newpass1");
        assertEquals("13800000002", SessionStore.userId);
    }

    @Test
    public void aUserWithoutANameIsAskedForIt() {
        ResetActivity activity = verified("13800000003");
        View reset = step(activity, ResetFragment.TAG).getView();
        waitFor(() -> reset.findViewById(R.id.name).isShown());
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.password_confirm, "newpass1");
        click(reset, "提交");
        // The name field's layout is reached through the fragment's data binding rather than by
        // id.
        FragmentResetBinding binding = DataBindingUtil.getBinding(reset);
        // Without a name, submit only shows this error and the activity stays open.
        assertEquals(activity.getString(R.string.error_invalid_name), binding.inputLayout.getError());
        type(reset, R.id.name, "张三");
        click(reset, "提交");
        waitFor(activity::isFinishing);
        // The name is kept, so the next reset does not ask for it.
        View again = step(verified("13800000003"), ResetFragment.TAG).getView();
        waitFor(() -> !again.findViewById(R.id.name).isShown());
    }

    @Test
    public void anUnknownPhoneIsOfferedRegistration() {
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();
        Fragment verify = step(activity, "register");
        type(verify.getView(), R.id.phone, "13900000007");
        verify.getView().findViewById(R.id.btn_code).performClick();
        waitFor(() -> verify.getChildFragmentManager().findFragmentByTag("user_not_exist") != null);
        Dialog dialog = ((DialogFragment) verify.getChildFragmentManager().findFragmentByTag("user_not_exist")).getDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the RegisterActivity intent exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000007", register.getStringExtra("phone"));
    }

    @Test
    public void theRegistrationOfferCanBeAnsweredAfterATurnOfTheScreen() {
        ActivityController<ResetActivity> controller = Robolectric.buildActivity(ResetActivity.class).setup();
        Fragment verify = step(controller.get(), "register");
        type(verify.getView(), R.id.phone, "13900000006");
        verify.getView().findViewById(R.id.btn_code).performClick();
        waitFor(() -> verify.getChildFragmentManager().findFragmentByTag("user_not_exist") != null);
        // The restored dialog has lost its listener.
        Fragment turned = step(controller.recreate().get(), "register");
        for (Fragment shown : turned.getChildFragmentManager().getFragments()) {
            Dialog dialog = ((DialogFragment) shown).getDialog();
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog has to close even though the click listener it had before recreate is
            // gone.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aWrongCodeAndMismatchedPasswordsStayOnTheirStep() {
        ActivityController<ResetActivity> controller = Robolectric.buildActivity(ResetActivity.class).setup();
        ResetActivity activity = controller.get();
        View verify = step(activity, "register").getView();
        type(verify, R.id.phone, "13800000001");
        verify.findViewById(R.id.btn_code).performClick();
        // A stored code means the request succeeded and the resend countdown has started.
        waitFor(() -> server.lastCode("13800000001") != null);
        // Leaving the screen and coming back runs the countdown again.
        controller.pause().stop().start().resume();
        assertFalse(verify.findViewById(R.id.btn_code).isEnabled());
        // Running 60 seconds of delayed main-looper tasks ends the countdown, so it is never
        // longer than that.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(verify.findViewById(R.id.btn_code).isEnabled());
        // The typed code always differs from the real one: a real 000000 gets 111111, and any
        // other code gets 000000.
        type(verify, R.id.code, server.lastCode("13800000001").equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_next).performClick();
        // The code is checked by the backend, so the error appears only after its reply.
        waitFor(() -> error(verify, R.id.layout_code) != null);
        assertEquals(activity.getString(R.string.error_wrong_code), error(verify, R.id.layout_code));
        // No ResetFragment means the flow is still on the verify step.
        assertNull(step(activity, ResetFragment.TAG));

        activity = verified("13800000001");
        View reset = step(activity, ResetFragment.TAG).getView();
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.password_confirm, "newpass2");
        click(reset, "提交");
        // No waitFor here: the mismatch is reported on the same click, without a backend call.
        assertEquals(activity.getString(R.string.error_password_confirm), error(reset, R.id.layout_password_confirm));
        type(reset, R.id.password, "new");
        type(reset, R.id.password_confirm, "new");
        click(reset, "提交");
        assertEquals(activity.getString(R.string.error_invalid_password), error(reset, R.id.layout_password));
        // Once the two fields match, the confirm error is cleared even though the password itself
        // is rejected.
        assertNull(error(reset, R.id.layout_password_confirm));
        assertFalse(activity.isFinishing());
    }
}
