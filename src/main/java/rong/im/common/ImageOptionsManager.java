/*
 * Builds a fixed set of image-loading option objects once, from a Context, and hands them out
 * through one process-wide instance. init must run before getInstance, which otherwise returns
 * null. After that, each getter returns the same prebuilt object on every call, so callers share
 * presets rather than building their own. The presets differ in bitmap config (RGB_565 or
 * ARGB_8888), in placeholder resources, and in the displayer object passed in, such as
 * CircleBitmapDisplayer or ImageDisplayer.
 */
package rong.im.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.d.a.b.a.d_2;
import com.d.a.b.c.b_2;
import com.d.a.b.c_2;
import com.valvirel.genius.R;
import com.valvirel.genius.widget.CircleBitmapDisplayer;
import com.valvirel.genius.widget.ImageDisplayer;

/**
 * 提供与图片加载所需要的配置有关的方法
 */
public class ImageOptionsManager {

    /**
     * Set by the first init call and not replaced afterwards; it stays null until then.
     */
    private static ImageOptionsManager instance;

    /**
     * 默认的图片加载为RGB_565，部分配置为ARGB_8888。
     */
    private c_2 defaultOptions = new c_2.a_2()
            .a(false)
            .a()
            .b()
            .c()
            .d()
            .a(Bitmap.Config.RGB_565)
            .c(d_2.d)
            .e();
    /**
     * These eight fields are assigned only in the constructor, so their values stay fixed for the
     * life of the instance.
     */
    private c_2 avatarOptions;
    private c_2 cardAvatarOptions;
    private c_2 argbOptions;
    private c_2 argbEffectOptions;
    private c_2 rgbEffectOptions;
    private c_2 roundOptions;
    private c_2 customOptions;
    private c_2 colorOptions;

    /**
     * The Context is used for resource lookups: each CircleBitmapDisplayer receives it, and the
     * rounded preset reads its corner size from it. The CircleBitmapDisplayer argument is 2 for
     * the avatar and argb presets and 0 for the two effect presets.
     */
    private ImageOptionsManager(Context context) {
        //头像配置，默认头像，RGB_565
        avatarOptions = new c_2.a_2()
                .a(true)
                .a(R.mipmap.valvirel_genius_default_avatar)
                .b(R.mipmap.valvirel_genius_default_avatar)
                .a(new CircleBitmapDisplayer(context, 2))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();
        //卡片头像配置，RGB_565
        cardAvatarOptions = new c_2.a_2()
                .a(true)
                .b(R.mipmap.card_avatar)
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();
        //圆形显示，ARGB_8888
        argbOptions = new c_2.a_2()
                .a(true)
                .a()
                .a(new CircleBitmapDisplayer(context, 2))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.ARGB_8888)
                .c(d_2.d)
                .e();
        //圆形显示，ARGB_8888
        argbEffectOptions = new c_2.a_2()
                .a(false)
                .a()
                .a(new CircleBitmapDisplayer(context, 0))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.ARGB_8888)
                .c(d_2.d)
                .e();
        //圆形显示，RGB_565
        rgbEffectOptions = new c_2.a_2()
                .a(true)
                .a()
                .a(new CircleBitmapDisplayer(context, 0))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();
        //圆角配置，圆角大小取自 provider_card_round_size
        int size = context.getResources().getDimensionPixelOffset(R.dimen.provider_card_round_size);
        // The pixel size read from provider_card_round_size is the only input to the b_2 object
        // built here, so changing that dimension changes only this preset.
        roundOptions = new c_2.a_2()
                .a(true)
                .a()
                .a(new b_2(size))
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();
        //自定义的ImageDisplayer.
        customOptions = new c_2.a_2()
                .a(true)
                .a()
                .a(new ImageDisplayer())
                .b()
                .c()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();
        //以颜色块作为占位图
        colorOptions = new c_2.a_2()
                .a(true)
                .a(R.color.black_4)
                .b(R.color.black_4)
                .b()
                .d()
                .a(Bitmap.Config.RGB_565)
                .c(d_2.d)
                .e();
    }

    /**
     * The unsynchronized null test skips the lock once an instance exists. The second test inside
     * the lock stops two racing first calls from both constructing. Later calls are ignored, even
     * when they pass a different Context.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (ImageOptionsManager.class) {
                if (instance == null) {
                    instance = new ImageOptionsManager(context);
                }
            }
        }
    }

    /**
     * Returns null if init has not yet been called.
     */
    public static ImageOptionsManager getInstance() {
        return instance;
    }

    public final c_2 getDefaultOptions() {
        return defaultOptions;
    }

    public final c_2 getCardAvatarOptions() {
        return cardAvatarOptions;
    }

    public final c_2 getRoundOptions() {
        return roundOptions;
    }

    public final c_2 getArgbOptions() {
        return argbOptions;
    }

    public final c_2 getArgbEffectOptions() {
        return argbEffectOptions;
    }


    public final c_2 getCustomOptions() {
        return customOptions;
    }

    public final c_2 getColorOptions() {
        return colorOptions;
    }

    public final c_2 getRgbEffectOptions() {
        return rgbEffectOptions;
    }

    public final c_2 getAvatarOptions() {
        return avatarOptions;
    }
}
