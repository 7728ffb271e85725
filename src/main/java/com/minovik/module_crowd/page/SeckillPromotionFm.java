/*
 * Configures a SECOND_KILL promotion for one commodity spec. It reads the spec id, way type,
 * sale-channel type and modify flag from the arguments, then asks the presenter for the config
 * detail. The detail fills the commodity card and, when modifying, prefills the form. Start and
 * end hours are picked through TimePickerUtils, whose choices land in onDateSelected. Submitting
 * validates the form, packs it into the reused farmerBuyModelVo and sends it as JSON to the
 * presenter's pay-way request. Success closes the host activity with RESULT_OK, and a
 * balance-shortage error opens a dialog.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.utils.TimePickerUtils;
import com.minovik.lib_common.view.DecimalDigitsInputFilter;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;
import com.minovik.module_crowd.bean.FarmerBuyModelVo;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.minovik.module_crowd.helper.CrowdNavigator;
import com.minovik.module_crowd.contract2.PromoteConfigContract;
import com.minovik.module_crowd.presenter.PromoteConfigPresenterImpl;
import com.google.gson.Gson;
import com.timmy.tdialog.TDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/crowd/SeckillPromotionFm")
public class SeckillPromotionFm extends BaseMvpFragment implements PromoteConfigContract.PromoteConfigView,
    DataCallback {

  /**
   * Field bindings use R2 ids because annotation values must be constants, while the binding class
   * looks the views up by R ids.
   */
  @BindView(R2.id.goods_icon)
  ImageView mGoodsIcon;
  @BindView(R2.id.goods_name)
  TextView mGoodsName;
  @BindView(R2.id.goods_desc)
  TextView mGoodsDesc;
  @BindView(R2.id.goods_price)
  TextView mGoodsPrice;
  @BindView(R2.id.goods_numb)
  TextView mGoodsNumb;
  @BindView(R2.id.ed_set_count)
  EditText mEdSetCount;
  @BindView(R2.id.ed_set_price)
  EditText mEdSetPrice;
  @BindView(R2.id.div_view)
  View mDivView;
  @BindView(R2.id.price_recommend)
  TextView mPriceRecommend;
  @BindView(R2.id.ed_share_commission)
  EditText mEdShareCommission;
  @BindView(R2.id.tv_start_time)
  TextView mTvStartTime;
  @BindView(R2.id.tv_end_time)
  TextView mTvEndTime;
  @BindView(R2.id.submit)
  TextView mSubmit;

  private String promoteWayType;
  private String crowdHomeBusType;

  private String commoditySpecId;
  private String commodityMainId;
  private ConfigDetail.FarmerCommodityDTOBean farmerCommodity;
  private ConfigDetail.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean farmerCommoditySpec;
  private ConfigDetail.PromotionRuleDTOListBean promotionRule;
  private FarmerBuyModelConfigDTOListBean farmerBuyModelConfig;
  /**
   * When true, fillConfigDetail prefills commission, price, count and both times from the existing
   * buy-model config.
   */
  private boolean isModify = false;

  /**
   * Registered through createPresenters; its results come back through the PromoteConfigView
   * callbacks below.
   */
  private PromoteConfigPresenterImpl presenter = new PromoteConfigPresenterImpl();
  /**
   * Reused across submits; its config list is cleared before each add, so it carries one entry at
   * most.
   */
  private FarmerBuyModelVo farmerBuyModelVo = new FarmerBuyModelVo();
  private Double minPrice;
  private Double maxPrice;

  private String unusedText;
  private ConfigDetail configDetail;
  private TDialog loadingDialog;

  /**
   * Shared by both pickers and repositioned before each one is shown.
   */
  Calendar pickerCalendar = Calendar.getInstance();
  /**
   * Stays null unless the commodity has a positive end time; it is passed to both pickers.
   */
  Calendar endCalendar;
  /**
   * Milliseconds of the chosen start hour; 0 means unset, which blocks the end picker.
   */
  private Long startTime = 0L;
  /**
   * 0 means unset; reset to 0 when a later start time reaches or passes it.
   */
  private Long endTime = 0L;
  /**
   * fillConfigDetail copies these boxed values straight from the DTO, so they can become null.
   */
  private Long commodityStartTime = 0L;
  private Long commodityEndTime = 0L;
  // Picker columns: year, month, day, hour shown; minute and second hidden
  boolean[] displayFlags = new boolean[]{true, true, true, true, false, false};

  /**
   * Styles the submit button, installs the input filters and copies optional arguments; keys
   * missing from the bundle leave the field defaults in place.
   */
  private void setUpViews() {
    mSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F),
        Color.parseColor("#734BD8")));
    mEdSetPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    mEdShareCommission.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    if (getArguments().containsKey("Promote_way_type")) {
      promoteWayType = getArguments().getString("Promote_way_type");
    }

    if (getArguments().containsKey("commoditySpecId")) {
      commoditySpecId = getArguments().getString("commoditySpecId");
    }
    if (getArguments().containsKey("isModify")) {
      isModify = getArguments().getBoolean("isModify");
    }
    if (getArguments().containsKey("crowdHomeBusType")) {
      crowdHomeBusType = getArguments().getString("crowdHomeBusType");
    }
    // Replaces the filter array set above, so the price and commission fields end up with decimal
    // filtering plus an 8-character cap.
    mEdSetPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),
        new InputFilter.LengthFilter(8)});
    mEdShareCommission
        .setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),
            new InputFilter.LengthFilter(8)});
  }

  /**
   * Copies the loaded detail into fields and views; only the first spec, first promotion rule and
   * first buy-model config are used.
   */
  private void fillConfigDetail() {
    if (configDetail == null) return;
    if (configDetail.farmerCommodityDTO != null) {
      farmerCommodity = configDetail.farmerCommodityDTO;
      commodityMainId = farmerCommodity.commodityMainId;
      commodityStartTime = configDetail.farmerCommodityDTO.startTime;

      this.commodityEndTime = configDetail.farmerCommodityDTO.endTime;
      // Only a positive end time becomes a calendar; otherwise endCalendar keeps its earlier
      // value.
      if (commodityEndTime != null && commodityEndTime > 0) {
        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(commodityEndTime);
      }

      ImageLoader.getInstance()
          .loadImageWithPlaceholder(getContext(), farmerCommodity.headImg, mGoodsIcon,
              R.drawable.bg_crowd);
      mGoodsName.setText(farmerCommodity.commodityName);
      // An empty or null spec list leaves the description and price views untouched.
      if (farmerCommodity.farmerCommoditySpecDTOList != null && farmerCommodity.farmerCommoditySpecDTOList
          .size() > 0) {
        farmerCommoditySpec = farmerCommodity.farmerCommoditySpecDTOList.get(0);
        mGoodsDesc.setText(farmerCommoditySpec.specName);
        mGoodsPrice.setText("¥" + CommonUtils.formatDecimal(farmerCommoditySpec.specPrice, 2));
      }
    }

    // The divider is shown only when at least one promotion rule exists.
    if (configDetail.promotionRuleDTOList != null && configDetail.promotionRuleDTOList.size() > 0) {
      promotionRule = configDetail.promotionRuleDTOList.get(0);
      this.minPrice = promotionRule.minPrice;
      this.maxPrice = promotionRule.maxPrice;
      mDivView.setVisibility(View.VISIBLE);
    } else {
      mDivView.setVisibility(View.GONE);
    }

    if (isModify) {
      if (configDetail.farmerBuyModelDTO != null && configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList != null
          && configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList.size() > 0) {
        farmerBuyModelConfig = configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList.get(0);
        if (farmerBuyModelConfig != null) {
          mEdShareCommission.setText(CommonUtils.formatDecimal(farmerBuyModelConfig.commission, 2));
          mEdSetPrice.setText(CommonUtils.formatDecimal(farmerBuyModelConfig.promotionPrice, 2));
          // The count comes from promotionNumber, so on a modify the stock field starts from the
          // old promotion count.
          mEdSetCount.setText(farmerBuyModelConfig.promotionNumber + "");
        }
      }

      if (configDetail.farmerBuyModelDTO != null
          && configDetail.farmerBuyModelDTO.startTime != null) {
        startTime = configDetail.farmerBuyModelDTO.startTime;
        mTvStartTime.setText(CommonUtils.formatHour(new Date(startTime)));
      }

      if (configDetail.farmerBuyModelDTO != null
          && configDetail.farmerBuyModelDTO.endTime != null) {
        endTime = configDetail.farmerBuyModelDTO.endTime;
        mTvEndTime.setText(CommonUtils.formatHour(new Date(endTime)));
      }
    }

    // A missing bound shows as "--", and the currency sign goes on the minimum only. For example,
    // a present minimum with a null maximum passes "¥" plus the formatted minimum and "--" as the
    // two format arguments.
    String minPriceText = "--";
    if (configDetail.minPrice != null) {
      minPriceText = CommonUtils.formatFourDecimals(configDetail.minPrice);
    }

    String maxPriceText = "--";
    if (configDetail.maxPrice != null) {
      maxPriceText = CommonUtils.formatFourDecimals(configDetail.maxPrice);
    }

    mPriceRecommend.setText(String
        .format(getString(R.string.promote_config_seckill_price), "¥" + minPriceText, maxPriceText));

  }

  /**
   * Creates the dialog once and reuses it; an instance that is already added is dismissed first,
   * so show() never adds it a second time.
   */
  private void refreshLoadingDialog() {
    if (loadingDialog == null) {
      loadingDialog = CrowdNavigator.createRechargeDialog(getContext(), getFragmentManager());
    }
    if (loadingDialog.isAdded()) {
      loadingDialog.dismiss();
    }
    loadingDialog.show();
  }

  /**
   * Validates and submits the form. A non-numeric spec id or count, a count beyond int range or a
   * malformed decimal throws out of here to onClick, which catches and prints it, so nothing is
   * sent and no message appears.
   */
  private void submitPromotion() throws Exception {

    // Each field must be non-blank. The time views get text only from a pick or a modify prefill
    // that also sets startTime or endTime, so filled text implies the matching time is set.
    if (TextUtils.isEmpty(mEdSetCount.getText().toString().trim()) ||
        TextUtils.isEmpty(mEdSetPrice.getText().toString().trim()) ||
        TextUtils.isEmpty(mEdShareCommission.getText().toString().trim()) ||
        TextUtils.isEmpty(mTvStartTime.getText().toString().trim()) ||
        TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
      showToast("请填写完整信息");
      return;
    }

    farmerBuyModelVo.commodityId = commodityMainId;
    farmerBuyModelVo.commoditySpecId = Integer.parseInt(commoditySpecId);
    farmerBuyModelVo.saleChannelType = crowdHomeBusType;
    // Times are sent as decimal millisecond strings.
    farmerBuyModelVo.startTime = startTime + "";
    farmerBuyModelVo.endTime = endTime + "";
    farmerBuyModelVo.promotionWayType = "SECOND_KILL";
    // The stock comes from the count field, trimmed as in the emptiness check.
    farmerBuyModelVo.stock = Integer.valueOf(mEdSetCount.getText().toString().trim());
    // The list is created on first submit and cleared on every submit, so a resubmit sends one
    // config entry, not an accumulated list.
    if (farmerBuyModelVo.farmerBuyModelConfigVoList == null) {
      farmerBuyModelVo.farmerBuyModelConfigVoList = new ArrayList<>();
    }
    farmerBuyModelVo.farmerBuyModelConfigVoList.clear();
    FarmerBuyModelConfigDTOListBean farmerBuyModelConfigDTO = new FarmerBuyModelConfigDTOListBean();
    farmerBuyModelConfigDTO.commission = Double
        .valueOf(mEdShareCommission.getText().toString().trim());
    farmerBuyModelConfigDTO.promotionPrice = Double
        .valueOf(mEdSetPrice.getText().toString().trim());
    farmerBuyModelVo.farmerBuyModelConfigVoList.add(farmerBuyModelConfigDTO);


    // Sends the whole VO to the presenter as a single Gson JSON string.
    presenter.requestPayWays(new Gson().toJson(farmerBuyModelVo));
  }

  private void showToast(String text) {
    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
  }

  /**
   * Opens the hour picker for the start (code 0) or end (code 1); the same code comes back as
   * target in onDateSelected.
   */
  private void showTimePicker(boolean isStartTime) {
    if (isStartTime) {
      // The start picker opens on the commodity start time only when that time is set, later than
      // the current choice and still in the future. Otherwise it opens one hour from now (now plus
      // 3,600,000 ms). For example, at 09:20 with a commodity start of 08:00 it opens at 10:20.
      if (commodityStartTime != null
          && commodityStartTime > 0
          && commodityStartTime > startTime
          && commodityStartTime > System.currentTimeMillis()) {
        pickerCalendar.setTimeInMillis(commodityStartTime);
      } else {
        pickerCalendar.setTimeInMillis(System.currentTimeMillis() + 60 * 60 * 1000);
      }
      TimePickerUtils.showTimePicker(getContext(), pickerCalendar, endCalendar, "开始时间", "年", "月", "日", "时", "",
          "", displayFlags, 0, this);
    } else {
      // An end time needs a start time first, and the end picker then opens on the chosen start.
      if (startTime <= 0) {
        showToast("请选择开始时间");
        return;
      }

      pickerCalendar.setTimeInMillis(startTime);
      TimePickerUtils.showTimePicker(getContext(), pickerCalendar, endCalendar, "结束时间", "年", "月", "日", "时", "",
          "", displayFlags, 1, this);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fm_seckill_promotion;
  }

  @Override
  public boolean hasToolbar() {
    return true;
  }

  @Override
  protected void afterToolbarInit() {
    super.afterToolbarInit();
    mTitle.setText("秒杀推广");
  }

  @Override
  protected IMvpPresenter[] createPresenters() {
    return new IMvpPresenter[]{presenter};
  }

  /**
   * Sends commoditySpecId and promoteWayType, which only setUpViews fills from the arguments.
   */
  @Override
  public void loadData() {
    presenter.requestConfigDetail(commoditySpecId, promoteWayType);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    setUpViews();
  }

  @Override
  public void showError(String code, String msg) {

  }

  /**
   * Clears every error and empty-state view first, so only this load's outcome is visible; a null
   * detail shows the no-data view.
   */
  @Override
  public void showConfigDetail(ConfigDetail configDetail) {
    hideNetWorkErrView();
    hideNoDataView();
    hideLoadErrorView();

    if (configDetail != null) {
      this.configDetail = configDetail;
      fillConfigDetail();
    } else {
      showNoDataView();
    }
  }

  /**
   * Dispatches by view id. Any exception from submitting or picking is caught and printed, leaving
   * the screen as it was.
   */
  @OnClick({R2.id.submit, R2.id.tv_start_time, R2.id.tv_end_time})
  public void onClick(View view) {
    try {
      if (view.getId() == R.id.submit) {
        submitPromotion();
      } else if (view.getId() == R.id.tv_start_time) {
        showTimePicker(true);
      } else if (view.getId() == R.id.tv_end_time) {
        showTimePicker(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showAmountCount(PromoteAmountCountBean promoteAmountCountBean) {

  }

  @Override
  public void showConfigDetailError(String code, String msg) {
    // A network-error code shows the network view; every other code shows the generic load-error
    // view.
    if (ErrorCode.NET_ERROR.equals(code)) {
      showNetWorkErrView();
    } else {
      showLoadErrorView();
    }
  }

  @Override
  public void showPayWayError(String code, String msg) {
    // Only the balance-shortage code gets a reaction, the dialog; other pay-way errors give no
    // feedback here.
    if (ErrorCode.BALANCE_NOT_ENOUGH.equals(code)) {
      refreshLoadingDialog();
    }
  }

  @Override
  public void showPayWays(PromoteConfigPayWayBean promoteConfigPayWayBean) {
    // Reports RESULT_OK to the host activity's caller and closes it.
    showToast("秒杀推广配置成功");
    mActivity.setResult(Activity.RESULT_OK);
    mActivity.finish();
  }

  @Override
  public void onDateSelected(int target, Date date) {
    // A null date leaves both times and their labels unchanged.
    if (date == null) {
      return;
    }
    int year = date.getYear();
    int month = date.getMonth();
    int hour = date.getHours();

    // Minutes and seconds are zeroed, so times fall on the hour; a pick of 14:37:22 is stored as
    // 14:00:00 of the same day.
    date.setYear(year);
    date.setMonth(month);
    date.setHours(hour);
    date.setSeconds(0);
    date.setMinutes(0);

    if (target == 0) {
      startTime = date.getTime();
      mTvStartTime.setText(CommonUtils.formatHour(date));
      // A new start at or after the chosen end clears the end. For example, moving the start from
      // 10:00 to 13:00 with the end at 12:00 empties the end field.
      if (endTime > 0 && endTime <= startTime) {
        endTime = 0L;
        mTvEndTime.setText("");
      }
    } else {
      // The end must be strictly after the start; an equal or earlier pick is rejected and the
      // previous end is kept.
      if (date.getTime() > startTime) {
        endTime = date.getTime();
        mTvEndTime.setText(CommonUtils.formatHour(date));
      } else {//开始时间比结束时间大，toast
        showToast("结束时间必须大于开始时间");
      }

    }
  }

  /**
   * The fragment itself serves as the Rx lifecycle provider.
   */
  @Override
  public LifecycleProvider getRxLifecycle() {
    return this;
  }
}
