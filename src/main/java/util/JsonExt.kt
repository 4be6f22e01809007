package util

import com.evriro.juzhenmeiti.utils.JsonUtils

/** The bean this JSON text stands for, or null for empty or unreadable text. */
fun <T> String?.toBean(cls: Class<T>): T? = JsonUtils.fromJson(this, cls)

/** This object as JSON text. */
fun Any?.toJson(): String = JsonUtils.toJson(this)
