/*
 * Link to page 1, labelled first by default.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

public class FirstTag extends LinkTag {
	private static final long serialVersionUID = 3560301151511778129L;

	protected int getTargetPage(){
		return 1;
	}

	protected String getDefaultLabel(){
		return "first";
	}
}
