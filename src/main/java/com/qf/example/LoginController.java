package com.qf.example;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

import com.qf.core.SessionBean;
import com.qf.core.WebController;

/**
 * 示例：不在common下，不经过session检查。
 * login.do is a plain stand-in for the larger program's sign-in: it checks nothing and signs
 * anyone in.
 */
@Controller
public class LoginController extends WebController {
	
	@RequestMapping("login.do")
	public String login(HttpServletRequest request) {
		// Storing sessionbean is what lets later /common/ requests past CommonInterceptor.
		request.getSession().setAttribute("sessionbean", new SessionBean());
		Alert_GoUrl("登录成功", "common/list.do", MESSAGE_SUCCESS, false, request);
		return toMessage();
	}
	
	/**
	 * CommonInterceptor拒绝访问时跳转到这里，提示其留在session中的消息后转向登录
	 */
	@RequestMapping("logOut.do")
	public String logOut(HttpServletRequest request) {
		// The message is read from the session first, because invalidating the session below
		// discards it.
		Alert_GoUrl((String) request.getSession().getAttribute("_msgContent"), "login.do", MESSAGE_INFO, false, request);
		request.getSession().invalidate();
		return toMessage();
	}
}
