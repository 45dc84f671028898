/*
 * Maps a reminder list response whose data object holds a Schedules array. getSchedules returns
 * that list itself, or null when data is absent.
 */
package com.valvirel.app.smartapi.json;

import java.util.ArrayList;

/**
 * 提醒列表
 */
public class ScheduleList extends JsonBase {
    private Content data;

    public ArrayList<Schedule> getSchedules(){
        return this.data != null ? this.data.getSchedules() : null;
    }

    /**
     * 闹钟信息
     */
    public class Schedule {
        /**
         * The field names match the JSON keys Gson reads, so renaming a field changes which key it
         * is filled from.
         */
        private int ScheduleId;
        private String Text;
        private String Loop;
        private int NextRemindTime;

        public Schedule(int scheduleId, String text, String loop, int nextRemindTime){
            this.ScheduleId = scheduleId;
            this.Text = text;
            this.Loop = loop;
            this.NextRemindTime = nextRemindTime;
        }

        public int getNextRemindTime() {
            return NextRemindTime;
        }

        public int getFinishTime() {
            // Always returns 0; no finish time is read from the response.
            return 0;
        }

        public int getScheduleId() {
            return ScheduleId;
        }

        public String getLoop() {
            return Loop;
        }

        public String getText() {
            return Text;
        }
    }

    /**
     * 接口返回
     */
    private class Content {
        private ArrayList<Schedule> Schedules;

        public int getCount() {
            // Zero for a missing list. getSchedule expects an index from 0 up to, but not
            // including, getCount.
            return this.Schedules != null ? this.Schedules.size() : 0;
        }

        public Schedule getSchedule(int i) {
            return this.Schedules.get(i);
        }

        public ArrayList<Schedule> getSchedules() {
            return this.Schedules;
        }
    }
}
