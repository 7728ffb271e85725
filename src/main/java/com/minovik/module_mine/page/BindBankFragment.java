/*
 * Binds a bank card in two steps. submitVerify checks the form and pre-binds the card through
 * MineRepository. tryLoadData refuses to continue until bindCode is set, then confirms with
 * bindCode.unique_code and the entered SMS code. Bank, province and city come from option pickers
 * fed by repository lookups. provinceIndex carries the chosen province into the city lookup.
 * Holder name, id number and phone come from the fragment arguments, and the id number and name
 * are shown masked.
 */
package com.minovik.module_mine.page;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.widget.ColoredLinkSpan;
import com.minovik.lib_common.widget.VerifyCodeTimer;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.bean.BindBankCode;
import com.minovik.module_mine.bean.Region;
import com.minovik.module_mine.repository.MineRepository;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/BankCartFragment2")
public class BindBankFragment extends BaseFragment {

    /**
     * Values for status; onViewReady starts it at STATUS_VERIFY.
     */
    private static final String STATUS_VERIFY = "STATUS_VERIFY";
    private static final String STATUS_SUCCESS = "STATUS_SUCCESS";
    @BindView(R2.id.tv_baofu_agreement)
    TextView mTvBaofuAgreement;

    @BindView(R2.id.claim_agreement_ll)
    LinearLayout mClaimAgreementLl;
    @BindView(R2.id.claim_agreement_chckB)
    CheckBox mClaimAgreementChckB;

    @BindView(2131427372)
    LinearLayout mBankContainer;

    @BindView(R2.id.cart_num)
    EditText mCartNum;
    @BindView(R2.id.bank)
    TextView mBank;
    @BindView(R2.id.address)
    EditText mAddress;
    @BindView(R2.id.province)
    TextView mProvince;
    @BindView(R2.id.city)
    TextView mCity;
    @BindView(R2.id.phone_num)
    EditText mPhoneNum;
    @BindView(R2.id.code)
    EditText mCode;
    @BindView(R2.id.get_code)
    TextView mGetCode;

    @BindView(R2.id.next)
    TextView mNext;

    @BindView(R2.id.bind)
    LinearLayout mBind;
    @BindView(R2.id.success)
    FrameLayout mSuccess;

    @BindView(R2.id.name)
    TextView mName;
    @BindView(R2.id.cart)
    TextView mCart;
    @BindView(R2.id.textView3)
    TextView mTextView3;

    @BindView(R2.id.bank_pop)
    ImageView mBankPop;
    @BindView(R2.id.province_pop)
    ImageView mProvincePop;
    @BindView(R2.id.city_pop)
    ImageView mCityPop;

    /**
     * Cancelled in onDestroy when set, so a running countdown does not keep ticking after the
     * fragment is gone.
     */
    VerifyCodeTimer countDownTimer;

    /**
     *  用户本人的账户信息
     */
    private UserBean user;
    String status;
    private String cardId;
    private String name;
    private String phone;
    ArrayList<String> bankNames = new ArrayList<>();

    /**
     * Result of the pre-bind step. Nothing in this class assigns it, so it is filled by a callback
     * class, and until then tryLoadData stops at its first check.
     */
    BindBankCode bindCode;
    /**
     * -1 means no province has been chosen, and the city picker is blocked. Otherwise it is passed
     * as the parent id for the city region request.
     */
    int provinceIndex = -1;


    /**
     * Uses mCartNum's window token to close the soft keyboard before the bank list loads, so the
     * keyboard does not cover the picker. It is skipped once the view is unbound.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) super.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() && mCartNum != null) {
            inputManager.hideSoftInputFromWindow(mCartNum.getWindowToken(), 0);
        }
    }

    final void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_bank_cart2;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Nothing is fetched up front; every request starts from a user action.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        super.mTitle.setText("绑定银行卡");
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast. The address sent is
     * province, city and branch text joined with no separator; for example A, B and C give ABC.
     */
    public void tryLoadData() {

        if (bindCode == null) {
            ToastUtils.showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(mCartNum.getText().toString())) {
            showToast("请输入完整银行卡号");
            return;
        }
        if (TextUtils.isEmpty(mBank.getText().toString())) {
            showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(mAddress.getText().toString())) {
            showToast("请输入银行支行");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
            return;
        }

        if (TextUtils.isEmpty(mProvince.getText().toString().trim())) {
            showToast("请输入省份");
            return;
        }
        if (TextUtils.isEmpty(mCity.getText().toString().trim())) {
            showToast("请输入市");
            return;
        }

        // Agreement acceptance is read from the view's selected flag, which onClick toggles, not
        // from its checked state.
        if (!mClaimAgreementChckB.isSelected()) {
            showToast("请阅读并确认'宝付用户认证支付服务协议'");
            return;
        }

        RxHelper.toSubscribe(MineRepository.getInstance().confirmBindBankCard(bindCode.unique_code, mCode.getText().toString().trim(),
                mCartNum.getText().toString().trim(),
                mBank.getText().toString().trim(),
                mProvince.getText().toString().trim() + mCity.getText().toString().trim() + mAddress.getText().toString().trim(),
                name,mPhoneNum.getText().toString().trim()), new BindBankSuccessSubscriber(this));
    }

