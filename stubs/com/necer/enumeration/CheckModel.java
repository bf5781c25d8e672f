package com.necer.enumeration;

/** Stand-in for NCalendar's CheckModel (com.necer, not served here). */
public enum CheckModel {
    /** 单选，翻页时默认选中 */
    SINGLE_DEFAULT_CHECKED,
    /** 单选，翻页时不选中 */
    SINGLE_DEFAULT_UNCHECKED
}
