/*
 * Shows a city picker with two lists: favorite routes in a horizontal grid of two rows, and a city
 * list that a toolbar search filters. onCreateView reads the mode and code from the arguments.
 * onActivityCreated then gets the CityViewModel, builds both adapters, issues the load requests
 * and starts observing. Tapping a city or a route finishes the host activity with RESULT_OK and an
 * Intent whose "type" extra is 0 for a city and 1 for a route. The last unfiltered city list is
 * kept so each search change refilters from it.
 */
package com.valnovan.customer.ui.city;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.CityFragmentBinding;
import com.valnovan.customer.data.source.db.entity.City;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseInjectFragment {

    public static final String TAG = CityFragment.class.getSimpleName();

    /**
     * Not assigned in this class; it must be set, by injection, before onActivityCreated uses it
     * to build the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    FragmentBoundValue<RouteFavoriteAdapter> routeAdapter;
    FragmentBoundValue<CityAdapter> cityAdapter;

    /**
     * Holds the full list from the last successful city load; search always filters this list,
     * never the filtered one on screen.
     */
    List<City> cities;

    private FragmentBoundValue<CityFragmentBinding> binding;
    private CityViewModel viewModel;

    private boolean isOrigin;
    private int code;

    /**
     * Mode and code go into a Bundle because arguments survive fragment recreation; onCreateView
     * reads them back.
     */
    public static CityFragment newInstance(boolean isOrigin, int code) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putBoolean("origin", isOrigin);
        args.putInt("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lower-cases the filter and each city's shortName, abb and pinyin, then keeps a city if any
     * of them contains the filter; e.g. filter "BJ" keeps a city whose abb is "bj". An empty
     * filter keeps every city. A null list gives null, which is what the adapter gets before
     * cities load.
     */
    private List<City> filterCities(List<City> cities, String filter) {
        if (cities == null) {
            return null;
        }
        filter = filter.toLowerCase();
        List<City> filtered = new ArrayList<>();
        String shortName, abb, pinyin;
        for (City city : cities) {
            shortName = city.shortName.toLowerCase();
            abb = city.abb.toLowerCase();
            pinyin = city.pinyin.toLowerCase();
            if (shortName.contains(filter) || abb.contains(filter) || pinyin.contains(filter)) {
                filtered.add(city);
            }
        }
        return filtered;
    }

    /**
     * Type 0 tells the caller the result is a city, carrying its short name and code.
     */
    private void returnCityResult(String city, int code) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("code", code);
        intent.putExtra("type", 0);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Type 1 tells the caller the result is a whole route favorite.
     */
    private void returnRouteResult(RouteFavorite route) {
        Intent intent = new Intent();
        intent.putExtra("route", route);
        intent.putExtra("type", 1);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    private void setupRecyclerViews() {
        // Two spans laid out horizontally make favorites fill two rows and scroll sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.HORIZONTAL);
        binding.getValue().favoriteRecyclerView.setLayoutManager(layoutManager);
        binding.getValue().favoriteRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RouteFavoriteAdapter adapter = new RouteFavoriteAdapter(favorite ->
                returnRouteResult(favorite));
        binding.getValue().favoriteRecyclerView.setAdapter(adapter);
        // Both adapters are kept so that the observers and the search listener can submit lists
        // later, which is why this must run before observeViewModel.
        routeAdapter = new FragmentBoundValue<>(this, adapter);

        binding.getValue().cityRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().cityRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CityAdapter cityListAdapter = new CityAdapter(city ->
                returnCityResult(city.shortName, city.code));
        binding.getValue().cityRecyclerView.setAdapter(cityListAdapter);
        cityAdapter = new FragmentBoundValue<>(this, cityListAdapter);
    }

    /**
     * Both observers follow this fragment's lifecycle. Route data reaches the adapter only on
     * SUCCESS with non-null data. A city SUCCESS both shows the list and stores it in cities, so
     * search finds nothing until one load succeeds. executePendingBindings runs on every emission,
     * including loading and error states.
     */
    private void observeViewModel() {
        viewModel.getRouteFavorites().observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                routeAdapter.getValue().submitList(resource.data.getContent());
            }
            binding.getValue().executePendingBindings();
        });
        viewModel.getCities().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                cityAdapter.getValue().submitList(resource != null && resource.data != null ?
                        resource.data : null);
                cities = resource.data;
            }
            binding.getValue().executePendingBindings();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CityViewModel.class);

        setupRecyclerViews();

        // Origin mode loads favorites page 0 and the cities for code 0. Destination mode hides the
        // favorites list and its label and requests cities for the passed code, so no favorites
        // request is ever made. Requests are set before observing; LiveData hands the current
        // value to a new observer, so no result is lost.
        if (isOrigin) {
            viewModel.loadPage(0);
            viewModel.requestCode(0);
        } else {
            binding.getValue().favoriteRecyclerView.setVisibility(View.GONE);
            binding.getValue().favoriteLabel.setVisibility(View.GONE);
            viewModel.requestCode(code);
        }

        observeViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_city, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();

        searchView.setQueryHint(getResources().getString(R.string.city_search));
        // Expands the search field as soon as the menu is built, so the user can type at once.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Returning false leaves submit to default handling, since filtering already
                // happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Each keystroke refilters the stored full list and scrolls to the top so the
                // first match is visible.
                List<City> filtered = filterCities(cities, newText);
                cityAdapter.getValue().submitList(filtered);
                binding.getValue().cityRecyclerView.scrollToPosition(0);
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CityFragmentBinding dataBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_city, container, false);

        // Without arguments isOrigin stays false and code 0, which differs from the activity's
        // default of origin mode.
        if (getArguments() != null) {
            isOrigin = getArguments().getBoolean("origin");
            code = getArguments().getInt("code", 0);
        }

        binding = new FragmentBoundValue<>(this, dataBinding);

        // Without this call the fragment's onCreateOptionsMenu is never invoked and the search
        // view never appears.
        setHasOptionsMenu(true);

        return dataBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The search item's selection is consumed here; typing is handled by its action view
            // listener.
            case R.id.action_search:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
