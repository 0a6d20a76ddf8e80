/*
 * Drives the pagination tags through Spring's mock servlet objects as a container would, and
 * checks the markup they write. Each test first calls page, which stores a PaginationResult for 47
 * rows in the request and starts a fresh PageTag with page id rows. Next, run starts and ends a
 * nested tag with that page tag as its parent and the same page context. The output helper slices
 * the mock response so each call returns only the text written since the previous call.
 */
package com.lanrelio.pdcdc.common.pagination.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanrelio.pdcdc.common.pagination.PaginationRequest;
import com.lanrelio.pdcdc.common.pagination.PaginationResult;

import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs the tags as a JSP container does: a page tag over 47 rows, 15 a page (4 pages), and the
 * nested tags inside it.
 */
public class TagsTest {
	/**
	 * The shown page's rows; the page tag must expose this same list under its page id.
	 */
	private final List rows = Arrays.asList(new String[] { "row 16", "row 17" });
	private MockHttpServletRequest request = new MockHttpServletRequest();
	private MockHttpServletResponse response = new MockHttpServletResponse();
	private MockPageContext pageContext;
	private PageTag pageTag;
	/**
	 * Length of response text already handed out by output; reset for each new response.
	 */
	private int written;

	/** Starts a page tag named "rows" showing the given page; returns what it wrote. */
	private String page(int pageNumber, int pageSize, String link) throws Exception {
		// At 47 rows and 15 a page there are 4 pages, which the last link and the total number
		// show.
		request.setAttribute("com.lanrelio.pdcdc.common.pagination.result",
				new PaginationResult(new PaginationRequest(pageNumber, pageSize), rows, 47, "/list.do"));
		// A fresh response and a zeroed count keep earlier pages' output out of later slices.
		response = new MockHttpServletResponse();
		written = 0;
		pageContext = new MockPageContext(new MockServletContext(), request, response);
		pageTag = new PageTag();
		pageTag.setPageContext(pageContext);
		pageTag.setPageId("rows");
		pageTag.setLink(link);
		// EVAL_BODY_INCLUDE lets the nested tags in the page tag's body run.
		assertEquals(Tag.EVAL_BODY_INCLUDE, pageTag.doStartTag());
		return output();
	}

	/** Runs a tag nested in the page tag; returns what it wrote. */
	private String run(BaseTag tag) throws Exception {
		tag.setPageContext(pageContext);
		tag.setParent(pageTag);
		// Every nested tag is expected to skip its body and let the rest of the page run.
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		return output();
	}

	private String output() throws Exception {
		// Flushing moves buffered JSP output into the response before it is read.
		pageContext.getOut().flush();
		String all = response.getContentAsString();
		// For example, if 120 characters were returned before and 127 are there now, only the last
		// 7 come back.
		String added = all.substring(written);
		written = all.length();
		return added;
	}

	@Test
	public void pageWritesFormWithRequestParameters() throws Exception {
		// Quote, less-than, ampersand and apostrophe must come back as entities in the hidden
		// input.
		request.addParameter("q", "\"a<b&'");
		request.addParameter("tag", new String[] { "x", "y" });
		// A stale pageNumber gives way to the shown page, and the pager's own controls are
		// dropped.
		request.addParameter("pageNumber", "9");
		request.addParameter("temppageNumber", "3");
		request.addParameter("temppageSize", "20");
		request.addParameter("pageGoSubmit", "go");
		request.addParameter("pageGoSubmit.x", "1");
		request.addParameter("pageGoSubmit.y", "2");

		// A blank link falls back to the result's link, /list.do.
		String form = page(2, 15, " ");
		assertTrue(form, form.startsWith("<form name=\"rowsForm\" action=\"/list.do\" method=\"post\" >"));
		assertTrue(form, form.contains("<input type=\"hidden\" name=\"q\" value=\"&quot;a&lt;b&amp;&#39;\" />"));
		assertTrue(form, form.contains("name=\"tag\" value=\"x\""));
		assertTrue(form, form.contains("name=\"tag\" value=\"y\""));
		assertTrue(form, form.contains("name=\"pageNumber\" value=\"2\""));
		assertTrue(form, form.contains("name=\"pageSize\" value=\"15\""));
		assertFalse(form, form.contains("value=\"9\""));
		assertFalse(form, form.contains("temp"));
		assertFalse(form, form.contains("pageGoSubmit"));
		assertSame(rows, pageContext.getAttribute("rows"));
		assertEquals(Tag.EVAL_PAGE, pageTag.doEndTag());
		assertEquals("</form>", output());

		// A container may reuse the tag for a later page without setting link again.
		request.setAttribute("com.lanrelio.pdcdc.common.pagination.result",
				new PaginationResult(new PaginationRequest(1, 15), rows, 47, "/next.do"));
		// With the tag's link still blank, the restarted tag posts to the new result's link.
		pageTag.doStartTag();
		assertTrue(output().startsWith("<form name=\"rowsForm\" action=\"/next.do\""));

		// A link set on the tag wins over the result's link.
		assertTrue(page(2, 15, "/other.do").contains("action=\"/other.do\""));
	}

