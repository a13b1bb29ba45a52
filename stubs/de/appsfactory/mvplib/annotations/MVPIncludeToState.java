// Stand-in for de.appsfactory.mvplib (not served): marks a field of a presenter or an MVP view whose value
// MVPActivity / MVPFragment / MVPDialogFragment save to the state bundle and restore when the view is recreated.
package de.appsfactory.mvplib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MVPIncludeToState {
}
