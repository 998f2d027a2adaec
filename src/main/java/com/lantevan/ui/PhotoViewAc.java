/*
 * Full-screen image viewer. It reads a list of image URLs from the "pics" extra and a start index
 * from "position", shows the images as banner pages, and opens on that index. Each page holder
 * loads its image as a bitmap, scales it to the screen width and closes the viewer when tapped.
 * All setup happens in onCreate, so the init hooks stay empty.
 */
package com.lantevan.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityPhotoViewBinding;
import com.lantevan.ui.base.BaseAc;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

public class PhotoViewAc extends BaseAc{
    private Context context;
    ActivityPhotoViewBinding binds;
    MZBannerView banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binds=DataBindingUtil.setContentView(this, R.layout.activity_photo_view);
        context=this;
        banner=binds.banner;

        ArrayList<String> pics= getIntent().getStringArrayListExtra("pics");
        // A missing "position" extra opens the first image.
        int position=getIntent().getIntExtra("position", 0);
        banner.setPages(pics, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new PhotoBannerViewHolder();
            }
        });
        // The start page is set on the banner's inner ViewPager only after the pages are supplied,
        // so the index refers to that list.
        banner.getViewPager().setCurrentItem(position);
    }

    /**
     * Each holder keeps the one ImageView it inflated, so onBind draws into the view this holder
     * created.
     */
    public class PhotoBannerViewHolder implements MZViewHolder<String> {
        private ImageView ivBanner;
        @Override
        public View createView(Context context) {
            //返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, String data) {
            //数据绑定
            Glide.with(context).asBitmap().load(data).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ivBanner.setImageBitmap(resource);
                    // The scale factor maps the bitmap width to the screen width and keeps the
                    // aspect ratio. On a 1080-pixel-wide screen, a 540x960 bitmap gets ratio 2.0
                    // and a 1080x1920 layout.
                    float smallRatio=(float)(ScreenUtil.getScreenWidth(context))/(float)(resource.getWidth());
                    int bitmapW=(int)(smallRatio*resource.getWidth());
                    int bitmapH=(int)(smallRatio*resource.getHeight());
                    // The computed size goes into new LinearLayout params, which replace the
                    // view's previous layout params.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.width=bitmapW;
                    params.height=bitmapH;
                    ivBanner.setLayoutParams(params);
                }
            });
            // Tapping any image closes the viewer.
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewAc.this.finish();
                }
            });
        }
    }
    /**
     * These hooks do nothing here; onCreate does all the work.
     */
    @Override
    public void initView() {

    }
    @Override
    public void initData() {

    }
    @Override
    public void initListener() {

    }
}
