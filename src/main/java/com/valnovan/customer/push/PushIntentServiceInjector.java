/*
 * Static setters that assign PushIntentService's two package-private repository fields; both must
 * run before the service handles an intent, because registerPush calls each repository.
 */
package com.valnovan.customer.push;

import com.valnovan.customer.data.repository.PushRegRepository;
import com.valnovan.customer.data.repository.UserRepository;

public final class PushIntentServiceInjector {
  public static void injectUserVersionRepository(PushIntentService instance,
      UserRepository userVersionRepository) {
    instance.userVersionRepository = userVersionRepository;
  }

  public static void injectPushRepository(PushIntentService instance,
      PushRegRepository pushRepository) {
    instance.pushRepository = pushRepository;
  }
}
