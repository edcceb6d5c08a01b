#!/bin/sh
# One-time machine setup (root): Debian's aapt (aapt1) and the framework-res.apk it compiles against;
# unzip makes the build's AAR unpacking faster.
set -e
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res unzip
