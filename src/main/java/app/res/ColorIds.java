package app.res;

/**
 * Ids rise with declaration order but skip values, for example colorAlpha 2131099686, colorBeta
 * 2131099687, then colorGamma 2131099700. A new entry therefore cannot be derived from its
 * neighbour. The fields are non-final, so readers see the values present at run time.
 */
public abstract class ColorIds {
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
}
