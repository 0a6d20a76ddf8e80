/*
 * Prints a script block that reloads only part of the page instead of submitting the whole paging
 * form. It defines goToPage, changePageSize and goPage, which the link, go and page size tags call
 * with the form that PageTag renders. goPage posts the form's fields with jQuery and writes the
 * response HTML into a target element. A script tag loading jQuery from jqueryPath is printed
 * first when that path is given.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public class AjaxJsTag extends BaseTag {
	private String pageDiv;
	private String jqueryPath;
	private static final long serialVersionUID = 3547063097090249986L;

	public String getPageDiv() {
	
		// Without a pageDiv attribute, the response is written into the element whose id is
		// pageDiv.
		return pageDiv == null?"pageDiv":pageDiv;
	}

	public void setPageDiv(String pageDiv) {
	
		this.pageDiv = pageDiv;
	}
	
	public String getJqueryPath() {
		
		return jqueryPath;
	}

	
	public void setJqueryPath(String jqueryPath) {
		
		this.jqueryPath = jqueryPath;
	}

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException{
		print(getJavascript());
		return SKIP_BODY;
	}
	
	/**
	 * 生成需要打印的JS代码
	 * @return
	 */
	public String getJavascript() {
		StringBuffer sb = new StringBuffer();
		// A null path, or the value extern, prints no include, so jQuery must then be loaded by
		// the page some other way.
		if(jqueryPath != null && !"extern".equals(jqueryPath)){
			sb.append("<script type=\"text/javascript\" src=\"").append(jqueryPath).append("\"></script>\n");
		}
		sb.append(" <script type=\"text/javascript\"> \n");
		sb.append(" function goToPage(pageForm){\n");
		// The value is read from the temppageNumber text box that GoTag renders.
		sb.append(" \tif (pageForm.temp").append("pageNumber").append("){");
		sb.append("                  goPage(pageForm,pageForm.temp").append("pageNumber").append(".value)\n");
		sb.append(" \t}\n");
		sb.append(" \treturn false;\n");
		sb.append(" }\n");
		sb.append(" function changePageSize(pageForm){\n");
		sb.append(" \tif (pageForm.temp").append("pageSize").append("){\n");
		// A new page size goes back to page 1, since the current page number may not exist at the
		// new size.
		sb.append(" \t\tpageForm.").append("pageSize").append(".value=pageForm.temp").append("pageSize").append(".value;\n");
		sb.append(" \t\tgoPage(pageForm,1)\n");
		sb.append(" \t}\n");
		sb.append(" }\n");
		sb.append(" function goPage(pageForm,pageNum){\n");
		// Sets the hidden pageNumber field and drops hidden fields named _ before posting the
		// serialized form to its action with caching off. Returning false stops the link or button
		// from also doing its normal navigation.
		sb.append("         var jform = $(pageForm);\n");
		sb.append("         jform .find(\":hidden[name=pageNumber]\").val(pageNum);\n");
		sb.append(" \tjform.find(\":hidden[name=_]\").remove();\n");
		sb.append("         $.ajax({\n");
		sb.append(" \t\ttype:\"post\",url:jform.attr(\"action\"),data:jform.serialize(),cache:false,\n");
		sb.append(" \t\tsuccess: function(data){\n");
		sb.append(" \t\t\t$(\"#").append(getPageDiv()).append("\").html(data);\n");
		sb.append(" \t\t}\n");
		sb.append(" \t}); return false;\n");
		sb.append(" }\n");
		sb.append(" </script> \n");
		return sb.toString();
	}
	
	public void release() {
		super.release();
	}
}
