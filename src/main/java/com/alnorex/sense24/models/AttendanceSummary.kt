/*
 * Monthly attendance tallies keyed by month and year; the constructor sets every count to zero and
 * blanks the text fields, so a new instance reads as empty.
 */
package com.alnorex.sense24.models

class AttendanceSummary {

    var Month: Int
    var Year: Int
    var MonthDays: Int?
    var Present: Int?
    var Absent: Int?
    var Leave: Int?
    var Holidays: Int?
    var Sundays: Int?
    var LastUpdated: String
    var tsLastUpdated: Long?
    var MonthYear: String?

    constructor(){
        Month = 0
        Year = 0
        MonthDays = 0
        Present = 0
        Absent = 0
        Leave = 0
        Holidays = 0
        Sundays = 0
        LastUpdated = ""
        tsLastUpdated = 0
        MonthYear = ""
    }
}
