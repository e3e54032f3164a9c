/*
 * Groups three arrays of attribute resource ids with index constants numbered 0 to 6. Every array
 * has at least seven entries, so each index is in range for each array; all fields are public,
 * static and mutable.
 */
package app.theme;

public abstract class StyleableIds {

    public static int[] attrsGroup = {2130969184, 2130969185,
            2130969186, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191};

    public static int[] androidAttrs = {16844082, 16844083,
            16844095, 16844143, 16844144, 2130969182,
            2130969192, 2130969193, 2130969194, 2130970261};

    public static int[] extraAttrs = {2130968857, 2130969900,
            2130970241, 2130970242, 2130970243,
            2130970244, 2130970245};

    public static int defaultIndex = 0;
    public static int indexOne = 1;
    public static int indexTwo = 2;
    public static int indexThree = 3;
    public static int indexFour = 4;
    public static int indexFive = 5;
    public static int indexSix = 6;

}
