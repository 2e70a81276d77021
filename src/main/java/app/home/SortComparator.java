/*
 * Comparator with two orderings driven by one map. Mode 0 orders IdentifiedItems by the position
 * of their id among the map's keys, so the map's iteration order defines the sort. Any other mode
 * orders RealmChannels by the value the map holds for their label.
 */
package app.home;

import card.IdentifiedItem;
import fr.selleren.realmdb.tables.RealmChannel;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Map order;

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0: {
                IdentifiedItem item = (IdentifiedItem) o;
                // indexOf returns -1 for an id not among the keys, so such items sort before all
                // listed ones. With keys a, b, c, an item with id c ranks 2 and sorts after id b
                // at 1.
                Integer first = kotlin.collections.CollectionsKt.indexOf(order.keySet(), item.getId());
                IdentifiedItem item2 = (IdentifiedItem) o2;
                return kotlin.comparisons.ComparisonsKt.compareValues(first, kotlin.collections.CollectionsKt.indexOf(order.keySet(), item2.getId()));
            }
            default: {
                // Channels without a position in the map sort last
                RealmChannel channel = (RealmChannel) o;
                Object position = order.get(channel.getLabel());
                Object fallback = Integer.MAX_VALUE;
                // Map values must be comparable with Integer, since a missing label is compared as
                // Integer.MAX_VALUE.
                Comparable first = (Comparable) (position == null ? fallback : position);
                RealmChannel channel2 = (RealmChannel) o2;
                Object position2 = order.get(channel2.getLabel());
                return kotlin.comparisons.ComparisonsKt.compareValues(first, (Comparable) (position2 != null ? position2 : fallback));
            }
        }
    }

    public SortComparator(Map map, int i) {
        this.mode = i;
        this.order = map;
    }
}
