package com.evriro.juzhenmeiti.widget.area_picker;

/**
 * How many levels the picker lets the user drill into.
 */
public enum AreaType {
  /** 地区级别： 三级 */
  AREA_SSQ,
  /** 地区级别： 两级 */
  AREA_SS,
  /** 地区级别： 一级 */
  AREA_S
}
