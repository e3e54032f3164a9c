package com.dorrelix.android.mModels;

/**
 * Only declared as a field and list element type; no member of it is read anywhere yet.
 */
public class UserPlaceCity {
}
