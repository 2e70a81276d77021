/*
 * Permission request contract whose result maps each permission name to whether it was granted.
 * createIntent puts the names into a request intent. getSynchronousResult answers without a launch
 * when the array is empty or every permission is already held, and returns null otherwise.
 * parseResult reads the returned names and grant codes and pairs them by position.
 */
package app.result;

import android.content.Intent;

import androidx.activity.j_2;

import app.movie.Checks;

import compat.ResourceCompat;

import coroutines.FlowUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import maps.CollectionUtils;
import collections.ArrayUtils;
import collections.CollectionUtils2;
import collections.EmptyMaps;

public final class RequestMultiplePermissions extends ActivityResultContract {

    @Override
    public final Intent createIntent(j_2 context, Object input) {
        String[] input1 = (String[]) input;
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(input1, "input");
        // The requested permissions travel as a string array extra under a fixed key, the same key
        // parseResult reads back.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input1);
        Checks.checkExpressionNotNull(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final ResultHolder getSynchronousResult(j_2 context, Object input) {
        String[] permissions = (String[]) input;
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(permissions, "input");
        // An empty request is answered at once with an empty map, so nothing is launched.
        if (permissions.length == 0) {
            return new ResultHolder(EmptyMaps.EMPTY);
        }
        boolean z = true;
        // A single permission not yet granted (any code other than 0) stops the scan, and the null
        // result means a real request is needed.
        for (String str : permissions) {
            if (ResourceCompat.checkSelfPermission(context, str) != 0) {
                z = false;
                break;
            }
        }
        if (!z) {
            return null;
        }
        int mapCapacity = FlowUtils.mapCapacity(permissions.length);
        // The capacity is at least 16, so with three names the map starts at 16 and holds a=true,
        // b=true, c=true in input order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity >= 16 ? mapCapacity : 16);
        for (String str2 : permissions) {
            linkedHashMap.put(str2, true);
        }
        return new ResultHolder(linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Only result code -1 with a non-null intent is read; a canceled or empty result gives an
        // empty map.
        if (resultCode != -1 || intent == null) {
            return EmptyMaps.EMPTY;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return EmptyMaps.EMPTY;
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        // Grant code 0 becomes true and any other code false, in the same order as the codes.
        for (int i : intArrayExtra) {
            arrayList.add(i == 0);
        }
        // Names and booleans are paired by position, so names a and b with codes 0 and -1 give
        // a=true and b=false.
        return CollectionUtils.toMap(CollectionUtils2.zip(ArrayUtils.asList(stringArrayExtra), arrayList));
    }
}
