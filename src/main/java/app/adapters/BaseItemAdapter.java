/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package app.adapters;

public abstract class BaseItemAdapter
{
}
