<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录</title></head>
<body>
<h1>登录</h1>
<form method="post" action="login">
  <label>用户名 <input name="username"></label>
  <label>密码 <input type="password" name="password"></label>
  <button type="submit">登录</button>
</form>
</body>
</html>
