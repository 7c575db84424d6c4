/*
 * Builds the customer home screen: a rotating image banner, a grid of navigation shortcuts, and a
 * list of logistics records. onCreateView inflates the layout, registers the fragment as an
 * observer of its own lifecycle so bannerStart and bannerStop follow resume and pause, and
 * registers a local broadcast receiver. onActivityCreated gets HomeViewModel, fills the shortcut
 * grid and asks for page 0, and LiveData observers feed the view model's results into the two
 * adapters. The unlock shortcut starts a QR scan whose result comes back through onActivityResult
 * and opens UnlockActivity with the scanned serial. The user id and roles are read from static
 * SessionStore fields.
 */
package com.valnovan.customer.ui.home;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valnovan.common.adapter.NavAdapter;
import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FormatUtils;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.NavItem;
import com.valnovan.common.vo.Status;
import com.valnovan.common.vo.User;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.binding.FragmentHomeBinding;
import com.valnovan.customer.ui.lock.lock.LockActivity;
import com.valnovan.customer.ui.lock.unlock.UnlockActivity;
import com.valnovan.customer.ui.lockcar.list.LockCarActivity;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity;
import com.valnovan.customer.ui.logistics.list.LogisticsActivity;
import com.valnovan.customer.ui.logistics.list.LogisticsAdapter;
import com.valnovan.customer.ui.order.addorder.AddOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with a banner, a navigation grid that depends on the user's roles, and the first
 * page of logistics. binding is set in onCreateView and navAdapter in onActivityCreated, so code
 * that reads them must run after those.
 */
public class HomeFragment extends BaseInjectFragment {

    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Number of columns in the GridLayoutManager that setupLogisticsList installs.
     */
    public final int spanCount = 4;

    /**
     * HomeFragment_MembersInjector sets this field, and onActivityCreated reads it, so injection has to
     * happen before that callback.
     */
    ViewModelProvider.Factory viewModelFactory;

    private HomeViewModel viewModel;

    /**
     * Each adapter and the binding are wrapped together with this fragment, and callers reach the
     * wrapped object through getValue().
     */
    private FragmentBoundValue<FragmentHomeBinding> binding;
    private FragmentBoundValue<LogisticsAdapter> logisticsAdapter;
    private FragmentBoundValue<NavAdapter> navAdapter;

