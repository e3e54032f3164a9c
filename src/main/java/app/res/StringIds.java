package app.res;

/**
 * Single id. It is non-final, so every read fetches the current field value.
 */
public abstract class StringIds {
	public static int stringAlpha = 2131166375;
}
