/*
 * Identity-verification form: tapping next strips spaces from the name and card number, validates
 * them and, if they pass, submits them through the repository with an IdSuccessSubscriber handling
 * the reply. The card number travels through the idCard field, so onClick must set it before
 * calling verifyIdentity. Text watchers are attached to both inputs once the view is ready.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.repository.MineRepository;

@Route(path = "/mine/IdentityCardFragment")
public class IdentityCardFragment extends BaseFragment {

    @BindView(R2.id.name)
    EditText mName;
    @BindView(R2.id.card)
    EditText mCard;
    @BindView(R2.id.next)
    TextView mNext;
    String idCard;

    @Override
    public int getLayoutId() {
        return R.layout.fm_identity_card;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("实名认证");
    }

    /**
     * 验证身份
     *
     * @param name
     */
    public void verifyIdentity(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("信息输入不完整！");
            return;
        }
        // Upper-casing before the alphanumeric check means a lowercase letter in the number passes
        // and is sent as uppercase.
        idCard = idCard.toUpperCase();
        // Length counts chars, so e.g. a 9-character name is refused here before the character-set
        // checks.
        if (name.length() < 1 || name.length() > 8) {
            ToastUtils.showToast("姓名为1-8位中文");
            return;
        }
        if (!CommonUtils.isChineseOnly(name) || !CommonUtils.isAlphanumeric(idCard)) {
            ToastUtils.showToast("姓名或身份证号格式不正确！");
            return;
        }

        RxHelper.toSubscribe(MineRepository.getInstance().certifyIdentity(name, idCard), new IdSuccessSubscriber(this, name));

    }

    @OnClick(R2.id.next)
    public void onClick() {
        // replaceAll removes inner spaces too, so "1101 0119" becomes "11010119".
        idCard = mCard.getText().toString().trim().replaceAll(" ", "");
        verifyIdentity(mName.getText().toString().trim().replaceAll(" ", ""));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        mName.addTextChangedListener(new IdentityCardNameWatcher(this));
        mCard.addTextChangedListener(new IdentityCardCardWatcher(this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
