/*
 * Holds one fixed value and returns it from both getValue and get, so one object can serve as
 * either a holder or a supplier.
 */
package app.result;

import android.view.accessibility.AccessibilityNodeInfo;

import holders.ValueHolder;

import suppliers.ValueSupplier;

public final class ResultHolder implements ValueHolder, ValueSupplier {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }

    /**
     * The arguments are passed in order as row index, row span, column index and column span;
     * heading is always false and only selected varies.
     */
    public static ResultHolder obtainCollectionItem(int enumIndex, int ordinal, int enumIndex1, int ordinal1, boolean selected) {
        return new ResultHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(enumIndex, ordinal, enumIndex1, ordinal1, false, selected));
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object get() {
        return value;
    }

}
