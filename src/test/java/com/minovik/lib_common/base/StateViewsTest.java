/*
 * Hosts a CountingPage in SingleFragmentActivity's container and drives its state views directly,
 * using short settles and AppDriver lookups to check which views are on screen. The loads counter
 * shows when a retry really reloads the page.
 */
package com.minovik.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.view.NetQuessionFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** The state views every page shares (loading, net error, no data, load error); the net error's tip opens the network-problems page. */
public class StateViewsTest extends AppTest {

    /** A page that counts its loads. */
    public static class CountingPage extends NetQuessionFragment {
        /**
         * Counts every loadData call, since the override does nothing else.
         */
        int loads;

        @Override
        public void loadData() {
            loads++;
        }
    }

    @Test
    public void stateViewsShowHideAndRetry() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(3);
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/common/NetQuessionFragment").navigation();
        app.settle(1);
        SingleFragmentActivity host = (SingleFragmentActivity) app.current();
        CountingPage page = new CountingPage();
        // replace with commitNow attaches the page at once, and a count of 1 shows that attaching
        // calls loadData once.
        host.getSupportFragmentManager().beginTransaction().replace(com.minovik.lib_common.R.id.container, page).commitNow();
        assertEquals(1, page.loads);

        page.showLoadingView();
        app.settle(0.2);
        assertNotNull(app.find("view_loading"));
        // A ValueHolder with code 6 posted on the event bus hides the loading view.
        EventBusHelper.postEvent(new ValueHolder(6)); // a request failed
        app.settle(0.2);
        assertNull(app.find("view_loading"));

        page.showNetWorkErrView();
        app.settle(0.2);
        View retry = app.find("tv_net_refresh");
        retry.performClick();
        // The first retry tap hides the error view and calls loadData a second time.
        assertNull(app.find("view_net_error"));
        assertEquals(2, page.loads);
        page.showNetWorkErrView();
        retry.performClick(); // a second tap within a second is ignored
        assertNotNull(app.find("view_net_error"));
        assertEquals(2, page.loads);

        page.showNoDataView(com.minovik.lib_common.R.mipmap.ic_no_message);
        page.showLoadErrorView();
        app.settle(0.2);
        assertNotNull(app.find("view_no_data"));
        // The no-data and load-error views can both be found after being shown one after the
        // other.
        assertNotNull(app.find("view_load_error"));

        // The tip on the state view opens a new SingleFragmentActivity that shows the
        // network-problems page.
        assertTrue(app.tap("tv_tip"));
        app.settle(0.5);
        assertTrue(((SingleFragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("/common/NetQuessionFragment") instanceof NetQuessionFragment);
        assertNotNull(app.find("常见网络问题"));
    }
}
