<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>新增交易类型</title></head>
<body>
<h1>新增交易类型</h1>
<form method="post" action="saveData" onsubmit="data.value = encodeURIComponent(JSON.stringify([{trancode: trancode.value, trandesc: trandesc.value, _state: 'added'}]))">
  <label>交易代码 <input name="trancode"></label>
  <label>交易名称 <input name="trandesc"></label>
  <input type="hidden" name="data">
  <button type="submit">保存</button>
</form>
</body>
</html>
