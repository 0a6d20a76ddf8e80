/*
 * Base for the pagination tags: writes text to the page and reads the current page number that
 * PageTag stores in page scope.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class BaseTag extends TagSupport {
	private static final long serialVersionUID = 2147741924869616254L;

	protected void print(String content) throws JspException{
		try {
			pageContext.getOut().print(content);
		} catch (IOException e) {
			// The tag API lets a tag throw only JspException, so the write failure is wrapped.
			throw new JspException(e);//封装JSP异常
		}
	}
	
	/**
	 * 获取当前页号
	 * @return
	 */
	protected int getCurrentPageNumber() {
		// PageTag stores the value as a string. Outside a PageTag it is null, and parsing throws
		// NumberFormatException.
		return Integer.parseInt((String)pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageNumber"));
	}
}
