set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DprependGroupId=true -DoutputDirectory=target/aar
mkdir -p target/classes target/gen target/test-classes/com/android/tools
S= P=
for a in target/aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_
javac --release 8 -d target/classes $(find target/gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/target/app.ap_ $PWD/src/main/AndroidManifest.xml \
  > target/test-classes/com/android/tools/test_config.properties
mvn test
