/*
 * Configures the promotion ways that need no payment (normal, group and seckill) from the scheme
 * overview of newly added goods. It then reads each saved config back through the app's API
 * client. Every test makes a farmer, adds goods, opens the overview through PromotionSteps and
 * taps one way's button. It fills that way's form and checks the toast at each validation step.
 * detail() resolves the goods' first spec before asking for a way's config, because configs are
 * fetched per spec.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.minovik.dcfarm.AppDriver;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;
import com.minovik.module_crowd.page.ConfigPromotionSchemeFm;
import com.minovik.module_crowd.page.CrowdPromoteDetailsFragment;
import com.minovik.module_crowd.page.GroupPromotionFm;

import org.junit.Test;

import java.util.List;

/** The promotion ways that need no payment, opened from the promotion scheme overview. */
public class PromotionConfigTest extends PromotionSteps {

    static ConfigDetail detail(long commodityId, String way) {
        // Only the first spec is used; goods() always adds exactly one spec, so that spec holds
        // every way's config.
        String specId = ok(CrowdApiClient.getInstance().getCommodityDetail(commodityId)).farmerCommodityDTO.farmerCommoditySpecDTOList.get(0).specId;
        return ok(CrowdApiClient.getInstance().getConfigDetail(specId, way));
    }

    /**
     * Every field is required; a commission budget above the balance (20001) opens the recharge prompt;
     * the saved config reopens the overview; the detail's "modify" prefills it and saves the change.
     */
    @Test
    public void normalPromotionIsConfiguredThenModifiedFromTheDetail() {
        String phone = "13644000201";
        // A 50.00 balance plus the commission-cover requirement sets up the recharge prompt below.
        payer(phone, "50.00");
        farmer(phone);
        backend().requireCommissionCover(phone);
        long id = goods("红富士");
        AppDriver app = overview(id);
        promote(app, "常规推广");
        // The shown price is the 50.00 spec price that goods() gave the commodity.
        assertEquals("¥50.00", text(app, "goods_price"));
        app.type("ed_set_stock", "100");
        app.type("ed_set_price", "45.00");
        // The commission field is still empty, so the required-field toast shows and nothing is
        // saved.
        tap(app, "tv_submit");
        assertEquals("请填写完整信息", toast());
        app.type("ed_count", "5.00");
        tap(app, "tv_submit"); // 100 x 5.00 is more than the balance
        app.settle(1);
        // Confirming the prompt opens the recharge page; back returns to the form with its fields
        // still filled.
        tap(app, "tv_quer");
        app.settle(1);
        assertNotNull(fragment(app, com.minovik.module_mine.page.RechargeFragment.class));
        app.back();
        // With 10 copies the budget is 10 x 5.00 = 50.00, no more than the 50.00 balance, so the
        // save goes through.
        app.type("ed_set_stock", "10");
        tap(app, "tv_submit");
        app.settle(1);
        assertEquals("常规推广配置成功", toast());
        assertNotNull(fragment(app, ConfigPromotionSchemeFm.class));
        assertEquals("X10份", text(app, "goods_numb"));

        tap(app, "submit"); // the overview's submit opens the promotion detail
        app.settle(2);
        assertNotNull(fragment(app, CrowdPromoteDetailsFragment.class));
        tap(app, "tv_update_config");
        app.settle(2);
        // The detail's modify button prefills the form from the saved config, so stock and price
        // come back as entered.
        assertEquals("10", text(app, "ed_set_stock"));
        assertEquals("45.00", text(app, "ed_set_price"));
        app.type("ed_set_price", "40.00");
        tap(app, "tv_submit");
        app.settle(1);
        assertNotNull(fragment(app, CrowdPromoteDetailsFragment.class));
        List<FarmerBuyModelConfigDTOListBean> models = detail(id, "NORMAL").farmerBuyModelDTO.farmerBuyModelConfigDTOList;
        // The stored price is the changed 40.00, while the commission keeps the 5.00 from the
        // first save.
        assertEquals(40.0, models.get(0).promotionPrice, 0);
        assertEquals(5.0, models.get(0).commission, 0);
    }

