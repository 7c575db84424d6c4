/*
 * Provides the app-wide singletons: OkHttp and Gson feed Retrofit, which creates CustomerService,
 * and the Application bound in AppComponent opens the Room database whose DAOs are handed out.
 * Each provider runs at most once per AppComponent, in whatever order the parameter dependencies
 * demand.
 */
package com.valnovan.customer.di;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.valnovan.common.util.UnixDateTypeAdapter;
import com.valnovan.common.util.livedata.LiveDataCallAdapterFactory;
import com.valnovan.common.vo.User;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.DbMigrations;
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
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
class AppModule {

    /**
     * Added as a network interceptor, Stetho's interceptor sees each request as sent on the wire,
     * including redirects and headers OkHttp adds itself.
     */
    @Provides @Singleton
    OkHttpClient createOkHttpClient(){
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    /**
     * The customer.baseUrl system property can override the base URL; Retrofit throws if the URL's
     * path does not end in a slash, so this provider would fail.
     */
    @Provides @Singleton
    Retrofit createRetrofit(OkHttpClient okHttpClient, Gson gson){
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("customer.baseUrl", "https://www.customer.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }

    /**
     * Adapters registered on the builder are consulted before the one Gson derives from the
     * pattern, so java.util.Date values go through UnixDateTypeAdapter.
     */
    @Provides @Singleton
    Gson createGson(){
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(Date.class, new UnixDateTypeAdapter())
                .create();
    }

    /**
     * The proxy's calls share the client, Gson converter and call adapter configured above.
     */
    @Provides @Singleton
    CustomerService createApiService(Retrofit retrofit){
        return retrofit.create(CustomerService.class);
    }

    /**
     * No destructive fallback is set, so an installed database that cannot reach the current
     * schema version through the 2-to-3 and 3-to-4 steps makes Room throw on first open.
     */
    @Provides @Singleton
    CustomerDb createCustomerDb(Application application){
        return Room.databaseBuilder(application, CustomerDb.class, "customer.db")
                .addMigrations(DbMigrations.MIGRATION_2_3)
                .addMigrations(DbMigrations.MIGRATION_3_4)
                .build();
    }


    /**
     * Every DAO provider returns an accessor from the one CustomerDb, so all DAOs share that
     * database.
     */
    @Provides @Singleton
    UserDao provideUserDao(CustomerDb db){
        return db.userDao();
    }

    /**
     * One empty User object is shared by every class that injects User.
     */
    @Provides @Singleton
    User provideUser(){
        return new User();
    }

    @Provides @Singleton
    LockCarDao provideLockCarDao(CustomerDb db){
        return db.lockCarDao();
    }

    @Provides @Singleton
    LockDao provideLockDao(CustomerDb db){
        return db.lockDao();
    }

    @Provides @Singleton
    PushRegDao providePushRegDao(CustomerDb db){
        return db.pushRegDao();
    }

    @Provides @Singleton
    RouteFavoriteDao provideRouteFavoriteDao(CustomerDb db){
        return db.routeFavoriteDao();
    }

    @Provides @Singleton
    LockCarGpsDao provideLockCarGpsDao(CustomerDb db){
        return db.lockCarGpsDao();
    }

    @Provides @Singleton
    CityDao provideCityDao(CustomerDb db){
        return db.cityDao();
    }

    @Provides @Singleton
    CarBrandDao provideCarBrandDao(CustomerDb db){
        return db.carBrandDao();
    }

    @Provides @Singleton
    CarSeriesDao provideCarSeriesDao(CustomerDb db){
        return db.carSeriesDao();
    }

    @Provides @Singleton
    CarModelDao provideCarModelDao(CustomerDb db){
        return db.carModelDao();
    }

    @Provides @Singleton
    CarModelFavoriteDao provideCarModelFavoriteDao(CustomerDb db){
        return db.carModelFavoriteDao();
    }

    @Provides @Singleton
    OrderDao provideOrderDao(CustomerDb db){
        return db.orderDao();
    }

    @Provides @Singleton
    OrderCarDao provideOrderCarDao(CustomerDb db){
        return db.orderCarDao();
    }

    @Provides @Singleton
    LogisticsDao provideLogisticsDao(CustomerDb db){
        return db.logisticsDao();
    }

}
