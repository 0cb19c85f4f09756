// Stand-in for the crash-reporting service's kit base type (io.fabric.sdk.android.Kit).
package io.fabric.sdk.android;

/**
 * Declares none of Kit's methods.
 */
public abstract class Kit {
}
