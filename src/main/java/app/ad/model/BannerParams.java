package app.ad.model;

/**
 * A banner's settings: auto reload after refreshMinutes, the retry delay in minutes, the gravity
 * index, and displayMinutes, the minutes after start to show it by itself (negative: never).
 */
public class BannerParams {
    private final int refreshMinutes;
    private final int retryMinutes;
    private final int gravityIndex;
    private final int displayMinutes;

    public BannerParams(int refreshMinutes, int retryMinutes, int gravityIndex, int displayMinutes) {
        this.refreshMinutes = refreshMinutes;
        this.retryMinutes = retryMinutes;
        this.gravityIndex = gravityIndex;
        this.displayMinutes = displayMinutes;
    }

    public int getRefreshMinutes() {
        return refreshMinutes;
    }

    public int getRetryMinutes() {
        return retryMinutes;
    }

    public int getGravityIndex() {
        return gravityIndex;
    }

    public int getDisplayMinutes() {
        return displayMinutes;
    }
}
