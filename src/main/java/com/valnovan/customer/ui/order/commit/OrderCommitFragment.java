/*
 * Collects the receiver's name and phone, plus car price, loan and deposit for credit orders,
 * validates them and submits an OrderCommitDto through the activity-scoped OrderCommitViewModel.
 * The order arrives through the view model's order LiveData, which the price list sets when an
 * offer is picked. Its observer copies the logistics and order ids into the dto and binds the
 * order to the layout. Submitting sets the dto on the view model, whose commit result drives the
 * status display and, on success with data, opens MainActivity. The dto survives recreation
 * through setRetainInstance and the saved-state bundle.
 */
package com.valnovan.customer.ui.order.commit;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentOrderCommitBinding;
import com.valnovan.customer.dto.OrderCommitDto;
import com.valnovan.customer.ui.main.MainActivity;

import java.util.Locale;

public class OrderCommitFragment extends BaseInjectFragment {

    public final static String TAG = OrderCommitFragment.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;

    private FragmentBoundValue<FragmentOrderCommitBinding> binding;

    private OrderCommitViewModel viewModel;

    /**
     * Starts empty and is filled in pieces: the ids come from the order observer, and the credit
     * amounts and receiver fields come from submit. On restore it is replaced by the saved copy.
     */
    private OrderCommitDto orderDto = new OrderCommitDto();

    /**
     * Stays null until the view model's order LiveData delivers a value; submit and the
     * down-payment watchers read it.
     */
    private Order order;

    public static OrderCommitFragment newInstance() {
        return new OrderCommitFragment();
    }

