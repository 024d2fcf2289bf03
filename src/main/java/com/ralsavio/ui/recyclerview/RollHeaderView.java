/*
 * Banner view holding one ViewPager whose pages are ImageViews built on demand from a private copy
 * of the URL list. setImgUrlData replaces that copy and tells the pager adapter, which reads it
 * for the page count and for each page's URL. Page clicks go to the listener with the page index.
 */
package com.ralsavio.ui.recyclerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner: the pictures of setImgUrlData in a swipeable pager, loaded with Glide. A click
 * on a picture calls HeaderViewClickListener with its position. It does not page by itself.
 */
public class RollHeaderView extends FrameLayout {
    private final ViewPager mViewPager;
    /**
     * A copy, so later changes to the caller's list reach the pager only through setImgUrlData.
     */
    private final List<String> mImgUrls = new ArrayList<>();
    private HeaderViewClickListener mHeaderViewClickListener;

    public RollHeaderView(Context context) {
        super(context);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new ImagePagerAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImgUrlData(List<String> imgUrls) {
        // A null list clears the banner to zero pages rather than failing.
        mImgUrls.clear();
        if (imgUrls != null) {
            mImgUrls.addAll(imgUrls);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnHeaderViewClickListener(HeaderViewClickListener headerViewClickListener) {
        mHeaderViewClickListener = headerViewClickListener;
    }

    public interface HeaderViewClickListener {
        void HeaderViewClick(int position);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, so identity comparison matches page to
            // view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = mImgUrls.get(position);
            // A null or empty URL leaves the page blank rather than starting a Glide load.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(container.getContext()).load(url).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeaderViewClickListener != null) {
                        // The position is the one this page was built for, captured when
                        // instantiateItem ran.
                        mHeaderViewClickListener.HeaderViewClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are detached as the pager drops them, so only the views it keeps around stay
            // in the container.
            container.removeView((View) object);
        }
    }
}
