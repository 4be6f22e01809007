/*
 * Enumerates the field combinations a date picker can be set to; the constants carry no data or
 * behaviour.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

/**
 * Which fields a date picker shows: Y year, M month, D day, H hour, M minute, S second; TYPE_ALL
 * shows all of them, TYPE_HM and TYPE_HMS the time only.
 */
public enum DateType {
    TYPE_ALL,
    TYPE_Y,
    TYPE_YM,
    TYPE_YMD,
    TYPE_YMDH,
    TYPE_YMDHM,
    TYPE_YMDHMS,
    TYPE_HM,
    TYPE_HMS
}
