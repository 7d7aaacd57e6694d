/*
 * One recommendation header entry linking an image and id to a music package.
 */
package com.km.kmbaselib.business.bean

data class RecommendHeadBean(
  var positionType: String,
  var imageUrl: String,
  var dataId: String,
  var musicPackageModel: MusicPackageModel
)