    /**
     * Created when the fragment is constructed and handed to LogisticsAdapter, so item bindings
     * get a component tied to this fragment.
     */
    DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);

    /**
     * Gives the passed RecyclerView a grid layout, then sets up binding's logisticsList with a
     * vertical divider, an animator and a LogisticsAdapter. Tapping a row opens
     * LogisticsDetailActivity with the tapped record under the extra "logistics". It reads
     * binding, so it must run after binding is assigned in onCreateView.
     */
    private void setupLogisticsList(RecyclerView list) {

        list.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        list.setNestedScrollingEnabled(true);
        list.setHasFixedSize(false);
        list.setItemAnimator(new DefaultItemAnimator());
        binding.getValue().logisticsList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().logisticsList.setItemAnimator(new DefaultItemAnimator());

        LogisticsAdapter adapter = new LogisticsAdapter(bindingComponent, (logistics) -> {
            Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
            intent.putExtra("logistics", logistics);
            startActivity(intent);
        });
        binding.getValue().logisticsList.setAdapter(adapter);
        // Kept so that observeLogistics can submit each loaded page to this adapter.
        logisticsAdapter = new FragmentBoundValue<>(this, adapter);
    }

    /**
     * Set as the data binding click listener. Only the logistics header id opens the full
     * LogisticsActivity; clicks from any other view id are ignored.
     */
    private void onHeaderClick(View v) {
        switch (v.getId()) {
            case R.id.layout_logistics_header:
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Dispatches on the string resource id that loadNavItems stored as each item's name; a null
     * item does nothing.
     */
    private void onNavItemClick(NavItem nav) {
        if (nav != null) {
            switch (nav.getName()) {
                case R.string.nav_unlock:
                    // Started through forSupportFragment, so the scan result is delivered to this
                    // fragment's onActivityResult. The scanner accepts only QR codes and shows the
                    // given prompt.
                    IntentIntegrator.forSupportFragment(this)
                            .setPrompt("将二维码放入框内，即可自动扫描")
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .initiateScan();
                    break;
                case R.string.nav_lock:
                    Intent lockIntent = new Intent(getActivity(), LockActivity.class);
                    startActivity(lockIntent);
                    break;
                case R.string.nav_carlock:
                    Intent carLockIntent = new Intent(getActivity(), LockCarActivity.class);
                    startActivity(carLockIntent);
                    break;
            }
        }
    }

    /**
     * Listens for local "action_user" broadcasts. Event 1 re-reads SessionStore.userId and
     * force-reloads page 0. Any other event value, including the default 0 when the extra is
     * absent, does nothing. It is registered in onCreateView and unregistered in onDestroyView.
     */
    private BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action_user")) {
                switch (intent.getIntExtra("event", 0)) {
                    case 1:
                        viewModel.setUserId(SessionStore.userId);
                        viewModel.loadPage(0, true);
                        break;
                }
            }
        }
    };

    /**
     * Unlock and lock are always added. A car-lock item is added once for every entry of the
     * comma-separated SessionStore.roles that equals "ROLE_TENANT" exactly. For example,
     * "ROLE_USER,ROLE_TENANT" gives three items, null roles gives two, and " ROLE_TENANT" with a
     * leading space does not match.
     */
    private void loadNavItems(User user) {
        List<NavItem> items = new ArrayList<>();
        items.add(new NavItem()
                .setName(R.string.nav_unlock)
                .setIcon(getResources().getDrawable(R.drawable.ic_qrcode_scan)));
        items.add(new NavItem()
                .setName(R.string.nav_lock)
                .setIcon(getResources().getDrawable(R.drawable.ic_lock_black_24dp)));
        if (SessionStore.roles != null) {
            String[] roles = SessionStore.roles.split(",");
            for (String r : roles) {
                if (r.equals("ROLE_TENANT")) {
                    items.add(new NavItem()
                            .setName(R.string.nav_carlock)
                            .setIcon(getResources().getDrawable(R.drawable.ic_nav_carlock)));
                }
            }
        }
        // Needs navAdapter, which onActivityCreated creates before the first call.
        navAdapter.getValue().submitList(items);
    }

    /**
     * Sets the banner height to half the screen width through integer division, so a screen 1080
     * px wide gives 540 px. It then adds two drawable pages with a right-aligned indicator.
     * Tapping either page opens AddOrderActivity.
     */
    private void setupBanner() {

        int screenWidth = FormatUtils.getScreenWidth(getActivity());
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, screenWidth / 2);
        binding.getValue().banner.setLayoutParams(layoutParams);

        ArrayList<Integer> imgs = new ArrayList<>();
        imgs.add(0, R.drawable.img_banner_2);
        imgs.add(1, R.drawable.img_banner_3);


        // setPages receives a creator, and the creator makes a new BannerImageHolder for each
        // page.
        binding.getValue().banner.setPages(() -> new BannerImageHolder(), imgs)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(position -> {
                    switch (position) {
                        case 0:
                            startActivity(new Intent(getActivity(), AddOrderActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), AddOrderActivity.class));
                            break;
                    }
                });
    }

    /**
     * Runs on ON_RESUME because onCreateView adds this fragment as an observer of its own
     * lifecycle. The banner advances every 4000 ms.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void bannerStart() {
        binding.getValue().banner.startTurning(4000L);
    }

    /**
     * Stops the automatic turning on pause, so pages do not advance while the screen is not in
     * front.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void bannerStop() {
        binding.getValue().banner.stopTurning();
    }

    /**
     * createView must run before UpdateUI, because UpdateUI writes to the ImageView that
     * createView stores. data is a drawable resource id taken from the list built in setupBanner.
     */
    public final class BannerImageHolder implements Holder<Integer> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int i, Integer data) {
            imageView.setImageResource(data);
        }
    }

    /**
     * The order matters. navAdapter must exist before loadNavItems, and the user id is set
     * before the first page load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so a configuration change returns the same view model instance.
        // It depends on viewModelFactory having been injected.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);

        NavAdapter navAdapter = new NavAdapter(this::onNavItemClick);
        binding.getValue().navList.setAdapter(navAdapter);
        this.navAdapter = new FragmentBoundValue<>(this, navAdapter);

        viewModel.setUserId(SessionStore.userId);
        // Fills the grid at once from SessionStore, so the shortcuts appear without waiting for
        // the user to load.
        loadNavItems(null);

        // Rebuilds the shortcut list each time a non-null user is emitted; null emissions are
        // skipped.
        viewModel.getUser().observe(this, user -> {
            if (user != null) {
                loadNavItems(user);
            }
        });

        // Passing true as force also turns on auto-loading in the view model.
        viewModel.loadPage(0, true);

        // LiveData hands the latest value to an observer when it becomes active, so attaching
        // after loadPage still receives the first page.
        observeLogistics();
    }

    /**
     * Only a SUCCESS result with data replaces the list, so loading and error results leave the
     * last page on screen. executePendingBindings runs on every emission, so bound views update at
     * once instead of on the next frame.
     */
    private void observeLogistics() {

        viewModel.getLogistics().observe(this, result -> {

            if (result.status == Status.SUCCESS && result.data != null) {
                List<Logistics> logistics = result.data.getContent();
                logisticsAdapter.getValue().submitList(logistics);
            }

            binding.getValue().executePendingBindings();
        });
    }

    /**
     * parseActivityResult returns null for results that did not come from the scanner, and those
     * are ignored here. Null contents means the scan was cancelled, and a toast is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), "扫描取消", Toast.LENGTH_LONG).show();
            } else {
                // Use the part after "sn=" when present, otherwise the whole scanned text
                String fullsn = result.getContents();
                String[] strs = fullsn.split("sn=");
                // For example, "code?sn=AB12" splits into two parts and gives "AB12". "AB12" has
                // no separator and is used whole. "x?sn=" loses its trailing empty part in split,
                // leaving one part, so the whole text is used. "sn=A&sn=B" gives three parts and
                // is also used whole.
                String qrcode = strs.length == 2 && !strs[1].isEmpty() ?
                        strs[1] : result.getContents();
                Intent intent = new Intent(getActivity(), UnlockActivity.class);
                intent.putExtra("sn", qrcode);
                startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view itself.
        FragmentHomeBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_home, container, false);
        binding = new FragmentBoundValue<>(this, dataBinding);

        // Registered after binding is assigned, because bannerStart and bannerStop read it.
        // setupBanner and setupLogisticsList below also read binding.
        getLifecycle().addObserver(this);
        setupBanner();
        setupLogisticsList(dataBinding.navList);

        dataBinding.setClickListener((v) -> this.onHeaderClick(v));


        // Paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(userReceiver, new IntentFilter("action_user"));

        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops broadcasts that arrive after the view is destroyed from
        // reaching the receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userReceiver);
    }
}
