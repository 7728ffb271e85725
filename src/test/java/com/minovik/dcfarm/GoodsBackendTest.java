/*
 * Drives the backend through the crowd API client as a farmer. As the assertions use them, ok
 * yields the body of a successful call and fail yields the error code of a refused one, so each
 * step checks either a field or a code. Commodities are created with addCommodity at chosen time
 * windows and read back through getCommodityDetail, which both editOf and status depend on. The
 * promotion and deposit tests first get a funded user from payer, then send pay requests built as
 * JSON with the one shared Gson, paying by Alipay and by the in-app balance in turn.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.api.PayRepository;
import com.minovik.lib_interface.bean.BuyModelPayVo;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;
import com.minovik.module_crowd.bean.FarmerBuyModelVo;
import com.minovik.module_crowd.bean.FarmerEditCommodityVo;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.minovik.module_crowd.bean.PromoteAmountCountVo;
import com.minovik.module_crowd.bean.PromoteWayInfoBean;
import com.minovik.module_crowd.bean.PromotionOverview;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/** Backend: goods (reference data, publish, edit, pages, on shelf), promotions and their prepayment, the settlement deposit. */
public class GoodsBackendTest extends BackendSteps {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to place commodity start and end times
     * around the current clock.
     */
    static final long DAY = 86400000L;
    final CrowdApiClient crowd = CrowdApiClient.getInstance();
    final Gson gson = new Gson();

    /** PublishGoodsFm (edit mode): the form filled from the loaded detail. */
    FarmerEditCommodityVo editOf(long id) {
        // Loads the live detail so the edit carries the server's current values; only the first
        // image and the first spec are copied, so a commodity without images or specs throws
        // IndexOutOfBoundsException here.
        CrowdCommodityDetailBean.FarmerCommodityDTOEntity d = ok(crowd.getCommodityDetail(id)).farmerCommodityDTO;
        FarmerEditCommodityVo vo = new FarmerEditCommodityVo();
        vo.commodityMainId = id;
        vo.commodityName = d.commodityName;
        vo.headImg = d.headImg;
        vo.commodityImg = d.commodityImgList.get(0);
        vo.startTime = d.startTime;
        vo.endTime = d.endTime;
        vo.status = d.status;
        // The singleton is copied into an ArrayList so the form's list can be changed later, since
        // Collections.singletonList alone is immutable.
        vo.commodityTypeList = new ArrayList<>(Collections.singletonList(d.commodityTypeId));
        vo.commodityDetailList = d.commodityDetailImageList;
        FarmerEditCommodityVo.FarmerCommoditySpecVoListBean spec = new FarmerEditCommodityVo.FarmerCommoditySpecVoListBean();
        spec.commoditySpecId = d.farmerCommoditySpecDTOList.get(0).specId;
        spec.specName = d.farmerCommoditySpecDTOList.get(0).specName;
        spec.specPrice = d.farmerCommoditySpecDTOList.get(0).specPrice;
        vo.farmerCommoditySpecVoList = new ArrayList<>(Collections.singletonList(spec));
        return vo;
    }

    /**
     * Re-reads the detail on every call, so it reflects the state after the latest edit or shelf
     * request.
     */
    String status(long id) {
        return ok(crowd.getCommodityDetail(id)).farmerCommodityDTO.status;
    }

