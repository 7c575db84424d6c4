/*
 * Binds the logistics detail screen: a collapsing toolbar header, a scrolling body of text views
 * with a rating bar, and a floating action button. setLogistics and setClickHandler store their
 * value, set a dirty bit and request a rebind. executeBindings reads the entity's fields once,
 * builds the display strings and pushes them into the views. The button's listener is installed
 * only on the full pass that invalidateAll triggers, and it forwards taps through
 * _internalCallbackOnClick to whatever click handler is set at that moment.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnovan.customer.R;

public class FragmentLogisticsDetailBinding extends android.databinding.ViewDataBinding
		implements android.databinding.generated.callback.OnClickListener.Listener {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewsIds;

	static {
		// There are no included layouts. viewsIds lists views that have an id but no bound
		// expression and places them in slots 8 to 14.
		includedLayouts = null;
		viewsIds = new android.util.SparseIntArray();
		viewsIds.put(R.id.app_bar, 8);
		viewsIds.put(R.id.toolbar_layout, 9);
		viewsIds.put(R.id.toolbar, 10);
		viewsIds.put(R.id.scrollView, 11);
		viewsIds.put(R.id.iv_logo, 12);
		viewsIds.put(R.id.tv_divider, 13);
		viewsIds.put(R.id.tv_introduce_desc, 14);
	}

	// views
	@NonNull
	public final AppBarLayout appBar;
	@NonNull
	public final CoordinatorLayout coordinator;
	@NonNull
	public final FloatingActionButton fab;
	@NonNull
	public final ImageView logo;
	@NonNull
	public final RatingBar rating;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final CollapsingToolbarLayout toolbarLayout;
	// variables
	@Nullable
	private com.valnovan.common.ui.util.callback.ViewClickListener clickHandler;
	@Nullable
	private com.valnovan.common.data.source.db.entity.Logistics logistics;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener clickListener;

	/**
	 * Bits: 0x1 logistics, 0x2 clickHandler, 0x4 all. The constructor's invalidateAll replaces the
	 * initial -1 with 0x4.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	public final TextView address;
	@NonNull
	public final TextView company;
	@NonNull
	public final ImageView divider;
	@NonNull
	public final TextView introduce;
	@NonNull
	public final TextView introduceDesc;
	@NonNull
	public final TextView contactText;
	@NonNull
	public final TextView rateText;

	public FragmentLogisticsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Slot 0 is the coordinator root. Slots 1 to 7 hold the bound views (company, rating, rate
		// text, contact, introduce, address, fab), which get their tags cleared; slots 8 to 14
		// hold the id-only views.
		final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewsIds);
		this.appBar = (AppBarLayout) bindings[8];
		this.coordinator = (CoordinatorLayout) bindings[0];
		this.coordinator.setTag(null);
		this.fab = (FloatingActionButton) bindings[7];
		this.fab.setTag(null);
		this.logo = (ImageView) bindings[12];
		this.rating = (RatingBar) bindings[2];
		this.rating.setTag(null);
		this.scrollView = (NestedScrollView) bindings[11];
		this.toolbar = (Toolbar) bindings[10];
		this.toolbarLayout = (CollapsingToolbarLayout) bindings[9];
		this.address = (TextView) bindings[6];
		this.address.setTag(null);
		this.company = (TextView) bindings[1];
		this.company.setTag(null);
		this.divider = (ImageView) bindings[13];
		this.introduce = (TextView) bindings[5];
		this.introduce.setTag(null);
		this.introduceDesc = (TextView) bindings[14];
		this.contactText = (TextView) bindings[4];
		this.contactText.setTag(null);
		this.rateText = (TextView) bindings[3];
		this.rateText.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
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

	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Unknown ids return false. A value of the wrong type fails the cast with
		// ClassCastException.
		if (14 == variableId) {
			setLogistics((com.valnovan.common.data.source.db.entity.Logistics) variable);
		} else if (7 == variableId) {
			setClickHandler((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setLogistics(@Nullable com.valnovan.common.data.source.db.entity.Logistics logistics) {
		this.logistics = logistics;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	public void setClickHandler(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			// No branch in executeBindings tests 0x2, because the click callback reads
			// clickHandler when a tap arrives. This bit only causes a rebind pass.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.valnovan.common.ui.util.callback.ViewClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onViewClick(callbackArg_0);
        }
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock, so setters that race with this pass
			// re-mark their bits rather than lose them.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
        // localize variables for thread safety
        // clickHandler
        com.valnovan.common.ui.util.callback.ViewClickListener clickHandler = this.clickHandler;
        // logistics
        com.valnovan.common.data.source.db.entity.Logistics logistics = this.logistics;
		// logistics != null
		boolean logisticsJavaLangObjectNull = false;
		// logistics.rate
		float logisticsRate = 0f;
		// ("") + (logistics.rate)
		java.lang.String logisticsRateJavaLangString = null;
		// logistics.address
		java.lang.String logisticsAddress = null;
		// ("地址：") + (logistics.address)
		java.lang.String logisticsAddressJavaLangString = null;
		// logistics.company
		java.lang.String logisticsCompany = null;
		// logistics.phone
		java.lang.String logisticsPhone = null;
		// logistics.introduce
		java.lang.String logisticsIntroduce = null;
		// logistics.name
		java.lang.String logisticsName = null;
		// context.getString(R.string.logistics_name_phone, logistics.name, logistics.phone)
		java.lang.String contextGetStringLogisticsNameLogisticsPhone = null;

		// Runs on a logistics change or a full pass. A null entity leaves the defaults: rate 0f,
		// which becomes the text "0.0", and null strings, so the address line becomes the fixed
		// prefix followed by "null". Example: a rate of 4.5f yields "4.5" in rateText and 4.5
		// stars on the rating bar.
		if ((dirtyFlags & 0x5L) != 0) {
			logisticsJavaLangObjectNull = (logistics) != (null);
			if (logisticsJavaLangObjectNull) {
				logisticsRate = logistics.rate;
				logisticsAddress = logistics.address;
				logisticsCompany = logistics.company;
				logisticsPhone = logistics.phone;
				logisticsIntroduce = logistics.introduce;
				logisticsName = logistics.name;
			}

			logisticsRateJavaLangString = (logisticsRate)  + ("");
			logisticsAddressJavaLangString = ("地址：")  + (logisticsAddress);
			// Formats the name and phone into a string resource, using the contact view's
			// resources. With a null entity, both arguments are null.
			contextGetStringLogisticsNameLogisticsPhone = contactText.getResources().getString(R.string.logistics_name_phone, logisticsName, logisticsPhone);
		}
		// clickListener never changes after construction, so the button listener is set only on a
		// full pass.
		if ((dirtyFlags & 0x4L) != 0) {

			this.fab.setOnClickListener(clickListener);
		}
		// This uses the same mask as the computation above, so the views only receive values that
		// were recomputed in this pass.
		if ((dirtyFlags & 0x5L) != 0) {

			android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rating, logisticsRate);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.address, logisticsAddressJavaLangString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.company, logisticsCompany);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.introduce, logisticsIntroduce);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, contextGetStringLogisticsNameLogisticsPhone);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, logisticsRateJavaLangString);
		}
	}
	public static FragmentLogisticsDetailBinding bind(View root, DataBindingComponent bindingComponent) {
		final Object tag = root.getTag();
		// A null tag also fails, because equals is called on the literal.
		if (!"layout/fragment_logistics_detail_0".equals(tag)) {
			throw new RuntimeException("view tag isn't correct on view:" + tag);
		}
		return new FragmentLogisticsDetailBinding(bindingComponent, root);
	}
}
