package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator: gives a new Holder for each banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
