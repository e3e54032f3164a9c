/*
 * Returns true if any photo type has a non-null, non-empty photo list.
 */
package app.selmevio

fun List<SelmeVioPhotoTypeDto>.hasPhotos(): Boolean = any { it.photos.isNullOrEmpty().not() }
