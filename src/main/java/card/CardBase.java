/*
 * Empty root marker type implemented by Card and by the EpgCard and RegularCard classes.
 */
package card;

public interface CardBase {
}
