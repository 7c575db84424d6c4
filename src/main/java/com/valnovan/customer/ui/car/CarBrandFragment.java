/*
 * Shows three lists from CarBrandViewModel LiveData, each through its own adapter: favorite car
 * models, brands, and the series of a chosen brand. Tapping a brand sets the view model's series
 * trigger, which refills the series list. Tapping a series passes its id to the host activity
 * through SeriesSelectedListener, and tapping a favorite finishes the activity with that car model
 * as the result. onAttach requires the host to implement the listener, onCreateView creates the
 * binding, and onActivityCreated then builds the adapters, requests brands and favorites, and
 * attaches the observers.
 */
package com.valnovan.customer.ui.car;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.CarBrandFragmentBinding;
import com.valnovan.customer.data.source.db.entity.CarBrand;
import com.valnovan.customer.data.source.db.entity.CarModel;
import com.valnovan.customer.data.source.db.entity.CarModelFavorite;
import com.valnovan.customer.data.source.db.entity.CarSeries;

import java.util.List;

public class CarBrandFragment extends BaseInjectFragment {
    public static final String TAG = CarBrandFragment.class.getSimpleName();

    /**
     * Must be set before onActivityCreated, which passes it to ViewModelProviders.
     */
    ViewModelProvider.Factory viewModelFactory;

    FragmentBoundValue<CarModelFavoriteDelegate> favoriteAdapter;

    FragmentBoundValue<BrandAdapter> brandAdapter;

    FragmentBoundValue<CarSeriesDelegate> seriesAdapter;

    private CarBrandViewModel viewModel;

    /**
     * Set in onCreateView, so setupRecyclerViews and the observers may run only after that.
     */
    private FragmentBoundValue<CarBrandFragmentBinding> binding;

    /**
     * The listener for the selected series;
     */
    private SeriesSelectedListener listener;

    /**
     * A brand id of 12 requests the series of brand 12; a negative id makes the view model switch
     * to the empty absent source instead.
     */
    private void loadSeries(long brandId) {
        viewModel.requestSeries(brandId);
    }

    /**
     * The extras carry id, display name and price under the same keys CarModelFragment uses, so
     * the caller reads one result format from either path.
     */
    private void finishWithCarModel(CarModel carModel) {
        Intent intent = new Intent();
        intent.putExtra("car_model_id", carModel.id);
        intent.putExtra("car_model_displayname", carModel.displayName);
        intent.putExtra("car_model_price", carModel.price);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void notifySeriesSelected(long seriesId) {
        if (listener != null) {
            listener.onSeriesSelected(seriesId);
        }
    }

    public static CarBrandFragment newInstance() {
        return new CarBrandFragment();
    }

    /**
     * Setup recycler view.
     */
    private void setupRecyclerViews() {
        // One horizontal row of favorites.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        binding.getValue().favoriteRecyclerView.setLayoutManager(layoutManager);
        binding.getValue().favoriteRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CarModelFavoriteDelegate favoriteAdapter = new CarModelFavoriteDelegate((item) -> finishWithCarModel(item.carmodel));
        binding.getValue().favoriteRecyclerView.setAdapter(favoriteAdapter);
        this.favoriteAdapter = new FragmentBoundValue<>(this, favoriteAdapter);

        // brandAdapter
        binding.getValue().brandRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().brandRecyclerView.setItemAnimator(new DefaultItemAnimator());
        BrandAdapter brandsAdapter = new BrandAdapter((item) -> loadSeries(item.id));
        binding.getValue().brandRecyclerView.setAdapter(brandsAdapter);
        brandAdapter = new FragmentBoundValue<BrandAdapter>(this, brandsAdapter);

        // seriesAdapter
        binding.getValue().seriesRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().seriesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CarSeriesDelegate seriesAdapter = new CarSeriesDelegate((item) -> notifySeriesSelected(item.id));
        binding.getValue().seriesRecyclerView.setAdapter(seriesAdapter);
        this.seriesAdapter = new FragmentBoundValue<CarSeriesDelegate>(this, seriesAdapter);
    }

    /**
     * Existing observers are removed first because they are registered against the fragment's
     * lifecycle, not the view's. Without this, a repeated call would add a second observer per
     * list, and each update would be submitted twice.
     */
    private void observeData() {
        /** favorites */
        viewModel.getFavorites().removeObservers(this);
        viewModel.getFavorites().observe(this, resource -> {
            // Only a SUCCESS resource changes the list; other statuses leave the current items in
            // place and only flush pending bindings.
            if (resource.status == Status.SUCCESS) {
                List<CarModelFavorite> list = (resource != null && resource.data != null) ? resource.data : null;
                favoriteAdapter.getValue().submitList(list);
            }
            binding.getValue().executePendingBindings();
        });

        /** brands */
        viewModel.getBrands().removeObservers(this);
        viewModel.getBrands().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                List<CarBrand> list = (resource != null && resource.data != null) ? resource.data : null;
                brandAdapter.getValue().submitList(list);
            }
            binding.getValue().executePendingBindings();
        });

        /** series */
        viewModel.getSeries().removeObservers(this);
        viewModel.getSeries().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                List<CarSeries> list = (resource != null && resource.data != null) ? resource.data : null;
                seriesAdapter.getValue().submitList(list);
            }
            binding.getValue().executePendingBindings();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, and its triggers live there between requests.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CarBrandViewModel.class);

        // The adapters must exist before observeData, because its observers call getValue() on
        // them.
        setupRecyclerViews();

        // A trigger of 0 is non-negative, so the view model loads from the repository. The value
        // is held until observeData attaches the observers that activate the switchMap.
        viewModel.requestBrands(0);

        viewModel.requestFavorites(0);

        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (context instanceof SeriesSelectedListener) {
            listener = (SeriesSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement CarSeriesListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        CarBrandFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_brand, container,  false);
        binding = new FragmentBoundValue<CarBrandFragmentBinding>(this, dataBinding);

        return dataBinding.getRoot();
    }

    /**
     * Clearing the listener turns a later series tap into a no-op instead of a call into a
     * detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface SeriesSelectedListener {
        void onSeriesSelected(long seriesId);
    }
}
