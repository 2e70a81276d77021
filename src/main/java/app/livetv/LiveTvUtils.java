/*
 * Groups static helpers that share no state and may be called in any order. measureView turns a
 * view's layout params, current size and optional padding into a MeasuredSize, holding
 * WRAP_CONTENT or a FixedSize for each axis. The remaining helpers are small wrappers for string
 * building, map filling and seeded hashing, plus lookups in a registry, a store and a fragment,
 * each followed by a Checks call.
 */
package app.livetv;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.size.FixedSize;
import app.size.MeasureRequest;
import app.size.MeasuredSize;
import app.size.SizeConstants;

import app.markup.ElementType;

import java.util.HashMap;
import java.util.List;

import app.movie.Checks;

import app.factories.InstanceFactory;

import app.types.TypeRef;

import app.injection.InjectionContext;

import app.registry.Binding;
import app.registry.Registry;

import app.keys.Key;

import org.xml.sax.Attributes;

import app.store.BoolStore;

import app.messaging.Messenger;

import app.flow.FlowUtils;

public abstract class LiveTvUtils {
    /**
     * Resolves the size of the request's view from its layout params, falling back to its
     * current size; returns null when either dimension cannot be resolved.
     */
    public static MeasuredSize measureView(MeasureRequest measureRequest) {
        ViewGroup.LayoutParams layoutParams = measureRequest.view.getLayoutParams();
        // When the view has no layout params, height defaults to -1
        // (ViewGroup.LayoutParams.MATCH_PARENT), which falls through to the current height; width
        // does the same.
        int i3 = -1;
        int i2;
        if (layoutParams != null) {
            i2 = layoutParams.width;
        } else {
            i2 = -1;
        }
        View view = measureRequest.view;
        int viewWidth = view.getWidth();
        int i = 0;
        boolean includePadding = measureRequest.includePadding;
        int width2;
        // With includePadding, the horizontal padding is subtracted from both the layout width and
        // the current width; otherwise nothing is subtracted.
        if (includePadding) {
            int paddingLeft = view.getPaddingLeft();
            width2 = view.getPaddingRight() + paddingLeft;
        } else {
            width2 = 0;
        }
        FlowUtils wrapContent = SizeConstants.WRAP_CONTENT;
        FlowUtils flowUtils;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and is kept with no padding applied. Otherwise
        // the layout width wins if it is positive after padding: 300 with padding 10 + 10 gives
        // FixedSize(280). MATCH_PARENT (-1) gives -21 and falls back to the current width, so 500
        // becomes 480. A view not yet laid out (width 0) gives null.
        if (i2 == -2) {
            flowUtils = wrapContent;
        } else {
            int width = i2 - width2;
            if (width > 0) {
                flowUtils = new FixedSize(width);
            } else {
                int insetWidth = viewWidth - width2;
                if (insetWidth > 0) {
                    flowUtils = new FixedSize(insetWidth);
                } else {
                    flowUtils = null;
                }
            }
        }
        // A null width returns before the height is read; the height then goes through the same
        // three steps using top and bottom padding.
        if (flowUtils == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 != null) {
            i3 = layoutParams2.height;
        }
        int viewHeight = view.getHeight();
        if (includePadding) {
            int paddingTop = view.getPaddingTop();
            i = view.getPaddingBottom() + paddingTop;
        }
        FlowUtils flowUtils3 = wrapContent;
        if (i3 != -2) {
            int height = i3 - i;
            if (height > 0) {
                flowUtils3 = new FixedSize(height);
            } else {
                int insetHeight = viewHeight - i;
                if (insetHeight > 0) {
                    flowUtils3 = new FixedSize(insetHeight);
                } else {
                    flowUtils3 = null;
                }
            }
        }
        if (flowUtils3 == null) {
            return null;
        }
        return new MeasuredSize(flowUtils, flowUtils3);
    }

    public static int parseElementIndex(Attributes attributes, int i) {
        return ElementType.fromString(attributes.getLocalName(i)).ordinal();
    }

    public static CreationExtras getCreationExtras(Fragment fragment, String str) {
        // The extras come from the object returned by fragment.R(); str is only the label handed
        // to the null check.
        CreationExtras defaultViewModelCreationExtras = fragment.R().getDefaultViewModelCreationExtras();
        Checks.checkNotNullExpressionValue(defaultViewModelCreationExtras, str);
        return defaultViewModelCreationExtras;
    }

    public static Object resolveInstance(InjectionContext injectionContext, TypeRef typeRef, org.kodein.type.c_2 typeToken, int i) {
        // The type reference is bound on the context first. Then a new InstanceFactory is built
        // for the token and int on every call and invoked, so nothing is cached here.
        injectionContext.bind(typeRef);
        return new InstanceFactory(typeToken, i).invoke();
    }

    public static String appendViewText(RecyclerView recyclerView, StringBuilder sb) {
        // Appends the value of recyclerView.B() to the caller's builder and returns the builder's
        // whole text, not just the appended part.
        sb.append(recyclerView.B());
        return sb.toString();
    }

    public static String concatInt(String str, int i) {
        // These concat and builder helpers rely on StringBuilder's append overloads, so a null
        // Object or Class argument appends the text null.
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatClass(String str, Class cls) {
        return new StringBuilder(str).append(cls).toString();
    }

    public static String concatObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendStringChar(StringBuilder sb, String str, char c2) {
        sb.append(str);
        sb.append(c2);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean z, char c2) {
        sb.append(z);
        sb.append(c2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderIntSuffix(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderLongSuffix(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static Binding getRequiredBinding(Registry registry, Key key, String str, Key key2, String str2) {
        Binding binding = registry.get(key);
        // binding and key2 are only checked under the labels str and str2; key2 is never used for
        // a lookup.
        Checks.checkNotNullParameter(binding, str);
        Checks.checkNotNullParameter(key2, str2);
        return binding;
    }

    public static void noop() {
    }

    public static void putFourEntries(int i, HashMap map, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        // The value comes before its key only for the first pair. A repeated key keeps its last
        // put, so if str equals str4, the map stores i4.
        map.put(str, Integer.valueOf(i));
        map.put(str2, Integer.valueOf(i2));
        map.put(str3, Integer.valueOf(i3));
        map.put(str4, Integer.valueOf(i4));
    }

    public static void sendFormattedMessage(String str, String str2, String str3) {
        // str3 goes to Messenger.send as the first argument, and the concatenation of str and str2
        // goes as the second.
        Messenger.send(str3, new StringBuilder(str).append(str2).toString());
    }

    public static boolean getRequiredBoolean(BoolStore boolStore, int i, String str) {
        Boolean bool = boolStore.get(i);
        // Unboxing a null Boolean would throw NullPointerException, so the check runs before
        // booleanValue.
        Checks.checkNotNullExpressionValue(bool, str);
        return bool.booleanValue();
    }

    public static int hashStringWithSeed(String str, int i, int i2) {
        // Int arithmetic wraps on overflow. For example, "a" (hash 97) with i = 1 and i2 = 31
        // gives (97 + 1) * 31 = 3038.
        return (str.hashCode() + i) * i2;
    }

    public static int hashListWithSeed(List list, int i, int i2) {
        // Uses the same formula on List.hashCode. An empty list hashes to 1, so i = 0 and i2 = 31
        // give 31.
        return (list.hashCode() + i) * i2;
    }
}
