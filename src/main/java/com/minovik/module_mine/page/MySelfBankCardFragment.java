/*
 * Bank-card screen that requests the card list through the repository whenever data loads and
 * again on a ValueHolder event with code 9, with BankCardSubscriber handling the result. The card
 * id, bank name and phone from the arguments decide the add-card action: with a card id they are
 * passed to the /mine/BankCartFragment2 page in the single-fragment host, without one that page
 * opens with no extras. The update button only shows a contact-support toast.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.repository.MineRepository;

@Route(path = "/mine/MySelfBankCardFragment")
public class MySelfBankCardFragment extends BaseFragment {

    @BindView(R2.id.update)
    TextView mUpdate;
    @BindView(R2.id.bang_icon)
    ImageView mBangIcon;
    @BindView(R2.id.bank)
    TextView mBank;
    @BindView(R2.id.address)
    TextView mAddress;
    @BindView(R2.id.bank_container)
    LinearLayout mBankContainer;
    @BindView(R2.id.add_bank)
    LinearLayout mAddBank;
    /**
     * Set from the arguments in onViewReady; a non-empty cardId is what makes the add action
     * forward all three values.
     */
    private String cardId;
    private String bankName;
    private String phone;

    private void tryLoadData() {
        RxHelper.toSubscribe(MineRepository.getInstance().getBankCardList(), new BankCardSubscriber(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_bank_myself;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("我的银行卡");
    }

    @OnClick({R2.id.update, R2.id.add_bank})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.update) {
            ToastUtils.showToast("请联系客服");
        } else if (id == R.id.add_bank) {
            if (!TextUtils.isEmpty(cardId)) {
                ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", "/mine/BankCartFragment2")
                        .withString("name", bankName)
                        .withString("cardId", cardId)
                        .withString("phone", phone)
                        .navigation();
            } else {
                ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", "/mine/BankCartFragment2").navigation();
            }
        }
    }

    @Override
    public void loadData() {
        tryLoadData();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // getArguments() is used unchecked, so a bundle is required; a missing cardId key leaves
        // null, which picks the no-extras branch.
        cardId = getArguments().getString("cardId");
        bankName = getArguments().getString("name");
        phone = getArguments().getString("phone");
    }

    @Override
    protected void onEvent(ValueHolder event) {
        super.onEvent(event);
        // Only code 9 triggers a reload of the list; other codes get just the base handling.
        if (event.getCode() == 9) {
            tryLoadData();
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
