/*
 * Groups the ad entries with one showTime value for the whole set.
 */
package com.km.kmbaselib.business.bean

import java.util.ArrayList

data class AdConfigBean(var data:ArrayList<AdBean>,var showTime:String?)
