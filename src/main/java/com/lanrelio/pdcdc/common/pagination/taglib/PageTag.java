/*
 * Starts a paging region. It reads the pagination result from any scope and exposes its items
 * under the pageId name. It also stores the page id, page size, current page, last page and target
 * link as page-scope strings for the nested tags. It prints an opening form, named pageId plus
 * Form, that re-posts the request's parameters. The body is evaluated inside that form, and
 * doEndTag closes it. Nested tags therefore read values that exist only between this tag's start
 * and end.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import com.lanrelio.pdcdc.common.pagination.PaginationRequest;
import com.lanrelio.pdcdc.common.pagination.PaginationResult;
import com.lanrelio.pdcdc.common.pagination.PaginationUtil;
import com.lanrelio.pdcdc.common.pagination.PaginationWebUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class PageTag extends BaseTag {
	private static final long serialVersionUID = 8372144810352051259L;
	private String pageId = null;
	private String link;
	
	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public int doEndTag() throws JspException {
		print(getEndPageForm());
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException{
		// findAttribute searches page, request, session and application scope in turn. If no
		// result is found there, the next line throws NullPointerException.
		PaginationResult result = (PaginationResult)pageContext.findAttribute("com.lanrelio.pdcdc.common.pagination.result");
		PaginationRequest pr = result.getRequest();
		
		// A missing or blank link attribute falls back to the link carried by the result. The
		// attribute itself is kept, as a container may reuse this tag for a later result.
		String targetLink = link;
		if(link == null || link.trim().equals("")){
			targetLink = result.getLink();
		}
		
		// pageId must be set, because it is used as an attribute name. The body can then iterate
		// the current page's items under that name.
		pageContext.setAttribute(pageId, result.getResult());
		pageContext.setAttribute("com.lanrelio.pdcdc.common.pagination.pageId", pageId);
		// Values are stored as strings: BaseTag and LinkTag parse them, and PageSizeTag compares
		// them by string equality.
		pageContext.setAttribute("com.lanrelio.pdcdc.common.pagination.pageSize", Integer.toString(pr.getPageSize()));
		pageContext.setAttribute("com.lanrelio.pdcdc.common.pagination.pageNumber", Integer.toString(pr.getPageNumber()));
		// The last page number is derived by PaginationUtil from the total size and the page size.
		pageContext.setAttribute("com.lanrelio.pdcdc.common.pagination.maxPageNumber", Integer.toString(PaginationUtil.getMaxPageNumber(result.getTotalSize(), pr.getPageSize())));
		pageContext.setAttribute("com.lanrelio.pdcdc.common.pagination.targetLink", targetLink);
		// The form's action is read back from the targetLink attribute set just above, so it has
		// to be stored first.
		print(getStartPageForm());
		// EVAL_BODY_INCLUDE writes the nested tags' output inside the open form. doEndTag then
		// closes it.
		return EVAL_BODY_INCLUDE;
	}
	
	public void release() {
		super.release();
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	
	private String getStartPageForm(){
		StringBuffer sb = new StringBuffer();
		sb.append("<form name=\"").append(pageId).append("Form").append("\" ")
			.append("action=\"").append(pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.targetLink")).append("\" ")
			.append("method=\"post\" ")
			.append(">");
		
		Map parameterMap = new HashMap();
		// The request's parameters are copied into a new map before pageNumber and pageSize are
		// overwritten. The overwrite makes the hidden fields carry the current values rather than
		// the incoming ones.
		parameterMap.putAll(getServletRequest().getParameterMap());
		parameterMap.put("pageNumber", new String[] { (String) pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageNumber") });
		parameterMap.put("pageSize", new String[] { (String) pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageSize") });
		
		// Entries are removed only after the two overrides, so the removal applies to them as
		// well.
		PaginationWebUtil.removeInternalParameters(parameterMap);
		
		// HashMap iteration gives the hidden fields no fixed order.
		Iterator i = parameterMap.keySet().iterator();
		while (i.hasNext()) {
			String paramName = (String) i.next();
			String[] paramValue = (String[]) parameterMap.get(paramName);
			// A parameter sent several times gets one hidden field per value. For example, q=a&q=b
			// produces two fields named q.
			for (int j = 0; j < paramValue.length; j++) {
				sb.append("\n");
				sb.append("<input type=\"hidden\" ")
				  .append("name=\"").append(escapeHtml(paramName)).append("\" ")
				  .append("value=\"").append(escapeHtml(paramValue[j])).append("\" ")
				  .append("/>");
			}
		}
		
		return sb.toString();
	}

	// Escapes request data echoed into HTML attributes
	private static String escapeHtml(String value) {
		// A null value stays null, and StringBuffer.append writes it as the text null.
		if (value == null) {
			return null;
		}
		// "&" is replaced first; doing it later would re-escape the entities made here, turning
		// "<" into "&amp;lt;".
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}

	private String getEndPageForm() {
		StringBuffer sb = new StringBuffer();
		sb.append("</form>");
		return sb.toString();
	}
	
	private HttpServletRequest getServletRequest() {
		return (HttpServletRequest) this.pageContext.getRequest();
	}

}
