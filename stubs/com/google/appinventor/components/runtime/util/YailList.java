// Stand-in of the App Inventor runtime (no registry serves it): the list type of the blocks.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayList of just the items here; App Inventor's YailList is a Kawa pair list that starts
 * with a header symbol.
 */
public class YailList extends ArrayList<Object> {
    public static YailList makeList(List<?> items) {
        YailList list = new YailList();
        list.addAll(items);
        return list;
    }
}
