/*
 * Loads the lottery event list after user sync, parsing the data as a list of Event and wrapping
 * it in Events, then attaching the currency symbol.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class EventsAction extends AbsCurrencyAction<Events> {

    public static final String TAG = "EventsAction";
    private static final Type TYPE = (new TypeToken<List<Event>>() {}).getType();

    public EventsAction() {
        super(TAG, TYPE, "/api/v1/lottery");
    }

    @Override
    protected Events parseData(String json) throws Exception {
        List<Event> arr = (List<Event>) super.parseData(json);
        Events ret = new Events(arr);
        if (ret.isEmpty()) {
            // An empty list is reported as an API error carrying NO_AVAILABLE_DATA, so callers
            // never receive an empty Events.
            throw new ApiException("Error code : " + RespCode.NO_AVAILABLE_DATA, RespCode.NO_AVAILABLE_DATA);
        }
        return ret;
    }
}
