<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>upos</title></head>
<body>
<h1>upos 管理平台</h1>
<ul>
  <li><a href="menuInits">菜单</a></li>
  <li><a href="home">home</a></li>
  <li><a href="roletest">roletest</a></li>
</ul>
</body>
</html>
