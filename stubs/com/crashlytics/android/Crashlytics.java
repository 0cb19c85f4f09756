// Stand-in for the crash-reporting kit (com.crashlytics.android.Crashlytics): a kit the entry
// point holds; it reports nothing.
package com.crashlytics.android;

public class Crashlytics extends io.fabric.sdk.android.Kit {
}
