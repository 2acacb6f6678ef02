/*
 * A full-screen dialog with a ViewPager over the given images, opened at position. onPageSelected
 * keeps the index label in step. The adapter builds a plain ImageView per page and removes it when
 * the pager drops that page, so only pages near the current one hold views. The images list is
 * kept by reference and read for both the count and each page, so changing it while the dialog is
 * open would put the pager out of step.
 */
package com.cn.melritia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.entity.ImagesVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;

import java.util.List;

/**
 * The photo viewer: the whole screen over the app, showing the tapped image large, paging through
 * the others; a tap on an image closes it.
 */
public class DialogPhotoView extends Dialog {

    private final List<ImagesVo> images;
    private final TextView indexView;

    public DialogPhotoView(Context context, int position, List<ImagesVo> images) {
        // The full-screen black theme without a title bar makes the dialog cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.images = images;
        setContentView(R.layout.dialog_photo_view);
        indexView = findViewById(R.id.photo_index);
        ViewPager pager = findViewById(R.id.photo_viewPager);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
            }
        });
        // Jumps without scrolling. showIndex is also called directly, because for position 0 the
        // pager is already there and reports no selection.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int page) {
        // Shown from 1: page 0 of 5 reads 1/5.
        indexView.setText((page + 1) + "/" + images.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImagesVo image = images.get(position);
            // An image without a big url falls back to the small one.
            ImageLoaderUtilsKt.loadImage(imageView, TextUtils.isEmpty(image.getBigImage()) ? image.getSmallImage() : image.getBigImage());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The view is both the page and the key returned, which is why isViewFromObject
            // compares by identity.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view itself, so removing it drops the page.
            container.removeView((View) object);
        }
    }
}
