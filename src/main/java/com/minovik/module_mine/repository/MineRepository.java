/*
 * Wraps the MineService Retrofit interface behind a shared instance and turns plain arguments into
 * the request each endpoint expects. Query-style calls pass their arguments straight through.
 * Body-style calls first collect named fields in a HashMap and hand it to
 * CommonUtils.toRequestBody. Every method returns the service's Observable unchanged, so nothing
 * is sent until a caller subscribes, and scheduling, error handling and reading RxResponse are
 * left to that caller. Binding a card takes two calls in order: preBindBankCard, then
 * confirmBindBankCard with the unique code from the first response and the SMS code.
 */
package com.minovik.module_mine.repository;

import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_mine.bean.Bank;
import com.minovik.module_mine.bean.BankList;
import com.minovik.module_mine.bean.Bill;
import com.minovik.module_mine.bean.BindBankCode;
import com.minovik.module_mine.bean.IdentityCard;
import com.minovik.module_mine.bean.Recharge;
import com.minovik.module_mine.bean.RechargePayType;
import com.minovik.module_mine.bean.Region;
import com.minovik.module_mine.bean.SafeCenter;
import com.minovik.module_mine.bean.UserInfo;
import com.minovik.module_mine.bean.WithdrawHistory;
import com.minovik.module_mine.service.MineService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRepository {

    private static final MediaType imageType = MediaType.parse("image/*");

    /**
     * The shared repository, created on the first getInstance call.
     */
    private static MineRepository instance;

    private MineService service;

    /**
     * Builds the MineService implementation through RetrofitServiceManager's shared instance.
     */
    public MineRepository() {
        service = RetrofitServiceManager.getInstance().create(MineService.class);
    }

    /**
     * Synchronized, so concurrent first calls cannot each build a repository; the first call
     * creates it and later calls return the same object.
     */
    public static synchronized MineRepository getInstance() {
        return instance == null ?
                instance = new MineRepository() : instance;
    }

    /**
     * The amount goes out as a string query parameter, and the fee comes back as a String.
     */
    public Observable<RxResponse<String>> queryFee(String amount) {
        return service.queryFee(amount);
    }

    public Observable<RxResponse<List<Bank>>> getBankList() {
        return service.getBankList();
    }

    public Observable<RxResponse<SafeCenter>> getSafetyInfo() {
        return service.getSafetyInfo();
    }

    public Observable<RxResponse<UserInfo>> getUserInfo() {
        return service.getFarmerUserInfo();
    }

    /**
     * Sends name and idNo as body fields; a successful response carries the IdentityCard record.
     */
    public Observable<RxResponse<IdentityCard>> certifyIdentity(String name, String idNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("idNo", idNo);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.certification(rb);
    }

    public Observable<RxResponse<Object>> updateUserInfo(String headImg, String nickName) {
        Map<String, Object> body = new HashMap<>();
        body.put("headImg", headImg);
        body.put("nickName", nickName);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.updateUserInfo(rb);
    }

    /**
     * The password travels in the request body next to the amount, both as strings. The service
     * method declares a JSON Content-Type header for it.
     */
    public Observable<RxResponse<Object>> withdraw(String amount, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        body.put("password", password);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.withdraw(rb);
    }

    /**
     * platform becomes the platform query parameter of the pay-way request.
     */
    public Observable<RxResponse<List<RechargePayType>>> getRechargePayTypes(String platform) {
        return service.getRechargePayWay(platform);
    }

    /**
     * Builds a body with amount and payType; the response's Recharge holds the amount and an order
     * number.
     */
    public Observable<RxResponse<Recharge>> recharge(String amount, String payType, String platform) {
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        body.put("payType", payType);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.recharge(rb);
    }

    /**
     * Paging goes in the query string, for example page 1 with 10 per page sends pageNum=1 and
     * numPerPage=10.
     */
    public Observable<RxResponse<List<WithdrawHistory>>> getWithdrawHistory(int pageNum, int numPerPage) {
        return service.getWithdrawRecord(pageNum, numPerPage);
    }

    /**
     * Returns the paged BankList wrapper, not a bare list; the cards are in its recordList.
     */
    public Observable<RxResponse<BankList>> getBankCardList() {
        return service.getMyBankCardList();
    }

    /**
     * The first binding step. The body keys carry a ch prefix, so bankCardNo is sent as chCardNo,
     * idNo as chIdNo, name as chName and phoneNo as chMobile.
     */
    public Observable<RxResponse<BindBankCode>> preBindBankCard(String bankCardNo, String idNo, String name, String phoneNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("chCardNo", bankCardNo);
        body.put("chIdNo", idNo);
        body.put("chName", name);
        body.put("chMobile", phoneNo);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.preBindingBankCard(rb);
    }

    /**
     * The second binding step. uniqueCode is the unique_code from the BindBankCode that
     * preBindBankCard returned, and verifyCode is the SMS code. Card number, name and phone reuse
     * the ch-prefixed keys, while bankName and bankBranch keep plain keys.
     */
    public Observable<RxResponse<Object>> confirmBindBankCard(String uniqueCode, String verifyCode, String bankCardNo, String bankName, String bankBranch, String name, String phoneNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("preUniqueCode", uniqueCode);
        body.put("smsCode", verifyCode);
        body.put("chCardNo", bankCardNo);
        body.put("bankName", bankName);
        body.put("bankBranch", bankBranch);
        body.put("chName", name);
        body.put("chMobile", phoneNo);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.confirmBindingBankCard(rb);
    }

    /**
     * The id is sent as the parentId query parameter.
     */
    public Observable<RxResponse<List<Region>>> getRegions(int id) {
        return service.queryRegion(id);
    }

    /**
     * Recharge records share the WithdrawHistory shape and the same pageNum/numPerPage query
     * paging as getWithdrawHistory.
     */
    public Observable<RxResponse<List<WithdrawHistory>>> getRechargeRecords(int pageNum, int numPerPage) {
        return service.getRechargeRecord(pageNum, numPerPage);
    }

    /**
     * Unlike the other paged calls, paging goes in the request body. accountCategory is sent as
     * busType and accountDate as accountLogMonth, while pageNum and numPerPage stay ints in the
     * map.
     */
    public Observable<RxResponse<List<Bill>>> getCapitalRecords(String accountCategory, int pageNum, int numPerPage, String accountDate) {
        Map<String, Object> body = new HashMap<>();
        body.put("busType", accountCategory);
        body.put("pageNum", pageNum);
        body.put("numPerPage", numPerPage);
        body.put("accountLogMonth", accountDate);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.getCapitalRecord(rb);
    }

    /**
     * Sends the feedback type and content as body fields.
     */
    public Observable<RxResponse<Object>> feedback(String type, String content) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("content", content);
        RequestBody rb = CommonUtils.toRequestBody(body);
        return service.feedBack(rb);
    }
}