    /** Group sizes add model rows; each needs a price; the stock; a second change is refused by the tip. */
    @Test
    public void groupPromotionNeedsModelsPricesAndStockAndThenCannotBeChangedAgain() {
        String phone = "13644000202";
        signIn(phone);
        farmer(phone);
        long id = goods("团购苹果");
        AppDriver app = overview(id);
        promote(app, "拼团推广");
        tap(app, "submit");
        assertEquals("请选择团购模式", toast());
        tap(app, "2人");
        tap(app, "3人");
        tap(app, "5人");
        tap(app, "5人"); // a second tap takes the size back
        List<View> prices = all(app.find("group_model_recyclerview"), "ed_group_price");
        // Two price fields remain because 5人 was toggled off, leaving the 2- and 3-person rows.
        assertEquals(2, prices.size());
        assertEquals("1.00", text(app, "ed_group_remark")); // the rule's reward is the commission
        ((EditText) prices.get(0)).setText("39.90");
        tap(app, "submit");
        // Only one of the two prices is filled, so the submit is refused.
        assertEquals("请填写完整团购价", toast());
        ((EditText) prices.get(1)).setText("35.90");
        tap(app, "submit");
        assertEquals("请设置库存数量", toast());
        app.type("ed_set_stock", "60");
        tap(app, "submit");
        app.settle(1);
        assertEquals("团购推广配置成功", toast());
        assertNotNull(fragment(app, ConfigPromotionSchemeFm.class));
        List<FarmerBuyModelConfigDTOListBean> models = detail(id, "GROUP").farmerBuyModelDTO.farmerBuyModelConfigDTOList;
        // Models come back ordered by size: the first is the 2-person group, and the second holds
        // the 35.90 price.
        assertEquals(2, models.get(0).groupNumber);
        assertEquals(35.90, models.get(1).promotionPrice, 0);

        // Reopening the group way after one save shows the no-more-changes tip; confirming it
        // closes the group page and returns to the overview.
        promote(app, "拼团推广");
        assertNotNull(app.find("您已修改过团购配置，暂时不支持修改！"));
        tap(app, "tv_confirm");
        app.settle(1);
        assertTrue(fragment(app, GroupPromotionFm.class) == null);
        assertNotNull(fragment(app, ConfigPromotionSchemeFm.class));
    }

    /** The price range shown, all fields and both times on the hour required, the end after the start. */
    @Test
    public void seckillPromotionTakesTimesOnTheHour() {
        String phone = "13644000203";
        signIn(phone);
        farmer(phone);
        long id = goods("秒杀苹果");
        AppDriver app = overview(id);
        promote(app, "秒杀推广");
        // The recommended range must contain 25.00 and then 45.00; on failure, the text itself is
        // the assertion message.
        assertTrue(text(app, "price_recommend"), text(app, "price_recommend").matches(".*25\\.00.*45\\.00.*"));
        app.type("ed_set_count", "20");
        app.type("ed_set_price", "30.00");
        app.type("ed_share_commission", "2.00");
        tap(app, "submit");
        assertEquals("请填写完整信息", toast());
        // Opening the end picker before a start time is chosen is refused with a toast.
        tap(app, "tv_end_time");
        assertEquals("请选择开始时间", toast());
        pickTime(app, "tv_start_time", false);
        // Both pickers left as they open give equal times, which the end-after-start rule refuses.
        pickTime(app, "tv_end_time", false);
        assertEquals("结束时间必须大于开始时间", toast());
        // Moving the end one step later puts it after the start.
        pickTime(app, "tv_end_time", true);
        // The shown time always ends in :00, since the picker offers whole hours only.
        assertTrue(text(app, "tv_start_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00"));
        tap(app, "submit");
        app.settle(1);
        assertEquals("秒杀推广配置成功", toast());
        assertNotNull(fragment(app, ConfigPromotionSchemeFm.class));
        ConfigDetail detail = detail(id, "SECOND_KILL");
        assertEquals("20", detail.farmerBuyModelDTO.stock);
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis(detail.farmerBuyModelDTO.startTime);
        // The stored start time, read in the default time zone, falls on a whole hour.
        assertEquals(0, start.get(java.util.Calendar.MINUTE));
        assertTrue(detail.farmerBuyModelDTO.endTime > detail.farmerBuyModelDTO.startTime);
    }
}
