/*
 * Wraps a status flag and an Event list, read reflectively from JSON keys named status and data.
 */
package ma.snrt.oussoud.api.model;

import java.util.ArrayList;

import ma.snrt.oussoud.model.Event;

public class EventResponse {
    private boolean status;

    private ArrayList<Event> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Event> getData() {
        return data;
    }
}
