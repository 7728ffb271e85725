/*
 * Collects a farm settlement application, either company or individual, and posts it as JSON. Each
 * image slot's click sets imageIndex and the picker options, then asks for camera and storage
 * permission. The picked file sets pickedImagePath and requests an upload token; showToken
 * forwards imageIndex to the handler, and setImageUrl stores the resulting URL in that slot's
 * field. The area comes from prefilled application data, a delayed location fix, or an event from
 * the address page. imageIndex is shared state and must not change between the click and the
 * token's arrival, or the URL lands in the wrong slot.
 */
package com.minovik.module_home.view.farmsettlement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.PermissionChecker;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.view.ChooseImageDialog;
import com.minovik.lib_common.widget.LinkSpan;
import com.minovik.lib_common.widget.RoundImageView;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.mvp.contract.LocationContract;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.minovik.lib_interface.listener.OnUploadListener;
import com.minovik.lib_interface.presenter.LocationPresenter;
import com.minovik.lib_interface.presenter.QiniuTokenPresenter;
import com.minovik.lib_picture.PictureHelper;
import com.minovik.lib_picture.PictureResult;
import com.minovik.module_home.R;
import com.minovik.module_home.R2;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.bean.FarmerApplyVo;
import com.minovik.module_home.repository.HomeRepository;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 农场主入驻申请
 */
