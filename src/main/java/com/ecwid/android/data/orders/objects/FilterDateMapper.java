/*
 * Turns a stored order date filter into a FilterDate that holds the filter and a from/to pair of
 * dates. The stored type name picks the filter. CUSTOM_RANGE takes both bounds from the entity's
 * stored instants, and each other listed filter computes its bounds from Clock, relative to the
 * current moment. The start and the end are worked out in two separate switches, and either one
 * may come back null.
 */
package com.ecwid.android.data.orders.objects;

import com.ecwid.android.data.orders.filters.FilterOrdersFilterDateEntity;

import dates.Clock;

import io.realm.kotlin.types.RealmInstant;

import java.util.Calendar;
import java.util.Date;


import dates.DateConverter;

public final class FilterDateMapper {
   /**
    * Never returns null. A null or unmatched type still yields a TODAY filter with today's
    * computed bounds.
    */
   public static final FilterDate toFilterDate(FilterOrdersFilterDateEntity entity) {
      String typeName = entity.getType();
      Date toDate = null;
      OrdersDateFilter filter;
      if (typeName == null) {
         filter = OrdersDateFilter.TODAY;
      } else {
         // A stored type that no longer matches any filter falls back to TODAY
         Object result;
         // valueOf throws IllegalArgumentException for a name that matches no constant, and
         // catching Throwable turns that, or any other failure, into null.
         try {
            result = OrdersDateFilter.valueOf(typeName);
         } catch (Throwable e) {
            result = null;
         }

         filter = (OrdersDateFilter) result;
         if (filter == null) {
            filter = OrdersDateFilter.TODAY;
         }
      }

      Date fromDate;
      // A missing stored instant leaves that bound null instead of falling back to a computed
      // date, so a custom range can be open on either side.
      if (filter == OrdersDateFilter.CUSTOM_RANGE) {
         RealmInstant fromInstant = entity.getFrom();
         if (fromInstant != null) {
            fromDate = DateConverter.toDate(fromInstant);
         } else {
            fromDate = null;
         }
      } else {
         switch (filter) {
            case TODAY:
               fromDate = Clock.startOfToday();
               break;
            case YESTERDAY:
               fromDate = Clock.startOfDayOffset(-1);
               break;
            // Each offset is one less than the count in the filter's name (-6 for seven, -29 for
            // thirty), because the end for both filters is endOfToday and today fills the last
            // day.
            case LAST_SEVEN_DAYS:
               fromDate = Clock.startOfDayOffset(-6);
               break;
            case LAST_THIRTY_DAYS:
               fromDate = Clock.startOfDayOffset(-29);
               break;
            case CURRENT_MONTH:
               fromDate = Clock.startOfField(5, 1);
               break;
            case TOMORROW:
               // The start of tomorrow; 31 December plus one day gives 1 January.
               fromDate = Clock.startOfDayOffset(1);
               break;
            // The upcoming-day filters start at the beginning of today, so today falls inside the
            // window along with the days after it.
            case NEXT_THREE_DAYS:
               fromDate = Clock.startOfToday();
               break;
            case NEXT_SEVEN_DAYS:
               fromDate = Clock.startOfToday();
               break;
            // Any constant not listed here gets a null start. CUSTOM_RANGE never reaches this
            // default, because the if above handles it.
            default:
               fromDate = null;
               break;
         }
      }

      if (filter == OrdersDateFilter.CUSTOM_RANGE) {
         RealmInstant toInstant = entity.getTo();
         if (toInstant != null) {
            toDate = DateConverter.toDate(toInstant);
         }
      } else {
         switch (filter) {
            case TODAY:
               toDate = Clock.endOfToday();
               break;
            case YESTERDAY:
               // Calendar.getInstance uses the default time zone and locale. Field 6 is
               // Calendar.DAY_OF_YEAR, so the add steps back one day and rolls over month and year
               // boundaries (1 March becomes the last day of February). The calendar then goes
               // through Clock.normalizeCalendar before it is read.
               Calendar calendar = Calendar.getInstance();
               calendar.setTime(Clock.currentDate());
               calendar.add(6, -1);
               Clock.normalizeCalendar(calendar);
               toDate = calendar.getTime();
               break;
            case LAST_SEVEN_DAYS:
               toDate = Clock.endOfToday();
               break;
            case LAST_THIRTY_DAYS:
               toDate = Clock.endOfToday();
               break;
            case CURRENT_MONTH:
               toDate = Clock.endOfToday();
               break;
            case TOMORROW:
               toDate = Clock.endOfDayOffset(1);
               break;
            // Here the end offset equals the count in the filter's name while the start stays at
            // today. The past-looking filters work the other way, with a start offset one less
            // than their count.
            case NEXT_THREE_DAYS:
               toDate = Clock.endOfDayOffset(3);
               break;
            case NEXT_SEVEN_DAYS:
               toDate = Clock.endOfDayOffset(7);
               break;
            default:
               break;
         }
      }

      // Both dates can be null here, for a CUSTOM_RANGE with no stored instants or for an unlisted
      // filter.
      return new FilterDate(filter, fromDate, toDate);
   }
}
