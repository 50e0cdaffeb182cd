// Stand-in for the autodagger annotation that adds an inject method to a component (no processor runs).
package autodagger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface AutoInjector {
    Class<?>[] value() default {};
}