@Route(path = "/home/FarmSettlementApplyFm")
public class FarmSettlementApplyFm extends BaseMvpFragment implements
    ChooseImageDialog.ImageChooseListener,
    OnOptionsSelectListener,
    QiniuTokenContract.IView,
    AMapLocationListener,
    LocationContract.IView {
  
  /**
   * Created lazily on first use and reused; showChooseImageDialog dismisses it first if it is
   * already added.
   */
  private ChooseImageDialog chooseImageDialog;
  /**
   * Created once and reused; showExampleDialog swaps its text and picture before each show.
   */
  private FarmSettlementExampleDialog exampleDialog;
  
  @BindView(R2.id.looke_authorize)
  TextView mLookeAuthorize;
  @BindView(R2.id.image_lience)
  RoundImageView mImageLience;
  @BindView(R2.id.looke_lience)
  TextView mLookeLience;
  @BindView(R2.id.image_authorize)
  RoundImageView mImageAuthorize;
  @BindView(R2.id.tv_submit)
  TextView mTvSubmit;
  /**
   * Holds the company-only inputs; onOptionsSelect and fillExistingData switch between this layout
   * and mLayoutMessgPerson.
   */
  @BindView(R2.id.layout_message)
  LinearLayout mLayoutMessg;
  @BindView(R2.id.layout_message_person)
  LinearLayout mLayoutMessgPerson;
  @BindView(R2.id.id_face)
  ImageView mIdFace;
  @BindView(R2.id.id_back)
  ImageView mIdBack;
  @BindView(R2.id.id_face_person)
  ImageView mIdFacePerson;
  @BindView(R2.id.id_back_person)
  ImageView mIdBackPerson;
  @BindView(R2.id.ed_unified_code)
  EditText mEdUnifiedCode;
  @BindView(R2.id.ed_name)
  EditText mEdName;
  @BindView(R2.id.ed_id)
  EditText mEdId;
  @BindView(R2.id.tv_shop_name)
  EditText mTvShopName;
  @BindView(R2.id.tv_area)
  TextView mTvArea;
  @BindView(R2.id.layout_area)
  LinearLayout mLayoutArea;
  @BindView(R2.id.tv_agreement)
  TextView mTvAgreement;
  @BindView(R2.id.tv_type)
  TextView mTvType;
  @BindView(R2.id.layout_type)
  LinearLayout layoutType;
  @BindView(R2.id.ed_name_person)
  EditText mEdNamePerson;
  @BindView(R2.id.ed_id_person)
  EditText mEdIdPerson;
  @BindView(R2.id.scrollView)
  NestedScrollView mScrollView;
  /**
   * Its selected state acts as the checked flag: onClick toggles it, and validateAndSubmit reads
   * it only when haveAgreement is true.
   */
  @BindView(R2.id.checkbox)
  ImageView mCheckBox;
  @BindView(R2.id.layout_agreement)
  LinearLayout mLayoutAgreenment;
  
  /**
   * Set per slot in onClick just before requestImagePermission; takePhoto and chooseFromAlbum read
   * them, passing maxSelectNum and spanCount as the crop aspect ratio (1:1 for license slots, 9:6
   * for ID slots).
   */
  private boolean cameraCrop = true;
  private int maxSelectNum = 1;
  private int spanCount = 1;
  /**
   * Tells onActivityResult whether the last picker was the camera, so the original capture is
   * deleted only in that case and gallery originals are left in place.
   */
  private boolean isCameraMode = false;
  int imageWidth, imageHeight;
  /**
   * Comes from the arguments but is forced to false in onViewReady when agreementUrl is empty.
   */
  private boolean haveAgreement;
  private String agreementName;
  String deposit;
  private String agreementUrl;
  private String agreementText;
  
  /**
   * 0 is company and 1 is individual, matching the order of typeOptions and the indices
   * onOptionsSelect handles.
   */
  private int typeIndex = 0;
  AMapLocationClient locationClient;
  private LocationPresenter locationPresenter = new LocationPresenter();
  /**
   * Written by fillExistingData, showLocation and onEvent, and the last writer wins; the latter
   * two join names with hyphens, the first joins them with no separator.
   */
  private String addressText, areaId;
  String pickedImagePath;
  /**
   * Defaults to company, in line with typeIndex 0; validateAndSubmit and fillApplyVo branch on it.
   */
  String farmType = "FARMER_COMPANY";
  /**
   * One URL per image slot, mapped by index in setImageUrl: 0 license, 1 authorization, 2/3
   * company ID front/back, 4/5 individual ID front/back.
   */
  private String licenseUrl, authorizationUrl, idCardMainUrl,
      idCardBackUrl, personIdCardMainUrl,
      personIdCardBackUrl;
  private List<String> typeOptions = new ArrayList<>();
  QiniuTokenBean qiniuToken;
  private AuditStatusBean.FarmerApplyDTOBean farmerApplyDto;
  
  OnUploadListener uploadListener;
  /**
   * A single instance that fillApplyVo overwrites for the current type before each submit.
   */
  FarmerApplyVo applyVo = new FarmerApplyVo();
  QiniuUploadFileResponse uploadResponse;
  
  /**
   * showToken sends MSG_TOKEN, with the target slot in arg1.
   */
  final int MSG_TOKEN = 0x1000;
  final int MSG_IMAGE = 0x1001;
  final int MSG_UPLOAD = 0x1002;
  /**
   * Picks the slot that the next uploaded image fills; set by onClick and read in showToken.
   */
  int imageIndex = 0;
  // receives the upload token message carrying the index of the picked image
  Handler handler = new UploadHandler(this);
  private QiniuTokenPresenter uploadPresenter = new QiniuTokenPresenter();
  
  @Override
  public int getLayoutId() {
    return R.layout.fm_farm_settlement_apply;
  }
  
  @Override
  protected void afterToolbarInit() {
    super.afterToolbarInit();
    mTitle.setText("申请入驻");
  }
  
  @Override
  protected IMvpPresenter[] createPresenters() {
    // Both presenters go to the base fragment so their views are attached to this fragment.
    return new IMvpPresenter[]{uploadPresenter, locationPresenter};
  }
  
  @Override
  public boolean hasToolbar() {
    return true;
  }
  
  /**
   * Request codes 1 and 2 are handled alike, and only the first selected item is used. Path
   * priority is compressed, then cropped, then original: a compressed camera shot uses
   * getCompressPath and deletes the raw capture.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && data != null) {
      switch (requestCode) {
        case 1:
        case 2:
          List<LocalMedia> selectList = PictureResult.obtainSelected(data);
          // An empty selection returns without requesting a token, so the slot keeps its previous
          // URL.
          if (selectList == null || selectList.size() == 0)
            return;
          LocalMedia media = selectList.get(0);
          if (media != null) {
            if (media.isCompressed()) {
              pickedImagePath = media.getCompressPath();
              if (isCameraMode) {
                PictureHelper.deleteOriginal(getContext(), media.getPath());
              }
            } else if (media.isCut()) {
              pickedImagePath = media.getCutPath();
              if (isCameraMode) {
                PictureHelper.deleteOriginal(getContext(), media.getPath());
              }
            } else {
              pickedImagePath = media.getPath();
            }
            
            // Starts the upload chain; it continues in showToken, which hands imageIndex to the
            // handler.
            uploadPresenter.requestToken();
          }
          break;
      }
    }
  }
  
  @OnClick({R2.id.layout_type,
      R2.id.tv_type,
      R2.id.looke_authorize,
      R2.id.image_lience,
      R2.id.looke_lience,
      R2.id.image_authorize,
      R2.id.tv_submit,
      R2.id.layout_area,
      R2.id.id_face,
      R2.id.id_back,
      R2.id.id_face_person,
      R2.id.id_back_person,
      R2.id.checkbox,
  })
  public void onClick(View view) {
    // Image slots differ only in index and picker options. For example, tapping id_face sets index
    // 2, crop on and a 9:6 ratio before the permission request.
    int id = view.getId();
    if (id == R.id.tv_type || id == R.id.layout_type) {
      PickerUtils.showOptionsPicker(getContext(), "入驻类型", this, typeOptions);
    } else if (id == R.id.looke_authorize) {
      showExampleDialog(false);
    } else if (id == R.id.image_lience) {
      imageIndex = 0;
      cameraCrop = false;
      maxSelectNum = 1;
      spanCount = 1;
      requestImagePermission();
    } else if (id == R.id.looke_lience) {
      showExampleDialog(true);
    } else if (id == R.id.image_authorize) {
      imageIndex = 1;
      maxSelectNum = 1;
      spanCount = 1;
      cameraCrop = false;
      requestImagePermission();
    } else if (id == R.id.id_face) {
      imageIndex = 2;
      maxSelectNum = 9;
      spanCount = 6;
      cameraCrop = true;
      requestImagePermission();
    } else if (id == R.id.id_back) {
      imageIndex = 3;
      cameraCrop = true;
      maxSelectNum = 9;
      spanCount = 6;
      requestImagePermission();
    } else if (id == R.id.id_face_person) {
      imageIndex = 4;
      cameraCrop = true;
      maxSelectNum = 9;
      spanCount = 6;
      requestImagePermission();
    } else if (id == R.id.id_back_person) {
      imageIndex = 5;
      maxSelectNum = 9;
      spanCount = 6;
      cameraCrop = true;
      requestImagePermission();
    } else if (id == R.id.tv_submit) {
      validateAndSubmit();
    } else if (id == R.id.layout_area) {
      // Opens the address chooser with this route as jumpToWhere and isLocation true; the chosen
      // area returns through onEvent.
      ARouter.getInstance().build("/common/SingleFragmentActivity")
          .withString("FragmentPath", "/mine/ChooseAddressFragment")
          .withString("jumpToWhere", "/home/FarmSettlementApplyFm")
          .withBoolean("isLocation", true).greenChannel().navigation();
    } else if (id == R.id.checkbox) {
      mCheckBox.setSelected(!mCheckBox.isSelected());
    }
  }
  
  @Override
  public void onViewReady() {
    super.onViewReady();
    // 提交
    mTvSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F),
        Color.parseColor("#734BD8")));
  
    // getArguments() is dereferenced without a null check, so the fragment must always be created
    // with an arguments bundle.
    if (getArguments().containsKey("deposit")) {
      deposit = getArguments().getString("deposit");
    }
    if (getArguments().containsKey("agreementName")) {
      agreementName = getArguments().getString("agreementName");
    }
    if (getArguments().containsKey("agreementUrl")) {
      agreementUrl = getArguments().getString("agreementUrl");
    }
    if (getArguments().containsKey("haveAgreement")) {
      haveAgreement = getArguments().getBoolean("haveAgreement");
    }
    // The agreement row stays hidden without a URL, even if haveAgreement was passed as true.
    if (TextUtils.isEmpty(agreementUrl)) haveAgreement = false;
    mLayoutAgreenment.setVisibility(haveAgreement ? View.VISIBLE : View.GONE);
  
    // Width is 163/375 of the screen width, and height keeps the 163:109 ratio. A 1080 px screen
    // gives 1080*163/375 = 469 and 469*109/163 = 313.
    imageWidth = (int) (CommonUtils.getScreenSize(getContext())[0] * 163.0F / 375.0F);
    imageHeight = (int) (imageWidth * 109 / 163.0F);
    // The four ID views start hidden; ResizeImageViewsRunnable is queued on mIdFace so it runs on
    // the UI thread after the view is attached.
    mIdFace.setVisibility(View.GONE);
    mIdBack.setVisibility(View.GONE);
    mIdBackPerson.setVisibility(View.GONE);
    mIdFacePerson.setVisibility(View.GONE);
    
    mIdFace.post(new ResizeImageViewsRunnable(this));
    initPicker();
    
    mEdUnifiedCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      
      }
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      
      }
      
      @Override
      public void afterTextChanged(Editable s) {
        // setText re-enters this watcher, but on the second pass the text is already upper case,
        // so the equality check ends the loop; setSelection keeps the cursor at the end.
        if (!TextUtils.isEmpty(s)) {
          String original = s.toString();
          String upper = s.toString().toUpperCase();
          if (!original.equals(upper)) {
            mEdUnifiedCode.setText(upper);
            mEdUnifiedCode.setSelection(upper.length());
          }
        }
      }
    });
    addTextWatcher(mEdName);
    addTextWatcher(mEdNamePerson);
    addTextWatcher(mTvShopName);
    showAgreement();
  }
  
  @Override
  public void loadData() {
    // Clearing first keeps a repeated loadData from duplicating options; the order must match
    // onOptionsSelect's indices.
    typeOptions.clear();
    typeOptions.add("企业");
    typeOptions.add("个体户");
    // A prior application is prefilled and location is skipped; a missing or null bean falls back
    // to the delayed location lookup.
    if (getArguments().containsKey("farmerApplyBean")) {
      farmerApplyDto =
          (AuditStatusBean.FarmerApplyDTOBean) getArguments().getSerializable("farmerApplyBean");
      if (farmerApplyDto != null) {
        fillExistingData();
      } else {
        startLocationDelayed(this);
      }
    } else {
      startLocationDelayed(this);
    }
  }
  
  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // Only a fix with error code 0 is forwarded to the presenter, whose result arrives in
    // showLocation. The client is stopped after any callback, so each start yields one fix.
    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
      if (locationPresenter != null) {
        locationPresenter.onLocationUpdate(aMapLocation.getLongitude(), aMapLocation.getLatitude());
      }
    }
    if (locationClient != null) {
      locationClient.stopLocation();
    }
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // The location client is released only when the activity is finishing, not on an ordinary
    // pause.
    if (super.mActivity.isFinishing()) {
      if (locationClient != null) {
        locationClient.stopLocation();
        locationClient.setLocationListener(null);
        locationClient = null;
      }
    }
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // Once the handler is nulled, showToken skips sending, so a late token is dropped.
    if (super.mActivity.isFinishing()) {
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
        handler = null;
      }
    }
  }
  
  private void showAgreement() {
    // The formatted resource text must contain 《 and 》: indexOf returns -1 otherwise and setSpan
    // rejects the range. The span covers both brackets and the name between them.
    agreementText = String.format(getResources().getString(R.string.agreement), agreementName);
    SpannableString spanStr = new SpannableString(agreementText);
    spanStr.setSpan(new LinkSpan(getContext(), String.format("%s", agreementUrl), agreementName),
        agreementText.indexOf("《"), agreementText.indexOf("》") + 1,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    mTvAgreement.setText(spanStr);
    // Without LinkMovementMethod the LinkSpan would draw but not react to taps.
    mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
  }
  
  private void fillExistingData() {
    // Only "FARMER_PERSON" takes the individual branch; any other type, null included, fills the
    // company fields and leaves the layout visibility unchanged.
    if ("FARMER_PERSON".equals(farmerApplyDto.type)) {
      typeIndex = 1;
      mTvType.setText("个体户");
      mLayoutMessg.setVisibility(View.GONE);
      mLayoutMessgPerson.setVisibility(View.VISIBLE);
  
      personIdCardMainUrl = farmerApplyDto.idCardMainUrl;
      personIdCardBackUrl = farmerApplyDto.idCardBackUrl;
      mEdNamePerson.setText(farmerApplyDto.legalPersonName);
      mEdIdPerson.setText(farmerApplyDto.idCardNo);
      ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), personIdCardMainUrl,
          mIdFacePerson, R.drawable.id_face);
      ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), personIdCardBackUrl,
          mIdBackPerson, R.drawable.id_back);
    } else {
      idCardMainUrl = farmerApplyDto.idCardMainUrl;
      idCardBackUrl = farmerApplyDto.idCardBackUrl;
      licenseUrl = farmerApplyDto.licenseBuss;
      authorizationUrl = farmerApplyDto.authorization;
      
      mEdName.setText(farmerApplyDto.legalPersonName);
      mEdId.setText(farmerApplyDto.idCardNo);
      
      ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), licenseUrl,
          mImageLience,R.drawable.icon_camera);
      ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), authorizationUrl,
          mImageAuthorize,R.drawable.icon_camera);
      ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), idCardMainUrl, mIdFace,
          R.drawable.id_face);
      ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), idCardBackUrl, mIdBack,
          R.drawable.id_back);
    }
    
    mEdUnifiedCode.setText(farmerApplyDto.unifiedCreditCode);
    
    // farmType is taken from the bean, so the type later submitted is the stored one, not
    // typeIndex.
    farmType = farmerApplyDto.type;
    mTvShopName.setText(farmerApplyDto.companyName);
    
    areaId = farmerApplyDto.area;
    // Names are joined with no separator here, unlike the hyphenated form from location or the
    // address page.
    addressText = farmerApplyDto.provinceName + farmerApplyDto.cityName + farmerApplyDto.areaName;
    mTvArea.setText(addressText);
  }
  
  private void requestImagePermission() {
    // The outcome goes to SubmitCallback; storage and camera are requested together for both
    // camera and gallery use.
    PermissionChecker.requestPermissions(super.mActivity, getChildFragmentManager(),
        "permission_type_image", new SubmitCallback(this),
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
  }
  
  @Override
  public void takePhoto() {
    PictureHelper.create().enableCompress(true).enableCrop(cameraCrop).circleCrop(false)
        .aspectRatioX(maxSelectNum).aspectRatioY(spanCount).openCamera(getActivity());
    isCameraMode = true;
  }
  
  @Override
  public void chooseFromAlbum() {
    PictureHelper.create().enableCompress(true).enableCrop(cameraCrop).circleCrop(false).showGif(false)
        .aspectRatioX(maxSelectNum).aspectRatioY(spanCount).openGallery(getActivity());
    isCameraMode = false;
  }
  
  final void showChooseImageDialog() {
    if (chooseImageDialog == null) {
      chooseImageDialog = new ChooseImageDialog(this);
    }
    // Dismissing an already added instance first avoids showing the same dialog fragment twice.
    if (chooseImageDialog.isAdded()) {
      chooseImageDialog.dismiss();
    }
    chooseImageDialog.show(getFragmentManager(), "chooseImage");
  }
  
  /**
   * Checks run in order and the first failure shows a toast and stops. Spaces are stripped before
   * the 18-character checks, so "1234 5678..." counts only its characters. The company branch does
   * not require license or authorization images.
   */
  private void validateAndSubmit() {
    if (TextUtils.isEmpty(farmType)) {
      showToast("请选择入驻类型");
      return;
    }
    if (TextUtils.isEmpty(mTvShopName.getText().toString())) {
      showToast("请填写写商户名称");
      return;
    }
    // farmType was checked non-empty above; any value other than "FARMER_COMPANY" is validated as
    // an individual.
    if (farmType.equals("FARMER_COMPANY")) {
      if (TextUtils.isEmpty(mEdUnifiedCode.getText().toString().trim().replaceAll(" ", ""))) {
        showToast("请填写统一社会信用代码");
        return;
      }
      if (mEdUnifiedCode.getText().toString().trim().replaceAll(" ", "").length() != 18) {
        showToast("请正确填写18位统一社会信用代码");
        return;
      }
      if (TextUtils.isEmpty(idCardMainUrl)) {
        showToast("请上传身份证正面");
        return;
      }
      if (TextUtils.isEmpty(idCardBackUrl)) {
        showToast("请上传身份证反面");
        return;
      }
      if (TextUtils.isEmpty(mEdName.getText().toString())) {
        showToast("请填写姓名");
        return;
      }
      if (TextUtils.isEmpty(mEdId.getText().toString().trim().replaceAll(" ", ""))) {
        showToast("请填写身份证号");
        return;
      }
      if (mEdId.getText().toString().trim().replaceAll(" ", "").length() != 18) {
        showToast("请正确填写18位身份证号");
        return;
      }
    } else {
      if (TextUtils.isEmpty(personIdCardMainUrl)) {
        showToast("请上传身份证正面");
        return;
      }
      if (TextUtils.isEmpty(personIdCardBackUrl)) {
        showToast("请上传身份证反面");
        return;
      }
      if (TextUtils.isEmpty(mEdNamePerson.getText().toString())) {
        showToast("请填写姓名");
        return;
      }
      if (TextUtils.isEmpty(mEdIdPerson.getText().toString().trim().replaceAll(" ", ""))) {
        showToast("请填写身份证号");
        return;
      }
      if (mEdIdPerson.getText().toString().trim().replaceAll(" ", "").length() != 18) {
        showToast("请正确填写18位身份证号");
        return;
      }
    }
    // The checkbox matters only when the agreement row is shown.
    if (haveAgreement) {
      if (!mCheckBox.isSelected()) {
        ToastUtils.showToast(String.format("请阅读并同意《%s》", agreementName));
        return;
      }
    }
    
    fillApplyVo();
  }
  
  private void fillApplyVo() {
    // ID numbers are sent with spaces removed, while the credit code is sent as typed, already
    // upper-cased by its watcher.
    applyVo.type = farmType;
    applyVo.companyName = mTvShopName.getText().toString();
    applyVo.address = addressText;
    applyVo.area = areaId;
    if (farmType.equals("FARMER_COMPANY")) {
      applyVo.unifiedCreditCode = mEdUnifiedCode.getText().toString();
      applyVo.authorization = authorizationUrl;
      applyVo.licenseBuss = licenseUrl;
      applyVo.idCardBackUrl = idCardBackUrl;
      applyVo.idCardMainUrl = idCardMainUrl;
      applyVo.idCardNo = mEdId.getText().toString().trim().replaceAll(" ", "");
      applyVo.legalPersonName = mEdName.getText().toString();
    } else {
      applyVo.idCardBackUrl = personIdCardBackUrl;
      applyVo.idCardMainUrl = personIdCardMainUrl;
      applyVo.idCardNo = mEdIdPerson.getText().toString().trim().replaceAll(" ", "");
      applyVo.legalPersonName = mEdNamePerson.getText().toString();
    }
    
    submitSettleApply();
  }
  
  /**
   * The loading view is shown before the call; SettleSubmitSubscriber receives the result, and the
   * subscription is tied to this fragment through getRxLifecycle.
   */
  private void submitSettleApply() {
    showLoadingView();
    RxHelper.toSubscribe(HomeRepository.getInstance()
        .applySettle(new Gson().toJson(applyVo)), this, new SettleSubmitSubscriber(this));
  }
  
  private void initPicker() {
    // uploadListener is the only thing set up here; it is created once per onViewReady.
    uploadListener = new UploadCallback(this);
  }
  
  @Override
  public void showToken(QiniuTokenBean qiniuTokenBean) {
    // The token is kept for the upload. The slot comes from imageIndex at the time the token
    // arrives, so tapping another slot while the request is in flight redirects the upload.
    qiniuToken = qiniuTokenBean;
    if (handler != null) {
      Message msg = new Message();
      msg.what = MSG_TOKEN;
      msg.arg1 = imageIndex;
      handler.sendMessage(msg);
    }
  }
  
  @Override
  public void showLocationError(String code, String message) {
  
  }
  
  @Override
  public void showTokenError(String code, String message) {
  
  }
  
  @Override
  protected void onEvent(ValueHolder value) {
    super.onEvent(value);
    int code = value.getCode();
    // area picked on the address page
    if (code == 3145728) {
      // The map carries "province", "city", "area" and "AREA_ID"; the names are joined as
      // province-city-area, for example "A-B-C".
      HashMap areaInfo = (HashMap) value.getValue();
      addressText =
          (String) areaInfo.get("province") + "-" + (String) areaInfo.get("city") + "-" +
              (String) areaInfo.get("area");
      areaId = (String) areaInfo.get("AREA_ID");
      mTvArea.setText(addressText);
    }
  }
  
  @Override
  public void showLocation(LocationBean address) {
    if (address != null) {
      // Same hyphenated format as onEvent; a null result leaves the current area as it is.
      addressText = address.provinceName + "-" + address.cityName + "-" +
          address.areaName;
      areaId = address.area;
      mTvArea.setText(addressText);
    }
  }
  
  private void addTextWatcher(EditText editText) {
    editText.addTextChangedListener(new FormatTextWatcher(this, editText));
  }
  
  /**
   * Indices outside 0 to 5 are ignored. Each slot shows its own placeholder until the URL loads.
   */
  final void setImageUrl(String url, int index) {
    switch (index) {
      case 0:
        licenseUrl = url;
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), url,
            mImageLience, R.drawable.icon_camera);
        break;
      case 1:
        authorizationUrl = url;
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), url,
            mImageAuthorize, R.drawable.icon_camera);
        break;
      case 2:
        idCardMainUrl = url;
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), url,
            mIdFace, R.drawable.id_face);
        break;
      case 3:
        idCardBackUrl = url;
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), url,
            mIdBack, R.drawable.id_back);
        break;
      case 4:
        personIdCardMainUrl = url;
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), url,
            mIdFacePerson, R.drawable.id_face);
        break;
      case 5:
        personIdCardBackUrl = url;
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), url,
            mIdBackPerson, R.drawable.id_back);
        break;
    }
  }
  
  private void showExampleDialog(boolean license) {
    if (exampleDialog == null) {
      exampleDialog = new FarmSettlementExampleDialog(getContext());
    }
    // true shows the license example, false shows the authorization example.
    if (license) {
      exampleDialog.setExample(getString(R.string.farm_examples_lience),
          R.drawable.farm_lience_example);
    } else {
      exampleDialog.setExample(getString(R.string.farm_examples_authorize),
          R.drawable.farm_authorize_example);
    }
    exampleDialog.show();
  }
  
  void showToast(String hintText) {
    Toast.makeText(getContext(), hintText, Toast.LENGTH_SHORT).show();
  }
  
  private void startLocationDelayed(AMapLocationListener locationListener) {
    // Location starts 500 ms later through mTvArea's queue; the listener passed in is this
    // fragment, whose onLocationChanged receives the fix.
    mTvArea.postDelayed(new DelayedLocationTask(this, locationListener), 500L);
  }
  
  final void fetchIdCardInfo(String filePath) {
    // Sends the local file path to the repository for ID-card recognition; IdCardOcrSubscriber
    // handles the response under this fragment's lifecycle.
    RxHelper.toSubscribe(
        HomeRepository.getInstance().getIdCardInfo(filePath),
        this,
        new IdCardOcrSubscriber(this)
    );
  }
  
  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    // Indices follow typeOptions; any other value leaves type, layouts and farmType as they were.
    if (options1 == 0) {
      typeIndex = 0;
      mTvType.setText("企业");
      mLayoutMessg.setVisibility(View.VISIBLE);
      mLayoutMessgPerson.setVisibility(View.GONE);
      farmType = "FARMER_COMPANY";
    } else if (options1 == 1) {
      typeIndex = 1;
      mTvType.setText("个体户");
      mLayoutMessg.setVisibility(View.GONE);
      mLayoutMessgPerson.setVisibility(View.VISIBLE);
      farmType = "FARMER_PERSON";
    }
  }
  
  @Override
  public LifecycleProvider getRxLifecycle() {
    // The fragment is its own lifecycle provider, so RxHelper subscriptions passed this are bound
    // to it.
    return this;
  }
}
