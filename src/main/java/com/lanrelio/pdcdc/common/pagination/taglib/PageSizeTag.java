/*
 * Renders a drop-down of page sizes from a comma-separated list. The current size is preselected.
 * Changing the choice calls changePageSize from the page script with the paging form.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public class PageSizeTag extends BaseTag {
	private static final long serialVersionUID = 6430291271100491382L;
	private String candidateSizes = "15,20,30,50";

	public String getCandidateSizes() {
		return candidateSizes;
	}

	public void setCandidateSizes(String candidateSizes) {
		this.candidateSizes = candidateSizes;
	}

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		print(getPageSizeSelect());
		return SKIP_BODY;
	}
	
	private String getPageSizeSelect() {
		// Entries are split but not trimmed. With "15, 20" the second option has the value " 20",
		// which never matches a stored size of "20".
		String[] arrCandidateSizes = candidateSizes.split(",");
		StringBuffer sb = new StringBuffer();
		// The name temppageSize is what changePageSize and goPage read the new size from.
		sb.append("<select name=\"").append("temp").append("pageSize").append("\" ")
			.append("onchange=\"return changePageSize(").append(pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageId")).append("Form").append(")\" ")
			.append(">").append("\n");
		for(int i = 0; i < arrCandidateSizes.length; i++){
			sb.append("<option value=\"").append(arrCandidateSizes[i]).append("\" ");
			// Matching is by exact string against the size PageTag stored. With the default list
			// and a size of 20, only the 20 option is marked selected.
			if(arrCandidateSizes[i].equals(pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageSize"))){
				sb.append("selected ");
			}
			sb.append(">").append(arrCandidateSizes[i]).append("</option>");
			sb.append("\n");
		}
		sb.append("</select>").append("\n");
		return sb.toString();
	}
	
	public void release() {
		super.release();
	}
}
