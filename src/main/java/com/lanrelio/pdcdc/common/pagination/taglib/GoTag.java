/*
 * Renders a page number text box and a button that jumps to the typed page, optionally followed by
 * a slash and the last page number. The button calls goToPage from the page script with the
 * enclosing form. That form is named after the pageId that PageTag stored.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public class GoTag extends BaseLabelTag {
	private static final long serialVersionUID = -6859601765751038977L;
	private String showTotalNumber;

	public String getShowTotalNumber() {
		return showTotalNumber;
	}

	public void setShowTotalNumber(String showTotalNumber) {
		this.showTotalNumber = showTotalNumber;
	}

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException{
		print(getInputText());
		// Only the exact strings true or yes turn this on; for example, TRUE leaves it off.
		if(isShowTotalNumber()){
			print("/");
			print((String)pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.maxPageNumber"));
		}
		print(getSubmitButton());
		return SKIP_BODY;
	}
	
	/**
	 * The box starts at the current page and is named temppageNumber, the name goToPage reads.
	 * Pressing a key calls MyKeyPress, which the script from JavascriptTag defines.
	 */
	private String getInputText(){
		StringBuffer sb = new StringBuffer();
		sb.append("<input type=\"text\" ")
			.append("name=\"").append("temp").append("pageNumber").append("\" ")
			.append("value=\"").append(getCurrentPageNumber()).append("\" ")
			.append("size=\"1\" ")
			.append("onkeypress=\"MyKeyPress()\"")
			.append("/>");
		return sb.toString();
	}
	
	private String getSubmitButton(){
		StringBuffer sb = new StringBuffer();
		
		// An image URL takes precedence over any label. Without either, the button shows go.
		if(getImage() != null){
			sb.append("<input type=\"image\" name=\"").append("pageGoSubmit").append("\" src=\"");
			sb.append(getImage());
			sb.append("\" ");
		}else{
			sb.append("<input type=\"submit\" name=\"").append("pageGoSubmit").append("\" value=\"");
			if(getLabel() == null){
				sb.append(getDefaultLabel());
			}else{
				sb.append(getLabel());
			}
			sb.append("\" ");
		}
		
		// With pageId user this writes onclick="return goToPage(userForm)".
		sb.append("onclick=\"return goToPage(").append(pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageId")).append("Form").append(")\"");
		sb.append("/>");

		return sb.toString();
	}
	
	private boolean isShowTotalNumber(){
		if("true".equals(showTotalNumber) || "yes".equals(showTotalNumber)){
			return true;
		}else{
			return false;
		}
	}

	protected String getDefaultLabel(){
		return "go";
	}
}
