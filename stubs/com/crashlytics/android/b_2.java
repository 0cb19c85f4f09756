// Stand-in for the crash-reporting kit (scrambled name com.crashlytics.android.b_2): a kit the
// entry point holds; it reports nothing.
package com.crashlytics.android;

public class b_2 extends e.a.a.a.j_2 {
}
