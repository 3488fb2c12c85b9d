/*
 * Serves list.do with five example rows per page through the inherited paging helper. The page
 * goes to /list.jsp as request attribute "list".
 */
package com.qf.example;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

import com.qf.core.CoreController;

/**
 * 示例：继承CoreController，路径在common下，需登录后访问
 */
@Controller
public class ExampleController extends CoreController {
	
	@RequestMapping("list.do")
	public String list(HttpServletRequest request) {
		request.setAttribute("list", getDataByPage("select id, name from example order by id", 5, request, "Oracle"));
		return "/list.jsp";
	}
}
