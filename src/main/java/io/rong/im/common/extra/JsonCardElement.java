package io.rong.im.common.extra;

/**
 * 决策卡片元素
 */
public class JsonCardElement {
    public static final String TYPE_TEXT = "text"; // 类型-文字
    public static final String TYPE_IMG = "img"; // 类型-图像

    public String Text;             // 文字
    /**
     * Size and Color are boxed, so absent values stay null rather than 0. Color is a packed int
     * such as 0xFF000000.
     */
    public Integer Size;            // 字体大小 单位 px
    public Integer Color;           // 字体颜色 0xFF000000

    public String Link;             // 按钮link
    public String PressBgImg;       // 按钮按下后的背景图像

    public Integer Width;          // 图像宽度
    public Integer Height;          // 图像高度
    public String Src;              // 图像路径
    public Integer Left;           // 偏移x
    public Integer Top;            // 偏移y
    public Integer Index;

    public String Type;             // 类型 TYPE_TEXT or TYPE_IMG
}
