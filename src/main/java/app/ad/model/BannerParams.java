package app.ad.model;

/**
 * A banner's settings: auto reload after duration minutes, retry count in minutes, the gravity
 * index, and type, the minutes after start to show it by itself (negative: never).
 */
public class BannerParams {
    private final int duration;
    private final int count;
    private final int index;
    private final int type;

    public BannerParams(int duration, int count, int index, int type) {
        this.duration = duration;
        this.count = count;
        this.index = index;
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }
}
