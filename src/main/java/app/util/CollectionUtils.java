/*
 * Copies every item of a sequence into an ArrayList, then picks the result by size: zero items
 * give EmptyList.INSTANCE, one item gives x2_2.u applied to it, and two or more return the
 * ArrayList itself. An endless sequence never returns.
 */
package app.util;

import com.google.android.gms.internal.play_billing.x2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class CollectionUtils extends CrashlyticsBase {

    public static final List toSafeList(ItemSequence sequence) {
        List list = new ArrayList();
        Iterator iterator = sequence.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            list.add(item);
        }

        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            } else {
                return x2_2.u(list.get(0));
            }
        } else {
            return EmptyList.INSTANCE;
        }
    }
}
