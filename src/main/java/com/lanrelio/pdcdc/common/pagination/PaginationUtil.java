package com.lanrelio.pdcdc.common.pagination;

public class PaginationUtil {

	/**
	 * The page count: totalSize / pageSize rounded up.
	 */
	public static int getMaxPageNumber(int totalSize, int pageSize) {
		return totalSize / pageSize + (totalSize % pageSize == 0 ? 0 : 1);
	}
}
