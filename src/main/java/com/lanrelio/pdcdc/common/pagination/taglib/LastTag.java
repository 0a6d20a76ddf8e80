/*
 * Link to the last page, labelled last by default.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

public class LastTag extends LinkTag {
	private static final long serialVersionUID = 5861219979734054385L;

	protected int getTargetPage(){
		return getMaxPageNumber();
	}

	protected String getDefaultLabel(){
		return "last";
	}
	
}
