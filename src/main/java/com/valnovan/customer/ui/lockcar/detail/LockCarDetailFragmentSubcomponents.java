package com.valnovan.customer.ui.lockcar.detail;

import a.a.b_2;

/**
 * Nests a subcomponent interface and builder typed on LockCarDetailFragment; neither declares
 * members.
 */
public abstract class LockCarDetailFragmentSubcomponents {

  public interface LockCarDetailFragmentSubcomponent
      extends b_2<LockCarDetailFragment> {

    abstract class Builder extends b_2.a_2<LockCarDetailFragment> {

    }
  }

}
