/*
 * Forwards a retry request to one shared listener with a fixed source id, so a single listener can
 * serve several retry points.
 */
package android.databinding.generated.callback;

public final class RetryCallback implements com.valnovan.common.ui.util.callback.RetryListener {
    final Listener mListener;
    final int mSourceId;

    public RetryCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void retry() {
        mListener._internalCallbackRetry(mSourceId);
    }

    public interface Listener {
        void _internalCallbackRetry(int sourceId);
    }
}
