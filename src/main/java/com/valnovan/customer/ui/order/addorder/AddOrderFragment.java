/*
 * Builds a new order from origin and destination cities, a list of cars and several option
 * checkboxes, collects it in an OrderCreateDto and submits it through AddOrderViewModel. Pickers
 * are started for result with request codes 0 (origin), 1 (destination) and 2 (car), and
 * onActivityResult writes each pick into orderDto and the views. Choosing a new destination or a
 * favorite route also asks the view model for route details, whose result decides whether the
 * credit checkbox and locate button are shown; adding a used car hides them. orderDto is saved
 * with the instance state, and the car list is rebuilt from it on restore.
 */
package com.valnovan.customer.ui.order.addorder;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Toast;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentAddorderBinding;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;
import com.valnovan.customer.dto.CarDto;
import com.valnovan.customer.dto.OrderCreateDto;
import com.valnovan.customer.dto.RouteSrvDto;
import com.valnovan.customer.ui.car.select.SelectCarActivity;
import com.valnovan.customer.ui.city.CityActivity;
import com.valnovan.customer.ui.order.commit.OrderCommitActivity;
import com.valnovan.customer.vo.RouteSrv;

import java.util.ArrayList;
import java.util.List;

public class AddOrderFragment extends BaseInjectFragment {

    //binding
    private FragmentBoundValue<FragmentAddorderBinding> binding;
    /**
     * Adapter of the car RecyclerView, kept through FragmentBoundValue like the binding; it is
     * only created in setupCarList, so it is unset until onActivityCreated.
     */
    FragmentBoundValue<CarListAdapter> carsHelper;

    DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);

    ViewModelProvider.Factory viewModelFactory;

    private AddOrderViewModel viewModel;

    /**
     * Last route that loaded successfully; assigned only by the route observer.
     */
    RouteSrv selectedRoute;
    private boolean isUsedCar = false; //是否为二手车，二手车不支持垫款发车

    /**
     * Holds everything the order sends; a city code of 0 means not chosen yet, which both the
     * destination click and submitOrder test for.
     */
    private OrderCreateDto orderDto = new OrderCreateDto();

    public static AddOrderFragment newInstance() {
        return new AddOrderFragment();
    }

    private void observeViewModel() {
        // Every update goes through updateStatus with a progress text; success with data opens
        // OrderCommitActivity with the created order, and an error with details shows its message
        // as a toast.
        viewModel.getOrderResult().observe(this, orderResource -> {
            updateStatus(orderResource.status, null, "正在提交...");
            if (orderResource.status == Status.SUCCESS && orderResource.data != null) {
                Intent intent = new Intent(getActivity(), OrderCommitActivity.class);
                intent.putExtra("order", orderResource.data);
                startActivity(intent);
            } else if (orderResource.status == Status.ERROR && orderResource.error != null) {
                Toast.makeText(getActivity(), orderResource.error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getRouteResult().observe(this, routeResource -> {
            if (routeResource.status == Status.SUCCESS && routeResource.data != null) {
                selectedRoute = routeResource.data;
                // When the route does not allow credit the box is also unticked, because
                // submitOrder reads cbCredit.isChecked() whether or not the box is visible.
                if (selectedRoute.isCredit()) { //支持垫款发车
                    binding.getValue().cbCredit.setVisibility(View.VISIBLE);
                    binding.getValue().btnLocate.setVisibility(View.VISIBLE);
                } else {
                    binding.getValue().cbCredit.setChecked(false);
                    binding.getValue().cbCredit.setVisibility(View.GONE);
                    binding.getValue().btnLocate.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupCarList() {
        FragmentAddorderBinding b = binding.getValue();
        b.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        b.recyclerView.setItemAnimator(new DefaultItemAnimator());
        CarListAdapter adapter = new CarListAdapter(dataBindingComponent);
        b.recyclerView.setAdapter(adapter);
        carsHelper = new FragmentBoundValue<>(this, adapter);
    }

    /**
     * Single click handler that onCreateView hands to the binding; it dispatches on view id, and
     * the request codes passed to startActivityForResult here are the ones onActivityResult
     * branches on.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.et_origin: //选择出发地
                Intent intentOrigin = new Intent(getActivity(), CityActivity.class);
                intentOrigin.putExtra("origin", true);
                startActivityForResult(intentOrigin, 0);
                break;
            case R.id.et_destination: //选择目的地
                String from = binding.getValue().partialRoute.originEdit.getText().toString();
                int fromCode = orderDto.getFromCode();
                // The destination picker needs an origin first: both the origin text and its code
                // must be set, and the origin code is passed to the picker under "code".
                if (from.isEmpty() || fromCode == 0) {
                    Toast.makeText(getActivity(), "请先选择始发地", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentDest = new Intent(getActivity(), CityActivity.class);
                    intentDest.putExtra("origin", false);
                    intentDest.putExtra("code", fromCode);//设置出发地编码
                    startActivityForResult(intentDest, 1);
                }
                break;
            case R.id.btn_commit:
                submitOrder();
                break;
            case R.id.btn_add_car:
                Intent intentCar = new Intent(getActivity(), SelectCarActivity.class);
                startActivityForResult(intentCar, 2);
                break;
            case R.id.ib_help:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("垫款发车说明");
                builder.setMessage("1. 只有部分线路支持垫款发车\n2. 二手车不支持垫款发车");
                builder.setPositiveButton("确定", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }

    /**
     * Checks origin, destination and cars in that order and stops at the first failure with a
     * Snackbar, then copies each option control into orderDto and hands it to the view model.
     * Example: origin set but destination code 0 shows only the destination message and nothing is
     * sent.
     */
    void submitOrder() {
        if (orderDto.getFromCode() == 0) {
            Snackbar.make(binding.getValue().scrollRoot, "始发地不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (orderDto.getToCode() == 0) {
            Snackbar.make(binding.getValue().scrollRoot, "目的地不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (orderDto.getCars() == null || orderDto.getCars().isEmpty()) {
            Snackbar.make(binding.getValue().scrollRoot, "车型不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        }
        //处理是否送车
        if (binding.getValue().rgDelivery.getCheckedRadioButtonId() == R.id.rb_ship) {
            orderDto.setDelivery(true);
        } else {
            orderDto.setDelivery(false);
        }
        //处理是否需要垫付开车费
        if (binding.getValue().cbCredit.isChecked()) {
            orderDto.setCredit(true);
            if (isUsedCar) {
                Snackbar.make(binding.getValue().scrollRoot, "二手车不支持垫款发车", Snackbar.LENGTH_SHORT).show();
                return;
            }
        } else {
            orderDto.setCredit(false);
        }
        if (binding.getValue().cbInsurance.isChecked()) {
            orderDto.setInsurance(true);
        } else {
            orderDto.setInsurance(false);
        }
        if (binding.getValue().cbInvoice.isChecked()) {
            orderDto.setInvoice(true);
        } else {
            orderDto.setInvoice(false);
        }
        viewModel.submitOrder(orderDto);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created through viewModelFactory and scoped to this fragment, so it is the same instance
        // for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddOrderViewModel.class);
        setupCarList();
        // Restores orderDto from the bundle written in onSaveInstanceState and submits a new list
        // holding its cars, so the list shows them again without sharing orderDto's own list.
        if (savedInstanceState != null) {
            orderDto = savedInstanceState.getParcelable("order_dto");
            carsHelper.getValue().submitList(new ArrayList<>(orderDto.getCars()));
        }
        // The fragment is retained, so this method can run again on the same instance; the
        // hasObservers check stops both observers from being registered a second time.
        if (!viewModel.getOrderResult().hasObservers()) {
            observeViewModel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode=0代表出发地，requestCode=1代表目的地
        if (requestCode == 0) { //更新出发地和目的地
            if (resultCode == Activity.RESULT_OK) {
                int type = data.getIntExtra("type", 0);
                if (type == 0) { //地址搜索
                    String citySelected = data.getStringExtra("city");
                    int cityCode = data.getIntExtra("code", 0);
                    // Picking the same origin again changes nothing; a new origin resets the
                    // destination code to 0 and clears its text, so a destination must be picked
                    // again before any route is requested.
                    if (cityCode != orderDto.getFromCode()) {
                        orderDto.setFromCode(cityCode);
                        binding.getValue().partialRoute.originEdit.setText(citySelected);//更新出发地

                        orderDto.setToCode(0);
                        binding.getValue().partialRoute.destinationEdit.setText(""); //清空目的地
                    }
                } else { //使用常用路线
                    // A favorite route sets both ends at once and requests the route for that pair
                    // straight away.
                    RouteFavorite route = data.getParcelableExtra("route");
                    //更新出发地
                    orderDto.setFromCode(route.fromCode);
                    binding.getValue().partialRoute.originEdit.setText(route.fromCity);
                    //更新目的地
                    orderDto.setToCode(route.toCode);
                    binding.getValue().partialRoute.destinationEdit.setText(route.toCity);
                    //请求更新路线
                    RouteSrvDto dto = new RouteSrvDto().setFrom(route.fromCode).setTo(route.toCode);
                    viewModel.requestRoute(dto);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String cityName = data.getStringExtra("city");
                int cityCode = data.getIntExtra("code", 0);
                // Picking the same destination again does nothing, so no repeat route request is
                // made.
                if (cityCode != orderDto.getToCode()) { //更新目的地
                    orderDto.setToCode(cityCode);
                    binding.getValue().partialRoute.destinationEdit.setText(cityName);

                    RouteSrvDto dto = new RouteSrvDto().setFrom(orderDto.getFromCode()).setTo(cityCode);
                    viewModel.requestRoute(dto);
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { //更新车型
            // Each picked car is appended to orderDto, and a new list is submitted so the adapter
            // compares it with the previous one.
            CarDto car = data.getParcelableExtra("car_model");
            orderDto.getCars().add(car);

            List<CarDto> list = new ArrayList<>();
            list.addAll(orderDto.getCars());
            carsHelper.getValue().submitList(list);
            // Any nonzero quality counts as a used car; the flag is not reset anywhere in this
            // class, and credit is unticked and hidden immediately.
            if (car.getQuality() != 0) { //二手车
                isUsedCar = true;
                binding.getValue().cbCredit.setChecked(false);
                binding.getValue().cbCredit.setVisibility(View.GONE);
                binding.getValue().btnLocate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentAddorderBinding fragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_addorder, container, false);
        setHasOptionsMenu(true);
        // Retaining the instance keeps orderDto, selectedRoute and isUsedCar in memory across
        // configuration changes.
        setRetainInstance(true);
        binding = new FragmentBoundValue<>(this, fragmentBinding);
        fragmentBinding.setHandler(this::onViewClick);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onActivityCreated can restore the order and its car list when the fragment is
        // recreated from state.
        outState.putParcelable("order_dto", orderDto);
    }
}
