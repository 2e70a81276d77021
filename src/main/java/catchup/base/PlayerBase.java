/*
 * Declares an empty abstract base type in this package, with no members.
 */
package catchup.base;

public abstract class PlayerBase {
}
