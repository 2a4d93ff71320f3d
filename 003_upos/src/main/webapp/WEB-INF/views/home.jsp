<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>home</title></head>
<body>
<p>${welcome}</p>
<p>${sessionScope.message}</p>
</body>
</html>
