/*
 * Two methods split outcomes into success and failure, each carrying a flag.
 */
package app.callbacks;

public interface StatusListener {

    void onSuccess(boolean success, String result);

    void onFailure(boolean success, String error);
}
