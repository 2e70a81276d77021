/*
 * Diff rules for leanback adapters in two modes chosen by kind. Kind 0 compares CardBase cards,
 * and any other kind compares IdentifiedItem rows. areItemsTheSame asks whether two entries are
 * the same subtype with the same key. areContentsTheSame decides whether a matched entry must be
 * rebound. A card or row of a subtype not listed here throws NoWhenBranchMatchedException, and a
 * value of the wrong type throws ClassCastException.
 */
package app.rows;

import app.movie.Checks;

import card.ActorCard;
import card.CardBase;
import card.EmptyCard;
import card.EpgCard;
import card.FlowedList;
import card.IdentifiedItem;
import card.PagedList;
import card.PendingCard;
import card.RankedCard;
import card.RegularCard;
import card.VerticalVod;

public final class ItemDiffCallback extends androidx.leanback.widget.DiffCallback {
  /**
   * 0 selects card comparison, and every other value selects row comparison.
   */
  public final int kind;

  public ItemDiffCallback(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final boolean areContentsTheSame(final Object oldValue, final Object newValue) {
    switch (kind) {
      case 0: {
        final CardBase oldItem = (CardBase) oldValue;
        final CardBase newItem = (CardBase) newValue;
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        boolean same;
        // Every branch makes the same equality test; the chain still makes an unlisted CardBase
        // subtype throw.
        if (oldItem instanceof RegularCard) {
          same = Checks.areEqual(newItem, oldItem);
        } else if (oldItem instanceof PendingCard) {
          same = Checks.areEqual(newItem, oldItem);
        } else if (oldItem instanceof RankedCard) {
          same = Checks.areEqual(newItem, oldItem);
        } else if (oldItem instanceof EpgCard) {
          same = Checks.areEqual(newItem, oldItem);
        } else if (Checks.areEqual(oldItem, EmptyCard.INSTANCE)) {
          same = Checks.areEqual(newItem, oldItem);
        } else if (oldItem instanceof ActorCard) {
          same = Checks.areEqual(newItem, oldItem);
        } else {
          if (!(oldItem instanceof VerticalVod)) {
            throw new kotlin.NoWhenBranchMatchedException();
          }
          same = Checks.areEqual(newItem, oldItem);
        }
        return same;
      }
      default: {
        final IdentifiedItem oldItem = (IdentifiedItem) oldValue;
        final IdentifiedItem newItem = (IdentifiedItem) newValue;
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        // Rows never count as unchanged, so every matched FlowedList or PagedList is rebound on
        // each update.
        return false;
      }
    }
  }

  @Override
  public final boolean areItemsTheSame(final Object oldValue, final Object newValue) {
    switch (kind) {
      case 0: {
        final CardBase oldItem = (CardBase) oldValue;
        final CardBase newItem = (CardBase) newValue;
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof RegularCard) {
          if (!(newItem instanceof RegularCard)
              || !Checks.areEqual(((RegularCard) newItem).value.identifier, ((RegularCard) oldItem).value.identifier)) {
            return false;
          }
        } else if (oldItem instanceof PendingCard) {
          if (!(newItem instanceof PendingCard)) {
            return false;
          }
          // Pending cards match on cardId, so a card whose progress or cover changed stays in
          // place and is rebound.
          if (!Checks.areEqual(((PendingCard) newItem).cardId, ((PendingCard) oldItem).cardId)) {
            return false;
          }
        } else if (oldItem instanceof RankedCard) {
          if (!(newItem instanceof RankedCard)) {
            return false;
          }
          if (!Checks.areEqual(((RankedCard) newItem).id, ((RankedCard) oldItem).id)) {
            return false;
          }
        } else if (oldItem instanceof EpgCard) {
          if (!(newItem instanceof EpgCard)) {
            return false;
          }
          // EPG cards use their epg field as the key.
          if (!Checks.areEqual(((EpgCard) newItem).epg, ((EpgCard) oldItem).epg)) {
            return false;
          }
        } else {
          if (Checks.areEqual(oldItem, EmptyCard.INSTANCE)) {
            // An empty card matches only another empty card.
            return Checks.areEqual(newItem, EmptyCard.INSTANCE);
          }
          if (oldItem instanceof ActorCard) {
            if (!(newItem instanceof ActorCard)
                || ((ActorCard) newItem).value.id != ((ActorCard) oldItem).value.id) {
              return false;
            }
          } else {
            if (!(oldItem instanceof VerticalVod)) {
              throw new kotlin.NoWhenBranchMatchedException();
            }
            if (!(newItem instanceof VerticalVod)) {
              return false;
            }
            if (!Checks.areEqual(((VerticalVod) newItem).id, ((VerticalVod) oldItem).id)) {
              return false;
            }
          }
        }
        // Reached only when the subtypes and the keys match.
        return true;
      }
      default: {
        final IdentifiedItem oldItem = (IdentifiedItem) oldValue;
        final IdentifiedItem newItem = (IdentifiedItem) newValue;
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof FlowedList) {
          // Rows need the same subtype and an equal getId(): an old FlowedList and a new PagedList
          // with the same id are different items.
          if (!(newItem instanceof FlowedList) || newItem.getId() != oldItem.getId()) {
            return false;
          }
        } else {
          if (!(oldItem instanceof PagedList)) {
            throw new kotlin.NoWhenBranchMatchedException();
          }
          if (!(newItem instanceof PagedList) || newItem.getId() != oldItem.getId()) {
            return false;
          }
        }
        return true;
      }
    }
  }
}
