/*
 * Inflates the fragment_most_used layout and keeps the "origin" argument in a field, which stays
 * false when there are no arguments.
 */
package com.valnovan.customer.ui.city;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentMostUsedBinding;

public class MostUsedFragment extends BaseInjectFragment {

    public static final String TAG = MostUsedFragment.class.getSimpleName();

    /**
     * Not assigned in this class; it is expected to be set by injection.
     */
    ViewModelProvider.Factory viewModelFactory;

    private boolean isOrigin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMostUsedBinding dataBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_most_used, container, false);

        if (getArguments() != null) {
            isOrigin = getArguments().getBoolean("origin");
        }

        return dataBinding.getRoot();
    }

}
