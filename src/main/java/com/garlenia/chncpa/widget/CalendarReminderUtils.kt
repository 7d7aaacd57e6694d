/*
 * Writes show reminders into the device calendar through the CalendarContract provider, using one
 * local calendar account that it creates when first needed. addCalendarEvent gets that calendar's
 * id from checkAndAddCalendarAccount, which queries for the account and inserts it if absent. It
 * then inserts the event and an alert reminder tied to the new event's id. deleteCalendarDBEvent
 * and checkCalendarDBEvent instead scan every non-deleted event on the device and match by exact
 * start time and title. All provider calls run synchronously on the caller's thread and need the
 * app's calendar permissions.
 */
package com.garlenia.chncpa.widget

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.provider.CalendarContract

import java.util.Calendar
import java.util.TimeZone

/**
 * The private constructor leaves the lazily created companion instance as the only object, and the
 * methods route their internal calls through it.
 */
class CalendarReminderUtils private constructor() {

    companion object {

        const val TAG = "CalendarReminderUtils"

        private const val CALENDARS_NAME = "showcalendar"
        private const val CALENDARS_ACCOUNT_NAME = "reminder@calendar.example"
        private const val CALENDARS_DISPLAY_NAME = "演出日历"

        /**
         * JvmName makes the Java getter instance(), so it does not clash with the explicit
         * getInstance() below.
         */
        @get:JvmName("instance")
        val instance: CalendarReminderUtils by lazy {
            CalendarReminderUtils()
        }

        fun getInstance(): CalendarReminderUtils = instance
    }

    private var PROJECTION_ID_INDEX: Int = 0

    /**
     * Column order must match the index constants below; checkCalendarAccount looks the id column
     * up by name instead.
     */
    @Suppress("MemberVisibilityCanPrivate")
    val EVENT_PROJECTION = arrayOf(
        CalendarContract.Calendars._ID,                           // 0
        CalendarContract.Calendars.ACCOUNT_NAME,                  // 1
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,         // 2
        CalendarContract.Calendars.OWNER_ACCOUNT,                 // 3
    )

    private val PROJECTION_ACCOUNT_NAME_INDEX: Int = 1
    private val PROJECTION_DISPLAY_NAME_INDEX: Int = 2
    private val PROJECTION_OWNER_ACCOUNT_INDEX: Int = 3

    /**
     * Creates the local calendar and returns its row id, or -1 when the provider returns no URI.
     */
    private fun addCalendarAccount(app: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        // Inserting a calendar requires acting as a sync adapter, with the account name and type
        // repeated as query parameters; without them the provider rejects the insert.
        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        calendarUri =
            calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(
                    CalendarContract.Calendars.ACCOUNT_TYPE,
                    CalendarContract.ACCOUNT_TYPE_LOCAL
                ).build()
        val result = app.contentResolver.insert(calendarUri, value)
        return if (result == null) -1L else ContentUris.parseId(result)
    }

    @SuppressLint("Recycle")
    private fun checkCalendarAccount(app: Context): Int {
        // Matches on account name, local account type and owner, the same three values that
        // addCalendarAccount writes, so the account it creates is found here.
        val cursor =
            app.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                EVENT_PROJECTION, "((" + CalendarContract.Calendars.ACCOUNT_NAME +
                        " = ?) AND (" + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?) AND (" + CalendarContract.Calendars.OWNER_ACCOUNT +
                        " = ?))", arrayOf(CALENDARS_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL, CALENDARS_ACCOUNT_NAME), null
            )

        // Returns the first match's _ID; a null cursor or zero rows both give -1.
        cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                return it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
            }
        } ?: return -1

        return -1
    }

    /**
     * After a successful insert, the id is read back with a fresh query rather than taken from the
     * insert result, so both branches return the provider's _ID as an Int.
     */
    private fun checkAndAddCalendarAccount(app: Context): Int {
        var oldId = instance.checkCalendarAccount(app)
        if (oldId >= 0) {
            return oldId
        } else {
            val addId = instance.addCalendarAccount(app)
            return if (addId >= 0) {
                oldId = instance.checkCalendarAccount(app)
                oldId
            } else {
                -1
            }
        }
    }

    /**
     * reminderTime and endTime are epoch milliseconds stored as the event's DTSTART and DTEND;
     * previousDate is how many days before the start the alert fires.
     */
    fun addCalendarEvent(
        app: Context,
        title: String?,
        description: String?,
        reminderTime: Long,
        endTime: Long,
        previousDate: Int
    ) {
        val calId = instance.checkAndAddCalendarAccount(app)
        // No calendar could be found or created, so nothing is written and the caller gets no
        // signal.
        if (calId < 0) {
            return
        }

        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = reminderTime

        val endCal = Calendar.getInstance()
        endCal.timeInMillis = endTime

        val c = mCalendar.time.time
        mCalendar.timeInMillis = c
        val ec = endCal.time.time
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        event.put(CalendarContract.Events.DTSTART, c) //  start time
        event.put(CalendarContract.Events.DTEND, ec) //  end time
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        // A provider exception or a null URI ends the call here, so no reminder row is written for
        // a failed event.
        val newEvent = try {
            app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
        } catch (e: Exception) {
            null
        } ?: // 添加日历事件失败直接返回
        return
        val values = ContentValues()
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        // Converts days to minutes before the start: previousDate 1 gives 1440, and 0 gives an
        // alert at the start time.
        values.put(
            CalendarContract.Reminders.MINUTES,
            previousDate * 24 * 60
        ) // minutes is previous date
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )

        app.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }

    /**
     * 删除开始时间和标题都匹配的日历事件
     */
    @SuppressLint("Recycle")
    fun deleteCalendarDBEvent(app: Context, startTime: Long, title: String) {
        // Queries all non-deleted events in every calendar on the device, not only this app's
        // calendar, with all columns.
        val eventCursor:Cursor? = app.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            " (deleted != 1)",
            null,
            null
        )
        eventCursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                //遍历所有事件，找到title跟需要查询的title一样的项
                while (!it.isAfterLast) {
                    val dtstart = it.getLong(it.getColumnIndex(CalendarContract.Events.DTSTART))
                    val eventTitle = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    // A match needs the exact millisecond start and an equal title; a null event
                    // title never matches. Every match is deleted, because the loop continues
                    // after a delete.
                    if (startTime == dtstart && title == eventTitle) {
                        //取得该事件的id
                        val id = it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                        val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id.toLong())
                        val rows = app.contentResolver.delete(deleteUri, null, null)
                        if (rows == -1) {
                            break
                        }
                    }
                    it.moveToNext()
                }
            }
        }
    }

    @SuppressLint("Recycle")
    fun checkCalendarDBEvent(app: Context, startTime: Long, title: String): Boolean {
        // Same scan as deleteCalendarDBEvent, but it returns true at the first matching event; no
        // rows or a null cursor give false.
        val eventCursor: Cursor? = app.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            " (deleted != 1)",
            null,
            null
        )
        eventCursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                //遍历所有事件，找到title跟需要查询的title一样的项
                while (!it.isAfterLast) {
                    val dtStart = it.getLong(it.getColumnIndex(CalendarContract.Events.DTSTART))
                    val eventTitle = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    if (startTime == dtStart && title == eventTitle) {
                        return true
                    }
                    it.moveToNext()
                }

            }
        }
        return false
    }
}