    @Test
    public void goodsArePublishedEditedListedAndPutBackOnTheShelf() {
        String phone = "13977000107";
        signIn(phone);
        // Before the settlement deposit is paid, listing goods is refused with 1016, so
        // depositPaid must run before anything is published.
        assertEquals("1016", fail(crowd.getCommodityPage("DROP_SHIPPING", 1, 10)));
        depositPaid(phone);
        // reference data of PublishGoodsFm and SellChannelFm
        assertEquals("水果", ok(crowd.getPublishGoodsTypes("0", "1")).get(0).commodityTypeName);
        assertEquals("柑橘类", ok(crowd.getPublishGoodsTypes("0,1", "2")).get(0).commodityTypeName);
        assertEquals("橙子", ok(crowd.getPublishGoodsTypes("0,1,101", "3")).get(0).commodityTypeName);
        // The type tree is walked one level per call, the path growing by one id each time; a path
        // of two entries asked for level 3 is refused with 1002.
        assertEquals("1002", fail(crowd.getPublishGoodsTypes("0,1", "3")));
        assertEquals("斤", ok(crowd.getGoodsSpaces()).get(0).specUnitName);
        assertEquals("DROP_SHIPPING", ok(crowd.getSellChannels()).get(0).saleChannelType);
        assertEquals(4, ok(crowd.getWarehouseList()).size());

        long now = System.currentTimeMillis();
        // The pending commodity starts a day from now and runs ten days, while the ended one ran
        // from two days ago to yesterday, so the two land in different lists.
        long pending = addCommodity("赣南脐橙", now + DAY, now + 10 * DAY), ended = addCommodity("砂糖橘", now - 2 * DAY, now - DAY);
        CrowdHomeBean page = ok(crowd.getCommodityPage("DROP_SHIPPING", 1, 10));
        // Only the pending commodity counts on DROP_SHIPPING, with status "1"; the ended one shows
        // only under OFF, and nothing is LANDING.
        assertEquals(1, page.totalCount);
        assertEquals("1", page.recordList.get(0).status);
        assertEquals(ended, (long) ok(crowd.getCommodityPage("OFF", 1, 10)).recordList.get(0).commodityMainId);
        assertEquals(0, ok(crowd.getCommodityPage("LANDING", 1, 10)).totalCount);

        // a pending commodity is changed wholly
        FarmerEditCommodityVo edit = editOf(pending);
        edit.commodityName = "赣南脐橙 特级";
        edit.farmerCommoditySpecVoList.get(0).specPrice = "49.90";
        // The form is sent as Gson JSON; both the new name and the new price are kept because the
        // commodity has not started yet.
        ok(crowd.editCommodity(gson.toJson(edit)));
        CrowdCommodityDetailBean.FarmerCommodityDTOEntity d = ok(crowd.getCommodityDetail(pending)).farmerCommodityDTO;
        assertEquals("赣南脐橙 特级", d.commodityName);
        assertEquals("49.90", d.farmerCommoditySpecDTOList.get(0).specPrice);

        // an ended commodity: only its end time changes, then it goes back on the shelf
        assertEquals("1007", fail(crowd.putOnShelf(ended)));
        edit = editOf(ended);
        edit.commodityName = "改名";
        // now + 5 * DAY is added as a long before the empty string turns it into text, giving the
        // millisecond time as a string.
        edit.endTime = now + 5 * DAY + "";
        ok(crowd.editCommodity(gson.toJson(edit)));
        // After the edit the status is "3" and allowOnShelf is true; the shelf call then moves it
        // to "2".
        assertEquals("3", status(ended));
        assertTrue(ok(crowd.getCommodityPromotionDetail(ended)).farmerCommodityDTO.allowOnShelf);
        ok(crowd.putOnShelf(ended));
        assertEquals("2", status(ended));
        // The rename sent along with the new end time is not applied, so the original name
        // remains.
        assertEquals("砂糖橘", ok(crowd.getCommodityDetail(ended)).farmerCommodityDTO.commodityName);
        // A commodity already on the shelf is refused again with 1007, and both commodities now
        // count on DROP_SHIPPING.
        assertEquals("1007", fail(crowd.putOnShelf(ended)));
        assertEquals(2, ok(crowd.getCommodityPage("DROP_SHIPPING", 1, 10)).totalCount);
    }

    /**
     * Builds a promotion config for one spec on DROP_SHIPPING with a single model row; specId must
     * be numeric, or Integer.parseInt throws NumberFormatException.
     */
    FarmerBuyModelVo config(long id, String specId, String way, int stock, FarmerBuyModelConfigDTOListBean model) {
        FarmerBuyModelVo vo = new FarmerBuyModelVo();
        vo.commodityId = id + "";
        vo.commoditySpecId = Integer.parseInt(specId);
        vo.promotionWayType = way;
        vo.saleChannelType = "DROP_SHIPPING";
        vo.stock = stock;
        vo.farmerBuyModelConfigVoList = Collections.singletonList(model);
        return vo;
    }

