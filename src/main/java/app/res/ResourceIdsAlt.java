/*
 * Holds one shared integer resource identifier in an abstract class.
 */
package app.res;

public abstract class ResourceIdsAlt {
    /**
     * Not final, so any code can reassign this value.
     */
    public static int primaryId = 2132082987;
}
