package app.res;

/**
 * Non-final statics, so javac does not inline reads as compile-time constants.
 */
public abstract class LayoutIds {
	public static int layoutAlpha = 2130903040;
	public static int layoutBeta = 2130903044;
	public static int layoutGamma = 2130903046;

}
