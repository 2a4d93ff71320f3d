<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>删除代理商</title></head>
<body>
<h1>删除代理商</h1>
<form method="post" action="../TopAgent/DeleteSonAgent">
  <label>代理商编号 <input name="id"></label>
  <button type="submit">删除</button>
</form>
</body>
</html>
