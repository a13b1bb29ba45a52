// Stand-in for de.appsfactory.mvplib (not served): on a class, tells MVPInjector and the state saving to look at
// the fields its superclasses declare as well.
package de.appsfactory.mvplib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MVPInjectSuperClass {
}
