// Stand-in for the autodagger annotation that declares a Dagger subcomponent (no processor runs).
package autodagger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface AutoSubcomponent {
    Class<?>[] modules() default {};
}
