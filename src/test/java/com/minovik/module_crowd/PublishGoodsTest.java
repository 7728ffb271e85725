/*
 * Drives the goods-publishing screens through the app driver on a fresh farmer account. A draft
 * cached in Hawk under the user's cache key is either continued into the form or reset. The form's
 * submit checks are walked in the order it reports them. Saved goods are reopened for editing, and
 * the category picker is walked three levels down. The helpers find the form fragment's view,
 * submit and read back only the toast that submit produced, and work the time picker through its
 * visible wheels. Tests that need a draft put it into Hawk before the farm tab opens, so the draft
 * dialog already finds it.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.page.PublishGoodsFm;
import com.minovik.module_crowd.page.SellChannelFm;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The draft dialog, the publish/edit form and the category picker. */
public class PublishGoodsTest extends FarmFlows {

    static View form(AppDriver app) {
        return fragment(app, PublishGoodsFm.class).getView();
    }

    /** Submits the form and returns the toast it shows. */
    static String submit(AppDriver app) {
        // Clearing earlier toasts means toast() can only return the message this submit raised;
        // without it, a stale message from a previous step could satisfy the assertion.
        org.robolectric.shadows.ShadowToast.reset();
        click(app, in(form(app), "submit"));
        return toast();
    }

    /**
     * Depth-first walk in child order that adds each visible WheelView to out and returns the same
     * list. Hidden wheels are skipped, so index 0 is the first wheel the user actually sees.
     */
    static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** In the open time picker, turns the year wheel on by some years (0 keeps the offered time), then confirms. */
    static void pickTime(AppDriver app, int years) {
        // The picker is taken to be the most recently added window root, so this must run straight
        // after the tap that opened it.
        View picker = app.roots().get(app.roots().size() - 1);
        WheelView year = wheels(picker, new ArrayList<>()).get(0);
        // The offset is added to the wheel's current index. For example, with the wheel on item n,
        // years 1 moves it to n+1, and 0 leaves it where the picker opened.
        year.setCurrentItem(year.getCurrentItem() + years);
        click(app, in(picker, "确定"));
    }

    @Test
    public void theKeptDraftIsContinuedOrReset() {
        farmer("13900034001");
        // The draft is cached before the farm tab opens, so the iv_right tap finds it and offers
        // the continue/reset dialog instead of an empty form.
        Hawk.put(CommonUtils.getCacheKey(), draft("草稿苹果", HOUR, 48 * HOUR));
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        assertEquals("草稿苹果", ((android.widget.TextView) app.find("goodsName")).getText().toString());
        app.tap("tvContinue");
        View v = form(app);
        assertEquals("草稿苹果", text(v, "ed_goods_name"));
        assertEquals("苹果", text(v, "goods_type"));
        assertEquals("5斤装", text(v, "ed_goods_specWeight"));
        assertEquals("39.90", text(v, "ed_goods_price"));
        assertFalse(text(v, "tv_start_time").isEmpty());
        // Continuing copies the draft into the form but leaves the cache entry in place; only
        // reset removes it.
        assertTrue(Hawk.contains(CommonUtils.getCacheKey()));

        app.back();
        app.tap("iv_right");
        app.tap("tv_reset");
        assertEquals("", text(form(app), "ed_goods_name"));
        assertFalse("the draft is gone", Hawk.contains(CommonUtils.getCacheKey()));
    }

