<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>新增账户</title></head>
<body>
<h1>新增账户</h1>
<form method="post" action="saveData">
  <label>账户数据(JSON) <textarea name="data"></textarea></label>
  <button type="submit">保存</button>
</form>
</body>
</html>
