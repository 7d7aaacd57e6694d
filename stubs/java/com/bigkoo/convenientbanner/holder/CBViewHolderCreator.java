// Stand-in for ConvenientBanner 2.0.x (not served by Maven Central): makes a page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
