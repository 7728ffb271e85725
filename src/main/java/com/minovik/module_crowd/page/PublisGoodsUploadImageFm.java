/*
 * Lets the user pick, reorder and remove product images, and returns selectedImages to the calling
 * activity. The arguments set the upload type, the image limit and whether editing is allowed. The
 * type decides whether the picker crops a single image or allows several up to the remaining
 * count. Picked media pass through onActivityResult and handleSelectedMedia into uploadList and
 * lead to a token request, and showToken starts an upload chain that uploadNextOrFinish continues
 * one path at a time. Dragging reorders selectedImages through ImageDragCallback, and tv_save
 * sends the list back with RESULT_OK.
 */
package com.minovik.module_crowd.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.PermissionChecker;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.view.ChooseImageDialog;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.minovik.lib_interface.presenter.QiniuTokenPresenter;
import com.minovik.lib_interface.upload.ImageUploader;
import com.minovik.lib_picture.MultiImageSelector;
import com.minovik.lib_picture.PictureResult;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.PublishGoodsUploadImageAdapter;
import com.minovik.module_crowd.contract.QuantityListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/crowd/PublisGoodsUploadImageFm")
public class PublisGoodsUploadImageFm extends BaseMvpFragment implements ChooseImageDialog.ImageChooseListener, QuantityListener, QiniuTokenContract.View2 {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_save)
    TextView mTvSave;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.tv_image_numb)
    TextView mTvImageNumb;


    PublishGoodsUploadImageAdapter adapter;
    /**
     * Ordered image paths that the adapter shows and that are sent back on save. Drags and
     * removals edit this list in place and then push it to the adapter with setData. loadData may
     * replace the whole list with the one from the arguments.
     */
    List<String> selectedImages = new ArrayList<>();
    /**
     * 上传文件的路径，准备状态
     */
    List<String> uploadList = new ArrayList<>();
    /**
     * Cleared at the start of each upload run in uploadFile(false). Its size is the count the
     * error dialog shows.
     */
    List<String> failedImages = new ArrayList<>();
    private TDialog errorDialog;
    /**
     * Null until something assigns it, so showUploadErrorDialog writes the failure count only once
     * it is set.
     */
    TextView tipText;
    /**
     * Defaults to 5, and loadData may override it from publishImageMaxSize. It also limits how
     * many more images the multi-select picker allows.
     */
    int maxImageCount = 5;
    /**
     * True after takePhoto and false after chooseFromAlbum. handleSelectedMedia uses it to copy
     * the original of a compressed or cropped image to the gallery only for camera shots.
     */
    private boolean saveToGallery = true;

    boolean hasSelected = false;
    QiniuTokenPresenter presenter = new QiniuTokenPresenter();

    /**
     * Any value other than "upload_image_goods" switches the picker, the labels and the title to
     * the multi-image detail mode.
     */
    private String uploadType = "upload_image_goods";
    private boolean isModify = true;
    private ChooseImageDialog chooseImageDialog;
    private QiniuTokenBean qiniuToken;

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_publishgoods_upload_image;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("上传商品图片");
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    /**
     * In goods mode the gallery opens for one image with free-style cropping. Otherwise it allows
     * several uncropped images, limited to the free slots: a limit of 5 with 2 already selected
     * lets 3 more be picked.
     */
    @Override
    public void chooseFromAlbum() {
        if ("upload_image_goods".equals(uploadType)) {
            MultiImageSelector.create().compress(true).crop(true).freeStyleCrop(true).showGif(false).showVideo(false).showCamera(true).multiple(false).openSingleGallery(getActivity());
        } else {

            MultiImageSelector.create().compress(true).crop(false).showGif(false).showVideo(false).showCamera(true).multiple(true).rest(maxImageCount - selectedImages.size()).openGallery(getActivity());

        }
        saveToGallery = false;
    }

    /**
     * Opens the camera, with free cropping in goods mode and no cropping otherwise. saveToGallery
     * becomes true, so the shot's original is copied to the gallery when the result is handled.
     */
    @Override
    public void takePhoto() {
        if ("upload_image_goods".equals(uploadType)) {
            MultiImageSelector.create().compress(true).crop(true).showGif(false).freeStyleCrop(true).showGif(false).openCamera(getActivity());
        } else {
            MultiImageSelector.create().compress(true).crop(false).showGif(false).openCamera(getActivity());
        }

        saveToGallery = true;
    }

    /**
     * Sends the upload type and selectedImages back to the calling activity with RESULT_OK, then
     * finishes it. The list extra needs a serializable list, which the ArrayList the field starts
     * with is.
     */
    @OnClick(R2.id.tv_save)
    public void onClick() {

        if (uploadList == null) uploadList = new ArrayList<>();


        Intent intent = new Intent();
        intent.putExtra("upload_image_type", uploadType);
        intent.putExtra("upload_image_list", (Serializable) selectedImages);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * The arguments must be set, because a null bundle throws here. Each key is optional, and an
     * absent key keeps its default: goods mode, limit 5, editing allowed.
     */
    @Override
    public void loadData() {
        Bundle bundle = getArguments();


        if (bundle.containsKey("upload_image_type")) {
            uploadType = bundle.getString("upload_image_type");
        }
        if (bundle.containsKey("publishImageMaxSize"))
            maxImageCount = bundle.getInt("publishImageMaxSize");
        // The limit is formatted into a string resource in goods mode and into a literal pattern
        // otherwise. Only the detail mode changes the title.
        if ("upload_image_goods".equals(uploadType)) {
            mTvType.setText("请上传商品图片");
            mTvImageNumb.setText(String.format(getString(R.string.publish_goods_img), maxImageCount));
        } else {
            mTvImageNumb.setText(String.format("最多可上传%d张", maxImageCount));
            mTitle.setText("上传商品详情图片");
        }
        if (bundle.containsKey("isModify"))
            isModify = bundle.getBoolean("isModify");
        // The adapter was built with the limit in force in onViewReady; the limit and the edit
        // flag read here reach it through setEnabledAndMax, with or without a passed list.
        if (bundle.containsKey("upload_image_list")) {
            // The argument list replaces the field itself, so later drags, removals and the saved
            // result all work on that list.
            selectedImages = (List<String>) bundle.getSerializable("upload_image_list");
            adapter.setData(selectedImages);
        }
        adapter.setEnabledAndMax(isModify, maxImageCount);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        mRecyclerView.setNestedScrollingEnabled(false);
        // This fragment is passed to the adapter as its listener, and the grid shows four cells
        // per row.
        adapter = new PublishGoodsUploadImageAdapter(getActivity(), maxImageCount, this, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, CommonUtils.dpToPx(getContext(), 8.0F)));
        mRecyclerView.setAdapter(adapter);

        // Attaching the helper enables long-press dragging through ImageDragCallback. The helper
        // is created together with the fragment, before any view exists.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

    }

    /**
     * 拖动调整图片顺序
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ImageDragCallback(this));

    /**
     * The position is not used: every call starts the storage and camera permission request.
     */
    @Override
    public void onItemDeleted(int position) {


        requestPermissions();


    }

    /**
     * A new token starts a fresh run: uploadFile(false) clears the failures and shows the loading
     * view before the first file.
     */
    @Override
    public void showToken(QiniuTokenBean tokenBean) {
        this.qiniuToken = tokenBean;
        uploadFile(false);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showTokenError(String code, String message) {
    }

    /**
     * Drag handler for the grid. As an inner class it edits the outer selectedImages directly, and
     * it calls dragToMoveFinished through mOwner when a drag ends.
     */
    public class ImageDragCallback extends ItemTouchHelper.Callback {

        private PublisGoodsUploadImageFm mOwner;

        public ImageDragCallback(PublisGoodsUploadImageFm fm) {
            mOwner = fm;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only views with a tag are lifted while dragged; the drop reports no holder (null).
            if (viewHolder != null && viewHolder.itemView.getTag() != null) {
                viewHolder.itemView.setTranslationZ(5);
            }
        }

        /**
         * Called for each view the helper releases. Only tagged views are lowered and trigger a
         * refresh of the adapter from selectedImages.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.itemView.getTag() != null) {

                viewHolder.itemView.setTranslationZ(0);
                mOwner.dragToMoveFinished();
            }

        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        /**
         * Only views whose tag is a String can be dragged, in any of the four directions. Swiping
         * is never allowed, so all other cells stay fixed.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int movement = 0;
            if (viewHolder.itemView.getTag() != null
                    && viewHolder.itemView.getTag() instanceof String) {
                int dragFlag = (ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                movement = makeMovementFlags(dragFlag, 0);
            }
            return movement;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
           // Positions past the end of selectedImages are ignored, so neither the list nor the
           // view moves.
           if (fromPos >= selectedImages.size() || toPos >= selectedImages.size()) return;
            // Adjacent swaps carry the item to its new place and shift the items in between. For
            // [A,B,C,D] moving from 1 to 3, i=1 gives [A,C,B,D] and i=2 gives [A,C,D,B].
            if (fromPos < toPos) {
                int i = fromPos;
                while (i < toPos) {
                    String str = selectedImages.get(i);
                    selectedImages.set(i, selectedImages.get(i + 1));
                    selectedImages.set(i + 1, str);
                    i++;
                }
            } else {
                int i = fromPos;
                while (i > toPos) {
                    String str = selectedImages.get(i);
                    selectedImages.set(i, selectedImages.get(i - 1));
                    selectedImages.set(i - 1, str);
                    i--;
                }
            }
            // The cell follows the finger, so the same move is not made again on the next step.
            recyclerView.getAdapter().notifyItemMoved(fromPos, toPos);
        }

        /**
         * The helper calls onMoved only when this returns true, so an item moves only over items
         * of the same view type.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return viewHolder.getItemViewType() == target.getItemViewType();
        }
    }

    /**
     * 拖动结束后刷新列表
     */
    private void dragToMoveFinished() {
        // Pushes the reordered list to the adapter once the drag is over.
        if (null == selectedImages) return;
        adapter.setData(selectedImages);
    }

    // 还有待上传的图片则继续上传，否则回到主线程收尾
    final void uploadNextOrFinish() {
        // uploadFile(true) continues the run without clearing failures or showing the loading view
        // again. When nothing is left, the finishing step runs on the main thread. Any exception,
        // including one from a missing activity, is only printed.
        try {
            if (null != uploadList && uploadList.size() > 0) {
                uploadFile(true);
            } else {
                getActivity().runOnUiThread(new PublishImageRefreshRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With upload false a fresh run starts, clearing failures and showing the loading view; with
     * true an existing run continues. Each call sends only the head of uploadList. An empty list
     * does nothing, and exceptions are only printed.
     */
    private void uploadFile(boolean upload) {
        try {
            if (null != uploadList && uploadList.size() > 0) {
                if (!upload) {
                    failedImages.clear();
                    showLoadingView();
                }
                String path = uploadList.get(0);
                ImageUploader.compressAndUpload(getContext(), 300, path, 0, null, qiniuToken.token, new PublishImageUploadListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传完成处理
     */
    private void completeUpload() {
        showUploadErrorDialog();
    }


    /**
     * A null or empty result changes nothing. Otherwise uploadList is rebuilt from this pick
     * alone, and null entries show a toast and are skipped. A token is requested only if at least
     * one path was collected.
     */
    private void handleSelectedMedia(List<LocalMedia> mediaList) {
        if (mediaList != null && mediaList.size() != 0) {
            uploadList.clear();
            for (LocalMedia media : mediaList) {
                if (media == null) {
                    ToastUtils.showToast("选择图片异常");
                    continue;
                }
                String path;
                // isCompressed() is checked before isCut(); only when neither holds is getPath() used as the path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                    if (saveToGallery) MultiImageSelector.saveLocalImageToGallery(getContext(), media.getPath());
                } else if (media.isCut()) {
                    path = media.getCutPath();
                    if (saveToGallery) MultiImageSelector.saveLocalImageToGallery(getContext(), media.getPath());
                } else {
                    path = media.getPath();
                }
                uploadList.add(path);
            }
            if (null != uploadList && uploadList.size() > 0) {

                hasSelected = true;
                presenter.requestToken();
            }
        }
    }

    final void showUploadErrorDialog() {
        if (errorDialog == null) {
            // Built once and then reused. Taps on tv_cancel and tv_quer go to
            // PublishImageDialogClickListener, and tapping outside does not close the dialog.
            errorDialog = new TDialog.Builder(getFragmentManager()).setLayoutRes(R.layout.dialog_uploadimage_error).setScreenWidthAspect(getContext(), 0.8F).setDimAmount(0.6F).setCancelableOutside(false).setGravity(Gravity.CENTER).setDialogAnimationRes(com.minovik.lib_common.R.style.dialogAnim).setOnDismissListener(new PublishImageDismissListener(this)).setOnBindViewListener(new PictureErrorTipBinder(this)).addOnClickListener(new int[]{R.id.tv_cancel, R.id.tv_quer}).setOnViewClickListener(new PublishImageDialogClickListener(this)).create();
        }
        // A dialog that is still attached is dismissed first, so the same instance can be shown
        // again.
        if (errorDialog.isAdded()) {
            errorDialog.dismiss();
        }
        if (tipText != null)
            tipText.setText(String.format(getString(R.string.picture_error_tip), failedImages.size()));
        errorDialog.show();
    }

    private void requestPermissions() {
        // Requests the storage and camera permissions using the fragment's activity and child
        // fragment manager. The outcome goes to a PublishImageCallback built on this fragment.
        PermissionChecker.requestPermissions(super.mActivity, getChildFragmentManager(), "permission_type_image", new PublishImageCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    /**
     * The count is not used. A position inside selectedImages removes that image and refreshes the
     * adapter: with three images, position 1 removes the second and position 3 does nothing.
     */
    @Override
    public void onCountChanged(int position, int count) {

        if (selectedImages != null && selectedImages.size() > position) {
            selectedImages.remove(position);
            if (adapter != null) adapter.setData(selectedImages);
        }
    }

    /**
     * Reuses a single dialog. If it is already attached, it is dismissed before being shown again
     * under the tag chooseImage.
     */
    final void showChooseImageDialog() {
        if (chooseImageDialog == null) chooseImageDialog = new ChooseImageDialog(this);
        if (chooseImageDialog.isAdded()) chooseImageDialog.dismiss();
        chooseImageDialog.show(getFragmentManager(), "chooseImage");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // Request codes 1, 2 and 3 are read the same way, and other codes are ignored.
        switch (requestCode) {

            case 1:
            case 2:
            case 3:
                List<LocalMedia> mediaList = PictureResult.getMediaList(data);
                handleSelectedMedia(mediaList);
                break;
        }
    }
}
