/*
 * Declares an empty abstract class with no fields, methods or constructors of its own.
 */
package com.dorrelix.android.mFragments.order;

public abstract class BaseFragmentStub {}
