package app.annotations;

import org.checkerframework.framework.qual.QualifierArgument;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@org.checkerframework.framework.qual.InheritedAnnotation
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
@Repeatable(MethodCheck.MethodCheckList.class)
@org.checkerframework.framework.qual.ConditionalPostconditionAnnotation(qualifier = IntDefault.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodCheck {
    public abstract String[] expression();
    @QualifierArgument("value")
    public abstract int targetValue() default 0;
    public abstract boolean result();

    @org.checkerframework.framework.qual.ConditionalPostconditionAnnotation(qualifier = IntDefault.class)
    @org.checkerframework.framework.qual.InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodCheckList {
        MethodCheck[] value();
    }
}
