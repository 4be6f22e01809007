/*
 * One notification entry paired with its extra data; either may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaNotifyListData(
  val notify: HomeMediaNotifyListData?,
  val extra: MediaNotifyListExtraBean?
)
