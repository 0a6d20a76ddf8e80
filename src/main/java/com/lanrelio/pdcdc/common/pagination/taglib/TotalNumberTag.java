/*
 * Prints the last page number, as the string PageTag stored in page scope.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public class TotalNumberTag extends BaseTag {
	private static final long serialVersionUID = -3225610155167907532L;

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException{
		// This is the page count, not the item count. Outside a PageTag the writer prints null.
		print((String)pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.maxPageNumber"));
		return SKIP_BODY;
	}
}
