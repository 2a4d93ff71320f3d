<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>清算信息</title></head>
<body>
<h1>清算信息</h1>
</body>
</html>
