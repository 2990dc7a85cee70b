set -e
mkdir -p target /sdcard
aapt package -f -m -J target -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
$1/bin/javac -d target/classes target/com/example/efl/R.java
gcc -shared -fPIC -o target/libevas_simple_jni.so src/main/jni/evas_simple_jni.c -I$1/include -I$1/include/linux $(pkg-config --cflags --libs ecore-evas edje)
edje_cc src/main/assets/clock.edc /sdcard/clock.edj
cd target && jar xf $2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
