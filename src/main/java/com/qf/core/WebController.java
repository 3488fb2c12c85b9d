/*
 * Same helper set as CoreController but with no class-level request mapping: an injected
 * JdbcTemplate, status labels, setters that stage message-page attributes on the request, a
 * paged-query delegate and a POST check. The two classes share no code, so a change to one must be
 * copied to the other to keep them in step.
 */
package com.qf.core;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class WebController {
	@Autowired
	public JdbcTemplate jdbcTemplate;  
	
	/**
	 * Not final; a subclass may reassign these labels.
	 */
	protected String MESSAGE_SUCCESS = "success";
	protected String MESSAGE_WARN = "warning";
	protected String MESSAGE_ERROR = "error";
	protected String MESSAGE_INFO = "info";
	
	/**
	 * 弹出提示框，并直接关闭本窗口返回来源窗口<br>
	 * 在window.ready里完成alert的消息体及关闭窗口 如果传值过去则在调用结果窗口的js方法<br>
	 * 如果没有提示消息直接为空字符即可，如果是强制进行语法检测请传递一条非空格的消息<br>
	 * @param msg 消息，此参数为空，则不会提示消息
	 * @param returnValue 返回值，及结果窗口的js方法
	 * @param request
	 */
	public void Alert_Close(String msg,String returnValue,String messageState,HttpServletRequest request) {
		// msgType is "1" here, "4" in Close, "5" in DownLoad_Quit and "6" in Alert_Close_Window; a
		// later call on the same request overwrites an earlier one's code.
		request.setAttribute("msgType", "1");
		request.setAttribute("msg", msg);
		request.setAttribute("returnValue", returnValue);
		request.setAttribute("messageState", messageState);
	}
	
	/**
	 * 关闭窗口，同时将输出值传回给调用结果函数<br>
	 * 如果传值过去则在调用结果窗口的js方法<br>
	 * @param returnValue 返回值，及结果窗口的js方法
	 * @param request
	 */
	public void Close(String returnValue,HttpServletRequest request) {
		request.setAttribute("msgType", "4");
		request.setAttribute("returnValue", returnValue);
	}
	
	/**
	 * 弹出提示框，并直接关闭本窗口返回来源窗口<br>
	 * 在window.ready里完成alert的消息体及关闭窗口 如果传值过去则在调用结果窗口的js方法<br>
	 * 如果没有提示消息直接为空字符即可，如果是强制进行语法检测请传递一条非空格的消息<br>
	 * @param msg 消息，此参数为空，则不会提示消息
	 * @param returnValue 返回值，及结果窗口的js方法
	 * @param request
	 */
	public void Alert_Close_Window(String msg,String returnValue,String messageState,HttpServletRequest request) {
		request.setAttribute("msgType", "6");
		request.setAttribute("msg", msg);
		request.setAttribute("returnValue", returnValue);
		request.setAttribute("messageState", messageState);
	}
	
	/**
	 * 生成文件完成后将响应状态传回且关闭本窗口。<br>
	 * startDownLoad  启动下载的js方法
	 * @param url 下载路径
	 * @param request
	 */
	public void DownLoad_Quit(String url,HttpServletRequest request) {
		request.setAttribute("msgType", "5");
		request.setAttribute("url", url);
	}
	
	/**
	 * 在window.ready里完成alert的消息体及跳转
	 * @param msg 消息 ,此参数为空，则不会提示消息
	 * @param url 跳转目标
	 * @param messageState
	 * @param request
	 */
	public void Alert_GoUrl(String msg,String url,String messageState,boolean ajaxLoaded,HttpServletRequest request) {
		// Sets jumpType "2" rather than msgType, with _msgContent and _msgState instead of msg and
		// messageState; ajaxLoaded is stored boxed.
		request.setAttribute("jumpType", "2");
		request.setAttribute("_msgContent", msg);
		request.setAttribute("_msgState", messageState);
		request.setAttribute("url", url);
		request.setAttribute("_ajaxLoaded", ajaxLoaded);
	}
	 
	public List getDataByPage(String sql,int rowCount,HttpServletRequest request,String dataBase){
	    // Throws NullPointerException for a null dataBase; values other than exactly "Oracle"
	    // yield an empty list.
	    if(dataBase.equals("Oracle")){
	    	return GetDataByPage.getQueryByPage_Oracle(sql,rowCount,request,this.jdbcTemplate);
	    }
	    return new ArrayList();
	}
	
	protected boolean POST(HttpServletRequest request){
		// Case-sensitive: "post" returns false.
		if(request.getMethod().equals("POST")){
			return true;
		}else{
			return false;
		}
	} 
	
	/**
	 * 转向message页面提示
	 * 此方便调用时
	 */
	protected String toMessage() {
		// Fixed view path, identical to CoreController.toMessage.
		return  "/message.jsp";
	}
}
