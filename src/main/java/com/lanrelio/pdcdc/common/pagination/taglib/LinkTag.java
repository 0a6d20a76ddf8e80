/*
 * Base for the page links: each renders an anchor whose onclick calls goPage with the paging form
 * and the page chosen by the subclass. The anchor shows an image, a label or the subclass's
 * default label. Subclasses override isDisplayContent to hide the link completely.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import javax.servlet.jsp.JspException;

public abstract class LinkTag extends BaseLabelTag {
	private String encoding;
	private static final long serialVersionUID = -6934738903417460407L;
	
	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	private String getLink(){
		return (String)pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.targetLink");
	}

	public int doEndTag() throws JspException {
		// This check must agree with the one in doStartTag, or a closing anchor is printed without
		// its opening one.
		if(isDisplayContent()){
			print("</a>");
		}
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		if(isDisplayContent()){
			print(renderLink());
			print(getLinkContent());
		}
		return SKIP_BODY;
	}
	
	private String renderLink(){
		StringBuffer sb = new StringBuffer();
		// With pageId user and target page 3 this writes onclick="return goPage(userForm,3)".
		sb.append("<a name=\"pagelink\" href=\"#\" ")
		.append("onclick=\"return goPage(")
		.append(pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.pageId")).append("Form").append(",").append(getTargetPage())
		.append(")\"")
		.append(">");
		return sb.toString();
	}

	protected abstract int getTargetPage(); 
	
	private String getLinkContent(){
		StringBuffer sb = new StringBuffer();
		// An image takes precedence over a label, and a label over the default label.
		if(getImage() != null){
			sb.append("<img src=\"").append(getImage()).append("\"/>");
		}else{
			if(getLabel() == null){
				sb.append(getDefaultLabel());
			}else{
				sb.append(getLabel());
			}
		}
		return sb.toString();
	}
	
	protected int getMaxPageNumber(){
		return Integer.parseInt((String)pageContext.getAttribute("com.lanrelio.pdcdc.common.pagination.maxPageNumber"));
	}
	
	protected boolean isDisplayContent(){
		return true;
	}
}