    private void observeCommitResult() {
        // Every status is forwarded to updateStatus with the progress message, not just the final
        // one. Only SUCCESS carrying data moves on to MainActivity.
        viewModel.getOrderResource().observe(this, orderResource -> {
            updateStatus(orderResource.status, null, "正在提交...");
            if (orderResource.status == Status.SUCCESS && orderResource.data != null) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
    }

    /**
     * Bound as the layout's click handler in onCreateView. The commit button validates and
     * submits, and the help button shows a dialog explaining how the interest is computed.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit: {
                submit();
                break;
            }
            case R.id.ib_help: {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertDialog dialog = builder.setTitle("利息计算说明")
                        .setMessage("利息 = 垫款额(元)*万分之五*运输周期(天)+20元合格证快递费")
                        .setPositiveButton("确定", null)
                        .create();
                dialog.show();
                break;
            }
        }
    }

    /**
     * Validates every field in one pass so that all errors show at once, but focuses the first
     * failing field: each later check sets focusView only while it is still null.
     */
    void submit() {

        // Errors left from a previous attempt are cleared first, so only problems in the current
        // input stay marked.
        binding.getValue().layoutCarPrice.setErrorEnabled(false);
        binding.getValue().layoutCarPrice.setError(null);
        binding.getValue().layoutEarnest.setErrorEnabled(false);
        binding.getValue().layoutEarnest.setError(null);
        binding.getValue().layoutLoan.setErrorEnabled(false);
        binding.getValue().layoutLoan.setError(null);
        binding.getValue().etReceiverName.setError(null);
        binding.getValue().etReceiverPhone.setError(null);

        View focusView = null;
        boolean isCancel = false;

        // Car price, loan and deposit are checked only for credit orders; other orders go straight
        // to the receiver fields.
        if (order.credit) {
            int carPrice = 0;
            int loan = 0;
            int earnest = 0;
            String carPriceValue = binding.getValue().etCarPrice.getText().toString();
            if (TextUtils.isEmpty(carPriceValue)) {
                binding.getValue().layoutCarPrice.setError(getString(R.string.error_invalid_carprice));
                focusView = binding.getValue().etCarPrice;
                isCancel = true;
            } else {
                carPrice = Integer.valueOf(carPriceValue);
                // The accepted range is 10000 to 50000000 inclusive, so 9999 or 50000001 gets the
                // hint error.
                if (carPrice > 50000000 || carPrice < 10000) {
                    binding.getValue().layoutCarPrice.setError(getString(R.string.totalprice_hint));
                    focusView = binding.getValue().etCarPrice;
                    isCancel = true;
                }
            }
            String loanValue = binding.getValue().etLoan.getText().toString();
            if (TextUtils.isEmpty(loanValue)) {
                binding.getValue().layoutLoan.setError(getString(R.string.error_field_required));
                if (focusView == null) {
                    focusView = binding.getValue().etLoan;
                }
                isCancel = true;
            } else {
                // If the car price field was empty, carPrice stays 0 and any positive loan fails
                // the check below. With a car price of 100000, a loan of up to 80000 passes and
                // 80001 is rejected.
                loan = Integer.valueOf(loanValue);
                // the loan may not exceed 80% of the car price
                if (loan > carPrice * 0.8) {
                    binding.getValue().layoutLoan.setError("申请的垫款金额不能大于购车总价款的80%");
                    if (focusView == null) {
                        focusView = binding.getValue().etLoan;
                    }
                    isCancel = true;
                }
            }
            String earnestValue = binding.getValue().etEarnest.getText().toString();
            if (TextUtils.isEmpty(earnestValue)) {
                binding.getValue().layoutEarnest.setError(getString(R.string.error_field_required));
                focusView = focusView != null ? focusView : binding.getValue().etEarnest;
                isCancel = true;
            } else {
                // Both deposit rules can fail at once, and then the second message replaces the
                // first on the same layout. Example: car price 100000 with loan 80000 and deposit
                // 20000 leaves 0 and is rejected, while a deposit of 19999 passes.
                earnest = Integer.valueOf(earnestValue);
                if (earnest > carPrice) {
                    binding.getValue().layoutEarnest.setError("购车定金不能大于购车总价款");
                    if (focusView == null) {
                        focusView = binding.getValue().etEarnest;
                    }
                    isCancel = true;
                }
                if ((carPrice - loan - earnest) <= 0) {
                    binding.getValue().layoutEarnest.setError("购车款必须大于垫款额和购车定金之和");
                    focusView = focusView != null ? focusView : binding.getValue().etEarnest;
                    isCancel = true;
                }
            }

            // Loan and deposit reach the dto only when every credit check passed; the car price
            // itself is never written to the dto.
            if (!isCancel) {
                orderDto.setCreditLoan(loan);
                orderDto.setCreditEarnest(earnest);
            }
        }
        String receiverName = binding.getValue().etReceiverName.getText().toString();
        if (TextUtils.isEmpty(receiverName)) {
            binding.getValue().etReceiverName.setError(getString(R.string.error_invalid_receiverName));
            focusView = focusView == null ? binding.getValue().etReceiverName : focusView;
            isCancel = true;
        }
        String receiverPhone = binding.getValue().etReceiverPhone.getText().toString();
        if (TextUtils.isEmpty(receiverPhone)) {
            binding.getValue().etReceiverPhone.setError(getString(R.string.error_invalid_receiverPhone));
            focusView = focusView == null ? binding.getValue().etReceiverPhone : focusView;
            isCancel = true;
        }
        if (!IntentUtils.isPhoneNumber(receiverPhone)) {
            binding.getValue().etReceiverPhone.setError(getString(R.string.error_invalid_phone));
            focusView = focusView == null ? binding.getValue().etReceiverPhone : focusView;
            isCancel = true;
        }
        // Any failed check cancels the submit and moves focus to the first failing field.
        // Otherwise the receiver fields complete the dto and submitDto starts the commit.
        if (isCancel) {
            focusView.requestFocus();
        } else {
            orderDto.setReceiverName(receiverName);
            orderDto.setReceiverPhone(receiverPhone);
            viewModel.submitDto(orderDto);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment and PriceQueryFragment share one view model
        // and, with it, the chosen order.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(OrderCommitViewModel.class);

        if (savedInstanceState != null) {
            // Restores the dto written in onSaveInstanceState, including the ids and amounts
            // already set.
            orderDto = savedInstanceState.getParcelable("order_dto");
        }
        // The retained instance runs this again after recreation, so earlier observers go first.
        viewModel.getOrder().removeObservers(this);
        viewModel.getOrderResource().removeObservers(this);
        // Each delivered order refreshes the ids in the dto and the bound layout; the logistics id
        // is the one PriceQueryFragment wrote from the picked offer.
        viewModel.getOrder().observe(this, order -> {
            this.order = order;
            orderDto.setLogisticsId(this.order.logisticsId);
            orderDto.setOrderId(this.order.id);
            binding.getValue().setOrder(this.order);
        });
        observeCommitResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        FragmentOrderCommitBinding fragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_order_commit, container, false);

        setHasOptionsMenu(true);
        // Keeps this instance, including orderDto and order, across configuration changes instead
        // of creating a new one.
        setRetainInstance(true);
        binding = new FragmentBoundValue<>(this, fragmentBinding);
        fragmentBinding.setHandler(this::onClick);
        getActivity().setTitle(R.string.title_activity_order_commit);
        // Both watchers recompute the down payment as the order's total car price minus deposit
        // minus loan, but only once both fields hold text. For example, 150000 total with a 30000
        // deposit and a 100000 loan shows 20000. Clearing either field leaves the last value
        // shown.
        fragmentBinding.etEarnest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!fragmentBinding.etLoan.getText().toString().isEmpty()
                        && !s.toString().isEmpty()) {
                    int earnest = Integer.valueOf(s.toString());
                    int loan = Integer.valueOf(fragmentBinding.etLoan.getText().toString());
                    fragmentBinding.tvPrepay.setText(String.format(Locale.CHINA, "首付款：%d",
                            order.totalCarPrice - earnest - loan));
                }
            }
        });
        // Mirrors the deposit watcher but fires on edits to the loan field, reading the deposit
        // from its field.
        fragmentBinding.etLoan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!fragmentBinding.etEarnest.getText().toString().isEmpty()
                        && !s.toString().isEmpty()) {
                    int earnest = Integer.valueOf(fragmentBinding.etEarnest.getText().toString());
                    int loan = Integer.valueOf(s.toString());
                    fragmentBinding.tvPrepay.setText(String.format(Locale.CHINA, "首付款：%d",
                            order.totalCarPrice - earnest - loan));
                }
            }
        });
        return fragmentBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onActivityCreated.
        outState.putParcelable("order_dto", orderDto);
    }
}
