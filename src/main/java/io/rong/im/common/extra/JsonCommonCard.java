package io.rong.im.common.extra;

import java.util.ArrayList;

public class JsonCommonCard {
    public String Title; //标题
    /**
     * Size and colour fields are boxed Integers, so missing values stay null.
     */
    public Integer Width;          // 宽度 RPX
    public Integer Height;         // 高度 RPX
    public Integer BgColor;        // 背景颜色
    public String BgImgLink;       // 背景图像点击跳转url
    public String BgImg;           // 背景图像
    public ArrayList<JsonCardElement> Items; // 元素

}
