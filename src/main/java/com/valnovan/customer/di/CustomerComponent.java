/*
 * Builds and holds the customer app's object graph. The static builder takes the Application, and
 * initialize wires memoized providers for the database, DAOs, HTTP client, Gson, Retrofit, API
 * service and repositories, plus unscoped providers for 21 ViewModel classes, gathered into one
 * class-keyed map behind a shared ViewModelFactory. inject(CustomerApplication) gives the
 * application two dispatching injectors, one keyed by activity class and one by service class,
 * together with the user repository. When an activity is injected through the first injector, a
 * fresh builder is seeded with that activity and builds a per-activity subcomponent, which gives
 * the activity its own dispatching injector over its fragment classes. Fragment subcomponents are
 * inner classes that reach back to the application-level providers, so every screen shares one
 * ViewModelFactory and one set of repositories for the component's lifetime.
 */
package com.valnovan.customer.di;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.AppExecutors_Factory;
import com.valnovan.common.BaseApplication_MembersInjector;
import com.valnovan.common.ui.base.ActivityInjector;
import com.valnovan.common.ui.base.FragmentInjector;
import com.valnovan.common.util.mapper.RetrofitProvider_Factory;
import com.valnovan.common.viewmodel.ViewModelFactory;
import com.valnovan.common.viewmodel.ViewModelFactory_Factory;
import com.valnovan.common.vo.User;
import com.valnovan.customer.CustomerApplication;
import com.valnovan.customer.RepositoryInjector;
import com.valnovan.customer.data.repository.AppVersionRepository;
import com.valnovan.customer.data.repository.AppVersionRepository_Factory;
import com.valnovan.customer.data.repository.CarRepository;
import com.valnovan.customer.data.repository.CarRepository_Factory;
import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarGpsRepository_Factory;
import com.valnovan.customer.data.repository.LockCarRepository;
import com.valnovan.customer.data.repository.LockCarRepository_Factory;
import com.valnovan.customer.data.repository.LockRepository;
import com.valnovan.customer.data.repository.LockRepository_Factory;
import com.valnovan.customer.data.repository.LogisticsRepository;
import com.valnovan.customer.data.repository.LogisticsRepository_Factory;
import com.valnovan.customer.data.repository.OrderRepository;
import com.valnovan.customer.data.repository.OrderRepository_Factory;
import com.valnovan.customer.data.repository.PushRegRepository;
import com.valnovan.customer.data.repository.PushRegRepository_Factory;
import com.valnovan.customer.data.repository.TravelRepository;
import com.valnovan.customer.data.repository.TravelRepository_Factory;
import com.valnovan.customer.data.repository.UserRepository;
import com.valnovan.customer.data.repository.UserRepository_Factory;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.CarBrandDao;
import com.valnovan.customer.data.source.db.dao.CarModelDao;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDao;
import com.valnovan.customer.data.source.db.dao.CarSeriesDao;
import com.valnovan.customer.data.source.db.dao.CityDao;
import com.valnovan.customer.data.source.db.dao.LockCarDao;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDao;
import com.valnovan.customer.data.source.db.dao.LockDao;
import com.valnovan.customer.data.source.db.dao.LogisticsDao;
import com.valnovan.customer.data.source.db.dao.OrderCarDao;
import com.valnovan.customer.data.source.db.dao.OrderDao;
import com.valnovan.customer.data.source.db.dao.PushRegDao;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDao;
import com.valnovan.customer.data.source.db.dao.UserDao;
import com.valnovan.customer.mapper.LockCarMapper_Factory;
import com.valnovan.customer.push.PushIntentService;
import com.valnovan.customer.push.PushIntentServiceInjector;
import com.valnovan.customer.ui.car.CarActivity;
import com.valnovan.customer.ui.car.CarBrandFragment;
import com.valnovan.customer.ui.car.CarBrandFragmentModule;
import com.valnovan.customer.ui.car.CarBrandFragment_MembersInjector;
import com.valnovan.customer.ui.car.CarBrandViewModel;
import com.valnovan.customer.ui.car.CarBrandViewModel_Factory;
import com.valnovan.customer.ui.car.CarModelFragment;
import com.valnovan.customer.ui.car.CarModelFragmentModule;
import com.valnovan.customer.ui.car.CarModelFragment_MembersInjector;
import com.valnovan.customer.ui.car.CarModelViewModel;
import com.valnovan.customer.ui.car.CarModelViewModel_Factory;
import com.valnovan.customer.ui.city.CityActivity;
import com.valnovan.customer.ui.city.CityFragment;
import com.valnovan.customer.ui.city.CityFragmentModule;
import com.valnovan.customer.ui.city.CityFragment_MembersInjector;
import com.valnovan.customer.ui.city.CityViewModel;
import com.valnovan.customer.ui.city.CityViewModel_Factory;
import com.valnovan.customer.ui.city.MostUsedFragment;
import com.valnovan.customer.ui.city.MostUsedFragmentModule;
import com.valnovan.customer.ui.city.MostUsedFragment_MembersInjector;
import com.valnovan.customer.ui.city.MostUsedViewModel;
import com.valnovan.customer.ui.city.MostUsedViewModel_Factory;
import com.valnovan.customer.ui.home.HomeFragment;
import com.valnovan.customer.ui.home.HomeFragment_MembersInjector;
import com.valnovan.customer.ui.home.HomeViewModel;
import com.valnovan.customer.ui.home.HomeViewModel_Factory;
import com.valnovan.customer.ui.lock.checkin.LockCheckinActivity;
import com.valnovan.customer.ui.lock.checkin.LockCheckinFragment;
import com.valnovan.customer.ui.lock.checkin.LockCheckinFragmentModule;
import com.valnovan.customer.ui.lock.checkin.LockCheckinFragment_MembersInjector;
import com.valnovan.customer.ui.lock.checkin.LockCheckinViewModel;
import com.valnovan.customer.ui.lock.checkin.LockCheckinViewModel_Factory;
import com.valnovan.customer.ui.lock.list.LockListActivity;
import com.valnovan.customer.ui.lock.list.LockListFragment;
import com.valnovan.customer.ui.lock.list.LockListFragmentModule;
import com.valnovan.customer.ui.lock.list.LockListFragment_MembersInjector;
import com.valnovan.customer.ui.lock.list.LockListViewModel;
import com.valnovan.customer.ui.lock.list.LockListViewModel_Factory;
import com.valnovan.customer.ui.lock.lock.LockActivity;
import com.valnovan.customer.ui.lock.lock.LockFragment;
import com.valnovan.customer.ui.lock.lock.LockFragmentModule;
import com.valnovan.customer.ui.lock.lock.LockFragment_MembersInjector;
import com.valnovan.customer.ui.lock.lock.LockViewModel;
import com.valnovan.customer.ui.lock.lock.LockViewModel_Factory;
import com.valnovan.customer.ui.lock.unlock.UnlockActivity;
import com.valnovan.customer.ui.lock.unlock.UnlockFragment;
import com.valnovan.customer.ui.lock.unlock.UnlockFragmentModule;
import com.valnovan.customer.ui.lock.unlock.UnlockFragment_MembersInjector;
import com.valnovan.customer.ui.lock.unlock.UnlockViewModel;
import com.valnovan.customer.ui.lock.unlock.UnlockViewModel_Factory;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailActivity;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailFragment;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailFragmentModule;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailFragment_MembersInjector;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailViewModel;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailViewModel_Factory;
import com.valnovan.customer.ui.lockcar.list.LockCarActivity;
import com.valnovan.customer.ui.lockcar.list.LockCarFragment;
import com.valnovan.customer.ui.lockcar.list.LockCarFragmentModule;
import com.valnovan.customer.ui.lockcar.list.LockCarFragment_MembersInjector;
import com.valnovan.customer.ui.lockcar.list.LockCarViewModel;
import com.valnovan.customer.ui.lockcar.list.LockCarViewModel_Factory;
import com.valnovan.customer.ui.lockcar.map.GeofenceActivity;
import com.valnovan.customer.ui.lockcar.map.GeofenceActivityViewModel;
import com.valnovan.customer.ui.lockcar.map.GeofenceActivityViewModel_Factory;
import com.valnovan.customer.ui.lockcar.map.GeofenceActivity_MembersInjector;
import com.valnovan.customer.ui.lockcar.map.GeofenceFragment;
import com.valnovan.customer.ui.lockcar.map.GeofenceFragmentModule;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailFragment;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailFragmentModule;
import com.valnovan.customer.ui.logistics.list.LogisticsActivity;
import com.valnovan.customer.ui.logistics.list.LogisticsFragment;
import com.valnovan.customer.ui.logistics.list.LogisticsFragmentModule;
import com.valnovan.customer.ui.logistics.list.LogisticsFragment_MembersInjector;
import com.valnovan.customer.ui.logistics.list.LogisticsViewModel;
import com.valnovan.customer.ui.logistics.list.LogisticsViewModel_Factory;
import com.valnovan.customer.ui.main.HomeFragmentModule;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.main.MeFragmentModule;
import com.valnovan.customer.ui.main.MyOrderFragmentModule;
import com.valnovan.customer.ui.me.MeFragment;
import com.valnovan.customer.ui.me.MeFragment_MembersInjector;
import com.valnovan.customer.ui.me.MeViewModel;
import com.valnovan.customer.ui.me.MeViewModel_Factory;
import com.valnovan.customer.ui.order.addorder.AddOrderActivity;
import com.valnovan.customer.ui.order.addorder.AddOrderFragment;
import com.valnovan.customer.ui.order.addorder.AddOrderFragmentModule;
import com.valnovan.customer.ui.order.addorder.AddOrderFragment_MembersInjector;
import com.valnovan.customer.ui.order.addorder.AddOrderViewModel;
import com.valnovan.customer.ui.order.addorder.AddOrderViewModel_Factory;
import com.valnovan.customer.ui.order.commit.OrderCommitActivity;
import com.valnovan.customer.ui.order.commit.OrderCommitActivity_MembersInjector;
import com.valnovan.customer.ui.order.commit.OrderCommitFragment;
import com.valnovan.customer.ui.order.commit.OrderCommitFragmentModule;
import com.valnovan.customer.ui.order.commit.OrderCommitFragment_MembersInjector;
import com.valnovan.customer.ui.order.commit.OrderCommitNavigator;
import com.valnovan.customer.ui.order.commit.OrderCommitViewModel;
import com.valnovan.customer.ui.order.commit.OrderCommitViewModel_Factory;
import com.valnovan.customer.ui.order.commit.PriceQueryFragment;
import com.valnovan.customer.ui.order.commit.PriceQueryFragmentModule;
import com.valnovan.customer.ui.order.commit.PriceQueryFragment_MembersInjector;
import com.valnovan.customer.ui.order.detail.OrderDetailActivity;
import com.valnovan.customer.ui.order.detail.OrderDetailActivity_MembersInjector;
import com.valnovan.customer.ui.order.detail.OrderDetailFragment;
import com.valnovan.customer.ui.order.detail.OrderDetailFragmentModule;
import com.valnovan.customer.ui.order.detail.OrderDetailFragment_MembersInjector;
import com.valnovan.customer.ui.order.detail.OrderNavigator;
import com.valnovan.customer.ui.order.detail.OrderDetailViewModel;
import com.valnovan.customer.ui.order.detail.OrderDetailViewModel_Factory;
import com.valnovan.customer.ui.order.detail.OrderInsuranceFragment;
import com.valnovan.customer.ui.order.detail.OrderInsuranceFragmentModule;
import com.valnovan.customer.ui.order.detail.OrderInsuranceFragment_MembersInjector;
import com.valnovan.customer.ui.order.detail.OrderTraceFragment;
import com.valnovan.customer.ui.order.detail.OrderTraceFragmentModule;
import com.valnovan.customer.ui.order.detail.OrderTraceFragment_MembersInjector;
import com.valnovan.customer.ui.order.myorder.MyOrderFragment;
import com.valnovan.customer.ui.order.myorder.OrderListFragment;
import com.valnovan.customer.ui.order.myorder.OrderListFragmentModule;
import com.valnovan.customer.ui.order.myorder.OrderListFragment_MembersInjector;
import com.valnovan.customer.ui.order.myorder.OrdersViewModel;
import com.valnovan.customer.ui.order.myorder.OrdersViewModel_Factory;
import com.valnovan.customer.ui.user.login.LoginActivity;
import com.valnovan.customer.ui.user.login.LoginFragment;
import com.valnovan.customer.ui.user.login.LoginFragmentModule;
import com.valnovan.customer.ui.user.login.LoginFragment_MembersInjector;
import com.valnovan.customer.ui.user.register.RegisterActivity;
import com.valnovan.customer.ui.user.register.RegisterFragment;
import com.valnovan.customer.ui.user.register.RegisterFragmentModule;
import com.valnovan.customer.ui.user.register.RegisterFragment_MembersInjector;
import com.valnovan.customer.ui.user.reset.ResetActivity;
import com.valnovan.customer.ui.user.reset.ResetFragment;
import com.valnovan.customer.ui.user.reset.ResetFragmentModule;
import com.valnovan.customer.ui.user.reset.ResetFragment_MembersInjector;
import com.valnovan.customer.ui.user.reset.ResetViewModel;
import com.valnovan.customer.ui.user.reset.ResetViewModel_Factory;
import com.valnovan.customer.ui.user.reset.VerifyFragment;
import com.valnovan.customer.ui.user.reset.VerifyFragmentModule;
import com.valnovan.customer.ui.user.reset.VerifyFragment_MembersInjector;
import com.valnovan.customer.viewmodel.UserViewModel;
import com.valnovan.customer.viewmodel.UserViewModel_Factory;
import com.valnovan.customer.viewmodel.VerifyCodeViewModel;
import com.valnovan.customer.viewmodel.VerifyCodeViewModel_Factory;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