	@Test
	public void linksTargetTheirPages() throws Exception {
		page(2, 15, null);
		// On page 2 of 4, first and previous go to page 1, next to 3 and last to 4.
		assertEquals("<a name=\"pagelink\" href=\"#\" onclick=\"return goPage(rowsForm,1)\">first</a>", run(new FirstTag()));
		assertTrue(run(new PreviousTag()).contains("goPage(rowsForm,1)\">previous</a>"));
		assertTrue(run(new NextTag()).contains("goPage(rowsForm,3)\">next</a>"));
		assertTrue(run(new LastTag()).contains("goPage(rowsForm,4)\">last</a>"));

		// The label is written as given, not escaped again; an image then replaces it.
		LastTag labelled = new LastTag();
		labelled.setLabel("&gt;&gt;");
		assertTrue(run(labelled).endsWith(">&gt;&gt;</a>"));
		labelled.setImage("last.gif");
		assertTrue(run(labelled).endsWith("><img src=\"last.gif\"/></a>"));

		PreviousTag previous = new PreviousTag();
		// On page 2 neither hide option removes its link.
		previous.setHideIfFirst("yes");
		NextTag next = new NextTag();
		next.setHideIfLast("true");
		assertTrue(run(previous).contains("goPage(rowsForm,1)"));
		assertTrue(run(next).contains("goPage(rowsForm,3)"));

		// On page 1, yes hides the previous link, but on does not.
		page(1, 15, null);
		assertEquals("", run(previous));
		previous.setHideIfFirst("on");
		assertTrue(run(previous).contains("goPage(rowsForm,1)"));

		// On the last page, true hides next; with null it shows and points at page 4.
		page(4, 15, null);
		assertEquals("", run(next));
		next.setHideIfLast(null);
		assertTrue(run(next).contains("goPage(rowsForm,4)"));
	}

	@Test
	public void goWritesPageInputAndButton() throws Exception {
		page(2, 15, null);
		GoTag go = new GoTag();
		String html = run(go);
		// The box is named temppageNumber, one of the controls PaginationWebUtil removes.
		assertTrue(html, html.startsWith("<input type=\"text\" name=\"temppageNumber\" value=\"2\" "));
		assertTrue(html, html.endsWith("/><input type=\"submit\" name=\"pageGoSubmit\" value=\"go\" onclick=\"return goToPage(rowsForm)\"/>"));

		// Both yes and true show the page count after the box, as /4.
		go.setShowTotalNumber("yes");
		assertTrue(run(go).contains("/>/4<input"));
		go.setShowTotalNumber("true");
		// An image makes an image input, which browsers post as pageGoSubmit.x and .y, also
		// removed.
		go.setImage("go.gif");
		html = run(go);
		assertTrue(html, html.contains("/>/4<input type=\"image\" name=\"pageGoSubmit\" src=\"go.gif\" onclick="));
	}

	@Test
	public void pageSizeSelectsCurrentSize() throws Exception {
		// At 20 a page, 20 is the selected one of the listed sizes.
		page(2, 20, null);
		String html = run(new PageSizeTag());
		assertTrue(html, html.startsWith("<select name=\"temppageSize\" onchange=\"return changePageSize(rowsForm)\" >"));
		assertTrue(html, html.contains("<option value=\"15\" >15</option>\n<option value=\"20\" selected >20</option>\n"
				+ "<option value=\"30\" >30</option>\n<option value=\"50\" >50</option>\n</select>"));
	}

	@Test
	public void numbersShowCurrentAndLastPage() throws Exception {
		page(2, 15, null);
		// The current page and the page count are written as bare numbers.
		assertEquals("2", run(new CurrentNumberTag()));
		assertEquals("4", run(new TotalNumberTag()));
	}

	@Test
	public void scriptsDefineThePagingFunctions() throws Exception {
		page(2, 15, null);
		String js = run(new JavascriptTag());
		assertTrue(js, js.contains("function goToPage(pageForm){"));
		assertTrue(js, js.contains("function changePageSize(pageForm){"));
		// goPage puts the chosen page into the form's pageNumber field.
		assertTrue(js, js.contains("function goPage(pageForm,pageNum){\n\tpageForm.pageNumber.value = pageNum;"));

		AjaxJsTag ajax = new AjaxJsTag();
		js = run(ajax);
		// With no jqueryPath, or with extern, no script include is written, and the target element
		// is pageDiv.
		assertFalse(js, js.contains("src="));
		assertTrue(js, js.contains("function goPage(pageForm,pageNum){"));
		assertTrue(js, js.contains("$(\"#pageDiv\").html(data);"));
		ajax.setJqueryPath("extern");
		assertFalse(run(ajax).contains("src="));
		ajax.setJqueryPath("/js/jquery.js");
		ajax.setPageDiv("list");
		js = run(ajax);
		// A real path adds a script include first, and pageDiv picks the element that receives the
		// response.
		assertTrue(js, js.startsWith("<script type=\"text/javascript\" src=\"/js/jquery.js\"></script>\n"));
		assertTrue(js, js.contains("$(\"#list\").html(data);"));
	}
}
