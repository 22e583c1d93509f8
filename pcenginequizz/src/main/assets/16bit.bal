# One view a line: type|name|parent|event|left|top|width|height|visible|text|look
# (dip; parent empty = the activity; look = an ImageView's picture or a #RRGGBB background)
Panel|intropnl|||0|0|320|470|true||#C5CAE9
Button|startbtn|intropnl|startbtn|60|90|200|50|true|START|
Button|infobtn|intropnl|infobtn|60|150|200|50|true|INFO|
Button|levelbtn|intropnl|levelbtn|60|210|200|50|true|LEVEL|
Button|scrbtn|intropnl|scrbtn|60|270|200|50|true|SCORES|
Button|xitbtn|intropnl|xitbtn|60|330|200|50|true|EXIT|
Label|versionlabel|intropnl||0|400|320|30|true||
Panel|gamepnl|||0|0|320|570|true||#FFF3E0
Label|flgtitle|gamepnl||0|0|320|25|true|GUESS THE GAME|
ImageView|flaga|gamepnl||100|25|120|90|true||
Label|flgalbl|gamepnl||0|0|10|10|false||
Label|flnamelbl|gamepnl||0|115|320|20|true|WHICH GAME IS IT ?|
Label|winlbl|gamepnl||0|135|320|25|true|FIND GAME NAME|
Button|noma|gamepnl|noms|10|165|300|40|true||
Button|nomb|gamepnl|noms|10|210|300|40|true||
Button|nomc|gamepnl|noms|10|255|300|40|true||
Button|nomd|gamepnl|noms|10|300|300|40|true||
Label|scorelbl|gamepnl||0|345|110|25|true|SCORE: 0|
Label|questionlbl|gamepnl||110|345|50|25|true|10|
Label|goodlbl|gamepnl||160|345|50|25|true|0|
Label|wronglbl|gamepnl||210|345|50|25|true|0|
Label|timelbl|gamepnl||260|345|60|25|true|0:0|
Button|backbtn|gamepnl|backbtn|100|375|120|45|true|BACK|
Panel|infopanel|||0|0|320|470|true||#000000
Panel|barrepanel1|infopanel||0|0|320|100|true||
ImageView|infologo|infopanel||100|105|120|60|true||infologo.png
ImageView|infologo2|infopanel||100|170|120|60|true||infologo2.png
Panel|scrollpanel|infopanel||0|235|320|48|true||
Panel|barrepanel2|infopanel||0|288|320|100|true||
Button|infobackbtn|infopanel|infobackbtn|100|400|120|45|true|BACK|
Panel|scrpanel|||0|0|320|470|true||#E0F2F1
ListView|listview1|scrpanel||0|0|320|410|true||
Button|scrbackbtn|scrpanel|scrbackbtn|100|415|120|45|true|BACK|
