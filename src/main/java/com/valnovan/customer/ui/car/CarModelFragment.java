/*
 * Lists the car models of one series and ends the host activity with the chosen model as its
 * result. newInstance stores the series id in the arguments, and onCreate reads it into parentId.
 * onActivityCreated builds the adapter, asks CarModelViewModel for that series and observes the
 * result. The binding and the adapter are held in FragmentBoundValue wrappers tied to this
 * fragment.
 */
package com.valnovan.customer.ui.car;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.CarModelFragmentBinding;

public class CarModelFragment extends BaseInjectFragment {
    public static final String TAG = CarModelFragment.class.getSimpleName();

    private static final String ARG_PARENT_ID = "pid";

    ViewModelProvider.Factory viewModelFactory;

    FragmentBoundValue<CarModelAdapter> carModelAdapter;

    private CarModelViewModel viewModel;

    /**
     * Stays 0 when the fragment has no arguments, and the view model treats 0 as a valid
     * non-negative series id.
     */
    private long parentId;

    private FragmentBoundValue<CarModelFragmentBinding> binding;

    /**
     * @param seriesId id of the series whose models are listed.
     * @return A new instance of fragment CarModelFragment.
     */
    public static CarModelFragment newInstance(long seriesId) {
        CarModelFragment fragment = new CarModelFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARENT_ID, seriesId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setup recycler view.
     */
    private void setupRecyclerView() {
        binding.getValue().modelRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().modelRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CarModelAdapter carModelAdapter = new CarModelAdapter(getContext());
        // The result uses the same extra keys as CarBrandFragment's favorite selection, and
        // finishing closes the whole picker activity, not just this fragment.
        carModelAdapter.setOnCarModelClickListener((v, carModel) -> {
            Intent intent = new Intent();
            intent.putExtra("car_model_id", carModel.id);
            intent.putExtra("car_model_displayname", carModel.displayName);
            intent.putExtra("car_model_price", carModel.price);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        this.carModelAdapter = new FragmentBoundValue<CarModelAdapter>(this, carModelAdapter);
        binding.getValue().modelRecyclerView.setAdapter(carModelAdapter);
    }

    private void observeData() {
        // Unlike CarBrandFragment, this does not remove existing observers first; only SUCCESS
        // data replaces the adapter's models.
        viewModel.getCarModels().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                carModelAdapter.getValue().setCarModels(resource.data);
            }
            binding.getValue().executePendingBindings();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CarModelViewModel.class);
        setupRecyclerView();
        // requestModels runs before observeData; the value is kept and loaded once the observer
        // activates the switchMap.
        viewModel.requestModels(parentId);
        observeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parentId = getArguments().getLong(ARG_PARENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CarModelFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_model, container,  false);
        binding = new FragmentBoundValue<CarModelFragmentBinding>(this, dataBinding);

        return dataBinding.getRoot();
    }
}
