/*
 * Drives a state layout of message text, empty-state container, progress bar and retry button from
 * a Resource, a loading flag and a RetryListener. Each setter stores its value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Retry clicks come back through
 * _internalCallbackOnClick.
 */
package com.valnovan.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnovan.common.ui.util.callback.RetryListener;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;

public class StateLoadingBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is loading, 2 the retry callback, 4 the resource and 8 a full refresh; the starting -1
     * is overwritten with 8 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private Boolean loading;
    private RetryListener retryCallback;
    private Resource resource;
    public final TextView messageView;
    private final LinearLayout emptyLayout;
    public final ProgressBar progressBar;
    public final Button retryButton;
    private final View.OnClickListener retryClickListener;

    public StateLoadingBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Returns the four tagged views in index order, and the casts below depend on that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, StateLoadingBinding.sIncludes, StateLoadingBinding.sViewsWithIds);
        this.messageView = ((TextView) bindings[2]);
        this.messageView.setTag(null);
        this.emptyLayout = ((LinearLayout) bindings[0]);
        this.emptyLayout.setTag(null);
        this.progressBar = ((ProgressBar) bindings[1]);
        this.progressBar.setTag(null);
        this.retryButton = ((Button) bindings[3]);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        this.retryClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
        return;
    }

    public static StateLoadingBinding bind(View view, DataBindingComponent bindingComponent)
    {
        if ("layout/state_loading_0".equals(view.getTag())) {
            return new StateLoadingBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView)
    {
        // The callback is read at click time, so a later setRetryCallback takes effect without a
        // rebind; with no callback the click does nothing.
        RetryListener callback = this.retryCallback;
        boolean hasCallback;
        if (callback == null) {
            hasCallback = false;
        } else {
            hasCallback = true;
        }
        if (hasCallback) {
            callback.retry();
        }
        return;
    }

    public void setRetryCallback(RetryListener retryCallback)
    {
        this.retryCallback = retryCallback;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 2L);
        }
        // Property ids 1, 19 and 21 are the same ids setVariable routes to these setters.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setResource(Resource resource)
    {
        this.resource = resource;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 4L);
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setLoading(Boolean loading)
    {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets a fresh
            // bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean noData = false;
        String message = null;
        Boolean loading = this.loading;
        Resource resource = this.resource;
        boolean messageMissing = false;
        boolean isLoading = false;
        boolean isError = false;
        // 0xd means loading, resource or full refresh; 0xc means resource or full refresh, so a
        // loading-only change skips message and data.
        if ((dirty & 0xdL) != 0L) {
            if ((dirty & 0xcL) != 0L) {
                Object data = null;
                if (resource != null) {
                    message = resource.message;
                    data = resource.data;
                }
                messageMissing = message == null;
                noData = data == null;
                if (messageMissing) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
            Status status = null;
            if (resource != null) {
                status = resource.status;
            }
            // Bit 0x20 carries the LOADING result to the progress decision below; a null resource
            // has no status and counts as not loading.
            isLoading = status == Status.LOADING;
            if (isLoading) {
                dirty |= 0x20L;
            } else {
                dirty |= 0x10L;
            }
            if ((dirty & 0xcL) != 0L) {
                isError = status == Status.ERROR;
            }
        }
        boolean notLoading = (dirty & 0x20L) != 0L ? !DynamicUtil.safeUnbox(loading) : false;
        String messageText = null;
        if ((dirty & 0xcL) != 0L) {
            // fall back to a generic text when the resource carries no message
            messageText = messageMissing ? this.messageView.getResources().getString(R.string.unknown_error) : message;
        }
        // A null loading unboxes to false, so the progress bar shows when the status is LOADING
        // and loading is null or false, and hides when loading is true or the status is anything
        // else.
        boolean showProgress = (dirty & 0xdL) != 0L ? DynamicUtil.safeUnbox(Boolean.valueOf(isLoading ? notLoading : false)) : false;
        if ((dirty & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
            ViewBindingAdapters.setVisible(this.messageView, isError);
            // The empty layout follows data alone: a null resource shows it while the message and
            // retry button stay hidden, since a null status is not ERROR.
            ViewBindingAdapters.setVisible(this.emptyLayout, noData);
            ViewBindingAdapters.setVisible(this.retryButton, isError);
        }
        if ((dirty & 0xdL) != 0L) {
            ViewBindingAdapters.setVisible(this.progressBar, showProgress);
        }
        if ((dirty & 8L) != 0L) {
            // The click listener is attached only on a full refresh, which the constructor
            // triggers once.
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags == 0L) {
                pending = false;
            } else {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered (the constructor passes 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled = true;
        // Ids 19, 1 and 21 route to setLoading, setRetryCallback and setResource; a value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (19 != variableId) {
            if (1 != variableId) {
                if (21 == variableId) {
                    this.setResource(((Resource) variable));
                } else {
                    handled = false;
                }
            } else {
                this.setRetryCallback(((RetryListener) variable));
            }
        } else {
            this.setLoading(((Boolean) variable));
        }
        return handled;
    }
}
