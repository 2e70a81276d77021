/*
 * Contract for list types exposing a long id and a name.
 */
package card;

public interface IdentifiedItem {
   long getId();

   String getName();
}
