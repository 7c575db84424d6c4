/*
 * Binds the most-used screen's container, label and list, none of which take a bound value. The
 * constructor's invalidateAll sets the single 0x1 bit and requests a rebind. executeBindings only
 * clears the bits, since there is nothing to push into the views.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.R;

public class FragmentMostUsedBinding extends android.databinding.ViewDataBinding {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewsIds;

	static {
		includedLayouts = null;
		viewsIds = new android.util.SparseIntArray();
		// The label and list have ids only and go to slots 1 and 2. Slot 0 is the root container.
		viewsIds.put(R.id.tv_label, 1);
		viewsIds.put(R.id.recyclerView, 2);
	}

	@NonNull
	private final ConstraintLayout container;

	private long dirtyFlags = -1L;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView label;

	public FragmentMostUsedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsIds);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.recyclerView = (RecyclerView) bindings[2];
		this.label = (TextView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts every id, stores nothing and reports true.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// unhandled
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Clearing the bits is the whole pass; it lets hasPendingBindings return false afterwards.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	public static FragmentMostUsedBinding bind(View root, DataBindingComponent bindingComponent) {
		final Object tag = root.getTag();
		if (!"layout/fragment_most_used_0".equals(tag)) {
			throw new RuntimeException("view tag isn't correct on view:" + tag);
		}
		return new FragmentMostUsedBinding(bindingComponent, root);
	}
}
