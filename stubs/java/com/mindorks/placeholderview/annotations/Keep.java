/*
 * Stand-in for PlaceHolderView's annotation @Keep (the library is not served): marks the generated binder classes (kept as they are by a shrinker).
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Keep {
}
