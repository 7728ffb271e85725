/*
 * Shows the user's avatar, nickname, phone and address, and lets the user change the avatar and
 * the nickname. The avatar change runs through several steps: a permission request, then a chooser
 * dialog for camera or gallery, then onActivityResult with the picked media, then uploadAvatar,
 * which stores the path and asks the presenter for an upload token, then showToken, which
 * compresses and uploads the stored path. The address text is refreshed from an event that carries
 * a region map. The result is also saved to Hawk.
 */
package com.minovik.module_mine.page;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.utils.DialogUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.PermissionChecker;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.view.ChooseImageDialog;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.minovik.lib_interface.presenter.QiniuTokenPresenter;
import com.minovik.lib_interface.upload.ImageUploader;
import com.minovik.lib_picture.PictureHelper;
import com.minovik.lib_picture.PictureResults;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.bean.Region;
import com.minovik.module_mine.repository.MineRepository;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/PersonInfoFragment")
public class PersonInfoFragment extends BaseMvpFragment
    implements QiniuTokenContract.View2, ChooseImageDialog.ImageChooseListener {

  @BindView(R2.id.iv_avatar)
  ImageView mIvAvatar;
  @BindView(R2.id.rl_avatar)
  RelativeLayout mRlAvatar;
  @BindView(R2.id.tv_username)
  TextView mTvUsername;
  @BindView(R2.id.rl_username)
  RelativeLayout mRlUsername;
  @BindView(R2.id.tv_phone)
  TextView mTvPhone;
  @BindView(R2.id.rl_phone)
  RelativeLayout mRlPhone;
  @BindView(R2.id.tv_address)
  TextView mTvAddress;
  @BindView(R2.id.rl_address)
  RelativeLayout mRlAddress;
  /**
   * Request codes checked in onActivityResult. The picture selector results come in under codes 1
   * to 3, not under these.
   */
  private static final int REQUEST_CODE_AVATAR = 0x11;
  private static final int REQUEST_CODE_USERNAME = 0x22;
  /**
   * Replaced, not merged, every time an address event arrives.
   */
  private HashMap<String, Region> regionMap = new HashMap<>();
  /**
   * The only presenter returned from createPresenters, so the base class manages its lifecycle.
   */
  QiniuTokenPresenter presenter = new QiniuTokenPresenter();
  /**
   * Set by uploadAvatar and read later in showToken. The token response carries no path, so this
   * field links the two steps.
   */
  String avatarPath;
  ChooseImageDialog chooseImageDialog;
  UserBean userBean;
  /**
   * True only after takePhoto and false after chooseFromAlbum. handleSelectedMedia uses it to save
   * camera shots to the album.
   */
  boolean saveToAlbum = false;

  @Override
  public int getLayoutId() {
    return R.layout.fm_person_info;
  }

  @Override
  protected void afterToolbarInit() {
    super.afterToolbarInit();
    mTitle.setText("个人信息");
  }


  @Override
  protected IMvpPresenter[] createPresenters() {
    return new IMvpPresenter[]{
        presenter
    };
  }

  /**
   * Sends the new avatar value to the user info update, with null for the other argument.
   * AvatarUploadSubscriber receives the outcome together with the avatar string.
   */
  public void updateAvatar(String avatar) {
    RxHelper.toSubscribe(MineRepository.getInstance().updateUserInfo(avatar, null),
        new AvatarUploadSubscriber(this, avatar));
  }

  @Override
  public void takePhoto() {
    PictureHelper.create().crop(true).circleCrop(true).openCamera(getActivity());
    // The flag is set right after the camera opens. It is read only once the result returns in
    // onActivityResult.
    saveToAlbum = true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or empty result has no Intent, so nothing is handled for any request code.
    if (data == null) return;
    switch (requestCode) {
      // results of the picture selector
      case 1:
      case 2:
      case 3:
        List<LocalMedia> medias = PictureResults.obtainMediaList(data);
        handleSelectedMedia(medias);
        break;
      case REQUEST_CODE_AVATAR:
        // Takes the "filePath" extra and starts the same token-then-upload flow that picked media
        // use.
        String filePath = data.getStringExtra("filePath");
        uploadAvatar(filePath);
        break;
      case REQUEST_CODE_USERNAME:
        // Shows the "userName" extra returned by the nickname editor, whose launch passes
        // REQUEST_CODE_USERNAME.
        mTvUsername.setText(data.getStringExtra("userName"));
        break;
    }
  }

  @Override
  public void loadData() {
    // Reads the cached user object from Hawk under a fixed key. It is cast straight to UserBean
    // and dereferenced on the next line.
    userBean = (UserBean) com.orhanobut.hawk.Hawk
        .get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
    // Falls back to the default avatar drawable when there is no user info or the head image
    // string is empty.
    if (userBean.userInfoDTO != null && !TextUtils.isEmpty(userBean.userInfoDTO.headImg)) {
      ImageLoader.getInstance().loadCircleImageFragment(this, userBean.userInfoDTO.headImg, mIvAvatar);
    } else {
      mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
    }
    if (userBean.userInfoDTO != null && !TextUtils.isEmpty(userBean.userInfoDTO.phoneNo)) {
      mTvPhone.setText(userBean.userInfoDTO.phoneNo);
    }
    // An empty nickname leaves the username view as it was.
    if (!TextUtils.isEmpty(userBean.nickName)) {
      mTvUsername.setText(userBean.nickName);
    }
    if (!TextUtils.isEmpty(userBean.place)) {
      mTvAddress.setText(userBean.place);
    } else {
      // With no stored place, the address shows the "not set" text instead.
      mTvAddress.setText("未设置");
    }
  }

  @Override
  protected void onEvent(ValueHolder event) {
    super.onEvent(event);
    // 2: the chosen address changed
    if (event.getCode() == 2) {
      regionMap.clear();
      // The event value is cast to HashMap<String, Region>. This new map replaces the one that was
      // just cleared.
      regionMap = (HashMap<String, Region>) event.getValue();
      StringBuilder builder = new StringBuilder();
      // The names are joined in province, city, area order with no separator. For example,
      // {province: A, city: B} gives "AB", because a missing key is skipped.
      if (regionMap.containsKey("province")) {
        builder.append(regionMap.get("province").regionName);
      }
      if (regionMap.containsKey("city")) {
        builder.append(regionMap.get("city").regionName);
      }
      if (regionMap.containsKey("area")) {
        builder.append(regionMap.get("area").regionName);
      }
      mTvAddress.setText(builder.toString());
      // Saves the same joined string that is shown on screen under the "address_provincecityarea"
      // key.
      com.orhanobut.hawk.Hawk.put("address_provincecityarea", builder.toString());
    }
  }

  @OnClick({R2.id.rl_avatar, R2.id.rl_username, R2.id.rl_phone, R2.id.rl_address})
  public void onClick(View view) {
    int id = view.getId();
    // Four rows are bound to this method, but only the avatar and username ids lead to an action.
    // Clicks on the phone or address row run no branch.
    if (id == R.id.rl_avatar) {
      checkPermissionAndChooseImage();
    } else if (id == R.id.rl_username) {
      openUpdateNickname();
    }
  }

  private void showLogoutDialog() {
    // Uses the host activity's support fragment manager. PersonInfoLogoutListener handles the
    // confirm choice.
    FragmentActivity activity = super.mActivity;
    DialogUtils.showConfirmDialog(activity, activity.getSupportFragmentManager(), "退出登录",
        "您确定要退出登录吗？", new PersonInfoLogoutListener(this));
  }

  /**
   * Starts the nickname editor with the current text trimmed. The request code matches the
   * REQUEST_CODE_USERNAME case in onActivityResult.
   */
  private void openUpdateNickname() {
    ARouter.getInstance()
        .build("/common/SingleFragmentActivity")
        .withString("FragmentPath", "/mine/UpdateUserInfoFragment")
        .withString("userName", mTvUsername.getText().toString().trim())
        .withString("UpdateType", "NICK_NAME")
        .navigation(super.mActivity, REQUEST_CODE_USERNAME);
  }

  // Opens the address chooser
  private void openAddressChooser() {
    // No request code is given. The chosen address comes back through the code 2 event in onEvent,
    // not through onActivityResult.
    ARouter.getInstance()
        .build("/common/SingleFragmentActivity")
        .withString("FragmentPath", "/mine/ChooseAddressFragment")
        .navigation();
  }

  /**
   * The dialog is created lazily and reused. If it is already added, it is dismissed first so that
   * show does not add the same fragment twice.
   */
  final void showChooseImageDialog() {
    if (chooseImageDialog == null) {
      chooseImageDialog = new ChooseImageDialog(this);
    }
    if (chooseImageDialog.isAdded()) {
      chooseImageDialog.dismiss();
    }
    chooseImageDialog.show(getFragmentManager(), "chooseImage");
  }


  private void handleSelectedMedia(List<LocalMedia> medias) {
    // Only the first selected item is used. A null or empty list returns without any message.
    if (medias == null || medias.size() == 0) return;
    LocalMedia localMedia = medias.get(0);
    if (localMedia != null) {
      String path;
      // Picks the compressed path first, then the cropped path, then the original. The original is
      // saved to the album only in the first two cases, and only when the photo came from the
      // camera.
      if (localMedia.isCompressed()) {
        path = localMedia.getCompressPath();
        if (saveToAlbum) {
          PictureHelper.saveToAlbum(getContext(), localMedia.getPath());
        }

      } else if (localMedia.isCut()) {
        path = localMedia.getCutPath();
        if (saveToAlbum) {
          PictureHelper.saveToAlbum(getContext(), localMedia.getPath());
        }
      } else {
        path = localMedia.getPath();
      }
      uploadAvatar(path);
    } else {
      // A null first item shows an error toast, and nothing is uploaded.
      ToastUtils.showToast("选择图片异常");
    }
  }

  @Override
  public void chooseFromAlbum() {
    PictureHelper.create()
        .singleSelect(true)
        .crop(true)
        .circleCrop(true)
        .showCamera(false)
        .openGallery(getActivity());
    // Gallery picks are already on the device, so saving to the album is turned off for this flow.
    saveToAlbum = false;
  }

  public void uploadAvatar(String path) {
    // The path must be stored before the token request, because showToken reads it when the
    // response arrives.
    avatarPath = path;
    presenter.requestToken();
  }

  /**
   * Storage and camera permissions are requested together. PersonInfoRefreshCallback decides what
   * follows.
   */
  private void checkPermissionAndChooseImage() {
    PermissionChecker.requestPermissions(super.mActivity, getChildFragmentManager(), "permission_type_image",
        new PersonInfoRefreshCallback(this),
        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
  }


  @Override
  public void showToken(QiniuTokenBean data) {
    // Compresses and uploads the stored avatarPath using the token from the response.
    // PersonInfoUploadListener receives the upload result.
    ImageUploader.compressAndUpload(getContext(), 900, avatarPath, 0, null, data.token,
        new PersonInfoUploadListener(this));
  }

  @Override
  public void showTokenError(String code, String message) {

  }

  @Override
  public LifecycleProvider getRxLifecycle() {
    // The fragment itself serves as the lifecycle provider handed back to the presenter contract.
    return this;
  }

  @Override
  public boolean hasToolbar() {
    return true;
  }
}
