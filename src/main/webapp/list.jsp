<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>list</title></head>
<body>
<p>${_now_date}</p>
<% for (Object row : (java.util.List) request.getAttribute("list")) { %>
<p><%= row %></p>
<% } %>
<p>第${pageNo}/${pageCount}页，共${totalCount}条</p>
</body>
</html>
