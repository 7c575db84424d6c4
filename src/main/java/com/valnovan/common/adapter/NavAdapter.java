/*
 * Adapter for a list of NavItem rows, each shown through an ItemNavBinding, that reports taps to
 * the listener given to the constructor.
 */
package com.valnovan.common.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.AppResources;
import com.valnovan.common.binding.ItemNavBinding;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.common.vo.NavItem;

/**
 * 导航项列表的适配器
 */
public class NavAdapter extends BaseBindingAdapter<NavItem, ItemNavBinding> {

    public interface NavItemClickListener {
        void onNavItemClick(NavItem navItem);
    }

    private final NavItemClickListener clickListener;

    public NavAdapter(NavItemClickListener listener) {
        clickListener = listener;
    }

    protected void bindNavItem(ItemNavBinding navItemBinding, NavItem navItem) {
        navItemBinding.setNavItem(navItem);
    }

    protected boolean areNavItemsTheSame(NavItem item1, NavItem item2) {
        return ObjectUtils.safeEquals(item1.getName(), item2.getName());
    }

    protected boolean areNavContentsTheSame(NavItem item1, NavItem item2) {
        // Content equality checks only the name, the same test as identity, so a diff does not
        // rebind a row whose item keeps its name even if other fields change.
        return ObjectUtils.safeEquals(item1.getName(), item2.getName());
    }

    @Override
    protected ItemNavBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    protected void bindItem(ItemNavBinding binding, NavItem navItem) {
        bindNavItem(binding, navItem);
    }

    @Override
    protected boolean areItemsTheSame(NavItem item1, NavItem item2) {
        return areNavItemsTheSame(item1, item2);
    }

    @Override
    protected boolean areContentsTheSame(NavItem item1, NavItem item2) {
        return areNavContentsTheSame(item1, item2);
    }

    protected ItemNavBinding inflateBinding(ViewGroup parent) {
        final ItemNavBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), AppResources.LayoutIds.item_nav, parent, false);
        // The item is read from the binding at click time, so a recycled row reports whatever item
        // it currently shows; taps are ignored before any item is bound or when no listener was
        // given.
        binding.getRoot().setOnClickListener(view -> {
            final NavItem item = binding.getNavItem();
            if (item != null && clickListener != null) {
                clickListener.onNavItemClick(item);
            }
        });
        return binding;
    }
}
