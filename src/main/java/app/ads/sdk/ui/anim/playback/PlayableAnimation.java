package app.ads.sdk.ui.anim.playback;

public interface PlayableAnimation {
    void start();

    void stop();

    boolean isRunning();
}
