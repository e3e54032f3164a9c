/*
 * Declares an empty abstract base type, with no members, for list items.
 */
package app.adapters;

public abstract class BaseListItem {
}
