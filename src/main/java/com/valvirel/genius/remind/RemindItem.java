/*
 * Only state and the public highlighted flag can change after construction. Several getters alias
 * one field: getTitle and getText return text, getRepeatType and getLoop return loop, getContent
 * returns schedule, and getViewType and getState return state.
 */
package com.valvirel.genius.remind;

/**
 * One remind row as RemindService reads it: id, time in seconds, text, loop, the schedule it
 * belongs to and its state. The history list puts its view type (0 header, 1 remind) in the
 * state place.
 */
public class RemindItem {
    private int id;
    private int time;
    private String text;
    private String loop;
    private int schedule;
    private int state;
    /**
     * Public and set from outside; it starts false.
     */
    public boolean highlighted;

    public RemindItem(int id, int time, String text, String loop, int schedule, int state) {
        this.id = id;
        this.time = time;
        this.text = text;
        this.loop = loop;
        this.schedule = schedule;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return text;
    }

    public String getLoop() {
        return loop;
    }

    public String getRepeatType() {
        return loop;
    }

    public int getContent() {
        return schedule;
    }

    public int getState() {
        return state;
    }

    public int getViewType() {
        return state;
    }

    /**
     * Also changes what getViewType returns, since both read the same field.
     */
    public void setState(int state) {
        this.state = state;
    }
}
