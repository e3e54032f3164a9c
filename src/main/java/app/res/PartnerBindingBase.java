package app.res;

// Resource identifier constant.
public abstract class PartnerBindingBase {
    /**
     * Non-final, so it is not a compile-time constant and cannot label a switch case.
     */
    public static int idLowerA = 2131886082;
}
