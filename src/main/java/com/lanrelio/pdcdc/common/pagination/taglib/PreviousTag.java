/*
 * Link to the page before the current one, labelled previous by default; it can be hidden on the
 * first page.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

public class PreviousTag extends LinkTag {
	private static final long serialVersionUID = -2473448944902131687L;
	private String hideIfFirst;

	public String getHideIfFirst() {
		return hideIfFirst;
	}

	public void setHideIfFirst(String hideIfFirst) {
		this.hideIfFirst = hideIfFirst;
	}

	protected int getTargetPage(){
		int previousPageNumber = getCurrentPageNumber() -1;
		// The target never drops below 1: on page 1 it stays 1, and on page 4 it is 3.
		return previousPageNumber < 1 ? 1 : previousPageNumber; 
	}
	
	protected  String getDefaultLabel(){
		return "previous";
	}
	
	protected boolean isDisplayContent(){
		if(("true".equals(hideIfFirst) || "yes".equals(hideIfFirst))
				&& (getCurrentPageNumber() <= 1)){
			return false;
		}else{
			return super.isDisplayContent();
		}		
	}

}
