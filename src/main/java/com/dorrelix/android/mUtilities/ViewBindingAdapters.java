package com.dorrelix.android.mUtilities;

/**
 * The binding adapters under the name some generated bindings use; every binder is inherited from
 * BindingAdapters.
 */
public abstract class ViewBindingAdapters extends BindingAdapters {
}
