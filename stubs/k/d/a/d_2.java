// Stand-in for the not-null annotation (JetBrains NotNull).
package k.d.a;

public @interface d_2 {
}
