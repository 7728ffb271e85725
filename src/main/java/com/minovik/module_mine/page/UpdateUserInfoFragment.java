/*
 * Lets the user edit a nickname. The field starts with the injected userName, and the toolbar's
 * right text saves through UpdateUserInfoSaveListener. updateUserInfo sends the new nickname
 * through MineRepository, and UpdateNickNameSubscriber receives the outcome.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.repository.MineRepository;

@Route(path = "/mine/UpdateUserInfoFragment")
public class UpdateUserInfoFragment extends BaseFragment {
    final public static int UPDATE_INFO_CODE=1100;
    @BindView(R2.id.edit)
    EditText mEdit;
    @BindView(R2.id.close)
    ImageView mClose;

    @Autowired(name = "UpdateType")
    String updateType;
    @Autowired(name = "userName")
    String userName;

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_set_name;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        // Only "NICK_NAME" sets a title; any other type keeps the toolbar's default title.
        if (updateType.equals("NICK_NAME")) {
            mTitle.setText("修改昵称");
        }
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("保存");
        // The save action is attached after the base class has built the toolbar, since mRightText
        // comes from it.
        mRightText.setOnClickListener(new UpdateUserInfoSaveListener(this));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // An empty or missing name puts the placeholder text into the field as editable content.
        if (!TextUtils.isEmpty(userName)) {
            mEdit.setText(userName);
        } else {
            mEdit.setText("未设置");
        }
        // The close icon clears the whole field.
        mClose.setOnClickListener(v -> mEdit.setText(""));
    }

    @Override
    public void loadData() {

    }
    final void updateUserInfo(String nickname){

        // The first repository argument is null and only the nickname is sent. The subscriber also
        // receives the nickname.
        RxHelper.toSubscribe(MineRepository.getInstance().updateUserInfo(null,nickname),new UpdateNickNameSubscriber(this,nickname));
    }
}
