package com.necer.enumeration;

/** Stand-in for NCalendar's DateChangeBehavior (com.necer, not served here): what changed the date. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}
