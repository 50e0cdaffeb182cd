/*
 * Helpers for an annotation processor that read values off annotations and find a type's
 * superclass, returning null or an absent Optional instead of failing when nothing is there.
 */
package pellevia;

import com.google.auto.common.MoreElements;
import com.google.auto.common.MoreTypes;
import com.google.common.base.Optional;

import java.lang.annotation.Annotation;
import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public final class ExtractorUtils {

    /**
     * Matches by the element's simple name and only sees values written explicitly in the source,
     * because getElementValues leaves out defaults; an omitted or misspelled key gives null.
     */
    private static AnnotationValue getAnnotationValue(AnnotationMirror annotationMirror, String key) {
        for (Map.Entry<? extends ExecutableElement, ? extends AnnotationValue> entry : annotationMirror.getElementValues().entrySet()) {
            if (entry.getKey().getSimpleName().toString().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static Optional<DeclaredType> getSuperclassDeclaredType(Types types, Elements elements, Element typeElement) {
        try {
            // nonObjectSuperclass gives absent when the superclass is Object; any exception, such
            // as an element whose type is not a declared type, is also turned into absent.
            return MoreTypes.nonObjectSuperclass(types, elements, MoreTypes.asDeclared(typeElement.asType()));
        } catch(Exception e) {
            return Optional.absent();
        }
    }

    public static <T> T getValueFromAnnotation(AnnotationMirror annotationMirror, Class<? extends Annotation> annotationClass, String value) {
        AnnotationValue annotationValue = getAnnotationValue(annotationMirror, value);
        if (annotationValue != null) {
            // The cast is unchecked: if the caller's T does not match the stored value's type, the
            // ClassCastException surfaces where the caller uses the result.
            return (T) annotationValue.getValue();
        }
        return null;
    }

    public static <T> T getValueFromAnnotation(Element element, Class<? extends Annotation> annotationClass, String value) {
        Optional<AnnotationMirror> annotationMirror = MoreElements.getAnnotationMirror(element, annotationClass);
        if (annotationMirror.isPresent()) {
            AnnotationValue annotationValue = getAnnotationValue(annotationMirror.get(), value);
            if (annotationValue != null) {
                return (T) annotationValue.getValue();
            }
        }
        return null;
    }
}
