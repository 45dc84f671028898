/*
 * Maps a response whose data object carries a schedule_id string, alongside JsonBase's error.
 */
package com.valvirel.app.smartapi.json;

public class AddSchedule extends JsonBase {
    private Content data;

    private class Content{
        private String schedule_id;
    }
}
