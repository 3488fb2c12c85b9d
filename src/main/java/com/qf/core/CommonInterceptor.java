/*
 * Spring MVC interceptor that logs each phase of request handling and guards requests whose URI
 * contains "/common/". If the session has no "sessionbean" attribute, it stores a timeout message
 * in the session, redirects to logOut.do and stops the chain. After the handler runs, it adds the
 * current date to any non-null model.
 */
package com.qf.core;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;
import org.springframework.web.util.UrlPathHelper;

public class CommonInterceptor  extends HandlerInterceptorAdapter{
	private final Logger log =LoggerFactory.getLogger(CommonInterceptor.class); 
	 
	@Override
	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler)
			throws Exception {
		// Only GET requests, in any letter case, are echoed to standard output.
		if("GET".equalsIgnoreCase(request.getMethod())){
			System.out.println(request.getMethod()+"========");
		}
		
		log.info("==============执行顺序: 1、preHandle================");
		String requestUri = request.getRequestURI();
		String contextPath = request.getContextPath();
		// Strips the context path, so "/app/common/list.do" with context "/app" gives
		// "/common/list.do"; the result is used only for logging.
		String url = requestUri.substring(contextPath.length());
		
		log.info("requestUri:" + requestUri);
		log.info("contextPath:" + contextPath);
		log.info("url:" + url);
		
		// The test runs on the whole request URI with the context path included, so "/common/"
		// anywhere in it triggers the session check.
		if(UrlPathHelper.defaultInstance.getRequestUri(request).contains("/common/")){
			SessionBean sessionbean = (SessionBean)request.getSession().getAttribute("sessionbean");
			if(sessionbean == null){
				log.info("Interceptor：跳转到login页面！");
				request.getSession().setAttribute("_msgContent","访问超时请重新登录！");
				response.sendRedirect(contextPath+"/logOut.do");
				return false;
			}else{
				return true;
			}
		}else{
			return true;
		}
		
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, 
			Object handler, ModelAndView modelAndView) throws Exception {
		log.info("==============执行顺序: 2、postHandle================");
		if(modelAndView != null){
			modelAndView.addObject("_now_date",new Date());
		}
	}
	
	@Override
	public void afterCompletion(HttpServletRequest request,HttpServletResponse response, 
			Object handler, Exception ex)throws Exception {
		log.info("==============执行顺序: 3、afterCompletion================");
	}
	
	

}
