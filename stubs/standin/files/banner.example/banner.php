{"show":"true","img":"http://banner.example/top.png","link":"http://banner.example/top-link"}
