/*
 * Eight public static, non-final integer resource IDs on an abstract class; idLowerA to idLowerH
 * take the consecutive values 2131755010 through 2131755017.
 */
package app.res;

// Resource identifier constants.
public abstract class ResourceIdsV {
    public static int idLowerA = 2131755010;
    public static int idLowerB = 2131755011;
    public static int idLowerC = 2131755012;
    public static int idLowerD = 2131755013;
    public static int idLowerE = 2131755014;
    public static int idLowerF = 2131755015;
    public static int idLowerG = 2131755016;
    public static int idLowerH = 2131755017;
}
