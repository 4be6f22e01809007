/*
 * Mirrors the fields of a web app manifest, all nullable, including lists of icons and related
 * apps.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class WebManifestBean(
  val `$schema`: String?,
  val name: String?,
  val short_name: String?,
  val display: String?,
  val start_url: String?,
  val thema_color: String?,
  val background_color: String?,
  val description: String?,
  val icons: ArrayList<IconsBean>?,
  val related_applications: ArrayList<RelatedBean>?
)
