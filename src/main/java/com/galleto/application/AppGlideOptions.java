/*
 * Empty subclass of c.c.a.t.a_2; it adds and overrides nothing.
 */
package com.galleto.application;

public class AppGlideOptions extends c.c.a.t.a_2 {
}
