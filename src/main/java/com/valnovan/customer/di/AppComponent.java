/*
 * Joins AppModule with the per-screen injector modules into one singleton-scoped Dagger graph. The
 * graph is built around the Application instance and then used to inject CustomerApplication.
 */
package com.valnovan.customer.di;

import android.app.Application;

import com.valnovan.customer.CustomerApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * AppComponent将AppModule和各种Submodule连接，用于生成Application的依赖注入
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        LoginActivityModule.class,
        RegisterActivityModule.class,
        ResetActivityModule.class,
        LockCarActivityModule.class,
        LockListActivityModule.class,
        LockActivityModule.class,
        LockCheckinActivityModule.class,
        MainActivityModule.class,
        LogisticsActivityModule.class,
        LogisticsDetailActivityModule.class,
        LockCarDetailActivityModule.class,
        PushIntentServiceModule.class,
        OrderCommitActivityModule.class,
        OrderDetailActivityModule.class,
        AddOrderActivityModule.class,
        CarActivityModule.class,
        CityActivityModule.class,
        UnlockActivityModule.class,
        GeofenceActivityModule.class

})
public interface AppComponent {

    /**
     * 定义build接口
     */
    @Component.Builder
    interface Builder {

        /**
         * The Application bound here is what AppModule passes to Room; build() throws
         * IllegalStateException if this was not called first.
         */
        @BindsInstance
        Builder application(Application application);
        AppComponent build();
    }

    /**
     * 定义注入接口，当CustomerApplication需要使用AppComponent时，先将其注入CustomerApplication类自身
     */
    void inject(CustomerApplication customerApplication);
}