    @Test
    public void theFormChecksItsFieldsInOrderAndKeepsTheDraftForTheChannelPage() {
        farmer("13900034002");
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        assertNotNull(app.find("发布商品"));
        assertEquals("请填写商品名称", submit(app));
        app.type("ed_goods_name", "表单☀橙"); // the symbol is dropped, the word after it kept
        assertEquals("表单橙", text(form(app), "ed_goods_name"));
        assertEquals("请选择商品分类", submit(app));
        app.back();

        // a draft with name, category, cover and a goods image, nothing else
        FarmerCommodityVo vo = draft("表单橙", 0, 0);
        // With specs and both times cleared, the spec check is the first to fail. Each later
        // submit then stops at the next missing field: price, start time, end time.
        vo.farmerCommoditySpecVoList.clear();
        vo.startTime = vo.endTime = null;
        Hawk.put(CommonUtils.getCacheKey(), vo);
        app.tap("iv_right");
        app.tap("tvContinue");
        assertEquals("请设置商品规格", submit(app));
        app.type("ed_goods_specWeight", "10斤装");
        // the unit picker loads the units once, then offers them
        click(app, in(form(app), "goods_spec"));
        app.tap("tv_confirm");
        assertEquals("斤", text(form(app), "goods_spec"));
        assertEquals("请设置商品价格", submit(app));
        app.type("ed_goods_price", "29.99");
        ((android.widget.EditText) in(form(app), "ed_goods_price")).getText().insert(3, "5"); // a third decimal
        // Inserting "5" at index 3 would turn "29.99" into "29.599"; the text stays "29.99", so a
        // third decimal is refused.
        assertEquals("29.99", text(form(app), "ed_goods_price"));
        app.type("ed_goods_price", "29.9");
        assertEquals("请选择开始推广时间", submit(app));
        click(app, in(form(app), "tv_end_time"));
        // Before a start time is set, the end field raises this toast rather than a picker.
        assertEquals("请选择开始时间", toast());
        click(app, in(form(app), "tv_start_time"));
        pickTime(app, 0);
        assertTrue(text(form(app), "tv_start_time").endsWith(":00"));
        assertEquals("请选择结束推广时间", submit(app));
        click(app, in(form(app), "tv_end_time"));
        pickTime(app, 0);
        // With every field filled, submit moves on to SellChannelFm and writes the form back to
        // the cached draft.
        submit(app);
        app.settle(1);
        assertNotNull(fragment(app, SellChannelFm.class));
        FarmerCommodityVo kept = Hawk.get(CommonUtils.getCacheKey());
        assertEquals("10斤装", kept.farmerCommoditySpecVoList.get(0).specName);
        assertEquals("29.9", kept.farmerCommoditySpecVoList.get(0).specPrice);
        // Both pickers were confirmed on their offered times, yet the kept times, read as epoch
        // milliseconds, differ by exactly HOUR. So the end picker offers a time one hour after the
        // chosen start.
        assertEquals(HOUR, Long.parseLong(kept.endTime) - Long.parseLong(kept.startTime));
    }

    @Test
    public void savedGoodsAreEditedWithTheirFieldsLockedAndAnEndAfterTheStart() {
        farmer("13900034003");
        // The id lets the end of the test read the stored goods back from the backend.
        long id = addGoods("编辑桃", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        AppDriver app = openFarmTab();
        // The edit button sits in this goods' row on the DROP_SHIPPING list of the farm tab.
        click(app, in(FarmTabTest.row(app, FarmTabTest.tab(app, "DROP_SHIPPING"), "编辑桃"), "tv_edit_commodity"));
        // The edit form fills in after the goods load, so the name is polled for rather than read
        // at once.
        assertTrue(waitFor(app, 3, () -> "编辑桃".equals(text(form(app), "ed_goods_name"))));
        View v = form(app);
        assertNotNull(app.find("编辑商品"));
        assertEquals("完成编辑", text(v, "submit"));
        // In edit mode every one of these controls is disabled; only the end time stays
        // changeable.
        for (String locked : new String[]{"ed_goods_name", "goods_type", "ed_goods_specWeight", "ed_goods_price", "image_face", "tv_start_time"}) {
            assertFalse(locked, in(v, locked).isEnabled());
        }
        // the end picker opens on the start time: keeping it is refused
        String end = text(v, "tv_end_time");
        click(app, in(v, "tv_end_time"));
        pickTime(app, 0);
        // The end picker opened on the start time, so confirming it unchanged gives an end equal
        // to the start. That is refused, and the label keeps its earlier value.
        assertEquals("结束时间必须大于开始时间", toast());
        assertEquals(end, text(v, "tv_end_time"));
        click(app, in(v, "tv_end_time"));
        // One year on from the start passes the check, and the submit below saves it.
        pickTime(app, 1);
        submit(app);
        app.settle(1);
        assertEquals("商品修改成功", toast());
        assertTrue(app.current() instanceof MainActivity);
        String saved = ok(CrowdApiClient.getInstance().getCommodityDetail(id)).farmerCommodityDTO.endTime;
        // A year after a start one hour in the past is more than 300 days from now, which shows
        // the stored end carries the picked year.
        assertTrue(Long.parseLong(saved) > System.currentTimeMillis() + 300 * 24 * HOUR);
    }

    @Test
    public void theCategoryIsPickedThreeLevelsDown() {
        farmer("13900034004");
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        click(app, in(form(app), "goods_type"));
        app.settle(1);
        assertNotNull(app.find("选择商品分类"));
        // Each tap loads the next level into the same dialog, so a settle follows every tap before
        // the next name is looked up.
        app.tap("水果");
        app.settle(1);
        assertNull("the first level is replaced", app.find("蔬菜"));
        app.tap("仁果类");
        app.settle(1);
        app.tap("梨");
        app.settle(1);
        // Choosing a third-level entry closes the picker and writes that name into the form's
        // category field.
        assertEquals("梨", text(form(app), "goods_type"));
    }
}
