/*
 * Exposes int values as public static fields: the first block holds fixed numeric literals, the
 * second copies R.color values when ColorIds is first initialized. None of the fields is final, so
 * an assignment anywhere in the program changes what every later reader sees.
 */
package app.res;

import com.dorrelix.android.R;

public abstract class ColorIds {
	/**
	 * These literals are stored as written; nothing here links them to R.color, so a renumbered
	 * resource leaves them unchanged.
	 */
	public static int colorAlpha = 2131099686;
	public static int colorBeta = 2131099687;
	public static int colorGamma = 2131099700;
	public static int colorDelta = 2131099701;
	public static int colorEpsilon = 2131099703;
	public static int colorZeta = 2131099704;
	public static int colorEta = 2131099706;
	public static int colorTheta = 2131099723;
	public static int colorIota = 2131099725;
	public static int colorKappa = 2131099726;
	public static int colorLambda = 2131099728;
	public static int colorMu = 2131099748;
	public static int colorNu = 2131099751;
	public static int colorXi = 2131099764;
	public static int colorOmicron = 2131099809;
	public static int colorPi = 2131100063;
	public static int colorRho = 2131100065;
	public static int colorSigma = 2131100068;
	public static int colorTau = 2131100944;
	public static int colorUpsilon = 2131100947;
	public static int colorPhi = 2131101000;
	public static int colorChi = 2131101346;
	public static int colorPsi = 2131101364;
	public static int colorOmega = 2131101368;
	public static int colorAlt = 2131101371;
	public static int colorAlt2 = 2131101372;
	public static int colorA= 2131101373;
	public static int colorB= 2131101374;
	public static int colorC= 2131101376;
	public static int colorD= 2131101377;
	public static int colorE= 2131101381;
    /**
     * ColorAlt2, ColorMu and ColorRho differ from the literal fields colorAlt2, colorMu and
     * colorRho only in the case of their first letter; Java treats them as separate fields, and
     * these three take their values from R.color instead of a literal.
     */
    public static int ColorAlt2 = R.color.colorAlt2;
    public static int ColorMu = R.color.colorMu;
    public static int ColorRho = R.color.colorRho;
    /**
     * From here each field name matches its R.color entry, e.g. accent holds R.color.accent.
     */
    public static int accent = R.color.accent;
    public static int active = R.color.active;
    /**
     * activity_enter and activity_exit here read R.color, while the AttrIds fields of the same
     * names read R.anim, so the two classes point to different resources under one name.
     */
    public static int activity_enter = R.color.activity_enter;
    public static int activity_exit = R.color.activity_exit;
    public static int bookingIdText = R.color.bookingIdText;
    public static int calledColor = R.color.calledColor;
    public static int cardBackground = R.color.cardBackground;
    public static int cardStroke = R.color.cardStroke;
    /**
     * cardBackground and card_background are two distinct R.color entries and so two distinct
     * fields.
     */
    public static int card_background = R.color.card_background;
    public static int card_highlight = R.color.card_highlight;
    public static int colorDefaultText = R.color.colorDefaultText;
    public static int colorNo = R.color.colorNo;
    public static int colorPlaceholder = R.color.colorPlaceholder;
    public static int colorPrimary = R.color.colorPrimary;
    public static int colorSelectedText = R.color.colorSelectedText;
    public static int colorYes = R.color.colorYes;
    public static int confirmedColor = R.color.confirmedColor;
    public static int dayText = R.color.dayText;
    public static int dayTextAvailable = R.color.dayTextAvailable;
    public static int dayTextHighlighted = R.color.dayTextHighlighted;
    public static int dayTextMarked = R.color.dayTextMarked;
    public static int dayTextSelected = R.color.dayTextSelected;
    public static int defaultCardBackground = R.color.defaultCardBackground;
    public static int disabledBackground = R.color.disabledBackground;
    public static int enabledBackground = R.color.enabledBackground;
    public static int error = R.color.error;
    public static int fontDefault = R.color.fontDefault;
    public static int fontSelected = R.color.fontSelected;
    public static int fromSystemAccent = R.color.fromSystemAccent;
    public static int fromSystemBackground = R.color.fromSystemBackground;
    public static int fullBlocked = R.color.fullBlocked;
    public static int highlight = R.color.highlight;
    public static int image_background = R.color.image_background;
    public static int image_placeholder = R.color.image_placeholder;
    public static int inactive = R.color.inactive;
    public static int light_blue_700 = R.color.light_blue_700;
    public static int muted = R.color.muted;
    public static int notCalledColor = R.color.notCalledColor;
    public static int notificationAccent = R.color.notificationAccent;
    public static int notificationReadBackground = R.color.notificationReadBackground;
    public static int notificationUnreadBackground = R.color.notificationUnreadBackground;
    public static int partialBlocked = R.color.partialBlocked;
    public static int photoPlaceholder = R.color.photoPlaceholder;
    public static int quotedCardBackground = R.color.quotedCardBackground;
    public static int readTextColor = R.color.readTextColor;
    public static int refreshColor = R.color.refreshColor;
    public static int refreshIndicator = R.color.refreshIndicator;
    public static int status_pending = R.color.status_pending;
    public static int success = R.color.success;
    public static int swipeRefreshColor = R.color.swipeRefreshColor;
    public static int text_date = R.color.text_date;
    public static int text_default = R.color.text_default;
    public static int unconfirmedColor = R.color.unconfirmedColor;
    public static int unreadTextColor = R.color.unreadTextColor;
}