// Injector maps are passed as raw maps so the dispatching injectors match the target field types.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomerComponent implements AppComponent {
    // Unscoped provider whose get() returns a brand-new MainActivity subcomponent builder each
    // time. It is stored under MainActivity.class in the activity injector map, so each
    // MainActivity that is injected gets its own subcomponent and its own fragment factories
    // rather than sharing them with another MainActivity.
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;
    // Same shape as the MainActivity entry: each get() yields a fresh AddOrderActivity builder,
    // and the subcomponent it builds can inject only AddOrderFragment.
    private Provider<AddOrderActivityModule.AddOrderActivitySubcomponent.Builder>
            addOrderActivitySubcomponentBuilderProvider;
    // Leads to a LoginActivity subcomponent whose fragment map holds just LoginFragment; the
    // activity itself receives nothing except its Android injector.
    private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
            loginActivitySubcomponentBuilderProvider;
    // Each get() yields a new RegisterActivity builder; the resulting subcomponent injects
    // RegisterFragment with the shared ViewModel factory.
    private Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder>
            registerActivitySubcomponentBuilderProvider;
    // Each get() yields a new UnlockActivity builder; UnlockFragment is the one fragment class its
    // subcomponent maps.
    private Provider<UnlockActivityModule.UnlockActivitySubcomponent.Builder>
            unlockActivitySubcomponentBuilderProvider;
    // Each get() yields a new LockCarActivity builder, leading to a subcomponent that serves
    // LockCarFragment.
    private Provider<LockCarActivityModule.LockCarActivitySubcomponent.Builder>
            lockCarActivitySubcomponentBuilderProvider;
    // Each get() yields a new LockListActivity builder, leading to a subcomponent that serves
    // LockListFragment.
    private Provider<LockListActivityModule.LockListActivitySubcomponent.Builder>
            lockListActivitySubcomponentBuilderProvider;
    // Each get() yields a new LockActivity builder; its subcomponent maps LockFragment only.
    private Provider<LockActivityModule.LockActivitySubcomponent.Builder>
            lockActivitySubcomponentBuilderProvider;
    // Each get() yields a new LockCarDetailActivity builder; its subcomponent maps
    // LockCarDetailFragment only.
    private Provider<LockCarDetailActivityModule.LockCarDetailActivitySubcomponent.Builder>
            lockCarDetailActivitySubcomponentBuilderProvider;
    // Each get() yields a new LockCheckinActivity builder; its subcomponent maps
    // LockCheckinFragment only.
    private Provider<LockCheckinActivityModule.LockCheckinActivitySubcomponent.Builder>
            lockCheckinActivitySubcomponentBuilderProvider;
    // Each get() yields a new ResetActivity builder; unlike most activities here, the resulting
    // subcomponent maps two fragment classes, VerifyFragment and ResetFragment.
    private Provider<ResetActivityModule.ResetActivitySubcomponent.Builder>
            resetActivitySubcomponentBuilderProvider;
    // Each get() yields a new GeofenceActivity builder; this subcomponent also sets the ViewModel
    // factory on the activity itself, not only an Android injector.
    private Provider<GeofenceActivityModule.GeofenceActivitySubcomponent.Builder>
            geofenceActivitySubcomponentBuilderProvider;
    // Each get() yields a new CityActivity builder; the subcomponent maps MostUsedFragment and
    // CityFragment.
    private Provider<CityActivityModule.CityActivitySubcomponent.Builder>
            cityActivitySubcomponentBuilderProvider;
    // Each get() yields a new CarActivity builder; the subcomponent maps CarBrandFragment and
    // CarModelFragment.
    private Provider<CarActivityModule.CarActivitySubcomponent.Builder>
            carActivitySubcomponentBuilderProvider;
    // Each get() yields a new OrderCommitActivity builder; the subcomponent keeps the seeded
    // activity so it can wrap it in navigators for the activity and for PriceQueryFragment.
    private Provider<OrderCommitActivityModule.OrderCommitActivitySubcomponent.Builder>
            orderCommitActivitySubcomponentBuilderProvider;
    // Each get() yields a new OrderDetailActivity builder; the subcomponent maps three fragment
    // classes and keeps the seeded activity for OrderNavigator instances.
    private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder>
            orderDetailActivitySubcomponentBuilderProvider;
    // Each get() yields a new LogisticsActivity builder; the subcomponent maps LogisticsFragment
    // only.
    private Provider<LogisticsActivityModule.LogisticsActivitySubcomponent.Builder>
            logisticsActivitySubcomponentBuilderProvider;
    // Each get() yields a new LogisticsDetailActivity builder; the subcomponent maps
    // LogisticsDetailFragment, which receives only its Android injector.
    private Provider<LogisticsDetailActivityModule.LogisticsDetailActivitySubcomponent.Builder>
            logisticsDetailActivitySubcomponentBuilderProvider;
    // The sole value in the service injector map; the subcomponent it leads to sets two
    // repositories on PushIntentService and installs no nested injector.
    private Provider<PushIntentServiceModule.PushIntentServiceSubcomponent.Builder>
            pushIntentServiceSubcomponentBuilderProvider;
    // Memoized through DoubleCheck, so every repository factory that takes executors receives the
    // same AppExecutors object.
    private Provider<AppExecutors> appExecutorsProvider;
    // Wraps the Application handed to the builder; get() returns that same object every time and
    // never creates one.
    private Provider<Application> applicationProvider;
    // One database for the component's lifetime; every DAO provider derives from this field, so it
    // has to be assigned before any of them.
    private Provider<CustomerDb> provideCustomerDbProvider;
    // Memoized DAO obtained from the shared database; the user repository is its only consumer
    // here.
    private Provider<UserDao> provideUserDaoProvider;
    // Memoized client from AppModule; the single Retrofit instance is built over this one client.
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    // Memoized Gson from AppModule, combined with the client when Retrofit is built.
    private Provider<Gson> provideGsonProvider;
    // Memoized Retrofit; besides producing the API service, it is passed directly to every
    // repository factory except LockCarGpsRepository's.
    private Provider<Retrofit> provideRetrofitProvider;
    // The single CustomerService created from Retrofit; all ten repository factories in initialize
    // take it.
    private Provider<CustomerService> apiServiceProvider;
    // Memoized repository shared by five view models (User, VerifyCode, Home, Reset, Me), by the
    // application and by the push service.
    private Provider<UserRepository> userRepositoryProvider;
    // Unscoped: each get() runs the factory again, so every request yields a new UserViewModel
    // over the one shared repository.
    private Provider<UserViewModel> userViewModelProvider;
    private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;
    // Memoized DAO whose only consumer is LockCarRepository.
    private Provider<LockCarDao> provideLockCarDaoProvider;
    // Memoized repository shared by the Unlock, LockCar, LockCarDetail, Geofence and MostUsed view
    // models.
    private Provider<LockCarRepository> lockCarRepositoryProvider;
    private Provider<UnlockViewModel> unlockViewModelProvider;
    private Provider<LockCarViewModel> lockCarViewModelProvider;
    private Provider<LockDao> provideLockDaoProvider;
    // Memoized repository shared by the LockList, Lock and LockCheckin view models.
    private Provider<LockRepository> lockRepositoryProvider;
    private Provider<LockListViewModel> lockListViewModelProvider;
    private Provider<LockViewModel> lockViewModelProvider;
    private Provider<LockCarGpsDao> provideLockCarGpsDaoProvider;
    // Memoized repository paired with LockCarRepository in three view models: LockCarDetail,
    // Geofence and MostUsed.
    private Provider<LockCarGpsRepository> lockCarGpsRepositoryProvider;
    private Provider<LockCarDetailViewModel> lockCarDetailViewModelProvider;
    private Provider<LockCheckinViewModel> lockCheckinViewModelProvider;
    private Provider<LogisticsDao> provideLogisticsDaoProvider;
    // Memoized repository used by HomeViewModel and LogisticsViewModel.
    private Provider<LogisticsRepository> logisticsRepositoryProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<ResetViewModel> resetViewModelProvider;
    private Provider<PushRegDao> providePushRegDaoProvider;
    // Memoized repository used by MeViewModel and set directly on PushIntentService.
    private Provider<PushRegRepository> pushRegRepositoryProvider;
    // Memoized repository whose only consumer is MeViewModel.
    private Provider<AppVersionRepository> appVersionRepositoryProvider;
    private Provider<MeViewModel> meViewModelProvider;
    private Provider<GeofenceActivityViewModel> geofenceActivityViewModelProvider;
    private Provider<OrderDao> provideOrderDaoProvider;
    private Provider<CityDao> provideCityDaoProvider;
    // Memoized repository shared by four view models: AddOrder, Orders, OrderCommit and
    // OrderDetail.
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<OrderCarDao> provideOrderCarDaoProvider;
    private Provider<RouteFavoriteDao> provideRouteFavoriteDaoProvider;
    // Memoized repository used by AddOrderViewModel and CityViewModel.
    private Provider<TravelRepository> travelRepositoryProvider;
    private Provider<AddOrderViewModel> addOrderViewModelProvider;
    private Provider<CityViewModel> cityViewModelProvider;
    private Provider<MostUsedViewModel> mostUsedViewModelProvider;
    private Provider<CarBrandDao> provideCarBrandDaoProvider;
    private Provider<CarSeriesDao> provideCarSeriesDaoProvider;
    private Provider<CarModelDao> provideCarModelDaoProvider;
    private Provider<CarModelFavoriteDao> provideCarModelFavoriteDaoProvider;
    // Memoized repository behind both CarBrandViewModel and CarModelViewModel; it is the one
    // repository built from four DAOs.
    private Provider<CarRepository> carRepositoryProvider;
    private Provider<CarBrandViewModel> carBrandViewModelProvider;
    private Provider<CarModelViewModel> carModelViewModelProvider;
    private Provider<OrdersViewModel> ordersViewModelProvider;
    private Provider<OrderCommitViewModel> orderCommitViewModelProvider;
    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;
    private Provider<LogisticsViewModel> logisticsViewModelProvider;
    // Map from ViewModel class to its unscoped provider, 21 entries; it is the only input to
    // ViewModelFactory_Factory, so a ViewModel class has a provider here only if it has a key in
    // this map.
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;
    // Memoized, so every fragment and GeofenceActivity receives the same ViewModelFactory object.
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    // Memoized User supplied by AppModule; MeFragment is the only injection target that receives
    // it.
    private Provider<User> provideUserProvider;

    // Private: only Builder.build() calls it, and only after confirming the Application is set, so
    // initialize can read builder.application and builder.appModule without further checks.
    private CustomerComponent(Builder builder) {
        initialize(builder);
    }

    // Static entry point returning an empty Builder typed as AppComponent.Builder;
    // application(...) must be called before build() or build() throws.
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    // Assigns every provider field in dependency order. Factories capture the Provider references
    // they are given at create time, so a field read before its own assignment would be passed as
    // null; moving an assignment below its first use therefore breaks the graph.
    private void initialize(final Builder builder) {
        // Anonymous providers are inner classes holding this component, so the builders they
        // return, and the subcomponents those build, can reach the component's other providers;
        // nothing is built here until get() is called.
        this.mainActivitySubcomponentBuilderProvider =
                new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
                    @Override
                    public MainActivityModule.MainActivitySubcomponent.Builder get() {
                        // A new builder per get() means two MainActivity instances never share a
                        // builder or a subcomponent.
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        this.addOrderActivitySubcomponentBuilderProvider =
                new Provider<AddOrderActivityModule.AddOrderActivitySubcomponent.Builder>() {
                    @Override
                    public AddOrderActivityModule.AddOrderActivitySubcomponent.Builder get() {
                        return new AddOrderActivitySubcomponentBuilder();
                    }
                };
        this.loginActivitySubcomponentBuilderProvider =
                new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
                    @Override
                    public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
                        return new LoginActivitySubcomponentBuilder();
                    }
                };
        this.registerActivitySubcomponentBuilderProvider =
                new Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder>() {
                    @Override
                    public RegisterActivityModule.RegisterActivitySubcomponent.Builder get() {
                        return new RegisterActivitySubcomponentBuilder();
                    }
                };
        this.unlockActivitySubcomponentBuilderProvider =
                new Provider<UnlockActivityModule.UnlockActivitySubcomponent.Builder>() {
                    @Override
                    public UnlockActivityModule.UnlockActivitySubcomponent.Builder get() {
                        return new UnlockActivitySubcomponentBuilder();
                    }
                };
        this.lockCarActivitySubcomponentBuilderProvider =
                new Provider<LockCarActivityModule.LockCarActivitySubcomponent.Builder>() {
                    @Override
                    public LockCarActivityModule.LockCarActivitySubcomponent.Builder get() {
                        return new LockCarActivitySubcomponentBuilder();
                    }
                };
        this.lockListActivitySubcomponentBuilderProvider =
                new Provider<LockListActivityModule.LockListActivitySubcomponent.Builder>() {
                    @Override
                    public LockListActivityModule.LockListActivitySubcomponent.Builder get() {
                        return new LockListActivitySubcomponentBuilder();
                    }
                };
        this.lockActivitySubcomponentBuilderProvider =
                new Provider<LockActivityModule.LockActivitySubcomponent.Builder>() {
                    @Override
                    public LockActivityModule.LockActivitySubcomponent.Builder get() {
                        return new LockActivitySubcomponentBuilder();
                    }
                };
        this.lockCarDetailActivitySubcomponentBuilderProvider =
                new Provider<LockCarDetailActivityModule.LockCarDetailActivitySubcomponent.Builder>() {
                    @Override
                    public LockCarDetailActivityModule.LockCarDetailActivitySubcomponent.Builder get() {
                        return new LockCarDetailActivitySubcomponentBuilder();
                    }
                };
        this.lockCheckinActivitySubcomponentBuilderProvider =
                new Provider<LockCheckinActivityModule.LockCheckinActivitySubcomponent.Builder>() {
                    @Override
                    public LockCheckinActivityModule.LockCheckinActivitySubcomponent.Builder get() {
                        return new LockCheckinActivitySubcomponentBuilder();
                    }
                };
        this.resetActivitySubcomponentBuilderProvider =
                new Provider<ResetActivityModule.ResetActivitySubcomponent.Builder>() {
                    @Override
                    public ResetActivityModule.ResetActivitySubcomponent.Builder get() {
                        return new ResetActivitySubcomponentBuilder();
                    }
                };
        this.geofenceActivitySubcomponentBuilderProvider =
                new Provider<GeofenceActivityModule.GeofenceActivitySubcomponent.Builder>() {
                    @Override
                    public GeofenceActivityModule.GeofenceActivitySubcomponent.Builder get() {
                        return new GeofenceActivitySubcomponentBuilder();
                    }
                };
        this.cityActivitySubcomponentBuilderProvider =
                new Provider<CityActivityModule.CityActivitySubcomponent.Builder>() {
                    @Override
                    public CityActivityModule.CityActivitySubcomponent.Builder get() {
                        return new CityActivitySubcomponentBuilder();
                    }
                };
        this.carActivitySubcomponentBuilderProvider =
                new Provider<CarActivityModule.CarActivitySubcomponent.Builder>() {
                    @Override
                    public CarActivityModule.CarActivitySubcomponent.Builder get() {
                        return new CarActivitySubcomponentBuilder();
                    }
                };
        this.orderCommitActivitySubcomponentBuilderProvider =
                new Provider<OrderCommitActivityModule.OrderCommitActivitySubcomponent.Builder>() {
                    @Override
                    public OrderCommitActivityModule.OrderCommitActivitySubcomponent.Builder get() {
                        return new OrderCommitActivitySubcomponentBuilder();
                    }
                };
        this.orderDetailActivitySubcomponentBuilderProvider =
                new Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder>() {
                    @Override
                    public OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder get() {
                        return new OrderDetailActivitySubcomponentBuilder();
                    }
                };
        this.logisticsActivitySubcomponentBuilderProvider =
                new Provider<LogisticsActivityModule.LogisticsActivitySubcomponent.Builder>() {
                    @Override
                    public LogisticsActivityModule.LogisticsActivitySubcomponent.Builder get() {
                        return new LogisticsActivitySubcomponentBuilder();
                    }
                };
        this.logisticsDetailActivitySubcomponentBuilderProvider =
                new Provider<LogisticsDetailActivityModule.LogisticsDetailActivitySubcomponent.Builder>() {
                    @Override
                    public LogisticsDetailActivityModule.LogisticsDetailActivitySubcomponent.Builder get() {
                        return new LogisticsDetailActivitySubcomponentBuilder();
                    }
                };
        // Unlike the activity builders above, this one feeds the service map returned by
        // getMapOfClassOfAndProviderOfFactoryOf2.
        this.pushIntentServiceSubcomponentBuilderProvider =
                new Provider<PushIntentServiceModule.PushIntentServiceSubcomponent.Builder>() {
                    @Override
                    public PushIntentServiceModule.PushIntentServiceSubcomponent.Builder get() {
                        return new PushIntentServiceSubcomponentBuilder();
                    }
                };
        // AppExecutors_Factory.create() takes no dependencies, so this can come first; DoubleCheck
        // keeps the first instance it creates and returns it on every later get().
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // builder.application is non-null here because build() throws before construction when it
        // is missing.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Needs applicationProvider, which is why the Application wrapper is assigned on the line
        // above.
        this.provideCustomerDbProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCustomerDbFactory.create(
                                builder.appModule, applicationProvider));
        // Depends on the database provider just assigned; like every DAO here, it is taken from
        // the single shared CustomerDb.
        this.provideUserDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideUserDaoFactory.create(
                                builder.appModule, provideCustomerDbProvider));
        // The client depends only on the module, so it is independent of the database chain.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        AppModule_ProvideOkHttpClientFactory.create(
                                builder.appModule));
        // Memoized Gson; must be assigned before Retrofit, which takes it.
        this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        // Both the client and Gson providers are already assigned, so Retrofit's factory receives
        // non-null references.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        AppModule_ProvideRetrofitFactory.create(
                                builder.appModule,
                                provideOkHttpClientProvider,
                                provideGsonProvider));
        // The API service comes from Retrofit and is needed by every repository below, so the
        // network chain must be complete before any repository is created.
        this.apiServiceProvider =
                DoubleCheck.provider(
                        AppModule_ProvideApiServiceFactory.create(
                                builder.appModule, provideRetrofitProvider));
        // RetrofitProvider_Factory is unscoped. Because the repository itself is memoized, it is
        // built once, and the user mapper it receives belongs to this single UserRepository.
        this.userRepositoryProvider =
                DoubleCheck.provider(
                        UserRepository_Factory.create(
                                appExecutorsProvider,
                                provideUserDaoProvider,
                                apiServiceProvider,
                                RetrofitProvider_Factory.create(),
                                provideRetrofitProvider));
        // Not wrapped in DoubleCheck, so view models are created fresh per request while the
        // repository under them is shared.
        this.userViewModelProvider =
                UserViewModel_Factory.create(userRepositoryProvider);
        // Shares the same memoized UserRepository as UserViewModel.
        this.verifyCodeViewModelProvider =
                VerifyCodeViewModel_Factory.create(userRepositoryProvider);
        // DAO for the lock-car repository, taken from the shared database.
        this.provideLockCarDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideLockCarDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // LockCarMapper_Factory.create() takes no arguments and is unscoped; the mapper is
        // obtained when the memoized repository is first built.
        this.lockCarRepositoryProvider =
                DoubleCheck.provider(
                        LockCarRepository_Factory.create(
                                appExecutorsProvider,
                                provideLockCarDaoProvider,
                                apiServiceProvider,
                                LockCarMapper_Factory.create(),
                                provideRetrofitProvider));
        // Unscoped view model over the shared lock-car repository.
        this.unlockViewModelProvider =
                UnlockViewModel_Factory.create(lockCarRepositoryProvider);
        // Second view model over the same lock-car repository; both see the same repository state.
        this.lockCarViewModelProvider =
                LockCarViewModel_Factory.create(lockCarRepositoryProvider);
        // DAO for the lock repository.
        this.provideLockDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideLockDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Takes executors, DAO, API service and Retrofit, with no mapper, unlike the lock-car
        // repository above.
        this.lockRepositoryProvider =
                DoubleCheck.provider(
                        LockRepository_Factory.create(
                                appExecutorsProvider,
                                provideLockDaoProvider,
                                apiServiceProvider,
                                provideRetrofitProvider));
        // Unscoped view model over the shared LockRepository.
        this.lockListViewModelProvider =
                LockListViewModel_Factory.create(lockRepositoryProvider);
        // Also built on LockRepository, the same instance LockListViewModel uses.
        this.lockViewModelProvider = LockViewModel_Factory.create(lockRepositoryProvider);
        // DAO for the GPS repository, taken from the shared database.
        this.provideLockCarGpsDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideLockCarGpsDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Takes only executors, its DAO and the API service; it is the one repository here built
        // without Retrofit.
        this.lockCarGpsRepositoryProvider =
                DoubleCheck.provider(
                        LockCarGpsRepository_Factory.create(
                                appExecutorsProvider,
                                provideLockCarGpsDaoProvider,
                                apiServiceProvider));
        // Needs both lock-car repositories, so it can only be created once both fields are
        // assigned.
        this.lockCarDetailViewModelProvider =
                LockCarDetailViewModel_Factory.create(
                        lockCarRepositoryProvider, lockCarGpsRepositoryProvider);
        // Third view model built on the shared LockRepository.
        this.lockCheckinViewModelProvider =
                LockCheckinViewModel_Factory.create(lockRepositoryProvider);
        // DAO for the logistics repository.
        this.provideLogisticsDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideLogisticsDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Argument order here (service first) differs from UserRepository's; the order must match
        // LogisticsRepository_Factory.create's parameters, not a common pattern.
        this.logisticsRepositoryProvider =
                DoubleCheck.provider(
                        LogisticsRepository_Factory.create(
                                apiServiceProvider,
                                appExecutorsProvider,
                                provideLogisticsDaoProvider,
                                provideRetrofitProvider));
        // Combines the user and logistics repositories, so both must be assigned before this line.
        this.homeViewModelProvider =
                HomeViewModel_Factory.create(
                        userRepositoryProvider, logisticsRepositoryProvider);
        // Another view model over the shared UserRepository.
        this.resetViewModelProvider =
                ResetViewModel_Factory.create(userRepositoryProvider);
        // DAO for the push registration repository.
        this.providePushRegDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvidePushRegDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Memoized, so MeViewModel and PushIntentService work with the same PushRegRepository
        // instance.
        this.pushRegRepositoryProvider =
                DoubleCheck.provider(
                        PushRegRepository_Factory.create(
                                apiServiceProvider,
                                appExecutorsProvider,
                                providePushRegDaoProvider,
                                provideRetrofitProvider));
        // Takes only the API service and Retrofit: no executors and no DAO.
        this.appVersionRepositoryProvider =
                DoubleCheck.provider(
                        AppVersionRepository_Factory.create(
                                apiServiceProvider, provideRetrofitProvider));
        // Needs three repositories, the user, push registration and app version ones, all assigned
        // above.
        this.meViewModelProvider =
                MeViewModel_Factory.create(
                        userRepositoryProvider,
                        pushRegRepositoryProvider,
                        appVersionRepositoryProvider);
        // Same pair of repositories as LockCarDetailViewModel, but a separate unscoped provider.
        this.geofenceActivityViewModelProvider =
                GeofenceActivityViewModel_Factory.create(
                        lockCarRepositoryProvider, lockCarGpsRepositoryProvider);
        // The order and order-car DAOs must both be assigned before orderRepositoryProvider, which
        // takes them.
        this.provideOrderDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideOrderDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Second DAO needed by OrderRepository, paired with the order DAO above.
        this.provideOrderCarDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideOrderCarDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Five providers in the order OrderRepository_Factory.create expects: service, executors,
        // order DAO, order-car DAO, Retrofit.
        this.orderRepositoryProvider =
                DoubleCheck.provider(
                        OrderRepository_Factory.create(
                                apiServiceProvider,
                                appExecutorsProvider,
                                provideOrderDaoProvider,
                                provideOrderCarDaoProvider,
                                provideRetrofitProvider));
        // The city and route-favorite DAOs feed TravelRepository below.
        this.provideCityDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCityDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Second DAO needed by TravelRepository, paired with the city DAO above.
        this.provideRouteFavoriteDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideRouteFavoriteDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Built from the city and route-favorite DAOs plus the shared network pieces; memoized
        // like every repository here.
        this.travelRepositoryProvider =
                DoubleCheck.provider(
                        TravelRepository_Factory.create(
                                apiServiceProvider,
                                appExecutorsProvider,
                                provideCityDaoProvider,
                                provideRouteFavoriteDaoProvider,
                                provideRetrofitProvider));
        // The one view model that needs both the order and travel repositories, so it comes after
        // both.
        this.addOrderViewModelProvider =
                AddOrderViewModel_Factory.create(orderRepositoryProvider, travelRepositoryProvider);
        // Unscoped view model over the shared TravelRepository.
        this.cityViewModelProvider =
                CityViewModel_Factory.create(travelRepositoryProvider);
        // Built from the lock-car and GPS repositories, like LockCarDetailViewModel and
        // GeofenceActivityViewModel.
        this.mostUsedViewModelProvider =
                MostUsedViewModel_Factory.create(
                        lockCarRepositoryProvider, lockCarGpsRepositoryProvider);
        // First of four DAOs that CarRepository needs.
        this.provideCarBrandDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCarBrandDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Second of the four car DAOs.
        this.provideCarSeriesDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCarSeriesDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Third of the four car DAOs.
        this.provideCarModelDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCarModelDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Fourth car DAO; all four must be assigned before carRepositoryProvider.
        this.provideCarModelFavoriteDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideCarModelFavoriteDaoFactory.create(builder.appModule, provideCustomerDbProvider));
        // Seven providers in the exact order CarRepository_Factory.create takes them; memoized, so
        // both car view models share one repository.
        this.carRepositoryProvider =
                DoubleCheck.provider(
                        CarRepository_Factory.create(
                                apiServiceProvider,
                                appExecutorsProvider,
                                provideCarBrandDaoProvider,
                                provideCarSeriesDaoProvider,
                                provideCarModelDaoProvider,
                                provideCarModelFavoriteDaoProvider,
                                provideRetrofitProvider));
        // Unscoped view model over the shared CarRepository.
        this.carBrandViewModelProvider =
                CarBrandViewModel_Factory.create(carRepositoryProvider);
        // Also built on the shared CarRepository.
        this.carModelViewModelProvider =
                CarModelViewModel_Factory.create(carRepositoryProvider);
        // Unscoped view model over the shared OrderRepository.
        this.ordersViewModelProvider = OrdersViewModel_Factory.create(orderRepositoryProvider);
        // Another view model over the same OrderRepository.
        this.orderCommitViewModelProvider =
                OrderCommitViewModel_Factory.create(orderRepositoryProvider);
        // Another view model over the same OrderRepository.
        this.orderDetailViewModelProvider =
                OrderDetailViewModel_Factory.create(orderRepositoryProvider);
        // Unscoped view model over the shared LogisticsRepository; it is the last ViewModel
        // provider, so the map below can be built.
        this.logisticsViewModelProvider =
                LogisticsViewModel_Factory.create(logisticsRepositoryProvider);
        // builder(21) sizes the map for the 21 puts that follow. Each raw (Provider) cast widens a
        // specific ViewModel provider to fit Provider<ViewModel>. Adding a ViewModel means a
        // field, an assignment above this line, and a put here; all providers must be assigned
        // first because the map stores the references it is given.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(21)
                        .put(
                                UserViewModel.class,
                                (Provider) userViewModelProvider)
                        .put(
                                VerifyCodeViewModel.class,
                                (Provider) verifyCodeViewModelProvider)
                        .put(
                                UnlockViewModel.class,
                                (Provider) unlockViewModelProvider)
                        .put(
                                LockCarViewModel.class,
                                (Provider) lockCarViewModelProvider)
                        .put(
                                LockListViewModel.class,
                                (Provider) lockListViewModelProvider)
                        .put(
                                LockViewModel.class,
                                (Provider) lockViewModelProvider)
                        .put(
                                LockCarDetailViewModel.class,
                                (Provider) lockCarDetailViewModelProvider)
                        .put(
                                LockCheckinViewModel.class,
                                (Provider) lockCheckinViewModelProvider)
                        .put(
                                HomeViewModel.class,
                                (Provider) homeViewModelProvider)
                        .put(
                                ResetViewModel.class,
                                (Provider) resetViewModelProvider)
                        .put(
                                MeViewModel.class,
                                (Provider) meViewModelProvider)
                        .put(
                                GeofenceActivityViewModel.class,
                                (Provider) geofenceActivityViewModelProvider)
                        .put(
                                AddOrderViewModel.class,
                                (Provider) addOrderViewModelProvider)
                        .put(CityViewModel.class, (Provider) cityViewModelProvider)
                        .put(
                                MostUsedViewModel.class,
                                (Provider) mostUsedViewModelProvider)
                        .put(
                                CarBrandViewModel.class,
                                (Provider) carBrandViewModelProvider)
                        .put(
                                CarModelViewModel.class,
                                (Provider) carModelViewModelProvider)
                        .put(OrdersViewModel.class, (Provider) ordersViewModelProvider)
                        .put(
                                OrderCommitViewModel.class,
                                (Provider) orderCommitViewModelProvider)
                        .put(
                                OrderDetailViewModel.class,
                                (Provider) orderDetailViewModelProvider)
                        .put(
                                LogisticsViewModel.class,
                                (Provider) logisticsViewModelProvider)
                        .build();
        // Takes only the map; DoubleCheck makes the factory a single shared object, while the
        // ViewModel providers inside it stay unscoped.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelFactory_Factory.create(
                                mapOfClassOfAndProviderOfViewModelProvider));
        // Assigned last because nothing else in initialize depends on it; only MeFragment's
        // injection reads it.
        this.provideUserProvider =
                DoubleCheck.provider(
                        AppModule_ProvideUserFactory.create(builder.appModule));
    }

    // Sets three things on the application in order: the activity injector, the service injector,
    // and the user repository.
    private CustomerApplication injectCustomerApplication(CustomerApplication instance) {
        // The raw (Map) cast lets the wildcard-typed map pass as the injector's map type; the
        // injector is built over the 18 activity factories.
        BaseApplication_MembersInjector.injectDispatchingActivityInjector(
                instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                        (Map) getMapOfClassOfAndProviderOfFactoryOf()));
        // Service injector over a one-entry map; any service class other than PushIntentService
        // has no factory in it.
        BaseApplication_MembersInjector.injectDispatchingServiceInjector(
                instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                        (Map) getMapOfClassOfAndProviderOfFactoryOf2()));
        // Calling get() here creates the memoized UserRepository during application injection if
        // nothing has requested it before, so the application and later screens hold the same
        // object.
        RepositoryInjector.injectRepository(instance, userRepositoryProvider.get());
        // Returned for chaining only; inject discards it.
        return instance;
    }

    // Public injection point of the component; delegates to injectCustomerApplication and returns
    // nothing.
    @Override
    public void inject(CustomerApplication app) {
        injectCustomerApplication(app);
    }

    // Builds a new 18-entry map of activity classes to builder providers each time it is called;
    // the values are the builder-provider fields, so those must be assigned before this runs.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
                .put(
                    MainActivity.class,
                        (Provider) mainActivitySubcomponentBuilderProvider)
                .put(
                    AddOrderActivity.class,
                        (Provider) addOrderActivitySubcomponentBuilderProvider)
                .put(
                    LoginActivity.class,
                        (Provider) loginActivitySubcomponentBuilderProvider)
                .put(
                    RegisterActivity.class,
                        (Provider) registerActivitySubcomponentBuilderProvider)
                .put(
                    UnlockActivity.class,
                        (Provider) unlockActivitySubcomponentBuilderProvider)
                .put(
                    LockCarActivity.class,
                        (Provider) lockCarActivitySubcomponentBuilderProvider)
                .put(
                    LockListActivity.class,
                        (Provider) lockListActivitySubcomponentBuilderProvider)
                .put(
                    LockActivity.class,
                        (Provider) lockActivitySubcomponentBuilderProvider)
                .put(
                    LockCarDetailActivity.class,
                        (Provider) lockCarDetailActivitySubcomponentBuilderProvider)
                .put(
                    LockCheckinActivity.class,
                        (Provider) lockCheckinActivitySubcomponentBuilderProvider)
                .put(
                    ResetActivity.class,
                        (Provider) resetActivitySubcomponentBuilderProvider)
                .put(
                    GeofenceActivity.class,
                        (Provider) geofenceActivitySubcomponentBuilderProvider)
                .put(
                    CityActivity.class, (Provider) cityActivitySubcomponentBuilderProvider)
                .put(
                    CarActivity.class, (Provider) carActivitySubcomponentBuilderProvider)
                .put(
                    OrderCommitActivity.class,
                        (Provider) orderCommitActivitySubcomponentBuilderProvider)
                .put(
                    OrderDetailActivity.class,
                        (Provider) orderDetailActivitySubcomponentBuilderProvider)
                .put(
                    LogisticsActivity.class,
                        (Provider) logisticsActivitySubcomponentBuilderProvider)
                .put(
                    LogisticsDetailActivity.class,
                        (Provider) logisticsDetailActivitySubcomponentBuilderProvider)
                .build();
    }

    // Collections.singletonMap gives an immutable one-entry map keyed by PushIntentService.class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            getMapOfClassOfAndProviderOfFactoryOf2() {
        return Collections
                .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                        PushIntentService.class,
                        (Provider) pushIntentServiceSubcomponentBuilderProvider);
    }

    // Builder for MainActivity subcomponents. The dispatching injector reaches build() through
    // AndroidInjector.Builder.create, which calls seedInstance first, so the null check only fires
    // when build() is called directly on an unseeded builder.
    private final class MainActivitySubcomponentBuilder
            extends MainActivityModule.MainActivitySubcomponent.Builder {
        /**
         * Holds the activity passed to seedInstance; stays null until then, which is exactly what
         * build() tests.
         */
        private MainActivity seedInstance;

        @Override
        public MainActivityModule.MainActivitySubcomponent build() {
            // Refuses to build without a seed; the message reads
            // "com.valnovan.customer.ui.main.MainActivity must be set", formed from the class's
            // canonical name.
            if (seedInstance == null) {
                throw new IllegalStateException(
                        MainActivity.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself; MainActivity's subcomponent reads nothing from it, so the
            // seed acts here as a guard.
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity activity) {
            // checkNotNull throws a NullPointerException for a null activity, so a seeded builder
            // never holds null; a second call replaces the earlier activity.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // Per-activity subcomponent for MainActivity, an inner class so it can reach the component's
    // providers. It owns four fragment factories and gives MainActivity a dispatching injector
    // over them.
    private final class MainActivitySubcomponentImpl
            implements MainActivityModule.MainActivitySubcomponent {
        /**
         * Each get() returns a new HomeFragment builder; keyed by HomeFragment.class in this
         * subcomponent's fragment map.
         */
        private Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>
                homeFragmentSubcomponentBuilderProvider;

        /**
         * Each get() returns a new MyOrderFragment builder.
         */
        private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder>
                myOrderFragmentSubcomponentBuilderProvider;

        /**
         * Each get() returns a new MeFragment builder.
         */
        private Provider<MeFragmentModule.MeFragmentSubcomponent.Builder>
                meFragmentSubcomponentBuilderProvider;

        /**
         * Each get() returns a new OrderListFragment builder; the fourth key in MainActivity's
         * fragment map.
         */
        private Provider<OrderListFragmentModule.OrderListFragmentSubcomponent.Builder>
                orderListFragmentSubcomponentBuilderProvider;

        /**
         * Delegates to initialize; no seed or other state is copied from the builder.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Fills the four provider fields that the fragment map reads, so they must be set before
         * inject can run.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.homeFragmentSubcomponentBuilderProvider =
                    new Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
                        @Override
                        public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
                            return new HomeFragmentSubcomponentBuilder();
                        }
                    };
            this.myOrderFragmentSubcomponentBuilderProvider =
                    new Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder>() {
                        @Override
                        public MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder get() {
                            return new MyOrderFragmentSubcomponentBuilder();
                        }
                    };
            this.meFragmentSubcomponentBuilderProvider =
                    new Provider<MeFragmentModule.MeFragmentSubcomponent.Builder>() {
                        @Override
                        public MeFragmentModule.MeFragmentSubcomponent.Builder get() {
                            return new MeFragmentSubcomponentBuilder();
                        }
                    };
            this.orderListFragmentSubcomponentBuilderProvider =
                    new Provider<OrderListFragmentModule.OrderListFragmentSubcomponent.Builder>() {
                        @Override
                        public OrderListFragmentModule.OrderListFragmentSubcomponent.Builder get() {
                            return new OrderListFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Called by the activity injector after build(); the work happens in injectMainActivity.
         */
        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        /**
         * Builds a new four-entry map on each call. The fragment subcomponents nested below call
         * this method too: Java resolves the unqualified name to the nearest enclosing class that
         * declares it, which is this subcomponent, not the application component.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
                    .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
                    .put(MyOrderFragment.class, (Provider) myOrderFragmentSubcomponentBuilderProvider)
                    .put(MeFragment.class, (Provider) meFragmentSubcomponentBuilderProvider)
                    .put(OrderListFragment.class, (Provider) orderListFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * MainActivity receives only a dispatching injector; when a fragment is injected through
         * it, the fragment's class is looked up among the four keys, and a class outside them has
         * no factory here.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * Fragment builder with the same seed contract as the activity builders: seedInstance
         * rejects null and build() rejects an unseeded builder.
         */
        private final class OrderListFragmentSubcomponentBuilder
                extends OrderListFragmentModule.OrderListFragmentSubcomponent.Builder {
            private OrderListFragment seedInstance;

            @Override
            public OrderListFragmentModule.OrderListFragmentSubcomponent build() {
                // Message would read "com.valnovan.customer.ui.order.myorder.OrderListFragment
                // must be set".
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            OrderListFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OrderListFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Holds no state; everything it sets on the fragment comes from the enclosing MainActivity
         * subcomponent and the application component.
         */
        private final class OrderListFragmentSubcomponentImpl
                implements OrderListFragmentModule.OrderListFragmentSubcomponent {

            private OrderListFragmentSubcomponentImpl(OrderListFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(OrderListFragment arg0) {
                injectOrderListFragment(arg0);
            }

            /**
             * Sets the fragment's own dispatching injector over MainActivity's four-entry map,
             * then the shared ViewModel factory.
             */
            private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                // viewModelFactoryProvider is memoized, so this is the same factory object every
                // other screen receives; the cast only changes the static type to
                // ViewModelProvider.Factory.
                OrderListFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * MeFragment builder, created by meFragmentSubcomponentBuilderProvider and seeded by
         * MainActivity's dispatching injector.
         */
        private final class MeFragmentSubcomponentBuilder
                extends MeFragmentModule.MeFragmentSubcomponent.Builder {
            private MeFragment seedInstance;

            @Override
            public MeFragmentModule.MeFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            MeFragment.class.getCanonicalName() + " must be set");
                }
                return new MeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MeFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one MeFragment injection.
         */
        private final class MeFragmentSubcomponentImpl
                implements MeFragmentModule.MeFragmentSubcomponent {

            private MeFragmentSubcomponentImpl(MeFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MeFragment arg0) {
                injectMeFragment(arg0);
            }

            /**
             * Besides the injector and ViewModel factory, MeFragment is the one injection target
             * that also receives the User.
             */
            private MeFragment injectMeFragment(MeFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                MeFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // provideUserProvider is memoized, so repeated MeFragment injections in this
                // component share one User object from AppModule.
                MeFragment_MembersInjector.injectUser(instance, provideUserProvider.get());
                return instance;
            }
        }

        /**
         * MyOrderFragment builder, seeded and built by MainActivity's dispatching injector.
         */
        private final class MyOrderFragmentSubcomponentBuilder
                extends MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder {
            private MyOrderFragment seedInstance;

            @Override
            public MyOrderFragmentModule.MyOrderFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            MyOrderFragment.class.getCanonicalName() + " must be set");
                }
                return new MyOrderFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MyOrderFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one MyOrderFragment injection.
         */
        private final class MyOrderFragmentSubcomponentImpl
                implements MyOrderFragmentModule.MyOrderFragmentSubcomponent {

            private MyOrderFragmentSubcomponentImpl(MyOrderFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MyOrderFragment arg0) {
                injectMyOrderFragment(arg0);
            }

            /**
             * MyOrderFragment receives only a dispatching injector over MainActivity's four-entry
             * map; no ViewModel factory is set on it here.
             */
            private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                return instance;
            }
        }

        /**
         * HomeFragment builder, seeded and built by MainActivity's dispatching injector.
         */
        private final class HomeFragmentSubcomponentBuilder
                extends HomeFragmentModule.HomeFragmentSubcomponent.Builder {
            private HomeFragment seedInstance;

            @Override
            public HomeFragmentModule.HomeFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            HomeFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HomeFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one HomeFragment injection.
         */
        private final class HomeFragmentSubcomponentImpl
                implements HomeFragmentModule.HomeFragmentSubcomponent {

            private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(HomeFragment arg0) {
                injectHomeFragment(arg0);
            }

            /**
             * HomeFragment gets its injector and the shared factory; HomeViewModel, one of the
             * factory's keys, is built from the user and logistics repositories.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                HomeFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for AddOrderActivity subcomponents; each one comes from a fresh get() on
    // addOrderActivitySubcomponentBuilderProvider.
    private final class AddOrderActivitySubcomponentBuilder
            extends AddOrderActivityModule.AddOrderActivitySubcomponent.Builder {
        private AddOrderActivity seedInstance;

        @Override
        public AddOrderActivityModule.AddOrderActivitySubcomponent build() {
            // An unseeded build fails with
            // "com.valnovan.customer.ui.order.addorder.AddOrderActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(
                        AddOrderActivity.class.getCanonicalName() + " must be set");
            }
            return new AddOrderActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddOrderActivity activity) {
            // Rejects null with a NullPointerException before it can be stored.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // Subcomponent for one AddOrderActivity; it has a single fragment factory and keeps nothing
    // from its builder.
    private final class AddOrderActivitySubcomponentImpl
            implements AddOrderActivityModule.AddOrderActivitySubcomponent {
        private Provider<AddOrderFragmentModule.AddOrderFragmentSubcomponent.Builder>
                addOrderFragmentSubcomponentBuilderProvider;

        private AddOrderActivitySubcomponentImpl(AddOrderActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Only one field to assign; it must exist before the fragment map below reads it.
         */
        private void initialize(final AddOrderActivitySubcomponentBuilder builder) {
            this.addOrderFragmentSubcomponentBuilderProvider =
                    new Provider<AddOrderFragmentModule.AddOrderFragmentSubcomponent.Builder>() {
                        @Override
                        public AddOrderFragmentModule.AddOrderFragmentSubcomponent.Builder get() {
                            return new AddOrderFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(AddOrderActivity arg0) {
            injectAddOrderActivity(arg0);
        }

        /**
         * Immutable one-entry map from Collections.singletonMap, rebuilt on each call; any
         * fragment class other than AddOrderFragment finds no factory in it.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            AddOrderFragment.class,
                            (Provider) addOrderFragmentSubcomponentBuilderProvider);
        }

        /**
         * The activity gets just the dispatching injector; its view models are reached through the
         * fragment.
         */
        private AddOrderActivity injectAddOrderActivity(AddOrderActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * AddOrderFragment builder, handed out by this activity's single fragment factory.
         */
        private final class AddOrderFragmentSubcomponentBuilder
                extends AddOrderFragmentModule.AddOrderFragmentSubcomponent.Builder {
            private AddOrderFragment seedInstance;

            @Override
            public AddOrderFragmentModule.AddOrderFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            AddOrderFragment.class.getCanonicalName() + " must be set");
                }
                return new AddOrderFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AddOrderFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one AddOrderFragment injection.
         */
        private final class AddOrderFragmentSubcomponentImpl
                implements AddOrderFragmentModule.AddOrderFragmentSubcomponent {

            private AddOrderFragmentSubcomponentImpl(AddOrderFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AddOrderFragment arg0) {
                injectAddOrderFragment(arg0);
            }

            /**
             * AddOrderFragment receives an injector over the same one-entry map plus the shared
             * factory, through which AddOrderViewModel is built on the order and travel
             * repositories.
             */
            private AddOrderFragment injectAddOrderFragment(AddOrderFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                AddOrderFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LoginActivity subcomponents, obtained fresh from
    // loginActivitySubcomponentBuilderProvider.
    private final class LoginActivitySubcomponentBuilder
            extends LoginActivityModule.LoginActivitySubcomponent.Builder {
        private LoginActivity seedInstance;

        @Override
        public LoginActivityModule.LoginActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with "com.valnovan.customer.ui.user.login.LoginActivity
                // must be set".
                throw new IllegalStateException(
                        LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity activity) {
            // Null is rejected with a NullPointerException, so build() never sees a null seed
            // after this call.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LoginActivity subcomponent: one fragment factory and no other state.
    private final class LoginActivitySubcomponentImpl
            implements LoginActivityModule.LoginActivitySubcomponent {
        private Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder>
                loginFragmentSubcomponentBuilderProvider;

        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Sets the LoginFragment factory that the singleton map below exposes.
         */
        private void initialize(final LoginActivitySubcomponentBuilder builder) {
            this.loginFragmentSubcomponentBuilderProvider =
                    new Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentModule.LoginFragmentSubcomponent.Builder get() {
                            return new LoginFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LoginActivity arg0) {
            injectLoginActivity(arg0);
        }

        /**
         * One-entry map keyed by LoginFragment.class; built anew each time an activity or fragment
         * here is injected.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LoginFragment.class,
                            (Provider) loginFragmentSubcomponentBuilderProvider);
        }

        /**
         * LoginActivity receives only its dispatching injector.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LoginFragment builder from this activity's single fragment factory.
         */
        private final class LoginFragmentSubcomponentBuilder
                extends LoginFragmentModule.LoginFragmentSubcomponent.Builder {
            private LoginFragment seedInstance;

            @Override
            public LoginFragmentModule.LoginFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new LoginFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LoginFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LoginFragment injection.
         */
        private final class LoginFragmentSubcomponentImpl
                implements LoginFragmentModule.LoginFragmentSubcomponent {

            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LoginFragment arg0) {
                injectLoginFragment(arg0);
            }

            /**
             * LoginFragment gets an injector over LoginActivity's one-entry map and the shared,
             * memoized ViewModel factory.
             */
            private LoginFragment injectLoginFragment(LoginFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LoginFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for RegisterActivity subcomponents, obtained fresh from
    // registerActivitySubcomponentBuilderProvider.
    private final class RegisterActivitySubcomponentBuilder
            extends RegisterActivityModule.RegisterActivitySubcomponent.Builder {
        private RegisterActivity seedInstance;

        @Override
        public RegisterActivityModule.RegisterActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.user.register.RegisterActivity must be set".
                throw new IllegalStateException(
                        RegisterActivity.class.getCanonicalName() + " must be set");
            }
            return new RegisterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterActivity activity) {
            // Stores the activity only after checkNotNull accepts it.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // RegisterActivity subcomponent with one fragment factory.
    private final class RegisterActivitySubcomponentImpl
            implements RegisterActivityModule.RegisterActivitySubcomponent {
        private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
                registerFragmentSubcomponentBuilderProvider;

        private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the RegisterFragment factory read by the map below.
         */
        private void initialize(final RegisterActivitySubcomponentBuilder builder) {
            this.registerFragmentSubcomponentBuilderProvider =
                    new Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>() {
                        @Override
                        public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
                            return new RegisterFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(RegisterActivity arg0) {
            injectRegisterActivity(arg0);
        }

        /**
         * Singleton map with RegisterFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            RegisterFragment.class,
                            (Provider) registerFragmentSubcomponentBuilderProvider);
        }

        /**
         * RegisterActivity receives only its dispatching injector.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * RegisterFragment builder from this activity's fragment factory.
         */
        private final class RegisterFragmentSubcomponentBuilder
                extends RegisterFragmentModule.RegisterFragmentSubcomponent.Builder {
            private RegisterFragment seedInstance;

            @Override
            public RegisterFragmentModule.RegisterFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            RegisterFragment.class.getCanonicalName() + " must be set");
                }
                return new RegisterFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RegisterFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one RegisterFragment injection.
         */
        private final class RegisterFragmentSubcomponentImpl
                implements RegisterFragmentModule.RegisterFragmentSubcomponent {

            private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RegisterFragment arg0) {
                injectRegisterFragment(arg0);
            }

            /**
             * Injector over the one-entry map first, then the shared ViewModel factory from the
             * application component.
             */
            private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                RegisterFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for UnlockActivity subcomponents, obtained fresh from
    // unlockActivitySubcomponentBuilderProvider.
    private final class UnlockActivitySubcomponentBuilder
            extends UnlockActivityModule.UnlockActivitySubcomponent.Builder {
        private UnlockActivity seedInstance;

        @Override
        public UnlockActivityModule.UnlockActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.lock.unlock.UnlockActivity must be set".
                throw new IllegalStateException(
                        UnlockActivity.class.getCanonicalName() + " must be set");
            }
            return new UnlockActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UnlockActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // UnlockActivity subcomponent with one fragment factory.
    private final class UnlockActivitySubcomponentImpl
            implements UnlockActivityModule.UnlockActivitySubcomponent {
        private Provider<UnlockFragmentModule.UnlockFragmentSubcomponent.Builder>
                unlockFragmentSubcomponentBuilderProvider;

        private UnlockActivitySubcomponentImpl(UnlockActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the UnlockFragment factory read by the map below.
         */
        private void initialize(final UnlockActivitySubcomponentBuilder builder) {
            this.unlockFragmentSubcomponentBuilderProvider =
                    new Provider<UnlockFragmentModule.UnlockFragmentSubcomponent.Builder>() {
                        @Override
                        public UnlockFragmentModule.UnlockFragmentSubcomponent.Builder get() {
                            return new UnlockFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(UnlockActivity arg0) {
            injectUnlockActivity(arg0);
        }

        /**
         * Singleton map with UnlockFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            UnlockFragment.class,
                            (Provider) unlockFragmentSubcomponentBuilderProvider);
        }

        /**
         * UnlockActivity receives only its dispatching injector.
         */
        private UnlockActivity injectUnlockActivity(UnlockActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * UnlockFragment builder from this activity's fragment factory.
         */
        private final class UnlockFragmentSubcomponentBuilder
                extends UnlockFragmentModule.UnlockFragmentSubcomponent.Builder {
            private UnlockFragment seedInstance;

            @Override
            public UnlockFragmentModule.UnlockFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            UnlockFragment.class.getCanonicalName() + " must be set");
                }
                return new UnlockFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(UnlockFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one UnlockFragment injection.
         */
        private final class UnlockFragmentSubcomponentImpl
                implements UnlockFragmentModule.UnlockFragmentSubcomponent {

            private UnlockFragmentSubcomponentImpl(UnlockFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(UnlockFragment arg0) {
                injectUnlockFragment(arg0);
            }

            /**
             * Through the shared factory the fragment can obtain UnlockViewModel, built on the
             * memoized LockCarRepository.
             */
            private UnlockFragment injectUnlockFragment(UnlockFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                UnlockFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LockCarActivity subcomponents, obtained fresh from
    // lockCarActivitySubcomponentBuilderProvider.
    private final class LockCarActivitySubcomponentBuilder
            extends LockCarActivityModule.LockCarActivitySubcomponent.Builder {
        private LockCarActivity seedInstance;

        @Override
        public LockCarActivityModule.LockCarActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.lockcar.list.LockCarActivity must be set".
                throw new IllegalStateException(
                        LockCarActivity.class.getCanonicalName() + " must be set");
            }
            return new LockCarActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LockCarActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LockCarActivity subcomponent with one fragment factory.
    private final class LockCarActivitySubcomponentImpl
            implements LockCarActivityModule.LockCarActivitySubcomponent {
        private Provider<LockCarFragmentModule.LockCarFragmentSubcomponent.Builder>
                lockCarFragmentSubcomponentBuilderProvider;

        private LockCarActivitySubcomponentImpl(LockCarActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LockCarFragment factory read by the map below.
         */
        private void initialize(final LockCarActivitySubcomponentBuilder builder) {
            this.lockCarFragmentSubcomponentBuilderProvider =
                    new Provider<LockCarFragmentModule.LockCarFragmentSubcomponent.Builder>() {
                        @Override
                        public LockCarFragmentModule.LockCarFragmentSubcomponent.Builder get() {
                            return new LockCarFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LockCarActivity arg0) {
            injectLockCarActivity(arg0);
        }

        /**
         * Singleton map with LockCarFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LockCarFragment.class,
                            (Provider) lockCarFragmentSubcomponentBuilderProvider);
        }

        /**
         * LockCarActivity receives only its dispatching injector.
         */
        private LockCarActivity injectLockCarActivity(LockCarActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LockCarFragment builder from this activity's fragment factory.
         */
        private final class LockCarFragmentSubcomponentBuilder
                extends LockCarFragmentModule.LockCarFragmentSubcomponent.Builder {
            private LockCarFragment seedInstance;

            @Override
            public LockCarFragmentModule.LockCarFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LockCarFragment.class.getCanonicalName() + " must be set");
                }
                return new LockCarFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LockCarFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LockCarFragment injection.
         */
        private final class LockCarFragmentSubcomponentImpl
                implements LockCarFragmentModule.LockCarFragmentSubcomponent {

            private LockCarFragmentSubcomponentImpl(LockCarFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LockCarFragment arg0) {
                injectLockCarFragment(arg0);
            }

            /**
             * Through the shared factory the fragment can obtain LockCarViewModel, which shares
             * its repository with UnlockViewModel and the GPS-related view models.
             */
            private LockCarFragment injectLockCarFragment(LockCarFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LockCarFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LockListActivity subcomponents, obtained fresh from
    // lockListActivitySubcomponentBuilderProvider.
    private final class LockListActivitySubcomponentBuilder
            extends LockListActivityModule.LockListActivitySubcomponent.Builder {
        private LockListActivity seedInstance;

        @Override
        public LockListActivityModule.LockListActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.lock.list.LockListActivity must be set".
                throw new IllegalStateException(
                        LockListActivity.class.getCanonicalName() + " must be set");
            }
            return new LockListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LockListActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LockListActivity subcomponent with one fragment factory.
    private final class LockListActivitySubcomponentImpl
            implements LockListActivityModule.LockListActivitySubcomponent {
        private Provider<LockListFragmentModule.LockListFragmentSubcomponent.Builder>
                lockListFragmentSubcomponentBuilderProvider;

        private LockListActivitySubcomponentImpl(LockListActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LockListFragment factory read by the map below.
         */
        private void initialize(final LockListActivitySubcomponentBuilder builder) {
            this.lockListFragmentSubcomponentBuilderProvider =
                    new Provider<LockListFragmentModule.LockListFragmentSubcomponent.Builder>() {
                        @Override
                        public LockListFragmentModule.LockListFragmentSubcomponent.Builder get() {
                            return new LockListFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LockListActivity arg0) {
            injectLockListActivity(arg0);
        }

        /**
         * Singleton map with LockListFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LockListFragment.class,
                            (Provider) lockListFragmentSubcomponentBuilderProvider);
        }

        /**
         * LockListActivity receives only its dispatching injector.
         */
        private LockListActivity injectLockListActivity(LockListActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LockListFragment builder from this activity's fragment factory.
         */
        private final class LockListFragmentSubcomponentBuilder
                extends LockListFragmentModule.LockListFragmentSubcomponent.Builder {
            private LockListFragment seedInstance;

            @Override
            public LockListFragmentModule.LockListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LockListFragment.class.getCanonicalName() + " must be set");
                }
                return new LockListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LockListFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LockListFragment injection.
         */
        private final class LockListFragmentSubcomponentImpl
                implements LockListFragmentModule.LockListFragmentSubcomponent {

            private LockListFragmentSubcomponentImpl(LockListFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LockListFragment arg0) {
                injectLockListFragment(arg0);
            }

            /**
             * Through the shared factory the fragment can obtain LockListViewModel, built on the
             * memoized LockRepository.
             */
            private LockListFragment injectLockListFragment(LockListFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LockListFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LockActivity subcomponents, obtained fresh from
    // lockActivitySubcomponentBuilderProvider.
    private final class LockActivitySubcomponentBuilder
            extends LockActivityModule.LockActivitySubcomponent.Builder {
        private LockActivity seedInstance;

        @Override
        public LockActivityModule.LockActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with "com.valnovan.customer.ui.lock.lock.LockActivity
                // must be set".
                throw new IllegalStateException(
                        LockActivity.class.getCanonicalName() + " must be set");
            }
            return new LockActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LockActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LockActivity subcomponent with one fragment factory.
    private final class LockActivitySubcomponentImpl
            implements LockActivityModule.LockActivitySubcomponent {
        private Provider<LockFragmentModule.LockFragmentSubcomponent.Builder>
                lockFragmentSubcomponentBuilderProvider;

        private LockActivitySubcomponentImpl(LockActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LockFragment factory read by the map below.
         */
        private void initialize(final LockActivitySubcomponentBuilder builder) {
            this.lockFragmentSubcomponentBuilderProvider =
                    new Provider<LockFragmentModule.LockFragmentSubcomponent.Builder>() {
                        @Override
                        public LockFragmentModule.LockFragmentSubcomponent.Builder get() {
                            return new LockFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LockActivity arg0) {
            injectLockActivity(arg0);
        }

        /**
         * Singleton map with LockFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LockFragment.class,
                            (Provider) lockFragmentSubcomponentBuilderProvider);
        }

        /**
         * LockActivity receives only its dispatching injector.
         */
        private LockActivity injectLockActivity(LockActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LockFragment builder from this activity's fragment factory.
         */
        private final class LockFragmentSubcomponentBuilder
                extends LockFragmentModule.LockFragmentSubcomponent.Builder {
            private LockFragment seedInstance;

            @Override
            public LockFragmentModule.LockFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LockFragment.class.getCanonicalName() + " must be set");
                }
                return new LockFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LockFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LockFragment injection.
         */
        private final class LockFragmentSubcomponentImpl
                implements LockFragmentModule.LockFragmentSubcomponent {

            private LockFragmentSubcomponentImpl(LockFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LockFragment arg0) {
                injectLockFragment(arg0);
            }

            /**
             * LockViewModel, reachable through the shared factory, uses the same LockRepository
             * instance as LockListViewModel and LockCheckinViewModel.
             */
            private LockFragment injectLockFragment(LockFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LockFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LockCarDetailActivity subcomponents, obtained fresh from
    // lockCarDetailActivitySubcomponentBuilderProvider.
    private final class LockCarDetailActivitySubcomponentBuilder
            extends LockCarDetailActivityModule.LockCarDetailActivitySubcomponent.Builder {
        private LockCarDetailActivity seedInstance;

        @Override
        public LockCarDetailActivityModule.LockCarDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.lockcar.detail.LockCarDetailActivity must be set".
                throw new IllegalStateException(
                        LockCarDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new LockCarDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LockCarDetailActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LockCarDetailActivity subcomponent with one fragment factory.
    private final class LockCarDetailActivitySubcomponentImpl
            implements LockCarDetailActivityModule.LockCarDetailActivitySubcomponent {
        private Provider<LockCarDetailFragmentModule.LockCarDetailFragmentSubcomponent.Builder>
                lockCarDetailFragmentSubcomponentBuilderProvider;

        private LockCarDetailActivitySubcomponentImpl(LockCarDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LockCarDetailFragment factory read by the map below.
         */
        private void initialize(final LockCarDetailActivitySubcomponentBuilder builder) {
            this.lockCarDetailFragmentSubcomponentBuilderProvider =
                    new Provider<LockCarDetailFragmentModule.LockCarDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public LockCarDetailFragmentModule.LockCarDetailFragmentSubcomponent.Builder get() {
                            return new LockCarDetailFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LockCarDetailActivity arg0) {
            injectLockCarDetailActivity(arg0);
        }

        /**
         * Singleton map with LockCarDetailFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LockCarDetailFragment.class,
                            (Provider) lockCarDetailFragmentSubcomponentBuilderProvider);
        }

        /**
         * LockCarDetailActivity receives only its dispatching injector.
         */
        private LockCarDetailActivity injectLockCarDetailActivity(
                LockCarDetailActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LockCarDetailFragment builder from this activity's fragment factory.
         */
        private final class LockCarDetailFragmentSubcomponentBuilder
                extends LockCarDetailFragmentModule.LockCarDetailFragmentSubcomponent.Builder {
            private LockCarDetailFragment seedInstance;

            @Override
            public LockCarDetailFragmentModule.LockCarDetailFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LockCarDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new LockCarDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LockCarDetailFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LockCarDetailFragment injection.
         */
        private final class LockCarDetailFragmentSubcomponentImpl
                implements LockCarDetailFragmentModule.LockCarDetailFragmentSubcomponent {

            private LockCarDetailFragmentSubcomponentImpl(LockCarDetailFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LockCarDetailFragment arg0) {
                injectLockCarDetailFragment(arg0);
            }

            /**
             * LockCarDetailViewModel, reachable through the shared factory, combines the lock-car
             * and GPS repositories.
             */
            private LockCarDetailFragment injectLockCarDetailFragment(
                    LockCarDetailFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LockCarDetailFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LockCheckinActivity subcomponents, obtained fresh from
    // lockCheckinActivitySubcomponentBuilderProvider.
    private final class LockCheckinActivitySubcomponentBuilder
            extends LockCheckinActivityModule.LockCheckinActivitySubcomponent.Builder {
        private LockCheckinActivity seedInstance;

        @Override
        public LockCheckinActivityModule.LockCheckinActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.lock.checkin.LockCheckinActivity must be set".
                throw new IllegalStateException(
                        LockCheckinActivity.class.getCanonicalName() + " must be set");
            }
            return new LockCheckinActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LockCheckinActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LockCheckinActivity subcomponent with one fragment factory.
    private final class LockCheckinActivitySubcomponentImpl
            implements LockCheckinActivityModule.LockCheckinActivitySubcomponent {
        private Provider<LockCheckinFragmentModule.LockCheckinFragmentSubcomponent.Builder>
                lockCheckinFragmentSubcomponentBuilderProvider;

        private LockCheckinActivitySubcomponentImpl(LockCheckinActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LockCheckinFragment factory read by the map below.
         */
        private void initialize(final LockCheckinActivitySubcomponentBuilder builder) {
            this.lockCheckinFragmentSubcomponentBuilderProvider =
                    new Provider<LockCheckinFragmentModule.LockCheckinFragmentSubcomponent.Builder>() {
                        @Override
                        public LockCheckinFragmentModule.LockCheckinFragmentSubcomponent.Builder get() {
                            return new LockCheckinFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LockCheckinActivity arg0) {
            injectLockCheckinActivity(arg0);
        }

        /**
         * Singleton map with LockCheckinFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LockCheckinFragment.class,
                            (Provider) lockCheckinFragmentSubcomponentBuilderProvider);
        }

        /**
         * LockCheckinActivity receives only its dispatching injector.
         */
        private LockCheckinActivity injectLockCheckinActivity(LockCheckinActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LockCheckinFragment builder from this activity's fragment factory.
         */
        private final class LockCheckinFragmentSubcomponentBuilder
                extends LockCheckinFragmentModule.LockCheckinFragmentSubcomponent.Builder {
            private LockCheckinFragment seedInstance;

            @Override
            public LockCheckinFragmentModule.LockCheckinFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LockCheckinFragment.class.getCanonicalName() + " must be set");
                }
                return new LockCheckinFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LockCheckinFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LockCheckinFragment injection.
         */
        private final class LockCheckinFragmentSubcomponentImpl
                implements LockCheckinFragmentModule.LockCheckinFragmentSubcomponent {

            private LockCheckinFragmentSubcomponentImpl(LockCheckinFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LockCheckinFragment arg0) {
                injectLockCheckinFragment(arg0);
            }

            /**
             * LockCheckinViewModel, reachable through the shared factory, is the third view model
             * on the shared LockRepository.
             */
            private LockCheckinFragment injectLockCheckinFragment(LockCheckinFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LockCheckinFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for ResetActivity subcomponents, obtained fresh from
    // resetActivitySubcomponentBuilderProvider.
    private final class ResetActivitySubcomponentBuilder
            extends ResetActivityModule.ResetActivitySubcomponent.Builder {
        private ResetActivity seedInstance;

        @Override
        public ResetActivityModule.ResetActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with "com.valnovan.customer.ui.user.reset.ResetActivity
                // must be set".
                throw new IllegalStateException(
                        ResetActivity.class.getCanonicalName() + " must be set");
            }
            return new ResetActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ResetActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // ResetActivity subcomponent serving two fragment classes from separate factories.
    private final class ResetActivitySubcomponentImpl
            implements ResetActivityModule.ResetActivitySubcomponent {
        private Provider<VerifyFragmentModule.VerifyFragmentSubcomponent.Builder>
                verifyFragmentSubcomponentBuilderProvider;

        private Provider<ResetFragmentModule.ResetFragmentSubcomponent.Builder>
                resetFragmentSubcomponentBuilderProvider;

        private ResetActivitySubcomponentImpl(ResetActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Both fragment factories must be assigned before the two-entry map below is built.
         */
        private void initialize(final ResetActivitySubcomponentBuilder builder) {
            this.verifyFragmentSubcomponentBuilderProvider =
                    new Provider<VerifyFragmentModule.VerifyFragmentSubcomponent.Builder>() {
                        @Override
                        public VerifyFragmentModule.VerifyFragmentSubcomponent.Builder get() {
                            return new VerifyFragmentSubcomponentBuilder();
                        }
                    };
            this.resetFragmentSubcomponentBuilderProvider =
                    new Provider<ResetFragmentModule.ResetFragmentSubcomponent.Builder>() {
                        @Override
                        public ResetFragmentModule.ResetFragmentSubcomponent.Builder get() {
                            return new ResetFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(ResetActivity arg0) {
            injectResetActivity(arg0);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // newMapBuilder(2) sizes the map for exactly the two fragment classes put into it;
            // build() returns the finished map for the dispatching injector.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
                    .put(
                            VerifyFragment.class,
                            (Provider)
                                    verifyFragmentSubcomponentBuilderProvider)
                    .put(
                            ResetFragment.class,
                            (Provider)
                                    resetFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * ResetActivity receives only its dispatching injector over the two-entry map.
         */
        private ResetActivity injectResetActivity(ResetActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * ResetFragment builder from this activity's ResetFragment factory.
         */
        private final class ResetFragmentSubcomponentBuilder
                extends ResetFragmentModule.ResetFragmentSubcomponent.Builder {
            private ResetFragment seedInstance;

            @Override
            public ResetFragmentModule.ResetFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            ResetFragment.class.getCanonicalName() + " must be set");
                }
                return new ResetFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ResetFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one ResetFragment injection.
         */
        private final class ResetFragmentSubcomponentImpl
                implements ResetFragmentModule.ResetFragmentSubcomponent {

            private ResetFragmentSubcomponentImpl(ResetFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(ResetFragment arg0) {
                injectResetFragment(arg0);
            }

            /**
             * ResetFragment's own injector uses the same two-entry map, so it can inject a
             * VerifyFragment or ResetFragment it hosts; ResetViewModel in the shared factory is
             * built on UserRepository.
             */
            private ResetFragment injectResetFragment(ResetFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                ResetFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * VerifyFragment builder from this activity's VerifyFragment factory.
         */
        private final class VerifyFragmentSubcomponentBuilder
                extends VerifyFragmentModule.VerifyFragmentSubcomponent.Builder {
            private VerifyFragment seedInstance;

            @Override
            public VerifyFragmentModule.VerifyFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            VerifyFragment.class.getCanonicalName() + " must be set");
                }
                return new VerifyFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(VerifyFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one VerifyFragment injection.
         */
        private final class VerifyFragmentSubcomponentImpl
                implements VerifyFragmentModule.VerifyFragmentSubcomponent {

            private VerifyFragmentSubcomponentImpl(VerifyFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(VerifyFragment arg0) {
                injectVerifyFragment(arg0);
            }

            /**
             * VerifyFragment gets the same pair of injector and shared ViewModel factory as
             * ResetFragment.
             */
            private VerifyFragment injectVerifyFragment(VerifyFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                VerifyFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for GeofenceActivity subcomponents, obtained fresh from
    // geofenceActivitySubcomponentBuilderProvider.
    private final class GeofenceActivitySubcomponentBuilder
            extends GeofenceActivityModule.GeofenceActivitySubcomponent.Builder {
        private GeofenceActivity seedInstance;

        @Override
        public GeofenceActivityModule.GeofenceActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.lockcar.map.GeofenceActivity must be set".
                throw new IllegalStateException(
                        GeofenceActivity.class.getCanonicalName() + " must be set");
            }
            return new GeofenceActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GeofenceActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // GeofenceActivity subcomponent with one fragment factory.
    private final class GeofenceActivitySubcomponentImpl
            implements GeofenceActivityModule.GeofenceActivitySubcomponent {
        private Provider<GeofenceFragmentModule.GeofenceFragmentSubcomponent.Builder>
                geofenceFragmentSubcomponentBuilderProvider;

        private GeofenceActivitySubcomponentImpl(GeofenceActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the GeofenceFragment factory read by the map below.
         */
        private void initialize(final GeofenceActivitySubcomponentBuilder builder) {
            this.geofenceFragmentSubcomponentBuilderProvider =
                    new Provider<GeofenceFragmentModule.GeofenceFragmentSubcomponent.Builder>() {
                        @Override
                        public GeofenceFragmentModule.GeofenceFragmentSubcomponent.Builder get() {
                            return new GeofenceFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(GeofenceActivity arg0) {
            injectGeofenceActivity(arg0);
        }

        /**
         * Singleton map with GeofenceFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            GeofenceFragment.class,
                            (Provider) geofenceFragmentSubcomponentBuilderProvider);
        }

        /**
         * Here the activity, not its fragment, takes the ViewModel factory: the injector is set
         * first, then the shared factory, through which GeofenceActivityViewModel is built on the
         * lock-car and GPS repositories.
         */
        private GeofenceActivity injectGeofenceActivity(GeofenceActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            // Same memoized factory object the fragments of every other screen receive.
            GeofenceActivity_MembersInjector.injectViewModelFactory(
                    instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * GeofenceFragment builder from this activity's fragment factory.
         */
        private final class GeofenceFragmentSubcomponentBuilder
                extends GeofenceFragmentModule.GeofenceFragmentSubcomponent.Builder {
            private GeofenceFragment seedInstance;

            @Override
            public GeofenceFragmentModule.GeofenceFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            GeofenceFragment.class.getCanonicalName() + " must be set");
                }
                return new GeofenceFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GeofenceFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one GeofenceFragment injection.
         */
        private final class GeofenceFragmentSubcomponentImpl
                implements GeofenceFragmentModule.GeofenceFragmentSubcomponent {

            private GeofenceFragmentSubcomponentImpl(GeofenceFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(GeofenceFragment arg0) {
                injectGeofenceFragment(arg0);
            }

            /**
             * GeofenceFragment receives only its dispatching injector; the ViewModel factory was
             * given to the activity.
             */
            private GeofenceFragment injectGeofenceFragment(GeofenceFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                return instance;
            }
        }
    }

    // Builder for CityActivity subcomponents, obtained fresh from
    // cityActivitySubcomponentBuilderProvider.
    private final class CityActivitySubcomponentBuilder
            extends CityActivityModule.CityActivitySubcomponent.Builder {
        private CityActivity seedInstance;

        @Override
        public CityActivityModule.CityActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with "com.valnovan.customer.ui.city.CityActivity must be
                // set".
                throw new IllegalStateException(
                        CityActivity.class.getCanonicalName() + " must be set");
            }
            return new CityActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CityActivity cityActivity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(cityActivity);
        }
    }

    // CityActivity subcomponent serving two fragment classes.
    private final class CityActivitySubcomponentImpl
            implements CityActivityModule.CityActivitySubcomponent {
        private Provider<MostUsedFragmentModule.MostUsedFragmentSubcomponent.Builder>
                mostUsedFragmentSubcomponentBuilderProvider;

        private Provider<CityFragmentModule.CityFragmentSubcomponent.Builder>
                cityFragmentSubcomponentBuilderProvider;

        private CityActivitySubcomponentImpl(CityActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Both fragment factories must be assigned before the two-entry map below is built.
         */
        private void initialize(final CityActivitySubcomponentBuilder builder) {
            this.mostUsedFragmentSubcomponentBuilderProvider =
                    new Provider<MostUsedFragmentModule.MostUsedFragmentSubcomponent.Builder>() {
                        @Override
                        public MostUsedFragmentModule.MostUsedFragmentSubcomponent.Builder get() {
                            return new MostUsedFragmentSubcomponentBuilder();
                        }
                    };
            this.cityFragmentSubcomponentBuilderProvider =
                    new Provider<CityFragmentModule.CityFragmentSubcomponent.Builder>() {
                        @Override
                        public CityFragmentModule.CityFragmentSubcomponent.Builder get() {
                            return new CityFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(CityActivity arg0) {
            injectCityActivity(arg0);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // Two-entry map keyed by MostUsedFragment.class and CityFragment.class, rebuilt on
            // each call.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
                    .put(
                            MostUsedFragment.class,
                            (Provider)
                                    mostUsedFragmentSubcomponentBuilderProvider)
                    .put(
                            CityFragment.class,
                            (Provider)
                                    cityFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * CityActivity receives only its dispatching injector.
         */
        private CityActivity injectCityActivity(CityActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * CityFragment builder from this activity's CityFragment factory.
         */
        private final class CityFragmentSubcomponentBuilder
                extends CityFragmentModule.CityFragmentSubcomponent.Builder {
            private CityFragment seedInstance;

            @Override
            public CityFragmentModule.CityFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            CityFragment.class.getCanonicalName() + " must be set");
                }
                return new CityFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CityFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one CityFragment injection.
         */
        private final class CityFragmentSubcomponentImpl
                implements CityFragmentModule.CityFragmentSubcomponent {

            private CityFragmentSubcomponentImpl(CityFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(CityFragment arg0) {
                injectCityFragment(arg0);
            }

            /**
             * CityViewModel, reachable through the shared factory, is built on TravelRepository.
             */
            private CityFragment injectCityFragment(CityFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                CityFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * MostUsedFragment builder from this activity's MostUsedFragment factory.
         */
        private final class MostUsedFragmentSubcomponentBuilder
                extends MostUsedFragmentModule.MostUsedFragmentSubcomponent.Builder {
            private MostUsedFragment seedInstance;

            @Override
            public MostUsedFragmentModule.MostUsedFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            MostUsedFragment.class.getCanonicalName() + " must be set");
                }
                return new MostUsedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MostUsedFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one MostUsedFragment injection.
         */
        private final class MostUsedFragmentSubcomponentImpl
                implements MostUsedFragmentModule.MostUsedFragmentSubcomponent {

            private MostUsedFragmentSubcomponentImpl(MostUsedFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MostUsedFragment arg0) {
                injectMostUsedFragment(arg0);
            }

            /**
             * MostUsedViewModel, reachable through the shared factory, is built from the lock-car
             * and GPS repositories.
             */
            private MostUsedFragment injectMostUsedFragment(MostUsedFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                MostUsedFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for CarActivity subcomponents, obtained fresh from
    // carActivitySubcomponentBuilderProvider.
    private final class CarActivitySubcomponentBuilder
            extends CarActivityModule.CarActivitySubcomponent.Builder {
        private CarActivity seedInstance;

        @Override
        public CarActivityModule.CarActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with "com.valnovan.customer.ui.car.CarActivity must be
                // set".
                throw new IllegalStateException(
                        CarActivity.class.getCanonicalName() + " must be set");
            }
            return new CarActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CarActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // CarActivity subcomponent serving the brand and model fragments.
    private final class CarActivitySubcomponentImpl
            implements CarActivityModule.CarActivitySubcomponent {
        private Provider<CarBrandFragmentModule.CarBrandFragmentSubcomponent.Builder>
                carBrandFragmentSubcomponentBuilderProvider;

        private Provider<CarModelFragmentModule.CarModelFragmentSubcomponent.Builder>
                carModelFragmentSubcomponentBuilderProvider;

        private CarActivitySubcomponentImpl(CarActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Both fragment factories must be assigned before the two-entry map below is built.
         */
        private void initialize(final CarActivitySubcomponentBuilder builder) {
            this.carBrandFragmentSubcomponentBuilderProvider =
                    new Provider<CarBrandFragmentModule.CarBrandFragmentSubcomponent.Builder>() {
                        @Override
                        public CarBrandFragmentModule.CarBrandFragmentSubcomponent.Builder get() {
                            return new CarBrandFragmentSubcomponentBuilder();
                        }
                    };
            this.carModelFragmentSubcomponentBuilderProvider =
                    new Provider<CarModelFragmentModule.CarModelFragmentSubcomponent.Builder>() {
                        @Override
                        public CarModelFragmentModule.CarModelFragmentSubcomponent.Builder get() {
                            return new CarModelFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(CarActivity arg0) {
            injectCarActivity(arg0);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // Two-entry map keyed by CarBrandFragment.class and CarModelFragment.class, rebuilt on
            // each call.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
                    .put(
                            CarBrandFragment.class,
                            (Provider)
                                    carBrandFragmentSubcomponentBuilderProvider)
                    .put(
                            CarModelFragment.class,
                            (Provider)
                                    carModelFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * CarActivity receives only its dispatching injector.
         */
        private CarActivity injectCarActivity(CarActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * CarModelFragment builder from this activity's CarModelFragment factory.
         */
        private final class CarModelFragmentSubcomponentBuilder
                extends CarModelFragmentModule.CarModelFragmentSubcomponent.Builder {
            private CarModelFragment seedInstance;

            @Override
            public CarModelFragmentModule.CarModelFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            CarModelFragment.class.getCanonicalName() + " must be set");
                }
                return new CarModelFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CarModelFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one CarModelFragment injection.
         */
        private final class CarModelFragmentSubcomponentImpl
                implements CarModelFragmentModule.CarModelFragmentSubcomponent {

            private CarModelFragmentSubcomponentImpl(CarModelFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(CarModelFragment arg0) {
                injectCarModelFragment(arg0);
            }

            /**
             * CarModelViewModel, reachable through the shared factory, uses the same CarRepository
             * as CarBrandViewModel.
             */
            private CarModelFragment injectCarModelFragment(CarModelFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                CarModelFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * CarBrandFragment builder from this activity's CarBrandFragment factory.
         */
        private final class CarBrandFragmentSubcomponentBuilder
                extends CarBrandFragmentModule.CarBrandFragmentSubcomponent.Builder {
            private CarBrandFragment seedInstance;

            @Override
            public CarBrandFragmentModule.CarBrandFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            CarBrandFragment.class.getCanonicalName() + " must be set");
                }
                return new CarBrandFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CarBrandFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one CarBrandFragment injection.
         */
        private final class CarBrandFragmentSubcomponentImpl
                implements CarBrandFragmentModule.CarBrandFragmentSubcomponent {

            private CarBrandFragmentSubcomponentImpl(CarBrandFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(CarBrandFragment arg0) {
                injectCarBrandFragment(arg0);
            }

            /**
             * Same two-entry map for the fragment's own injector, so a car fragment it hosts can
             * be injected through it.
             */
            private CarBrandFragment injectCarBrandFragment(CarBrandFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                CarBrandFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for OrderCommitActivity subcomponents; unlike most activity builders here, its seed
    // is read after build() and wrapped in navigators.
    private final class OrderCommitActivitySubcomponentBuilder
            extends OrderCommitActivityModule.OrderCommitActivitySubcomponent.Builder {
        private OrderCommitActivity seedInstance;

        @Override
        public OrderCommitActivityModule.OrderCommitActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.order.commit.OrderCommitActivity must be set".
                throw new IllegalStateException(
                        OrderCommitActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderCommitActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderCommitActivity activity) {
            // The null check matters beyond build(): this activity is later handed to
            // OrderCommitNavigator constructors.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // OrderCommitActivity subcomponent with two fragment factories and a copy of the seeded
    // activity.
    private final class OrderCommitActivitySubcomponentImpl
            implements OrderCommitActivityModule.OrderCommitActivitySubcomponent {
        private Provider<PriceQueryFragmentModule.PriceQueryFragmentSubcomponent.Builder>
                priceQueryFragmentSubcomponentBuilderProvider;

        private Provider<OrderCommitFragmentModule.OrderCommitFragmentSubcomponent.Builder>
                orderCommitFragmentSubcomponentBuilderProvider;

        /**
         * The activity this subcomponent was built for; used to construct OrderCommitNavigator
         * instances for the activity and for PriceQueryFragment.
         */
        private OrderCommitActivity seedInstance;

        private OrderCommitActivitySubcomponentImpl(OrderCommitActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Sets both fragment factories, then copies the seed so navigators can wrap the activity
         * after the builder is gone.
         */
        private void initialize(final OrderCommitActivitySubcomponentBuilder builder) {
            this.priceQueryFragmentSubcomponentBuilderProvider =
                    new Provider<PriceQueryFragmentModule.PriceQueryFragmentSubcomponent.Builder>() {
                        @Override
                        public PriceQueryFragmentModule.PriceQueryFragmentSubcomponent.Builder get() {
                            return new PriceQueryFragmentSubcomponentBuilder();
                        }
                    };
            this.orderCommitFragmentSubcomponentBuilderProvider =
                    new Provider<OrderCommitFragmentModule.OrderCommitFragmentSubcomponent.Builder>() {
                        @Override
                        public OrderCommitFragmentModule.OrderCommitFragmentSubcomponent.Builder get() {
                            return new OrderCommitFragmentSubcomponentBuilder();
                        }
                    };
            // builder.seedInstance is non-null here because build() refuses an unseeded builder.
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(OrderCommitActivity arg0) {
            injectOrderCommitActivity(arg0);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // Two-entry map keyed by PriceQueryFragment.class and OrderCommitFragment.class.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>
                    newMapBuilder(2)
                    .put(
                            PriceQueryFragment.class,
                            (Provider)
                                    priceQueryFragmentSubcomponentBuilderProvider)
                    .put(
                            OrderCommitFragment.class,
                            (Provider)
                                    orderCommitFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Sets the injector first, then a navigator over the seeded activity.
         */
        private OrderCommitActivity injectOrderCommitActivity(OrderCommitActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            // A new OrderCommitNavigator is created on each call; it wraps the seed, which the
            // dispatching injector sets to the same activity being injected.
            OrderCommitActivity_MembersInjector.injectNavigator(
                    instance, new OrderCommitNavigator(seedInstance));
            return instance;
        }

        /**
         * OrderCommitFragment builder from this activity's OrderCommitFragment factory.
         */
        private final class OrderCommitFragmentSubcomponentBuilder
                extends OrderCommitFragmentModule.OrderCommitFragmentSubcomponent.Builder {
            private OrderCommitFragment seedInstance;

            @Override
            public OrderCommitFragmentModule.OrderCommitFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            OrderCommitFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderCommitFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OrderCommitFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one OrderCommitFragment injection.
         */
        private final class OrderCommitFragmentSubcomponentImpl
                implements OrderCommitFragmentModule.OrderCommitFragmentSubcomponent {

            private OrderCommitFragmentSubcomponentImpl(OrderCommitFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(OrderCommitFragment arg0) {
                injectOrderCommitFragment(arg0);
            }

            /**
             * OrderCommitFragment receives the injector and shared ViewModel factory; no navigator
             * is set on it here.
             */
            private OrderCommitFragment injectOrderCommitFragment(OrderCommitFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                OrderCommitFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * PriceQueryFragment builder from this activity's PriceQueryFragment factory.
         */
        private final class PriceQueryFragmentSubcomponentBuilder
                extends PriceQueryFragmentModule.PriceQueryFragmentSubcomponent.Builder {
            private PriceQueryFragment seedInstance;

            @Override
            public PriceQueryFragmentModule.PriceQueryFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            PriceQueryFragment.class.getCanonicalName() + " must be set");
                }
                return new PriceQueryFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PriceQueryFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one PriceQueryFragment injection.
         */
        private final class PriceQueryFragmentSubcomponentImpl
                implements PriceQueryFragmentModule.PriceQueryFragmentSubcomponent {

            private PriceQueryFragmentSubcomponentImpl(PriceQueryFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(PriceQueryFragment arg0) {
                injectPriceQueryFragment(arg0);
            }

            /**
             * PriceQueryFragment gets three things: its injector, the shared ViewModel factory,
             * and a navigator over the hosting activity.
             */
            private PriceQueryFragment injectPriceQueryFragment(PriceQueryFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                PriceQueryFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // The qualified this names the enclosing activity subcomponent's seed, the
                // OrderCommitActivity; the fragment receives its own OrderCommitNavigator, a
                // separate object from the activity's, both wrapping that same activity.
                PriceQueryFragment_MembersInjector.injectNavigator(
                        instance,
                        new OrderCommitNavigator(OrderCommitActivitySubcomponentImpl.this.seedInstance));
                return instance;
            }
        }
    }

    // A seed is required before build(). The seed is later used for OrderNavigator
    // instances.
    private final class OrderDetailActivitySubcomponentBuilder
            extends OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder {
        /**
         * Read by the subcomponent's initialize, which copies it for navigator construction.
         */
        private OrderDetailActivity seedInstance;

        @Override
        public OrderDetailActivityModule.OrderDetailActivitySubcomponent build() {
            // An unseeded build fails with
            // "com.valnovan.customer.ui.order.detail.OrderDetailActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(
                        OrderDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderDetailActivity activity) {
            // checkNotNull throws on null, so the OrderNavigator constructors below never receive
            // a null activity from here.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // OrderDetailActivity subcomponent with three fragment factories and a copy of the seeded
    // activity.
    private final class OrderDetailActivitySubcomponentImpl
            implements OrderDetailActivityModule.OrderDetailActivitySubcomponent {
        private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder>
                orderDetailFragmentSubcomponentBuilderProvider;

        private Provider<OrderTraceFragmentModule.OrderTraceFragmentSubcomponent.Builder>
                orderTraceFragmentSubcomponentBuilderProvider;

        private Provider<OrderInsuranceFragmentModule.OrderInsuranceFragmentSubcomponent.Builder>
                orderInsuranceFragmentSubcomponentBuilderProvider;

        /**
         * The activity this subcomponent was built for; wrapped by each OrderNavigator it creates.
         */
        private OrderDetailActivity seedInstance;

        private OrderDetailActivitySubcomponentImpl(OrderDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Sets the three fragment factories, then copies the seed from the builder.
         */
        private void initialize(final OrderDetailActivitySubcomponentBuilder builder) {
            this.orderDetailFragmentSubcomponentBuilderProvider =
                    new Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder get() {
                            return new OrderDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.orderTraceFragmentSubcomponentBuilderProvider =
                    new Provider<OrderTraceFragmentModule.OrderTraceFragmentSubcomponent.Builder>() {
                        @Override
                        public OrderTraceFragmentModule.OrderTraceFragmentSubcomponent.Builder get() {
                            return new OrderTraceFragmentSubcomponentBuilder();
                        }
                    };
            this.orderInsuranceFragmentSubcomponentBuilderProvider =
                    new Provider<OrderInsuranceFragmentModule.OrderInsuranceFragmentSubcomponent.Builder>() {
                        @Override
                        public OrderInsuranceFragmentModule.OrderInsuranceFragmentSubcomponent.Builder get() {
                            return new OrderInsuranceFragmentSubcomponentBuilder();
                        }
                    };
            // Non-null because build() refuses an unseeded builder.
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(OrderDetailActivity arg0) {
            injectOrderDetailActivity(arg0);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // newMapBuilder(3) sizes the map for the three fragment classes put into it.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
                    .put(
                            OrderDetailFragment.class,
                            (Provider)
                                    orderDetailFragmentSubcomponentBuilderProvider)
                    .put(
                            OrderTraceFragment.class,
                            (Provider)
                                    orderTraceFragmentSubcomponentBuilderProvider)
                    .put(
                            OrderInsuranceFragment.class,
                            (Provider)
                                    orderInsuranceFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Sets the dispatching injector over the three-entry map, then the navigator.
         */
        private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            // Each injection creates a new OrderNavigator around the seeded activity.
            OrderDetailActivity_MembersInjector.injectNavigator(
                    instance, new OrderNavigator(seedInstance));
            return instance;
        }

        /**
         * OrderInsuranceFragment builder from this activity's insurance fragment factory.
         */
        private final class OrderInsuranceFragmentSubcomponentBuilder
                extends OrderInsuranceFragmentModule.OrderInsuranceFragmentSubcomponent.Builder {
            private OrderInsuranceFragment seedInstance;

            @Override
            public OrderInsuranceFragmentModule.OrderInsuranceFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            OrderInsuranceFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderInsuranceFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OrderInsuranceFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one OrderInsuranceFragment injection.
         */
        private final class OrderInsuranceFragmentSubcomponentImpl
                implements OrderInsuranceFragmentModule.OrderInsuranceFragmentSubcomponent {

            private OrderInsuranceFragmentSubcomponentImpl(OrderInsuranceFragmentSubcomponentBuilder
                                                                   builder) {}

            @Override
            public void inject(OrderInsuranceFragment arg0) {
                injectOrderInsuranceFragment(arg0);
            }

            /**
             * OrderInsuranceFragment gets the injector and shared ViewModel factory, but no
             * navigator.
             */
            private OrderInsuranceFragment injectOrderInsuranceFragment(
                    OrderInsuranceFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                OrderInsuranceFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * OrderTraceFragment builder from this activity's trace fragment factory.
         */
        private final class OrderTraceFragmentSubcomponentBuilder
                extends OrderTraceFragmentModule.OrderTraceFragmentSubcomponent.Builder {
            private OrderTraceFragment seedInstance;

            @Override
            public OrderTraceFragmentModule.OrderTraceFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            OrderTraceFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderTraceFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OrderTraceFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one OrderTraceFragment injection.
         */
        private final class OrderTraceFragmentSubcomponentImpl
                implements OrderTraceFragmentModule.OrderTraceFragmentSubcomponent {

            private OrderTraceFragmentSubcomponentImpl(OrderTraceFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(OrderTraceFragment arg0) {
                injectOrderTraceFragment(arg0);
            }

            /**
             * OrderTraceFragment gets the injector and shared ViewModel factory, but no navigator.
             */
            private OrderTraceFragment injectOrderTraceFragment(OrderTraceFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                OrderTraceFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * OrderDetailFragment builder from this activity's detail fragment factory.
         */
        private final class OrderDetailFragmentSubcomponentBuilder
                extends OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder {
            private OrderDetailFragment seedInstance;

            @Override
            public OrderDetailFragmentModule.OrderDetailFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            OrderDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OrderDetailFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one OrderDetailFragment injection.
         */
        private final class OrderDetailFragmentSubcomponentImpl
                implements OrderDetailFragmentModule.OrderDetailFragmentSubcomponent {

            private OrderDetailFragmentSubcomponentImpl(OrderDetailFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(OrderDetailFragment arg0) {
                injectOrderDetailFragment(arg0);
            }

            /**
             * Of the three fragments, only this one also receives an OrderNavigator;
             * OrderDetailViewModel in the shared factory is built on OrderRepository.
             */
            private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                OrderDetailFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // The qualified this reaches the enclosing activity subcomponent's seed; the
                // fragment gets a new navigator object wrapping the same activity as the
                // activity's own navigator.
                OrderDetailFragment_MembersInjector.injectNavigator(
                        instance,
                        new OrderNavigator(OrderDetailActivitySubcomponentImpl.this.seedInstance));
                return instance;
            }
        }
    }

    // Builder for LogisticsActivity subcomponents, obtained fresh from
    // logisticsActivitySubcomponentBuilderProvider.
    private final class LogisticsActivitySubcomponentBuilder
            extends LogisticsActivityModule.LogisticsActivitySubcomponent.Builder {
        private LogisticsActivity seedInstance;

        @Override
        public LogisticsActivityModule.LogisticsActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.logistics.list.LogisticsActivity must be set".
                throw new IllegalStateException(
                        LogisticsActivity.class.getCanonicalName() + " must be set");
            }
            return new LogisticsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LogisticsActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LogisticsActivity subcomponent with one fragment factory.
    private final class LogisticsActivitySubcomponentImpl
            implements LogisticsActivityModule.LogisticsActivitySubcomponent {
        private Provider<LogisticsFragmentModule.LogisticsFragmentSubcomponent.Builder>
                logisticsFragmentSubcomponentBuilderProvider;

        private LogisticsActivitySubcomponentImpl(LogisticsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LogisticsFragment factory read by the map below.
         */
        private void initialize(final LogisticsActivitySubcomponentBuilder builder) {
            this.logisticsFragmentSubcomponentBuilderProvider =
                    new Provider<LogisticsFragmentModule.LogisticsFragmentSubcomponent.Builder>() {
                        @Override
                        public LogisticsFragmentModule.LogisticsFragmentSubcomponent.Builder get() {
                            return new LogisticsFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LogisticsActivity arg0) {
            injectLogisticsActivity(arg0);
        }

        /**
         * Singleton map with LogisticsFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LogisticsFragment.class,
                            (Provider) logisticsFragmentSubcomponentBuilderProvider);
        }

        /**
         * LogisticsActivity receives only its dispatching injector.
         */
        private LogisticsActivity injectLogisticsActivity(LogisticsActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LogisticsFragment builder from this activity's fragment factory.
         */
        private final class LogisticsFragmentSubcomponentBuilder
                extends LogisticsFragmentModule.LogisticsFragmentSubcomponent.Builder {
            private LogisticsFragment seedInstance;

            @Override
            public LogisticsFragmentModule.LogisticsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LogisticsFragment.class.getCanonicalName() + " must be set");
                }
                return new LogisticsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LogisticsFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LogisticsFragment injection.
         */
        private final class LogisticsFragmentSubcomponentImpl
                implements LogisticsFragmentModule.LogisticsFragmentSubcomponent {

            private LogisticsFragmentSubcomponentImpl(LogisticsFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LogisticsFragment arg0) {
                injectLogisticsFragment(arg0);
            }

            /**
             * LogisticsViewModel, reachable through the shared factory, uses the same
             * LogisticsRepository as HomeViewModel.
             */
            private LogisticsFragment injectLogisticsFragment(LogisticsFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                LogisticsFragment_MembersInjector.injectViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    // Builder for LogisticsDetailActivity subcomponents, obtained fresh from
    // logisticsDetailActivitySubcomponentBuilderProvider.
    private final class LogisticsDetailActivitySubcomponentBuilder
            extends LogisticsDetailActivityModule.LogisticsDetailActivitySubcomponent.Builder {
        private LogisticsDetailActivity seedInstance;

        @Override
        public LogisticsDetailActivityModule.LogisticsDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with
                // "com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity must be set".
                throw new IllegalStateException(
                        LogisticsDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new LogisticsDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LogisticsDetailActivity activity) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // LogisticsDetailActivity subcomponent with one fragment factory.
    private final class LogisticsDetailActivitySubcomponentImpl
            implements LogisticsDetailActivityModule.LogisticsDetailActivitySubcomponent {
        private Provider<LogisticsDetailFragmentModule.LogisticsDetailFragmentSubcomponent.Builder>
                logisticsDetailFragmentSubcomponentBuilderProvider;

        private LogisticsDetailActivitySubcomponentImpl(LogisticsDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Assigns the LogisticsDetailFragment factory read by the map below.
         */
        private void initialize(final LogisticsDetailActivitySubcomponentBuilder builder) {
            this.logisticsDetailFragmentSubcomponentBuilderProvider =
                    new Provider<LogisticsDetailFragmentModule.LogisticsDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public LogisticsDetailFragmentModule.LogisticsDetailFragmentSubcomponent.Builder get() {
                            return new LogisticsDetailFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(LogisticsDetailActivity arg0) {
            injectLogisticsDetailActivity(arg0);
        }

        /**
         * Singleton map with LogisticsDetailFragment.class as its only key.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                            LogisticsDetailFragment.class,
                            (Provider) logisticsDetailFragmentSubcomponentBuilderProvider);
        }

        /**
         * LogisticsDetailActivity receives only its dispatching injector.
         */
        private LogisticsDetailActivity injectLogisticsDetailActivity(
                LogisticsDetailActivity instance) {
            ActivityInjector.setAndroidInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) getMapOfClassOfAndProviderOfFactoryOf()));
            return instance;
        }

        /**
         * LogisticsDetailFragment builder from this activity's fragment factory.
         */
        private final class LogisticsDetailFragmentSubcomponentBuilder
                extends LogisticsDetailFragmentModule.LogisticsDetailFragmentSubcomponent.Builder {
            private LogisticsDetailFragment seedInstance;

            @Override
            public LogisticsDetailFragmentModule.LogisticsDetailFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LogisticsDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new LogisticsDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LogisticsDetailFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless subcomponent for one LogisticsDetailFragment injection.
         */
        private final class LogisticsDetailFragmentSubcomponentImpl
                implements LogisticsDetailFragmentModule.LogisticsDetailFragmentSubcomponent {

            private LogisticsDetailFragmentSubcomponentImpl(
                    LogisticsDetailFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LogisticsDetailFragment arg0) {
                injectLogisticsDetailFragment(arg0);
            }

            /**
             * LogisticsDetailFragment receives only its dispatching injector; no ViewModel factory
             * is set on it here.
             */
            private LogisticsDetailFragment injectLogisticsDetailFragment(
                    LogisticsDetailFragment instance) {
                FragmentInjector.setAndroidInjector(
                        instance,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                                (Map) getMapOfClassOfAndProviderOfFactoryOf()));
                return instance;
            }
        }
    }

    // Builder for PushIntentService subcomponents, reached through the service injector map rather
    // than the activity map.
    private final class PushIntentServiceSubcomponentBuilder
            extends PushIntentServiceModule.PushIntentServiceSubcomponent.Builder {
        private PushIntentService seedInstance;

        @Override
        public PushIntentServiceModule.PushIntentServiceSubcomponent build() {
            if (seedInstance == null) {
                // An unseeded build fails with "com.valnovan.customer.push.PushIntentService must
                // be set".
                throw new IllegalStateException(
                        PushIntentService.class.getCanonicalName() + " must be set");
            }
            return new PushIntentServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PushIntentService service) {
            // checkNotNull throws on null, keeping the seed non-null once set.
            this.seedInstance = Preconditions.checkNotNull(service);
        }
    }

    // Service subcomponent: no fragment factories and no Android injector, only two repository
    // fields set on the service.
    private final class PushIntentServiceSubcomponentImpl
            implements PushIntentServiceModule.PushIntentServiceSubcomponent {

        private PushIntentServiceSubcomponentImpl(PushIntentServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(PushIntentService arg0) {
            injectPushIntentService(arg0);
        }

        /**
         * Both repositories come from memoized providers, so the service shares them with the view
         * models and the application; get() builds them on first use if nothing has yet.
         */
        private PushIntentService injectPushIntentService(PushIntentService instance) {
            // The same PushRegRepository instance that MeViewModel receives.
            PushIntentServiceInjector.injectPushRepository(
                    instance, pushRegRepositoryProvider.get());
            // Sets the shared UserRepository through PushIntentServiceInjector's
            // injectUserVersionRepository method.
            PushIntentServiceInjector.injectUserVersionRepository(
                    instance, userRepositoryProvider.get());
            return instance;
        }
    }

    // Collects the inputs for one CustomerComponent; application(...) is required, while appModule
    // gets a default in build().
    private static final class Builder implements AppComponent.Builder {
        /**
         * Nothing in this class assigns it before build(), so build() creates the AppModule that
         * initialize passes to every module factory.
         */
        private AppModule appModule;
        /**
         * Required: build() throws if it was never set, and initialize wraps it for the database
         * provider.
         */
        private Application application;

        /**
         * Returns this so calls can be chained into build().
         */
        @Override
        public AppComponent.Builder application(Application application) {
            // A null Application is rejected immediately with a NullPointerException rather than
            // failing later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * Fills the module default first, then checks the required Application, then constructs
         * the component, which runs initialize.
         */
        @Override
        public AppComponent build() {
            // Null appModule means no module was supplied, so a new AppModule is created here.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Without an Application the component cannot be built; the message reads
            // "android.app.Application must be set".
            if (application == null) {
                throw new IllegalStateException(
                        Application.class.getCanonicalName() + " must be set");
            }
            // Every field the constructor's initialize reads is non-null at this point.
            return new CustomerComponent(this);
        }
    }
}
