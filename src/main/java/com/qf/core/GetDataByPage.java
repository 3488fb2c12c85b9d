/*
 * Runs a paged query in Oracle style. It counts the rows of the given SQL and stores the page
 * number, total and page count on the request. It then returns only the requested page's rows by
 * wrapping the SQL in ROWNUM bounds.
 */
package com.qf.core;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 分页查询：页码取自请求参数pageNo（为空时为1），并把pageNo、totalCount、pageCount放入request供分页条使用
 */
public class GetDataByPage {
	
	/**
	 * Oracle分页，以ROWNUM取出第pageNo页的数据
	 * @param sql 查询语句
	 * @param rowCount 每页行数
	 * @param request
	 * @param jdbcTemplate
	 * @return 本页的数据
	 */
	public static List getQueryByPage_Oracle(String sql,int rowCount,HttpServletRequest request,JdbcTemplate jdbcTemplate){
		String no = request.getParameter("pageNo");
		// A pageNo that is not a whole number makes Integer.parseInt throw NumberFormatException.
		int pageNo = (no == null || no.equals("")) ? 1 : Integer.parseInt(no);
		int totalCount = jdbcTemplate.queryForObject("select count(*) from (" + sql + ")", Integer.class);
		request.setAttribute("pageNo", pageNo);
		request.setAttribute("totalCount", totalCount);
		// This is ceiling division, and rowCount must not be zero: 7 rows at 5 per page gives
		// (7+4)/5 = 2 pages.
		request.setAttribute("pageCount", (totalCount + rowCount - 1) / rowCount);
		// For page 2 at 5 rows per page, the bounds are rownum <= 10 and rn > 5, which keeps rows
		// 6 to 10.
		return jdbcTemplate.queryForList("select * from (select t.*, rownum rn from (" + sql + ") t where rownum <= ?) where rn > ?",
				pageNo * rowCount, (pageNo - 1) * rowCount);
	}
}
