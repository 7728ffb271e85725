/*
 * Checks the feedback form reached from the Account tab: an empty submit is refused before
 * anything is sent, and a filled one is sent with the chosen category, which the backend records
 * as the last feedback type for the phone.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.minovik.dcfarm.AppDriver;
import com.minovik.module_main.MainActivity;

import org.junit.Test;

/** Feedback, from the Account tab. */
public class FeedBackFragmentTest extends MineSteps {

    @Test
    public void feedbackNeedsContentAndGoesWithItsCategory() {
        String phone = "13900570001";
        AppDriver app = accountTab(phone);
        app.tap("tv_feedback_center");
        assertEquals("功能反馈", text(app, "tv_title"));
        assertEquals(1, app.visibleViews().stream().filter(v -> v instanceof EditText).count()); // one content field
        app.tap("confirm");
        assertEquals("请填写内容", toast());
        // Still null, so the refused submit reached no backend.
        assertNull(backend().lastFeedbackType(phone));

        app.tap("other");
        app.type("edit_text", "希望增加批量发布商品");
        app.tap("confirm");
        app.settle(1);
        assertEquals("反馈成功", toast());
        // The "other" category is sent as type "4".
        assertEquals("4", backend().lastFeedbackType(phone));
        // A successful submit closes the form, so the next round opens it again from the tab.
        assertTrue(app.current() instanceof MainActivity);

        app.tap("tv_feedback_center");
        app.type("edit_text", "页面打不开"); // the default category
        app.tap("confirm");
        app.settle(1);
        // With no category picked the form sends type "1".
        assertEquals("1", backend().lastFeedbackType(phone));
    }
}
