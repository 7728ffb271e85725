/*
 * Checks the last steps of publishing goods. A saved draft is resumed from the promote icon,
 * submitted into the sales channel page, given a channel and promotion areas, and then added. The
 * result page must show the pickup code the server holds. The second test opens the result page
 * directly by route with offline-sale extras to check its other tip. channels() refetches the
 * current SellChannelFm view, so it is called again after each page change.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.minovik.module_crowd.page.CrowdPromoteDetailsFragment;
import com.minovik.module_crowd.page.PromotionAreaFm;
import com.minovik.module_crowd.page.PublishResultFm;
import com.minovik.module_crowd.page.SellChannelFm;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** The sales channel and promotion areas of new goods, and the publish result. */
public class PublishChannelTest extends FarmFlows {

    static View channels(AppDriver app) {
        return fragment(app, SellChannelFm.class).getView();
    }

    @Test
    public void aChannelAndItsAreasAreChosenThenTheGoodsAreAddedAndTheirPickupCodeShown() {
        farmer("13900035001");
        // Storing a draft under the app's cache key makes the publish flow offer to continue it;
        // tvContinue accepts.
        Hawk.put(CommonUtils.getCacheKey(), draft("渠道梨", HOUR, 72 * HOUR));
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        app.tap("tvContinue");
        PublishGoodsTest.submit(app);
        app.settle(1);
        assertNotNull(app.find("选择销售渠道"));
        assertNotNull(in(channels(app), "一件代发"));
        assertNotNull(in(channels(app), "线下销售"));

        // Submitting with no channel chosen is refused by a toast.
        click(app, in(channels(app), "submit"));
        assertEquals("请选择销售渠道", toast());
        click(app, in(channels(app), "落地配"));
        // Channels are single choice: checking 落地配 leaves 一件代发 unchecked.
        assertTrue(in((View) in(channels(app), "落地配").getParent(), "im_checkbox").isSelected());
        assertFalse(in((View) in(channels(app), "一件代发").getParent(), "im_checkbox").isSelected());

        // the areas are loaded once and chosen on their own page
        click(app, in(channels(app), "选择推广区域"));
        app.settle(1);
        View areas = fragment(app, PromotionAreaFm.class).getView();
        click(app, in(areas, "华北仓"));
        click(app, in(areas, "华东仓"));
        // The second tap on 华东仓 unchecks it, so only two areas return to the channel page.
        click(app, in(areas, "华东仓"));
        click(app, in(areas, "华南仓"));
        click(app, in(areas, "submit"));
        app.settle(1);
        assertNotNull(in(channels(app), "华北仓"));
        assertNotNull(in(channels(app), "华南仓"));
        assertNull("a second tap unchecks", in(channels(app), "华东仓"));

        click(app, in(channels(app), "submit"));
        app.settle(1);
        View result = fragment(app, PublishResultFm.class).getView();
        // A successful add removes the draft from Hawk.
        assertFalse("the draft is gone", Hawk.contains(CommonUtils.getCacheKey()));
        // The goods were published under 落地配, so they head the LANDING channel's first page.
        CrowdHomeBean.RecordListEntity added = ok(CrowdApiClient.getInstance().getCommodityPage("LANDING", 1, 10)).recordList.get(0);
        assertEquals("渠道梨", added.commodityName);
        // The code on screen must equal the server's receiveGoodsCode for the new goods.
        assertEquals(ok(CrowdApiClient.getInstance().getCommodityPromotionDetail(added.commodityMainId)).receiveGoodsCode, text(result, "tv_code"));
        assertNotNull(in(result, "tip_layout_one"));
        assertNull(in(result, "tip_off"));

        app.tap("查看商品推广");
        app.settle(1);
        assertEquals("渠道梨", text(fragment(app, CrowdPromoteDetailsFragment.class).getView(), "tv_commodity_title"));
        // back on the Farm tab, the goods-changed event has reloaded the channel lists
        app.back();
        assertTrue(app.current() instanceof com.minovik.module_main.MainActivity);
        assertEquals("渠道梨", FarmTabTest.rows(FarmTabTest.tab(app, "LANDING")).get(0).commodityName);
    }

    @Test
    public void offlineSalesGetTheirOwnPickupTip() {
        farmer("13900035002");
        AppDriver app = openFarmTab();
        // The generic single-fragment route opens the result page named by FragmentPath, with the
        // way type and code as extras.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/PublishResultFm")
                .withString("Promote_way_type", "OFFLINE_SALE")
                .withString("receiveGoodsCode", "12345678")
                .navigation();
        app.settle(1);
        View result = fragment(app, PublishResultFm.class).getView();
        assertEquals("12345678", text(result, "tv_code"));
        // OFFLINE_SALE shows tip_off in place of the default tip layout.
        assertNotNull(in(result, "tip_off"));
        assertNull(in(result, "tip_layout_one"));
    }
}
