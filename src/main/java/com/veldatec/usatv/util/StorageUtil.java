/*
 * Reports free space on the data partition in megabytes.
 */
package com.veldatec.usatv.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
	public static double getFreeSpaceMb() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		
		// Casting to double before multiplying keeps large block counts from overflowing int.
		// 1048576 is 1024 × 1024, so 2,097,152 free bytes returns 2.0.
		double availableBytes = (double) stat.getAvailableBlocks() * stat.getBlockSize();
		return availableBytes / 1048576;
	}
}
