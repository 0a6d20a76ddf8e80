package com.lanrelio.pdcdc.common.pagination;

import java.util.List;

/**
 * One page of rows, as the web application hands it to the page tag under the key
 * "com.lanrelio.pdcdc.common.pagination.result".
 */
public class PaginationResult {
	private PaginationRequest request;
	private List result;
	private int totalSize;
	private String link;

	/**
	 * @param request the page shown
	 * @param result the rows on this page
	 * @param totalSize the rows in all
	 * @param link where the pager's form posts when the page tag has no link
	 */
	public PaginationResult(PaginationRequest request, List result, int totalSize, String link) {
		this.request = request;
		this.result = result;
		this.totalSize = totalSize;
		this.link = link;
	}

	public PaginationRequest getRequest() {
		return request;
	}

	public List getResult() {
		return result;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public String getLink() {
		return link;
	}
}
