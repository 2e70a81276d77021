/*
 * Fixed-size List of Integer backed by the slice [start, end) of an int array, boxing on reads and
 * unboxing on writes. Searches, equality, hashing and toString walk the slice directly. subList
 * returns a new view over the same array with shifted bounds, so a set through any view shows in
 * every view of that array. The stream, spliterator and bulk methods hand off to the j$ default
 * implementations or to Spliterators, with Wrapper.convert bridging to the java.util types.
 */
package collect.intlist;

import checks.RangeChecks;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class ImmutableIntList extends AbstractList implements RandomAccess, Serializable, List {
    public final int end;
    public final int[] elements;
    public final int start;

    /**
     * The bounds are stored without checks, and the array is kept by reference, not copied.
     */
    public ImmutableIntList(int start, int end, int[] elements) {
        this.elements = elements;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-Integer argument, null included, gives false without a scan; otherwise a linear
        // scan stops at the first match.
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int found = this.start;
            int endIndex = this.end;
            int index = this.start;
            while (true) {
                if (index < endIndex) {
                    if (this.elements[index] == intValue) {
                        found = index;
                        break;
                    }
                    index++;
                } else {
                    found = -1;
                    break;
                }
            }
            if (found != -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Another ImmutableIntList is compared element by element over both slices, which may
        // start at different offsets of different arrays. Any other object goes to
        // AbstractList.equals.
        if (obj instanceof ImmutableIntList) {
            ImmutableIntList other = (ImmutableIntList) obj;
            int size = this.end - this.start;
            if (other.end - other.start != size) {
                return false;
            }
            int offset = 0;
            while (offset < size) {
                int value = this.elements[this.start + offset];
                int otherIndex = other.start + offset;
                if (value != other.elements[otherIndex]) {
                    return false;
                }
                offset++;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public final Object get(int index) {
        int endIndex = this.end;
        int startIndex = this.start;
        // The index is checked against the slice size and then shifted by start; with start 2,
        // get(0) reads elements[2].
        RangeChecks.checkIndex(index, endIndex - startIndex);
        return Integer.valueOf(this.elements[startIndex + index]);
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode, and an Integer's hash is its value, so this hashes like
        // any List of the same Integers; for [1, 2] it gives (31 + 1) * 31 + 2 = 994.
        int hash = 1;
        for (int index = this.start; index < this.end; index++) {
            hash = (hash * 31) + this.elements[index];
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int found = this.start;
            int endIndex = this.end;
            int index = this.start;
            while (true) {
                if (index < endIndex) {
                    if (this.elements[index] == intValue) {
                        found = index;
                        break;
                    }
                    index++;
                } else {
                    found = -1;
                    break;
                }
            }
            // The array index of the first match becomes a list index by subtracting start:
            // elements {5, 7, 9, 7} with start 1 and end 4 give indexOf(7) = 1 - 1 = 0.
            if (found >= 0) {
                return found - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int found = this.start;
            // Scans backward from end - 1 down to start; in the same example, lastIndexOf(7) finds
            // array index 3 and returns 2.
            int index = this.end - 1;
            while (true) {
                if (index < this.start) {
                    found = -1;
                    break;
                } else if (this.elements[index] == intValue) {
                    found = index;
                    break;
                } else {
                    index--;
                }
            }
            if (found >= 0) {
                return found - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final Stream parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final Object set(int index, Object obj) {
        // A null value fails on unboxing, after the index check but before any write; the old
        // value is returned boxed.
        Integer value = (Integer) obj;
        int endIndex = this.end;
        int startIndex = this.start;
        RangeChecks.checkIndex(index, endIndex - startIndex);
        int[] values = this.elements;
        int position = startIndex + index;
        int previous = values[position];
        // The write goes straight into the shared array, so the caller's array and every subList
        // view over it see the new value.
        values[position] = value;
        return Integer.valueOf(previous);
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterator$Wrapper.convert(desugaredSpliterator());
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final java.util.List subList(int fromIndex, int toIndex) {
        int endIndex = this.end;
        int startIndex = this.start;
        RangeChecks.checkRange(fromIndex, toIndex, endIndex - startIndex);
        // An empty range gives Collections.emptyList rather than an ImmutableIntList, and isEmpty
        // and toString here both assume at least one element.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        // The indices are relative to this view and shifted by start: a view starting at 2 asked
        // for subList(1, 3) covers array indices 3 and 4.
        return new ImmutableIntList(this.start + fromIndex, this.start + toIndex, this.elements);
    }

    @Override
    public final String toString() {
        // The capacity guesses five characters per element.
        StringBuilder sb = new StringBuilder((this.end - this.start) * 5);
        sb.append('[');
        sb.append(this.elements[this.start]);
        for (int index = this.start + 1; index < this.end; index++) {
            sb.append(", ");
            sb.append(this.elements[index]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public final j$.util.stream.Stream desugaredParallelStream() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator desugaredSpliterator() {
        // Covers only elements start to end; the 0 asks for no characteristics beyond the array
        // spliterator's own.
        return Spliterators.spliterator(this.elements, this.start, this.end, 0);
    }

    @Override
    public final j$.util.stream.Stream desugaredStream() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final boolean isEmpty() {
        // Returns false without looking at the bounds.
        return false;
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }
}
