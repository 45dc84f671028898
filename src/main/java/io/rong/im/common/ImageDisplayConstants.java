package io.rong.im.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.d.a.b.a.d_2;
import com.d.a.b.c.b_2;
import com.d.a.b.c_2;
import com.valvirel.genius.R;
import com.valvirel.genius.widget.RoundedDisplayer;
import com.valvirel.genius.widget.RoundBitmapLoader;

/**
 * <p/>
 * ImageOption缓存
 */
public class ImageDisplayConstants {
    /**
     * Built only by init. getInstants returns null until init has run.
     */
    private static ImageDisplayConstants sInstants;

    private c_2 mImgOptions;
    private c_2 mLaiAvatarOptions;
    private c_2 mDriverAvatarOptions;
    private c_2 mCircleOptions;
    private c_2 mGeniusInfoCircleOptions;
    private c_2 mCircleNoBorderOptions;
    private c_2 mCardRoundedOptions;
    private c_2 mImageRoundedOptions;
    private c_2 mResetImageOptions;

    private ImageDisplayConstants(Context context) {

        // Passed to RoundedDisplayer for the two rounded avatar options. The circle options pass 0
        // instead.
        int angel = 2;

        // 图片加载的默认配置
        this.mImgOptions = new c_2.a_2()
                .a(true)
                .a()
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();

        // 头像的加载配置
        this.mLaiAvatarOptions = new c_2.a_2()
                .a(true)
                .a(R.mipmap.valvirel_genius_default_avatar)
                .b(R.mipmap.valvirel_genius_default_avatar)
                .a(new RoundedDisplayer(context, angel))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();

        //司机头像的加载的配置
        this.mDriverAvatarOptions = new c_2.a_2()
                .a(true)
                .b(R.mipmap.card_avatar)
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();


        // 提供头像的圆角的配置
        this.mCircleOptions = new c_2.a_2().a(true)
                .a()
                .a(new RoundedDisplayer(context, angel))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.ARGB_8888)
                .c(d_2.d)
                .e();

        //圆形头像的配置
        this.mGeniusInfoCircleOptions = new c_2.a_2()
                .a(true)
                .a()
                .a(new RoundedDisplayer(context, 0))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.ARGB_8888)
                .c(d_2.d)
                .e();

        // 提供头像的圆角的配置，无边框
        this.mCircleNoBorderOptions = new c_2.a_2().a(true)
                .a()
                .a(new RoundedDisplayer(context, 0))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();

        // 卡片圆角图片的 Option
        int radio = context.getResources().getDimensionPixelOffset(R.dimen.provider_card_round_size);
        // getDimensionPixelOffset truncates the dimension to whole pixels, so a value of 6.75px
        // gives a radius of 6.
        this.mCardRoundedOptions = new c_2.a_2().a(true)
                .a()
                .a(new b_2(radio))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();

        // 圆角图片的option
        this.mImageRoundedOptions = new c_2.a_2()
                .a(true)
                .a()
                .a(new RoundBitmapLoader())
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();

        // 图片清空默认图片的option
        this.mResetImageOptions = new c_2.a_2()
                .a(true)
                .a(R.color.dark_black)
                .b(R.color.dark_black)
                .b()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();

    }

    /**
     * 初始化
     */
    public static void init(Context context) {

        // Only the first init builds the options. A Context passed to later calls is ignored.
        // ARGB_8888 is used only by the two circle options and keeps an alpha channel at 4 bytes
        // per pixel. Every other option uses RGB_565 at 2 bytes per pixel, so a 100×100 bitmap
        // takes 40,000 bytes under ARGB_8888 versus 20,000 under RGB_565.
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

        // Callers must have called init first, otherwise this returns null and every getter call
        // fails.
        return sInstants;
    }

    /**
     * 获取图片加载的配置
     */
    public c_2 getImageOption() {
        return mImgOptions;
    }

    public c_2 getDriverImgOptions() {
        return mDriverAvatarOptions;
    }

    public c_2 getCardRoundedOptions() {
        return mCardRoundedOptions;
    }

    public c_2 getCircleOptions() {
        return mCircleOptions;
    }

    public c_2 getGeniusInfoCircleOptions() {
        return mGeniusInfoCircleOptions;
    }

    public c_2 getImageRoundedOptions() {
        return mImageRoundedOptions;
    }

    public c_2 getResetImageOptions() {
        return mResetImageOptions;
    }

    public c_2 getCircleNoBorderOptions() {
        return mCircleNoBorderOptions;
    }

    public c_2 getListValvirelOptions() {
        return mLaiAvatarOptions;
    }


}
