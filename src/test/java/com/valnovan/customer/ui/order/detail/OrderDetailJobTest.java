package com.valnovan.customer.ui.order.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.order.OrderTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: the detail of an order as the server has it now, its trace and its insurance policy.
 */
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class OrderDetailJobTest extends OrderTestBase {
    private OrderDetailActivity activity;

    @Before
    public void loggedIn() {
        logIn("13800000002", "123456");
    }

    /** Opens the detail with the order as it was when created, before commit and transport. */
    private View open(Order order) {
        activity = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order", order))
                .setup().get();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void showsTheOrderAsTheServerHasItNowWithItsTraceAndPolicy() throws Exception {
        Order order = createOrder("上海", 310100, "北京", 110100, car(111, "奥迪A4L 40 TFSI 进取型", 309800, 1, 0), false);
        commit(order, "张三", "13911112222");
        for (int i = 0; i < 5; i++) {
            server.advanceOrder(order.id);
        }
        View root = open(order);
        waitFor(() -> "运输中".equals(text(root, R.id.tv_status)));
        assertTrue(text(root, R.id.tv_receiver).contains("张三"));
        assertEquals(activity.getString(R.string.order_total_fee, serverOrder(order.id).get("totalFee").getAsInt()),
                text(root, R.id.tv_total_fee));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_trace).getVisibility());

        click(activity, R.id.layout_trace);
        waitFor(() -> activity.findViewById(R.id.timeLine) != null);
        RecyclerView traces = activity.findViewById(R.id.recyclerView);
        assertEquals(7, traces.getAdapter().getItemCount());
        assertEquals("运输中", text(row(traces, 0), R.id.tv_action));

        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> "运输中".equals(text(root, R.id.tv_status)));
        click(activity, R.id.layout_insurance);
        waitFor(() -> activity.findViewById(R.id.ll_nav) != null
                && activity.findViewById(R.id.ll_nav).getVisibility() == View.VISIBLE);
        assertTrue(new File(activity.getFilesDir(), "P" + order.orderNo + ".pdf").length() > 0);
        assertEquals(activity.getString(R.string.title_order_insurance, 1, 1), activity.getTitle());
        assertFalse(activity.findViewById(R.id.next).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_message).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_insurance);
        Intent viewer = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString().endsWith("/P" + order.orderNo + ".pdf"));

    }

    @Test
    public void anOrderNotYetUnderwayHasNoTraceAndAnOrderWithoutInsuranceNoPolicy() {
        Order order = createOrder("上海", 310100, "广州", 440100, car(311, "帕萨特 280TSI 商务版", 184900, 1, 0), false);
        View root = open(order);
        waitFor(() -> "待提交".equals(text(root, R.id.tv_status)));
        assertEquals(View.GONE, root.findViewById(R.id.layout_trace).getVisibility());
        click(activity, R.id.layout_insurance);
        waitFor(() -> activity.findViewById(R.id.tv_message) != null
                && "订单尚未提交".equals(text(activity.getWindow().getDecorView(), R.id.tv_message)));
    }
}
