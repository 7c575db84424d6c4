package com.valnovan.customer.ui.lockcar.list;

import a.a.b_2;

/**
 * Nests a subcomponent interface and builder typed on LockCarFragment; neither declares members.
 */
public abstract class LockCarFragmentSubcomponents {

  public interface LockCarFragmentSubcomponent
      extends b_2<LockCarFragment> {

    abstract class Builder extends b_2.a_2<LockCarFragment> {

    }
  }

}
