{"show":"true","img":"http://ads.example/end1.png","link":"http://ads.example/end1-link",
 "show2":"true","img2":"http://ads.example/end2.png","link2":"http://ads.example/end2-link",
 "show3":"true","img3":"http://ads.example/end3.png","link3":"http://ads.example/end3-link"}
