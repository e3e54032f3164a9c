/*
 * Two color space choices, SRGB and DISPLAY_P3, with no further data.
 */
package image.engine;

public enum ColorSpace {

  SRGB,

  DISPLAY_P3;
}
