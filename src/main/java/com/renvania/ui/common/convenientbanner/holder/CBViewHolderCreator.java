/*
 * Declares a factory that creates a new banner holder on each call.
 */
package com.renvania.ui.common.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