    @OnClick({R2.id.bank_pop, R2.id.ll_select_bank, R2.id.province, R2.id.city, R2.id.province_pop
            , R2.id.city_pop, R2.id.claim_agreement_chckB, R2.id.next})
    public void onClick(View v) {
        int id = v.getId();
        // Bank, province and city each have two tap targets. Provinces are requested with the
        // fixed parent id 1, and cities need a province first.
        if (id == R.id.bank_pop || id == R.id.ll_select_bank) {
            hideKeyboard();
            RxHelper.toSubscribe(MineRepository.getInstance().getBankList(), new BindBankListSubscriber((this)));
        } else if (id == R.id.province_pop || id == R.id.province) {
            loadRegions(1, true);
        } else if (id == R.id.city_pop || id == R.id.city) {
            if (provinceIndex == -1)
                ToastUtils.showToast("请先选择省份");
            else
                loadRegions(provinceIndex, false);
        } else if (id == R.id.claim_agreement_chckB) {
            mClaimAgreementChckB.setSelected(!mClaimAgreementChckB.isSelected());
        } else if (id == R.id.next) {
            tryLoadData();
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The body is empty and super is not called, so activity results are not passed on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        user = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        status = STATUS_VERIFY;
        // getArguments() must be non-null, or this throws. The fragment relies on cardId, name and
        // phone being supplied when it is created.
        cardId = getArguments().getString("cardId");
        name = getArguments().getString("name");
        phone = getArguments().getString("phone");

        if (!TextUtils.isEmpty(phone))
            mPhoneNum.setText(phone);

        // The get-code tap is wired here rather than through @OnClick.
        mGetCode.setOnClickListener(new BindBankPhoneClickListener(this));

        try {
            // Shows the first 3 and last 4 characters around 11 asterisks. A value shorter than 4
            // makes substring throw, and the catch then shows it unmasked.
            if (!TextUtils.isEmpty(cardId)) {
                String prev = cardId.substring(0, 3);
                String end = cardId.substring(cardId.length() - 4, cardId.length());
                mCart.setText(prev + "***********" + end);
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(cardId))
                mCart.setText(cardId);
        }

        // Masks all but the last character, so a three-character name becomes two asterisks plus
        // its last character. A one-character name is shown as is.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() <= 1)
                mName.setText(name);
            else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < name.length() - 1; i++) {
                    sb.append("*");
                }
                sb.append(name.substring(name.length() - 1));
                mName.setText(sb.toString());
            }
        }


        // Next starts disabled, and the checkbox's checked-change listener is attached right
        // after.
        mNext.setEnabled(false);
        mClaimAgreementChckB.setOnCheckedChangeListener(new BindBankCheckedListener(this));

        String text = getResources().getString(R.string.baofu_agreement);
        String url =  ApiConfig.HttpUrlConfig.server_H5_url + ApiConfig.protocol.baofuProtocol;
        SpannableString spannableString = new SpannableString(text);

        ColoredLinkSpan new1 = new ColoredLinkSpan(getContext(), url,
                "#108EE9", false);

        // The link spans from index 7 to the end of the string resource, so the text must be at
        // least 7 characters long or setSpan throws. LinkMovementMethod makes the span respond to
        // taps.
        spannableString.setSpan(new1,  7, text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvBaofuAgreement.setText(spannableString);
        mTvBaofuAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Pre-bind step. Only the phone field is checked for emptiness; the phoneNo argument is sent
     * as passed.
     */
    public void submitVerify(String phoneNo) {
        if (TextUtils.isEmpty(mCartNum.getText().toString())) {
            ToastUtils.showToast("请输入完整的银行卡号");
            return;
        }

        // cardId comes from the arguments rather than user input, so this toast appears only when
        // the creator left it out.
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showToast("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入持卡人姓名");
            return;
        }

        if (TextUtils.isEmpty(mPhoneNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(mProvince.getText().toString().trim())) {
            ToastUtils.showToast("请选择省份");
            return;
        }

        if (TextUtils.isEmpty(mCity.getText().toString().trim())) {
            ToastUtils.showToast("请输入市区");
            return;
        }
        RxHelper.toSubscribe(MineRepository.getInstance().preBindBankCard(mCartNum.getText().toString().trim(),
                cardId, name, phoneNo), new BindBankCodeSubscriber(this));
    }

    /**
     * Shows the loading view. isProvince tells the subscriber which level was loaded.
     */
    private void loadRegions(int parentId, boolean isProvince) {
        showLoadingView();
        RxHelper.toSubscribe(MineRepository.getInstance()
                .getRegions(parentId), new BindBankRegionSubscriber(this,isProvince));
    }

    /**
     * Static bridge so callback classes can open the bank picker.
     */
    static void showCityPickerFor(BindBankFragment fragment, ArrayList list) {
        fragment.showBankPicker(list);
    }

    /**
     * Both the labels and the Region list are given to BindBankProvincePickListener, so it can
     * look up the chosen region. The trailing 6 is passed to PickerUtils as written.
     */
    final void showPicker(List<String> options, List<Region> regions, boolean isProvince) {
        PickerUtils.showOptionsPicker(super.mActivity, new BindBankProvincePickListener(this,isProvince,regions,options),
                options, 6);

    }

    /**
     * Opens a single-column picker over the given bank names; BindBankPickListener receives the
     * choice.
     */
    final void showBankPicker(ArrayList<String> listArea) {
        PickerUtils.showOptionsPicker(super.mActivity, new BindBankPickListener(this,listArea), listArea);
    }
}
