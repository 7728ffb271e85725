/*
 * Drives the system message page, shown as a fragment in SingleFragmentActivity through an ARouter
 * route, against a backend whose messages come from signIn and setAuditStatus. openPage launches
 * the app, navigates there and polls until either the error view or a non-empty list exists.
 * adapter and row reach into the RecyclerView to read its data and the child views of one row by
 * id name. Events records the codes of ValueHolder events on the event bus, so a test can see what
 * the page posted. It has to be registered before the page opens and unregistered when done.
 */
package com.minovik.lib_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_message.adapter.SystemMsgAdapter;
import com.minovik.lib_message.bean.SystemMsg;
import com.minovik.lib_message.page.SystemMsgFragment;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The system message page. */
public class SystemMsgFragmentTest extends AppTest {

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(ValueHolder event) {
            codes.add(event.getCode());
        }
    }

    private static AppDriver openPage() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(2);
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/message/SystemMsgFragment").navigation();
        // Either outcome ends the wait: a visitor gets the load error view, a signed-in user gets
        // rows. The && binds before the ||, so the adapter is only read when the list exists.
        return until(app.settle(1), () -> app.find("view_load_error") != null
                || app.find("recyclerView") != null && adapter(app).getItemCount() > 0);
    }

    private static AppDriver until(AppDriver app, BooleanSupplier done) {
        // Returns after at most 50 settles of 0.2 seconds even if the check never holds, so
        // callers still assert the state themselves afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(0.2);
        return app;
    }

    private static SystemMsgAdapter adapter(AppDriver app) {
        return (SystemMsgAdapter) ((RecyclerView) app.find("recyclerView")).getAdapter();
    }

    private static View row(AppDriver app, int position, String id) {
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        // findViewHolderForAdapterPosition gives null for rows not laid out, so only positions on
        // screen can be read; the id name is resolved in the app's package.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(
                app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
    }

    @Test
    public void listShowsUnreadMessagesAndLoadsMore() {
        String phone = "13900063001";
        signIn(phone); // the backend's welcome message
        // Eleven audit notices plus the welcome message from signIn make 12 messages; a first page
        // of 10 is expected, with the welcome message as the oldest.
        for (int i = 0; i < 11; i++) backend().setAuditStatus(phone, "AUDIT_WAIT");
        AppDriver app = openPage();
        assertEquals(10, adapter(app).getItemCount());
        assertNotNull(app.find("一键已读"));
        assertNotNull(app.find("入驻审核通知"));
        assertEquals(View.VISIBLE, row(app, 0, "tv_msg_isread").getVisibility());

        ((RecyclerView) app.find("recyclerView")).scrollToPosition(9);
        until(app, () -> adapter(app).getItemCount() == 12);
        List<SystemMsg.RecordListBean> rows = adapter(app).getData();
        assertEquals(12, rows.size());
        assertEquals("欢迎加入", rows.get(11).title);
        ((RecyclerView) app.find("recyclerView")).scrollToPosition(11);
        app.settle(2);
        assertEquals(12, adapter(app).getData().size()); // the short page 2 ended load-more
    }

    @Test
    public void openingMarksOneReadAndReadAllMarksTheRest() {
        String phone = "13900063002";
        signIn(phone);
        // The welcome message plus these two notices give the 3 rows asserted once the page opens.
        backend().setAuditStatus(phone, "AUDIT_WAIT");
        backend().setAuditStatus(phone, "AUDIT_FALSE");
        Events events = new Events();
        // Registered before openPage so that events posted while the page loads and is used are
        // all recorded.
        EventBusHelper.register(events);
        AppDriver app = openPage();
        assertEquals(3, adapter(app).getData().size());

        // an unread audit notice: marked read, then routed like its push
        row(app, 0, "tv_check_detail").performClick();
        // Opening an audit notice should land on the same screen as the FBC_FARMER_AUDIT push,
        // carrying check_settle_auditStatus.
        until(app, () -> app.current().getIntent().hasExtra("check_settle_auditStatus"));
        assertEquals("/home/FarmSettlementResultFm", app.current().getIntent().getStringExtra("FragmentPath"));
        assertTrue(events.codes.contains(4));
        app.back();
        // After returning, only row 0 shows isRead "1" and has lost its unread marker, while row 1
        // keeps it, so opening marks just that message.
        assertEquals("1", adapter(app).getData().get(0).isRead);
        assertEquals(View.GONE, row(app, 0, "tv_msg_isread").getVisibility());
        assertEquals(View.VISIBLE, row(app, 1, "tv_msg_isread").getVisibility());

        assertTrue(app.tap("一键已读"));
        // Waits until read-all has posted code 5 and the list has been reloaded with all 3 rows.
        until(app, () -> events.codes.contains(5) && adapter(app).getItemCount() == 3);
        assertTrue(events.codes.contains(5));
        assertEquals(3, adapter(app).getData().size());
        for (int i = 0; i < 3; i++) assertEquals(View.GONE, row(app, i, "tv_msg_isread").getVisibility());
        EventBusHelper.unregister(events);

        // a read welcome message opens the account tab at once
        assertTrue(app.tap("欢迎加入"));
        assertTrue(app.current() instanceof MainActivity);
        Fragment mine = ((MainActivity) app.current()).getSupportFragmentManager().findFragmentByTag("MINE");
        assertTrue(mine != null && mine.isVisible());
    }

    @Test
    public void errorAndEmptyViews() {
        // No signIn here, so the page loads as a visitor and only the load error view appears, not
        // the network one.
        AppDriver app = openPage(); // a visitor: the backend answers 1020
        assertNotNull(app.find("view_load_error"));
        assertNull(app.find("view_net_error"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity check reports offline, so the refresh tap should
        // switch to the network error view.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(app.tap("tv_refresh"));
        until(app, () -> app.find("view_net_error") != null);
        assertNotNull(app.find("view_net_error"));

        // The fragment is found by a tag equal to its route path.
        SystemMsgFragment page = (SystemMsgFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("/message/SystemMsgFragment");
        // Handing the page an empty SystemMsg directly, as its first page, must show the no-data
        // view and hide the network error.
        page.showSystemMsgs(new SystemMsg()); // a first page without records
        app.settle(0.2);
        assertNotNull(app.find("view_no_data"));
        assertNull(app.find("view_net_error"));
    }
}
