/*
 * Holds int resource ids in public static fields: five numeric literals, then R.anim ids read when
 * the class is first initialized. None is final, so any code can reassign them.
 */
package app.res;

import com.dorrelix.android.R;

public abstract class AttrIds {
	/**
	 * These five are literals, not R references, so they stay as written when R is renumbered.
	 */
	public static int attrAlpha = 2130771996;
	public static int attrBeta = 2130771997;
	public static int attrGamma = 2130772019;
	public static int attrDelta = 2130772020;
	public static int attrEpsilon = 2130772021;
    /**
     * Each name follows its R.anim entry, e.g. closeEnter holds R.anim.close_enter.
     */
    public static int activity_enter = R.anim.activity_enter;
    public static int activity_exit = R.anim.activity_exit;
    public static int closeEnter = R.anim.close_enter;
    public static int closeExit = R.anim.close_exit;
    public static int enterAnim = R.anim.enter_anim;
    public static int enterAnimation = R.anim.enter_animation;
    public static int exitAnim = R.anim.exit_anim;
    public static int exitAnimation = R.anim.exit_animation;
    public static int fullscreenCloseEnter = R.anim.fullscreen_close_enter;
    public static int fullscreenCloseExit = R.anim.fullscreen_close_exit;
    public static int imageEnter = R.anim.image_enter;
    public static int imageExit = R.anim.image_exit;
    public static int locationEnter = R.anim.location_enter;
    public static int locationExit = R.anim.location_exit;
    public static int openEnter = R.anim.open_enter;
    public static int openExit = R.anim.open_exit;
    public static int paymentEnter = R.anim.payment_enter;
    public static int paymentExit = R.anim.payment_exit;
    public static int photosEnter = R.anim.photos_enter;
    public static int photosExit = R.anim.photos_exit;
}
