package app.res;

/**
 * Static but not final, so reads are not inlined as compile-time constants.
 */
public abstract class AttrIds {
	public static int attrAlpha = 2130771996;
	public static int attrBeta = 2130771997;
	public static int attrGamma = 2130772019;
	public static int attrDelta = 2130772020;
	public static int attrEpsilon = 2130772021;
}
