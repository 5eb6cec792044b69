package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's ad size: the wanted width and height, or the FULL_WIDTH and
 * AUTO_HEIGHT markers.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
