<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>添加代理商</title></head>
<body>
<h1>添加代理商</h1>
<p><a href="FictitiousAgentId">获取代理商编号</a></p>
<form method="post" action="saveData">
  <label>代理商信息 (JSON) <textarea name="submitData" rows="12" cols="80"></textarea></label>
  <button type="submit">保存</button>
</form>
</body>
</html>
