/*
 * Drives a form for publishing a new commodity or editing an existing one. loadData picks the
 * source: a FarmerCommodityVo from the arguments for a local draft, or requestCommodityDetail for
 * a server edit, whose reply reaches fillFromDetail. Both sources fill shared fields, which
 * showCommodityInfo writes to the views before applyEditModeState locks non-draft items. Image
 * uploads carry imageUploadType and selectedImagePath across steps: a click sets the type, the
 * picked path is stored, a token is requested, and showToken starts the upload. submit either
 * stores a draft with Hawk and opens the sell channel page, or sends the edit to
 * requestGoodsUpdate.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CharPredicate;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.PermissionChecker;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.view.ChooseImageDialog;
import com.minovik.lib_common.view.DecimalDigitsInputFilter;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_interface.listener.OnUploadListener;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.minovik.lib_interface.presenter.QiniuTokenPresenter;
import com.minovik.lib_interface.upload.ImageUploader;
import com.minovik.lib_picture.PictureHelper;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.PublishGoodsImageAdapter;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.bean.FarmerEditCommodityVo;
import com.minovik.module_crowd.bean.GoodsSpaceBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;
import com.minovik.module_crowd.contract.QuantityListener;
import com.minovik.module_crowd.contract2.PublishGoodsContract;
import com.minovik.module_crowd.presenter.PublishGoodsPresenterImpl;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布商品（编辑商品）Fm
 */
