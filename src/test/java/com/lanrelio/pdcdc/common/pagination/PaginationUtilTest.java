/*
 * Checks that the page count rounds up: 45 rows at 15 give 3 pages, 47 give 4.
 */
package com.lanrelio.pdcdc.common.pagination;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaginationUtilTest {

	@Test
	public void maxPageNumberRoundsUp() {
		assertEquals(3, PaginationUtil.getMaxPageNumber(45, 15));
		assertEquals(4, PaginationUtil.getMaxPageNumber(47, 15));
	}
}
