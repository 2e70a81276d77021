/*
 * Stateless placeholder card with no equals override, so instances compare by identity and
 * INSTANCE is the one to share.
 */
package card;

public final class EmptyCard implements Card {
   public static final EmptyCard INSTANCE = new EmptyCard();
}
