/*
 * Identity check screen that sends an SMS code to the cached user's phone, then submits the typed
 * ID card number and code. onViewReady reads the arguments and the cached user, then shows a
 * masked phone number. The get-code and next buttons reach tryLoadData and verifyIdentity through
 * onClick. hasPwd and jumpFromWhere are kept only to be handed on by openDealPwdPage. disposable
 * holds any running subscription so that onDestroy can cancel it.
 */
package com.calnotra.lib_pay.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.widget.VerifyCodeTimer;
import com.calnotra.lib_pay.R;
import com.calnotra.lib_pay.R2;
import com.calnotra.lib_pay.net.api.PayRepository;

import io.reactivex.disposables.Disposable;

@Route(path = "/pay/CardVerifyFragment")
public class CardVerifyFragment extends BaseFragment {

	@BindView(R2.id.phone_num)
	TextView   mPhoneNum;
	@BindView(R2.id.code)
	EditText   mCode;
	@BindView(R2.id.card)
	EditText   mCard;
	@BindView(R2.id.get_code)
	TextView   mGetCode;
	@BindView(R2.id.next)
	TextView   mNext;
	private UserBean         userBean;
	Disposable disposable;
	private String  jumpFromWhere;
	private boolean hasPwd = false;
	private VerifyCodeTimer dialog;

	@Override public int getLayoutId() {
		return R.layout.fm_card_verify;
	}

	@Override protected void afterToolbarInit() {
		super.afterToolbarInit();
		super.mTitle.setText("身份验证");
	}

	/**
	 * A click on the code field itself falls through with no action. Next requires a non-empty
	 * trimmed code before calling verifyIdentity, which also checks the card number.
	 */
	@OnClick({R2.id.code, R2.id.get_code, R2.id.next}) public void onClick(View v) {
		int id = v.getId();
		if (id != R.id.code) {
			if (id == R.id.get_code) {
				tryLoadData();
			} else if (id == R.id.next) {
				if (!TextUtils.isEmpty(mCode.getText().toString().trim())) {
					verifyIdentity(mCard.getText().toString().trim(), mCode.getText().toString().trim());
				} else {
					ToastUtils.showToast("验证码不能为空");
				}
			}
		}
	}

	@Override public void loadData() {

	}

	@Override public boolean hasToolbar() {
		return true;
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Disposes whatever subscription has been stored in disposable, so it does not keep
		// running against a destroyed fragment's views.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	@Override public void initData() {
		super.initData();
		mCard.addTextChangedListener(new CardCodeWatcher(this));
		mCode.addTextChangedListener(new CardNumberWatcher(this));
	}

	@Override public void onViewReady() {
		super.onViewReady();
		hasPwd = getArguments().getBoolean("hasPwd");
		jumpFromWhere = getArguments().getString("jumpFromWhere");
		userBean = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
		// With no cached user, the phone text keeps its layout value, and tryLoadData later
		// refuses to request a code.
		if (null == userBean) {
			return;
		}
		if (TextUtils.isEmpty(userBean.userInfoDTO.phoneNo)) {
			ToastUtils.showToast("请先绑定手机号");
			getActivity().finish();
			return;
		}
		String phone = userBean.userInfoDTO.phoneNo;
		// show only the first three and last four digits
		try {
			// Keeps characters 0–2 and 7–10, so 13812345678 becomes 138****5678. A number shorter
			// than 11 characters throws on a substring call, and the catch shows a toast instead.
			phone = phone.substring(0, 3).intern() + "****" + phone.substring(7, 11).intern();
		} catch (StringIndexOutOfBoundsException e) {
			ToastUtils.showToast("电话号码有误");
		}

		String str = "请用" + phone + "接收验证码";
		mPhoneNum.setText(str);
	}
	public void tryLoadData() {
		// A code is requested only for a non-empty phone number of exactly 11 characters. The
		// purpose string and the three nulls are passed through as given.
		if (userBean != null && !TextUtils.isEmpty(userBean.userInfoDTO.phoneNo) && userBean.userInfoDTO.phoneNo.length() == 11) {
			RxHelper.toSubscribe(CommonLoader.getInstance()
							.getVerifyCode(userBean.userInfoDTO.phoneNo, "APP_UPDATE_TRADE_PASSWORD",
									null, null, null),
					new SendCodeSubscriber2(this));
		} else {
			ToastUtils.showToast("手机号格式错误");
		}
	}

	public void verifyIdentity(String card, String code) {
		// The code was already checked in onClick; the card number is checked only here, and both
		// must be non-empty before the request is subscribed.
		if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(card)) {
			RxHelper.toSubscribe(PayRepository.getInstance().checkNoAndMsg(card, code), new VerifySuccessSubscriber(this, code));
		} else {
			ToastUtils.showToast("身份证或验证码不能为空");
		}

	}

	/**
	 * Passes the code, hasPwd and jumpFromWhere under the same keys that
	 * DealPwdFragment.onViewReady reads from its arguments. DealPwdFragment opens through the
	 * single-fragment activity route named by FragmentPath.
	 */
	final void openDealPwdPage(String code) {
		ARouter.getInstance().build("/common/SingleFragmentActivity")
				.withString("FragmentPath", "/pay/DealPwdFragment")
				.withString("code", code)
				.withBoolean("hasPwd", hasPwd)
				.withString("jumpFromWhere", jumpFromWhere)
				.navigation();
	}
}
