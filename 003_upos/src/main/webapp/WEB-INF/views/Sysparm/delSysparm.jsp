<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>删除系统参数</title></head>
<body>
<p>删除系统参数(预留)</p>
</body>
</html>
