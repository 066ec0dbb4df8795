package com.lormemex.dftb.zhuli;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Calendar reminders.
 */
public class CalendarUtil {
    /**
     * Adds an event (the url as its description, from begin to begin + duration, in ms) to the
     * first calendar, with an alert when it begins. False when there is no calendar or the calendar
     * refuses it.
     */
    public static boolean addEvent(Activity activity, String title, String url, long begin, long duration) {
        // The calendar is the first row the provider returns, with no filter on account or
        // visibility.
        ContentResolver resolver = activity.getContentResolver();
        try {
            Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null);
            if (cursor == null) {
                return false;
            }
            // -1 stays when the query returns no rows, and the method then gives false.
            long calendarId = -1;
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
            cursor.close();
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, url);
            event.put(CalendarContract.Events.DTSTART, begin);
            // The end is begin plus duration in ms, so begin 1,000,000 with duration 3,600,000
            // ends one hour later at 4,600,000.
            event.put(CalendarContract.Events.DTEND, begin + duration);
            // The provider refuses an event insert without a time zone, so the device's zone is
            // given.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The reminder is tied to the event's row id, read from the end of the returned URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // Zero minutes means the alert fires when the event begins.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // When only this insert fails, the event stays in the calendar without its reminder,
            // yet the method gives false.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            // no calendar provider, or no permission
            e.printStackTrace();
            return false;
        }
    }
}
