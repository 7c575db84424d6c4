/*
 * Shows logistics entries as an endlessly scrolling, pull-to-refresh list backed by
 * LogisticsViewModel. onCreateView inflates the binding and wires pull-to-refresh.
 * onActivityCreated then gets the activity-scoped view model, builds the adapter and scroll
 * listener, asks for page 0 and starts observing. Page results flow from the view model's page
 * resource into the adapter through submitList. Its one-shot events drive the loading flag and
 * show error messages in a snackbar.
 */
package com.valnovan.customer.ui.logistics.list;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.ui.EndlessScrollListener;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLogisticsBinding;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity;

import java.util.List;

public class LogisticsFragment extends BaseInjectFragment {

    public static final String TAG = LogisticsFragment.class.getSimpleName();

    /**
     * Set through LogisticsFragment_MembersInjector, and must be assigned before onActivityCreated
     * passes it to ViewModelProviders.
     */
    ViewModelProvider.Factory viewModelFactory;

    private LogisticsViewModel viewModel;
    /**
     * Built around this fragment and handed to the adapter, which uses it to inflate every row.
     */
    DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);

    private FragmentBoundValue<FragmentLogisticsBinding> binding;
    private FragmentBoundValue<LogisticsAdapter> listHolder;
    /**
     * Shared by the scroll handling and pull-to-refresh; the refresh listener resets it, so it has
     * to be created in setupRecyclerView first.
     */
    private EndlessScrollListener loadMoreListener;

    public static LogisticsFragment newInstance() {
        LogisticsFragment fragment = new LogisticsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void setupRecyclerView() {
        binding.getValue().recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A tapped entry opens LogisticsDetailActivity with the entry put into the intent under
        // the "logistics" key.
        LogisticsAdapter adapter = new LogisticsAdapter(bindingComponent, logistics -> {
            Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
            intent.putExtra("logistics", logistics);
            startActivity(intent);
        });
        binding.getValue().recyclerView.setAdapter(adapter);
        // Kept so the page observer can reach the same adapter that the RecyclerView shows.
        this.listHolder = new FragmentBoundValue<>(this, adapter);
        loadMoreListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The scroll listener's page number is passed through as is; the view model
                // ignores it after a last page or before any page was requested.
                viewModel.loadMore(page);
            }
        };
        binding.getValue().recyclerView.addOnScrollListener(loadMoreListener);
    }

    private void observeViewModel() {
        // Any status other than LOADING stops the refresh spinner. The resource is then given to
        // the layout, and only a SUCCESS carrying data replaces the list. For example, a SUCCESS
        // with an empty content list clears the adapter and sets the empty flag, while an ERROR
        // leaves the current rows as they are.
        viewModel.getPageResource().observe(this, (Resource<Pageable<Logistics>> listResource) -> {
            if (listResource.status != Status.LOADING) {
                binding.getValue().swipeRefresh.setRefreshing(false);
            }
            binding.getValue().setResource(listResource);
            if (listResource.status == Status.SUCCESS && listResource.data != null) {
                List<Logistics> logistics = listResource.data.getContent();
                listHolder.getValue().submitList(logistics);
                binding.getValue().setEmpty(logistics.isEmpty());
            }
            // Binding changes are applied right away instead of on the next frame, so the spinner,
            // list and empty state change together.
            binding.getValue().executePendingBindings();
        });
        // A null event clears the loading flag; otherwise the flag follows the event's success
        // value. getContentIfNotHandled gives each message at most once, so a repeated delivery
        // does not show the snackbar again.
        viewModel.getLiveEvent().observe(this, event -> {
            if (event == null) {
                binding.getValue().setLoading(false);
            } else {
                binding.getValue().setLoading(event.getSuccess());
                String message = event.getContentIfNotHandled();
                if (message != null) {
                    Snackbar.make(binding.getValue().progress, message, Snackbar.LENGTH_LONG).show();
                }
            }
            binding.getValue().executePendingBindings();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its loaded pages outlive this fragment's
        // view.
        this.viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LogisticsViewModel.class);
        // The adapter must exist before observing, because the page observer calls submitList on
        // listHolder.
        setupRecyclerView();
        viewModel.loadPage(0, true);     // 首次进入，刷新列表
        binding.getValue().swipeRefresh.setRefreshing(true);     // 打开刷新动画
        // Observing after loadPage still delivers the page, because LiveData hands its latest
        // value to a new active observer.
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        FragmentLogisticsBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_logistics, container, false);
        this.binding = new FragmentBoundValue<>(this, dataBinding);
        /** 下拉刷新 */
        dataBinding.setRefreshListener(() -> {
            loadMoreListener.reset();
            viewModel.refresh();
        });

        return dataBinding.getRoot();
    }

}
