/*
 * Builds a fixed set of Universal Image Loader DisplayImageOptions once and shares them through a
 * lazily created singleton. init must run with a Context before getInstants is used, because the
 * constructor reads resources from that context and getInstants never creates the instance itself.
 * Each getter returns the same prebuilt options object on every call, so callers hand it to the
 * image loader instead of building their own. All nine sets reset the target view before loading,
 * honor EXIF orientation and subsample the decode by an integer factor. They differ in
 * placeholders, displayer, bitmap format and disk caching.
 */
package io.rong.im.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.valvirel.genius.R;
import com.valvirel.genius.widget.RoundedDisplayer;
import com.valvirel.genius.widget.RoundBitmapLoader;

/**
 * <p/>
 * ImageOption缓存
 */
public class ImageDisplayConstants {
    /**
     * Stays null until init assigns it while holding the class lock.
     */
    private static ImageDisplayConstants sInstants;

    /**
     * Plain default set with no placeholders and no custom displayer.
     */
    private DisplayImageOptions mImgOptions;
    /**
     * Avatar set: the default avatar mipmap is shown while loading and after a failure, and
     * RoundedDisplayer draws the image using the value 2 from angel.
     */
    private DisplayImageOptions mLaiAvatarOptions;
    /**
     * Shows card_avatar only on failure; nothing is shown while loading, and no rounding displayer
     * is set.
     */
    private DisplayImageOptions mDriverAvatarOptions;
    /**
     * Uses ARGB_8888, which keeps an alpha channel at four bytes per pixel, unlike the two-byte
     * RGB_565 used by most other sets.
     */
    private DisplayImageOptions mCircleOptions;
    private DisplayImageOptions mGeniusInfoCircleOptions;
    /**
     * Differs from mGeniusInfoCircleOptions only in bitmap format, RGB_565 instead of ARGB_8888;
     * both pass 0 to RoundedDisplayer.
     */
    private DisplayImageOptions mCircleNoBorderOptions;
    private DisplayImageOptions mCardRoundedOptions;
    private DisplayImageOptions mImageRoundedOptions;
    /**
     * The only set without disk caching; the dark_black color resource fills the view while
     * loading and on failure.
     */
    private DisplayImageOptions mResetImageOptions;

    private ImageDisplayConstants(Context context) {

        // Passed to RoundedDisplayer for the avatar set and mCircleOptions; the other
        // RoundedDisplayer sets pass 0 instead.
        int angel = 2;

        // 图片加载的默认配置
        this.mImgOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // 头像的加载配置
        this.mLaiAvatarOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.mipmap.valvirel_genius_default_avatar)
                .showImageOnFail(R.mipmap.valvirel_genius_default_avatar)
                .displayer(new RoundedDisplayer(context, angel))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        //司机头像的加载的配置
        this.mDriverAvatarOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnFail(R.mipmap.card_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();


        // 提供头像的圆角的配置
        this.mCircleOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .displayer(new RoundedDisplayer(context, angel))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        //圆形头像的配置
        this.mGeniusInfoCircleOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .displayer(new RoundedDisplayer(context, 0))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // 提供头像的圆角的配置，无边框
        this.mCircleNoBorderOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .displayer(new RoundedDisplayer(context, 0))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // 卡片圆角图片的 Option
        int radio = context.getResources().getDimensionPixelOffset(R.dimen.provider_card_round_size);
        // radio is the provider_card_round_size dimension converted to whole pixels and is used as
        // the corner radius for RoundedBitmapDisplayer.
        this.mCardRoundedOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(radio))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // 圆角图片的option
        this.mImageRoundedOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .displayer(new RoundBitmapLoader())
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // 图片清空默认图片的option
        this.mResetImageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.color.dark_black)
                .showImageOnFail(R.color.dark_black)
                .cacheInMemory(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

    }

    /**
     * 初始化
     */
    public static void init(Context context) {

        // The outer check skips the lock once the instance exists, and the inner one stops two
        // threads that both saw null from each building one. Only the first context is used; later
        // calls change nothing.
        if (sInstants == null) {
            synchronized (ImageDisplayConstants.class) {
                if (sInstants == null) {
                    sInstants = new ImageDisplayConstants(context);
                }
            }
        }
    }

    /**
     * 获取单例
     */
    public static ImageDisplayConstants getInstants() {

        // Returns null until init has run.
        return sInstants;
    }

    /**
     * 获取图片加载的配置
     */
    public DisplayImageOptions getImageOption() {
        return mImgOptions;
    }

    public DisplayImageOptions getDriverImgOptions() {
        return mDriverAvatarOptions;
    }

    public DisplayImageOptions getCardRoundedOptions() {
        return mCardRoundedOptions;
    }

    public DisplayImageOptions getCircleOptions() {
        return mCircleOptions;
    }

    public DisplayImageOptions getGeniusInfoCircleOptions() {
        return mGeniusInfoCircleOptions;
    }

    public DisplayImageOptions getImageRoundedOptions() {
        return mImageRoundedOptions;
    }

    public DisplayImageOptions getResetImageOptions() {
        return mResetImageOptions;
    }

    public DisplayImageOptions getCircleNoBorderOptions() {
        return mCircleNoBorderOptions;
    }

    /**
     * Returns the avatar set held in mLaiAvatarOptions, with the default avatar placeholder.
     */
    public DisplayImageOptions getListValvirelOptions() {
        return mLaiAvatarOptions;
    }


}
