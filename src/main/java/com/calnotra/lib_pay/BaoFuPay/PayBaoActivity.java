/*
 * Shows a payment screen for one order and drives a two-step payment: initData loads the order
 * details into the views, the get-code button requests a verification code whose reply is kept in
 * payResult, and the pay button confirms with the typed code. Network calls go through RxHelper
 * with separate subscriber classes, and these subscribers and the click listeners reach into this
 * activity's package-private fields. PayBaoActivity_ViewBinding fills the view fields, and the
 * ARouter injector fills tradeNo and busType.
 */
package com.calnotra.lib_pay.BaoFuPay;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.ToastUtils;
import com.calnotra.lib_pay.R;
import com.calnotra.lib_pay.R2;
import com.calnotra.lib_pay.bean.BaoFuPayResult;
import com.calnotra.lib_pay.bean.PayInformation;
import com.calnotra.lib_pay.net.api.PayRepository;

@Route(path = "/pay/PayBaoFuActivity")
public class PayBaoActivity extends BaseAppConpatActivity {
    @BindView(R2.id.top_view)
    View mTopView;

    @BindView(R2.id.pay_back)
    ImageView mPayBack;

    @BindView(R2.id.title)
    LinearLayout mTitle;

    @BindView(R2.id.title_desc)
    TextView mTitleDesc;

    @BindView(R2.id.money)
    TextView mMoney;

    @BindView(R2.id.order_no)
    TextView mOrderNo;

    @BindView(R2.id.order_time)
    TextView mOrderTime;

    @BindView(R2.id.bank_icon)
    ImageView mBankIcon;

    @BindView(R2.id.bank_name)
    TextView mBankName;

    @BindView(R2.id.max_money)
    TextView mMaxMoney;

    @BindView(R2.id.bank)
    LinearLayout mBank;

    @BindView(R2.id.bank_card)
    ImageView mBankCard;

    @BindView(R2.id.name)
    TextView mName;

    @BindView(R2.id.phone)
    EditText mPhone;

    @BindView(R2.id.code_input)
    EditText mCodeInput;

    @BindView(R2.id.get_code)
    TextView mGetCode;

    @BindView(R2.id.pay)
    Button mPay;
    /**
     * Set by CodeSendSubscriber; null means no code request has succeeded yet, and confirmPay then
     * refuses to proceed.
     */
    BaoFuPayResult payResult;
    /**
     * Holds the countdown running on mGetCode; each successful code request creates and starts a
     * new one.
     */
    CountDownTimer countDownTimer;

    @Autowired(name = "tradeNo")
    String tradeNo;

    @Autowired(name = "busType")
    String busType;

    @Override
    public int onBindLayout() {
        return R.layout.ac_pay_bao;
    }

    @Override
    protected void initView() {
        // Posting delays the gradient until after layout, so the title's measured width is known.
        if (mTitleDesc != null)
            mTitleDesc.post(new TitleGradientRunnable(this));

    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        setupLayout();
    }

    private void setupLayout() {
        // PayInfoSubscriber hands the response to setView.
        RxHelper.toSubscribe(PayRepository.getInstance().getBaoFuPayData(tradeNo, busType), new PayInfoSubscriber(this));
    }

    /**
     * The annotation uses R2 ids, which are constants allowed in annotations inside a library
     * module, while the body compares against R ids at runtime.
     */
    @OnClick({R2.id.pay_back, R2.id.get_code, R2.id.pay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pay_back) {
            finish();
        } else if (id == R.id.get_code) {
            getCode();
        } else if (id == R.id.pay) {
            confirmPay();
        }
    }

    public void getCode() {
        RxHelper.toSubscribe(PayRepository.getInstance().goToBaoFuPrePay(tradeNo, busType), new CodeSendSubscriber(this));
    }

    public void confirmPay() {
        if (payResult == null) {
            ToastUtils.showToast("请先获取验证码");
            return;
        }
        if (payResult == null || payResult.msgContent == null || TextUtils.isEmpty(payResult.msgContent.tradeNo)) {
            return;
        }
        // This local tradeNo comes from the code-request reply and shadows the field, so
        // confirmation uses that number rather than the one passed in by the intent.
        String tradeNo = payResult.msgContent.tradeNo;
        RxHelper.toSubscribe(PayRepository.getInstance().confirmBaoFuPay(mCodeInput.getText().toString().trim(), tradeNo)
                , new PaySuccessSubscriber(this));

    }

    public void setView(PayInformation information) {
        mMoney.setText(String.format("\uffe5%1$s", CommonUtils.formatMoney(information.money)));
        mOrderNo.setText("订单号：" + information.orderNo);
        mOrderTime.setText("订单时间：" + DateUtils.formatDateTime(information.orderTime));
        ImageLoader.getInstance().loadImage(this, information.bankImgUrl, mBankIcon);
        // An empty card name leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(information.bankCardName)) {
            mBankName.setText(information.bankCardName);
        }
        // The card number, after passing through maskTail, goes into the mMaxMoney view.
        mMaxMoney.setText(com.minovik.lib_common.util.CommonUtils.maskTail(information.bankCardNo));
        // Name and ID number are each masked before display and joined as name(id).
        String name = CommonUtils.maskEdges(information.realName) + "(" +
                CommonUtils.maskMiddle(information.idNo) + ")";
        mName.setText(name);
        mPhone.setText(information.userPhone);
    }

}
