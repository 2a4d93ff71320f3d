<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>删除账户</title></head>
<body>
<p>删除账户(预留)</p>
</body>
</html>
