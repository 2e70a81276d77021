/*
 * Marker interface with no members of its own, extending CardBase.
 */
package card;

public interface Card extends CardBase {
}