    /**
     * One model row: the tests fill price and commission for NORMAL, and count and fee for STAR.
     */
    static FarmerBuyModelConfigDTOListBean model(double price, double commission, int count, double fee) {
        FarmerBuyModelConfigDTOListBean m = new FarmerBuyModelConfigDTOListBean();
        m.promotionPrice = price;
        m.commission = commission;
        m.promotionCount = count;
        m.promotionFee = fee;
        return m;
    }

    String wayStatus(long id, String specId, String way) {
        // Passes an empty string as the second argument and reads only the first config record's
        // status, so the way must already have a record.
        PromoteWayInfoBean info = ok(crowd.getPromoteWayInfo(id, "", Long.valueOf(specId), way));
        return info.commodityConfigRecordDTOList.get(0).status;
    }

    @Test
    public void promotionsAreConfiguredAndPrepaidFromTheBalanceWhileAlipayStaysUnpaid() {
        String phone = "13977000108";
        // payer yields a user with a 1000.00 balance, which the STAR prepayment below draws on.
        UserBean user = payer(phone, "1000.00");
        depositPaid(phone);
        // The window began a day ago and runs thirty days, so the commodity is live while
        // promotions are configured.
        long id = addCommodity("烟台苹果", System.currentTimeMillis() - DAY, System.currentTimeMillis() + 30 * DAY);
        // ConfigPromotionSchemeFm, then the config screens
        PromotionOverview overview = ok(crowd.getPromotionOverview("DROP_SHIPPING", id + ""));
        // Five promotion ways are offered; GROUP has three rules and no saved model yet, hence the
        // null farmerBuyModelDTO.
        assertEquals(5, overview.farmerPromotionWayDTOList.size());
        String specId = overview.farmerCommoditySpecDTOList.get(0).specId;
        ConfigDetail group = ok(crowd.getConfigDetail(specId, "GROUP"));
        assertEquals(3, group.promotionRuleDTOList.size());
        assertNull(group.farmerBuyModelDTO);

        // DefaultPromotionFm: a NORMAL config needs no payment
        assertEquals("1002", fail(crowd.getPromoteConfig(gson.toJson(config(id, specId, "NORMAL", 50, model(20, 25, 0, 0))))));
        assertNull(ok(crowd.getPromoteConfig(gson.toJson(config(id, specId, "NORMAL", 50, model(30, 3, 0, 0))))).payNoId);
        assertEquals(30.0, ok(crowd.getConfigDetail(specId, "NORMAL")).farmerBuyModelDTO.farmerBuyModelConfigDTOList.get(0).promotionPrice, 0);
        CrowdPromoteDetailBean detail = ok(crowd.getCommodityPromotionDetail(id));
        assertTrue(detail.haveWay);
        assertTrue(detail.farmerCommodityDTO.farmerCommoditySpecDTOList.get(0).haveNormalConfig);
        // A NORMAL config takes effect at once, so the way is PROMOTING without any payment step.
        assertEquals("PROMOTING", wayStatus(id, specId, "NORMAL"));

        // HotPromotionFm / LivePromotionFm: the amount count
        PromoteAmountCountVo count = new PromoteAmountCountVo();
        count.promotionWayType = "LIVE";
        count.promotionCount = 2;
        count.promotionPrice = 50;
        count.promotionQuantity = 100;
        PromoteAmountCountBean live = ok(crowd.getPromoteAmountCount(gson.toJson(count)));
        // The asserted total of 120.00 is the 2 × 50 = 100.00 promotion amount plus the 20.00
        // share.
        assertEquals("120.00", live.buyModelConfigAmount);
        assertEquals("20.00", live.shareAmount);

        // STAR: 3 stores x 100.00, prepaid; Alipay gives a trade for the SDK and the config stays frozen (unpaid)
        PromoteConfigPayWayBean star = ok(crowd.getPromoteConfig(gson.toJson(config(id, specId, "STAR", 0, model(0, 0, 3, 100)))));
        assertEquals("300.00", star.payAmount);
        BuyModelPayVo vo = new BuyModelPayVo();
        vo.payNoId = star.payNoId;
        vo.payTypeCode = "alipay";
        // The Alipay route only returns a trade string containing the payNoId for the client SDK;
        // no money moves, so the way stays FREEZE.
        assertTrue(ok(PayRepository.getInstance().promotionPay(gson.toJson(vo))).tradeNo.contains(star.payNoId));
        assertEquals("FREEZE", wayStatus(id, specId, "STAR"));
        // the balance: tradeSign = md5("farmer_buy_model_config" + md5(pwd) + privateKey)
        vo.payTypeCode = "dianChouPay";
        vo.privateKey = user.privateKey;
        // The signature is md5 of the business prefix, md5 of the trade password and the user's
        // private key. A wrong password gives 1005, the right one pays, and paying the same
        // payNoId again gives 1007.
        vo.tradeSign = CommonUtils.md5("farmer_buy_model_config" + CommonUtils.md5("000000") + user.privateKey);
        assertEquals("1005", fail(PayRepository.getInstance().promotionDianChouPay(gson.toJson(vo))));
        vo.tradeSign = CommonUtils.md5("farmer_buy_model_config" + CommonUtils.md5(TRADE_PWD) + user.privateKey);
        ok(PayRepository.getInstance().promotionDianChouPay(gson.toJson(vo)));
        assertEquals("1007", fail(PayRepository.getInstance().promotionDianChouPay(gson.toJson(vo))));
        assertFalse("FREEZE".equals(wayStatus(id, specId, "STAR")));
        // 1000.00 − 300.00 leaves 700.00 usable, and the 300.00 moves to prePayAmount.
        assertEquals("700.00", userInfo().farmerAccountDataDTO.usableSum);
        assertEquals("300.00", userInfo().farmerAccountDataDTO.prePayAmount);
        // a second STAR prepayment beyond the balance
        star = ok(crowd.getPromoteConfig(gson.toJson(config(id, specId, "STAR", 0, model(0, 0, 8, 100)))));
        vo.payNoId = star.payNoId;
        assertEquals("20001", fail(PayRepository.getInstance().promotionDianChouPay(gson.toJson(vo))));
    }

