/*
 * Prints the script for paging by full form submission. GoTag, the link tags and PageSizeTag call
 * its functions with the form PageTag renders. Each function copies the visible temppageNumber and
 * temppageSize controls into the hidden pageNumber and pageSize fields before the form is sent.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public class JavascriptTag extends BaseTag {

	private static final long serialVersionUID = 3547063097090249986L;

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
		sb.append("\n").append("<script type=\"text/javascript\"> \n")
			.append("<!--").append("\n");
		
		sb.append("function goToPage(pageForm){").append("\n");
		// The null checks let the same function work when the form has no go box or no size
		// selector.
		sb.append("\tif (null!=pageForm.temp").append("pageNumber").append("){").append("\n");
		sb.append("\t\tpageForm.").append("pageNumber").append(".value").append("=pageForm.temp").append("pageNumber").append(".value;").append("\n");
		sb.append("\t}").append("\n");
		sb.append("\tif (null!=pageForm.temp").append("pageSize").append("){").append("\n");
		sb.append("\t\tpageForm.").append("pageSize").append(".value").append("=pageForm.temp").append("pageSize").append(".value;").append("\n");
		sb.append("\t}").append("\n");
		// Returning true lets the go button's own submit go ahead with the copied values.
		sb.append("\treturn true;").append("\n");
		sb.append("}").append("\n");
		
		sb.append("function changePageSize(pageForm){").append("\n");
		//Set pageSize
		sb.append("\tif (null!=pageForm.temp").append("pageSize").append("){").append("\n");
		sb.append("\t\tpageForm.").append("pageSize").append(".value").append("=pageForm.temp").append("pageSize").append(".value;").append("\n");
		//Set pageNumber to 1
		sb.append("\t\tpageForm.").append("pageNumber").append(".value").append("=\"1\"").append("\n");
		sb.append("\t}").append("\n");		
		//Submit changes
		sb.append("\tpageForm.submit();").append("\n");
		sb.append("}").append("\n");
		
		sb.append("function goPage(pageForm,pageNum){\n");
		sb.append("\tpageForm.pageNumber.value = pageNum;\n");
		sb.append("\tif (null!=pageForm.temppageSize){\n");
		sb.append("\t\tpageForm.pageSize.value=pageForm.temppageSize.value;\n");
		sb.append("\t}\n");
		sb.append("\tpageForm.submit();\n");
		// Returning false stops the link from following its href of #.
		sb.append("return false;");
		sb.append("}\n");

		
		sb.append("function MyKeyPress(){\n");
		// Key code 13 is Enter, so typing a number and pressing Enter behaves like clicking the go
		// button.
		sb.append("if(event.keyCode==13){\n");
		sb.append("goToPage(event.target.form);\n");
		sb.append("}}\n");
		
		sb.append("-->").append("\n")
			.append("</script> \n");
		return sb.toString();
	}
	
	public void release() {
		super.release();
	}
}
