/*
 * Adds nothing to BaseSessionStore; the repositories read its static token fields through this
 * name.
 */
package com.valnovan.customer.session;

import com.valnovan.common.util.session.BaseSessionStore;

public class SessionStore extends BaseSessionStore {
}
