/*
 * Immutable pair of an image's width and height, fixed at construction and read through the two
 * getters.
 */
package rong.im.model;

/**
 * 图片的宽高信息。
 */
public final class ImageSize {
    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
