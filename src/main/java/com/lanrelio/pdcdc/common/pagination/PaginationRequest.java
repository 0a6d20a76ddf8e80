package com.lanrelio.pdcdc.common.pagination;

/**
 * The page asked for: its number, counting from 1, and the rows a page.
 */
public class PaginationRequest {
	private int pageNumber;
	private int pageSize;

	public PaginationRequest(int pageNumber, int pageSize) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}
}
