/*
 * Prints the current page number, as the string PageTag stored in page scope.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public class CurrentNumberTag extends BaseTag {
	private static final long serialVersionUID = -4033161986879869560L;

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException{
		// Used outside a PageTag, the attribute is null and the writer prints the text null.
		print((String)pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageNumber"));
		return SKIP_BODY;
	}
}
