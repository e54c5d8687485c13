# Compiles R and packages the manifest and res into target/asfape.apk, each resource at R's id
R = src/main/java/com/example/asfape/R.java
A = target/android-all-14-robolectric-10818077.jar
I = sed -n 's/.* int \([a-z_A-Z0-9]*\) *= *\(0x[0-9a-f]*\);/\1 \2/p'

target/asfape.apk: $A
	javac -d target/classes $R
	mkdir -p target/gen target/res/values
	awk '/ class /{t=$$5} / = /{n=$$4; if (t == "style") gsub("_", ".", n); sub(";", "", $$6); p = p "<public type=\"" t "\" name=\"" n "\" id=\"" $$6 "\"/>"} END {print "<resources>" p "</resources>"}' $R > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I $A -J target/gen -F $@

$A:
	mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target

.PHONY: target/asfape.apk

test: target/asfape.apk
	$I $R | sort > target/ids
	$I target/gen/R.java | sort | diff target/ids -
	aapt dump badging $< | grep "label:'Asfape'"
