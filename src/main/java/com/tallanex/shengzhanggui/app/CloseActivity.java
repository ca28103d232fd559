/*
 * Keeps a static list of registered activities so they can all be finished at once; close drains
 * the list from the front and finishes each activity that is not already finishing.
 */
package com.tallanex.shengzhanggui.app;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedList;

public class CloseActivity {
    static LinkedList<Activity> link = new LinkedList<Activity>();
    public static void add(Activity ac){
        link.add(ac);
    }
    public static void remove(Activity ac){
        link.remove(ac);
    }
    public static void close(Context ac){
        while (link.size() != 0) {
            Activity activity = link.poll();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
