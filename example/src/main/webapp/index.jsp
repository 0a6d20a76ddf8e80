<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.lanrelio.pdcdc.common.pagination.*" %>
<%@ taglib prefix="pg" uri="urn:com.lanrelio.pdcdc.common.pagination" %>
<%
	// The application's part: read the page asked for, slice the rows, hand the page to the tags.
	String number = request.getParameter("pageNumber");
	String size = request.getParameter("pageSize");
	int pageNumber = number == null ? 1 : Integer.parseInt(number);
	int pageSize = size == null ? 15 : Integer.parseInt(size);
	List all = new ArrayList();
	for (int i = 1; i <= 47; i++) {
		all.add("row " + i);
	}
	int from = Math.max(0, Math.min((pageNumber - 1) * pageSize, all.size()));
	List rows = all.subList(from, Math.min(from + pageSize, all.size()));
	request.setAttribute("com.lanrelio.pdcdc.common.pagination.result",
			new PaginationResult(new PaginationRequest(pageNumber, pageSize), rows, all.size(), "index.jsp"));
%>
<html>
<head><title>Pagination example</title></head>
<body>
<div id="pageDiv">
<% if (request.getParameter("ajax") == null) { %>
<pg:javascript/>
<% } else { %>
<pg:ajaxJs jqueryPath="${pageContext.request.contextPath}/webjars/jquery/3.7.1/jquery.min.js"/>
<% } %>
<pg:page pageId="rows">
<ul>
<% for (Iterator i = ((List) pageContext.getAttribute("rows")).iterator(); i.hasNext();) { %>
	<li><%= i.next() %></li>
<% } %>
</ul>
<pg:first/> <pg:previous hideIfFirst="true"/> <pg:next hideIfLast="true"/> <pg:last/>
page <pg:currentNumber/> of <pg:totalNumber/>
<pg:go showTotalNumber="yes"/>
<pg:pageSize candidateSizes="10,15,20"/>
</pg:page>
</div>
</body>
</html>
