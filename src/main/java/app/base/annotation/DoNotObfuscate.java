package app.base.annotation;

/**
 * Marks a class whose name must stay as written, because something looks it up by that name.
 */
public @interface DoNotObfuscate {
}
