/*
 * Full-screen image pager built in code: onCreate reads the LocalMedia list and the start position
 * from the intent, lays out a ViewPager with a label over it, and keeps the label in step with the
 * selected page. PreviewAdapter makes one ImageView per page, loads it with Glide and removes it
 * when the pager drops the page; a tap on any image finishes the activity.
 */
package com.minovik.lib_picture;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the images in the extra "previewSelectList", starting at "position",
 * with a "current/total" label. A tap on an image closes the page.
 */
public class PicPreviewActivity extends Activity {
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_PREVIEW_LIST = "previewSelectList";

    /**
     * Holds only the LocalMedia entries of the extra, in their order; the adapter and the label
     * both read it.
     */
    private final List<LocalMedia> medias = new ArrayList<>();
    private TextView indicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable list = getIntent().getSerializableExtra(EXTRA_PREVIEW_LIST);
        // A missing extra, a value that is not a list, or entries that are not LocalMedia are
        // skipped, leaving a shorter or empty list.
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                if (item instanceof LocalMedia) {
                    medias.add((LocalMedia) item);
                }
            }
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PreviewAdapter());
        // Keeps the label on the page shown after each swipe.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorView = new TextView(this);
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setTextSize(16);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = margin;
        root.addView(indicatorView, indicatorParams);
        setContentView(root);

        // An out-of-range position is ignored and the pager stays on the first page.
        if (position >= 0 && position < medias.size()) {
            // false jumps to the page without the scroll animation.
            pager.setCurrentItem(position, false);
        }
        // Sets the label for the starting page directly; with 3 images and position 1 it reads
        // "2/3".
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int index) {
        // An empty list shows no label rather than "1/0".
        indicatorView.setText(medias.isEmpty() ? "" : (index + 1) + "/" + medias.size());
    }

    private final class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the ImageView itself, so identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PicPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Loads the media's getPath value; FIT_CENTER scales the image to fit the screen
            // without cropping.
            Glide.with(PicPreviewActivity.this).load(medias.get(position).getPath()).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the pager drop pages it no longer keeps.
            container.removeView((View) object);
        }
    }
}
