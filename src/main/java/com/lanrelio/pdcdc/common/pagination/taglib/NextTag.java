/*
 * Link to the page after the current one, labelled next by default; it can be hidden on the last
 * page.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

public class NextTag extends LinkTag {
	private static final long serialVersionUID = -3809853090682043733L;
	
	private String hideIfLast;

	public String getHideIfLast() {
		return hideIfLast;
	}

	public void setHideIfLast(String hideIfLast) {
		this.hideIfLast = hideIfLast;
	}

	protected boolean isDisplayContent(){
		if(
				("true".equals(hideIfLast) || "yes".equals(hideIfLast))
				&& (getCurrentPageNumber() >= getMaxPageNumber())){
			return false;
		}else{
			return super.isDisplayContent();
		}
	}
	
	protected int getTargetPage(){
		int nextPageNumber = getCurrentPageNumber() + 1;
		int maxPageNumber = getMaxPageNumber();
		// The target is capped at the last page: on page 5 of 5 it is 5, and on page 3 of 5 it is
		// 4.
		return nextPageNumber > maxPageNumber? maxPageNumber:nextPageNumber;
	}

	protected  String getDefaultLabel(){
		return "next";
	}

}
