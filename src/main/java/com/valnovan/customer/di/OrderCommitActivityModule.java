package com.valnovan.customer.di;

import com.valnovan.customer.ui.order.commit.OrderCommitActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Generates a subcomponent so OrderCommitActivity can be injected; works only while listed in
 * AppComponent.
 */
@Module
public abstract class OrderCommitActivityModule {
    @ContributesAndroidInjector
    abstract OrderCommitActivity contributeOrderCommitActivity();
}
