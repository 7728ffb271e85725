/*
 * Bottom dialog with up to three cascading WheelViews for choosing a goods type. showGoodsTypes
 * fills the first wheel and shows the dialog. showSubGoodsTypes fills the second or third wheel
 * for level 1 or 2. Each wheel's select listener writes the chosen id and name into the
 * package-private fields here and reports the parent-id path through onGoodsTypeChanged. Confirm
 * returns the deepest non-empty selected id with the latest selected name. Only the first two
 * levels ever raise onGoodsTypeChanged.
 */
package com.minovik.module_crowd.page;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.adapter.ArrayWheelAdapter;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class PublishGoodsTypeDialog extends Dialog {
    private WheelView wheelOne;
    WheelView wheelTwo;
    WheelView wheelThree;
    private List<String> itemsOne = new ArrayList<>();

    private List<String> itemsTwo = new ArrayList<>();
    private List<String> itemsThree = new ArrayList<>();
    private List<String> sizeList = new ArrayList<>();

    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;


    private ArrayWheelAdapter adapterOne;
    private ArrayWheelAdapter adapterTwo;
    private ArrayWheelAdapter adapterThree;

    private int screenWidth;
    private int screenHeight;
    private Context context;
    View contentView;

    /**
     * Beans shown on each wheel, indexed the same way as the wheel positions. The select listeners
     * read them by position.
     */
    List<PublishGoodsTypeBean> goodsTypesOne = new ArrayList<>();
    List<PublishGoodsTypeBean> goodsTypesTwo = new ArrayList<>();
    List<PublishGoodsTypeBean> goodsTypesThree = new ArrayList<>();

    /**
     * Ids of the current choice per level. An empty string means that level has no choice and is
     * skipped on confirm.
     */
    String selectedIdOne = "";
    String selectedIdTwo = "";
    String selectedIdThree = "";
    String selectedName;


    OnGoodsTypeSelectListener listener;


    public PublishGoodsTypeDialog(Context context,OnGoodsTypeSelectListener listener) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context = context;
        this.listener=listener;

        // A failure while inflating or wiring is only printed, so the dialog can exist with some
        // views or wheels unset.
        try{
            inflateContent(context);
            bindViews();
            setupWheels();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        screenWidth = CommonUtils.getScreenSize(getContext())[0];
        screenHeight = CommonUtils.getScreenSize(getContext())[1];
        // The window is pinned to the bottom at full width and half the screen height; for
        // example, a 1920-pixel-tall screen gives a height of 960.
        lp.height = (int) (screenHeight * 0.5f);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);


    }

    @Override
    public void show() {

        super.show();
    }

    private void inflateContent(Context context){
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_goods_type_select, null);
        this.setContentView(contentView);
    }

    private void bindViews(){
        wheelOne = (WheelView) contentView.findViewById(R.id.wheel_one);
        wheelTwo = (WheelView) contentView.findViewById(R.id.wheel_two);
        wheelThree = (WheelView) contentView.findViewById(R.id.wheel_thr);

        cancelView = (TextView) contentView.findViewById(R.id.wheel_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.wheel_qure);
        titleView = (TextView) contentView.findViewById(R.id.wheel_title);

        cancelView.setOnClickListener(view -> {
            dismiss();
        });

        confirmView.setOnClickListener(view -> {
           if(listener!=null){
               // Example: ids "3", "12" and "" confirm as "12". With all three empty, an empty id
               // is sent. The dialog closes either way.
               String selectId = "";
               if(!TextUtils.isEmpty(selectedIdThree)){
                   selectId = selectedIdThree;
               }else {
                   if (!TextUtils.isEmpty(selectedIdTwo)) {
                       selectId = selectedIdTwo;
                   } else {
                       if (!TextUtils.isEmpty(selectedIdOne)) {
                           selectId = selectedIdOne;
                       }

                   }
               }
               listener.onGoodsTypeConfirmed(selectId,selectedName);
           }
           this.dismiss();
        });

        wheelOne.setCyclic(false);
        wheelTwo.setCyclic(false);
        wheelThree.setCyclic(false);
    }

    private void setupWheels() {
        // A single blank entry serves as placeholder content for the wheels until real lists
        // arrive.
        sizeList.add("  ");
        wheelOne.setOnItemSelectedListener(new FirstWheelSelectListener(this));

        wheelTwo.setOnItemSelectedListener(new SecondWheelSelectListener(this));
        wheelThree.setOnItemSelectedListener(new ThirdWheelSelectListener(this));




        // adapterOne is created here but only attached to wheelOne in showGoodsTypes, so the first
        // wheel has no adapter before that call.
        adapterOne = new ArrayWheelAdapter(sizeList);
        adapterTwo = new ArrayWheelAdapter(sizeList);
        adapterThree = new ArrayWheelAdapter(sizeList);
        wheelTwo.setAdapter(adapterTwo);
        wheelTwo.setVisibility(View.GONE);
        wheelThree.setAdapter(adapterThree);
        wheelThree.setVisibility(View.GONE);
    }

    /**
     * Clears all three selections, preselects the first level-one type and reports it as level 1
     * before the dialog is shown. Callers do not need to call show themselves.
     */
    public void showGoodsTypes(List<PublishGoodsTypeBean> typeBeans) {
        try{
            itemsOne.clear();
            selectedIdOne = "";
            selectedIdTwo = "";
            selectedIdThree = "";
            selectedName="";
            // An empty list leaves the wheel with one blank row and every id empty.
            if (typeBeans != null && typeBeans.size() > 0) {
                selectedIdOne = "" + typeBeans.get(0).commodityTypeId;
                selectedName = typeBeans.get(0).commodityTypeName;

                if(listener !=null ){
                    listener.onGoodsTypeChanged(1,"0" + "," +selectedIdOne);
                }

            } else {
                itemsOne.add("");

            }

            // The lower wheels stay hidden until showSubGoodsTypes supplies their lists.
            wheelTwo.setVisibility(View.GONE);
            wheelThree.setVisibility(View.GONE);

            for (PublishGoodsTypeBean typeBean : typeBeans) {
                itemsOne.add(typeBean.commodityTypeName);
            }


            if (adapterOne == null) {
                adapterOne = new ArrayWheelAdapter(itemsOne);
            }else {
                adapterOne.setList(itemsOne);
            }
            wheelOne.setAdapter(adapterOne);
            wheelOne.setCurrentItem(0);

            // The stored list replaces the old one, so the first wheel's listener looks positions
            // up in this new list.
            goodsTypesOne = typeBeans;
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Level 1 fills the second wheel and reports the two-id path. Level 2 fills the third wheel
     * without calling the listener. Any other level does nothing. Each call resets the selections
     * at and below the level it fills.
     */
    public void showSubGoodsTypes(int level, List<PublishGoodsTypeBean> typeBeans) {
        try{
            if(level == 1){
                itemsTwo.clear();
                selectedIdTwo = "";
                selectedIdThree = "";
                selectedName="";

                // Example: level-one id "3" and first child id "12" report level 2 with "0,3,12".
                if (typeBeans != null && typeBeans.size() > 0) {
                    selectedIdTwo = typeBeans.get(0).commodityTypeId;

                    selectedName = typeBeans.get(0).commodityTypeName;

                    if(listener!=null){
                        listener.onGoodsTypeChanged(2,"0" + "," + selectedIdOne + "," + selectedIdTwo);
                    }
                } else {
                    itemsTwo.add("");



                }

                for (PublishGoodsTypeBean typeBean : typeBeans) {
                    itemsTwo.add(typeBean.commodityTypeName);
                }
                if(adapterTwo == null){
                    adapterTwo = new ArrayWheelAdapter(itemsTwo);
                }else{
                    adapterTwo.setList(itemsTwo);
                }
                wheelTwo.setAdapter(adapterTwo);
                wheelTwo.setVisibility(View.VISIBLE);

                goodsTypesTwo = typeBeans;
            }else {
                if(level == 2){
                    itemsThree.clear();
                    itemsThree.clear();
                    selectedIdThree = "";
                    selectedName = "";

                    if(typeBeans != null && typeBeans.size()>0){
                        selectedIdThree = typeBeans.get(0).commodityTypeId;
                        selectedName = typeBeans.get(0).commodityTypeName;
                    }else {
                        // With no third-level types, the name falls back to the level-two type
                        // whose id matches selectedIdTwo, so confirm names the id it will return.
                        itemsThree.add("");
                        for (PublishGoodsTypeBean typeBean : goodsTypesTwo) {
                            if (TextUtils.equals(typeBean.commodityTypeId, selectedIdTwo)) {
                                selectedName = typeBean.commodityTypeName;
                            }
                        }

                    }
                    for (PublishGoodsTypeBean typeBean : typeBeans) {
                        itemsThree.add(typeBean.commodityTypeName);
                    }

                    if(adapterThree == null){
                        adapterThree = new ArrayWheelAdapter(itemsThree);
                    }else{
                        adapterThree.setList(itemsThree);
                    }

                    wheelThree.setAdapter(adapterThree);
                    wheelThree.setVisibility(View.VISIBLE);

                    // The third wheel's listener uses this list to map positions back to ids.
                    goodsTypesThree = typeBeans;

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Callback for the owner of this dialog. onGoodsTypeChanged carries the level and a
     * comma-joined id path starting with "0". onGoodsTypeConfirmed carries the final id and name.
     */
    public interface OnGoodsTypeSelectListener {
        //确认
        void onGoodsTypeConfirmed(String typeId,String typeName);

        //商品类型变化
        void onGoodsTypeChanged(int level,String parentIds);
    }
}
