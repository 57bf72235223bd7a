package com.zalrivo.jawy.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities so that the app can close all of them at once before it exits.
 */
public class ActivityUtils {

    private static Stack<Activity> activities = new Stack<>();

    public static void add(Activity activity) {
        activities.push(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity still on the stack, the newest first, and empties it.
     */
    public static void finish() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }
}
