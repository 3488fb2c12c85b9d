<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>message</title>
<script>
var msgType = "${requestScope.msgType}", returnValue = "${requestScope.returnValue}", url = "${requestScope.url}";
// 调用来源窗口（opener，在框架中时为parent）里名为returnValue的js方法
function callReturn() {
	var from = window.opener || window.parent;
	if (returnValue && from[returnValue]) from[returnValue]();
}
// 在来源窗口中下载url，本窗口关闭后下载继续
function startDownLoad(url) {
	(window.opener || window.parent).location.href = url;
}
function showMessage() {
	if ("${requestScope.jumpType}" == "2") {
		if ("${requestScope._msgContent}") alert("${requestScope._msgContent}");
		location.href = url;
		return;
	}
	if (msgType == "1" || msgType == "6") {
		if ("${requestScope.msg}") alert("${requestScope.msg}");
		callReturn();
	} else if (msgType == "4") {
		callReturn();
	} else if (msgType == "5") {
		startDownLoad(url);
	} else {
		return;
	}
	window.close();
}
// ajax载入已打开的页面时onload已过，直接执行
if ("${requestScope._ajaxLoaded}" == "true") showMessage(); else window.onload = showMessage;
</script>
</head>
<body>
<div class="${requestScope.messageState}${requestScope._msgState}">${requestScope.msg}${requestScope._msgContent}</div>
</body>
</html>
