/*
 * Holds a list of schedule items that the caller supplies.
 */
package com.valvirel.genius.remind;

import java.util.ArrayList;

public class ScheduleList {
    private ArrayList<ScheduleItem> items;

    public ScheduleList(ArrayList<ScheduleItem> items) {
        // Keeps the caller's list itself, so the caller's later edits show here.
        this.items = items;
    }
}
