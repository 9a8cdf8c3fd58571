package app.ad.model;

/**
 * A native ad's settings: shadeType 1 covers it with the middle shade, 2 with the big one.
 */
public class NativeParams {
    private final int shadeType;

    public NativeParams(int shadeType) {
        this.shadeType = shadeType;
    }

    public int getShadeType() {
        return shadeType;
    }
}
