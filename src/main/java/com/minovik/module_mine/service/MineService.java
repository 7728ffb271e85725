/*
 * Declares the Retrofit endpoints for the user's account, profile, bank cards, regions and
 * feedback, each returning an RxJava Observable of RxResponse. Paths are relative and resolve
 * against the base URL of the Retrofit instance that builds the proxy. GET methods take their
 * inputs as query parameters. POST methods take a prebuilt RequestBody, and all but
 * getCapitalRecord declare a JSON Content-Type header, which Retrofit applies in place of the
 * body's own media type.
 */
package com.minovik.module_mine.service;

import com.minovik.lib_common.net.rx.RxResponse;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getCapitalRecord declares no header, so its request carries whatever media type its RequestBody
 * has. getRechargeRecord and getWithdrawRecord both decode into WithdrawHistory lists and page
 * with pageNum and numPerPage. queryFee returns the fee as a plain String. The two card-binding
 * endpoints form a sequence: preBindingBankCard returns a BindBankCode, and confirmBindingBankCard
 * expects that code's unique_code back in its body.
 */
public interface MineService {

    /**
     * 银行列表
     */
    @GET("farmer/account/bankList")
    Observable<RxResponse<List<Bank>>> getBankList();

    /**
     * 安全中心
     */
    @GET("farmer/userCenter/safetyInfo")
    Observable<RxResponse<SafeCenter>> getSafetyInfo();

    /**
     * 用户信息
     */
    @GET("farmer/userCenter/farmerUserInfo")
    Observable<RxResponse<UserInfo>> getFarmerUserInfo();

    /**
     * 实名认证
     */
    @POST("farmer/userCenter/certification")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<IdentityCard>> certification(@Body RequestBody rb);

    /**
     * 修改用户信息
     */
    @POST("farmer/userCenter/userInfo/update")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<Object>> updateUserInfo(@Body RequestBody rb);

    /**
     * 提现
     */
    @POST("farmer/account/withdraw")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<Object>> withdraw(@Body RequestBody rb);

    /**
     * 帮助中心-意见反馈-提交
     */
    @POST("app/about/feedBack")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<Object>> feedBack(@Body RequestBody body);

    /**
     * 充值支付方式
     */
    @GET("farmer/pay/getRechargePayWay")
    Observable<RxResponse<List<RechargePayType>>> getRechargePayWay(@Query("platform") String platform);

    /**
     * 资金记录
     */
    @POST("farmer/account/capitalRecord")
    Observable<RxResponse<List<Bill>>> getCapitalRecord(@Body RequestBody rb);

    /**
     * 充值
     */
    @POST("farmer/account/recharge")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<Recharge>> recharge(@Body RequestBody body);

    /**
     * 充值记录
     */
    @GET("farmer/account/rechargeRecord")
    Observable<RxResponse<List<WithdrawHistory>>> getRechargeRecord(@Query("pageNum") int pageNum,
                                                           @Query("numPerPage") int numPerPage);

    /**
     * 银行卡列表
     */
    @GET("farmer/userCenter/myBankCardList")
    Observable<RxResponse<BankList>> getMyBankCardList();

    /**
     * 绑定银行卡-预绑卡
     */
    @POST("farmer/baoFu/preBindingBankCard")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<BindBankCode>> preBindingBankCard(@Body RequestBody rb);

    /**
     * 绑定银行卡-确认绑卡
     */
    @POST("farmer/baoFu/confirmBindingBankCard")
    @Headers({"Content-Type:application/json; charset=utf-8"})
    Observable<RxResponse<Object>> confirmBindingBankCard(@Body RequestBody rb);

    /**
     * 提现记录
     */
    @GET("farmer/account/withdrawRecord")
    Observable<RxResponse<List<WithdrawHistory>>> getWithdrawRecord(@Query("pageNum") int pageNum,
                                                           @Query("numPerPage") int numPerPage);

    /**
     * 地址-查询区域
     */
    @GET("farmer/address/queryRegion")
    Observable<RxResponse<List<Region>>> queryRegion(@Query("parentId") int parentId);

    /**
     * 提现手续费
     */
    @GET("farmer/pay/queryFee")
    Observable<RxResponse<String>> queryFee(@Query("amount") String amount);
}
