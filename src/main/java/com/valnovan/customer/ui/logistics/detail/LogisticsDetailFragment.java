/*
 * Displays one Logistics object in a data-bound layout and lets the user start a phone dial for
 * it. newInstance puts the object into the arguments bundle, and onCreateView reads it back.
 * onCreateView then makes the layout's toolbar the host activity's action bar, sets the company as
 * the collapsing title, and binds both the object and call as the click handler.
 */
package com.valnovan.customer.ui.logistics.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLogisticsDetailBinding;

/**
 * Shows one logistics company passed under "logistics"; the FAB dials its phone.
 */
public class LogisticsDetailFragment extends BaseInjectFragment {

    public static final String TAG = LogisticsDetailFragment.class.getSimpleName();

    private Logistics logistics;

    /**
     * The key must match the one onCreateView reads. Because the object travels in the arguments,
     * it is restored when the fragment is recreated.
     */
    public static LogisticsDetailFragment newInstance(Logistics logistics) {
        LogisticsDetailFragment fragment = new LogisticsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("logistics", logistics);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when there is no object or no phone. Otherwise it checks for an ACTION_DIAL
     * handler before starting one, and shows a short toast if there is none. For a phone of
     * "12345", the URI is "tel:12345", which opens the dialer with the number filled in.
     */
    void call(View view) {
        if (logistics == null || logistics.phone == null) {
            return;
        }
        if (IntentUtils.isIntentAvailable(getActivity(), Intent.ACTION_DIAL)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + logistics.phone)));
        } else {
            Toast.makeText(getActivity(), "未安装电话应用，无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLogisticsDetailBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_logistics_detail, container, false);
        // Can be null if the arguments hold no object under the key. In that case the title step
        // is skipped and null is bound.
        logistics = getArguments().getParcelable("logistics");

        // The cast requires the host to be an AppCompatActivity. getSupportActionBar is not null
        // here because setSupportActionBar was just called.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up finishes the whole host activity instead of popping a fragment.
        binding.toolbar.setNavigationOnClickListener(v -> activity.finish());
        if (logistics != null) {
            binding.toolbarLayout.setTitle(logistics.company);
        }

        binding.setLogistics(logistics);
        binding.setClickHandler(this::call);
        return binding.getRoot();
    }
}
