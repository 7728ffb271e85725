/*
 * Six-digit trade password entry driven by an on-screen keypad. Keypad cells append to inputPwd,
 * and refreshPwdDots mirrors its length in six dot images. onPwdComplete then advances the mode:
 * VERIFY checks the old password, FIRST stores a new one, and SECOND compares the repeat and
 * submits it. onViewReady must run before any key press, because it reads the arguments, picks the
 * starting mode, fills pwdImages and builds the keypad.
 */
package com.calnotra.lib_pay.page;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.net.rx.RxHelper;
import com.calnotra.lib_pay.R;
import com.calnotra.lib_pay.R2;
import com.calnotra.lib_pay.net.api.PayRepository;
import com.calnotra.lib_pay.view.DividerGridItemDecoration;
import com.calnotra.lib_pay.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/pay/DealPwdFragment")
public class DealPwdFragment extends BaseFragment {

	@BindView(R2.id.title)
	TextView             mTitle;
	@BindView(R2.id.recyclerView)
	RecyclerView         mRecyclerView;
	@BindView(R2.id.one)
	ImageView            mOne;
	@BindView(R2.id.two)
	ImageView            mTwo;
	@BindView(R2.id.three)
	ImageView            mThree;
	@BindView(R2.id.four)
	ImageView            mFour;
	@BindView(R2.id.five)
	ImageView            mFive;
	@BindView(R2.id.six)
	ImageView            mSix;
	@BindView(R2.id.pwd_frame)
	LinearLayout         mPwdFrame;
	@BindView(R2.id.forget_deal_pwd)
	TextView             mForgetDealPwd;
	private KeyBroadAdapter  adapter;
	private static final String TAG = "DealPwdFragment";
	private Animation shakeAnim;
	String jumpFromWhere;

	/**
	 * Digits typed so far, never longer than six. It is cleared after each completed entry except
	 * a matching confirmation.
	 */
	String inputPwd = "";

	boolean hasPwd = false;

	@Override public int getLayoutId() {
		return R.layout.fm_deal_pwd;
	}

	@Override protected void afterToolbarInit() {
		super.afterToolbarInit();
		super.mTitle.setText("交易密码");
	}

	@Override public void loadData() {

	}

	@Override public boolean hasToolbar() {
		return true;
	}

	private List<ImageView> pwdImages = new ArrayList<>();

	/**
	 * Needs shakeAnim, which onViewReady loads last.
	 */
	public void showWrongPassword() {
		mTitle.setText("密码错误，请重新输入");
		mTitle.startAnimation(shakeAnim);
	}

	/**
	 * mode starts as VERIFY when a password already exists and as FIRST otherwise; SUCCESS ends
	 * input.
	 */
	private static final String MODE_FIRST   = "FIRST", MODE_SECOND = "SECOND", MODE_VERIFY = "VERIFY", MODE_SUCCESS = "SUCCESS";
	String       mode;
	private      String firstPwd  = "";
	private      String code;
	String oldPwd = "";

	// keypad labels; "" is the blank cell, "-1" the delete key
	private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1"};
	private List<String> keyList;

	public void onPwdComplete() {
		// inputPwd is cleared right after the request is built. The six digits were already passed
		// in as the argument, so the check still receives them.
		if (mode.equals(MODE_VERIFY)) {
			verifyOldPwd(inputPwd);
			inputPwd = "";
			refreshPwdDots();
		} else if (mode.equals(MODE_FIRST)) {
			firstPwd = inputPwd;
			inputPwd = "";
			mode = MODE_SECOND;
			mTitle.setText("请再次输入交易密码");
			refreshPwdDots();
		} else if (mode.equals(MODE_SECOND)) {
			// On a match, inputPwd stays at six digits because submitTradePwd hashes it. In
			// SUCCESS further presses add nothing, and onPwdComplete does nothing.
			if (firstPwd.equals(inputPwd)) {
				submitTradePwd();
				mode = MODE_SUCCESS;
			} else {
				mTitle.setText("请重新输入交易密码");
				ToastUtils.showToast("两次输入密码不同");
				inputPwd = "";
				refreshPwdDots();
				// A mismatch restarts at FIRST, and firstPwd is overwritten by the next completed
				// entry.
				mode = MODE_FIRST;
			}
		}
	}

	public void initKeyboard() {
		// Three columns over twelve keys give four rows. Nested scrolling is off so the keypad
		// does not scroll with its parent.
		FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(mGridLayoutManager);
		mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
		adapter = new KeyBroadAdapter();
		mRecyclerView.setAdapter(adapter);
	}

	public void refreshPwdDots() {
		// Fills the first inputPwd.length() dots and clears the rest. With "123", dots 0–2 are
		// filled and dots 3–5 are blank.
		for (int i = 0; i < pwdImages.size(); i++) {
			if (i < inputPwd.length()) {
				pwdImages.get(i).setImageResource(R.drawable.bg_deal_pwd_select);
			} else {
				pwdImages.get(i).setImageBitmap(null);
			}
		}
	}

