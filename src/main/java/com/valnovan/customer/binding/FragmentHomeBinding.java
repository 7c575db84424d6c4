/*
 * Binds the home fragment layout and turns clicks on its "all" container into calls on a
 * caller-supplied ViewClickListener. The constructor maps nine views, from the CoordinatorLayout
 * root at slot 0 down to the logistics list. It also creates one OnClickListener with source id 1
 * that reports back through _internalCallbackOnClick. invalidateAll sets dirty bit 0x4, and the
 * next executeBindings sees that bit and attaches the handler to allContainer. Clicks read the
 * listener field at click time, so swapping the listener needs no new handler. setVariable routes
 * id 7 to the listener and id 25 to a Resource.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.R;

public class FragmentHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 come from these ids; slots 0 and 1 (root and allContainer) are found without an
     * entry here, giving nine slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBar;
    public final ConvenientBanner banner;
    public final ConstraintLayout allContainer;
    public final RecyclerView navList;
    public final RecyclerView logisticsList;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView allLabel;
    public final TextView logisticsLabel;
    /**
     * The single click handler for this layout; it forwards to _internalCallbackOnClick with
     * source id 1, so one instance can stay on allContainer across listener changes.
     */
    private final View.OnClickListener onClickListener;
    private final CoordinatorLayout rootLayout;
    private ViewClickListener listener;
    private Resource resource;
    /**
     * Bit 0x1 marks a listener change and 0x4 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll resets the word.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_logistics, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.rv_logistics, 8);
    }


    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.banner = (ConvenientBanner) bindings[4];
        this.allContainer = (ConstraintLayout) bindings[1];
        this.allContainer.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navList = (RecyclerView) bindings[5];
        this.logisticsList = (RecyclerView) bindings[8];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[3];
        this.allLabel = (TextView) bindings[7];
        this.logisticsLabel = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        // Runs after onClickListener exists, because the rebind it requests attaches that handler
        // to allContainer.
        invalidateAll();
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ViewClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // A null listener makes the click a no-op rather than a NullPointerException.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onViewClick(callbackArg_0);
        }
    }

    public void setClickListener(ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending full invalidation (0x4) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 7, the same id setVariable uses for the listener, then
        // schedules a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ViewClickListener listener = this.listener;
        // Attaches the handler only on full invalidation. A listener change sets only 0x1 and
        // leaves the handler in place, which still works because the handler looks up the listener
        // at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.allContainer.setOnClickListener(onClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so after this call the dirty word is exactly 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 takes a ViewClickListener and id 25 a Resource; a mismatched type throws
        // ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else if (25 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
