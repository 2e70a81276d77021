/*
 * A single-method interface that turns a list into an arbitrary result object.
 */
package app.version;

import java.util.List;

public interface ListTransform {
    Object apply(List list);
}