	public void submitTradePwd() {
		// Empty values are sent as "" and others are hashed with CommonUtils.md5. oldPwd stays ""
		// unless it is assigned elsewhere, and the type is TRADE_PWD.
		RxHelper.toSubscribe(PayRepository.getInstance()
						.updateAllPwd(TextUtils.isEmpty(inputPwd) ? "" : CommonUtils.md5(inputPwd), TextUtils.isEmpty(code) ? "" : code, TextUtils.isEmpty(oldPwd) ? "" : CommonUtils.md5(oldPwd), "TRADE_PWD"),
				new PwdSetSubscriber(this));
	}

	public void verifyOldPwd(String oldPwd) {
		// The password is hashed for the check, while PwdFirstSubscriber receives the plain value.
		RxHelper.toSubscribe(PayRepository.getInstance()
						.checkAllPwd(CommonUtils.md5(oldPwd), "TRADE_PWD"),
				new PwdFirstSubscriber(this, oldPwd));
	}

	@Override public void onViewReady() {
		super.onViewReady();
		keyList = new ArrayList<>();
		// Arrays.asList gives a fixed-size list backed by KEYS, so adapter positions equal KEYS
		// indexes.
		keyList = Arrays.asList(KEYS);
		hasPwd = getArguments().getBoolean("hasPwd");
		jumpFromWhere = getArguments().getString("jumpFromWhere");
		code = getArguments().getString("code");
		// The order here is the dot order, since refreshPwdDots fills index 0 first.
		pwdImages.add(mOne);
		pwdImages.add(mTwo);
		pwdImages.add(mThree);
		pwdImages.add(mFour);
		pwdImages.add(mFive);
		pwdImages.add(mSix);
		if (hasPwd) {
			mForgetDealPwd.setVisibility(View.VISIBLE);
			mode = MODE_VERIFY;
			mTitle.setText("请输入旧的交易密码");
		} else {
			mForgetDealPwd.setVisibility(View.GONE);
			mode = MODE_FIRST;
			mTitle.setText("请输入交易密码");
		}
		mForgetDealPwd.setOnClickListener(new NextStepClickListener(this));
		initKeyboard();
		shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.password_translate);
	}

	/**
	 * Adapter over keyList: positions 9 and 11 use the delete layout, and all others are digit
	 * keys.
	 */
	public class KeyBroadAdapter extends RecyclerView.Adapter {
		private static final int TYPE_KEY    = 0;
		private static final int TYPE_BLANK  = 1;
		private static final int TYPE_DELETE = 2;
		final DealPwdFragment owner = DealPwdFragment.this;

		public void appendDigit(String digit) {
			// Digits past six are dropped. The sixth digit both fills the last dot and triggers
			// onPwdComplete, which usually clears inputPwd again.
			if (inputPwd.length() < 6) {
				inputPwd += digit;
			}
			refreshPwdDots();
			if (inputPwd.length() == 6) {
				onPwdComplete();
			}
		}

		public String getItem(int pos) {
			return keyList.get(pos);
		}
		@Override public int getItemCount() {
			return keyList.size();
		}

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_KEY) {
				return new KeyBroadHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_key_broad_item, parent, false));
			} else if (viewType == TYPE_BLANK) {
				return new DeleteHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_key_broad_delete_item, parent, false));
			} else if (viewType == TYPE_DELETE) {
				return new DeleteHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_key_broad_delete_item, parent, false));
			}
			// getItemViewType returns only the three handled types; onBindViewHolder still
			// tolerates a null holder.
			return null;
		}

		@Override public int getItemViewType(int position) {
			// Position 9 is the blank "" cell and position 11 the "-1" delete key in KEYS.
			if (position == 9) {
				return TYPE_BLANK;
			}
			if (position == 11) {
				return TYPE_DELETE;
			} else {
				return TYPE_KEY;
			}
		}

		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder == null) return;
			final String key;
			key = getItem(position);
			if (holder instanceof KeyBroadHolder) {
				((KeyBroadHolder) holder).num.setText(key);
				((KeyBroadHolder) holder).num.setOnClickListener(new KeyClickListener(this, key));
			} else if (holder instanceof DeleteHolder) {
				((DeleteHolder) holder).delete.setBackgroundColor(getResources().getColor(R.color.color_f0));
				// Blank and delete share DeleteHolder, so the key decides: only "-1" gets the
				// delete icon, and the blank clears its image. Both get the same background and a
				// DeleteKeyClickListener carrying their key.
				if (key.equals("-1")){
					((DeleteHolder) holder).deleteIcon.setImageResource(R.mipmap.ic_delete);
				}else{
					((DeleteHolder) holder).deleteIcon.setImageBitmap(null);
				}
				((DeleteHolder) holder).delete.setOnClickListener(new DeleteKeyClickListener(this, key));
			}
		}
	}

	/**
	 * Digit-key holder; ButterKnife.bind fills num through
	 * DealPwdFragment$KeyBroadHolder_ViewBinding.
	 */
	public class KeyBroadHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.num)
		TextView num;

		public KeyBroadHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holder for both the blank cell and the delete key, filled through
	 * DealPwdFragment$DeleteHolder_ViewBinding.
	 */
	public class DeleteHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.iv_delete)
		ImageView deleteIcon;
		@BindView(R2.id.delete)
		FrameLayout      delete;
		public DeleteHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
