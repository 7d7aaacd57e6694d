/*
 * One method, downLoad, that performs a download and returns its ResultData.
 */
package com.brilerio.util.download.inter;

import com.brilerio.util.download.entity.ResultData;

public interface DownLoaderable {

	ResultData downLoad();
}
