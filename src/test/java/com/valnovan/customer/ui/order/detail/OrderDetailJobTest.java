/*
 * Opens the order detail screen, either straight from an intent carrying the order or through the
 * main screen's order list, and waits until the screen's view model has loaded the order before
 * any check. Tests then move from the detail to the trace fragment and back, and on to the
 * insurance policy, which is downloaded to the app's files directory and read through the shadow
 * PDF renderer configured for this class. For the policy tests, the AsyncTask executor is swapped
 * for a list, so a test can change the server or destroy the screen before the download runs.
 * `controller` and `activity` are set by `open` and read by the tests after it.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.order.OrderTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail of an order as the list hands it over, its cars, its trace and its insurance policy.
 */
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class OrderDetailJobTest extends OrderTestBase {
    private ActivityController<OrderDetailActivity> controller;
    private OrderDetailActivity activity;

    @Before
    public void loggedIn() {
        logIn("13800000002", "123456");
    }

    /** Opens the detail with the intent the screen is started with, once its stored copy has loaded. */
    private View open(Intent intent) {
        controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        activity = controller.get();
        // ViewModelProviders.of(activity) returns the activity's own view model instance, so this
        // is the same LiveData the screen observes.
        LiveData<Resource<Order>> loaded = ViewModelProviders.of(activity).get(OrderDetailViewModel.class).getOrder();
        // Waiting for SUCCESS rather than for any value skips any earlier non-success state the
        // Resource may hold.
        waitFor(() -> loaded.getValue() != null && loaded.getValue().status == Status.SUCCESS);
        return activity.getWindow().getDecorView();
    }

    /** Opens the detail from the newest row of my orders, as the main screen's second tab does. */
    private View openNewestOfMyOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dashboard item opens the tab with my orders; filter 0 is the list of all orders.
        click(main, R.id.navigation_dashboard);
        RecyclerView orders = myOrders(main, 0);
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        // Row 0 is the newest order, the one just created, and clicking it starts the detail; that
        // intent is then replayed into a fresh detail activity.
        clickRow(orders, 0, 0);
        return open(nextStarted(main));
    }

    @Test
    public void showsTheOrderFromMyOrdersWithItsCarsTraceAndPolicy() throws Exception {
        Order order = createOrder("上海", 310100, "北京", 110100, car(111, "奥迪A4L 40 TFSI 进取型", 309800, 2, 0), false);
        commit(order, "张三", "13911112222");
        // Five server-side advances move the committed order into the in-transit state the status
        // label is checked for, with a trace of seven entries.
        for (int i = 0; i < 5; i++) {
            server.advanceOrder(order.id);
        }
        View root = openNewestOfMyOrders();
        assertEquals("运输中", text(root, R.id.tv_status));
        assertEquals("奥迪A4L 40 TFSI 进取型: 2辆", text(root, R.id.tv_cars));
        assertTrue(text(root, R.id.tv_receiver).contains("张三"));
        // The total fee is formatted with the amount the server stored rather than with a fixed
        // number.
        assertEquals(activity.getString(R.string.order_total_fee, serverOrder(order.id).get("totalFee").getAsInt()),
                text(root, R.id.tv_total_fee));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_trace).getVisibility());

        click(activity, R.id.layout_trace);
        // The trace fragment has replaced the detail once its timeline view exists.
        waitFor(() -> activity.findViewById(R.id.timeLine) != null);
        RecyclerView traces = activity.findViewById(R.id.recyclerView);
        assertEquals(7, traces.getAdapter().getItemCount());
        assertEquals("运输中", text(row(traces, 0), R.id.tv_action));

        // Popping returns to the detail; the wait confirms the detail's status view is back before
        // the insurance row is clicked.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> "运输中".equals(text(root, R.id.tv_status)));
        click(activity, R.id.layout_insurance);
        waitFor(() -> activity.findViewById(R.id.ll_nav) != null
                && activity.findViewById(R.id.ll_nav).getVisibility() == View.VISIBLE);
        // The policy is saved under the files directory as P followed by the order number and a
        // .pdf suffix.
        assertTrue(new File(activity.getFilesDir(), "P" + order.orderNo + ".pdf").length() > 0);
        // The shadow renderer reads one page from this document, so the title reads page 1 of 1
        // and the next button is disabled.
        assertEquals(activity.getString(R.string.title_order_insurance, 1, 1), activity.getTitle());
        assertFalse(activity.findViewById(R.id.next).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_message).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_insurance);
        // The menu item hands the stored file to a viewer through an ACTION_VIEW intent whose data
        // ends with that file name.
        Intent viewer = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString().endsWith("/P" + order.orderNo + ".pdf"));

    }

    @Test
    public void anOrderNotYetUnderwayHasNoTraceAndAnOrderWithoutInsuranceNoPolicy() {
        // This order was created but never committed, so it has neither a trace nor a policy; the
        // insurance view shows a not-yet-submitted message instead of a download.
        Order order = createOrder("上海", 310100, "广州", 440100, car(311, "帕萨特 280TSI 商务版", 184900, 1, 0), false);
        View root = open(new Intent().putExtra("order", order));
        assertEquals("待提交", text(root, R.id.tv_status));
        assertEquals(View.GONE, root.findViewById(R.id.layout_trace).getVisibility());
        click(activity, R.id.layout_insurance);
        waitFor(() -> activity.findViewById(R.id.tv_message) != null
                && "订单尚未提交".equals(text(activity.getWindow().getDecorView(), R.id.tv_message)));
    }

    /** Opens the policy of a new committed order with its download held back; returns the held task. */
    private List<Runnable> openPolicyHeld(Order order) {
        commit(order, "张三", "13911112222");
        open(new Intent().putExtra("order", order));
        List<Runnable> held = new ArrayList<>();
        // From here on, each AsyncTask is added to the list instead of being run, so the download
        // stays pending until the test runs it.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        click(activity, R.id.layout_insurance);
        // Once the list is not empty, the click has queued the policy download.
        waitFor(() -> !held.isEmpty());
        return held;
    }

    @Test
    public void aPolicyNotYetOnTheServerLeavesNoFileToReuse() {
        Order order = createOrder("上海", 310100, "北京", 110100, car(111, "奥迪A4L 40 TFSI 进取型", 309800, 1, 0), false);
        List<Runnable> held = openPolicyHeld(order);
        // Removing the entry from the test server's private files map makes the policy request
        // find no file.
        ReflectionHelpers.<Map<String, ?>>getField(server, "files").remove("files/insurance/P" + order.orderNo + ".pdf");
        held.get(0).run();
        waitFor(() -> "保单正在生成, 请您稍后再试...".equals(text(activity.getWindow().getDecorView(), R.id.tv_message)));
        // No file, not even an empty one, is left under the policy's name for a later open to
        // reuse.
        assertFalse(new File(activity.getFilesDir(), "P" + order.orderNo + ".pdf").exists());
    }

    @Test
    public void leavingWhileThePolicyDownloadsEndsTheDownloadQuietly() {
        Order order = createOrder("上海", 310100, "北京", 110100, car(111, "奥迪A4L 40 TFSI 进取型", 309800, 1, 0), false);
        List<Runnable> held = openPolicyHeld(order);
        // The screen is destroyed before the held download runs, so its result arrives with no
        // screen to show it.
        controller.pause().stop().destroy();
        held.get(0).run();
        // Running the main looper delivers the result; the test passes as long as nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPolicyFileThatIsNoPdfShowsNoPageButtons() throws Exception {
        Order order = createOrder("上海", 310100, "北京", 110100, car(111, "奥迪A4L 40 TFSI 进取型", 309800, 1, 0), false);
        commit(order, "张三", "13911112222");
        View root = open(new Intent().putExtra("order", order));
        // One byte that does not start with %PDF, stored under the policy's file name, makes the
        // shadow renderer throw its IOException.
        Files.write(new File(activity.getFilesDir(), "P" + order.orderNo + ".pdf").toPath(), new byte[]{'%'});
        click(activity, R.id.layout_insurance);
        // A toast reports the failure, and the page buttons stay hidden.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, root.findViewById(R.id.ll_nav).getVisibility());
    }

    @Test
    public void aRefusedPolicyRequestEndsTheSpinnerWithItsMessage() {
        Order order = createOrder("上海", 310100, "广州", 440100, car(311, "帕萨特 280TSI 商务版", 184900, 1, 0), false);
        open(new Intent().putExtra("order", order));
        // A token the server does not accept makes the policy request fail.
        SessionStore.token = "expired";
        click(activity, R.id.layout_insurance);
        waitFor(() -> activity.findViewById(R.id.tv_message) != null
                && activity.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        // The spinner is hidden and the message view carries the failure.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
