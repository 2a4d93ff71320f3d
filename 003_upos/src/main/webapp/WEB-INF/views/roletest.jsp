<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>roletest</title></head>
<body>
<form method="post" action="hasPermission">
  <label>权限码 <input name="permission"></label>
  <button type="submit">hasPermission</button>
</form>
</body>
</html>
