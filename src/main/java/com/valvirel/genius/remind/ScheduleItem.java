/*
 * Holds the seven schedule columns in constructor order; user_id is not kept. There are no
 * accessors, so no code outside this class can read the values back.
 */
package com.valvirel.genius.remind;

/**
 * One schedule row in RemindService's cursor order.
 */
public class ScheduleItem {
    private int scheduleId;
    private int serverScheduleId;
    private String loop;
    private String text;
    private int scheduleTime;
    private int finishedTime;
    private int status;

    public ScheduleItem(int scheduleId, int serverScheduleId, String loop, String text, int scheduleTime,
                        int finishedTime, int status) {
        this.scheduleId = scheduleId;
        this.serverScheduleId = serverScheduleId;
        this.loop = loop;
        this.text = text;
        this.scheduleTime = scheduleTime;
        this.finishedTime = finishedTime;
        this.status = status;
    }
}
