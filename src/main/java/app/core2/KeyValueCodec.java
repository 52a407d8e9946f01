/*
 * Converts between a map and a text form of "key,value" pairs joined by semicolons. parseMap
 * splits on ';' and then on ',' and keeps only the pieces that split into exactly two parts;
 * joinMap writes each entry back in the same form.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

public final class KeyValueCodec {

    @JvmStatic
    public static final HashMap parseMap(String str) {
        if (str == null) {
            str = "";
        }
        List parts = StringsKt.split(str, new String[]{";"}, false, 0);
        ArrayList arrayList = new ArrayList(parts.size());
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            arrayList.add(StringsKt.split((String) it.next(), new String[]{","}, false, 0));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Pieces with no comma or more than one are dropped, so "a,1;b;c,2,3" yields only
            // {a=1}, and null or empty input gives an empty map; a repeated key keeps its last
            // value.
            if (((List) next).size() == 2) {
                arrayList2.add(next);
            }
        }
        HashMap hashMap = new HashMap();
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            List list = (List) it3.next();
            hashMap.put(list.get(0), list.get(1));
        }
        return hashMap;
    }

    @JvmStatic
    public static final <K, V> String joinMap(Map<K, ? extends V> map) {
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            // Keys and values are written as-is, so a round trip through parseMap holds only when
            // they contain neither ',' nor ';'; null or empty input gives "".
            arrayList.add(entry.getKey() + "," + entry.getValue());
        }
        return String.join(";", arrayList);
    }
}
