/*
 * Screen shown after an identity check that displays a status line and the masked name and ID
 * number from its arguments. onViewReady reads a type argument: "success" and "stocks" each set
 * their own status text and go on to mask and show the name and number, while an empty or other
 * type leaves the views as laid out. Tapping complete posts a MessageEvent with code 7 and
 * finishes the host activity.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.event.MessageEvent;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;

@Route(path = "/mine/IdSuccessFragment")
public class IdSuccessFragment extends BaseFragment {

    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_STOCKS = "stocks";
    @BindView(R2.id.cancel)
    ImageView mCancel;
    @BindView(R2.id.status)
    TextView mStatus;
    @BindView(R2.id.confirm_name)
    TextView mConfirmName;
    @BindView(R2.id.confirm_card)
    TextView mConfirmCard;
    @BindView(R2.id.complete)
    Button mComplete;
    @BindView(R2.id.success)
    LinearLayout mSuccess;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.fm_id_success;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("认证成功");
    }

    @OnClick(R2.id.complete)
    public void onClick() {
        EventBusHelper.postEvent(new MessageEvent(7));
        mActivity.finish();
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        // getArguments() is used without a check, so this fragment must be created with an
        // arguments bundle.
        type = getArguments().getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (STATUS_SUCCESS.equals(type)) {
            mStatus.setText("认证成功");
        } else if (STATUS_STOCKS.equals(type)) {
            mStatus.setText("已认证");
        } else {
            return;
        }

        String name = getArguments().getString("name");
        String idNo = getArguments().getString("idNo");

        if (!TextUtils.isEmpty(name)) {
            try {
                // Over two characters keeps first and last with one asterisk between, e.g. "ABCD"
                // becomes "A*D"; two characters become first plus "*", e.g. "AB" to "A*"; one
                // character stays as is.
                if (name.length() > 2) {
                    name = name.substring(0, 1).intern() + "*" + name.substring(name.length() - 1, name.length()).intern();

                } else if (name.length() == 2) {
                    name = name.substring(0, 1).intern() + "*";
                }
                mConfirmName.setText(String.format(getResources().getString(R.string.identity_name), name));

            } catch (StringIndexOutOfBoundsException e) {
                ToastUtils.showToast("姓名有误");
            }

        }
        if (!TextUtils.isEmpty(idNo)) {
            try {
                // Keeps the first two and last two characters around fourteen asterisks, e.g.
                // "123456" becomes "12**************56"; a one-character number makes substring
                // throw, which the catch turns into an error toast.
                idNo = idNo.substring(0, 2).intern() + "**************" + idNo.substring(idNo.length() - 2, idNo.length()).intern();

                mConfirmCard.setText(String.format(getResources().getString(R.string.identity_id), idNo));

            } catch (StringIndexOutOfBoundsException e) {
                ToastUtils.showToast("身份证号码有误");
            }


        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

}