@Route(path = "/crowd/PublishGoodsFm")
public class PublishGoodsFm extends BaseMvpFragment
        implements PublishGoodsContract.PublishGoodsView, QiniuTokenContract.View2, QuantityListener,
        ChooseImageDialog.ImageChooseListener, PublishGoodsTypeDialog.OnGoodsTypeSelectListener,
        DataCallback {

    /**
     * Views are bound through R2 ids, while onClick compares view ids against R ids.
     */
    @BindView(R2.id.ImageRecyclerview)
    RecyclerView mImageRecyclerview;

    @BindView(R2.id.ImageDetailRecyclerView)
    RecyclerView mImageDetailRecyclerView;

    @BindView(R2.id.image_face)
    ImageView mImageFace;

    @BindView(R2.id.image_detail)
    ImageView mImageDetail;

    @BindView(R2.id.goods_type)
    TextView mGoodsType;

    @BindView(R2.id.goods_spec)
    TextView mGoodsSpec;

    @BindView(R2.id.goods_spec_select)
    ImageView mGoodsSpecSelect;

    @BindView(R2.id.tv_tart_time_select)
    ImageView mTvStartTimeSelect;

    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;

    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R2.id.ed_goods_name)
    EditText mEdGoodsName;

    @BindView(R2.id.ed_goods_spec_weight)
    EditText mEdGoodsSpecWeight;

    @BindView(R2.id.ed_goods_price)
    EditText mEdGoodsPrice;

    @BindView(R2.id.ed_goods_price_unit)
    TextView mEdGoodsPriceUnit;

    @BindView(R2.id.submit)
    TextView mSubmit;
    /**
     * Filled from the launch arguments; loadData loads existing data only when this is true, and
     * submit takes the draft path when it is false.
     */
    @Autowired(name = "isModify")
    boolean isModify = false; //是否编辑

    /**
     * Only read together with isModify. When true, loadData reads a FarmerCommodityVo from the
     * arguments under the cache key; when false, it asks the server by commodityMainId. submit
     * also sends a true value down the draft-saving path.
     */
    @Autowired(name = "isModifyFromLocal")
    boolean isModifyFromLocal = true; //是否编辑

    /**
     * Sent to requestCommodityDetail and copied into the edit payload; replaced by the id found in
     * the loaded draft or detail.
     */
    @Autowired(name = "commodityMainId")
    Long commodityMainId;

    /**
     * The value "1" marks a draft. Any other non-empty value makes applyEditModeState lock the
     * fields and lets submit skip validation.
     */
    @Autowired(name = "goodsStatus")
    String goodsStatus = "1";

    private String headImgCopy;
    private FarmerEditCommodityVo editCommodityVo;
    private PublishGoodsImageAdapter goodsImageAdapter; // 商品图片
    private PublishGoodsImageAdapter detailImageAdapter; //详情图片
    private PublishGoodsTypeDialog commodityTypeDialog;

    /**
     * Holds the local draft once loaded; saveDraftAndNavigate reuses and overwrites it, or creates
     * it when it is null.
     */
    private FarmerCommodityVo commodityVo; // 保持商品基本信息
    private String commodityImgUrl;
    private String commodityImg2Url;
    private String commodityImg3Url;
    private String commodityImg4Url;
    /**
     * Cover image URL, set by loading or by an upload of type 0; validateForm requires it and both
     * save paths send it as headImg.
     */
    private String headImageUrl;
    private String commodityName;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * Set by the classification result, the type dialog or the loaded data, then sent as the
     * single entry of commodityTypeList.
     */
    private String commodityTypeId;
    private String commodityTypeName;
    /**
     * Filled from the first spec of the loaded data and shown in the spec weight and price fields.
     */
    String specName, specPriceText, specUnitId;
    /**
     * Only the edit payload carries this id; the draft spec bean is built without it.
     */
    private String specId;

    private OnUploadListener uploadCallback;
    /**
     * Written by handleSelectedMedia just before the token request; uploadImage reads it once the
     * token arrives, so a second pick before then replaces the path to be uploaded.
     */
    private String selectedImagePath; // 临时变量，用于存放已经选择图片的地址
    /**
     * Upload target code: 0 cover, 1 detail images, 2 goods images. It is passed to the upload as
     * actionType, and onImageSelected branches on the same codes.
     */
    private int imageUploadType = 0; //判断是那种图片的上传，默认是正面图片
    /**
     * Caps passed to the adapters and the image page, and checked again in onImageSelected before
     * adding.
     */
    private int maxGoodsImageCount = 5; //商品图片最大数量
    private int maxDetailImageCount = 10;
    /**
     * When this request returns RESULT_OK without data, onActivityResult finishes the host
     * activity.
     */
    private final int REQUEST_CODE_SELL_CHANNEL = 1006;
    private final int REQUEST_CODE_GOODS_IMAGE = 1007;
    private final int REQUEST_CODE_DETAIL_IMAGE = 1008;
    private int pickerLimit = 2;

    /**
     * Goods image URLs in display order; both save paths map index 0 to 4 onto commodityImg
     * through commodityImg5. handleImageResult replaces the whole list.
     */
    private List<String> goodsImageList = new ArrayList<>();
    private List<String> detailImageList = new ArrayList<>();
    private ChooseImageDialog chooseImageDialog;
    private PublishGoodsPresenterImpl commodityPresenter = new PublishGoodsPresenterImpl();
    private QiniuTokenPresenter uploadPresenter = new QiniuTokenPresenter();

    private List<String> specNames = new ArrayList<>();
    private List<FarmerCommodityVo.FarmerCommoditySpecVoListBean> specVoList = new ArrayList<>();
    private List<String> specIdList = new ArrayList<>();
    private List<Integer> specStatusList = new ArrayList<>();

    private String commodityImg5Url;
    /**
     * Latest token from showToken; uploadImage reads its token field.
     */
    private QiniuTokenBean qiniuToken; // qiniu token cache

    private int firstTypeIndex = -1;
    private int secondTypeIndex = -1;
    private int thirdTypeIndex = -1;

    private List<PublishGoodsTypeBean> goodsTypeList = new ArrayList<>();
    private List<PublishGoodsTypeBean> subGoodsTypeList = new ArrayList<>();
    private List<PublishGoodsTypeBean> thirdGoodsTypeList = new ArrayList<>();


    /**
     * Spec unit names from showGoodsSpaces; chooseSpec shows the picker only when this list is
     * non-empty and otherwise requests the names.
     */
    List<String> goodsSpaceNames = new ArrayList<>();
    /**
     * Shared by both time pickers and reset before each one is shown.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Zero means not chosen. Both save paths send these as decimal strings, so an unset time is
     * sent as "0".
     */
    private Long startTimeMillis = 0L, endTimeMillis = 0L;

    /**
     * Times taken from the loaded data; the start picker opens at the saved start only while it is
     * still in the future.
     */
    private Long savedStartMillis = 0l;
    private Long savedEndMillis = 0l;

    /**
     * Passed to enableCrop, so cropping is turned on for cover picks.
     */
    private boolean isFaceImageSelect = true;

    /**
     * Set right after the camera or gallery opens and read when the result arrives: only camera
     * results have the original file removed.
     */
    private boolean isCameraMode = true;

    /**
     * Tells showGoodsSpaces whether the user opened the spec chooser. False sets the first name as
     * the default text; true reopens chooseSpec.
     */
    private boolean isSpecRequested = false;

    /**
     * Cleared for non-draft items by applyEditModeState and passed as "isModify" to the image
     * management page.
     */
    private boolean isEditable = true;
    boolean[] timePickerFlags = new boolean[]{true, true, true, true, false, false};

    @Override
    public int getLayoutId() {
        return R.layout.fm_publish_goods;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        // loadData replaces this title with an edit title for server edits.
        mTitle.setText("发布商品");

    }

    private String specPriceUnit;


    @Override
    protected IMvpPresenter[] createPresenters() {
        // Gives the base class both presenters: commodityPresenter for commodity data and
        // uploadPresenter for the upload token.
        return new IMvpPresenter[]{commodityPresenter, uploadPresenter};
    }

    private void openCommodityClassify() {
        // Uses request code 1111; handleClassifyResult accepts the reply only with result code
        // 2222.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/ChooseCommodityClassifyByPulishGoodsFm")
                .greenChannel()
                .navigation(super.mActivity, 1111);

    }

    @OnClick({R2.id.goods_type, R2.id.image_face, R2.id.image_detail, R2.id.goods_spec, R2.id.goods_spec_select,
            R2.id.tv_start_time, R2.id.tv_end_time, R2.id.submit})
    public void onClick(View view) {
        int id = view.getId();
        // image_face sets both the cover type and cropping. image_detail sets only the type and
        // leaves isFaceImageSelect as it was.
        if (id == R.id.goods_type) {
            openCommodityClassify();
        } else if (id == R.id.image_face) {
            imageUploadType = 0;
            isFaceImageSelect = true;
            requestImagePermission();
        } else if (id == R.id.image_detail) {
            imageUploadType = 1;
            requestImagePermission();
        } else if (id == R.id.goods_spec || id == R.id.goods_spec_select) {
            isSpecRequested = true;
            chooseSpec();
        } else if (id == R.id.tv_start_time) {
            showTimePicker(true);
        } else if (id == R.id.tv_end_time) {
            showTimePicker(false);
        } else if (id == R.id.submit) {
            submit();
        }
    }

    /**
     * Three routes. A new commodity, a local draft or an empty status is validated and then saved
     * as a draft. A server edit with a non-draft status, for example "2", goes straight to
     * buildEditCommodity without validation. A server edit with status "1" is validated first.
     */
    private void submit() {
        if (TextUtils.isEmpty(goodsStatus) || isModifyFromLocal || !isModify) {
            if (validateForm()) return;
            saveDraftAndNavigate();
            return;
        } else {
            if (!"1".equals(goodsStatus)) {//如果不是草稿任何状态都可以编辑提交
                buildEditCommodity();
            } else {//草稿如果所有信息都填写了就可以编辑提交
                if (validateForm()) return;
                buildEditCommodity();
            }
        }
    }

    /**
     * Returns true on the first failed check, after a toast naming that field, so callers stop on
     * true; only one message shows per attempt, in the order checked.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(mEdGoodsName.getText().toString())) {
            showToast("请填写商品名称");
            return true;
        }
        if (TextUtils.isEmpty(mGoodsType.getText().toString())) {
            showToast("请选择商品分类");
            return true;
        }
        if (TextUtils.isEmpty(headImageUrl)) {
            showToast("请上传商品封面图");
            return true;
        }
        if (goodsImageList == null || goodsImageList.size() < 1) {
            showToast("请选择商品图片信息");
            return true;
        }
        if (TextUtils.isEmpty(mEdGoodsSpecWeight.getText().toString())) {
            showToast("请设置商品规格");
            return true;
        }
        if (TextUtils.isEmpty(mEdGoodsPrice.getText().toString())) {
            showToast("请设置商品价格");
            return true;
        }
        if (TextUtils.isEmpty(mEdGoodsSpecWeight.getText().toString())) {
            showToast("请输入数量");
            return true;
        }
        if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
            showToast("请选择开始推广时间");
            return true;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            showToast("请选择结束推广时间");
            return true;
        }
        return false;
    }

    /**
     * Builds the update request, reusing editCommodityVo across attempts. The lists and image
     * slots are reset each time so values from an earlier attempt cannot remain. The spec list
     * gets one entry from the spec weight and price fields. The JSON goes to requestGoodsUpdate,
     * and success arrives in showGoodsUpdated.
     */
    private void buildEditCommodity() {
        if (editCommodityVo == null) {
            editCommodityVo = new FarmerEditCommodityVo();
            editCommodityVo.commodityTypeList = new ArrayList<>();
            editCommodityVo.farmerCommoditySpecVoList = new ArrayList<>();
        }
        editCommodityVo.commodityName = mEdGoodsName.getText().toString();
        editCommodityVo.commodityMainId = commodityMainId;
        editCommodityVo.headImg = headImageUrl;
        editCommodityVo.startTime = startTimeMillis + "";
        editCommodityVo.endTime = endTimeMillis + "";
        editCommodityVo.commodityTypeList.clear();
        editCommodityVo.commodityTypeList.add(commodityTypeId);
        editCommodityVo.status = goodsStatus;
        editCommodityVo.farmerCommoditySpecVoList.clear();
        // Slots are nulled before refilling: if an earlier attempt had three goods images and this
        // one has two, commodityImg3 is sent as null rather than the old URL.
        editCommodityVo.commodityImg = null;
        editCommodityVo.commodityImg2 = null;
        editCommodityVo.commodityImg3 = null;
        editCommodityVo.commodityImg4 = null;
        editCommodityVo.commodityImg5 = null;
        editCommodityVo.commodityDetailList = detailImageList;
        FarmerEditCommodityVo.FarmerCommoditySpecVoListBean specVo = new FarmerEditCommodityVo.FarmerCommoditySpecVoListBean();
        specVo.commoditySpecId = specId;
        specVo.specName = mEdGoodsSpecWeight.getText().toString();
        specVo.specPrice = mEdGoodsPrice.getText().toString();
        editCommodityVo.farmerCommoditySpecVoList.add(specVo);
        // Index 0 goes to commodityImg and index 4 to commodityImg5; any index above 4 matches no
        // case and is not sent.
        for (int goodsImageIndex = 0; goodsImageIndex < goodsImageList.size(); goodsImageIndex++) {
            String imageUrl = goodsImageList.get(goodsImageIndex);
            switch (goodsImageIndex) {
                case 0:
                    editCommodityVo.commodityImg = imageUrl;
                    break;

                case 1:
                    editCommodityVo.commodityImg2 = imageUrl;
                    break;

                case 2:
                    editCommodityVo.commodityImg3 = imageUrl;
                    break;

                case 3:
                    editCommodityVo.commodityImg4 = imageUrl;
                    break;

                case 4:
                    editCommodityVo.commodityImg5 = imageUrl;
                    break;
            }
        }
        commodityPresenter.requestGoodsUpdate(new Gson().toJson(editCommodityVo));
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        initViews();
    }

    private void initViews() {
        mSubmit.setBackground(BitmapUtils.createStrokedDrawable(CommonUtils.dpToPx(super.getContext(), 4),
                CommonUtils.dpToPx(super.getContext(), 1), Color.parseColor("#734BD8")));

        //商品图片
        LinearLayoutManager goodsImageLayoutManager = new LinearLayoutManager(super.getContext());
        goodsImageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecyclerview.setLayoutManager(goodsImageLayoutManager);
        mImageRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, CommonUtils.dpToPx(super.getContext(), 12), 0));
        // The trailing 0 and 1 match the type codes that onCountChanged and onItemDeleted branch
        // on, and the counts cap each list at 5 or 10.
        goodsImageAdapter = new PublishGoodsImageAdapter(super.getContext(), maxGoodsImageCount, this, 0);
        mImageRecyclerview.setAdapter(goodsImageAdapter);

        LinearLayoutManager detailImageLayoutManager = new LinearLayoutManager(super.getContext());
        detailImageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageDetailRecyclerView.setLayoutManager(detailImageLayoutManager);
        mImageDetailRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, CommonUtils.dpToPx(super.getContext(), 12), 0));
        detailImageAdapter = new PublishGoodsImageAdapter(super.getContext(), maxDetailImageCount, this, 1);
        mImageDetailRecyclerView.setAdapter(detailImageAdapter);
        initUploadCallback();

        // Name limited to 30 characters after the CharPredicate filter; price to a decimal filter
        // and 8 characters; spec weight to 25 characters plus GoodsNameInputFilter.
        mEdGoodsName.setFilters(new InputFilter[]{CharPredicate.createFilter(), new InputFilter.LengthFilter(30)});  //添加过滤器
        mEdGoodsPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),
                new InputFilter.LengthFilter(8)});
        mEdGoodsSpecWeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25),new GoodsNameInputFilter(this)});

        mEdGoodsSpecWeight.addTextChangedListener(new SpecWeightWatcher(this));

    }

    /**
     * Runs after loaded data is shown. A non-empty status other than "1" disables and greys the
     * name, type, spec, price, cover and start time, while the end time stays editable. The lists
     * are pushed into the adapters in every case, so this must run after they are filled.
     */
    private void applyEditModeState() {
        if (!TextUtils.isEmpty(goodsStatus) && !"1".equals(goodsStatus)) {//非草稿状态下商品信息不可修改
            mEdGoodsName.setEnabled(false);
            mGoodsType.setEnabled(false);
            mEdGoodsSpecWeight.setEnabled(false);
            mGoodsSpec.setEnabled(false);
            mEdGoodsPrice.setEnabled(false);
            mImageFace.setEnabled(false);
            mTvStartTime.setEnabled(false);
            // Passing the current size as the maximum keeps a locked item from growing beyond the
            // images it already has.
            detailImageAdapter.setEnabledAndMax(false, detailImageList.size());
            goodsImageAdapter.setEnabledAndMax(false, goodsImageList.size());
            mEdGoodsName.setTextColor(getResources().getColor(R.color.color_black_40));
            mGoodsType.setTextColor(getResources().getColor(R.color.color_black_40));
            mEdGoodsSpecWeight.setTextColor(getResources().getColor(R.color.color_black_40));
            mGoodsSpec.setTextColor(getResources().getColor(R.color.color_black_40));
            mEdGoodsPrice.setTextColor(getResources().getColor(R.color.color_black_40));
            mTvStartTime.setTextColor(getResources().getColor(R.color.color_black_40));
            mEdGoodsPriceUnit.setTextColor(getResources().getColor(R.color.color_black_40));
            mGoodsType.setCompoundDrawables(null, null, null, null);
            mSubmit.setText("完成编辑");
            isEditable = false;
        }
        detailImageAdapter.setData(detailImageList);
        goodsImageAdapter.setData(goodsImageList);
    }

    /**
     * Copies a local draft into the shared fields. Non-empty image slots are appended in order, so
     * gaps close up: slots 1 and 3 set gives a two-item list. If the draft has no type id, the
     * method returns before the spec, the detail images and showCommodityInfo.
     */
    private void fillFromCommodityVo() {
        if (commodityVo != null) {
            if (!TextUtils.isEmpty(commodityVo.commodityImg)) {
                goodsImageList.add(commodityVo.commodityImg);
                commodityImgUrl = commodityVo.commodityImg;
            }
            if (!TextUtils.isEmpty(commodityVo.commodityImg2)) {
                goodsImageList.add(commodityVo.commodityImg2);
                commodityImg2Url = commodityVo.commodityImg2;
            }
            if (!TextUtils.isEmpty(commodityVo.commodityImg3)) {
                goodsImageList.add(commodityVo.commodityImg3);
                commodityImg3Url = commodityVo.commodityImg3;
            }
            if (!TextUtils.isEmpty(commodityVo.commodityImg4)) {
                goodsImageList.add(commodityVo.commodityImg4);
                commodityImg4Url = commodityVo.commodityImg4;
            }
            if (!TextUtils.isEmpty(commodityVo.commodityImg5)) {
                goodsImageList.add(commodityVo.commodityImg5);
            }
            commodityName = commodityVo.commodityName;
            startTimeStr = commodityVo.startTime;
            endTimeStr = commodityVo.endTime;
            headImgCopy = commodityVo.headImg;
            headImageUrl = headImgCopy;
            commodityTypeName = commodityVo.commodityTypeName;
            if (commodityVo.commodityTypeList != null && commodityVo.commodityTypeList.size() > 0) {
                commodityTypeId = commodityVo.commodityTypeList.get(0);
            } else {
                return;
            }
            if (commodityVo.farmerCommoditySpecVoList != null && commodityVo.farmerCommoditySpecVoList.size() > 0) {
                FarmerCommodityVo.FarmerCommoditySpecVoListBean vo = commodityVo.farmerCommoditySpecVoList.get(0);
                specPriceText = CommonUtils.truncateDecimal(vo.specPrice, 2);
                specName = vo.specName;
                specId = vo.specId;
            }
            if (commodityVo.commodityDetailList != null) {
                // The draft's own list object is adopted, so later adds and removes change that
                // list as well.
                detailImageList = commodityVo.commodityDetailList;
            }
            if (!TextUtils.isEmpty(commodityVo.commodityMainId)) {
                // A non-numeric id throws NumberFormatException, which the try block in loadData
                // catches and prints.
                commodityMainId = Long.valueOf(commodityVo.commodityMainId);
            }
            showCommodityInfo();
        }

    }

    /**
     * Writes the shared fields to the views. The time strings are parsed as millisecond counts and
     * seed both the saved and the current values, so the pickers and the save paths start from the
     * loaded times.
     */
    private void showCommodityInfo() {
        mEdGoodsName.setText(commodityName);
        mGoodsType.setText(commodityTypeName);
        mEdGoodsSpecWeight.setText(specName);
        mEdGoodsPrice.setText(specPriceText);
        ImageLoader.getInstance().loadImageWithPlaceholder(super.getContext(), headImageUrl, mImageFace, R.drawable.bg_crowd);
        Date date = new Date();
        if (!TextUtils.isEmpty(endTimeStr)) {
            savedEndMillis = Long.valueOf(endTimeStr);
            date.setTime(savedEndMillis);
            mTvEndTime.setText(CommonUtils.formatHour(date));
            endTimeMillis = savedEndMillis;
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            savedStartMillis = Long.valueOf(startTimeStr);
            startTimeMillis = savedStartMillis;
            date.setTime(startTimeMillis);
            mTvStartTime.setText(CommonUtils.formatHour(date));
        }
        applyEditModeState();
    }

    private void requestImagePermission() {
        // Asks for storage and camera access; the outcome is handled by a PublishGoodsCallback
        // wrapping this fragment.
        PermissionChecker.requestPermissions(super.mActivity, getChildFragmentManager(), "permission_type_image",
                new PublishGoodsCallback(this),
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
    }


    @Override
    public void loadData() {
        // A new commodity loads nothing. Any exception here, such as null arguments or a bad
        // number while filling, is printed and the form stays as it is.
        try {
            if (isModify) { //是否为编辑状态
                if (isModifyFromLocal) { // 本地再编辑
                    if (getArguments().containsKey(CommonUtils.getCacheKey()) && getArguments().getSerializable(CommonUtils.getCacheKey()) != null) {
                        commodityVo = (FarmerCommodityVo) getArguments().getSerializable(CommonUtils.getCacheKey());
                        fillFromCommodityVo();
                    }
                } else {
                    super.mTitle.setText("编辑商品");
                    commodityPresenter.requestCommodityDetail(commodityMainId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server counterpart of fillFromCommodityVo, reading the detail DTO. Unlike the draft path it
     * does not stop when the type is missing, and it takes commodityMainId as it comes. A null
     * detail or DTO leaves everything unchanged.
     */
    private void fillFromDetail(CrowdCommodityDetailBean commodityDetail) {
        if (commodityDetail != null) {
            if (commodityDetail.farmerCommodityDTO != null) {
                CrowdCommodityDetailBean.FarmerCommodityDTOEntity commodityDTO = commodityDetail.farmerCommodityDTO;
                if (!TextUtils.isEmpty(commodityDTO.commodityImg)) {
                    goodsImageList.add(commodityDTO.commodityImg);
                    commodityImgUrl = commodityDTO.commodityImg;
                }
                if (!TextUtils.isEmpty(commodityDTO.commodityImg2)) {
                    goodsImageList.add(commodityDTO.commodityImg2);
                    commodityImg2Url = commodityDTO.commodityImg2;
                }
                if (!TextUtils.isEmpty(commodityDTO.commodityImg3)) {
                    goodsImageList.add(commodityDTO.commodityImg3);
                    commodityImg3Url = commodityDTO.commodityImg3;
                }
                if (!TextUtils.isEmpty(commodityDTO.commodityImg4)) {
                    goodsImageList.add(commodityDTO.commodityImg4);
                    commodityImg4Url = commodityDTO.commodityImg4;
                }
                if (!TextUtils.isEmpty(commodityDTO.commodityImg5)) {
                    goodsImageList.add(commodityDTO.commodityImg5);
                }
                commodityName = commodityDTO.commodityName;
                commodityTypeId = commodityDTO.commodityTypeId;
                commodityTypeName = commodityDTO.commodityTypeName;
                startTimeStr = commodityDTO.startTime;
                endTimeStr = commodityDTO.endTime;
                commodityMainId = commodityDTO.commodityMainId;
                headImgCopy = commodityDTO.headImg;
                headImageUrl = headImgCopy;
                if (commodityDTO.farmerCommoditySpecDTOList != null && commodityDTO.farmerCommoditySpecDTOList.size() > 0) {
                    CrowdCommodityDetailBean.FarmerCommodityDTOEntity.FarmerCommoditySpecDTOListEntity vo = commodityDTO.farmerCommoditySpecDTOList.get(0);
                    specPriceText = CommonUtils.truncateDecimal(vo.specPrice, 2);
                    specName = vo.specName;
                    specId = vo.specId;
                }
                if (commodityDTO.commodityDetailImageList != null) {
                    detailImageList = commodityDTO.commodityDetailImageList;
                }
                showCommodityInfo();
            }
        }
    }

    private void initUploadCallback() {
        // Must run before any upload, since uploadImage hands this object to the uploader.
        uploadCallback = new PublishGoodsUploadCallback(this);
    }

    // 是否为开始时间
    private void showTimePicker(boolean isStartTime) {
        // The start picker opens one hour ahead of now (60 * 60 * 1000 = 3,600,000 ms), unless
        // this is an edit whose saved start is still in the future.
        if (isStartTime) {
            if (isModify) {
                if (savedStartMillis > System.currentTimeMillis()) {
                    calendar.setTimeInMillis(savedStartMillis);
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis() + (60 * 60 * 1000));
                }
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis() + (60 * 60 * 1000));
            }
            // The 0 or 1 passed here comes back as timeType in onDateSelected.
            PickerUtils.showTimePicker(super.getContext(), calendar, "开始时间", "年", "月", "日", "时", "", ""
                    , timePickerFlags, 0, this);
        } else {
            // A server edit opens the end picker at the current start. Otherwise it opens one hour
            // after the start, and it refuses to open while no start has been chosen.
            if (isModify && !isModifyFromLocal) {
                calendar.setTimeInMillis(startTimeMillis);
            } else if (startTimeMillis > 0) {
                calendar.setTimeInMillis(startTimeMillis + (60 * 60 * 1000));
            } else {
                showToast("请选择开始时间");
                return;
            }
            PickerUtils.showTimePicker(super.getContext(), calendar, "结束时间", "年", "月", "日", "时", "", ""
                    , timePickerFlags, 1, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The classification reply is checked first, for any result code, because it uses the
        // custom result 2222 rather than RESULT_OK.
        handleClassifyResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data == null) {
                    if (requestCode == REQUEST_CODE_SELL_CHANNEL) {
                        // The sell channel page returning OK with no data ends this screen as
                        // well.
                        getActivity().finish();
                    }
                    break;
                }
                switch (requestCode) {
                    // Requests 1 to 3 carry picked media, which obtainMultipleResult turns into a list.
                    case 1:
                    case 2:
                    case 3:
                        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                        handleSelectedMedia(medias);
                        break;

                    case REQUEST_CODE_GOODS_IMAGE:
                    case REQUEST_CODE_DETAIL_IMAGE:
                        // Both image management requests return through the same handler, which
                        // tells them apart by the upload_image_type extra.
                        handleImageResult(data);
                        break;
                }
                break;
        }
    }

    private void handleClassifyResult(int requestCode, int resultCode, Intent data) {
        // The 1111/2222 pair matches openCommodityClassify; a reply without data is ignored.
        if (requestCode == 1111 && resultCode == 2222) {
            if (data != null) {
                commodityTypeId = data.getStringExtra("CommodityClassifyId");
                commodityTypeName = data.getStringExtra("CommodityClassifyName");
                mGoodsType.setText(commodityTypeName);
            }
        }
    }

    private void handleSelectedMedia(List<LocalMedia> list) {
        // Only the first picked item is used; an empty or null list does nothing.
        if (list == null || list.size() == 0) return;
        LocalMedia media = list.get(0);
        if (media != null) {
            String newPath;
            // When isCompressed() or isCut() holds, the path comes from getCompressPath() or getCutPath(). In camera mode, getPath() is also
            // passed to removeOriginalImage. Otherwise getPath() is used as it is.
            if (media.isCompressed()) {
                newPath = media.getCompressPath();
                if (isCameraMode) {
                    PictureHelper.removeOriginalImage(super.getContext(), media.getPath());
                }
            } else if (media.isCut()) {
                newPath = media.getCutPath();
                if (isCameraMode) {
                    PictureHelper.removeOriginalImage(super.getContext(), media.getPath());
                }
            } else {
                newPath = media.getPath();
            }

            // The path is stored and the upload waits for the token; showToken resumes the upload
            // with this path and the current imageUploadType.
            selectedImagePath = newPath;
            uploadPresenter.requestToken();
        } else {
            showToast("选择图片异常");
        }
    }

    private void handleImageResult(Intent data) {
        // The returned list replaces the current one. Type "upload_image_goods" targets the goods
        // list and any other type targets the detail list; a result without these extras changes
        // nothing.
        if (data.hasExtra("upload_image_type")) {
            if ("upload_image_goods".equals(data.getStringExtra("upload_image_type"))) {
                if (data.hasExtra("upload_image_list")) {
                    goodsImageList = (List) data.getSerializableExtra("upload_image_list");
                    if (goodsImageAdapter != null) {
                        goodsImageAdapter.setData(goodsImageList);
                    }
                }
            } else {
                if (data.hasExtra("upload_image_list")) {
                    detailImageList = (List) data.getSerializableExtra("upload_image_list");
                    if (detailImageAdapter != null) {
                        detailImageAdapter.setData(detailImageList);
                    }
                }
            }
        }
    }


    @Override
    public void showGoodsSpacesError(String code, String message) {
    }

    @Override
    public void showError(String methodName, String msg) {
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void showGoodsTypesError(String code, String msg) {
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showWarning(String errorCode, String msg) {
        // Network failures get the network error view; every other code gets the load error view.
        if (ErrorCode.NET_ERROR.equals(errorCode)) {
            showNetWorkErrView();
        } else {
            showLoadErrorView();
        }

    }

    /**
     * 弹出图片选择框
     */
    final void showChooseImageDialog() {
        // One dialog instance is reused; if it is already added, it is dismissed before being
        // shown again under the tag "chooseImage".
        if (chooseImageDialog == null) {
            chooseImageDialog = new ChooseImageDialog(this);
        }
        if (chooseImageDialog.isAdded()) {
            chooseImageDialog.dismiss();
        }
        chooseImageDialog.show(getFragmentManager(), "chooseImage");
    }

    /**
     * 拍照
     */
    @Override
    public void takePhoto() {
        // Compression is always on and cropping follows isFaceImageSelect. isCameraMode is set
        // after the launch and read when the result arrives in handleSelectedMedia.
        PictureHelper.create().compress(true).enableCrop(isFaceImageSelect).circleCrop(true).circleCrop(false)
                .openCamera(getActivity());
        isCameraMode = true;
    }

    /**
     * 相册选择
     */
    @Override
    public void chooseFromAlbum() {
        PictureHelper.create().compress(true).enableCrop(isFaceImageSelect).circleCrop(true).circleCrop(false)
                .previewImage(false).multiSelect(false).openGallery(getActivity());
        isCameraMode = false;
    }

    private void chooseSpec() {
        // Spec names are fetched once and cached. While the list is empty, a request is sent, and
        // showGoodsSpaces calls back here when the user started it.
        if (goodsSpaceNames.size() > 0) {
            PickerUtils.showOptionsPicker(super.getContext(), new GoodsSpecPickerListener(this), goodsSpaceNames);
        } else {
            if (commodityPresenter != null) {
                showLoadingView();
                commodityPresenter.requestGoodsSpaces();
            }
        }
    }


    /**
     * Saves the form as a draft and opens SellChannelFm. The image slots are set to "" and then
     * filled by index, so unused slots hold empty strings, not stale URLs. The spec bean carries
     * the name and price but no spec id.
     */
    private void saveDraftAndNavigate() {
        if (commodityVo == null) {
            commodityVo = new FarmerCommodityVo();
            commodityVo.commodityTypeList = new ArrayList<>();
            commodityVo.saleChannelTypeList = new ArrayList<>();
            commodityVo.warehouseList = new ArrayList<>();
            commodityVo.farmerCommoditySpecVoList = new ArrayList<>();
        }
        commodityVo.farmerCommoditySpecVoList.clear();
        commodityVo.commodityTypeList.clear();
        commodityVo.commodityTypeList.add(commodityTypeId);
        commodityVo.commodityName = mEdGoodsName.getText().toString();
        commodityVo.headImg = headImageUrl;
        commodityVo.commodityImg = "";
        commodityVo.commodityImg2 = "";
        commodityVo.commodityImg3 = "";
        commodityVo.commodityImg4 = "";
        commodityVo.commodityImg5 = "";
        commodityVo.commodityTypeName = commodityTypeName;
        for (int goodsImageIndex = 0; goodsImageIndex < goodsImageList.size(); goodsImageIndex++) {
            String imageUrl = goodsImageList.get(goodsImageIndex);
            switch (goodsImageIndex) {
                case 0:
                    commodityVo.commodityImg = imageUrl;
                    break;

                case 1:
                    commodityVo.commodityImg2 = imageUrl;
                    break;

                case 2:
                    commodityVo.commodityImg3 = imageUrl;
                    break;

                case 3:
                    commodityVo.commodityImg4 = imageUrl;
                    break;

                case 4:
                    commodityVo.commodityImg5 = imageUrl;
                    break;
            }
        }
        commodityVo.commodityDetailList = detailImageList;
        FarmerCommodityVo.FarmerCommoditySpecVoListBean bean = new FarmerCommodityVo.FarmerCommoditySpecVoListBean();
        bean.specPrice = mEdGoodsPrice.getText().toString();
        bean.specName = mEdGoodsSpecWeight.getText().toString();
        commodityVo.farmerCommoditySpecVoList.add(bean);
        commodityVo.startTime = startTimeMillis + "";
        commodityVo.endTime = endTimeMillis + "";
        // Stores the draft under the same cache key that loadData reads from the arguments, and
        // passes the same object to the next page.
        Hawk.put(CommonUtils.getCacheKey(), commodityVo);
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/SellChannelFm")
                .withSerializable(CommonUtils.getCacheKey(), commodityVo)
                .greenChannel()
                .navigation(super.mActivity, REQUEST_CODE_SELL_CHANNEL);
    }


    @Override
    public void showToken(QiniuTokenBean token) {
        // The token is cached before uploading because uploadImage reads it from the field.
        qiniuToken = token;
        uploadImage(imageUploadType);
    }

    /**
     * Reached only from showToken, so qiniuToken is set by then. Shows loading and hands
     * selectedImagePath, the token and actionType to ImageUploader, whose outcome goes to
     * uploadCallback.
     */
    private void uploadImage(int actionType) {
        showLoadingView();
        ImageUploader.compressAndUpload(
                super.getContext(),
                800,
                selectedImagePath,
                actionType,
                null,
                qiniuToken.token,
                uploadCallback);
    }

    @Override
    public void onCountChanged(int position, int type) {
        // Type 0 removes from the goods list and type 1 from the detail list. A position at or
        // past the end is ignored: with three images, position 3 does nothing.
        switch (type) {
            case 0:
                if (goodsImageList != null && goodsImageList.size() > position) {
                    goodsImageList.remove(position);
                    if (goodsImageAdapter != null) {
                        goodsImageAdapter.setData(goodsImageList);
                    }
                }
                break;

            case 1:
                if (detailImageList != null && detailImageList.size() > position) {
                    detailImageList.remove(position);
                    if (detailImageAdapter != null) {
                        detailImageAdapter.setData(detailImageList);
                    }
                }
                break;
        }
    }

    final void showToast(String message) {
        Toast.makeText(super.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 商品类别改变
     *
     * @param id
     * @param name
     */
    @Override
    public void onGoodsTypeConfirmed(String id, String name) {
        // Called by PublishGoodsTypeDialog when a type is chosen; the id is what the save paths
        // send.
        mGoodsType.setText(name);
        commodityTypeId = id;
    }

    @Override
    public void showGoodsTypes(int type, List<PublishGoodsTypeBean> typeList) {
        // Empty or null replies are dropped. The dialog is created on first use. Level 0 replaces
        // the cached top-level list and shows it; other levels are passed on with their level
        // number.
        if (typeList == null || typeList.size() <= 0) {
            return;
        }
        if (commodityTypeDialog == null) {
            commodityTypeDialog = new PublishGoodsTypeDialog(super.getContext(), this);
        }
        switch (type) {
            case 0:
                goodsTypeList.clear();
                goodsTypeList.addAll(typeList);
                commodityTypeDialog.showGoodsTypes(goodsTypeList);
                break;
            default:
                if (commodityTypeDialog != null) {
                    commodityTypeDialog.showSubGoodsTypes(type, typeList);
                }
                break;
        }
    }

    @Override
    public void showGoodsSpaces(List<GoodsSpaceBean> goodsSpaceList) {
        // Names are appended, not replaced, on each reply. A reply that the user did not trigger
        // only sets the first name as the default spec text.
        if (goodsSpaceList != null && goodsSpaceList.size() > 0) {
            for (GoodsSpaceBean bean : goodsSpaceList) {
                goodsSpaceNames.add(bean.specUnitName);
            }
            if (!isSpecRequested) { // 默认规格
                if (goodsSpaceNames != null && goodsSpaceNames.size() > 0) {
                    mGoodsSpec.setText(goodsSpaceNames.get(0));
                }
            }
            if (isSpecRequested) {
                chooseSpec();
            }
        }
    }


    /**
     * Opens the image management page for one list and returns through handleImageResult. Type 0
     * sends the goods list with a maximum of 5 under code 1007; anything else sends the detail
     * list with a maximum of 10 under code 1008. imageUploadType is set to the matching code, 2 or
     * 1.
     */
    @Override
    public void onItemDeleted(int type) {
        if (type == 0) {
            imageUploadType = 2;
            isFaceImageSelect = true;

            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/PublisGoodsUploadImageFm")
                    .withSerializable("upload_image_list", (Serializable) goodsImageList)
                    .withString("upload_image_type", "upload_image_goods")
                    .withBoolean("isModify", isEditable)
                    .withInt("publishImageMaxSize", maxGoodsImageCount)
                    .greenChannel().navigation(getActivity(), REQUEST_CODE_GOODS_IMAGE);
        } else {
            imageUploadType = 1;
            isFaceImageSelect = false;

            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/PublisGoodsUploadImageFm")
                    .withSerializable("upload_image_list", (Serializable) detailImageList)
                    .withString("upload_image_type", "upload_image_goods_detail")
                    .withBoolean("isModify", isEditable)
                    .withInt("publishImageMaxSize", maxDetailImageCount)
                    .greenChannel().navigation(getActivity(), REQUEST_CODE_DETAIL_IMAGE);
        }
    }

    @Override
    public void showGoodsAdded(PublishGoodsAddBean goodsAddBean) {

    }

    @Override
    public void showCommodityDetail(CrowdCommodityDetailBean commodityDetail) {
        // Error and empty views are cleared first, so only the outcome of this reply stays
        // visible.
        hideNetWorkErrView();
        hideNoDataView();
        hideLoadErrorView();
        if (commodityDetail == null) {
            showNoDataView();
        } else {
            fillFromDetail(commodityDetail);
        }
    }

    @Override
    public void showGoodsUpdated(PublishGoodsAddBean goodsAddBean) {
        ToastUtils.showToast("商品修改成功");
        // Returns RESULT_OK to the caller, closes this screen, and posts a ValueHolder event with
        // a fixed code.
        super.mActivity.setResult(Activity.RESULT_OK);
        super.mActivity.finish();
        EventBusHelper.postEvent(new ValueHolder(2097153));
    }

    @Override
    public void onGoodsTypeChanged(int level, String key) {
        // Requests the next level's types: level 1 with key k asks for level "2" under k, and the
        // reply returns to showGoodsTypes.
        commodityPresenter.requestGoodsTypes(level, key, (level + 1) + "");
    }

    @Override
    public void onDateSelected(int timeType, Date date) {
        if (date == null) {
            return;
        }
        date.setYear(date.getYear());
        date.setMonth(date.getMonth());
        date.setHours(date.getHours());
        // Seconds and minutes are zeroed so every chosen time falls on the hour, matching the
        // hour-only picker.
        date.setSeconds(0);
        date.setMinutes(0);
        if (timeType == 0) {
            startTimeMillis = date.getTime();
            mTvStartTime.setText(CommonUtils.formatHour(date));
            // Changing the start clears an end that is no longer after it: an end of 10:00 is
            // cleared when the start moves to 10:00.
            if (endTimeMillis > 0 && endTimeMillis <= startTimeMillis) {
                endTimeMillis = 0L;
                mTvEndTime.setText("");
            }
        } else {
            // The end must be strictly later than the start; an equal or earlier pick is rejected
            // with a toast and the old end is kept.
            if (date.getTime() <= startTimeMillis) {
                showToast("结束时间必须大于开始时间");
                return;
            }
            endTimeMillis = date.getTime();
            mTvEndTime.setText(CommonUtils.formatHour(date));
        }
    }

    /**
     * Type 0 replaces the cover. Types 1 and 2 add to the detail or goods list while its size is
     * below its maximum.
     */
    void onImageSelected(int uploadType, String imageUrl) {
        if (uploadType == 0) {
            // This URL is what validateForm checks and what both save paths send as the cover.
            headImageUrl = imageUrl;
            ImageLoader.getInstance().loadImageWithPlaceholder(super.getContext(), imageUrl, mImageFace, R.drawable.bg_crowd);
        } else if (uploadType == 1) {
            if (detailImageAdapter != null && detailImageList != null && detailImageList.size() < maxDetailImageCount) {
                detailImageList.add(imageUrl);
                detailImageAdapter.setData(detailImageList);
            }
        } else if (uploadType == 2) {
            // At the cap, for example five goods images, a further upload is dropped without a
            // message.
            if (goodsImageAdapter != null && goodsImageList != null && goodsImageList.size() < maxGoodsImageCount) {
                goodsImageList.add(imageUrl);
                goodsImageAdapter.setData(goodsImageList);
            }
        }
    }

    @Override
    public void showMessage(String methodName, String message) {
    }

    @Override
    public void showTokenError(String code, String message) {
    }
}
