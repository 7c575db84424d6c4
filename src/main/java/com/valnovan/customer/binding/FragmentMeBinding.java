/*
 * Binds the profile screen: the user's name and phone lines, plus a hotline row with a call
 * button. setUser and setClickHandler store their value, set a dirty bit and request a rebind.
 * executeBindings formats the user's name and phone through string resources and sets both texts.
 * Two click listeners, one on the hotline row and one on the hotline button, are attached on the
 * full pass. Both route through _internalCallbackOnClick to the same click handler and pass it the
 * tapped view.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnovan.customer.R;

public class FragmentMeBinding extends android.databinding.ViewDataBinding
		implements android.databinding.generated.callback.OnClickListener.Listener {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewsIds;

	static {
		// There are no included layouts. The id-only views occupy binding slots 5 to 11.
		includedLayouts = null;
		viewsIds = new android.util.SparseIntArray();
		viewsIds.put(R.id.toolbar, 5);
		viewsIds.put(R.id.tv_network, 6);
		viewsIds.put(R.id.layout_user, 7);
		viewsIds.put(R.id.iv_avatar, 8);
		viewsIds.put(R.id.iv_verify_user, 9);
		viewsIds.put(R.id.iv_hotline, 10);
		viewsIds.put(R.id.tv_hotline, 11);
	}

	// views
	@NonNull
	public final ImageView avatar;
	@NonNull
	public final ImageView hotlineIcon;
	@NonNull
	public final ImageView verifyIcon;
	@NonNull
	public final RelativeLayout hotlineRow;
	@NonNull
	public final ConstraintLayout userLayout;
	// variables
	@Nullable
	private com.valnovan.common.ui.util.callback.ViewClickListener clickHandler;
	@Nullable
	private com.valnovan.common.vo.User user;
	/**
	 * Holds the coordinator from slot 0. Inside the constructor, the name root refers to the View
	 * parameter instead of this field.
	 */
	@NonNull
	private final CoordinatorLayout root;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener callListener;
	@Nullable
	private final android.view.View.OnClickListener rowListener;

	/**
	 * Bits: 0x1 clickHandler, 0x2 user, 0x4 all. The constructor's invalidateAll overwrites the
	 * initial -1 with 0x4.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView hotlineLabel;
	@NonNull
	public final TextView hotlineButton;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView networkText;
	@NonNull
	public final TextView phoneText;

	public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Slots 0 to 4 are the root, name, phone, hotline row and hotline button, which have their
		// tags cleared. Slots 5 to 11 come from viewsIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewsIds);
		this.avatar = (ImageView) bindings[8];
		this.hotlineIcon = (ImageView) bindings[10];
		this.verifyIcon = (ImageView) bindings[9];
		this.hotlineRow = (RelativeLayout) bindings[3];
		this.hotlineRow.setTag(null);
		this.userLayout = (ConstraintLayout) bindings[7];
		this.root = (CoordinatorLayout) bindings[0];
		this.root.setTag(null);
		this.toolbar = (Toolbar) bindings[5];
		this.hotlineLabel = (TextView) bindings[11];
		this.hotlineButton = (TextView) bindings[4];
		this.hotlineButton.setTag(null);
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag(null);
		this.networkText = (TextView) bindings[6];
		this.phoneText = (TextView) bindings[2];
		this.phoneText.setTag(null);
		// Passes the View parameter, which shadows the field of the same name.
		setRootTag(root);
		// listeners
		this.callListener = new android.databinding.generated.callback.OnClickListener(this, 2);
		this.rowListener = new android.databinding.generated.callback.OnClickListener(this, 1);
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
		// Unknown ids return false. An object of the wrong type throws ClassCastException at the
		// cast.
		if (7 == variableId) {
			setClickHandler((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
		} else if (25 == variableId) {
			setUser((com.valnovan.common.vo.User) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setClickHandler(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			// No branch in executeBindings tests 0x1, because clicks read clickHandler at tap
			// time. This bit only triggers a pass.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}
	public void setUser(@Nullable com.valnovan.common.vo.User user) {
		this.user = user;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(25);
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
		// Both source ids take the same path, so the handler tells the row from the button by the
		// view argument. Each case reads the field once, so the null check and the call see the
		// same handler; with none set, the tap is ignored.
		switch(sourceId) {
			case 1: {
                // localize variables for thread safety
                // clickHandler
                com.valnovan.common.ui.util.callback.ViewClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onViewClick(callbackArg_0);
                }
				return;
			}
			case 2: {
                // localize variables for thread safety
                // clickHandler
                com.valnovan.common.ui.util.callback.ViewClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onViewClick(callbackArg_0);
                }
				return;
			}
		}
		// Any other source id is ignored.
		return;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock, so a setter that runs during this
			// pass re-marks its bit and schedules another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
        // localize variables for thread safety
        // clickHandler
        com.valnovan.common.ui.util.callback.ViewClickListener clickHandler = this.clickHandler;
        // user
        com.valnovan.common.vo.User user = this.user;
		// user != null
		boolean userJavaLangObjectNull = false;
		// user.getName()
		java.lang.String userGetName = null;
		// user.getPhone()
		java.lang.String userGetPhone = null;
		// context.getString(R.string.profile_name, user.getName())
		java.lang.String contextGetStringProfileNameUserGetName = null;
		// context.getString(R.string.profile_phone, user.getPhone())
		java.lang.String contextGetStringProfilePhoneUserGetPhone = null;

		// Runs on a user change or a full pass. With a null user, getName and getPhone are not
		// called and both format arguments stay null.
		if ((dirtyFlags & 0x6L) != 0) {
			userJavaLangObjectNull = (user) != (null);
			if (userJavaLangObjectNull) {
				userGetName = user.getName();
				userGetPhone = user.getPhone();
			}

			contextGetStringProfileNameUserGetName = nameText.getResources().getString(R.string.profile_name, userGetName);
			contextGetStringProfilePhoneUserGetPhone = phoneText.getResources().getString(R.string.profile_phone, userGetPhone);
		}
		// The listeners are fixed objects, so they are attached only on the full pass.
		if ((dirtyFlags & 0x4L) != 0) {

			this.hotlineRow.setOnClickListener(rowListener);
			this.hotlineButton.setOnClickListener(callListener);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contextGetStringProfileNameUserGetName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, contextGetStringProfilePhoneUserGetPhone);
		}
	}
	public static FragmentMeBinding bind(View root, DataBindingComponent bindingComponent) {
		final Object tag = root.getTag();
		if (!"layout/fragment_me_0".equals(tag)) {
			throw new RuntimeException("view tag isn't correct on view:" + tag);
		}
		return new FragmentMeBinding(bindingComponent, root);
	}
}
