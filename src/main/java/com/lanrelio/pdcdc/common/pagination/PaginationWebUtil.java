package com.lanrelio.pdcdc.common.pagination;

import java.util.Map;

public class PaginationWebUtil {

	/**
	 * Removes the pager's own controls, which the tags post beside pageNumber and pageSize.
	 */
	public static void removeInternalParameters(Map parameterMap) {
		parameterMap.remove("temppageNumber");
		parameterMap.remove("temppageSize");
		parameterMap.remove("pageGoSubmit");
		parameterMap.remove("pageGoSubmit.x");
		parameterMap.remove("pageGoSubmit.y");
	}
}