    @Test
    public void theSettlementDepositStaysUnpaidByAlipayAndIsPaidFromTheBalance() {
        String phone = "13977000109";
        UserBean user = payer(phone, "2500.00");
        PayRepository pay = PayRepository.getInstance();
        // The deposit needs an audited account. Before AUDIT_SUCCESS, prePay is refused with 1007;
        // after it, 200.00 is refused with 1002, while 2000.00 is accepted and two pay ways are
        // offered.
        assertEquals("1007", fail(pay.prePay("2000.00")));
        backend().setAuditStatus(phone, "AUDIT_SUCCESS");
        assertEquals("1002", fail(pay.prePay("200.00")));
        PromoteConfigPayWayBean bean = ok(pay.prePay("2000.00"));
        assertEquals("2000.00", bean.payAmount);
        assertEquals(2, bean.payWayDTOList.size());

        BuyModelPayVo vo = new BuyModelPayVo();
        vo.payNoId = bean.payNoId;
        vo.payTypeCode = "alipay";
        // Alipay returns a non-empty trade number but does not make the user a farmer, because
        // that payment is never completed.
        assertTrue(ok(pay.settlePay(gson.toJson(vo))).tradeNo.length() > 0);
        assertFalse(userInfo().farmer);
        vo.payTypeCode = "dianChouPay";
        vo.privateKey = user.privateKey;
        // A signature made with the promotion prefix farmer_buy_model_config is rejected here with
        // 1005; farmer_margin is the prefix this payment accepts.
        vo.tradeSign = CommonUtils.md5("farmer_buy_model_config" + CommonUtils.md5(TRADE_PWD) + user.privateKey);
        assertEquals("1005", fail(pay.settleDianChouPay(gson.toJson(vo))));
        vo.tradeSign = CommonUtils.md5("farmer_margin" + CommonUtils.md5(TRADE_PWD) + user.privateKey);
        ok(pay.settleDianChouPay(gson.toJson(vo)));
        assertTrue(userInfo().farmer);
        // Of the 2500.00 balance, 2000.00 becomes the deposit and 500.00 stays usable; once the
        // user is a farmer, a further prePay is refused with 1007.
        assertEquals("2000.00", userInfo().farmerAccountDataDTO.deposit);
        assertEquals("500.00", userInfo().farmerAccountDataDTO.usableSum);
        assertEquals("1007", fail(pay.prePay("2000.00")));
    }
}
